/*
 * Shows a series of drawables full size in a pager. Tapping a page moves to the next one, and
 * tapping the last one fires this view's own click listener.
 */
package cn.renneno.sbaselib.widget.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The first-run pages, swiped through; a tap on the last page counts as a click on this view.
 */
public class GuideView extends FrameLayout {
    private final ViewPager pager;
    /**
     * Empty until setData, and the pager has no adapter before that.
     */
    private int[] pages = new int[0];

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call replaces the pages and installs a new adapter that reads them.
     */
    public void setData(int... drawableIds) {
        pages = drawableIds;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(pages[position]);
                image.setOnClickListener(v -> {
                    // position is fixed per page when the page is created. With 3 pages, a tap on
                    // page 2 calls performClick, and a tap on page 0 moves to page 1.
                    if (position == pages.length - 1) {
                        performClick();
                    } else {
                        pager.setCurrentItem(position + 1);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
    }
}
