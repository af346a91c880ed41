// Obfuscated name of Glide 4.9.0's com.bumptech.glide.RequestBuilder (served):
// a(int) = placeholder(resId), a(ImageView) = into(view). Hands on to the real RequestBuilder.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class i {
    private RequestBuilder<Drawable> builder;

    i(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public i a(int placeholderResId) {
        builder = builder.placeholder(placeholderResId);
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }
}
