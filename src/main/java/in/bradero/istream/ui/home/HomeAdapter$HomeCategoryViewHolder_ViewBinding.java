/*
 * Binds the category row's title text and nested horizontal RecyclerView into the holder,
 * requiring both ids in the row layout. unbind nulls both fields and the stored target, and
 * calling it again throws IllegalStateException because the target is already gone.
 */
package in.bradero.istream.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class HomeAdapter$HomeCategoryViewHolder_ViewBinding implements Unbinder {

  private HomeAdapter.HomeCategoryViewHolder target;

  public HomeAdapter$HomeCategoryViewHolder_ViewBinding(
      HomeAdapter.HomeCategoryViewHolder target,
      View source) {
    this.target = target;
    // castView throws if the view found under textCategoryName is not a TextView; the quoted field
    // name appears in that error.
    target.textCategoryName =
        Utils.castView(Utils.findRequiredView(source, R.id.textCategoryName, "field 'textCategoryName'"),
            R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
    target.horizontalRecycler =
        Utils.castView(Utils.findRequiredView(source, R.id.horizontalRecycler, "field 'horizontalRecycler'"),
            R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textCategoryName = null;
    target.horizontalRecycler = null;
  }
}
