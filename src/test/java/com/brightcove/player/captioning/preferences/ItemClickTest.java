/*
 * Checks that an item click forwarded by kind reaches the right target. The target reads the
 * clicked text from the list's adapter by position, and the null view passed to the forwarder has
 * no part in it.
 */
package com.brightcove.player.captioning.preferences;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import com.stripe.android.view.CountryTextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemClickTest {

    @Test
    public void itemClickSelectsTheClickedItemForEachKind() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                new String[]{"English", "Hindi"}));
        ListDialogPreference preference = new ListDialogPreference();
        // Position 1 of the adapter is "Hindi", so kind 0 must store both the index and the text
        // it reads back.
        new ItemClickForwarder(preference, 0).onItemClick(list, null, 1, 1L);
        assertEquals(1, preference.selectedIndex);
        assertEquals("Hindi", preference.value);

        // Kind 1 sends the click to a country input, which keeps only the text: position 0 gives
        // "English".
        CountryTextInputLayout country = new CountryTextInputLayout();
        new ItemClickForwarder(country, 1).onItemClick(list, null, 0, 0L);
        assertEquals("English", country.selectedCountry);
    }
}
