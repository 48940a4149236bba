package in.bradero.istream.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import p4.c_2;

public class HomeAdapter$HomeCategoryViewHolder_ViewBinding implements Unbinder {

  public HomeAdapter$HomeCategoryViewHolder_ViewBinding(
      HomeAdapter.HomeCategoryViewHolder target,
      View source) {
    target.textCategoryName =
        c_2.a(c_2.b(source, R.id.textCategoryName, "field 'textCategoryName'"),
            R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
    target.horizontalRecycler =
        c_2.a(c_2.b(source, R.id.horizontalRecycler, "field 'horizontalRecycler'"),
            R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
  }
}
