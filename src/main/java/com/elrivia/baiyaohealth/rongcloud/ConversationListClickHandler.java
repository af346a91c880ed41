/*
 * RongIM conversation list listener that takes over a tap. It records an analytics event and asks
 * the server for the target's current status. It then swaps the chat extension modules to match
 * that status or the two users' roles, and opens the private chat itself. The tap is reported as
 * handled at once, so the chat opens only from onSuccess, after the modules have been chosen. The
 * other list events fall through to RongIM's defaults.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.IMCurrentDoctorStatusBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public class ConversationListClickHandler implements RongIM.ConversationListBehaviorListener {
    @Override
    public boolean onConversationClick(final Context context, View view, final UIConversation uiConversation) {
        MobclickAgent.onEvent(context, "D0201");

        final String targetId = uiConversation.getConversationTargetId();
        // Read at tap time; its last character is compared with the target id's last character to
        // pick the role-based module set.
        final String userId = AppContext.instance.getPreference("user.uid"); //唯一标识

        DoctorApi.getCurrentDoctorStatus(targetId, new ApiCallback<MyResponse<IMCurrentDoctorStatusBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {
                IMCurrentDoctorStatusBean data = response.body().data;
                // Becomes true only for status "3" together with a non-empty follow status.
                boolean isFollowing = false;

                if (data != null) {
                    String status = data.getStatus();
                    if ("3".equals(status) && !TextUtils.isEmpty(data.getFollowStatus())){
                        isFollowing = true;
                    }
                    // Follow-up branch: follow status "1", an empty status, or the case above all
                    // load the sixth module set. Example: status "3" with follow status "2" sets
                    // isFollowing, loads the sixth set and clears the stored follow id.
                    if ("1".equals(data.getFollowStatus()) || TextUtils.isEmpty(status) || isFollowing){
                        AppContext.getInstance().removeDefaultExtensionModules();
                        AppContext.getInstance().registerSixthExtensionModule();

                        // Follow status "1" stores its record id and "2" clears the stored id; any
                        // other value leaves the previous one in place.
                        if ("1".equals(data.getFollowStatus()) ){
                            SpUtil.put(AppContext.getInstance(), "currentFollowId", data.getFollowRecordId());//暂存当前随访ID
                        }else if ("2".equals(data.getFollowStatus())){
                            SpUtil.put(AppContext.getInstance(), "currentFollowId", "");//移除暂存随访ID
                        }

                    }else{
                        // Role check by last character. A user ending in "2" talking to a target
                        // ending in "1" gets the first set, and to a target ending in "3" the
                        // second set. Any other pair keeps the modules already registered.
                        if (userId.endsWith("2") && targetId.endsWith("1")) {
                            //医生对患者
                            AppContext.getInstance().removeDefaultExtensionModules();
                            AppContext.getInstance().registerFirstExtensionModule();
                        } else if (userId.endsWith("2") && targetId.endsWith("3")) {
                            //医生对药师
                            AppContext.getInstance().removeDefaultExtensionModules();
                            AppContext.getInstance().registerSecondExtensionModule();
                        }
                    }
                }else{
                    // With no data, the same role check alone decides the modules.
                    if (userId.endsWith("2") && targetId.endsWith("1")) {
                        //医生对患者
                        AppContext.getInstance().removeDefaultExtensionModules();
                        AppContext.getInstance().registerFirstExtensionModule();
                    } else if (userId.endsWith("2") && targetId.endsWith("3")) {
                        //医生对药师
                        AppContext.getInstance().removeDefaultExtensionModules();
                        AppContext.getInstance().registerSecondExtensionModule();
                    }
                }

                // The chat opens only when the listener's context is an Activity; otherwise the
                // modules are swapped but nothing is shown.
                if (context instanceof Activity) {
                    RongIM.getInstance().startPrivateChat(context, targetId, uiConversation.getUIConversationTitle());
                }
            }

            @Override
            public void onFinish() {

            }
        });

        // True stops RongIM from opening the conversation itself before the status reply arrives.
        return true;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }
}
