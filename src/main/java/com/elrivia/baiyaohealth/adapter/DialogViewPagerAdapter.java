/*
 * Supplies a ViewPager with four fixed pages, each with an image, a title and a description text.
 * instantiateItem inflates a fresh page for the requested position, marks the matching dot, fills
 * the page from a switch on the position and adds it to the container. destroyItem removes the
 * page again. The close icon on each page reports to the CloseListener passed to the constructor.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;

public class DialogViewPagerAdapter extends PagerAdapter {

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_pager_item,container,false);
        ViewHolder holder = new ViewHolder(v);
        // Each page has its own copy of the dot row, and the dot at the page's index is selected
        // in it. For example, page 2 selects child 2, so no dot state is shared between pages.
        holder.llDiot.getChildAt(position).setSelected(true);
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(closeListener!=null){
                    closeListener.onClose();
                }
            }
        });

        switch (position){
            case 0:
                // Only the first page shows the close icon. Pages 1 to 3 use INVISIBLE, which
                // keeps the icon's space, so the layout is the same on every page.
                holder.ivClose.setVisibility(View.VISIBLE);
                holder.ivLogo.setImageResource(R.drawable.teach_camera);
                holder.tvTitle.setText("照片要求");
                holder.tvDesc.setText("不支持手写识别，请拍摄\n打印的病历");
                break;
            case 1:
                holder.ivClose.setVisibility(View.INVISIBLE);
                holder.ivLogo.setImageResource(R.drawable.teach_photo2);
                holder.tvTitle.setText("对焦要求");
                holder.tvDesc.setText("点击屏幕，可以手动对焦");
                break;
            case 2:
                holder.ivClose.setVisibility(View.INVISIBLE);
                holder.ivLogo.setImageResource(R.drawable.teach_photo3);
                holder.tvTitle.setText("光照条件");
                holder.tvDesc.setText("拍摄时注意光照的影响，尽量\n避免反光和黑影");
                break;
            case 3:
                holder.ivClose.setVisibility(View.INVISIBLE);
                holder.ivLogo.setImageResource(R.drawable.teach_photo4);
                holder.tvTitle.setText("拍摄角度");
                holder.tvDesc.setText("请把整个病历充满取景框，\n避免倾斜或缺失");
                break;
        }
        // PagerAdapter requires instantiateItem to add the page to the container. The view is also
        // returned as the key that isViewFromObject compares against.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Must stay in step with the four switch cases and with the number of dots in llDiot.
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    /**
     * Static because it needs nothing from the adapter. One is built per page and is not kept
     * after instantiateItem returns.
     */
    static class ViewHolder {
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_diot)
        LinearLayout llDiot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set only through the constructor and may be null, in which case the close icon does nothing.
     */
    CloseListener closeListener;

    public DialogViewPagerAdapter(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener{
        void onClose();
    }


}
