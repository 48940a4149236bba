/*
 * Fills gameBanner from the inflated root; unbind nulls it and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package in.bradero.istream.ui.games;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class GamesFragment_ViewBinding implements Unbinder {

  private GamesFragment target;

  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;
    target.gameBanner =
        Utils.castView(Utils.findRequiredView(source, R.id.gameBanner, "field 'gameBanner'"),
            R.id.gameBanner, "field 'gameBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    GamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field is what lets the null check above detect a repeated unbind.
    this.target = null;
    target.gameBanner = null;
  }
}
