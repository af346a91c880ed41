/*
 * Lists medicine search results, one search_medicine_item row per MedicineBean, each with a name,
 * specification, manufacturer and an add icon. The adapter supplies BaseListAdapter with the
 * layout id, a ViewHolderContent factory and a bind step. The holder routes row clicks, long
 * presses and add-icon taps to one OnMedicineActionListener, and each callback gets the bean and
 * the position captured when the row was bound.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.MedicineBean;

import java.util.List;

public class SearchMedicineAdapter extends BaseListAdapter<MedicineBean> {

    /**
     * May be null; every tap and long press is then ignored, apart from the icon swap.
     */
    OnMedicineActionListener listener;


    public SearchMedicineAdapter(List list, Context context, OnMedicineActionListener listener) {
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
        return R.layout.search_medicine_item;
    }


    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_name)
        TextView tvMedicalName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_add_medicine)
        ImageView ivAddMedicine;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;
        @BindView(R.id.view_line)
        View viewLine;
        private Drawable defaultAddIcon;

        ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since ivAddMedicine is null before it; because it is
            // taken at construction, it holds the layout's icon rather than one set by a later
            // tap.
            defaultAddIcon = ivAddMedicine.getDrawable();
        }

        public void bind(final MedicineBean medicine, final int position) {
            // Only the row at position 0 hides viewLine, so the first result alone has no line.
            if (position == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            String MedicineName = medicine.getGeneralName();
            String address = medicine.getEnterprise();
            // Both labels carry Chinese prefixes for manufacturer and specification; a null field
            // shows as the text null through string concatenation.
            tvAddress.setText("生产企业：" + address);
            tvType.setText("规格：" + medicine.getSpecification());
            tvMedicalName.setText(MedicineName);
            ivAddMedicine.setImageDrawable(defaultAddIcon);
            ivAddMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon switches to the confirmed image before the listener runs, even when
                    // there is no listener. Bind restores the layout's icon, so a recycled row
                    // does not keep the confirmed icon.
                    ivAddMedicine.setImageResource(R.drawable.sure);
                    if (listener != null) {
                        listener.onAddClick(medicine, position);
                    }
                }
            });

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(medicine, position);
                    }
                }
            });
            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(medicine, position);
                    }
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it, even when there is no listener.
                    return true;
                }
            });

        }

    }


    /**
     * Receives row taps, long presses and add-icon taps, each with the bean and its bound
     * position.
     */
    public interface OnMedicineActionListener {
        void onItemClick(MedicineBean medicine, int position);

        void onItemLongClick(MedicineBean medicine, int position);

        void onAddClick(MedicineBean medicine, int position);
    }
}
