/*
 * Shows photo path strings as image cells, with BaseListAdapter supplying the layout and the item
 * list. bindViewHolder passes each string and its position to the holder. The holder loads the
 * image and sets a click handler that opens ViewBigImageActivity at that position over the full
 * list.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.ui.other.ViewBigImageActivity;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InquiryPhotoAdapter extends BaseListAdapter<String> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, String mItemData, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPhoto(mItemData,position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.inquiry_photo_item;
    }

    public InquiryPhotoAdapter(List<String> items, Context context) {
        super(items, context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPhoto(String path, final int position) {
           // A string that names an existing file is loaded as a File. Any other string, such as a
           // remote URL, goes to the loader as a plain path.
           File file  = new File(path);
           if (file.exists()){
               ImageLoader.getInstance().displayImage(file,ivPhoto);
           }else {
               ImageLoader.getInstance().displayImage(path,ivPhoto);
           }
           ivPhoto.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The click captures the position from this bind. It also passes a new
                   // ArrayList built from the items, so later adds or removes in the adapter's
                   // list do not change the list that was handed over.
                   ViewBigImageActivity.start(context,2,position,new ArrayList<String>(getItems()));
               }
           });
        }
    }
}
