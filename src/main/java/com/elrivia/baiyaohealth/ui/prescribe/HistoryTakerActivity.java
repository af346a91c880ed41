/*
 * Shows the doctor's issued prescriptions in five status tabs, each a HistoryTakerFragment built
 * with a status code, inside a LazyViewPager under a MagicIndicator tab bar. initView creates the
 * fragments, adapter and tab bar. When the screen was opened after a successful prescription,
 * initView also finishes every stacked activity except this one and the main screen. setupViews
 * then applies an optional starting tab from "currentPage" and records a push message id from
 * "push_guid". The activity acts as the pager's page-change listener, forwarding scroll events to
 * the indicator and logging an analytics event for tabs 0 to 3.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.base.TabPagerAdapter;
import com.elrivia.baiyaohealth.fragment.HistoryTakerFragment;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.widget.BoldPagerTitleView;
import com.elrivia.baiyaohealth.widget.LazyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 已开处方
 */
public class HistoryTakerActivity extends BaseTitleBarActivity implements LazyViewPager.OnPageChangeListener {

    /**
     * Tab labels in pager order; positions must match the status codes passed to the fragments in
     * initView.
     */
    private static final String[] TAB_TITLES = new String[]{"待审核", "通过", "不通过", "已撤销", "全部"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    public LazyViewPager mViewPager;
    /**
     * Holds the simple class name and is not read anywhere in this class.
     */
    private String tag = this.getClass().getSimpleName();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fixed-size list backed by TAB_TITLES, so its size always equals the number of fragments
     * added in initView.
     */
    private List<String> tabNames = Arrays.asList(TAB_TITLES);

    /**
     * 用于跳转到已开处方
     *
     * @param context                    context
     * @param isFromPrescriptionSuccess 是否从开方成功跳转过来
     */
    public static void start(Context context, boolean isFromPrescriptionSuccess) {
        Intent starter = new Intent();
        starter.setClass(context, HistoryTakerActivity.class);
        starter.putExtra("isFromPrescription", isFromPrescriptionSuccess);
        context.startActivity(starter);
    }

    @Override
    protected void setupViews() {
        // -1 means the extra was absent, so the pager keeps its default first tab. The pager must
        // already have its adapter from initView for setCurrentItem to take effect.
        int page = getIntent().getIntExtra("currentPage", -1);
        if (page != -1) {
            mViewPager.setCurrentItem(page);
        }
        String guid = getIntent().getStringExtra("push_guid");
        // The guid must be a decimal number; Long.parseLong throws for anything else.
        // insertOrReplace stores a PushMessageBean keyed by that id, replacing any existing row
        // with the same key.
        if (!TextUtils.isEmpty(guid)) {
            // 改变guid状态
            AppContext.getInstance().getDaoSession().getPushMessageBeanDao()
                    .insertOrReplace(new PushMessageBean(Long.valueOf(Long.parseLong(guid))));
        }
    }

    @Override
    protected void initView() {
        setTitleOnly("已开处方");

        // Status codes in the same order as TAB_TITLES; the last fragment gets an empty code for
        // the "全部" tab.
        fragments.add(HistoryTakerFragment.newInstance("dsh"));
        fragments.add(HistoryTakerFragment.newInstance("tg"));
        fragments.add(HistoryTakerFragment.newInstance("wtg"));
        fragments.add(HistoryTakerFragment.newInstance("ycx"));
        fragments.add(HistoryTakerFragment.newInstance(""));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        onAddFooterClick();

        Stack<Activity> activityStack = AppContext.getInstance().getActivityStack();
        boolean isFromPrescriptionSuccess = getIntent().getBooleanExtra("isFromPrescription", false);// 是否从开完药返回
        // Walks the app's activity stack and finishes every activity that is neither a
        // HistoryTakerActivity nor MainActivity, so Back from here leads to the main screen.
        if (isFromPrescriptionSuccess) {
            for (Activity activity : activityStack) {
                boolean isPrescriptionSuccessActivity = activity instanceof HistoryTakerActivity || activity instanceof MainActivity;
                if (!isPrescriptionSuccessActivity) {
                    activity.finish();// 关闭除本页和首页外的页面
                }
            }
        }
    }

    /**
     * Builds the tab bar and attaches this activity as the pager listener, which keeps the
     * indicator in step with swipes as well as taps.
     */
    private void onAddFooterClick() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode lays the five titles out across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames == null ? 0 : tabNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(tabNames.get(position));
                simplePagerTitleView.setNormalColor(Color.parseColor("#a6000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#d9000000"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(5);
                // The underline width is 10dp, converted to pixels for the current screen density
                // by DensityUtil.
                indicator.setLineWidth(DensityUtil.dip2px(context, 10));
                indicator.setColors(Color.parseColor("#3E7FFA"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this listener the pager would change pages but the indicator would not move.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
        switch (position) {
            case 0:
                MobclickAgent.onEvent(HistoryTakerActivity.this, "D010401", "dsh");
                break;
            case 1:
                MobclickAgent.onEvent(HistoryTakerActivity.this, "D010401", "tg");
                break;
            case 2:
                MobclickAgent.onEvent(HistoryTakerActivity.this, "D010401", "btg");
                break;
            case 3:
                MobclickAgent.onEvent(HistoryTakerActivity.this, "D010401", "qb");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_taker_layout;
    }
}
