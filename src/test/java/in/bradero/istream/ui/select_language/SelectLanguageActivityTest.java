/*
 * Checks the language picker as it is reached after sign-in. MainActivity is built with
 * IS_LANGUAGE_SCREEN_REQUIRED, and the intent it starts is used to build SelectLanguageActivity.
 * Before each test the local server starts, Picasso's provider is set up and user id "1" is
 * stored. open waits for the done button to become enabled, then lays out the list so rows can be
 * clicked. The tests cover picking and saving, finishing with no choice, a stopped server, a
 * refused load and a refused save.
 */
package in.bradero.istream.ui.select_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The language screen as MainActivity opens it after sign-in: load, pick, save. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        // Home, MainActivity's first screen, loads its posters through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The user id is in place before open builds MainActivity.
        AppTestSupport.prefs().edit().putString("user_id_v3", "1").apply();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    /** Signs in the way login does (MainActivity asked for the language screen) and opens it. */
    private static SelectLanguageActivity open() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("IS_LANGUAGE_SCREEN_REQUIRED", true)).setup().get();
        // The activity is built from the intent MainActivity actually started, so it gets whatever
        // extras MainActivity puts in.
        Intent started = shadowOf(main).getNextStartedActivity();
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewLanguages);
        // The done button becomes enabled even after a failed load, as failedLoadSaysSo relies on,
        // so this wait ends in every test.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.doneButton).isEnabled());
        // A RecyclerView creates view holders only during a layout pass, so without this measure
        // and layout at 480 by 800, findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return activity;
    }

    @Test
    public void picksAndSavesALanguage() throws Exception {
        SelectLanguageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerViewLanguages);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 3 is the fourth and last of the four languages.
        View tamil = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Tamil", ((TextView) tamil.findViewById(R.id.textName)).getText().toString());

        tamil.performClick();
        // The click only marks the row; nothing is saved until done is pressed.
        assertEquals(View.VISIBLE, tamil.findViewById(R.id.checkImageView).getVisibility());
        activity.findViewById(R.id.doneButton).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        assertEquals("Language saved", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity restarts as a new task with the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void doneWithoutAChoiceGoesBackUnsaved() throws Exception {
        SelectLanguageActivity activity = open();
        activity.findViewById(R.id.doneButton).performClick();
        AppTestSupport.idle();
        assertTrue(activity.isFinishing());
        // With no language picked, done finishes the screen without starting MainActivity or
        // showing any toast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void failedLoadSaysSo() throws Exception {
        // Stopping the server before open makes the language request fail.
        server.stop();
        SelectLanguageActivity activity = open();
        assertEquals("Error loading data", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewLanguages)).getAdapter().getItemCount());
    }

    @Test
    public void refusedLoadSaysSo() throws Exception {
        // Here the server is running but answers the languages path with status 500, and the toast
        // is the same as for a stopped server.
        server.failPath("languages", 500);
        open();
        assertEquals("Error loading data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSaveLetsTheUserRetry() throws Exception {
        SelectLanguageActivity activity = open();
        // The failure is set after open, so loading succeeds and only the save is refused.
        server.failPath("language", 500);
        ((RecyclerView) activity.findViewById(R.id.recyclerViewLanguages)).findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.findViewById(R.id.doneButton).performClick();
        // Once the refused save returns, the button is enabled again and the screen stays open for
        // another try.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.doneButton).isEnabled());
        assertEquals("Error updating language.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
