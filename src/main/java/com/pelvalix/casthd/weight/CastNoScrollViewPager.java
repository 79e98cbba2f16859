/*
 * A ViewPager that ignores touch while noScroll is true, which is the default, so pages change
 * only through setCurrentItem; the one-argument setCurrentItem jumps without animation.
 */
package com.pelvalix.casthd.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CastNoScrollViewPager extends ViewPager {
    // 是否禁止滑动
    private boolean noScroll = true;

    public CastNoScrollViewPager(Context context) {
        super(context);
    }

    public CastNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager neither takes touches from its children nor handles
        // swipes itself.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(final int item) {
        // Forces smoothScroll off, whereas the base ViewPager animates on this overload.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(final int item, final boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
