/*
 * Shows follow-up records in four swipeable tabs: today, this week, this month and all. Each tab
 * is a FollowUpRecordFragment created with an argument from "1" to "4". initView fills the pager
 * with the fragments and then builds the tab strip, whose title clicks move the pager. The
 * activity listens for page changes and forwards each one to the indicator, so the tabs follow
 * swipes. The right title-bar text logs an analytics event stamped with the current time and opens
 * the patient contact list.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.base.TabPagerAdapter;
import com.elrivia.baiyaohealth.fragment.FollowUpRecordFragment;
import com.elrivia.baiyaohealth.ui.addressbook.PatientContactActivity;
import com.elrivia.baiyaohealth.widget.BoldPagerTitleView;
import com.elrivia.baiyaohealth.widget.LazyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FollowUpRecordActivity extends BaseTitleBarActivity implements LazyViewPager.OnPageChangeListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    LazyViewPager mViewPager;

    /**
     * fragments and titles must stay the same length and in the same order. Tab i moves the pager
     * to page i, and the navigator takes its tab count from titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private static final String[] tabTitles = {"当天", "本周", "本月", "全部"};
    private List<String> titles = Arrays.asList(tabTitles);

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, FollowUpRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_taker_layout;
    }

    @Override
    protected void setupViews() {
        setRightText("发起随访");
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        Map map = new HashMap<>();
        map.put("date_time", System.currentTimeMillis() + "");
        MobclickAgent.onEvent(this, "D010703", map);

        PatientContactActivity.start(context);
    }

    @Override
    protected void initView() {
        setTitleOnly("随访记录");

        // The arguments run from "1" to "4" in the same order as tabTitles, so tab position i
        // shows the fragment built with argument i+1. For example, "本周" at index 1 shows fragment
        // "2".
        fragments.add(FollowUpRecordFragment.newInstance("1"));
        fragments.add(FollowUpRecordFragment.newInstance("2"));
        fragments.add(FollowUpRecordFragment.newInstance("3"));
        fragments.add(FollowUpRecordFragment.newInstance("4"));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Runs after the pager adapter is set; it builds the tab strip and attaches this activity
        // as the page-change listener.
        onAddFooterClick();
    }

    private void onAddFooterClick() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode lets the four titles share the strip's width rather than scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setNormalColor(Color.parseColor("#a6000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#d9000000"));
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line width is 10 dp, converted to pixels for the device's screen density.
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(5);
                indicator.setColors(Color.parseColor("#3E7FFA"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this listener, the indicator would not follow swipes, because the three
        // callbacks below are its only source of page events.
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Each pager callback passes its arguments unchanged to the indicator, so the tab highlight
     * tracks the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }
}
