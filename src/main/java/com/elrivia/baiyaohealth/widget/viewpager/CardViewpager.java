/*
 * Carousel view that inflates a ViewPager layout each time setDataList is called. It shows one
 * card page per data item using CardPageTransformer. When a drag ends without settling, it wraps
 * from the last page to the first and from the first to the last. onPageSelected records the
 * selected index, and the handler returns the pager to that index when it gets a message.
 */
package com.elrivia.baiyaohealth.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.CarePageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片式轮播ViewPager
 */
public class CardViewpager extends FrameLayout{
    private Context context;
    private ViewPager viewPager;
    private TextView currentNumText;
    private int currentPosition = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentPosition);
        };
    };
    private List<CarePageBean> dataList = new ArrayList<>();


    public CardViewpager(Context context) {
        this(context, null);
    }

    public CardViewpager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context for inflating layouts; in the layout editor it returns early, so context
     * stays unset.
     */
    public CardViewpager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        this.context = context;
    }



    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_viewpager, this, true);
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        currentNumText = (TextView) findViewById(R.id.current_num);
        dotLayout.removeAllViews();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        viewPager.setPageTransformer(true, new CardPageTransformer());
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.f_dp_4));
        viewPager.setOffscreenPageLimit(3);
        CardPagerAdapter pagerAdapter = new CardPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }
    /**
     * The pager exists only after this call. Existing children are removed first so repeated calls
     * don't stack layouts, and the adapter reads this same list reference for its count.
     */
    public void setDataList(List<CarePageBean> list) {
        this.dataList = list;
        removeAllViews();
        initView(context);
    }



    /**
     * onScrolledFlag becomes true when a drag turns into settling and false when a new drag
     * starts. The wrap in the idle state runs only when no settling came first, meaning the user
     * dragged at an edge without the page moving.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        // 页面正在滚动，还未真正滚动完成
        boolean onScrolledFlag = false;

        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
                case ViewPager.SCROLL_STATE_IDLE:
                    if (!onScrolledFlag) {
                        if (viewPager.getCurrentItem() == (viewPager.getAdapter()
                                .getCount() - 1) && !onScrolledFlag) {
                            // With 5 items, an unsettled drag on index 4 jumps back to index 0.
                            viewPager.setCurrentItem(0);
                        }
                        else if (viewPager.getCurrentItem() == 0 && !onScrolledFlag) {
                            int newPosition = viewPager.getAdapter().getCount() - 1;
                            viewPager.setCurrentItem(newPosition);
                            // Only this branch updates the counter, and it shows the zero-based
                            // index, so with 5 items it reads "4/5".
                            currentNumText.setText(newPosition + "/" + viewPager.getAdapter().getCount());

                        }
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    onScrolledFlag = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    onScrolledFlag = true;
                    break;
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int arg0) {
            currentPosition = arg0;
        }
    }

    private class CardPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page inflates the same item layout; position and dataList contents are not
            // used, and only the count comes from the data.
            View view = View.inflate(context, R.layout.card_viewpager_item, null);
            ImageView cardImage = (ImageView) view.findViewById(R.id.card_iv);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are their own keys, since instantiateItem returns the inflated view itself.
            return arg0 == arg1;
        }

        /**
         * Restoring saved state does nothing here.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }



    }

}
