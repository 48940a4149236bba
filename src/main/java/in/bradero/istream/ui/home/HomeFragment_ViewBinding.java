package in.bradero.istream.ui.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import p4.c_2;

public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * Fills verticalRecycler and progressLoading, which onCreateView and setLoading use.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.verticalRecycler =
        c_2.a(c_2.b(source, R.id.verticalRecycler, "field 'verticalRecycler'"),
            R.id.verticalRecycler, "field 'verticalRecycler'", RecyclerView.class);
    target.progressLoading =
        c_2.a(c_2.b(source, R.id.progressLoading, "field 'progressLoading'"),
            R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

}
