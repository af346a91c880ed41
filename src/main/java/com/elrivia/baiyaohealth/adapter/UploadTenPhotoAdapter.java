/*
 * Shows a grid of up to ten photo paths followed by an add cell, built directly on
 * RecyclerView.Adapter with two view types. getItemCount and getItemViewType decide where the add
 * cell goes: type 1 is the add cell inflated from upload_photo_add, and type 2 is a photo cell
 * from up_load_grid_photo_item. onBindViewHolder fills each photo cell with the path at the same
 * position and wires the add cell, and all taps go to the OnPhotoActionListener given to the
 * constructor. The photos list is the caller's own list, so when the caller changes it the adapter
 * has to be notified.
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
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadTenPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's list, which is read directly on every count and bind.
     */
    private List<String> photos = new ArrayList<>();
    private Context context;
    private OnPhotoActionListener listener;


    public UploadTenPhotoAdapter(List<String> photos, Context context,
                                 OnPhotoActionListener listener) {
        this.photos = photos;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // Worked counts: 0 photos give 1 (just the add cell), 4 photos give 5 (the photos plus the
        // add cell), and 10 photos give 10, so the add cell is dropped once the grid is full.
        if (photos.size() == 0) {
            return 1;
        } else if (photos.size() == 10) {
            return 10;
        }
        return photos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int photoSize = photos.size();
        // With no photos, the only position, 0, is the add cell.
        if (photoSize == 0) {
            if (position == 0) {
                return 1;
            }
        }
        // With ten photos, every position below 10 is a photo cell.
        if (photoSize == 10) {
            if (position == 10) {
                return 1;
            }
            return 2;
        }
        // Otherwise the add cell sits right after the last photo: with 4 photos, positions 0 to 3
        // are photos and position 4 is the add cell.
        if (position == photoSize) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.upload_photo_add, parent, false);
                holder = new AddViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.up_load_grid_photo_item, parent, false);
                holder = new PhotoViewHolder(view);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.bind();
        } else if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            // Photo positions equal list indexes, because the add cell always comes after the
            // photos.
            photoViewHolder.bind(photos.get(position), position);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_delete)
        View ivDelete;
        @BindView(R.id.iv_delete_black)
        ImageView deleteBlack;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final String path, final int position) {

            File file = new File(path);
            if (file.exists()) {
                ImageLoader.getInstance().displayImage(file, ivPhoto);
            } else {
                ImageLoader.getInstance().displayImage(path, ivPhoto);
            }
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(path, position);
                    }
                }
            });
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhotoClick(path, position);
                    }
                }
            });
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView iv_add;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The add cell reports taps through onAddFooterClick, which
                        // UploadPhotoAdapter's listener interface does not have.
                        listener.onAddFooterClick();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the screen that hosts the grid; the positions passed are those from the most
     * recent bind of the tapped cell.
     */
    public interface OnPhotoActionListener {
        void onDeleteClick(String photo, int position);

        void onPhotoClick(String photo, int position);

        void onAddFooterClick();
    }
}
