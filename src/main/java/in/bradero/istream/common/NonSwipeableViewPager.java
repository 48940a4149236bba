/*
 * A ViewPager whose touch paging can be turned off. Both touch hooks return pagingEnabled &&
 * super, so when the flag is false the superclass is never called: swipes neither take touches
 * from child views nor change the page.
 */
package in.bradero.istream.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    /**
     * This field is public and mutable; setPagingEnabled writes the same field, so either route
     * toggles paging at once for the next touch event.
     */
    public boolean pagingEnabled = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
