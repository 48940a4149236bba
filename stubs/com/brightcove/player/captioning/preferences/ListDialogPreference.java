// Stand-in for the Brightcove player SDK's caption ListDialogPreference (the SDK is not served): a list
// choice whose item click handler a selects the clicked item.
package com.brightcove.player.captioning.preferences;

import android.view.View;
import android.widget.AdapterView;

public class ListDialogPreference {
    public int selectedIndex = -1;
    public Object value;

    public static void a(ListDialogPreference preference, AdapterView<?> parent, View view, int position, long id) {
        preference.selectedIndex = position;
        preference.value = parent.getItemAtPosition(position);
    }
}
