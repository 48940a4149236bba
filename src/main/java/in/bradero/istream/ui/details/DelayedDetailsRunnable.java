package in.bradero.istream.ui.details;

/**
 * Work posted through a Handler. With kind 0 or 1, target must be a DetailsTopViewHolder, whose buy button
 * is enabled again. Any other value needs a DetailsFragment, and its details are reloaded.
 */
public final class DelayedDetailsRunnable implements Runnable
{
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (this.kind)
    {
      case 0:
        ((DetailsAdapter.DetailsTopViewHolder)this.target).buttonBuy.setEnabled(true);
        break;
      case 1:
        ((DetailsAdapter.DetailsTopViewHolder)this.target).buttonBuy.setEnabled(true);
        break;
      default:
        DetailsFragment fragment = (DetailsFragment)this.target;

        fragment.presenter.loadDetails(fragment.videoId, fragment.playlistId);
    }
  }

  public DelayedDetailsRunnable(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
}
