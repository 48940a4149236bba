// Stand-in for Material's BottomSheetDragHandleView, which material 1.4.0 (the newest that aapt 1 can
// build) does not have: a handle whose accessibility action c expands the bottom sheet it
// sits in, or collapses it when it is expanded, through the real BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetDragHandleView extends View {

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public static boolean c(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        for (View child = handle; child != null; ) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
                behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
            ViewParent parent = child.getParent();
            child = parent instanceof View ? (View) parent : null;
        }
        return false;
    }
}
