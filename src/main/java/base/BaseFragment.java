package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import inject.InjectorMap;

/**
 * Injects itself in onAttach through the map of its host activity.
 */
public abstract class BaseFragment extends Fragment {
    public InjectorMap<Object> injector;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseActivity) requireActivity()).injector.inject(this);
    }
}
