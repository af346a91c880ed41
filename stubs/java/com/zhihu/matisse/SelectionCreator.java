// Stand-in for Matisse 0.5.x (not served): the picker options. forResult starts Android's own
// ACTION_GET_CONTENT picker for the chosen MIME types, multiple when maxSelectable > 1. The system
// picker draws its own screen, so theme, countable, capture, original size and the image engine are
// accepted and have no effect.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        // 系统选择器自带界面，此项无处可用
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        // 系统选择器自带界面，此项无处可用
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Values below 1 are stored, unlike Matisse, which throws; a result carried in ClipData
        // then yields no Uris.
        Matisse.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        // 系统选择器自带界面，此项无处可用
        return this;
    }

    public SelectionCreator maxOriginalSize(int sizeMb) {
        // 系统选择器自带界面，此项无处可用
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        // 系统选择器自带界面，此项无处可用
        return this;
    }

    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int n = 0;
        for (MimeType t : mimeTypes) types[n++] = t.mimeType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(types.length == 1 ? types[0] : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Matisse.maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
