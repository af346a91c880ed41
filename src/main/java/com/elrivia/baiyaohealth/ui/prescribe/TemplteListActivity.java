/*
 * Shows the doctor's prescription templates as one tab per medicine type and lets the doctor start
 * a new template of any of those types. initTabs reads two stored values and fills three parallel
 * lists (pages, tab titles, picker labels). setupViews builds the pager adapter and the
 * MagicIndicator tab bar from those lists, so initTabs must run first. Tapping a title moves the
 * pager, and the pager's scroll callbacks are passed back to the indicator so the two stay in
 * step. The right-hand "新建" text opens a bottom picker over the same labels, and the chosen label
 * opens TemplteDetailActivity with its type code.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.base.TabPagerAdapter;
import com.elrivia.baiyaohealth.fragment.TempletListFragment;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.widget.LazyViewPager;
import com.elrivia.baiyaohealth.widget.ScaleTransitionPagerTitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TemplteListActivity extends BaseTitleBarActivity implements LazyViewPager.OnPageChangeListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    LazyViewPager mViewPager;

    /**
     * fragments, titles and pickerOptions are filled together by initTabs, so index n in each list
     * refers to the same medicine type.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Rebuilt on every tap of "新建"; the finish and cancel buttons of the custom layout read this
     * field, so it must be assigned before the dialog is shown.
     */
    private OptionsPickerView optionsPicker;
    private List<String> pickerOptions = new ArrayList<>();

    /**
     * Opens this screen without any extras; the tabs come entirely from stored values.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TemplteListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.history_taker_layout;
    }

    @Override
    protected void setupViews() {

        // Must come before the adapter and indicator are created, because both read the lists
        // filled here; with no recognised type they stay empty and no page or tab is created.
        initTabs();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        setupIndicator();
    }

    private void initTabs() {
        String qualificationType = (String) SpUtil.get(context, "qualificationType", "");
        String auditType = (String) SpUtil.get(context, "auditType", "");
        // auditType is a comma-separated list of type codes, e.g. "1,3" gives ["1","3"]; "" splits
        // to [""], which matches no case, unknown codes are skipped, and a repeated code adds a
        // repeated tab.
        String[] types = auditType.split(",");
        // When qualificationType is "2", code "3" is moved to the front: auditType "1,2,3" then
        // gives tabs 草药, 西药, 中成药 instead of 西药, 中成药, 草药.
        boolean isZhongYi = "2".equals(qualificationType);
        for (String type : types) {
            switch (type) {
                case "1":
                    fragments.add(TempletListFragment.newInstance("1"));
                    pickerOptions.add("西药");
                    titles.add("西药");
                    break;
                case "2":
                    fragments.add(TempletListFragment.newInstance("2"));
                    pickerOptions.add("中成药");
                    titles.add("中成药");
                    break;
                case "3":
                    if (isZhongYi) {
                        // Inserting at index 0 in all three lists keeps them aligned with one
                        // another.
                        fragments.add(0, TempletListFragment.newInstance("3"));
                        pickerOptions.add(0, "草药");
                        titles.add(0, "草药");
                    } else {
                        fragments.add(TempletListFragment.newInstance("3"));
                        pickerOptions.add("草药");
                        titles.add("草药");
                    }
                    break;
            }
        }
    }

    private void setupIndicator() {

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode off lets the titles keep their own width and scroll instead of being
        // stretched to fill the bar.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // position is final so each title's click handler jumps the pager to its own page.
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setNormalColor(Color.parseColor("#9096A6"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#272727"));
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a 10dp line width draws a fixed-width underline, converted to
                // pixels for the current screen density.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(5);
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 10));
                linePagerIndicator.setColors(Color.parseColor("#272727"));
                return linePagerIndicator;
            }
        };

        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Without this listener the indicator would not follow swipes; the three callbacks at the
        // end of the class forward each event.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initView() {
        setTitleOnly("处方模版");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An analytics event is logged when the screen opens and another when "新建" is tapped.
        MobclickAgent.onEvent(this, "D010601");
        setDividerVisible(true);
        setRightText("新建");
    }

    @Override
    public void onRightTextViewClick(View v) {
        super.onRightTextViewClick(v);
        MobclickAgent.onEvent(this, "D010602");
        // The picker offers exactly the types that have tabs, in the same order.
        showOptionsPicker(pickerOptions);
    }

    private void showOptionsPicker(final List<String> options) {
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // Maps the chosen label back to a type code; any label other than "草药" or "西药"
                // opens type 2. Example: options ["草药","西药"] and index 1 give "西药", so
                // startByType(context, 1).
                String item = options.get(i);
                if ("草药".equals(item)) {
                    TemplteDetailActivity.startByType(context, 3);
                } else if ("西药".equals(item)) {
                    TemplteDetailActivity.startByType(context, 1);
                } else {
                    TemplteDetailActivity.startByType(context, 2);
                }
            }
        };

        CustomListener layoutResListener = new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the wheel's current index to the select listener
                        // above, then the dialog closes; cancel only closes it.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
            }
        };

        optionsPicker = new OptionsPickerBuilder(this, listener)
                .setLayoutRes(R.layout.pickerview_custom_options, layoutResListener)
                .isDialog(true)
                .setContentTextSize(18)
                .build();

        // In dialog mode the container is stretched to full width and anchored to the bottom, and
        // the window width is set to the display width so the sheet spans the screen.
        Dialog mDialog = optionsPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                //宽度与屏幕一致
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.width = defaultDisplay.getWidth();
                dialogWindow.setAttributes(attributes);
            }
        }

        // Options are set after build, and show comes last so the wheel is filled when it appears.
        optionsPicker.setPicker(options);

        optionsPicker.show();
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

        magicIndicator.onPageScrolled(position, v, i1);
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
