/*
 * Assigns SubscriptionActivity's three view fields from its layout when ButterKnife.bind runs;
 * each findRequiredView throws if its id is missing, and castView checks the view's type. unbind
 * is empty, so the fields keep their views.
 */
package in.bradero.istream.ui.subscription;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.subscription_recycler_view, "field 'recyclerView'"), R.id.subscription_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.subscription_progress_bar, "field 'progressBar'"), R.id.subscription_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.termCondition = Utils.castView(Utils.findRequiredView(source, R.id.term_n_condition, "field 'termCondition'"), R.id.term_n_condition, "field 'termCondition'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
