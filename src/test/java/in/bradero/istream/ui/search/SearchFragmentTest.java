/*
 * Exercises the search screen inside MainActivity, which is launched through launchMain("1")
 * against the local server before each test. open navigates to the search destination and returns
 * the fragment now shown. search types a query and fires the keyboard's search action. Results
 * come from the server afterwards, so counts and views are polled. One test covers results, the
 * stored history, opening a result and searching again from the history list; the other covers the
 * no-results state.
 */
package in.bradero.istream.ui.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Search and its results, the stored history and searching again from it, no results. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private BackendServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = startServer();
        main = launchMain("1");
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    private SearchFragment open() throws InterruptedException {
        nav(main).navigate(R.id.searchFragment);
        idle();
        // idle() runs first, so the navigation has taken effect before the shown fragment is read.
        return shown(main);
    }

    private static void search(SearchFragment fragment, String query) {
        EditText box = fragment.getView().findViewById(R.id.editTextSearch);
        box.setText(query);
        // Setting the text alone does not search here; the IME search action is sent explicitly.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndSearchesAgainFromIt() throws Exception {
        SearchFragment fragment = open();
        search(fragment, "harbour");
        RecyclerView results = fragment.getView().findViewById(R.id.recyclerSearch);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        // While results are shown, the history list is hidden.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.recyclerHistory).getVisibility());
        assertEquals("Harbour Lights S1E1", rowText(results, 0, R.id.textTitle));
        // History is stored as a JSON array string: one search for harbour gives ["harbour"].
        assertEquals("[\"harbour\"]", RuntimeEnvironment.getApplication()
                .getSharedPreferences("iStream", Context.MODE_PRIVATE).getString("search_history", ""));
        row(results, 0).performClick();
        idle();
        // Clicking the first result opens details for its video, v4.
        assertEquals("v4", nav(main).getCurrentBackStackEntry().getArguments().getString("VIDEO_ID"));

        // A fresh search screen with no query typed shows the saved history list.
        SearchFragment again = open();
        RecyclerView history = again.getView().findViewById(R.id.recyclerHistory);
        assertEquals("harbour", rowText(history, 0, R.id.textName));
        // A history click fills the box with its query and searches again, so the new results are
        // polled for.
        row(history, 0).performClick();
        assertEquals("harbour", ((EditText) again.getView().findViewById(R.id.editTextSearch)).getText().toString());
        RecyclerView rerun = again.getView().findViewById(R.id.recyclerSearch);
        waitFor(() -> rerun.getAdapter().getItemCount() == 2);
    }

    @Test
    public void searchWithoutMatchesSaysSo() throws Exception {
        SearchFragment fragment = open();
        search(fragment, "zzz");
        waitFor(() -> fragment.getView().findViewById(R.id.textNoResults).getVisibility() == View.VISIBLE);
        // The progress indicator must be hidden once the empty state is shown.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progressLoading).getVisibility());
    }
}
