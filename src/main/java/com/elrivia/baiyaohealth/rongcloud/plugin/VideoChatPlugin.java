/*
 * Adds an extension panel button that starts a one-to-one video call with the other side of the
 * current conversation. onClick first checks storage, camera and microphone permissions. If all
 * are held, it builds one UserModel from cached profile data and the configured user signature and
 * hands a one-element list to TRTCVideoCallActivity. Otherwise it asks the extension to request
 * the permissions, with this plugin as the callback. onRequestPermissionResult only reports a
 * refusal; a grant does not start the call by itself.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.tim.TRTCVideoCallActivity;
import com.elrivia.baiyaohealth.tim.config.TUIKitConfigs;
import com.elrivia.baiyaohealth.tim.login.UserModel;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频聊天插件
 * 点击后，发起1V1视频通话
 */
public class VideoChatPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_trtc_video);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频聊天";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        final FragmentActivity activity = currentFragment.getActivity();
        // All four permissions are checked and requested together; lacking any one of them sends
        // the whole set through the permission request.
        final String permissions[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        //权限检查
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(),permissions)){
            //多人通话模型列表
            List<UserModel> userModelList = new ArrayList<>();
            //单独建模型
            UserModel userModel = new UserModel();
            // Profile data comes from the kit's user-info cache and may be absent. In that case
            // avatar and name stay unset, and only the id and signature are filled.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(extension.getTargetId());
            if (userInfo != null){
                // The portrait is checked separately, since a cached user can have a name but no
                // avatar URI.
                if (userInfo.getPortraitUri() != null) {
                    userModel.userAvatar = userInfo.getPortraitUri().toString();
                }
                userModel.userName = userInfo.getName();
            }
            // Set outside the null check, so the call targets the conversation's target id even
            // when no profile is cached.
            userModel.userId = extension.getTargetId();
            // The signature comes from the global general config, not from the callee's data.
            userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
            //单聊
            userModelList.add(userModel);
            assert activity != null;
            // The call screen is started with the application context rather than the activity
            // itself.
            TRTCVideoCallActivity.startCallSomeone(activity.getApplicationContext(), userModelList);
        }else {
            // 0xFF is the request code passed to the kit, and the outcome comes back to
            // onRequestPermissionResult below.
            extension.requestPermissionForPluginResult(permissions, 0xFF, this);
        }

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // Only a refusal is acted on, by showing the kit's alert with the permissions not granted.
        // True is returned either way.
        if (!PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        return true;
    }

}
