/*
 * Reuses the library ImagePlugin for picking and sending images, and only swaps in its own icon
 * and the title 照片 ("photo").
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.plugin.ImagePlugin;

public class PhotoPlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.zhaopian);
    }

    @Override
    public String obtainTitle(Context context) {
        return "照片";
    }
}
