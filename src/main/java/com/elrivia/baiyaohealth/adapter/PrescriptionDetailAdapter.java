/*
 * Drives a prescription editing list in a RecyclerView: a patient header at position 0, a
 * diagnosis row with a template button at 1, then either one row per medicine or a single herbal
 * grid, and a footer with totals, dosage inputs and the doctor's advice last. Callers push data
 * through the setters and read typed input back through getters that read the footer's EditTexts
 * directly, so those values exist only once the footer holder has been created. The header and
 * footer holders are kept in fields when created, user actions go out through one
 * OnMedicineActionListener, and herbalMode switches both the row count and the row types.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.FamilyMemberInfo;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.TakerDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailAdapter extends RecyclerView.Adapter {
    /**
     * View type ids: head 0, content 1, foot 2, diagnosis 3, herbal 4. getItemViewType returns
     * them and onCreateViewHolder maps them to layouts, with any unmatched value falling to a
     * medicine row.
     */
    public final int typeHead = 0;//头部
    /**
     * Shared by the medicine rows, the footer total and the herbal grid; setMedicines replaces the
     * reference rather than copying into it.
     */
    private List<MedicineBean> medicines = new ArrayList<>();
    private List<String> diagnosisList = new ArrayList<>();//诊断列表
    public final int typeContent = 1;//中间药品
    public final int typeDiagnosis = 3;//诊断头部
    public final int typeFoot = 2;//尾部
    public  final  int typeHerbal = 4;//草药列表
    private LayoutInflater inflater;
    private Context context;
    /**
     * Chooses the diagnosis row's template label; set by setTemplateSaved or the footer's
     * onTextChanged and read in bindDiagnosis.
     */
    private boolean templateSaved = false;
    private TakerDetailBean takerDetail;
    /**
     * Holders captured in onCreateViewHolder so the getters, clearInputs and setDoctorTell can
     * reach their views outside binding; null until that row is first created.
     */
    private ViewHolderHead headHolder;
    private ViewHolderFoot footHolder;
    private FamilyMemberInfo familyMember;
    /**
     * Values written into the footer's EditTexts on bind, only when non-empty and different from
     * the current text; the matching getters read the EditTexts, not these fields.
     */
    private String totalDosage, perDosage, perTimes, usageDays;
    private OnMedicineActionListener listener;
    /**
     * Header collapse state, flipped by tapping rlInquire; it lives on the adapter so it survives
     * rebinding of the header row.
     */
    private boolean descExpanded = true;
    private boolean herbalMode = false; // 草药模式

    /**
     * Stores the list by reference; deleting in the diagnosis row removes from this same list, so
     * the caller's list changes too. No refresh is triggered here.
     */
    public void setDiagnosisList(List<String> diagnosisList) {
        this.diagnosisList = diagnosisList;
    }

    public boolean isTemplateSaved() {
        return templateSaved;
    }

    public void setTemplateSaved(boolean templateSaved) {
        this.templateSaved = templateSaved;
    }

    /**
     * Replaces the reference without notifying; getItemCount and the position mapping change at
     * once, so the caller has to refresh the adapter to keep the shown rows in step.
     */
    public void setMedicines(List<MedicineBean> medicines) {
        this.medicines = medicines;
    }

    public void setTakerDetail(TakerDetailBean takerDetail) {
        this.takerDetail = takerDetail;
    }

    public void setFamilyMember(FamilyMemberInfo familyMember) {
        this.familyMember = familyMember;
    }

    /**
     * This and the other dosage setters only store the value; it reaches the footer on its next
     * bind.
     */
    public void setTotalDosage(String totalDosage) {
        this.totalDosage = totalDosage;
    }

    public void setPerDosage(String perDosage) {
        this.perDosage = perDosage;
    }

    public void setPerTimes(String perTimes) {
        this.perTimes = perTimes;
    }

    public FamilyMemberInfo getFamilyMember() {
        return familyMember;
    }

    public void setUsageDays(String usageDays) {
        this.usageDays = usageDays;
    }

    public TakerDetailBean getTakerDetail() {
        return takerDetail;
    }

    public void setListener(OnMedicineActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the live EditText; returns "" while the footer has not been created, even if
     * setDoctorTell has stored a pending value.
     */
    public String getDoctorTell() {
        if (footHolder == null) return "";
        return footHolder.etDoctorTell.getText().toString();
    }

    /**
     * Empties the four dosage EditTexts but leaves the stored fields, so a later footer bind with
     * non-empty fields writes them back.
     */
    public void clearInputs() {
        if (footHolder == null) return;
        footHolder.etTotalDosage.setText("");
        footHolder.etPerDosage.setText("");
        footHolder.etPerTimes.setText("");
        footHolder.etUsageDays.setText("");
    }

    /**
     * Like the other dosage getters, returns the EditText text as typed, or "" before the footer
     * exists; no number parsing happens here.
     */
    public String getUsageDays() {
        if (footHolder == null) return "";
        return footHolder.etUsageDays.getText().toString();
    }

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

    /**
     * Writes straight into the footer when it exists; otherwise keeps the text in
     * pendingDoctorTell for the footer's next bind to apply.
     */
    public void setDoctorTell(String doctorTell) {
        if (footHolder != null) {
            footHolder.etDoctorTell.setText(doctorTell);
        } else {
            this.pendingDoctorTell = doctorTell;
        }
    }

    /**
     * Values waiting for their holder; onBindViewHolder applies a non-empty one once and then sets
     * it to "", so later rebinds keep what the user typed.
     */
    private String pendingDoctorTell;
    private String pendingMainDesc;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and inflater are refreshed from the parent on every call and set before any
        // holder is built, because HerbalViewHolder's constructor reads the context field.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        if (viewType == typeHead) {
            View inflate = inflater.inflate(R.layout.prescribe_head_layout, parent, false);
            // Kept so getPrescriptionTypeView can reach the header's views outside binding.
            headHolder = new ViewHolderHead(inflate);
            return headHolder;
        } else if (viewType == typeDiagnosis) {
            View inflate = inflater.inflate(R.layout.common_rv_list, parent, false);
            return new ViewHolder(inflate);
        } else if (viewType == typeFoot) {
            View inflate = inflater.inflate(R.layout.prescribe_foot_layout, parent, false);
            // Kept so the getters, clearInputs and setDoctorTell can reach the footer's inputs.
            footHolder = new ViewHolderFoot(inflate);
            return footHolder;
        } else if (viewType == typeHerbal) {
            View herbalView = inflater.inflate(R.layout.prescribe_herbal_medicine_content, parent, false);
            return new HerbalViewHolder(herbalView);
        }else {
            View inflate = inflater.inflate(R.layout.prescribe_medicine_content, parent, false);
            return new ViewHolderContent(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type.
        if (holder instanceof ViewHolderHead) {
            // A family member takes precedence over the taker detail; with neither set the header
            // keeps its layout defaults.
            if (familyMember != null) {
                ((ViewHolderHead) holder).bindFamilyMember(familyMember);
            } else if (takerDetail != null) {
                ((ViewHolderHead) holder).bindTakerDetail(takerDetail);
            }
            // Applied once and then cleared, so rebinding the header does not overwrite later
            // typing.
            if (!TextUtils.isEmpty(pendingMainDesc)) {
                ((ViewHolderHead) holder).etDoctorMainDesc.setText(pendingMainDesc);
                pendingMainDesc = "";
            }
        } else if (holder instanceof ViewHolderContent) {
            // Rows 0 and 1 are header and diagnosis, so the medicine index is position minus 2:
            // with three medicines, positions 2, 3 and 4 show indexes 0, 1 and 2, and position 5
            // is the footer.
            position = position - 2;
            if (medicines.size() > 0) {
                ((ViewHolderContent) holder).bindMedicine(medicines.get(position), position);
            }
        }  else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindDiagnosis(diagnosisList);
        } else if (holder instanceof ViewHolderFoot) {
            // The herbal dosage block shows only in herbal mode.
            if(herbalMode){
                ((ViewHolderFoot) holder).llHerbal.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolderFoot) holder).llHerbal.setVisibility(View.GONE);
            }
            // With medicines, the summary and total are shown; with none, the add prompt takes
            // their place.
            if (medicines.size() > 0) {
                ((ViewHolderFoot) holder).llMedicine.setVisibility(View.VISIBLE);
                ((ViewHolderFoot) holder).llAddTop.setVisibility(View.GONE);
                ((ViewHolderFoot) holder).bindMedicines(medicines);
            } else {
                ((ViewHolderFoot) holder).llAddTop.setVisibility(View.VISIBLE);
                ((ViewHolderFoot) holder).llMedicine.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pendingDoctorTell)) {
                ((ViewHolderFoot) holder).etDoctorTell.setText(pendingDoctorTell);
                pendingDoctorTell = "";
            }
            // Each dosage value is written only when it is non-empty and differs from the field,
            // so a rebind does not rewrite a field already holding the same text, and an empty
            // stored value never clears what the user typed.
            if (!TextUtils.isEmpty(totalDosage)) {
                if (!totalDosage.equals(((ViewHolderFoot) holder).etTotalDosage.getText().toString())) {
                    ((ViewHolderFoot) holder).etTotalDosage.setText(totalDosage);
                }
            }
            if (!TextUtils.isEmpty(perDosage)) {
                if (!perDosage.equals(((ViewHolderFoot) holder).etPerDosage.getText().toString())) {
                    ((ViewHolderFoot) holder).etPerDosage.setText(perDosage);
                }
            }
            if (!TextUtils.isEmpty(perTimes)) {
                if (!perTimes.equals(((ViewHolderFoot) holder).etPerTimes.getText().toString())) {
                    ((ViewHolderFoot) holder).etPerTimes.setText(perTimes);
                }
            }
            if (!TextUtils.isEmpty(usageDays)) {
                if (!usageDays.equals(((ViewHolderFoot) holder).etUsageDays.getText().toString())) {
                    ((ViewHolderFoot) holder).etUsageDays.setText(usageDays);
                }
            }
        }else if(holder instanceof HerbalViewHolder){
            ((HerbalViewHolder)holder).bindHerbals();
        }
    }

    @Override
    public int getItemCount() {
        // Herbal mode always has four rows (header, diagnosis, one herbal grid, footer), whatever
        // the medicine count.
        if(herbalMode){
            return 4;
        }
        // Header, diagnosis and footer plus one row per medicine; with no medicines the count is
        // 3.
        return medicines.size() + 3;
    }

    /**
     * Normal mode puts the footer at medicines.size() + 2, the last index of getItemCount; with
     * two medicines, positions 2 and 3 are content and 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 3 are fixed; the else branch makes position 2 the herbal grid.
        if(herbalMode){
            //草药模式，固定位置，1头部，2诊断列表，3中间草药，4底部
            if (position == 0) {
                return typeHead;
            } else if (position == 1) {
                return typeDiagnosis;
            } else if (position == 3) {
                return typeFoot;
            } else {
                return typeHerbal;
            }

        }
        //1头部，2诊断列表，3中间药品，4底部
        if (position == 0) {
            return typeHead;
        } else if (position == 1) {
                return typeDiagnosis;
        } else if (position == medicines.size() + 2) {
            //最后一个位置
            return typeFoot;
        } else {
            //根据药品数量来定
            return typeContent;
        }
    }

    /**
     * Hands the caller the header's prescription type label, or null before the header row is
     * created.
     */
    public TextView getPrescriptionTypeView() {
        if (headHolder == null) return null;
        return headHolder.tvPrescriptionType;
    }

    public boolean isHerbalMode() {
        return herbalMode;
    }

    /**
     * Only flips the flag; row count and types change immediately, so the caller needs a full
     * refresh before the list lays out again.
     */
    public void setHerbalMode(boolean herbalMode) {
        this.herbalMode = herbalMode;
    }

    /**
     * A single row that shows all medicines as a two-column grid in herbal mode.
     */
    class HerbalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medicine_type)
        TextView tvMedicineType;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;


        HerbalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Uses the adapter's context field, which onCreateViewHolder set just before
            // constructing this holder.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        }

        /**
         * Builds a new HerbaltemAdapter on every bind over the shared medicines list and passes it
         * the outer adapter, so the grid reflects the current list after each rebind.
         */
        public void bindHerbals() {
            HerbaltemAdapter medicineItemAdapter = new HerbaltemAdapter(PrescriptionDetailAdapter.this, medicines, context);
            recyclerView.setAdapter(medicineItemAdapter);

        }
    }

    /**
     * Callbacks for the user actions in the list; every call site checks for a null listener
     * first, so with none set those actions are ignored.
     */
    public interface OnMedicineActionListener {
        void onAddMedicine(MedicineBean medicine, int position);

        void onDeleteMedicine(MedicineBean medicine, int position);

        void onEditMedicine(MedicineBean medicine, int position);

        void onTemplateClick();

        void onMedicineItemClick(MedicineBean medicine, int position);

        void onInputChanged();

        void onDiagnosisClick();

        void onDiagnosisChanged();

        void onPrescriptionTypeClick();

        void onLongClickMedicine(MedicineBean medicine, int position);

        void onAddFooterClick();
    }

    /**
     * One prescribed medicine row with its usage line, advice, and add, delete, edit, click and
     * long-click actions.
     */
    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_medical_name)
        TextView tvMedicalName;
        @BindView(R.id.tv_medical_num)
        TextView tvMedicalNum;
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
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_delete_medicine)
        TextView tvDeleteMedicine;
        @BindView(R.id.tv_edit_medicine)
        TextView tvEditMedicine;
        @BindView(R.id.tv_add_medicine)
        TextView tvAddMedicine;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindMedicine(MedicineBean medicine, int position) {
            String name = medicine.getGeneralName();
            String address = medicine.getEnterprise();
            String specification = medicine.getSpecification();//规格

            // A null value prints as "null" after the label, since string concatenation converts
            // it.
            tvAddress.setText("生产企业：" + address);
            tvType.setText("规格：" + specification);
            tvMedicalName.setText(name);
            // Concatenation turns the count into a String; passing the int itself to setText would
            // be taken as a string resource id.
            tvMedicalNum.setText(medicine.getNumber() + "");

            String usage = medicine.getUsage();

            String useNum = medicine.getMedicineFrequent();

            String days = medicine.getSingleDose();

            String duration = medicine.getNote();//天数

            // The four usage slots show usage, frequency, single dose and note, in that order.
            tvUsage1.setText(usage);
            tvUsage2.setText(useNum);
            tvUsage3.setText(days);
            // The note gets the 天 suffix only when present, so a missing note leaves the slot
            // blank instead of showing a bare suffix.
            if (!TextUtils.isEmpty(duration)) {
                tvUsage4.setText(duration + "天");
            } else {
                tvUsage4.setText("");
            }

            String suggest = medicine.getDoctorAdvice();

            // The advice line is hidden when empty so it takes no space in the row.
            if (TextUtils.isEmpty(suggest)) {
                tvSuggest.setText("");
                tvSuggest.setVisibility(View.GONE);
            } else {
                tvSuggest.setText(suggest);
                tvSuggest.setVisibility(View.VISIBLE);
            }

            bindActions(medicine, position);
        }

        /**
         * Listeners are replaced on every bind and capture this medicine and its list index, so
         * callbacks report the index into medicines rather than the adapter position, and that
         * index stays as bound until the row is rebound.
         */
        private void bindActions(MedicineBean medicine, int position) {
            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onLongClickMedicine(medicine, position);
                    }
                    // Returning true consumes the long press, so the item click does not also
                    // fire.
                    return true;
                }
            });
            tvAddMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddMedicine(medicine, position);
                    }
                }
            });
            tvDeleteMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteMedicine(medicine, position);
                    }
                }
            });
            tvEditMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEditMedicine(medicine, position);
                    }
                }
            });
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMedicineItemClick(medicine, position);
                    }
                }
            });
        }
    }

    /**
     * Footer with the total count, the add prompt shown when the list is empty, the doctor's
     * advice and the herbal dosage inputs.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.tv_total_num)
        TextView tvTotalNum;
        @BindView(R.id.ll_medicine)
        LinearLayout llMedicine;
        @BindView(R.id.ll_add_top)
        LinearLayout llAddTop;
        @BindView(R.id.et_doctor_tell)
        EditText etDoctorTell;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.ll_tell)
        LinearLayout llTell;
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

        ViewHolderFoot(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tapping the add prompt asks the listener to add a medicine.
            View.OnClickListener listener1 = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddFooterClick();
                    }
                }
            };
            // Reports every advice change through onInputChanged, including text set from
            // setDoctorTell or a pending value.
            etDoctorTell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (listener != null) {
                        listener.onInputChanged();
                    }
                }
            });
            llAddTop.setOnClickListener(listener1);
        }

        /**
         * Sums getNumber across medicines for the normal total, while herbal mode shows the number
         * of entries instead. Example: numbers 3 and 1 give 共4件药品 normally and 共2种药材 in herbal
         * mode.
         */
        public void bindMedicines(List<MedicineBean> medicines) {
            int totalNum = 0;
            for (MedicineBean medicine : medicines) {
                totalNum += medicine.getNumber();
            }
            if(isHerbalMode()){
                tvTotalNum.setText("共" + medicines.size() + "种药材");
            }else {
                tvTotalNum.setText("共" + totalNum + "件药品");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When this watcher fires it marks the template as saved and rebinds row 1, so the
            // diagnosis row switches its label to the save text.
            setTemplateSaved(true);
            notifyItemChanged(1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Patient header: identity, history and allergy, the diagnosis and prescription type entries,
     * a collapsible description and the doctor's main description input.
     */
    public class ViewHolderHead extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @BindView(R.id.ll_desc)
        LinearLayout llDesc;
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.tv_allergy)
        TextView tvAllergy;
        @BindView(R.id.ll_diagnosis)
        LinearLayout llDiagnosis;
        @BindView(R.id.ll_illness_describe)
        LinearLayout llIllnessDescribe;
        @BindView(R.id.tv_illness_describe)
        TextView tvIllnessDescribe;
        @BindView(R.id.ll_illness_photo)
        LinearLayout llIllnessPhoto;
        @BindView(R.id.ll_photo)
        LinearLayout llPhoto;
        @BindView(R.id.ll_prescription_type)
        LinearLayout llPrescriptionType;
        @BindView(R.id.tv_prescription_type)
        TextView tvPrescriptionType;
        @BindView(R.id.ll_infos)
        LinearLayout llInfos;
        @BindView(R.id.rl_inquire)
        RelativeLayout rlInquire;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_year_old)
        TextView tvYearOld;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.et_doctor_main_desc)
        EditText etDoctorMainDesc;

        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both clicks go to this holder's onClick, which tells them apart by view id.
            llDiagnosis.setOnClickListener(this);
            llPrescriptionType.setOnClickListener(this);
            // Any change to the main description, typed or set from pendingMainDesc, is reported
            // through onInputChanged.
            etDoctorMainDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (listener != null) {
                        listener.onInputChanged();
                    }
                }
            });
        }

        /**
         * Fills in identity from the taker detail and labels history and allergy, using 无 for
         * empty values.
         */
        public void bindTakerDetail(TakerDetailBean takerDetail) {
            llInfos.setVisibility(View.VISIBLE);
            String name = takerDetail.getRealName();
            String sex = takerDetail.getSex();

            tvName.setText(name);
            tvYearOld.setText(takerDetail.getAge() + "岁");
            // Only the string "0" maps to 男; any other value, null included, shows 女.
            if ("0".equals(sex)) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }


            // rlInquire and llDesc end up hidden in both branches; the branch decides only whether
            // the history and allergy labels are filled.
            if (!TextUtils.isEmpty(takerDetail.getPastHistory()) || !TextUtils.isEmpty(takerDetail.getDrugAllergy())){
                rlInquire.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                setLabeledText(tvHistory, "既往病史：", takerDetail.getPastHistory());
                setLabeledText(tvAllergy, "过敏病史：", takerDetail.getDrugAllergy());
            }else {
                llDesc.setVisibility(View.GONE);
                rlInquire.setVisibility(View.GONE);
            }

            // The collapsed state hides the description and turns the arrow 180 degrees; the
            // expanded state only resets the rotation and leaves llDesc as set above.
            if (!descExpanded) {
                llDesc.setVisibility(View.GONE);
                ivExpand.setRotation(180);
            } else {
                ivExpand.setRotation(0);
            }
            // Tapping flips the adapter-wide flag and rebinds row 0, which reapplies visibility
            // and rotation from it.
            rlInquire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    descExpanded = !descExpanded;
                    PrescriptionDetailAdapter.this.notifyItemChanged(0);
                }
            });
        }

        /**
         * Unlike bindTakerDetail, this shows or hides llDesc from descExpanded and hides the
         * illness description block; in herbal mode it labels the prescription type 草药 and
         * otherwise leaves the label unchanged.
         */
        public void bindFamilyMember(final FamilyMemberInfo info) {
            llInfos.setVisibility(View.VISIBLE);
            String name = info.getRealName();
            if (isHerbalMode()) {
                tvPrescriptionType.setText("草药");
            }


            tvName.setText(name + " ");
            tvYearOld.setText(info.getAge() + "岁");
            if ("0".equals(info.getSex())) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }

            llIllnessDescribe.setVisibility(View.GONE);

            if (!descExpanded) {
                llDesc.setVisibility(View.GONE);
                ivExpand.setRotation(180);
            } else {
                llDesc.setVisibility(View.VISIBLE);
                ivExpand.setRotation(0);
            }

            rlInquire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    descExpanded = !descExpanded;
                    PrescriptionDetailAdapter.this.notifyItemChanged(0);
                }
            });
            if (!descExpanded) {
                llDesc.setVisibility(View.GONE);
            }
        }

        /**
         * Example: label 既往病史： with an empty value gives 既往病史：无.
         */
        public void setLabeledText(TextView textView, String label, String s) {
            if (TextUtils.isEmpty(s)) {
                textView.setText(label + "无");
            } else {
                textView.setText(label + s);
            }
        }

        /**
         * A case that breaks goes on to onDiagnosisClick after the switch, and a case that returns
         * skips it, so ll_diagnosis reports only a diagnosis click, ll_prescription_type only a
         * type click, and ll_medicine a template click followed by a diagnosis click.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_medicine:
                    //选择处方
                    if (listener != null) {
                        listener.onTemplateClick();
                    }
                    break;
                case R.id.ll_prescription_type:
                    if (listener != null) {
                        listener.onPrescriptionTypeClick();
                    }
                    return;
                case R.id.ll_diagnosis:
                    //诊断
                    break;
                default:
                    return;
            }
            if (listener != null) {
                listener.onDiagnosisClick();
            }
        }
    }

    /**
     * Diagnosis row: a vertical list of diagnoses with delete, plus the template button whose
     * label follows templateSaved.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_templet)
        TextView tvTemplet;
        @BindView(R.id.ll_medicine)
        RelativeLayout llMedicine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llMedicine.setOnClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }

        /**
         * Builds a fresh DiagnosisItemAdapter on each bind; infos is the adapter's diagnosisList,
         * so a delete removes the first equal string from that shared list, refreshes the inner
         * list and tells the listener.
         */
        public void bindDiagnosis(List<String> infos) {
            final DiagnosisItemAdapter adapter = new DiagnosisItemAdapter(infos, recyclerView.getContext());
            recyclerView.setAdapter(adapter);
            adapter.setDeleteListener(new DiagnosisItemAdapter.DeleteListener() {
                @Override
                public void onDelete(String diagnosis) {
                    diagnosisList.remove(diagnosis);
                    adapter.notifyDataSetChanged();
                    if (listener != null) listener.onDiagnosisChanged();
                }
            });

            // The label switches to the save text once templateSaved is true, as the footer's
            // onTextChanged sets it.
            if (templateSaved) {
                tvTemplet.setText("保存处方模版");
            } else {
                tvTemplet.setText("选择处方模版");
            }
        }

        /**
         * Only the template button has this listener, so a tap is forwarded as onTemplateClick.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_medicine:
                    if (listener != null) {
                        listener.onTemplateClick();
                    }
                    break;
            }
        }
    }
}
