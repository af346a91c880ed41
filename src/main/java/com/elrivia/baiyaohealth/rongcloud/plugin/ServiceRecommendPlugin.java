/*
 * Adds an extension panel button that checks whether service recommendations are available and, if
 * they are, opens the recommendation list for the current member. onClick drops rapid taps, shows
 * a progress indicator when the host is a BaseTitleBarActivity, and requests the recommendation
 * list. onSuccess chooses between navigating and showing a toast, and onFinish hides the
 * indicator. titleBarActivity is shared between onClick and onFinish and is cleared when each
 * request finishes.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.RecommendBean;
import com.elrivia.baiyaohealth.ui.recommend.ServiceRecommendListActivity;
import com.elrivia.baiyaohealth.util.ClickFilter;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class ServiceRecommendPlugin implements IPluginModule {

    private String tag = getClass().getSimpleName();
    /**
     * Holds the host only for one request, so onFinish can dismiss the progress that onClick
     * showed.
     */
    private BaseTitleBarActivity titleBarActivity = null;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.fuwutuijian);
    }

    @Override
    public String obtainTitle(Context context) {
        return "服务推荐";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        //点击过快拦截
        if (ClickFilter.INSTANCE.isRapidClick()){
            // A filtered tap does nothing: no progress indicator and no request.
            return;
        }

        // Hosts of other types still get the request, just without a progress indicator.
        if (null != currentFragment.getActivity() && currentFragment.getActivity() instanceof BaseTitleBarActivity) {
            titleBarActivity = (BaseTitleBarActivity) currentFragment.getActivity();
        }

        if (titleBarActivity != null) {
            titleBarActivity.showProgress();
        }

        //获取推荐列表
        DoctorApi.getRecommendList(new ApiCallback<MyResponse<List<RecommendBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<RecommendBean>>> response) {
                List<RecommendBean> data = response.body().data;
                // A null or empty list, for example zero recommendations, shows the not-opened
                // toast instead of navigating. The list contents themselves are never passed on.
                if(data != null && data.size() > 0){
                    //正常情况下跳转服务推荐页面
                    String memberId = (String) SpUtil.get(AppContext.getInstance(), "currentMemberId", "");
                    FragmentActivity activity = currentFragment.getActivity();
                    ServiceRecommendListActivity.Companion.start(activity,memberId);
                }else {
                    ToastUtil.showCenterToast("当前服务推荐未开通");
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the progress that onClick showed, if the host supported it.
                if (null != titleBarActivity){
                    titleBarActivity.dismissProgress();
                }
                // Cleared so the next tap sets it again from its own fragment's activity.
                titleBarActivity = null;
            }
        });

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
