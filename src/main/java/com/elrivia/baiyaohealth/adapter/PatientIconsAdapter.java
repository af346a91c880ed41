/*
 * Displays patient icons from a list of image URL strings. Each row inflates patient_icons_item
 * through the activity. Binding passes the URL at that position to ImageLoader's
 * displayImageWithBorder for the holder's AsyncImageView.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.util.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class PatientIconsAdapter extends RecyclerView.Adapter {
    private Activity activity;

    private List<String> icons;

    public PatientIconsAdapter(Activity activity, List<String> icons) {
        this.activity = activity;
        this.icons = icons;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createIconHolder builds every holder this adapter returns.
        bindIconHolder((PatientIconsViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createIconHolder(parent, viewType);
    }

    @NonNull
    public PatientIconsViewHolder createIconHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row parent's layout params, while
        // RecyclerView attaches it.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.patient_icons_item, parent, false);
        return new PatientIconsViewHolder(inflate);
    }

    public void bindIconHolder(@NonNull PatientIconsViewHolder holder, int position) {
        holder.loadIcon(icons.get(position));
    }

    @Override
    public int getItemCount() {
        // A null icon list shows no rows.
        return icons == null ? 0 : icons.size();
    }

    class PatientIconsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.patient_icon)
        AsyncImageView imageView;

        public PatientIconsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadIcon(String url) {
            // ImageLoader is reached through its shared instance, and the URL is passed on
            // unchanged with no empty check here.
            ImageLoader.getInstance().displayImageWithBorder(url, imageView);
        }

    }
}
