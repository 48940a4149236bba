/*
 * Fills the home fragment's vertical list and progress bar from its root view; unbind nulls both
 * and the stored target, and throws IllegalStateException if called twice.
 */
package in.bradero.istream.ui.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {

  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;
    // Both lookups throw if the layout lacks the id or holds a view of another type, naming the
    // field in the message.
    target.verticalRecycler =
        Utils.castView(Utils.findRequiredView(source, R.id.verticalRecycler, "field 'verticalRecycler'"),
            R.id.verticalRecycler, "field 'verticalRecycler'", RecyclerView.class);
    target.progressLoading =
        Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressLoading'"),
            R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.verticalRecycler = null;
    target.progressLoading = null;
  }
}
