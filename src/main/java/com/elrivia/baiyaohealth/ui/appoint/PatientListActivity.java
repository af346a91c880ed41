/*
 * Shows two patient tabs, waiting and appointed, as fragments in a lazy pager under a tab strip
 * with an underline indicator. initView fills the fragment list and attaches the pager adapter,
 * then builds the tab strip. Pager events are forwarded by hand to the indicator so the
 * highlighted tab follows swipes. Each page selection logs an analytics event, and on destroy a
 * sticky event is posted on the default EventBus.
 */
package com.elrivia.baiyaohealth.ui.appoint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.base.TabPagerAdapter;
import com.elrivia.baiyaohealth.fragment.AppointPatientFragment;
import com.elrivia.baiyaohealth.fragment.WaitingPatientFragment;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.widget.BoldPagerTitleView;
import com.elrivia.baiyaohealth.widget.LazyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 功能：患者列表
 */
public class PatientListActivity extends BaseTitleBarActivity implements LazyViewPager.OnPageChangeListener{
    /**
     * Pages in tab order, index 0 waiting and index 1 appointed. This order must match titles,
     * since a tab click selects the page with the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private static final String[] titles = {"候诊患者", "预约患者"};
    /**
     * Fixed-size list view of titles that backs the tab strip; its size sets the tab count, here
     * 2.
     */
    private List<String> titleList = Arrays.asList(titles);

    @BindView(R.id.patientVp)
    LazyViewPager mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    /**
     * Reused across page selections and only the "type" key is written, so a position other than 0
     * or 1 would resend the previous value.
     */
    HashMap<String, String> eventParams = new HashMap<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PatientListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_list;
    }

    @Override
    protected void initView() {
        setTitleOnly("候诊患者");
        fragments.add(WaitingPatientFragment.newInstance());
        fragments.add(AppointPatientFragment.newInstance());
        // Both fragments are added before the adapter is built and set, so the pager starts with
        // two pages.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Builds the tab strip only after the pager has its adapter; it also registers this
        // activity as the pager's page listener.
        onAddFooterClick();
    }
    private void onAddFooterClick() {
        mIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own width and the strip can scroll; the pivot
        // keeps the selected tab near a quarter of the strip width while scrolling.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#a6000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#d9000000"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager to the tapped tab's index, and the pager then reports
                        // back through onPageSelected, which also logs the event.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 10 dp converted to
                // pixels, rather than the tab or text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5.0f);
                indicator.setLineWidth(DensityUtil.dp2px(context, 10.0f));
                indicator.setColors(Color.parseColor("#3E7FFA"));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The pager's callbacks are the indicator's only input here, so without this listener the
        // underline would not follow the pages.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // The event is posted sticky after the base teardown, so EventBus keeps the latest one and
        // also delivers it to subscribers that register later.
        super.onDestroy();
        // notify subscribers that the patient list has been closed
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ResultHolder<Integer>(0x444444));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwards scroll progress so the underline slides between tabs during a swipe.
        mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mIndicator.onPageSelected(position);
        // Position 0 tags the event with the waiting label and 1 with the appointed label, the
        // same texts as titles.
        switch (position){
            case 0:
                eventParams.put("type", "候诊患者");
                break;
            case 1:
                eventParams.put("type", "预约患者");
                break;
        }
        MobclickAgent.onEvent(this, "D010301", eventParams);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Forwards the drag, settling and idle states so the indicator knows when a scroll ends.
        mIndicator.onPageScrollStateChanged(state);
    }
}
