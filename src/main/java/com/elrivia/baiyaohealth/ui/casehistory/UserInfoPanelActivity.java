/*
 * Shows a menu of a patient's record sections and opens the matching screen for each. initView
 * reads the target id from the intent and the current member and user ids from stored preferences.
 * setupViews then fetches that member's details into userInfo, so initView has to run first.
 * Clicks stay blocked with a toast until the details have arrived.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserFamilyBean;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class UserInfoPanelActivity extends BaseTitleBarActivity {
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_base_sick_history)
    LinearLayout llBaseSickHistory;
    @BindView(R.id.ll_life_habit)
    LinearLayout llLifeHabit;

    @BindView(R.id.ll_sick_infos)
    LinearLayout llSickInfos;
    @BindView(R.id.ll_check_report)
    LinearLayout llCheckReport;
    @BindView(R.id.ll_blood_data)
    LinearLayout llBloodData;
    /**
     * Passed on to the case list screen together with currentMemberId.
     */
    private String targetId;
    private String currentMemberId;
    private String currentUserId;
    private UserFamilyBean userInfo;

    public static void start(Context context, String targetId) {
        Intent starter = new Intent();
        starter.setClass(context, UserInfoPanelActivity.class);
        starter.putExtra("targetId", targetId);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_info_panel_layout;
    }

    @Override
    protected void setupViews() {
        setTitleOnly("查看病历");
        //获取数据
        showProgressMessage("");
        DoctorApi.getFamilyMemberDetails(currentMemberId, currentUserId, new ApiCallback<MyResponse<UserFamilyBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<UserFamilyBean>> response) {
                // A null body data leaves userInfo null, which keeps every menu item blocked.
                userInfo = response.body().data;
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        targetId = getIntent().getStringExtra("targetId");
        // Both ids fall back to "0" when nothing is stored; the cast expects a String value.
        currentMemberId = (String) SpUtil.get(AppContext.getInstance(), "currentMemberId", "0");
        currentUserId = (String) SpUtil.get(AppContext.getInstance(), "currentUserId", "0");
    }


    @OnClick({R.id.ll_user_info, R.id.ll_base_sick_history, R.id.ll_life_habit,
            R.id.ll_sick_infos})
    public void onViewClicked(View view) {
        // This check also gates the case list entry, even though that entry does not use userInfo.
        if (userInfo == null) {
            showToast("正在获取用户信息...");
            return;
        }

        switch (view.getId()) {
            // Each of the first three entries records a Umeng analytics event and then opens its
            // screen with userInfo.
            case R.id.ll_user_info:
                //基本信息
                MobclickAgent.onEvent(this, "D020209");
                UserHealthInfoActivity.start(context, userInfo);
                break;
            case R.id.ll_base_sick_history:
                //基础疾病
                MobclickAgent.onEvent(this, "D020207");
                UserSickInfosActivity.start(context, userInfo);
                break;
            case R.id.ll_life_habit:
                //生活习惯
                MobclickAgent.onEvent(this, "D020206");
                UserLifeHabltAcitvity.start(context, userInfo);
                break;
            // The case list is opened by ids rather than with userInfo, and it records no
            // analytics event.
            case R.id.ll_sick_infos:
                //病历列表
                CaseListActivity.start(context,targetId, currentMemberId);
                break;
        }
    }

}
