/*
 * Receives the home-screen response. A 200 status with a body is loaded into the fragment's model,
 * the adapter is refreshed and the spinner is hidden. Any other status, an empty body or a
 * transport failure goes to DataListener.onError. If the view is already null after destroy, a
 * good response is dropped.
 */
package in.bradero.istream.ui.home;

import retrofit2.Call;
import android.util.Log;

import homescreen.HomeView;

import in.bradero.istream.models.HomeModel;

import retrofit2.Response;
import retrofit2.Callback;

public final class HomeCallback implements Callback<HomeModel> {

    public final HomeRepository.Listener callback;

    public HomeCallback(HomeFragmentPresenter.DataListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<HomeModel> call, Response<HomeModel> response) {
        if (response.code() == 200) {
            HomeModel body = response.body();
            if (body != null) {
                // The cast requires the listener given to the constructor to be a DataListener.
                HomeFragmentPresenter presenter = ((HomeFragmentPresenter.DataListener) this.callback).presenter;
                HomeView view = presenter.view;
                if (view != null) {
                    HomeFragment fragment = (HomeFragment) view;
                    fragment.model.loadData(body);
                    // The adapter holds this same model object, so loading it in place and
                    // notifying is enough to redraw.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.requireActivity().runOnUiThread(
                            () -> HomeFragment.setLoading(fragment, false));
                }

                return;
            }
        }

        ((HomeFragmentPresenter.DataListener) callback).onError();
    }

    @Override
    public final void onFailure(Call<HomeModel> call, Throwable t) {
        // String.valueOf lets a null message be logged as "null".
        Log.e("ERR", String.valueOf(t.getMessage()));
        ((HomeFragmentPresenter.DataListener) callback).onError();
    }
}
