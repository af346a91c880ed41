/*
 * Pages through a list of ImageBean images, with one inflated view per page that shows the picture
 * and an n/total counter. instantiateItem builds the page, adds it to the container and returns
 * the root view as the page key. isViewFromObject matches by identity and destroyItem removes that
 * same view, so both depend on the key being the view itself.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MedicineDetailPagerAdapter extends PagerAdapter {


    List<ImageBean> images = new ArrayList<>();

    public MedicineDetailPagerAdapter(List<ImageBean> images) {
        this.images = images;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Inflating with attachToRoot set to false means the explicit addView below is the only
        // attach, so each page is added once.
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.medicine_detail_pager_item, container, false);
        ViewHolder  viewHolder = new ViewHolder(root);
        ImageBean imageBean = images.get(position);
        // The counter is one-based: at position 0 of 5 images, it reads 1 next to /5.
        viewHolder.tvCurrentNum.setText((position+1)+"");
        viewHolder.tvTotal.setText("/"+images.size());
        ImageLoader.getInstance().displayImage(imageBean.getUrl(),viewHolder.ivImg);
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object received here is the root view that instantiateItem returned, which is why
        // the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_current_num)
        TextView tvCurrentNum;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
