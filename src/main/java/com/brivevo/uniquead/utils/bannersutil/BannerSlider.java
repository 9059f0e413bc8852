package com.brivevo.uniquead.utils.bannersutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * @Package : com.brivevo.uniquead.utils.bannersutil
 *
 * @Description : BannerSlider
 *
 * A ViewPager that turns to the next page every few seconds while attached to a window, looping
 * back to the first page after the last.
 */

public class BannerSlider extends ViewPager {
    private static final int SLIDE_DELAY = 4000;

    private final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, SLIDE_DELAY);
        }
    };

    public BannerSlider(Context context) {
        super(context);
    }

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager has no public way to set its scroll time, so its private "mScroller" is replaced
     * with one of a fixed duration. If that field cannot be reached the default time stays.
     */
    public void setDurationScroll(int millis) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext(), millis));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Keep ViewPager's own scroller.
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(slideRunnable, SLIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(slideRunnable);
        super.onDetachedFromWindow();
    }

    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
