/*
 * RongIM conversation extension plugin that shows an add-to-contacts entry with its own icon and
 * title. A tap opens a two-button confirm dialog. Confirming sends the conversation's target id
 * and its role code to the server. A reply with success code 1000 shows a toast and posts a
 * ResultHolder event on the default EventBus.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class AddFriendPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        //展示icon
        return ContextCompat.getDrawable(context, R.drawable.tianjiatongxunlu);
    }

    /**
     * Only the confirm callback is supplied, so nothing in this class runs when the dialog is
     * cancelled.
     */
    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        //自定义点击事件
        DialogHelper.getInstance().showTwoButtonDialog(currentFragment.getActivity(), "确定添加到通讯录吗？", "确定", "取消", new DialogHelper.ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {
                //添加好友
                addFriend(currentFragment.getActivity(), extension.getTargetId());
            }
        });
    }

    private void addFriend(final Context context, String targetId) {
        // The role code is the segment after the first '#' in the target id; for example "u42#2"
        // gives "2". The request is skipped when that segment is empty.
        String roleCode = targetId.split("#")[1];
        if (TextUtils.isEmpty(roleCode)) {
            return;
        }
        DoctorApi.addDoctorUser(targetId, roleCode, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // Any other success code ends silently, and onFinish does nothing either way.
                if (response.body().success == 1000) {
                    Toast.makeText(context, "成功添加好友", Toast.LENGTH_SHORT).show();
                    // Posting on the default EventBus lets subscribers elsewhere react without
                    // holding a reference to this plugin.
                    EventBus.getDefault().post(new ResultHolder<>(1118481));
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public String obtainTitle(Context context) {
        //展示文案
        return "添加通讯录";
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
