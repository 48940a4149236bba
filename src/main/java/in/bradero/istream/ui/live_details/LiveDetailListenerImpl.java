package in.bradero.istream.ui.live_details;

/**
 * Carries the details presenter to LiveDetailCallback, which reads the presenter's current view
 * through it on each response.
 */
public final class LiveDetailListenerImpl implements LiveDetailComponent.LiveDetailListener {

    public final LiveDetailsFragmentPresenter presenter;

    public LiveDetailListenerImpl(LiveDetailsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
