package in.bradero.istream.ui.games;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import p4.c_2;

public class GamesFragment_ViewBinding implements Unbinder {

  /**
   * Fills the gameBanner field; the id and ImageView type must match the field in GamesFragment.
   */
  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    target.gameBanner =
        c_2.a(c_2.b(source, R.id.gameBanner, "field 'gameBanner'"),
            R.id.gameBanner, "field 'gameBanner'", ImageView.class);
  }

}
