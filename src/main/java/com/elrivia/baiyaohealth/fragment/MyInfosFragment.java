/*
 * Shows the doctor's personal menu. Each handled row click logs a MobclickAgent event and opens
 * its screen, while onResume and onPause bracket the page for page-level analytics. The
 * signature-management row first reads the eSign flag from SpUtil. Without it, a dialog offers to
 * open the signature service and, on confirm, starts ResetSignaturePwdActivity; with it,
 * SignManagerActivity opens directly. The "type" argument stored by newInstance is not read in
 * this class.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.ui.mine.DataStatisticsActivity;
import com.elrivia.baiyaohealth.ui.mine.DoctorDetailActivity;
import com.elrivia.baiyaohealth.ui.mine.ZuoZhenInfoActivity;
import com.elrivia.baiyaohealth.ui.setting.ResetSignaturePwdActivity;
import com.elrivia.baiyaohealth.ui.setting.UserSettingActivity;
import com.elrivia.baiyaohealth.ui.signature.SignManagerActivity;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.umeng.analytics.MobclickAgent;

public class MyInfosFragment extends BaseFragment {


    public static MyInfosFragment newInstance(String type) {
        MyInfosFragment fragment = new MyInfosFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_infos_layout;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause must stay paired so that each visible span is
        // counted once.
        MobclickAgent.onPageStart("MyInfosFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyInfosFragment");
    }

    @Override
    public void initData() {

    }

    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_infos)
    LinearLayout llInfos;
    @BindView(R.id.ll_illness)
    LinearLayout llIllness;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    /**
     * Called through the debounced listeners set up in MyInfosFragment_ViewBinding; view.getId()
     * selects the event code and target screen.
     */
    @OnClick({R.id.ll_account, R.id.ll_infos, R.id.ll_illness,  R.id.ll_shujutongji, R.id.ll_qianmingguanli, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_infos:
                MobclickAgent.onEvent(getActivity(), "D0401");
                DoctorDetailActivity.start(getActivity());
                break;
            case R.id.ll_shujutongji:
                MobclickAgent.onEvent(getActivity(), "D0403");
                DataStatisticsActivity.start(getActivity());
                break;
            case R.id.ll_setting:
                MobclickAgent.onEvent(getActivity(), "D0405");
                UserSettingActivity.start(getActivity());
                break;
            case R.id.ll_illness:
                MobclickAgent.onEvent(getActivity(), "D0402");
                ZuoZhenInfoActivity.start(getActivity());
                break;
            case R.id.ll_qianmingguanli:
                MobclickAgent.onEvent(getActivity(), "D0404");
                // The casts need SpUtil.get to return the type of the default value: Boolean for
                // eSign (default false) and String for doctorName (default empty).
                boolean eSign = (boolean) SpUtil.get(activity, "eSign", false);
                String doctorName = (String) SpUtil.get(activity, "doctorName", "");
                if (!eSign) {
                    // doctorName is passed to the dialog. Confirming starts
                    // ResetSignaturePwdActivity with true, and cancelling opens nothing.
                    DialogHelper.getInstance().showOpenSignDialog(activity, doctorName, new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onButtonConfirmClick() {
                            ResetSignaturePwdActivity.start(activity, true);
                        }
                    });
                } else {
                    SignManagerActivity.start(getActivity());
                }
                break;
        }
    }


}
