/*
 * Shows one prescription template in a RecyclerView: a header row with the template name, the
 * medicines, and a footer with text and dosage fields and a total. Normal mode gives each medicine
 * its own row between header and footer. Herbal mode always has three rows, and the middle row
 * shows the whole list, either as a two-column grid while editing or as tags otherwise. The
 * editable and editMode flags are ORed everywhere to decide whether fields take input. Typed
 * values are read back from the last header and footer holders created, and row taps go to
 * OnMedicineActionListener.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.widget.flowlayout.FlowLayout;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagAdapter;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and
 * dispatches on its class with instanceof.
 */
public class TempletDetailAdapter extends RecyclerView.Adapter {
    public final int TYPE_HEAD = 0;
    public final int TYPE_CONTENT = 1;
    public final int TYPE_FOOT = 2;

    /**
     * This may stay null, because every callback site checks it before calling.
     */
    private OnMedicineActionListener listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be non-null, because getItemCount, the footer and the herbal rows all read its size.
     * setMedicines replaces the reference with the caller's list, and the herbal grid and tag
     * adapters receive this same reference.
     */
    private List<MedicineBean> medicines;

    /**
     * These are two separate editing flags, and every check in this class treats the adapter as
     * editing when either one is true.
     */
    private boolean editable = false;//是不是编辑态
    private boolean editMode = false;
    /**
     * Changing this alters getItemCount and getItemViewType, and nothing here notifies the
     * RecyclerView, so rows change only after the caller refreshes.
     */
    private boolean herbalMode = false;//是否是中药模式

    private String templetName;
    private String doctorTell;
    private String totalDosage;
    private String perDosage;
    private String perTimes;
    private String usageDays;

    /**
     * Starts with an empty list, so before setMedicines normal mode has two rows, the header and
     * the footer.
     */
    public TempletDetailAdapter(Context context) {
        medicines = new ArrayList<>();
        this.context = context;
    }

    /**
     * The setters below only store values and none of them notifies the adapter, so visible rows
     * update only after the caller triggers a rebind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMedicines(List<MedicineBean> medicines) {
        this.medicines = medicines;
    }

    public void setDoctorTell(String doctorTell) {
        this.doctorTell = doctorTell;
    }

    public void setTotalDosage(String totalDosage) {
        this.totalDosage = totalDosage;
    }

    public void setPerDosage(String perDosage) {
        this.perDosage = perDosage;
    }

    public void setPerTimes(String perTimes) {
        this.perTimes = perTimes;
    }

    public void setTempletName(String templetName) {
        this.templetName = templetName;
    }

    public void setUsageDays(String usageDays) {
        this.usageDays = usageDays;
    }

    public boolean isHerbalMode() {
        return herbalMode;
    }

    public void setHerbalMode(boolean herbalMode) {
        this.herbalMode = herbalMode;
    }

    public void setListener(OnMedicineActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.templet_detail_head, parent, false);
            // Remembers the newest header holder, and below the newest footer holder, so the
            // getters can read their fields; a later creation replaces the stored one.
            headHolder = new ViewHolderHead(view);
            return headHolder;
        } else if (viewType == TYPE_FOOT) {
            View view = inflater.inflate(R.layout.templet_herbal_foot_layout, parent, false);
            footHolder = new ViewHolderFoot(view);
            return footHolder;
        } else {
            if (isHerbalMode()) {
                if (editMode || editable) {//编辑模式以网格展示药材
                    View view = inflater.inflate(R.layout.templet_herbal_medicine_content, parent, false);
                    return new HerbalViewHolder(view);
                } else {//非编辑模式展示标签
                    View view = inflater.inflate(R.layout.electronic_detail_herbal_content_list, parent, false);
                    return new HerbalViewHolderContent(view);
                }
            }
            // Normal mode reaches this line, with one medicine layout for both edit states, and
            // bindMedicine adapts that layout.
            View view = inflater.inflate(R.layout.templet_medicine_content, parent, false);
            return new ViewHolderContent(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // bindData first sets editability and visibility. Each stored string is then copied in
        // only when it is non-empty and differs from the field's text, so a rebind neither
        // rewrites a field already holding that value nor wipes typed input when nothing was
        // stored.
        if (holder instanceof ViewHolderFoot) {
            ViewHolderFoot foot = ((ViewHolderFoot) holder);
            foot.bindData();

            if (!TextUtils.isEmpty(doctorTell) && !doctorTell.equals(foot.etDoctorTell.getText().toString())) {
                foot.etDoctorTell.setText(doctorTell);
            }
            if (!TextUtils.isEmpty(totalDosage) && !totalDosage.equals(foot.etTotalDosage.getText().toString())) {
                foot.etTotalDosage.setText(totalDosage);
            }
            if (!TextUtils.isEmpty(perDosage) && !perDosage.equals(foot.etPerDosage.getText().toString())) {
                foot.etPerDosage.setText(perDosage);
            }
            if (!TextUtils.isEmpty(perTimes) && !perTimes.equals(foot.etPerTimes.getText().toString())) {
                foot.etPerTimes.setText(perTimes);
            }
            if (!TextUtils.isEmpty(usageDays) && !usageDays.equals(foot.etUsageDays.getText().toString())) {
                foot.etUsageDays.setText(usageDays);
            }
        } else if (holder instanceof ViewHolderContent) {
            // Position 0 is the header, so the medicine index is position minus one. For example,
            // with three medicines, positions 1 to 3 read items 0 to 2 and position 4 is the
            // footer. With an empty list no content rows exist, and the size check skips binding.
            int i = position - 1;
            if (medicines.size() > 0) {
                ((ViewHolderContent) holder).bindMedicine(medicines.get(i), position);
            }
        } else if (holder instanceof ViewHolderHead) {
            // The header follows the same non-empty, changed-only rule as the footer, and
            // afterwards bindData decides whether the name can take focus.
            if (!TextUtils.isEmpty(templetName) && !templetName.equals(((ViewHolderHead) holder).etTempletName.getText().toString())) {
                ((ViewHolderHead) holder).etTempletName.setText(templetName);
            }
            ((ViewHolderHead) holder).bindData();
        } else if (holder instanceof HerbalViewHolder) {

            ((HerbalViewHolder) holder).bindAdapter();

        } else if (holder instanceof HerbalViewHolderContent) {

            if (medicines.size() > 0) {
                ((HerbalViewHolderContent) holder).bindTags();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Herbal mode has exactly three rows (header, one combined content row, footer) even with
        // an empty list; normal mode has one row per medicine plus two.
        if (isHerbalMode()) {
            return 3;
        } else {
            return medicines.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getItemCount: in herbal mode position 2 is the footer, and in
        // normal mode the footer is at medicines.size() + 1, for example position 3 for two
        // medicines.
        if (isHerbalMode()) {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == 2) {
                return TYPE_FOOT;
            } else {
                return TYPE_CONTENT;
            }
        } else {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == medicines.size() + 1) {
                return TYPE_FOOT;
            } else {
                return TYPE_CONTENT;
            }
        }
    }

    /**
     * Returns the footer field's live text, not the value given to setTotalDosage, and returns an
     * empty string before any footer holder exists.
     */
    public String getTotalDosage() {
        if (footHolder == null) return "";
        return footHolder.etTotalDosage.getText().toString();
    }

    public String getPerDosage() {
        if (footHolder == null) return "";
        return footHolder.etPerDosage.getText().toString();
    }

    public String getPerTimes() {
        if (footHolder == null) return "";
        return footHolder.etPerTimes.getText().toString();
    }

    public String getUsageDays() {
        if (footHolder == null) return "";
        return footHolder.etUsageDays.getText().toString();
    }

    /**
     * Reads the header's edit field rather than templetName, so it reflects what was typed, and it
     * returns an empty string before the header row is created.
     */
    public String getTempletName() {
        if (headHolder == null) return "";
        return headHolder.etTempletName.getText().toString();
    }

    /**
     * These are null until onCreateViewHolder makes the first header or footer, and the getters
     * treat that as empty input.
     */
    private ViewHolderFoot footHolder;
    private ViewHolderHead headHolder;

    public class ViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.et_templet_name)
        EditText etTempletName;

        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Switches focus on or off instead of disabling the field, so the name stays readable
         * while input is blocked.
         */
        public void bindData() {
            if (editable || editMode) {
                etTempletName.setFocusableInTouchMode(true);
                etTempletName.setFocusable(true);
            } else {
                etTempletName.setFocusableInTouchMode(false);
                etTempletName.setFocusable(false);
            }
        }
    }


    /**
     * One normal-mode medicine row, holding the name, specification, enterprise, quantity, four
     * usage labels and action buttons whose taps go to the listener.
     */
    public class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_medical_name)
        TextView tvMedicalName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_delete_medicine)
        TextView tvDeleteMedicine;
        @BindView(R.id.tv_medical_num)
        TextView tvMedicalNum;
        @BindView(R.id.tv_add_medicine)
        TextView tvAddMedicine;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_medicine)
        RelativeLayout llMedicine;
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.tv_edit_medicine)
        TextView tvEditMedicine;
        @BindView(R.id.flowlayout)
        FlowLayout flowlayout;
        @BindView(R.id.tv_usage1)
        TextView tvUsage1;
        @BindView(R.id.tv_usage2)
        TextView tvUsage2;
        @BindView(R.id.tv_usage3)
        TextView tvUsage3;
        @BindView(R.id.tv_usage4)
        TextView tvUsage4;
        @BindView(R.id.tv_suggest)
        TextView tvSuggest;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.tv_medical_num2)
        TextView tvMedicalNum2;

        ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * postion is the adapter position, not the list index, and is passed unchanged to every
         * listener callback. llMedicine and viewHead are hidden on each bind, whatever the mode.
         */
        public void bindMedicine(MedicineBean medicineBean, int postion) {

            llMedicine.setVisibility(View.GONE);

            viewHead.setVisibility(View.GONE);

            String medicineName = medicineBean.getGeneralName();
            String address = medicineBean.getEnterprise();
            String type = medicineBean.getSpecification();
            tvAddress.setText("生产企业：" + address);
            tvType.setText("规格：" + type);
            tvMedicalName.setText(medicineName);
            int number = medicineBean.getNumber();
            // The quantity appears twice, plain in the edit stepper and prefixed with x in the
            // read-only label; for example, 2 gives "2" and "x2".
            tvMedicalNum.setText(number + "");
            tvMedicalNum2.setText("x" + number);

            String method = medicineBean.getUsage();//用法
            String frequency = medicineBean.getMedicineFrequent();//频率
            String oneComsume = medicineBean.getSingleDose();//剂量
            String onePeriod = medicineBean.getTakeTime();
            String note = medicineBean.getNote();

            tvUsage1.setText(method);
            tvUsage2.setText(frequency);
            tvUsage3.setText(oneComsume);
            // An empty note leaves the days field blank rather than showing "null天".
            tvUsage4.setText(TextUtils.isEmpty(note) ? "" : note + "天");

            // The usage flow row depends only on the usage text, so it hides when that is empty
            // even if frequency or dose are set.
            if (TextUtils.isEmpty(method)) {
                flowlayout.setVisibility(View.GONE);
            } else {
                flowlayout.setVisibility(View.VISIBLE);
            }

            // Editing shows the quantity stepper and the edit button and hides the read-only
            // count, and viewing does the reverse.
            if (editable || editMode) {
                tvMedicalNum2.setVisibility(View.GONE);
                llNumber.setVisibility(View.VISIBLE);
                tvEditMedicine.setVisibility(View.VISIBLE);
            } else {
                tvMedicalNum2.setVisibility(View.VISIBLE);
                llNumber.setVisibility(View.GONE);
                tvEditMedicine.setVisibility(View.GONE);
            }
            // Listeners are attached again on every bind so the captured bean and position match
            // the item this recycled row now shows.
            setClickListeners(medicineBean, postion);
        }

        private void setClickListeners(final MedicineBean med, final int position) {
            // Returning true consumes the long press, so no click follows it.
            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onMedicineLongClick(med, position);
                    }
                    return true;
                }
            });

            // A tap on tvAddMedicine reports onMedicineClick rather than a separate add callback.
            tvAddMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMedicineClick(med, position);
                    }
                }
            });

            tvDeleteMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMedicineDelete(med, position);
                    }
                }
            });

            tvEditMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMedicineEdit(med, position);
                    }
                }
            });
        }

    }

    /**
     * Footer row; its add-prompt listener is attached once in the constructor because it carries
     * no per-item data.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_tell)
        LinearLayout llTell;
        @BindView(R.id.ll_medicine)
        LinearLayout llMedicine;
        @BindView(R.id.tv_total_num)
        TextView tvTotalNum;
        @BindView(R.id.et_doctor_tell)
        EditText etDoctorTell;
        @BindView(R.id.ll_add_top)
        LinearLayout llAddTop;

        @BindView(R.id.ll_herbal)
        LinearLayout llHerbal;
        @BindView(R.id.et_total_dosage)
        EditText etTotalDosage;
        @BindView(R.id.et_per_dosage)
        EditText etPerDosage;
        @BindView(R.id.et_per_times)
        EditText etPerTimes;
        @BindView(R.id.et_usage_days)
        EditText etUsageDays;

        ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            View.OnClickListener listen = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddFooterClick();
                    }
                }
            };
            llAddTop.setOnClickListener(listen);
        }

        /**
         * Sets which footer panels show and whether the four dosage fields take input, then writes
         * the total line. While editing, the medicine summary shows when the list has items and
         * the add prompt shows when it is empty. When viewing, the add prompt is hidden and herbal
         * mode locks the dosage fields.
         */
        public void bindData() {
            int totalNum = 0;
            if (editable || editMode) {
                setEditTextEditable(etTotalDosage, true);
                setEditTextEditable(etPerDosage, true);
                setEditTextEditable(etPerTimes, true);
                setEditTextEditable(etUsageDays, true);
                if (medicines.size() > 0) {
                    llMedicine.setVisibility(View.VISIBLE);
                    llAddTop.setVisibility(View.GONE);
                } else {
                    llMedicine.setVisibility(View.GONE);
                    llAddTop.setVisibility(View.VISIBLE);
                }

                if (isHerbalMode()) {
                    llHerbal.setVisibility(View.VISIBLE);
                } else {
                    llHerbal.setVisibility(View.GONE);
                }
            } else {
                llAddTop.setVisibility(View.GONE);
                if (isHerbalMode()) {
                    setEditTextEditable(etTotalDosage, false);
                    setEditTextEditable(etPerDosage, false);
                    setEditTextEditable(etPerTimes, false);
                    setEditTextEditable(etUsageDays, false);
                    llHerbal.setVisibility(View.VISIBLE);
                    llMedicine.setVisibility(View.GONE);
                } else {
                    llMedicine.setVisibility(View.VISIBLE);
                    llHerbal.setVisibility(View.GONE);
                }
            }

            // The quantity sum is shown only in normal mode, while herbal mode shows the number of
            // herbs instead; for example, quantities 2 and 3 give 5 normally and 2 in herbal mode.
            for (MedicineBean bean : medicines){
                totalNum += bean.getNumber();
            }
            if (isHerbalMode()) {
                tvTotalNum.setText("共" + medicines.size() + "种药材");
            } else {
                tvTotalNum.setText("共" + totalNum + "件药品");
            }
        }

        public void setEditTextEditable(EditText editText, boolean enable) {
            editText.setFocusableInTouchMode(enable);
            editText.setFocusable(enable);
        }
    }

    class HerbalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_medicine_type)
        TextView tvMedicineType;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        HerbalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The grid layout manager is set once per holder, and only the adapter is replaced on
            // each bind.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        /**
         * A new grid adapter is made on every bind and given this outer adapter and the current
         * list, so it reflects any setMedicines change.
         */
        public void bindAdapter() {
            HerbaltemAdapter adapter = new HerbaltemAdapter(TempletDetailAdapter.this, medicines, context);
            recyclerView.setAdapter(adapter);
        }
    }

    public class HerbalViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_flow_layout)
        HerbalTagFlowLayout mTagFlowLayout;
        private HerbalTagAdapter tagAdapter;

        HerbalViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Builds a fresh tag adapter on each bind and attaches it before setting the model and
         * data. The same count text is written as both the expanded and the folded hint, so four
         * herbs give one identical hint in both states.
         */
        public void bindTags() {
            tagAdapter = new HerbalTagAdapter();
            mTagFlowLayout.setTagAdapter(tagAdapter);
            mTagFlowLayout.setItemModel(HerbalTagFlowLayout.MODEL_NAME_DOSE);
            tagAdapter.setData(medicines);
            int total = medicines.size();
            mTagFlowLayout.setExpandHint("共" + total + "种药材");
            mTagFlowLayout.setFoldHint("共" + total + "种药材");
        }
    }

    /**
     * Positions passed here are adapter positions, so the first medicine is reported as 1.
     * onAddFooterClick comes from the footer's add prompt, which bindData shows only while editing
     * an empty list.
     */
    public interface OnMedicineActionListener {
        void onMedicineClick(MedicineBean medicine, int position);

        void onMedicineLongClick(MedicineBean medicine, int position);

        void onMedicineDelete(MedicineBean medicine, int position);

        void onMedicineEdit(MedicineBean medicine, int position);

        void onAddFooterClick();
    }

}
