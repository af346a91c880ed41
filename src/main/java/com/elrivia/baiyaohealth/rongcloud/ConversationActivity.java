/*
 * Chat screen for one RongIM private conversation, whose title and target id come from query
 * parameters of the launching intent's data URI. After showing a progress indicator, it asks the
 * server for the target's current status. Status "2" builds two pages with a tab bar: a case list
 * for the returned member id, then the conversation. Any other status, missing data or an error
 * builds only the conversation page and hides the tabs. The tab buttons and the pager keep each
 * other in step through onViewClick and onPageSelected, while selectTab draws the highlight.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.base.TabPagerAdapter;
import com.elrivia.baiyaohealth.fragment.MyConversationFragment;
import com.elrivia.baiyaohealth.fragment.UserCaseListFragment;
import com.elrivia.baiyaohealth.model.IMCurrentDoctorStatusBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.message.TextMessageColorProvider;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.widget.LazyViewPager;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云对话
 */
public class ConversationActivity extends BaseTitleBarActivity implements LazyViewPager.OnPageChangeListener {


    /**
     * Tab button for page 0, the case list, which is shown only in the two-page layout.
     */
    @BindView(R.id.btn_frag1)
    TextView btn_frag1;
    /**
     * Tab button for page 1, the conversation.
     */
    @BindView(R.id.btn_frag2)
    TextView btn_frag2;

    @BindView(R.id.viewPager)
    LazyViewPager mViewPager;

    @BindView(R.id.rl_root)
    LinearLayout rl_root;

    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;

    /**
     * Pages handed to the pager adapter in tab order; exactly one of the two setup methods fills
     * it per status reply.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private MyConversationFragment conversationFragment;
    /**
     * Stays null unless the status is "2", which is the condition setUserCaseKeyword relies on.
     */
    private UserCaseListFragment userCaseFragment;
    private String targetId;

    /**
     * Tab padding in pixels, set in initView from 4 dp vertical and 16 dp horizontal.
     */
    private int tabPaddingV;
    private int tabPaddingH;

    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.conversation_layout;
    }

    @Override
    protected void setupViews() {
        RongIM.registerMessageTemplate(new TextMessageColorProvider());
        // 没有写SD卡权限时申请
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested without waiting for the answer, and setup continues at
            // once.
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        }
        // Lets page swipes update the tab highlight through onPageSelected.
        mViewPager.setOnPageChangeListener(this);
    }

    @OnClick({R.id.btn_frag1, R.id.btn_frag2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_frag1:
                // selectTab runs before the pager moves; onPageSelected then applies the same
                // style again, with the same result.
                selectTab(0);
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_frag2:
                selectTab(1);
                mViewPager.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * The selected tab gets the highlight background and 4 dp vertical padding, and the other
     * loses its background and vertical padding. Horizontal padding stays 16 dp on both. Indexes
     * other than 0 and 1 change nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                btn_frag1.setBackgroundResource(R.drawable.shape_conversation_tab_select);
                btn_frag1.setPadding(tabPaddingH, tabPaddingV, tabPaddingH, tabPaddingV);

                btn_frag2.setPadding(tabPaddingH, 0, tabPaddingH, 0);
                btn_frag2.setBackground(null);
                break;
            case 1:
                btn_frag2.setBackgroundResource(R.drawable.shape_conversation_tab_select);
                btn_frag2.setPadding(tabPaddingH, tabPaddingV, tabPaddingH, tabPaddingV);

                btn_frag1.setPadding(tabPaddingH, 0, tabPaddingH, 0);
                btn_frag1.setBackground(null);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView() {
        try {
            int statusBarHeight = DensityUtil.getInstance().getStatusBarHeight(this);
            // A negative top margin equal to the status bar height pulls the root layout up under
            // the status bar. Any exception on the way, such as parameters of another type, is
            // caught and the layout is left as it was.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_root.getLayoutParams();
            params.setMargins(0, -statusBarHeight, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onEvent(this, "D0202");
        title = getIntent().getData().getQueryParameter("title");
        targetId = getIntent().getData().getQueryParameter("targetId");
        setTitleOnly(title);

        applyHeadStyle();

        // Computed before the status request is sent, so selectTab already has pixel values when
        // the reply shows the tabs.
        tabPaddingV = DensityUtil.dp2px(this, 4.0F);
        tabPaddingH = DensityUtil.dp2px(this, 16.0F);

        onAddFooterClick();
    }

    private void onAddFooterClick() {
        showProgress();
        // The reply decides the page layout, so the pager has no adapter until one of these
        // callbacks runs.
        DoctorApi.getCurrentDoctorStatus(targetId, new ApiCallback<MyResponse<IMCurrentDoctorStatusBean>>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {
                // A failed request still falls back to the plain conversation page.
                super.onError(response);
                dismissProgress();

                rl_tab.setVisibility(View.GONE);
                setupDefaultPage();
            }

            @Override
            public void onSuccess(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {

                IMCurrentDoctorStatusBean data = response.body().data;
                if (data != null) {
                    String memberId = data.getMemberId();//用来查询病例的memberId
                    String status = data.getStatus();
                    if(!TextUtils.isEmpty(status)){
                        // Only status "2" opens the two-page case-and-chat view; for example "1",
                        // "3" or an empty status all end in setupDefaultPage.
                        if (status.equals("2")) {
                            rl_tab.setVisibility(View.VISIBLE);
                            setupConsultPages(memberId);
                        }else{
                            rl_tab.setVisibility(View.GONE);
                            setupDefaultPage();
                        }
                    }else{
                        rl_tab.setVisibility(View.GONE);
                        setupDefaultPage();
                    }

                }else{
                    rl_tab.setVisibility(View.GONE);
                    setupDefaultPage();
                }


            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish() {
                // Hides the progress indicator after a success too; onError also hides it.
                dismissProgress();
            }


        });

    }

    /**
     * Page 0 is the case list for memberId and page 1 is the conversation; the pager opens on page
     * 1 so the chat shows first.
     */
    private void setupConsultPages(String memberId) {
        //对话中加载两个fragment1.病例简介列表，2，对话列表页
        userCaseFragment = UserCaseListFragment.newInstance(memberId, targetId);
        conversationFragment = MyConversationFragment.newInstance(targetId);

        fragments.add(userCaseFragment);
        fragments.add(conversationFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.setCurrentItem(1);
    }

    /**
     * Single-page fallback; userCaseFragment stays null on this path.
     */
    private void setupDefaultPage() {
        conversationFragment = MyConversationFragment.newInstance(targetId);
        fragments.add(conversationFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    /*
     * 根据memberId查询病例
     */
    public void setUserCaseKeyword(String keyword) {
        // Passes the keyword to the case list only when the two-page layout exists; otherwise the
        // call does nothing.
        if (userCaseFragment != null) {
            userCaseFragment.refreshCases(keyword);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight matching the page after a swipe or a programmatic move.
        selectTab(position);
    }
}
