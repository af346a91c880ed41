package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;

public class BootPagerAdapter extends PagerAdapter {
    // 幻灯片展示切换的图片
    Integer[] bannerImages = new Integer[] {
            R.drawable.user_banner2, R.drawable.user_banner3,
            R.drawable.user_banner1 };

    OnNextClickListener listener;

    public BootPagerAdapter(OnNextClickListener listener) {
        super();
        this.listener = listener;
    }

    // 返回图片个数
    @Override
    public int getCount() {
        return bannerImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.boot_pager_item, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
        TextView tv = (TextView) view.findViewById(R.id.tv_next);
        iv.setImageResource(bannerImages[position]);
        if(position == bannerImages.length-1){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNextClick();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnNextClickListener {
        void onNextClick();
    }
}
