/*
 * Lists prescription records. Each row shows review status, consultation-fee state, prescription
 * type, the patient's name, sex and age, the prescription number, date and diagnostic info, and
 * opens TakerDetailActivity when tapped. convert passes every item through bindTaker, which wraps
 * the row view in a fresh ViewHolder and calls bind. bind first sets the three status fields
 * through their code-to-text helpers, then fills the text fields. The layout comes from the caller
 * and must hold every bound id.
 */
package com.elrivia.baiyaohealth.adapter;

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

public class SortPrescribeListAdapter extends BaseQuickAdapter<TakerListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakerListBean bean) {
        bindTaker(baseViewHolder, bean);
    }

    public SortPrescribeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindTaker(BaseViewHolder baseViewHolder, final TakerListBean bean) {
        final View itemView = baseViewHolder.itemView;
        // A new ViewHolder per bind re-runs the view lookups every time.
        new ViewHolder(itemView).bind(bean, baseViewHolder.getAdapterPosition());
    }

    public class ViewHolder extends BaseViewHolder {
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

        public void bind(final TakerListBean bean, final int position) {
            setPrescriptionStatus(bean.getPrescriptionStatus());
            setPaymentStatus(bean.getMedicalOrderStatus());
            setPrescriptionType(bean.getMedicineType());
            String sex = bean.getMemberSex();
            // Only the code "0" shows 男 (male); any other value, including empty or null, shows 女
            // (female). Example: name A, sex "0" and age 30 give "A   男   30岁".
            if (!TextUtils.isEmpty(sex) && sex.equals("0") ) {
                tvName.setText(bean.getMemberName() + "   男   " + bean.getMemberAge() + "岁");
            } else {
                tvName.setText(bean.getMemberName() + "   女   " + bean.getMemberAge() + "岁");
            }

            tvTakerNum.setText(bean.getPrescriptionNumber());
            final String diagnosisDate = bean.getPrescriptionDate(); //诊断日期
            // The same date fills tvTime as is and tvDiagnosis with dashes turned into dots, so a
            // yyyy-MM-dd value shows as yyyy.MM.dd. An empty date leaves tvDiagnosis unchanged.
            tvTime.setText(bean.getPrescriptionDate());
            tvRoom.setText(bean.getDiagnosticIfo());
            if (!TextUtils.isEmpty(diagnosisDate)) {
                try {
                    String showDate = diagnosisDate.replace("-",".");
                    tvDiagnosis.setText(showDate);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record id is turned into a string by concatenation before it is passed
                    // on.
                    TakerDetailActivity.startForCase(mContext,""+bean.getGuId() ,false);
                }
            });
        }

        private void setPrescriptionType(String type) {
            // Empty or null leaves the current text. Codes 1, 2 and 3 mean western-medicine,
            // Chinese patent medicine and Chinese herbal prescriptions, and any other code clears
            // the text.
            if (TextUtils.isEmpty(type)) return;
            switch (type) {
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

        private void setPrescriptionStatus(String prescriptionStatus) {
            // Empty clears the label. Codes 1 to 4 read pending review, approved, rejected and
            // withdrawn, and other codes clear it too.
            if (TextUtils.isEmpty(prescriptionStatus)) {
                tvStatus.setText("");
                return;
            }
            switch (prescriptionStatus) {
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

        private void setPaymentStatus(String status) {
            // The fee label shows only for code 1 (fee paid) or 2 (fee unpaid); empty, 0 or any
            // other code hides it.
            if (TextUtils.isEmpty(status)) {
                tvTakerPrice.setVisibility(View.GONE);
                return;
            }
            switch (status) {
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
