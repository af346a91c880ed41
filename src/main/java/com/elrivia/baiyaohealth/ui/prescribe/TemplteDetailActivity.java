/*
 * Shows a prescription template so the doctor can create, view, edit, save or delete it, with the
 * medicine rows kept in the medicines list and drawn by TempletDetailAdapter. The launch extras
 * choose the mode: with no bean it is in creating mode, and with a bean it is filled read-only
 * until the right title text switches it to editing. A template type of 3 turns on herbal mode,
 * which changes how rows are filled, added, checked and turned into JSON. Medicines come back from
 * result activities through onActivityResult and are merged by id. Saving or deleting posts an
 * EventBus ResultHolder and finishes the activity.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.TempletDetailAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.ui.drugs.SearchMedicineActivity;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.widget.DrugUsageDialog;
import com.elrivia.baiyaohealth.widget.EditMedicineBottomDialog;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模版详情
 */
public class TemplteDetailActivity extends BaseTitleBarActivity implements View.OnClickListener, TempletDetailAdapter.OnMedicineActionListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.iv_add_medicine)
    ImageView ivAddMedicine;


    /**
     * Request code for adding a medicine; onActivityResult only accepts the result when the result
     * code equals this same value.
     */
    private final int addRequestCode = 1000;
    /**
     * Request code shared by both medicine dialogs; as with adding, the result code must match it
     * too.
     */
    private int editRequestCode = 6000;
    /**
     * Index into medicines that an edit result replaces, so it must be set before either dialog is
     * started.
     */
    private int editPosition = 0;
    private ArrayList<MedicineBean> medicines = new ArrayList<>();
    private boolean isCreating = true;//是否在新建
    private int templateId = 0; //模版Id
    private String className = getClass().getSimpleName();
    private TempletDetailAdapter adapter;
    /**
     * Set only by enterEditMode; while true, saving calls updateTemplate and sends templateId
     * instead of creating a new template.
     */
    boolean isEditing = false;
    private int templateType = 1;
    private boolean isSpecialType = false;

    @Override
    protected int getLayoutId() {
        return R.layout.templet_detail_layout;
    }


    /**
     * Opens an existing template. canEdit is left out, so setupViews reads its default of true and
     * shows the edit button.
     */
    public static void start(Context context, TempletListBean bean, final int templateType) {
        Intent intent = new Intent();
        intent.setClass(context, TemplteDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("templteType", templateType);
        context.startActivity(intent);
    }

    /**
     * Like start, but canEdit=false hides the right-hand edit text, so the template stays
     * read-only.
     */
    public static void startEditable(Context context, TempletListBean bean, boolean canEdit, final int templateType) {
        Intent intent = new Intent();
        intent.setClass(context, TemplteDetailActivity.class);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("templteType", templateType);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * No bean extra is passed, so setupViews opens the screen in creating mode.
     */
    public static void startByType(final Context context, final int templateType) {
        Intent intent = new Intent();
        intent.setClass(context, TemplteDetailActivity.class);
        intent.putExtra("templteType", templateType);
        context.startActivity(intent);
    }


    @Override
    protected void setupViews() {
        // The extra key is spelled "templteType" in every starter; a missing value falls back to
        // 1.
        templateType = getIntent().getIntExtra("templteType", 1);
        isSpecialType = templateType==3;
        TempletListBean bean = (TempletListBean) getIntent().getSerializableExtra("bean");
        // Uses adapter, which initView creates; if this ran before initView it would throw a
        // NullPointerException.
        adapter.setHerbalMode(isSpecialType);
        if (bean == null) {
            setRightText("保存");
            isCreating = true;
            adapter.setEditable(isCreating);
        } else {
            if (getIntent().getBooleanExtra("canEdit", true)) {
                setRightText("编辑");
            }
            isCreating = false;
            fillTemplate(bean); //填充数据
        }

        // Hides the floating add button while the soft keyboard takes screen height. For example,
        // 1500 visible pixels on a 1920-pixel decor view gives a ratio of about 0.78, which is
        // below 0.80, so the button is hidden.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                float screenHeight = decorView.getHeight() * 1.0f;
                float showingHeight = (r.bottom - r.top) * 1.0f;
                float ratio = showingHeight / screenHeight;
                // The button also needs at least one medicine and creating or editing mode, so a
                // template in view mode never shows it.
                boolean canShowButton = isEditing || isCreating;
                //可见区域不小于屏幕的80%，即键盘未弹出
                if (ratio >= 0.80 && medicines.size() > 0 && canShowButton) {
                    ivAddMedicine.setVisibility(View.VISIBLE);
                } else {
                    ivAddMedicine.setVisibility(View.GONE);
                }
            }
        });
    }

    private void fillTemplate(TempletListBean bean) {
        templateId = bean.getTemplateId();
        String doctorAdvice = bean.getDoctorAdvice();
        String templteName = bean.getName();
        List<MedicineBean> templteDetails = bean.getTemplateDetails();
        // Herbal rows keep their quantity in weight, so it is copied into number, which the
        // adapter and buildDetailsJson read. When medicineId is 0, the pharmacy id is narrowed to
        // int and used in its place, so findIndexByMedicineId can still find the row.
        if (isSpecialType) {
            adapter.setTotalDosage(bean.getBuyNum());
            adapter.setPerDosage(bean.getFrequency());
            adapter.setPerTimes(bean.getTimesUsing());
            adapter.setUsageDays(bean.getDaysUse());
            for (MedicineBean detail : templteDetails) {
                detail.setNumber(detail.getWeight());
                if (detail.getMedicineId() == 0) {
                    detail.setMedicineId((int) detail.getPharmacyMedicineId().longValue());
                }
            }
        } else {
            for (MedicineBean medicine : templteDetails) {
                // A number of 0 means the quantity was not set locally, so the server's num value
                // is used instead.
                if (medicine.getNumber() == 0) {
                    medicine.setNumber(medicine.getNum());
                }
            }
        }
        // The adapter gets this same list object, so later changes made here are seen by the
        // adapter once it is notified.
        medicines.clear();
        medicines.addAll(templteDetails);
        adapter.setDoctorTell(doctorAdvice);
        adapter.setTempletName(templteName);
        adapter.setMedicines(medicines);
        adapter.notifyDataSetChanged();
        setTitleOnly(templteName);
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        setTitleOnly("新建处方模版");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Must run before setupViews, which configures this adapter.
        adapter = new TempletDetailAdapter(context);
        recyclerView.setAdapter(adapter);
        tvDelete.setOnClickListener(this);
        ivAddMedicine.setOnClickListener(this);
        adapter.setListener(this);

        //关闭条目刷新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //触摸列表时收起软键盘
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the RecyclerView still scrolls and handles the touch as usual.
                hideSoftKeyboard(recyclerView);
                return false;
            }
        });

    }


    //创建->保存模版
    //浏览->编辑模版
    //编辑->保存
    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        // Creating saves at once; an existing template needs one click to enter edit mode and a
        // second click to save.
        if (isCreating) {
            saveTemplate();
        } else {
            if (isEditing) {
                saveTemplate();
                MobclickAgent.onEvent(this,"D010603");
            } else {
                enterEditMode();
            }
        }
    }


    private void enterEditMode() {
        isEditing = true;
        adapter.setEditMode(isEditing);
        tvDelete.setVisibility(View.VISIBLE);
        setRightText("保存");
        if (isSpecialType) {
            // Herbal mode sets the same adapter again instead of notifying it, which throws away
            // every view holder so all rows are rebuilt for edit mode.
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    private void saveTemplate() {
        // Checks run in order and stop at the first failure with a toast, so no request is sent
        // until every check passes.
        if (medicines.size() == 0) {
            showToast("请先添加药品");
            return;
        }
        String templteName = adapter.getTempletName();
        if (TextUtils.isEmpty(templteName)) {
            showToast("请填写模版名称");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        if (isSpecialType) {
            String totalDosage = adapter.getTotalDosage(), perDosage = adapter.getPerDosage(),
                    perTimes = adapter.getPerTimes(), usageDays = adapter.getUsageDays();
            // The four herbal usage fields are strings from the adapter; empty and literal "0" are
            // both rejected, but "00" or "0.0" would pass.
            if (TextUtils.isEmpty(totalDosage) || "0".equals(totalDosage)) {
                showToast("请输入用药说明总剂量");
                return;
            }
            if (TextUtils.isEmpty(perDosage) || "0".equals(perDosage)) {
                showToast("请输入用药说明每日剂量");
                return;
            }
            if (TextUtils.isEmpty(perTimes) || "0".equals(perTimes)) {
                showToast("请输入用药说明频次");
                return;
            }
            if (TextUtils.isEmpty(usageDays) || "0".equals(usageDays)) {
                showToast("请输入用药天数");
                return;
            }
            params.put("buyNum", totalDosage);
            params.put("frequency", perDosage);
            params.put("timesUsing", perTimes);
            params.put("daysUse", usageDays);
        }
        AppContext.getInstance().getProperty("user.uid");
        params.put("name", templteName);
        // A JSONException inside buildDetailsJson makes this value null.
        params.put("templateDetails", buildDetailsJson(medicines));
        params.put("type", templateType);
        if (isEditing) {
            params.put("templateId", templateId + "");
        }
        ApiCallback<MyResponse<EmptyModel>> callback = new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // The same event value is posted after a delete, so listeners cannot tell a save
                // from a delete.
                EventBus.getDefault().post(new ResultHolder<Integer>(6710886));
                finish();
            }

            @Override
            public void onFinish() {

            }
        };

        if (isEditing) {
            DoctorApi.updateTemplate(params, callback);
        } else {
            DoctorApi.saveTemplate(params, callback);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned medicine is merged by medicineId in herbal mode and by guId otherwise; each
        // path then opens a follow-up dialog under editRequestCode.
        if (requestCode == addRequestCode && resultCode == addRequestCode) {
            if (data != null) {
                MedicineBean bean = (MedicineBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    if (adapter.isHerbalMode()) {
                        addMedicine(bean);
                    } else {
                        addMedicineByGuId(bean);
                    }
                }
            }
        } else if (requestCode == editRequestCode && resultCode == editRequestCode) {
            if (data != null) {
                // Replaces the whole entry at editPosition with the copy returned by the dialog,
                // since the one sent in the intent came back as a separate serialized object.
                medicines.set(editPosition, (MedicineBean) data.getSerializableExtra("bean"));
                adapter.notifyDataSetChanged();
            }
            onDataChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_medicine:
                // The five-medicine cap applies only outside herbal mode; herbal templates can
                // keep adding.
                if (medicines.size() >= 5 && !adapter.isHerbalMode()) {
                    showNoticeDialog();
                } else {
                    SearchMedicineActivity.start(this, templateType);
                }
                break;
            case R.id.tv_delete:
                DialogHelper.getInstance().showConfirmDialog(this, "确定删除吗", new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onButtonConfirmClick() {
                        deleteTemplate();
                    }
                });
                break;
        }
    }


    private void deleteTemplate() {
        // Uses the templateId loaded by fillTemplate; in creating mode it is still 0.
        DoctorApi.deleteTemplate(templateId, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                EventBus.getDefault().post(new ResultHolder<Integer>(6710886));
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onAddFooterClick() {
        // Unlike the floating button, this footer path caps the list at five in every mode and
        // gives no feedback.
        if (medicines.size() >= 5) {
            return;
        }
        SearchMedicineActivity.start(this, templateType);
    }

    @Override
    public void onMedicineClick(MedicineBean bean, int position) {
        //增加药品数量
        bean.setNumber(bean.getNumber() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMedicineLongClick(final MedicineBean bean, int position) {
        DialogHelper.getInstance().showConfirmDialog(this, "确定删除吗", new DialogHelper.ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {
                if (medicines.size() == 1) {
                    medicines.remove(bean);
                    adapter.notifyDataSetChanged();
                } else {
                    medicines.remove(bean);
                    adapter.notifyDataSetChanged();
                }
                onDataChanged();
            }
        });
    }

    @Override
    public void onMedicineDelete(MedicineBean bean, int position) {
        //减少药品数量
        int number = bean.getNumber();
        // Keeps the quantity at 1 or more; a quantity of 0 or less is not blocked here and would
        // keep going down.
        if (number == 1) {
            showToast("不能再减少了");
            return;
        }
        bean.setNumber(number - 1);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onMedicineEdit(MedicineBean bean, int position) {
        // The adapter position is one ahead of the index in medicines, so 1 is subtracted.
        editPosition = position - 1;
        showUsageDialog(bean);
    }


    private void addMedicine(MedicineBean bean) {
        int index = findIndexByMedicineId(bean.getMedicineId());
        // A new herbal medicine starts at 10, while one already in the list goes up by 1. In both
        // cases the edit dialog opens on that row's index.
        if (index == -1) {
            bean.setNumber(10);
            medicines.add(bean);
            showEditDialog(bean, medicines.size() - 1);
        } else {
            MedicineBean medicineBean = medicines.get(index);
            medicineBean.setNumber(medicineBean.getNumber() + 1);
            showEditDialog(medicineBean, index);
        }
        adapter.setMedicines(medicines);
        adapter.notifyDataSetChanged();
    }

    /**
     * 通过guId去判断是不是重复的药品
     */
    private void addMedicineByGuId(MedicineBean bean) {
        // The incoming guId is compared with the pharmacyMedicineId of each existing row, since
        // that is where a saved row's guId ends up after buildDetailsJson. A new medicine starts
        // at quantity 1; a repeat goes up by 1.
        int index = findIndexByPharmacyId(bean.getGuId());
        if (index==-1) {
            bean.setNumber(1);
            medicines.add(bean);
            editPosition = medicines.size()-1;
            showUsageDialog(bean);
        }else {
            editPosition = index;
            MedicineBean medicineBean = medicines.get(index);
            medicineBean.setNumber(medicineBean.getNumber()+1);
            showUsageDialog(medicineBean);
        }
        adapter.setMedicines(medicines);
        adapter.notifyDataSetChanged();
    }

    private void showUsageDialog(MedicineBean bean) {
        Intent intent = new Intent(context, DrugUsageDialog.class);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, editRequestCode);
    }

    //编辑药品
    public void showEditDialog(MedicineBean bean, int postion) {
        editPosition = postion;
        Intent intent = new Intent(context, EditMedicineBottomDialog.class);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, editRequestCode);
    }

    //获得商品的索引
    public int findIndexByMedicineId(long id) {
        // Linear scan that returns the first matching index or -1, so any later duplicates are
        // never found.
        int index = -1;
        for (int i = 0; i < medicines.size(); i++) {
            MedicineBean bean = medicines.get(i);
            if (bean.getMedicineId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 通过guId获取药品列表中药品的索引
     */
    public int findIndexByPharmacyId(long id) {
        int index = -1;
        for (int i = 0; i < medicines.size(); i++) {
            MedicineBean bean = medicines.get(i);
            // Rows with no pharmacy id are skipped. Comparing the unboxed value with the long
            // argument matches by value, not by reference.
            if (bean.getPharmacyMedicineId()!=null && bean.getPharmacyMedicineId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    //封装json数据
    public JSONArray buildDetailsJson(List<MedicineBean> medicines) {
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            for (MedicineBean medicine : medicines) {
                JSONObject object = new JSONObject();
                if (isSpecialType) {
                    // Herbal rows accept fields from either a search result or a loaded template:
                    // unit, name and medicineId win when present, otherwise singleDoseUnit,
                    // medicineName and pharmacyMedicineId are used.
                    object.put("singleDoseUnit", TextUtils.isEmpty(medicine.getUnit())?medicine.getSingleDoseUnit():medicine.getUnit());
                    object.put("pharmacyMedicineId", medicine.getMedicineId() == 0 ? medicine.getPharmacyMedicineId() : medicine.getMedicineId());
                    object.put("weight", medicine.getNumber());
                    object.put("medicineName", TextUtils.isEmpty(medicine.getName())?medicine.getMedicineName():medicine.getName());
                } else {
                    // A non-zero guId, from a freshly searched medicine, wins over the stored
                    // pharmacyMedicineId.
                    if(medicine.getGuId()!=null && medicine.getGuId()!=0){
                        object.put("pharmacyMedicineId", medicine.getGuId());
                    }else{
                        object.put("pharmacyMedicineId", medicine.getPharmacyMedicineId());
                    }
                    object.put("num", medicine.getNumber());
                    object.put("specification", medicine.getSpecification());
                    object.put("price", medicine.getPrice());
                    object.put("medicineName", medicine.getMedicineName());
                    object.put("generalName", medicine.getGeneralName());
                    object.put("enterprise", medicine.getEnterprise());
                    object.put("takeTime", medicine.getTakeTime());
                    object.put("doctorAdvice", medicine.getDoctorAdvice());
                    object.put("usage", medicine.getUsage());
                    object.put("note", medicine.getNote());
                    object.put("medicineFrequent", medicine.getMedicineFrequent());
                    object.put("singleDose", medicine.getSingleDose());
                    object.put("smallUrl", medicine.getSmallUrl());
                    // enterprise is sent under both keys.
                    object.put("productionEnterprise", medicine.getEnterprise());
                }
                array.put(object);
            }
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put fails; the caller then sends null as templateDetails.
        return null;
    }


    private void onDataChanged() {

    }

    //显示提示对话框
    private void showNoticeDialog() {
        DialogHelper.getInstance().showSaveSuccessDialog(this, "", "", new DialogHelper.ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {

            }
        });
    }

}
