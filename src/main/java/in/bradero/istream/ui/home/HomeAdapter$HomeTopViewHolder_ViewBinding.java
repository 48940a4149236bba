/*
 * Binds the top row's carousel, found under the id carouselView, into the holder's field of the
 * same name. unbind nulls the field and the stored target; a second unbind throws
 * IllegalStateException.
 */
package in.bradero.istream.ui.home;

import android.view.View;

import butterknife.Unbinder;

import com.synnapps.carouselview.CarouselView;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class HomeAdapter$HomeTopViewHolder_ViewBinding implements Unbinder {

  private HomeAdapter.HomeTopViewHolder target;

  public HomeAdapter$HomeTopViewHolder_ViewBinding(HomeAdapter.HomeTopViewHolder target,
      View source) {
    this.target = target;
    // Throws if the row layout lacks the id or holds a view other than a CarouselView.
    target.carouselView =
        Utils.castView(Utils.findRequiredView(source, R.id.carouselView, "field 'carouselView'"),
            R.id.carouselView, "field 'carouselView'", CarouselView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.carouselView = null;
  }
}
