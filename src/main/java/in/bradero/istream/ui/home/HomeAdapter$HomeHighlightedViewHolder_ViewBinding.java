package in.bradero.istream.ui.home;

import android.view.View;

import butterknife.Unbinder;

import com.synnapps.carouselview.CarouselView;

import in.bradero.istream.R;

import p4.c_2;

public class HomeAdapter$HomeHighlightedViewHolder_ViewBinding implements Unbinder {

  public HomeAdapter$HomeHighlightedViewHolder_ViewBinding(
      HomeAdapter.HomeHighlightedViewHolder target,
      View source) {
    // This holder's carouselView field is bound to the highlightCarouselView id, not the
    // carouselView id used by the top row.
    target.carouselView =
        c_2.a(c_2.b(source, R.id.highlightCarouselView, "field 'carouselView'"),
            R.id.highlightCarouselView, "field 'carouselView'", CarouselView.class);
  }
}
