/*
 * Lists recalled prescriptions, turning each TakerListBean into one row of
 * item_history_taker_layout. Each row shows the prescription number, date, patient line,
 * diagnostic text, type, review status and fee status. convert builds a fresh ViewHolder around
 * the library holder's item view on every call, which repeats the view lookup and then runs bind.
 * bind fills the texts through three switch helpers and wires the row click to an analytics event
 * followed by opening the prescription detail screen.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.TakerListBean;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能:回收药方
 *
 */

public class RecallPrescibeAdapter extends BaseQuickAdapter<TakerListBean, BaseViewHolder> {

    public RecallPrescibeAdapter() {
        // Every row is inflated from this layout, so it must contain all ten ids the holder binds,
        // or the first convert throws.
        super(R.layout.item_history_taker_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakerListBean bean) {
        // The holder is created anew for each convert call, so nothing carries over between binds
        // except what the views themselves still show.
        ViewHolder vh = new ViewHolder(holder.itemView);
        vh.bind(bean, holder.getAdapterPosition());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_taker_num)
        TextView tvTakerNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_diagnosis)
        TextView tvDiagnosis;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.tv_prescription_type)
        TextView tvPrescriptionType;
        @BindView(R.id.tv_taker_price)
        TextView tvTakerPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(TakerListBean bean, int position) {
            setStatus(bean.getPrescriptionStatus());
            setPriceStatus(bean.getMedicalOrderStatus());
            String memberSex = bean.getMemberSex();
            // Only the exact string 0 gives the male label; null, empty or any other value gives
            // the female label. For name A, sex 0 and age 30, the text reads A   男   30岁.
            if (!TextUtils.isEmpty(memberSex) && memberSex.equals("0")) {
                tvName.setText(bean.getMemberName() + "   男   " + bean.getMemberAge() + "岁");
            } else {
                tvName.setText(bean.getMemberName() + "   女   " + bean.getMemberAge() + "岁");
            }
            setPrescriptionType(bean.getMedicineType());
            tvTakerNum.setText(bean.getPrescriptionNumber());
            String createdTime = bean.getPrescriptionDate();
            // tvTime shows the raw date, while tvDiagnosis shows the same date with every hyphen
            // replaced by a dot, so 1-2-3 appears there as 1.2.3. When the date is empty,
            // tvDiagnosis is not set in this call.
            tvTime.setText(bean.getPrescriptionDate());
            tvRoom.setText(bean.getDiagnosticInfo());
            if (!TextUtils.isEmpty(createdTime)) {
                try {
                    String date = createdTime.replace("-", ".");
                    tvDiagnosis.setText(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent before the detail activity starts; both use the
                    // outer adapter's mContext.
                    MobclickAgent.onEvent(mContext, "D010402");
                    TakerDetailActivity.startForCase(mContext, bean.getPrescriptionId(), false);
                }
            });
        }

        private void setPrescriptionType(String medicineType) {
            // An empty type returns without touching the view, so the view keeps whatever text it
            // already had, while an unknown non-empty code clears it.
            if (TextUtils.isEmpty(medicineType)) {
                return;
            }
            switch (medicineType) {
                // Codes 1, 2 and 3 map to the western medicine, Chinese patent medicine and
                // Chinese herbal prescription labels.
                case "1":
                    tvPrescriptionType.setText("西药处方");
                    break;
                case "2":
                    tvPrescriptionType.setText("中成药处方");
                    break;
                case "3":
                    tvPrescriptionType.setText("中药处方");
                    break;
                default:
                    tvPrescriptionType.setText("");
                    break;
            }
        }

        private void setStatus(String status) {
            // Status codes 1 to 4 map to pending review, approved, rejected and revoked; empty or
            // other codes blank the label.
            if (TextUtils.isEmpty(status)) {
                tvStatus.setText("");
                return;
            }
            switch (status) {
                case "1":
                    tvStatus.setText("待审核");
                    break;
                case "2":
                    tvStatus.setText("通过");
                    break;
                case "3":
                    tvStatus.setText("不通过");
                    break;
                case "4":
                    tvStatus.setText("已撤销");
                    break;
                default:
                    tvStatus.setText("");
                    break;

            }
        }

        private void setPriceStatus(String price) {
            // Only codes 1 and 2 show the fee label, as paid and unpaid. Codes 0, empty and other
            // codes hide it, and only 0 also clears its text.
            if (TextUtils.isEmpty(price)) {
                tvTakerPrice.setVisibility(View.GONE);
                return;
            }
            switch (price) {
                case "0":
                    tvTakerPrice.setText("");
                    tvTakerPrice.setVisibility(View.GONE);
                    break;
                case "1":
                    tvTakerPrice.setText("已缴纳诊疗费");
                    tvTakerPrice.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvTakerPrice.setText("未缴纳诊疗费");
                    tvTakerPrice.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvTakerPrice.setVisibility(View.GONE);
                    break;

            }
        }
    }
}
