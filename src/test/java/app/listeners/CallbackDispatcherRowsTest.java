package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.PicassoProvider;
import backend.BackendServer;
import in.bradero.istream.R;
import in.bradero.istream.ui.AuthTestSupport;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.search.SearchFragment;
import in.bradero.istream.ui.select_language.SelectLanguageActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own use of CallbackDispatcher: list rows reach their screen through its target. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherRowsTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void languageRowTapMarksTheChoiceOnTheScreen() throws Exception {
        server = AuthTestSupport.startServer();
        AuthTestSupport.prefs().edit().putString("user_id_v3", "1").commit();
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewLanguages);
        AuthTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, activity.selectedPosition);
        assertSame(activity, ((CallbackDispatcher) activity.adapter.listener).target);
    }

    @Test
    public void searchHistoryRowTapSearchesAgain() throws Exception {
        server = AuthTestSupport.startServer();
        AuthTestSupport.prefs().edit().putString("user_id_v3", "1").putString("search_history", "[\"news\"]").commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AuthTestSupport.click(main, R.id.searchFragment);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        SearchFragment search = (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView history = search.getView().findViewById(R.id.recyclerHistory);
        AuthTestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0);
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1920);

        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("news", ((EditText) search.getView().findViewById(R.id.editTextSearch)).getText().toString());
    }
}
