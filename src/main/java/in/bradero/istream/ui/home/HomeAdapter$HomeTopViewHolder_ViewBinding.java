package in.bradero.istream.ui.home;

import android.view.View;

import butterknife.Unbinder;

import com.synnapps.carouselview.CarouselView;

import in.bradero.istream.R;

import p4.c_2;

public class HomeAdapter$HomeTopViewHolder_ViewBinding implements Unbinder {

  public HomeAdapter$HomeTopViewHolder_ViewBinding(HomeAdapter.HomeTopViewHolder target,
      View source) {
    // The top row's carousel is bound by the carouselView id.
    target.carouselView =
        c_2.a(c_2.b(source, R.id.carouselView, "field 'carouselView'"),
            R.id.carouselView, "field 'carouselView'", CarouselView.class);
  }
}
