/*
 * Full-screen image viewer backed by a ViewPager whose pages the inner adapter creates on demand.
 * initData reads the path list, mode and start position from the intent, and narrows the list in
 * single-image mode. It then attaches the adapter and a page listener that keeps the index label
 * in step with the visible page. The paths field is shared by the adapter and the label, so it
 * must be set before the adapter is attached.
 */
package com.elrivia.baiyaohealth.ui.other;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseActivity;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图（网络地址或本地路径）。mode 1 = 只看一张（paths 的第 0 张），mode 2 = 可左右滑动的图集，从 position 开始。
 * 点图片关闭。
 */
public class ViewBigImageActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    /**
     * Set once in initData; the adapter reads it for its page count and for each page's address.
     */
    private List<String> paths;

    public static void start(Context context, int mode, int position, ArrayList<String> paths) {
        Intent intent = new Intent(context, ViewBigImageActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("paths", paths);
        context.startActivity(intent);
    }

    /** 与 start 相同 */
    public static void launch(Context context, int mode, int position, ArrayList<String> paths) {
        start(context, mode, position, paths);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_big_image;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_images);
        tvIndex = findViewById(R.id.tv_index);
    }

    @Override
    public void initData() {
        List<String> all = getIntent().getStringArrayListExtra("paths");
        if (all == null) {
            // A missing extra becomes an empty list, which gives zero pages and a hidden index
            // label.
            all = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        // A missing mode counts as 1. Single mode keeps only the first path and ignores the
        // requested position.
        if (getIntent().getIntExtra("mode", 1) == 1) {
            // subList(0, 1) on an empty list would throw IndexOutOfBoundsException, hence the
            // empty check.
            paths = all.isEmpty() ? all : all.subList(0, 1);
            position = 0;
        } else {
            paths = all;
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        viewPager.setCurrentItem(position, false);
        // Reads the pager's actual item rather than position. The listener only hears about page
        // changes, so the starting page needs this direct call.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int index) {
        // The counter appears only when there is more than one image; on the third of five pages
        // it reads 3/5.
        tvIndex.setVisibility(paths.size() > 1 ? View.VISIBLE : View.GONE);
        tvIndex.setText((index + 1) + "/" + paths.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView itself, so an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any image closes the viewer.
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.getInstance().displayImage(paths.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages that leave the pager's kept range are removed here and rebuilt by
            // instantiateItem when revisited.
            container.removeView((View) object);
        }
    }
}
