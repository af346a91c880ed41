/*
 * Feeds a RecyclerView that shows one patient case. Position 0 is always a header built from a
 * MultipleTakerBean, covering complaint, history, exams, diagnosis, advice and photos. Each later
 * position shows one TakerDetailBean's prescription through a nested list, or a single empty
 * placeholder when the detail list is empty. Callers supply the taker, the details and the
 * editable flag through setters and then refresh the adapter themselves, because no setter
 * notifies. The header turns several JSON text fields into display strings and hides any section
 * whose string is empty. Tapping the header toggles the shared expanded flag and rebinds row 0.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.elrivia.baiyaohealth.model.LabelBean;
import com.elrivia.baiyaohealth.model.LabelsListBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MultipleTakerBean;
import com.elrivia.baiyaohealth.model.TagBean;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseDetailAdapter  extends RecyclerView.Adapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * These are the three row types. getItemViewType returns the literals 1 and 2 directly, so
     * these numbers must keep matching it.
     */
    public final int TYPE_INQUIRE = 3;
    public final int TYPE_CONTENT = 1;
    public final int TYPE_EMPTY = 2;
    /**
     * Holds one detail per row after the header. It starts empty so getItemCount works before
     * setTakerDetails is called.
     */
    private List<TakerDetailBean> takerDetails = new ArrayList<>();
    private MultipleTakerBean multipleTaker;
    /**
     * Expanded state shared by every bind of row 0. It starts open and is flipped by taps on the
     * header.
     */
    private boolean expanded = true;
    private OnCaseActionListener listener;
    /**
     * When true, the header hides the expand arrow, shows the edit button and ignores expand taps.
     */
    private boolean editable = false;

    public CaseDetailAdapter(Context context){

        this.context = context;
    }

    //外界设置数据
    public void setTakerDetails(List<TakerDetailBean> takerDetails) {

        // Only the reference is stored and nothing is refreshed, so the caller must notify the
        // adapter afterwards.
        this.takerDetails = takerDetails;
    }

    public void setMultipleTaker(MultipleTakerBean multipleTaker) {

        this.multipleTaker = multipleTaker;
    }

    public void setEditable(boolean editable) {

        // Turning editing on forces the header collapsed. Turning it off does not reopen it; taps
        // then toggle it again.
        this.editable = editable;

        if (editable){
            expanded = false;
        }
    }

    //设置展开与编辑的点击回调
    public void setListener(OnCaseActionListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is taken from the parent on each call. Any type other than 3 or 2 gets a
        // content row.
        inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_INQUIRE){
            View itemView = inflater.inflate(R.layout.multiple_taker_inquire_layout,parent, false);
            return new ViewHolderInquire(itemView);
        }else if (viewType == TYPE_EMPTY){
            View itemView = inflater.inflate(R.layout.pharmacist_empty_view,parent,false);
            return new ViewEmptyHolder(itemView);
        }else{
            View itemView = inflater.inflate(R.layout.common_rv_item,parent,false);
            return new ViewContentHolder(itemView);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Content rows map to takerDetails[position - 1] because row 0 is the header. With three
        // details, positions 1, 2 and 3 read entries 0, 1 and 2.
        if (holder instanceof ViewContentHolder){
            if (takerDetails != null){
                ((ViewContentHolder) holder).bindTakerDetail(takerDetails.get(position - 1));
            }
        }else if (holder instanceof ViewHolderInquire){
            if (multipleTaker!=null){
                ((ViewHolderInquire) holder).bindTaker(multipleTaker);
            }
        }else if (holder instanceof ViewEmptyHolder){
            ((ViewEmptyHolder)holder).showEmptyState();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields two rows, the header and the placeholder. Otherwise there is
        // one header plus one row per detail, so three details give four rows.
        if (takerDetails.size() == 0){
            return 2;
        }
        return takerDetails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_INQUIRE;
        }

        // Past the header, an empty list means position 1 is the placeholder (type 2); every other
        // position is a content row (type 1).
        if (takerDetails.size() == 0){
            return 2;
        }
        return 1;
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        public void bindTakerDetail(TakerDetailBean takerDetail) {
            // A fresh nested adapter is built on each bind, set up with the medicine type and the
            // medicines parsed from the detail's JSON text. A null parse result leaves the adapter
            // without medicines.
            TakerDetail2Adapter adapter = new TakerDetail2Adapter(context);
            adapter.setPrescribeType(takerDetail.getMedicineType());
            List<MedicineBean> medicines = JsonUtil.fromJsonType(takerDetail.getPrescriptionMedicine(),
                    new TypeToken<List<MedicineBean>>(){}.getType());
            if (medicines!=null){
                adapter.setMedicines(medicines);
            }

            // Patient fields are copied from the shared multipleTaker into the detail bean itself,
            // so setMultipleTaker must have run before any content row binds. The age becomes text
            // through string concatenation.
            takerDetail.setMemberAge(multipleTaker.getMemberAge()+"");
            takerDetail.setMemberName(multipleTaker.getMemberName());
            takerDetail.setMemberSex(multipleTaker.getMemberSex());
            takerDetail.setHospitalName(multipleTaker.getHospitalName());
            takerDetail.setDepartmentName(multipleTaker.getDepartmentName());
            adapter.setTakerDetail(takerDetail);
            recyclerView.setAdapter(adapter);
        }
    }


    class ViewHolderInquire extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.rl_inquire)
        RelativeLayout rlInquire;
        @BindView(R.id.tv_main_desc)
        TextView tvMainDesc;
        @BindView(R.id.ll_main_desc)
        LinearLayout llMainDesc;
        @BindView(R.id.tv_now_sick_infos)
        TextView tvNowSickInfos;
        @BindView(R.id.ll_now_sick_infos)
        LinearLayout llNowSickInfos;
        @BindView(R.id.tv_past_sick_infos)
        TextView tvPastSickInfos;
        @BindView(R.id.ll_past_sick_infos)
        LinearLayout llPastSickInfos;
        @BindView(R.id.tv_test_infos)
        TextView tvTestInfos;
        @BindView(R.id.ll_test_infos)
        LinearLayout llTestInfos;
        @BindView(R.id.tv_check_infos)
        TextView tvCheckInfos;
        @BindView(R.id.ll_check_infos)
        LinearLayout llCheckInfos;
        @BindView(R.id.tv_other_infos)
        TextView tvOtherInfos;
        @BindView(R.id.tv_phy_infos)
        TextView tvPhyInfos;
        @BindView(R.id.ll_phy_infos)
        LinearLayout llPhyInfos;
        @BindView(R.id.ll_other_infos)
        LinearLayout llOtherInfos;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_photo_infos)
        LinearLayout llPhotoInfos;
        @BindView(R.id.tv_doctor_suggest)
        TextView tvDoctorSuggest;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_doctor_suggest)
        LinearLayout llDoctorSuggest;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.ll_part)
        LinearLayout llPart;
        @BindView(R.id.tv_doctor_result)
        TextView tvDoctorResult;
        @BindView(R.id.ll_doctor_result)
        LinearLayout llDoctorResult;

        ViewHolderInquire(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Fills the header from the taker: each text field is formatted, then shown in its
         * section, or the section is hidden when the text is empty. The edit button versus arrow
         * choice and the open or collapsed state are reapplied on every bind, because
         * notifyItemChanged(0) rebinds this same holder after a toggle.
         */
        public void bindTaker(MultipleTakerBean taker) {
            //展示编辑
            if (editable){
                tvEdit.setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.GONE);
            }else{
                tvEdit.setVisibility(View.GONE);
                ivExpand.setVisibility(View.VISIBLE);
            }
            String mainDesc = taker.getChiefComplaint();
            //现病史
            String nowSickInfos = taker.getPresentIllness();
            //既往史
            String pastSickInfos = taker.getPastHistory();
            //体格检查
            String physicalExamination = taker.getPhysicalExamination();
            //辅助检查,其中包含各类检查项
            String assistantExamination = taker.getAssistantExamination();
            //用药建议
            String doctorSuggest = taker.getAdvice();
            //医生诊断
            String doctorResult = taker.getDiagnosis();
            //格式化数据
            String physicalItems = formatPhysicalExam(physicalExamination);
            // The assistant examination JSON holds several keys and is parsed again for each key.
            // checkImages comes back as raw JSON array text for the photo list, not as display
            // text.
            String testItems = formatAssistantItems(assistantExamination,"testItems");
            String checkItems = formatAssistantItems(assistantExamination,"checkItems");
            String otherItem = formatAssistantItems(assistantExamination,"otherItem");
            String checkImages = formatAssistantItems(assistantExamination,"checkImages");
            // Past history goes through label formatting first, while complaint, present illness,
            // advice and diagnosis are shown as stored.
            setSectionText(mainDesc,tvMainDesc,llMainDesc);
            setSectionText(nowSickInfos,tvNowSickInfos,llNowSickInfos);
            setSectionText(formatMedicalHistory(pastSickInfos),tvPastSickInfos,llPastSickInfos);
            setSectionText(physicalItems,tvPhyInfos,llPhyInfos);
            setSectionText(testItems,tvTestInfos,llTestInfos);
            setSectionText(checkItems,tvCheckInfos,llCheckInfos);
            setSectionText(otherItem,tvOtherInfos,llOtherInfos);
            setSectionText(doctorSuggest,tvDoctorSuggest,llDoctorSuggest);
            setSectionText(doctorResult,tvDoctorResult,llDoctorResult);
            // When collapsed, the arrow is rotated 180 degrees and the whole detail block llPart
            // is hidden.
            if (expanded) {
                ivExpand.setRotation(0);
                llPart.setVisibility(View.VISIBLE);
            } else {
                ivExpand.setRotation(180);
                llPart.setVisibility(View.GONE);
            }

            // Gson returns null for empty text, which bindPhotos treats as no photos and so hides
            // the photo section.
            Type type = new TypeToken<List<String>>() {}.getType();
            List<String> photos = new Gson().fromJson(checkImages, type);
            bindPhotos(photos, recyclerView);

            rlInquire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In editable mode the header never toggles and the listener is not called.
                    if (editable){
                        return;
                    }
                    expanded = !expanded;// 切换第一个条目的展开状态
                    // Rebinding row 0 reapplies the rotation and llPart visibility from the new
                    // flag; the listener is told only after that.
                    notifyItemChanged(0);// 第一个条目变化
                    if (listener != null) {
                        listener.onAddFooterClick();
                    }
                }
            });

            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onEditClicked();
                    }
                }
            });
        }

        /**
         * Joins each history label's description with a full-width comma and ends with the
         * typed-in disease text, so labels A and B plus input C give "A，B，C". Empty input, or a
         * null parse result, gives an empty string.
         */
        private String formatMedicalHistory(String data) {
            if (TextUtils.isEmpty(data)) return "";
            StringBuilder builder = new StringBuilder();
            LabelsListBean bean = JsonUtil.fromJsonClass(data,LabelsListBean.class);
            if (bean!=null){
                for (LabelBean labelBean : bean.getMedicalHistoryList()) {
                    builder.append(labelBean.getDiseaseDesc());
                    builder.append("，");//中文分隔符
                }
                builder.append(bean.getInputDisease());
            }
            return builder.toString();
        }

        /**
         * Returns the display text for one key of the assistant examination JSON. otherItem is
         * returned as stored, checkImages as raw text, and any other key goes through formatTags.
         * A missing key, an empty value or unparseable JSON each give an empty string.
         */
        private String formatAssistantItems(String items,String key) {
            if (TextUtils.isEmpty(items)) return "";
            StringBuilder builder = new StringBuilder();
            try {
                JSONObject assistantJson = new JSONObject(items);
                String value = assistantJson.optString(key);
                if (!TextUtils.isEmpty(value)){
                    if ("otherItem".equals(key)){
                        builder.append(value);
                    }else if ("checkImages".equals(key)){
                        return value;
                    }else{
                        builder.append(formatTags(value));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return builder.toString();
        }

        /**
         * Builds one line from temperature, pulse, breathe, diastolicPressure and systolicPressure
         * in that order, each followed by a full-width comma, then adds otherIndexes with no
         * comma. With only temperature and pulse present the result ends in a comma, as in
         * "T：36.5C，P：80bpm，", which setSectionText strips. Invalid outer JSON gives an empty
         * string.
         */
        private String formatPhysicalExam(String exams) {
            if (TextUtils.isEmpty(exams)) return "";
            StringBuilder builder = new StringBuilder();
            try {
                // For each vital sign, optString returns the nested object as JSON text, which
                // formatVitalSign parses again. A missing key gives an empty string and is
                // skipped.
                JSONObject physicalJson = new JSONObject(exams);

                //体温
                String temperature = physicalJson.optString("temperature");
                if (!TextUtils.isEmpty(temperature)){
                    builder.append(formatVitalSign(temperature));
                    builder.append("，");
                }
                //脉搏
                String pulse = physicalJson.optString("pulse");
                if (!TextUtils.isEmpty(pulse)){
                    builder.append(formatVitalSign(pulse));
                    builder.append("，");
                }
                //呼吸
                String breathe = physicalJson.optString("breathe");
                if (!TextUtils.isEmpty(breathe)){
                    builder.append(formatVitalSign(breathe));
                    builder.append("，");
                }
                //舒张压
                String diastolicPressure = physicalJson.optString("diastolicPressure");
                if (!TextUtils.isEmpty(diastolicPressure)){
                    builder.append(formatVitalSign(diastolicPressure));
                    builder.append("，");
                }
                //收缩压
                String systolicPressure = physicalJson.optString("systolicPressure");
                if (!TextUtils.isEmpty(systolicPressure)){
                    builder.append(formatVitalSign(systolicPressure));
                    builder.append("，");
                }
                //其他
                String otherIndexes = physicalJson.optString("otherIndexes");
                if (!TextUtils.isEmpty(otherIndexes)){
                    builder.append(otherIndexes);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return builder.toString();
        }

        //格式化为 名称：数值单位
        public String formatVitalSign(String data) {
            // Parses one object holding name, value and unit into name, a full-width colon, value
            // and unit, so name T, value 36.5 and unit C give "T：36.5C". A missing name or bad
            // JSON gives an empty string.
            if (TextUtils.isEmpty(data)) return "";
            StringBuilder builder = new StringBuilder();
            try {
                JSONObject vitalSignJson = new JSONObject(data);
                String name = vitalSignJson.optString("name");
                String value = vitalSignJson.optString("value");
                String unit = vitalSignJson.optString("unit");
                if (!TextUtils.isEmpty(name)){
                    builder.append(name);
                    builder.append("：");
                    builder.append(value);
                    builder.append(unit);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return builder.toString();
        }

        //格式化为 名称：数值单位，名称：数值单位
        public String formatTags(String data) {
            // Gson reads a JSON array of tags. Each tag becomes name：value plus its unit when
            // present, with full-width commas only between items, so [{a,1,mg},{b,2}] gives
            // "a：1mg，b：2".
            if (TextUtils.isEmpty(data)) return "";
            StringBuilder builder = new StringBuilder();
            List<TagBean> tagBeans = new Gson().fromJson(data,new TypeToken<List<TagBean>>(){}.getType());
            for (int i = 0; i < tagBeans.size(); i++) {
                TagBean bean = tagBeans.get(i);
                String name = bean.getName();
                String value = bean.getValue();
                String unit = bean.getUnit();
                builder.append(name);
                builder.append("：");
                builder.append(value);
                if (!TextUtils.isEmpty(unit)){
                    builder.append(unit);
                }
                if (i != tagBeans.size()-1){//各项之间添加分隔符
                    builder.append("，");
                }
            }
            return builder.toString();
        }

        /**
         * Hides the container when value is empty. Otherwise it removes one trailing full-width
         * comma left by the formatters above and shows the text.
         */
        public void setSectionText(String value, TextView tvContent, View llContent) {
            if (TextUtils.isEmpty(value)){
                llContent.setVisibility(View.GONE);
            }else{
                if (value.lastIndexOf("，") == value.length() - 1){
                    value = value.substring(0,value.length()-1);
                }
                tvContent.setText(value);
                llContent.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the photo section only for a non-empty list. It still always installs a fresh
         * horizontal layout manager and InquiryPhotoAdapter, and passes the list even when it is
         * null.
         */
        private void bindPhotos(List<String> photos, RecyclerView recyclerView) {

            if (photos!=null && photos.size()!=0){
                llPhotoInfos.setVisibility(View.VISIBLE);
            }else{
                llPhotoInfos.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            InquiryPhotoAdapter adapter = new InquiryPhotoAdapter(photos, context);
            recyclerView.setAdapter(adapter);
        }
    }






    class ViewEmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view_iv)
        ImageView emptyViewIv;
        @BindView(R.id.empty_view_title)
        TextView emptyViewTitle;
        @BindView(R.id.empty_view_detail)
        TextView emptyViewDetail;
        ViewEmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Only the title text is set; the image and detail keep what the layout defines.
         */
        public void showEmptyState() {

            emptyViewTitle.setText("暂无处方笺");


        }
    }

    /**
     * Callbacks from the header: onAddFooterClick fires after each expand toggle, and
     * onEditClicked fires when the edit button is tapped.
     */
    public interface OnCaseActionListener{
        void onAddFooterClick();
        void onEditClicked();
    }



}
