/*
 * Adds a chat-extension panel button that logs an analytics event and opens the follow-up history
 * screen for the other side of the current conversation. The kit renders the button from
 * obtainDrawable and obtainTitle and calls onClick when it is tapped. No state is kept between
 * calls. When a permission result is routed here, the picture selector opens if the permissions
 * are held; otherwise the kit's failure alert is shown.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.followup.FollowUpHistoryDetailActivity;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class FollowUpHistoryPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String tag = getClass().getSimpleName();

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.chakansuifang);
    }

    @Override
    public String obtainTitle(Context context) {
        return "查看随访";
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        // The event is logged with the host activity as context, before navigation starts.
        MobclickAgent.onEvent(currentFragment.getActivity(),"D020208");
        // The conversation's target id is passed unchanged as the identifier the detail screen
        // receives.
        String targetId = extension.getTargetId();
        FollowUpHistoryDetailActivity.start(currentFragment.getActivity(), targetId);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // Permissions are re-checked instead of reading the grant array. On success the selector
        // starts with request code 23, and its result comes back to onActivityResult, which does
        // nothing.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        // Returns true in both branches, so the kit treats every result as consumed.
        return true;
    }
}
