/*
 * Shows history prescription records as RecyclerView rows and opens the detail screen of a record
 * when its row is tapped. The base adapter calls createItemViewHolder to make a ViewHolder and
 * bindItemViewHolder to fill it with one TakerListBean. ViewHolder.bind turns the bean's status,
 * fee and medicine type codes into Chinese labels and formats the patient and date lines. A click
 * first logs an analytics event and then starts TakerDetailActivity with the record's guId.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.TakerListBean;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.umeng.analytics.MobclickAgent;

public class HistoryTakerListAdapter extends BaseRecyclerAdapter<TakerListBean> {

    public HistoryTakerListAdapter(Context context, int mItemLayoutId) {
        super(context, mItemLayoutId);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets item_history_taker_layout; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_history_taker_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, TakerListBean bean, int position) {
        // Holders of any other class coming from the base adapter are left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(bean,position);
        }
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
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class,
            // so it has to run before bind reads any of them.
            ButterKnife.bind(this, view);
        }

        /**
         * The three code-to-label helpers run first, then the text fields are set. Every view is
         * written again on each call because a holder is reused for different beans.
         */
        public void bind(final TakerListBean bean, int position) {
            //设置处方单状态
            setStatus(bean.getPrescriptionStatus());
            //设置收费标志
            setTakerPrice(bean.getMedicalOrderStatus());
            //设置处方单类型
            setPrescriptionType(bean.getMedicineType());

            String sex = bean.getMemberSex();
            // Only a sex code of exactly "0" shows 男; null, empty or any other code shows 女. For
            // example, code "0" with age 30 gives the name, three spaces, 男, three spaces, then
            // "30岁".
            if (!TextUtils.isEmpty(sex) && sex.equals("0")) {
                tvName.setText(bean.getMemberName() + "   男   " + bean.getMemberAge() + "岁");
            } else {
                tvName.setText(bean.getMemberName() + "   女   " + bean.getMemberAge() + "岁");
            }
            tvTakerNum.setText(bean.getPrescriptionNumber());
            // The date is read once: tvTime shows it unchanged, and tvDiagnosis gets a copy with
            // every "-" replaced by ".", so a value shaped like yyyy-MM-dd is shown as yyyy.MM.dd.
            String time = bean.getPrescriptionDate();
            tvTime.setText(bean.getPrescriptionDate());
            tvRoom.setText(bean.getDiagnosticIfo());
            // An empty or null date skips the replace entirely, so replace is never called on
            // null.
            if (!TextUtils.isEmpty(time)) {
                try {
                    String s = time.replace("-", ".");
                    tvDiagnosis.setText((s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A new listener is set on every bind so that it captures the bean currently shown
            // rather than one from an earlier use of the holder.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "D010402");
                    // The guId is turned into a String by concatenating it with an empty string
                    // before it is passed on.
                    TakerDetailActivity.startForCase(context, bean.getGuId() + "", false);
                }
            });
        }

        /**
         * Medicine type codes "1", "2" and "3" map to three prescription labels; any other
         * non-empty code clears the label.
         */
        private void setPrescriptionType(String type) {
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case "1"://西药处方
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

        /**
         * Review status codes "1" to "4" map to pending, passed, rejected and revoked labels; an
         * empty or unknown code clears the text.
         */
        private void setStatus(String status) {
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

        /**
         * 设置门诊费信息
         */
        private void setTakerPrice(String status) {
            // The fee label becomes visible only for "1" (paid) or "2" (unpaid); an empty value,
            // "0" or any other code hides it.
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
