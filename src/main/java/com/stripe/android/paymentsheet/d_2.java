package com.stripe.android.paymentsheet;

import android.view.View;

/**
 * Merged click lambda: kind 2 is the games banner of GamesFragment. What the banner opens is not
 * in the tree, so a tap on it changes nothing.
 */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
    }
}
