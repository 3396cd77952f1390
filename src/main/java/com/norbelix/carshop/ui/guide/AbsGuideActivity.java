/*
 * Base class for guide screens that builds its layout in code. onCreate asks the subclass for the
 * page list, then creates a FrameLayout holding a ViewPager and, when drawDot returns true, a row
 * of dot images pinned to the bottom centre. For each position the pager's adapter returns the
 * page's custom fragment if one is set, or else a PageFragment that shows the page's drawable
 * stretched to fill. The dot row holds one image per page and is repainted on every page change,
 * so only the current page's dot shows the selected bitmap. Subclasses supply the content, the dot
 * bitmaps and the pager id.
 */
package com.norbelix.carshop.ui.guide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 引导页基类：ViewPager逐页显示buildGuideContent()的内容，可在底部画圆点指示当前页
 */
public abstract class AbsGuideActivity extends FragmentActivity {
    /**
     * Built once in onCreate; its size sets both the number of pages and the number of dots.
     */
    private List<SinglePage> mGuideContent;
    private LinearLayout mDots;
    private Bitmap mDotDefault;
    private Bitmap mDotSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come first, because the adapter's getCount and the dot loop both read this list.
        mGuideContent = buildGuideContent();
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        // FragmentPagerAdapter names its fragments after the container's id, so the pager needs a
        // real id from the subclass.
        pager.setId(getPagerId());
        root.addView(pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SinglePage page = mGuideContent.get(position);
                // A custom fragment takes precedence, and that page's mBackground is then ignored.
                if (page.mCustomFragment != null) {
                    return page.mCustomFragment;
                }
                PageFragment fragment = new PageFragment();
                fragment.mBackground = page.mBackground;
                return fragment;
            }

            @Override
            public int getCount() {
                return mGuideContent.size();
            }
        });

        if (drawDot()) {
            mDotDefault = dotDefault();
            mDotSelected = dotSelected();
            mDots = new LinearLayout(this);
            // One dot per page, added in page order, so child index i matches pager position i.
            for (int i = 0; i < mGuideContent.size(); i++) {
                ImageView dot = new ImageView(this);
                // Padding is in raw pixels, 8 on each side, so neighbouring dots end up 16 px
                // apart.
                dot.setPadding(8, 0, 8, 0);
                mDots.addView(dot);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // 48 raw pixels above the bottom edge, not scaled by screen density.
            params.bottomMargin = 48;
            root.addView(mDots, params);
            // This setter replaces any page-change listener that was set on the pager before.
            pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectDot(position);
                }
            });
            // The first page has to be marked by hand, because onPageSelected does not fire for
            // the page shown at start.
            selectDot(0);
        }
        setContentView(root);
    }

    /**
     * Only reached when drawDot returned true, since mDots stays null otherwise. Example: with 4
     * dots and position 2, child 2 gets the selected bitmap and children 0, 1 and 3 get the
     * default one.
     */
    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageBitmap(i == position ? mDotSelected : mDotDefault);
        }
    }

    public abstract List<SinglePage> buildGuideContent();

    /**
     * Read once in onCreate; dotDefault and dotSelected are only called when this returns true.
     */
    public abstract boolean drawDot();

    public abstract Bitmap dotDefault();

    public abstract Bitmap dotSelected();

    /**
     * Becomes the ViewPager's view id.
     */
    public abstract int getPagerId();

    // 图片页
    public static class PageFragment extends Fragment {
        /**
         * Set by the adapter before the fragment is shown; a null value leaves the page blank.
         */
        Drawable mBackground;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView view = new ImageView(getActivity());
            // FIT_XY stretches the drawable over the whole page and ignores its aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageDrawable(mBackground);
            return view;
        }
    }
}
