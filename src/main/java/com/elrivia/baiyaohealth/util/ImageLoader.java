/*
 * Wraps Glide for three display styles: plain, circle-cropped, and circle-cropped with a white
 * ring. The two circle styles use RequestOptions built once as static constants and shared by
 * every call. The ring comes from a nested BitmapTransformation that reuses Glide's circle crop
 * and then strokes a ring just inside the circle's edge. Glide.with(imageView) ties each request
 * to the lifecycle of the page that holds the view.
 */
package com.elrivia.baiyaohealth.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片加载（Glide）：普通图、圆形头像、带白边的圆形头像。
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    private static final RequestOptions CIRCLE = RequestOptions.circleCropTransform();
    /**
     * The ring width is 2dp converted with the system display density once, when the class loads;
     * at density 3 the stroke is 6px.
     */
    private static final RequestOptions CIRCLE_BORDER = RequestOptions.bitmapTransform(
            new CircleBorderTransformation(2 * Resources.getSystem().getDisplayMetrics().density));

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** source：网络地址 String 或本地 File */
    public void displayImage(Object source, ImageView imageView) {
        // Any model Glide accepts is passed through, and a new load into the same view replaces
        // that view's previous request.
        Glide.with(imageView).load(source).into(imageView);
    }

    public void displayCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(CIRCLE).into(imageView);
    }

    public void displayImageWithBorder(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(CIRCLE_BORDER).into(imageView);
    }

    /** 圆形裁剪后再描一圈白边 */
    private static class CircleBorderTransformation extends BitmapTransformation {
        /**
         * Fixed identifier mixed into hashCode and the disk cache key, so cached results of this
         * transformation don't collide with those of other transformations.
         */
        private static final String ID = "com.elrivia.baiyaohealth.util.ImageLoader.CircleBorder";
        private final float borderWidth;

        CircleBorderTransformation(float borderWidth) {
            this.borderWidth = borderWidth;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // circleCrop returns a bitmap of outWidth by outHeight with transparent corners, and
            // the ring is drawn straight onto it.
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(borderWidth);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // Subtracting half the stroke keeps the whole ring inside the bitmap. For a 96px
            // bitmap and a 6px stroke the radius is 48 and the circle is drawn at 45, so the
            // stroke spans 42 to 48.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2, paint);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            // equals, hashCode and updateDiskCacheKey all depend on borderWidth, and Glide uses
            // them to match memory and disk cache entries. If the drawing changes while ID stays
            // the same, previously cached images are still served.
            return o instanceof CircleBorderTransformation && ((CircleBorderTransformation) o).borderWidth == borderWidth;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + Float.floatToIntBits(borderWidth);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + borderWidth).getBytes(Charset.forName("UTF-8")));
        }
    }
}
