package com.brightcove.player.captioning.preferences;

import android.view.View;
import android.widget.AdapterView;

import com.stripe.android.view.CountryTextInputLayout;

/**
 * Item click listener that forwards to the handler of the target object, chosen by {@code kind}.
 */
public final class ItemClickForwarder
implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Kind 0 casts target to ListDialogPreference and any other kind casts it to
        // CountryTextInputLayout. target must match the kind or a ClassCastException is thrown.
        switch (this.kind) {
            case 0: {
                ListDialogPreference.a((ListDialogPreference)this.target, adapterView, view, position, id);
                break;
            }
            default: {
                CountryTextInputLayout.c((CountryTextInputLayout)this.target, adapterView, view, position, id);
            }
        }
    }
}
