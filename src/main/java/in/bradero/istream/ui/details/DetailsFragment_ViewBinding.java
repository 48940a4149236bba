/*
 * Binds the fragment's two views by id when ButterKnife.bind runs in onCreateView.
 * findRequiredView throws if the layout lacks either id, and castView throws if a view has another
 * type. unbind does nothing, so the fields keep their views.
 */
package in.bradero.istream.ui.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class DetailsFragment_ViewBinding implements Unbinder {
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    target.verticalRecycler = Utils.castView(Utils.findRequiredView(source, R.id.verticalRecycler, "field 'verticalRecycler'"), R.id.verticalRecycler, "field 'verticalRecycler'", RecyclerView.class);
    target.progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
