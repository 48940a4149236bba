package in.bradero.istream.ui.details;

/**
 * Work posted through a Handler. With i 0 or 1, o must be a DetailsTopViewHolder, whose buy button
 * is enabled again. Any other value needs a DetailsFragment, and its details are reloaded.
 */
public final class DelayedDetailsRunnable implements Runnable
{
  public final int i;
  public final Object o;

  @Override
  public final void run() {
    switch (this.i)
    {
      case 0:
        ((DetailsAdapter.DetailsTopViewHolder)this.o).buttonBuy.setEnabled(true);
        break;
      case 1:
        ((DetailsAdapter.DetailsTopViewHolder)this.o).buttonBuy.setEnabled(true);
        break;
      default:
        DetailsFragment fragment = (DetailsFragment)this.o;

        fragment.presenter.loadDetails(fragment.videoId, fragment.playlistId);
    }
  }

  public DelayedDetailsRunnable(Object object, int i)
  {
    this.i = i;
    this.o = object;
  }
}
