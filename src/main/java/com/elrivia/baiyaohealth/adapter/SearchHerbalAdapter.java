/*
 * Lists herbal medicine search results, one search_herbal_medicine_item row per MedicineBean, and
 * reports row taps to an OnMedicineClickListener. It supplies BaseListAdapter with the layout id,
 * a factory for ViewHolderContent, and a bind step that passes each item and its position to the
 * holder. The holder shows the medicine's name and forwards clicks on its container.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.MedicineBean;

import java.util.List;

public class SearchHerbalAdapter extends BaseListAdapter<MedicineBean> {

    /**
     * May be null; clicks are then ignored.
     */
    OnMedicineClickListener listener;


    public SearchHerbalAdapter(List list, Context context, OnMedicineClickListener listener) {
        super(list, context);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolderContent(itemView);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, MedicineBean item, int position) {
        if (holder instanceof ViewHolderContent) {
            ((ViewHolderContent) holder).bind(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_herbal_medicine_item;
    }


    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_name)
        TextView tvMedicalName;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;

        ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final MedicineBean MedicineBean, final int position) {
            String MedicineName = MedicineBean.getName();
            tvMedicalName.setText(MedicineName);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the one captured at bind time, so it stays current
                    // only until the list changes and the row is rebound.
                    if (listener != null) {
                        listener.onItemClick(MedicineBean, position);
                    }
                }
            });

        }

    }


    /**
     * Called with the tapped bean and its bound position; this interface declares only this one
     * callback.
     */
    public interface OnMedicineClickListener {
        void onItemClick(MedicineBean medicine, int position);
    }
}
