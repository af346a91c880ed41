/*
 * Displays a list of tips, each a map from title to description, as RecyclerView rows.
 * onCreateViewHolder inflates one row layout using the context from the constructor, and
 * getItemCount reports the list size. onBindViewHolder passes the map at a position to the holder,
 * which copies its entries into the two text views.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MedicineTipAdapter extends RecyclerView.Adapter {
    Context context;

    private List<Map<String, String>> tips = new ArrayList<>();


    public MedicineTipAdapter(List<Map<String, String>> tips, Context context) {
        this.tips = tips;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the constructor's context rather than the parent's, so that context must
        // be non-null before the first row is created.
        View root = LayoutInflater.from(context).inflate(R.layout.medicine_tip_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindTip(tips.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTip(Map<String, String> tip) {
            Set<Map.Entry<String, String>> entries = tip.entrySet();

            // Each entry overwrites both texts. A map with several entries therefore leaves only
            // the last one iterated on screen, and an empty map leaves whatever text the views
            // held before.
            for (Map.Entry<String, String> entry : entries) {
                tvTitle.setText(entry.getKey());
                tvDesc.setText(entry.getValue());
            }
        }
    }
}
