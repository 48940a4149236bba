/*
 * Shows a single game banner. The first onCreateView inflates and binds the layout, and later
 * calls return the same root, so the banner view survives view recreation. onViewCreated then
 * attaches a GamesBannerClickListener built from this fragment and 2.
 */
package in.bradero.istream.ui.games;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;

@SuppressLint("NonConstantResourceId")
public class GamesFragment extends Fragment {
    @BindView(R.id.gameBanner)
    ImageView gameBanner;
    public View rootView;

    public final static int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_games, container, false);
            ButterKnife.bind(this, rootView);
        }
         return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // gameBanner is only set by the bind in onCreateView, which runs before this.
        gameBanner.setOnClickListener(new GamesBannerClickListener(this, 2));
    }
}
