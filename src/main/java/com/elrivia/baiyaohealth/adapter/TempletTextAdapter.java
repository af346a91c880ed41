/*
 * Lists MedicineBean items in templet_text_item rows through the project's BaseListAdapter, which
 * asks getLayoutId for the layout, createViewHolder for a holder and bindViewHolder for each
 * position. Each row shows the medicine's general name and its quantity.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.MedicineBean;

import java.util.List;

public class TempletTextAdapter extends BaseListAdapter<MedicineBean> {

    public TempletTextAdapter(List<MedicineBean> items, Context context) {
        super(items, context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, MedicineBean item, int position) {
        // Holders of any other type are ignored.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(item, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MedicineBean bean, int position) {
            tvName.setText(bean.getGeneralName());
            // The quantity is shown with an x prefix, so a num of 3 becomes x3.
            tvNumber.setText("x" + bean.getNum());
        }
    }

    @Override
    public int getLayoutId() {
        // Supplied to BaseListAdapter as the row layout that createViewHolder's view is inflated
        // from.
        return R.layout.templet_text_item;
    }
}
