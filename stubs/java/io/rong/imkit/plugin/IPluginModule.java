// Stand-in for RongCloud IMKit 2.x (not served): one button of the conversation's extension panel.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    /** 由 RongExtension.startActivityForPluginResult 发起的界面返回时调用 */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
