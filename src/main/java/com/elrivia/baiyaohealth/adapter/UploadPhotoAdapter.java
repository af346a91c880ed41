/*
 * Displays a list of photo path strings in up_load_photo_item rows through BaseListAdapter and
 * reports taps to an OnPhotoActionListener. Each bind loads the image from a local file when the
 * path exists on disk and otherwise hands the string to ImageLoader unchanged. It also shows or
 * hides the dark delete icon according to showDeleteButton. Finally it attaches click handlers
 * that pass the path and the bound position to the listener.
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
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.io.File;
import java.util.List;

public class UploadPhotoAdapter extends BaseListAdapter<String> {

    /**
     * Read on every bind; true by default, so the dark delete icon is visible.
     */
    private boolean showDeleteButton = true;

    public interface OnPhotoActionListener {
        void onDeleteClick(String photo,int position);
        void onPhotoClick(String photo,int position);
    }

    /**
     * May be null; each click handler checks it before calling.
     */
    OnPhotoActionListener listener;

    public UploadPhotoAdapter(List<String> items, Context context, OnPhotoActionListener listener) {
        super(items, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.up_load_photo_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo) ImageView ivPhoto;
        @BindView(R.id.iv_delete) View ivDelete;
        @BindView(R.id.iv_delete_black)
        ImageView deleteBlack;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final String path, final int position) {

            if(showDeleteButton){
                deleteBlack.setVisibility(View.VISIBLE);
            }else{
                deleteBlack.setVisibility(View.GONE);
            }

            // A path that names an existing file is loaded through the File overload; any other
            // string goes to the String overload as it is.
            File file = new File(path);
            if(file.exists()){
                ImageLoader.getInstance().displayImage(file,ivPhoto);
            }else{
                ImageLoader.getInstance().displayImage(path,ivPhoto);
            }
            // The handlers capture path and position at bind time, so the listener receives the
            // values from the most recent bind of this row.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(path,position);
                    }
                }
            });
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhotoClick(path,position);
                    }
                }
            });
        }

    }

}
