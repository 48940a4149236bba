/*
 * Screen that shows a TV login code. It inflates its layout once and binds the progress bar and
 * code text with ButterKnife. It then registers the presenter as a lifecycle observer, so the
 * presenter's ON_CREATE handler starts the request. TvLoginCallback later toggles progressBar
 * through setProgressVisible and writes the code into tvCode.
 */
package in.bradero.istream.ui.tv_login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;
import in.bradero.istream.R;
import tvloginview.TvLoginView;

public class TvLoginFragment extends BaseFragment implements TvLoginView {

    public View rootView;
    public TvLoginFragmentPresenter presenter;

    @BindView(R.id.tvLoginProgressLoading) ProgressBar progressBar;
    @BindView(R.id.text_tv_code) TextView tvCode;

    public static void setProgressVisible(TvLoginFragment fragment, boolean visible) {
        fragment.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Nullable @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is kept, so a later onCreateView returns the same view without binding again or
        // adding the observer a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tv_login, container, false);
            ButterKnife.bind(this, rootView);
            getLifecycle().addObserver(presenter);
        }

        return rootView;
    }
}
