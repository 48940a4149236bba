package in.bradero.istream.ui.home;

import android.util.Log;

import homescreen.HomeView;

import in.bradero.istream.models.HomeModel;

import ye.a0_2;
import ye.d_2;

public final class HomeCallback implements d_2<HomeModel> {

    public final HomeRepository.Listener callback;

    public HomeCallback(HomeFragmentPresenter.DataListener callback) {
        this.callback = callback;
    }

    @Override
    public final void e(ye.b_2<HomeModel> call, a0_2<HomeModel> response) {
        // Only a 200 with a body updates the list; other statuses and empty bodies fall through to
        // onError.
        if (response.a.i == 200) {
            HomeModel o = (HomeModel) response.b;
            if (o != null) {
                HomeFragmentPresenter presenter = ((HomeFragmentPresenter.DataListener) this.callback).presenter;
                HomeView v = presenter.view;
                if (v != null) {
                    HomeFragment f = (HomeFragment) v;
                    // Filled in place because the adapter holds this same instance;
                    // notifyDataSetChanged then recounts the rows.
                    f.model.loadData(o);
                    f.adapter.notifyDataSetChanged();
                    HomeFragment vz = (HomeFragment) presenter.view;
                    vz.requireActivity().runOnUiThread(
                            () -> HomeFragment.setLoading(vz, false));
                }

                // Returns even when the view is gone, so a destroyed screen gets neither data nor
                // an error toast.
                return;
            }
        }

        ((HomeFragmentPresenter.DataListener) callback).onError();
    }

    @Override
    public final void b(ye.b_2<HomeModel> call, Throwable t) {
        Log.e("ERR", t.getMessage());
        ((HomeFragmentPresenter.DataListener) callback).onError();
    }
}
