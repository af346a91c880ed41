/*
 * Shows ImageBean photos, loading each bean's net URL into a photo_show_item row and reporting
 * taps to an optional listener. Creating and binding go through createPhotoHolder and
 * bindPhotoHolder. bindPhoto loads the image and installs a click handler, which calls the
 * adapter's photoClickListener with the row's position and URL.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.util.List;

public class PhotoShowAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<ImageBean> images;

    public PhotoShowAdapter(Context context, List<ImageBean> imageBeans) {
        this.images = imageBeans;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPhotoHolder((PhotoViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    @NonNull
    public PhotoViewHolder createPhotoHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_show_item, parent, false);
        return new PhotoViewHolder(inflate);
    }


    public void bindPhotoHolder(@NonNull PhotoViewHolder holder, int position) {
        // Only getNetUrl is passed on; the holder never sees the bean itself.
        holder.bindPhoto(position, images.get(position).getNetUrl());
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photoImg)
        ImageView photoImg;


        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindPhoto(int position, String url) {
            ImageLoader.getInstance().displayImage(url, photoImg);
            // Each bind sets a fresh listener that replaces the one from the holder's last row, so
            // a tap reports the current position and URL.
            photoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at tap time, so a listener set after binding still
                    // receives taps; while it is null, taps do nothing.
                    if (photoClickListener != null) {
                        photoClickListener.onPhotoClick(position, url);
                    }
                }
            });
        }

    }

    /**
     * Package-private, and null until setPhotoClickListener is called.
     */
    PhotoClickListener photoClickListener;

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position, String url);
    }

}
