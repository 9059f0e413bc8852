/*
 * Draws a row of page dots for a BannerSlider and keeps the current page highlighted. The
 * constructor hooks a page listener, and setPageCount records how many dots to draw. show rebuilds
 * the row and highlights the pager's current item. setPageCount must be called before show,
 * because the count starts at 0 and show then draws nothing.
 */
package com.brivevo.uniquead.utils.bannersutil;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * @Package : com.brivevo.uniquead.utils.bannersutil
 *
 * @Description : SliderIndicator
 *
 * One dot per page in the container; the current page's dot is opaque, the others faded.
 */

public class SliderIndicator {
    private static final float ALPHA_SELECTED = 1f;
    private static final float ALPHA_OTHER = 0.4f;

    private Context mContext;
    private LinearLayout mContainer;
    private BannerSlider mPager;
    private int mDrawable;
    private int mPageCount;

    public SliderIndicator(Context context, LinearLayout containerView, BannerSlider pager, int drawableRes) {
        this.mContext = context;
        this.mContainer = containerView;
        this.mPager = pager;
        this.mDrawable = drawableRes;
        // Each new SliderIndicator adds its own listener to the pager, and nothing here removes
        // it.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Only records the count; the dots change on the next show.
     */
    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    public void show() {
        // Clearing first lets show be called again without doubling the dots.
        mContainer.removeAllViews();
        // Converts 4 dp to pixels, e.g. 8 px on each side at density 2.0.
        int margin = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPageCount; i++) {
            ImageView dot = new ImageView(mContext);
            dot.setImageResource(mDrawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            mContainer.addView(dot, params);
        }
        select(mPager.getCurrentItem());
    }

    private void select(int position) {
        // Works from the dots actually in the container, so a position with no dot leaves every
        // dot faded.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setAlpha(i == position ? ALPHA_SELECTED : ALPHA_OTHER);
        }
    }
}
