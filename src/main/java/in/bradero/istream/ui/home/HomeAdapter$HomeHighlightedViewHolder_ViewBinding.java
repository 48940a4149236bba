/*
 * Binds the highlighted row's carousel into the holder's carouselView field, looked up under the
 * id highlightCarouselView rather than one matching the field name. unbind nulls the field and
 * target; a second call throws.
 */
package in.bradero.istream.ui.home;

import android.view.View;

import butterknife.Unbinder;

import com.synnapps.carouselview.CarouselView;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class HomeAdapter$HomeHighlightedViewHolder_ViewBinding implements Unbinder {

  private HomeAdapter.HomeHighlightedViewHolder target;

  public HomeAdapter$HomeHighlightedViewHolder_ViewBinding(
      HomeAdapter.HomeHighlightedViewHolder target,
      View source) {
    this.target = target;
    // If this lookup fails, the error text names the field, not the id.
    target.carouselView =
        Utils.castView(Utils.findRequiredView(source, R.id.highlightCarouselView, "field 'carouselView'"),
            R.id.highlightCarouselView, "field 'carouselView'", CarouselView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeHighlightedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.carouselView = null;
  }
}
