package com.brightcove.player.captioning.preferences;

import android.view.View;
import android.widget.AdapterView;

import com.stripe.android.view.CountryTextInputLayout;

/**
 * Item click listener that forwards to the handler of the target object, chosen by {@code c}.
 */
public final class a_2
implements AdapterView.OnItemClickListener {
    public final Object d;
    public final int c;

    public a_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Kind 0 casts d to ListDialogPreference and any other kind casts it to
        // CountryTextInputLayout. d must match the kind or a ClassCastException is thrown.
        switch (this.c) {
            case 0: {
                ListDialogPreference.a((ListDialogPreference)this.d, adapterView, view, position, id);
                break;
            }
            default: {
                CountryTextInputLayout.c((CountryTextInputLayout)this.d, adapterView, view, position, id);
            }
        }
    }
}
