/*
 * Shows one prescription as a fixed three-row list: a header with patient and prescription data, a
 * middle row with the medicines, and a footer with usage, totals and signatures. The caller
 * supplies the prescription type, the medicine list and the detail bean through the setters. The
 * non-static holders read those adapter fields when rows are bound, so each bind shows whatever
 * was set last. The middle row is either a nested medicine list or a herbal tag flow, depending on
 * whether the prescription type is "3". A click on the footer reaches an OnShowMoreListener only
 * when there are more than two medicines.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.elrivia.baiyaohealth.util.Arith;
import com.elrivia.baiyaohealth.util.DateUtil;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagAdapter;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TakerDetail2Adapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the herbal
     * code only has to differ from the other three.
     */
    public final int TYPE_HEAD = 1;
    public final int TYPE_CONTENT = 2;
    public final int TYPE_FOOT = 3;
    public final int TYPE_HERBAL = -2;

    private Context context;
    /**
     * Read as a code: "3" selects the herbal middle row and a header label, "2" another header
     * label, and any other value, null included, the default label.
     */
    private String prescribeType;

    /**
     * Must stay non-null, since onBindViewHolder and the footer call size() on it.
     */
    private List<MedicineBean> medicines = new ArrayList<>();

    private TakerDetailBean takerDetail;
    private LayoutInflater inflater;
    private ViewHolderFoot footHolder;
    private ViewHolderContent contentHolder;

    /**
     * The setters only store the value; a row shows it the next time it is bound, so after
     * changing data already on screen the caller has to notify the adapter.
     */
    public void setPrescribeType(String prescribeType) {
        this.prescribeType = prescribeType;
    }

    public void setMedicines(List<MedicineBean> medicines) {
        this.medicines = medicines;
    }

    public void setTakerDetail(TakerDetailBean takerDetail) {
        this.takerDetail = takerDetail;
    }

    public TakerDetail2Adapter(Context context) {
        super();
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        inflater = LayoutInflater.from(parent.getContext());
        // 注：这里只是添加，并不是绑定数据
        if (viewType == TYPE_HEAD) {
            View inflate = inflater.inflate(R.layout.taker_detail_head2, parent, false);
            return new ViewHolderHead(inflate);
        }
        if (viewType == TYPE_FOOT) {
            View inflate = inflater.inflate(R.layout.taker_detail_foot2, parent, false);
            // Only the most recently created footer holder is kept here, and likewise the last
            // medicine-list holder below.
            footHolder = new ViewHolderFoot(inflate);
            return footHolder;
        }
        if (viewType == TYPE_HERBAL) {
            View view = inflater.inflate(R.layout.electronic_detail_herbal_content_list, parent, false);
            return new HerbalViewHolderContent(view);
        }
        View inflate = inflater.inflate(R.layout.prescribe_detail_content_list, parent, false);
        contentHolder = new ViewHolderContent(inflate);
        return contentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the position. Each branch skips binding while
        // its data is missing, leaving the row as inflated until it is bound again.
        if (holder instanceof ViewHolderHead) {
            if (takerDetail != null) {
                ((ViewHolderHead) holder).bindData(takerDetail);
            }
        } else if (holder instanceof ViewHolderContent) {
            if (medicines.size() > 0) {
                ((ViewHolderContent) holder).bindMedicines(medicines);
            }
        } else if (holder instanceof ViewHolderFoot) {
            if (takerDetail != null) {
                ((ViewHolderFoot) holder).bindData(takerDetail, medicines);
            }
        } else if (holder instanceof HerbalViewHolderContent) {
            if (medicines.size() > 0) {
                ((HerbalViewHolderContent) holder).bindTags();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With three items the mapping is fixed: 0 is the header, 2 the footer, 1 the middle row.
        // For example, prescribeType "3" gives position 1 the herbal type, while "1" or null gives
        // the medicine-list type.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == 2) {
            return TYPE_FOOT;
        } else {
            if (!TextUtils.isEmpty(prescribeType) && prescribeType.equals("3")) {
                return TYPE_HERBAL;
            } else {
                return TYPE_CONTENT;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, even before any data is set; rows whose data is missing are simply
        // left unbound.
        return 3;
    }


    /**
     * Header row. Its type label comes from the adapter's prescribeType; every other field comes
     * from the bean passed in.
     */
    public class ViewHolderHead extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_doctor_diagnosis)
        LinearLayout llDoctorDiagnosis;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_year_old)
        TextView tvYearOld;
        @BindView(R.id.tv_docto_diagnosis)
        TextView tvDoctoDiagnosis;
        @BindView(R.id.tv_hostipal)
        TextView tvHostipal;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_prescribe_type)
        TextView tvPrescribeType;
        @BindView(R.id.ll_doctor_complain)
        LinearLayout ll_doctor_complain;
        @BindView(R.id.tv_doctor_complain)
        TextView tv_doctor_complain;
        @BindView(R.id.tv_prescribe)
        TextView tvPrescribe;

        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TakerDetailBean takerDetailBean) {
            // "3" and "2" each get their own label, and every other value, null and empty
            // included, gets the third.
            if (!TextUtils.isEmpty(prescribeType)) {
                if (prescribeType.equals("3")) {
                    tvPrescribeType.setText("中药处方");
                } else if (prescribeType.equals("2")) {
                    tvPrescribeType.setText("中成药处方");
                } else {
                    tvPrescribeType.setText("西药处方");
                }
            } else {
                tvPrescribeType.setText("西药处方");
            }
            String doctorComplained = takerDetailBean.getDoctorComplained();
            // An empty complaint leaves the text the view already shows unchanged.
            if (!TextUtils.isEmpty(doctorComplained)) {
                tv_doctor_complain.setText(doctorComplained);
            }
            // Only the exact string "0" selects the first sex label; null, "1" or any other value
            // gives the second.
            if ("0".equals(takerDetailBean.getMemberSex())) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            String prescriptionNumber = takerDetailBean.getPrescriptionNumber();
            tvPrescribe.setText(prescriptionNumber);
            tvName.setText(takerDetailBean.getMemberName());
            tvYearOld.setText(takerDetailBean.getMemberAge() + "岁");
            tvDoctoDiagnosis.setText(takerDetailBean.getDiagnosticInfo());
            tvDepartment.setText(takerDetailBean.getDepartmentName());
            tvHostipal.setText(takerDetailBean.getHospitalName());
            tvTime.setText(DateUtil.formatMillis(takerDetailBean.getPrescriptionDate()));
        }
    }

    /**
     * Footer row: shows either the herbal usage block or a show-more summary, plus the doctor and
     * pharmacist signature images.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dose_totalNumber)
        TextView tv_dose_totalNumber;
        @BindView(R.id.tv_dose_dayNumber)
        TextView tv_dose_dayNumber;
        @BindView(R.id.tv_dose_times)
        TextView tv_dose_times;
        @BindView(R.id.tv_dose_days)
        TextView tv_dose_days;
        @BindView(R.id.tv_days_after)
        View tv_days_after;
        @BindView(R.id.tv_days_before)
        View tv_days_before;
        @BindView(R.id.days_line)
        View days_line;
        @BindView(R.id.tv_sign_doctor)
        TextView tvSignDoctor;
        @BindView(R.id.iv_sign_doctor)
        ImageView ivSignDoctor;
        @BindView(R.id.tv_sign_pharm)
        TextView tvSignPharm;
        @BindView(R.id.iv_sign_pharm)
        ImageView ivSignPharm;
        @BindView(R.id.ll_pharm)
        LinearLayout llPharm;
        @BindView(R.id.tv_more_hint)
        TextView tvMoreHint;
        @BindView(R.id.iv_arrow_more)
        ImageView ivArrowMore;
        @BindView(R.id.rl_show_more)
        RelativeLayout rlShowMore;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;
        @BindView(R.id.rl_usage)
        RelativeLayout rl_usage;

        ViewHolderFoot(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TakerDetailBean takerDetailBean, List<MedicineBean> medicines) {
            // The branch depends on the bean's medicineType, which is set separately from the
            // adapter's prescribeType.
            String medicineType = takerDetailBean.getMedicineType();
            String medicationInstructions = takerDetailBean.getMedicationInstructions();
            // With an empty medicineType neither block's visibility is touched, so the layout
            // defaults stay.
            if (!TextUtils.isEmpty(medicineType)) {
                // The usage block is shown only for type "3" with non-empty instructions; type "3"
                // without instructions takes the show-more branch.
                if (medicineType.equals("3") && !TextUtils.isEmpty(medicationInstructions)) {
                    rl_usage.setVisibility(View.VISIBLE);
                    rlShowMore.setVisibility(View.GONE);
                    try {
                        // Instructions are expected as three comma-separated values. For example,
                        // "10,1,2" fills total 10, per-day 1 and times 2, while "10,1" has two
                        // parts, so none of the three views is updated.
                        String[] instructions = medicationInstructions.split(",");
                        if (instructions.length == 3) {
                            tv_dose_totalNumber.setText(instructions[0]);
                            tv_dose_dayNumber.setText(instructions[1]);
                            tv_dose_times.setText(instructions[2]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_dose_totalNumber.setText("0");
                        tv_dose_dayNumber.setText("0");
                        tv_dose_times.setText("0");
                    }
                    String daysUse = takerDetailBean.getDaysUse();
                    // The days value and its label, separator and value views are shown or hidden
                    // together.
                    if (!TextUtils.isEmpty(daysUse)) {
                        tv_days_before.setVisibility(View.VISIBLE);
                        tv_days_after.setVisibility(View.VISIBLE);
                        days_line.setVisibility(View.VISIBLE);
                        tv_dose_days.setVisibility(View.VISIBLE);
                        tv_dose_days.setText(daysUse);
                    } else {
                        tv_days_before.setVisibility(View.GONE);
                        tv_days_after.setVisibility(View.GONE);
                        days_line.setVisibility(View.GONE);
                        tv_dose_days.setVisibility(View.GONE);
                    }
                } else {
                    rl_usage.setVisibility(View.GONE);
                    rlShowMore.setVisibility(View.VISIBLE);
                    // The summary and click listener are set up again on every bind; the new
                    // listener replaces the previous one.
                    bindShowMore();
                }
            }
            String signatureDoctor = takerDetailBean.getSignatureDoctor();
            // Both signatures are loaded on every bind, whichever block is shown; the values go to
            // ImageLoader exactly as the bean returns them.
            ImageLoader.getInstance().displayImage(signatureDoctor, ivSignDoctor);
            String signaturePharm = takerDetailBean.getSignaturePharmacist();
            ImageLoader.getInstance().displayImage(signaturePharm, ivSignPharm);
        }

        /**
         * Reads the adapter's medicines field, not the list passed to bindData; onBindViewHolder
         * passes that same field, so both refer to one list.
         */
        private void bindShowMore() {
            rlShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is checked at click time, so a click does nothing with two or fewer
                    // medicines or while no listener is assigned.
                    if (listener != null && medicines.size() > 2) {
                        listener.onShowMore();
                    }
                }
            });
            // 查看更多
            if (medicines.size() > 2) {
                ivArrowMore.setVisibility(View.VISIBLE);
            } else {
                ivArrowMore.setVisibility(View.GONE);
            }

            // Counts units, not entries. For example, three medicines with num 2, 1 and 3 give sum
            // 6, which goes into the hint text.
            int sum = 0;
            double totalPrice = 0;

            for (int i = 0; i < medicines.size(); i++) {
                int num = medicines.get(i).getNum();
                sum = sum + num;
                double unitPrice = medicines.get(i).getPrice() * num;
                totalPrice = Arith.add2(totalPrice, unitPrice);
            }
            tvMoreHint.setText("共" + sum + "件药品");
        }
    }


    /**
     * Middle row for non-herbal prescriptions: a nested vertical RecyclerView of medicines.
     */
    class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.medicine_list)
        RecyclerView recyclerView;
        PrescribeMedicineItemAdapter adapter;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setSupportsChangeAnimations(true);
            itemAnimator.setAddDuration(500);
            itemAnimator.setRemoveDuration(500);
            itemAnimator.setChangeDuration(500);
            itemAnimator.setMoveDuration(500);
            recyclerView.setItemAnimator(itemAnimator);
        }

        public void bindMedicines(List<MedicineBean> medicines) {
            // A new inner adapter is built on every bind, so the nested list always shows the list
            // handed in.
            adapter = new PrescribeMedicineItemAdapter(medicines, context);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Middle row for herbal prescriptions: the adapter's medicines are shown as tags in a
     * HerbalTagFlowLayout using the MODEL_NAME_DOSE item mode.
     */
    public class HerbalViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_flow_layout)
        HerbalTagFlowLayout mTagFlowLayout;
        private HerbalTagAdapter tagAdapter;

        HerbalViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTags() {
            tagAdapter = new HerbalTagAdapter();
            mTagFlowLayout.setTagAdapter(tagAdapter);
            mTagFlowLayout.setItemModel(HerbalTagFlowLayout.MODEL_NAME_DOSE);
            tagAdapter.setMedicines(medicines);
            int size = medicines.size();
            Log.i("TakerDetailAdapter", "setData: " + size);
            // The expand and fold hints get the same text, built from the number of entries; for
            // example, 5 medicines put 5 into both hints.
            mTagFlowLayout.setExpandHint("共" + size + "种药材");
            mTagFlowLayout.setFoldHint("共" + size + "种药材");
        }
    }

    private boolean enabled = true;

    /**
     * Callback for the footer's show-more area; it runs only when there are more than two
     * medicines.
     */
    public interface OnShowMoreListener {
        void onShowMore();
    }

    /**
     * Package-private with no setter here, so code in the same package assigns it directly; while
     * it is null, footer clicks are ignored.
     */
    OnShowMoreListener listener;

}
