/*
 * Lets a doctor compose an online prescription and submit it. The screen starts from one of three
 * launch sources: case info with a family member, a previous prescription being reissued, or
 * nothing. The `medicines` list is shared with PrescriptionDetailAdapter, which renders it and
 * reports taps back through OnMedicineActionListener. Child screens (medicine search, usage and
 * edit dialogs, diagnosis, templates, signature, user search) report back through
 * onActivityResult, and every result ends in updateSubmitState. Non-herbal submission runs a
 * rational-use check, then an e-sign query, then the optional signature screen, then
 * submitPrescriptionToServer; herbal submission goes straight to the server.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.PrescriptionDetailAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.DoctorInputCaseInfoBean;
import com.elrivia.baiyaohealth.model.DoctorSignBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.FamilyMemberInfo;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.RationalBean;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.rongcloud.ConversationActivity;
import com.elrivia.baiyaohealth.rongcloud.message.PrescribeMessage;
import com.elrivia.baiyaohealth.ui.addressbook.SearchUserActivity;
import com.elrivia.baiyaohealth.ui.casehistory.SelectDiagnoseActivity;
import com.elrivia.baiyaohealth.ui.drugs.SearchMedicineActivity;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.widget.DoctorSignDialog;
import com.elrivia.baiyaohealth.widget.DrugUsageDialog;
import com.elrivia.baiyaohealth.widget.EditMedicineBottomDialog;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线开处方
 */
public class PrescriptionDetailActivity extends BaseTitleBarActivity implements PrescriptionDetailAdapter.OnMedicineActionListener {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_add_medicine)
    ImageView ivAddMedicine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lv_list)
    RecyclerView mListView;
    /**
     * Chat id of the other side. It comes from the launch intent, or is replaced by the customer
     * user id for an "R" prescription. On submit it is sent as userUuid for referrals, and after
     * success it receives the prescribe message and the private chat.
     */
    private String targetId;
    //处方编号
    private String prescriptionNumber;
    /**
     * Launch member from the intent. It supplies memberId on submit and, after a referral
     * succeeds, decides between finishing this screen and opening a chat.
     */
    private FamilyMemberInfo memberInfo;
    private PrescriptionDetailAdapter adapter;
    /**
     * Comma-joined diagnoses built in submitPrescription. submitPrescriptionToServer can run
     * later, after an async signature step, and reads this field rather than rebuilding it, so it
     * must be filled before any submit path starts.
     */
    private String diagnosticInfo;
    /**
     * Set only from the rational-check response. On the herbal path, which skips that check, it is
     * sent as whatever it last held.
     */
    private String rationalId;
    /**
     * 处方中的药品
     */
    private ArrayList<MedicineBean> medicines = new ArrayList<>();
    //保存的模板中的药品（当前的药品列表和上面的不一致则提供保存更新）
    private ArrayList<MedicineBean> originalMedicines = new ArrayList<>();
    /**
     * Ordered diagnosis strings. It is replaced when a source is loaded (split on "#" for case
     * data, on "," for a reissued prescription) and grows by one unique entry per diagnosis
     * result.
     */
    List<String> diagnoses = new ArrayList<>();
    /**
     * Except for diagnosis, which checks RESULT_OK, each request code is accepted in
     * onActivityResult only when the result code equals the same number. The edit and usage
     * dialogs both use 6000.
     */
    private final int requestCodeAddMedicine = 1000;
    private int requestCodeDiagnosis = 2000;
    private int requestCodeTemplate = 3000;
    private int requestCodeSign = 4000;
    private int requestCodeSearchUser = 5000;
    private int requestCodeEditMedicine = 6000;
    /**
     * True when the prescription is sent on behalf of another user. It adds userUuid to the submit
     * params, forces guId as the medicine id in toMedicineJsonString, and triggers the chat
     * message after success.
     */
    private boolean isReferral = false;
    /**
     * List slot that the 6000 result overwrites. Every path that opens the edit or usage dialog
     * sets it first.
     */
    private int selectedIndex = 0;
    private String tag = getClass().getSimpleName();
    /**
     * Rebuilt on every picker open. The finish and cancel handlers read this field, so they always
     * act on the picker that is currently showing.
     */
    private OptionsPickerView optionsPicker;
    /**
     * 处方类型：1.西药 2.中成药 3.草药
     */
    int medicineType = 1;
    /**
     * 处方类型选项
     */
    private List<String> medicineTypeOptions = new ArrayList<>();

    /**
     * -1 marks a new prescription. Any other value comes from a reissued prescription and is sent
     * as prescriptionId (herbal) or guid (other types).
     */
    private double prescriptionGuId = -1;

    /**
     * Posted in the success event so subscribers can tell a reissue from a new prescription.
     */
    private boolean isReprescribe = false;  //是否是重新开方

    //审核请求未结束时不能重复提交
    boolean canSubmit = true;

    /**
     * Opens the screen for a known member. initFromSource takes its last branch and calls
     * setupForMember.
     */
    public static void start(Context context, FamilyMemberInfo familyMemberInfo, String targetUserId) {
        Intent starter = new Intent();
        starter.setClass(context, PrescriptionDetailActivity.class);
        starter.putExtra("memberInfo", familyMemberInfo);
        starter.putExtra("targetId", targetUserId);
        context.startActivity(starter);
    }

    /**
     * No extras, so initFromSource only sets the title and builds the type options; a member can
     * then be chosen through the search row.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, PrescriptionDetailActivity.class);
        context.startActivity(starter);
    }


    /**
     * Case data takes precedence in initFromSource. Its diagnoses are preloaded and setupForMember
     * runs with the given member.
     */
    public static void start(Context context, DoctorInputCaseInfoBean data,
                             FamilyMemberInfo memberInfo, String targetUserId) {
        Intent starter = new Intent();
        starter.setClass(context, PrescriptionDetailActivity.class);
        starter.putExtra("memberInfo", memberInfo);
        starter.putExtra("targetId", targetUserId);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    /**
     * Reissue path. Only the prior prescription detail is passed, and fillFromTakerDetail restores
     * type, medicines, dosage and diagnoses from it.
     */
    public static void start(Context context, TakerDetailBean bean) {
        Intent starter = new Intent();
        starter.setClass(context, PrescriptionDetailActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    public void onMedicineItemClick(MedicineBean medicine, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prescribe_detail_layout;
    }

    @Override
    protected void setupViews() {
        // The listener runs on every layout pass of the whole window, including pop-ups of the
        // soft keyboard.
        final View decorView = getWindow().getDecorView();
        /**
         * 监听键盘是否弹出，
         *   收起且有药品时，显示添加药品按钮
         *   否则隐藏按钮
         */
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        // The visible frame shrinks while the keyboard is up. With a 2000 px decor
                        // and a 1000 px visible frame, the ratio is 0.5, which counts as keyboard
                        // open, so the button hides. At 1900 px the ratio is 0.95, so the button
                        // shows if any medicine is listed.
                        decorView.getWindowVisibleDisplayFrame(rect);
                        //此处判断的ratio的值可能需要设置不同的值来适配。默认为0.8
                        double ratio = 0.8;
                        //比例高于0.8则认为键盘关闭了
                        if (((float) (rect.bottom - rect.top) / decorView.getHeight()) >= ratio
                                && medicines.size() > 0) {
                            ivAddMedicine.setVisibility(View.VISIBLE);
                        } else {
                            ivAddMedicine.setVisibility(View.GONE);
                        }
                    }
                }
        );

    }

    @Override
    protected void initView() {
        // The same button label is used for every launch source.
        tvSubmit.setText("签名并提交处方");
        setHeadVisibility(View.VISIBLE);
        memberInfo = (FamilyMemberInfo) getIntent().getSerializableExtra("memberInfo");
        DoctorInputCaseInfoBean data = (DoctorInputCaseInfoBean) getIntent().getSerializableExtra("data");
        TakerDetailBean bean = (TakerDetailBean) getIntent().getSerializableExtra("bean");
        targetId = getIntent().getStringExtra("targetId");
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // Zero durations and no change animations, so the frequent notifyDataSetChanged calls
        // redraw the rows without animating them.
        mListView.getItemAnimator().setAddDuration(0);
        mListView.getItemAnimator().setChangeDuration(0);
        mListView.getItemAnimator().setMoveDuration(0);
        mListView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mListView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new PrescriptionDetailAdapter();
        adapter.setListener(this);
        mListView.setAdapter(adapter);

        // Seeding is posted 100 ms later on this thread's looper instead of running inline.
        // fillFromTakerDetail null-checks adapter.getPrescriptionTypeView(), so that view may not
        // exist yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFromSource(data, bean, memberInfo);
            }
        }, 100);
    }

    /**
     * 处方类型
     */
    private void initMedicineTypes() {

        // Builds the type picker options from the stored auditType list and picks the herbal
        // default when qualificationType is "2". Example: auditType "1,3" with qualificationType
        // "2" gives ["草药","西药"] and medicineType 3; any other qualification gives ["西药","草药"] and
        // type 1. Tokens other than 1, 2 and 3 are ignored, and an empty auditType yields no
        // options.
        String qualificationType = (String) SpUtil.get(context, "qualificationType", "");
        String auditType = (String) SpUtil.get(context, "auditType", "");
        int buttonSelected = 1;           // 1：西药  2：中成药  3：草药
        if ("2".equals(qualificationType)) {
            buttonSelected = 3;
        }

        // Options are appended without clearing, so the list relies on this running once per
        // screen. Each initFromSource branch calls it at most once.
        String[] ztypes = auditType.split(",");
        for (String type : ztypes) {
            switch (type) {
                case "1":
                    medicineTypeOptions.add("西药");
                    break;
                case "2":
                    medicineTypeOptions.add("中成药");
                    break;
                case "3":
                    // Herbal moves to the front when it is the default, which makes it the first
                    // entry in the picker.
                    if(buttonSelected == 3){
                        medicineTypeOptions.add(0, "草药");
                    }else {
                        medicineTypeOptions.add("草药");
                    }
                    break;
            }
        }

        // The adapter's herbal flag is set to match medicineType, because most later branches ask
        // adapter.isHerbalMode() rather than reading medicineType.
        if(buttonSelected == 3){
            medicineType = 3;
            adapter.setHerbalMode(true);
        }else {
            adapter.setHerbalMode(false);

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出处方类型选择器
     * @param textView
     */
    private void showMedicineTypePicker(final List<String> options, final TextView textView) {
        // Shows a bottom, full-width options picker over the given view. A confirmed choice resets
        // the prescription to the new type.
        if (textView == null) return;

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The type is chosen from the label. Anything that is neither the herbal nor the
                // Western label falls into type 2. Example: options ["草药","西药"] with options1 = 1
                // gives type 1 and herbal mode off.
                String tx = options.get(options1);
                if("草药".equals(tx)){
                    medicineType = 3;
                    adapter.setHerbalMode(true);
                    adapter.getPrescriptionTypeView().setText("草药");
                }else if("西药".equals(tx)){
                    medicineType = 1;
                    adapter.setHerbalMode(false);
                    adapter.getPrescriptionTypeView().setText("西药");
                }else {
                    medicineType = 2;
                    adapter.setHerbalMode(false);
                    adapter.getPrescriptionTypeView().setText("中成药");
                }
                textView.setText(tx);
                textView.setTextColor(Color.parseColor("#5A5A5A"));
                // Medicines and adapter inputs are cleared, because quantities and usage fields
                // mean different things across types. updateSubmitState then disables submit until
                // new items are added.
                medicines.clear();
                adapter.clearInputs();
                updateSubmitState();
                adapter.notifyDataSetChanged();
            }
        };

        //选项选择器布局
        CustomListener layoutLister = new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires the select listener with the wheel's current position,
                        // and dismiss closes the dialog. Cancel only dismisses, so the type stays
                        // unchanged.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPicker.dismiss();
                    }
                });
            }
        };

        // isDialog makes the picker a Dialog, which the following block re-anchors to the bottom
        // edge.
        optionsPicker = new OptionsPickerBuilder(this, listener)
                .setLayoutRes(R.layout.pickerview_custom_options, layoutLister)
                .isDialog(true)
                .setContentTextSize(18)
                .build();

        Dialog mDialog = optionsPicker.getDialog();
        if (mDialog != null) {
            // The container is stretched to match parent width with zero side margins, so the
            // wheel spans the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();


            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                //设置弹窗宽度占屏幕
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The window width is set to the display width so the dialog is not inset from the
                // screen edges.
                lp.width = defaultDisplay.getWidth();
                dialogWindow.setAttributes(lp);
            }
        }


        optionsPicker.setPicker(options);
        // The current label is preselected when it is a real option. The "请选择" placeholder and an
        // empty label leave the wheel at its default.
        String current = textView.getText().toString();
        if (!TextUtils.isEmpty(current) && !current.equals("请选择")) {
            int index = options.indexOf(current);
            optionsPicker.setSelectOptions(index);
        }
        optionsPicker.show();
    }


    /**
     * 从有数据来源处初始化数据状态
     */
    private void initFromSource(DoctorInputCaseInfoBean beanWithMemberAndCase, TakerDetailBean bean, FamilyMemberInfo memberInfo) {
        // Sources are checked in a fixed order: case data first, then prior prescription, then
        // plain. When a member is present, setupForMember retitles the screen "开具处方", overriding
        // the title set here.
        if (beanWithMemberAndCase != null) {
            initMedicineTypes();
            setTitleOnly("在线开方");
            String recipeAdvice = beanWithMemberAndCase.getAdvice();      //医嘱
            setupForMember(memberInfo);
            String daig = beanWithMemberAndCase.getDiagnosis();      //诊断数据
            if(!TextUtils.isEmpty(daig)){
                // Case diagnoses are "#"-separated. Example: "A#B" becomes [A, B], shown by the
                // adapter and stored as the live list.
                String[] arr = daig.split("#");
                ArrayList<String> list = new ArrayList<>(Arrays.asList(arr));
                adapter.setDiagnosisList(list);
                diagnoses = list;
            }

            adapter.notifyDataSetChanged();

        } else if (bean != null) {      //重新开方
            setTitleOnly("重新开方");
            // The "重新开方" title set here is what onPrescriptionTypeClick checks to block type
            // changes during a reissue.
            isReprescribe = true;
            fillFromTakerDetail(bean);
        } else {
            setTitleOnly("在线开方");
            initMedicineTypes();
            if (memberInfo != null) {
                setupForMember(memberInfo);
            }
        }

    }

    private void setupForMember(FamilyMemberInfo familyMemberInfo) {

        // A member that came from user search is a direct prescription. Any other member is
        // treated as a referral.
        isReferral = !familyMemberInfo.isSearch(); //是否转诊
        // Hides the keyboard and the search and edit bars, since the patient is already fixed.
        hideSoftKeyboard(llSearch);
        setHeadVisibility(View.VISIBLE);
        setTitleOnly("开具处方");
        llEdit.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        adapter.setFamilyMember(familyMemberInfo);
        adapter.notifyDataSetChanged();
    }

    private void fillFromTakerDetail(TakerDetailBean takerDetail) {
        // Restores a prior prescription. The type string drives both medicineType and herbal mode,
        // so "3" selects herbal and "1" or "2" keep it off.
        String typeString = takerDetail.getMedicineType();
        if (!TextUtils.isEmpty(typeString)) {
            medicineType = Integer.parseInt(typeString);
            if(null != adapter.getPrescriptionTypeView()){
                switch (typeString){
                    case "1":{
                        adapter.getPrescriptionTypeView().setText("西药");
                        break;
                    }
                    case "2":{
                        adapter.getPrescriptionTypeView().setText("中成药");
                        break;
                    }
                    case "3" :{
                        adapter.getPrescriptionTypeView().setText("草药");
                        break;
                    }
                }
            }
        }
        // Herbal mode needs the exact string "3". An empty type keeps medicineType at its current
        // value and turns herbal mode off.
        boolean isHerbalMode = !TextUtils.isEmpty(typeString) && "3".equals(typeString);
        adapter.setHerbalMode(isHerbalMode);
        llEdit.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        prescriptionNumber = takerDetail.getPrescriptionNumber();
        prescriptionGuId = takerDetail.getGuId();
        // Referral is derived only from the "R" prefix of the prescription number. An empty number
        // means not a referral. A referral goes to the prescription's user, as it does from the
        // user search.
        if (!TextUtils.isEmpty(prescriptionNumber) && prescriptionNumber.startsWith("R")) {  //若是转诊处方，则R开头
            isReferral = true;
            targetId = takerDetail.getCustomerUserId();
        }else {
            isReferral = false;
        }
        // Medicines arrive as a JSON string and are parsed into beans. A null result leaves the
        // current list and snapshot untouched.
        List<MedicineBean> bs = (List<MedicineBean>) JsonUtil.fromJsonType(takerDetail.getPrescriptionMedicine(),
                new TypeToken<List<MedicineBean>>() {
                }.getType());
        if (bs != null) {
            for (MedicineBean b : bs) {
                // Items with no guId, or a guId of 0, take pharmacyMedicineId as their key.
                if (b.getGuId() == null || b.getGuId() == 0) {
                    b.setGuId(b.getPharmacyMedicineId());
                }

                // A missing quantity is filled from weight for herbs and from num for other drugs.
                // Example: a herbal item with number 0 and weight 15 ends with number 15.
                if(isHerbalMode){
                    if(b.getNumber() == 0){
                        b.setNumber(b.getWeight());
                    }
                }else {
                    if (b.getNumber() == 0) {
                        b.setNumber(b.getNum());
                    }
                }

                // Only guId and quantity are copied into the snapshot that updateSubmitState
                // compares against to decide the template button mode.
                originalMedicines.add(new MedicineBean(b.getGuId(), b.getNumber()));
            }
            medicines.clear();
            medicines.addAll(bs);
            adapter.setMedicines(medicines);

        }

        // Herbal dosage is stored as "total,perDay,times". Example: "7,1,2" sets total 7, per-dose
        // 1 and times 2. Fewer than three parts leaves those fields unset, while usage days is set
        // either way.
        if(isHerbalMode){
            String medicationInstructions = takerDetail.getMedicationInstructions();
            String[] parse = medicationInstructions.split(",");
            if(parse.length > 2){
                adapter.setTotalDosage(parse[0]);
                adapter.setPerDosage(parse[1]);
                adapter.setPerTimes(parse[2]);
            }
            adapter.setUsageDays(takerDetail.getDaysUse());
        }

        String diagOrAdvice = takerDetail.getDiagnosticInfo();    //诊断信息
        if(!TextUtils.isEmpty(diagOrAdvice)){
            // Prior diagnoses are comma-separated, which matches the comma joining in
            // submitPrescription.
            String[] arr1 = diagOrAdvice.split(",");
            ArrayList<String> list1 = new ArrayList<>(Arrays.asList(arr1));
            adapter.setDiagnosisList(list1);
            diagnoses = list1;
        }

        String name = takerDetail.getMemberName();          //成员信息
        String age = takerDetail.getMemberAge();
        String gender = takerDetail.getMemberSex();
        // The member name, sex and age are copied into the fields the adapter reads. The success
        // handler of a referral reissue also uses getRealName for the chat title.
        takerDetail.setRealName(name);
        takerDetail.setSex(gender);
        takerDetail.setAge(age);
        adapter.setTakerDetail(takerDetail);
        // Refreshes the submit state and template flag against the snapshot that was just taken.
        updateSubmitState();
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.iv_add_medicine, R.id.iv_clean, R.id.ll_search, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_medicine:              //添加药品按钮
                // Herbal prescriptions have no item limit. Other types can open the search only
                // while fewer than five medicines are listed; otherwise a dialog is shown.
                if(adapter.isHerbalMode()){
                    SearchMedicineActivity.start(PrescriptionDetailActivity.this, medicineType);
                }else {
                    if (medicines.size() < 5) {
                        SearchMedicineActivity.start(PrescriptionDetailActivity.this, medicineType);
                    } else {
                        showConfirmDialog();
                    }
                }
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
            case R.id.ll_search:
                // The chosen member comes back with request and result code 5000 and replaces the
                // adapter's member.
                Intent intent = new Intent();
                intent.setClass(context, SearchUserActivity.class);
                startActivityForResult(intent, requestCodeSearchUser);
                break;
            case R.id.tv_cancel:            //取消搜索，把搜索输入框清空
                // Restores the collapsed search row and clears the query.
                hideSoftKeyboard(tvCancel);
                setHeadVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                etSearch.setText("");
                break;
            case R.id.tv_submit:
                submitPrescription();
                break;


        }
    }

    private void showConfirmDialog() {
        // Dialog for the add button once five non-herbal medicines are listed. Its title and text
        // are empty and its confirm callback does nothing.
        DialogHelper.getInstance().showSaveSuccessDialog(PrescriptionDetailActivity.this, "", "", new DialogHelper.ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {

            }
        });
    }

    public void submitPrescription() {
        // Checks run in order: at least one medicine, then complete usage for every medicine, then
        // a non-empty diagnosis. Each failure shows a toast and stops before any progress
        // indicator appears.
        if (medicines.size() == 0) {
            showToast("请先添加药品");
            return;
        }

        // The toast names the first bad item: its name with a zero dose for herbs, or its general
        // name for missing usage.
        MedicineBean checked = findMedicineMissingUsage();
        if(checked != null){
            if(adapter.isHerbalMode()){
                showToast(checked.getName()+"的剂量为0");
            }else {
                showToast(checked.getGeneralName() + "没有添加用法用量");
            }
            return;
        }

        // Joins the diagnoses with commas. Example: [A, B] becomes "A,B", and an empty list gives
        // "", which the next check rejects.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < diagnoses.size(); i++) {
            if (i == diagnoses.size() - 1) {
                builder.append(diagnoses.get(i));
            } else {
                builder.append(diagnoses.get(i));
                builder.append(",");
            }
        }
        diagnosticInfo = builder.toString();       //拼接诊断信息
        if(TextUtils.isEmpty(diagnosticInfo)){
            showToast("请填写诊断结果");
            return;
        }

        showProgressMessage("提交审核中...");

        // Herbal prescriptions skip the rational-use review and signature query and go straight to
        // the server.
        if(adapter.isHerbalMode()){
            submitPrescriptionToServer();   //直接提交
        }else {
            // While a check is in flight canSubmit is false, so another tap shows progress but
            // sends nothing. onFinish of the check sets it back to true.
            if (canSubmit) {                //不能重复提交
                requestRationalCheck();     //中草药不用走审核接口
            }
            canSubmit = false;
        }
    }

    private void requestRationalCheck() {
        // Sends the diagnoses as a JSON array and the medicines with the single dose split into
        // amount and unit. The user id is the chosen member's, or else the prior prescription's
        // customer.
        Map<String, Object> params = new HashMap<>();
        JSONArray array = new JSONArray(diagnoses);         //诊断信息
        params.put("diagnosticInfos", array);
        if (medicines.size() > 0) {
            JSONArray jsonArray = toMedicineJsonArrayWithSingleDose(medicines);
            params.put("prescriptionMedicine", jsonArray);
        }

        if (adapter.getFamilyMember() == null) {
            if(adapter.getTakerDetail() != null){
                params.put("userId", adapter.getTakerDetail().getCustomerUserId() + "");
            }
        } else {
            params.put("userId", adapter.getFamilyMember().getCustomerUserId() + "");  //用户id
        }

        MobclickAgent.onEvent(this, "D010505");
        DoctorApi.getRationalUse(params, new ApiCallback<MyResponse<RationalBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<RationalBean>> response) {

                // The severity string chooses what happens. "1" shows a pass tip and starts the
                // signature step after 1 s. "2" lists warnings and continues only on confirm. "3"
                // lists the risks and stops. Any other value does nothing, so onFinish only resets
                // the progress.
                RationalBean body = response.body().data;
                rationalId = body.getRationalId();
                StringBuilder builder = new StringBuilder();
                List<Map<String, String>> list = body.getAdvice();

                switch (body.getSeverity()) {
                    case "1":   //无风险
                        builder.append("诊断结果与处方药品无风险\n审核通过");
                        DialogHelper.getInstance().showMedicineTipDialog(context, builder.toString(), null);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {  //医生签名，并提交处方
                                requestDoctorSign();
                            }
                        }, 1000);
                        break;
                    case "2":   //警示用药
                        DialogHelper.getInstance().showMedicineListDialog(context, list, 2, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onButtonConfirmClick() {    //医生签名，并提交处方
                                requestDoctorSign();
                            }
                        });
                        break;
                    case "3":   //严重用药风险
                        DialogHelper.getInstance().showMedicineListDialog(context, list, 3, null);
                        break;
                }
            }

            @Override
            @SuppressLint("NewApi")
            public void onFinish() {
                // Runs after the check ends, so later taps can submit again once the doctor has
                // read the result.
                canSubmit = true;
                hideProgress();
            }
        });
    }

    /**
     * 提交到服务器上：即签名并提交处方
     */
    private void submitPrescriptionToServer() {
        // Builds one parameter map whose keys depend on mode. Herbal uses userId, prescriptionId
        // and drugList plus the four dosage fields; other types use customerUserId, guid and a
        // prescriptionMedicine string. The map is posted to a mode-specific endpoint.
        Map<String, Object> params = new HashMap<>();

        if(adapter.isHerbalMode()){
            // A true result means a dosage field is empty or "0"; the toast has been shown and
            // nothing is sent.
            if(validateBuyInfo(params)){
                return;
            }
            if (adapter.getFamilyMember() == null) {
                if(adapter.getTakerDetail() != null){
                    params.put("userId", "" + adapter.getTakerDetail().getCustomerUserId());
                }
            } else {
                params.put("userId", "" + adapter.getFamilyMember().getCustomerUserId());
            }
            if(prescriptionGuId != -1){
                params.put("prescriptionId", prescriptionGuId);
            }
            // Puts the same daysUse value that validateBuyInfo already added.
            params.put("daysUse", adapter.getUsageDays());

        }else {
            if(prescriptionGuId != -1){
                params.put("guid", prescriptionGuId);
            }
            if (adapter.getFamilyMember() == null) {
                if(adapter.getTakerDetail() != null){
                    params.put("customerUserId", "" + adapter.getTakerDetail().getCustomerUserId());
                }
            } else {
                params.put("customerUserId", "" + adapter.getFamilyMember().getCustomerUserId());  //用户id
            }
        }
        params.put("diagnosticInfo", diagnosticInfo);

        // userUuid is sent only for referrals, but isReferral itself is always sent, as the string
        // "true" or "false".
        if (isReferral) {
            params.put("userUuid", targetId);           // 转诊
        }
        params.put("isReferral", String.valueOf(isReferral));
        if(medicines.size() > 0){
            if(adapter.isHerbalMode()){
                JSONArray array = toMedicineJsonArrayWithSingleDose(medicines);
                params.put("drugList", array);
            }else {
                // Non-herbal medicines go as a serialized JSON string, while the herbal drugList
                // is a JSONArray object.
                params.put("prescriptionMedicine", toMedicineJsonString(medicines));
            }
        }


        // Consultation number from preferences, defaulting to "".
        Object visitNo = SpUtil.get(context, "currentVisitNo", "");
        params.put("visitNo", visitNo);                                     //此次问诊编号

        // memberId comes from the launch member, or else from the prior prescription. A zero id on
        // both leaves the key out.
        if(memberInfo != null &&
                memberInfo.getMemberId() != 0){
            params.put("memberId", memberInfo.getMemberId()+"");
        }else {
            if(adapter.getTakerDetail() != null &&
                    adapter.getTakerDetail().getMemberId() != 0){
                params.put("memberId", adapter.getTakerDetail().getMemberId()+"");
            }
        }


        params.put("rationalId", rationalId);

        params.put("type", medicineType);       //处方类型 1：西药，2：中成药，3：草药

        // esignContext is the JSON text of every parameter put so far, so any key added after this
        // line would be missing from it.
        JSONObject object = new JSONObject(params);
        String esignContext = object.toString();
        params.put("esignContext", esignContext);         //上述参数的json字符串


        showProgressMessage("...");
        ApiCallback<MyResponse<String>> callback = new ApiCallback<MyResponse<String>>() {
            @Override
            public void onSuccess(Response<MyResponse<String>> response) {
                // Referrals first notify the other user with a prescribe message in their private
                // chat.
                if (isReferral) {   //转诊  需要推送处方消息给对方
                    sendPrescribeMessage(targetId);
                }
                showToast("开方成功!");
                // Finishes every activity in the app's stack except the main, conversation and
                // history-taker screens, clearing the prescribing flow.
                List<Activity> activities = AppContext.getInstance().getActivityStack();
                for (Activity activity : activities) {
                    boolean flag1 = activity instanceof MainActivity;
                    boolean flag2 = activity instanceof ConversationActivity;
                    boolean flag3 = activity instanceof HistoryTakerActivity;
                    if (!flag1 && !flag2 && !flag3) {
                        activity.finish();
                    }
                }
                // Subscribers receive whether this submission was a reissue.
                EventBus.getDefault().post(new ResultHolder<>(6710881, Boolean.valueOf(isReprescribe)));
                if (isReferral) {
                    // A referral with a launch member just closes. Without one, the referral came
                    // from a reissued prescription, so the taker detail set in fillFromTakerDetail
                    // provides the chat title. Direct prescriptions open the history list.
                    if (memberInfo != null) {
                        PrescriptionDetailActivity.this.finish();
                    } else {
                        RongIM.getInstance().startPrivateChat(context, targetId, adapter.getTakerDetail().getRealName());
                    }
                } else {
                    HistoryTakerActivity.start(PrescriptionDetailActivity.this, true);
                }


            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish() {
                hideProgress();
            }
        };
        // The endpoint follows the same herbal flag that shaped the parameters above.
        if(adapter.isHerbalMode()){
            DoctorApi.saveChinesePrescription(params, callback);
        }else {
            DoctorApi.saveDoctorPrescriptionInfo(params, callback);
        }
    }

    /**
     * 查找剂量为0（草药）或未填写用法用量的药品
     * @return
     */
    private MedicineBean findMedicineMissingUsage(){
        // Returns the first incomplete medicine, or null. Herbs fail on a zero quantity. Other
        // drugs fail when any of usage, frequency, single dose or note is empty or still a
        // placeholder.
        for (MedicineBean b : medicines) {
            if(adapter.isHerbalMode()){
                if(b.getNumber() == 0){
                    return b;
                }
            }else {
                String usage = b.getUsage();
                String usage1 = b.getMedicineFrequent();
                String usage2 = b.getSingleDose();
                String usage3 = b.getNote();
                if (isUnselected(usage) || isUnselected(usage1) || isUnselected(usage2) || isUnselected(usage3)) {
                    return b;
                }
            }
        }
        return null;
    }

    public boolean isUnselected(String value) {

        // Treats placeholder text as empty. Example: a value beginning with "请选择" counts as
        // unselected, just like null or "".
        return TextUtils.isEmpty(value) || value.startsWith("请选择");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch, and every unmatched or cancelled result, ends in updateSubmitState.
        super.onActivityResult(requestCode, resultCode, data);
        // A picked medicine is merged by medicineId in herbal mode and by guId otherwise, so
        // picking it again raises its count instead of adding a duplicate row.
        if (requestCode == requestCodeAddMedicine && resultCode == requestCodeAddMedicine) {
            if (data != null) {
                MedicineBean bean = (MedicineBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    if(adapter.isHerbalMode()){
                        addMedicineByMedicineId(bean);
                    }else {
                        addMedicineByGuId(bean);
                    }
                }
                // The submit button is made visible whenever data came back, even if it carried no
                // bean.
                tvSubmit.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == requestCodeDiagnosis && resultCode == RESULT_OK) {   //选择诊断
            if (data != null) {
                String disease = data.getStringExtra("bean");
                // Repeated diagnoses are dropped. Example: picking "A" twice leaves [A].
                if (!diagnoses.contains(disease)) {
                    diagnoses.add(disease);
                }

                adapter.setDiagnosisList(diagnoses);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == requestCodeTemplate && resultCode == requestCodeTemplate) {  //选择后的处方模板
            if (data != null) {
                // A chosen template replaces the whole list and the snapshot, so right after
                // loading the current list matches the snapshot.
                medicines.clear();
                originalMedicines.clear();
                TempletListBean bean = (TempletListBean) data.getSerializableExtra("bean");
                List<MedicineBean> list = bean.getTemplateDetails();

                // Herbal templates also restore total dose, per dose, times and days of use into
                // the adapter inputs.
                if(adapter.isHerbalMode()){
                    String buyNun = bean.getBuyNum();
                    String frequency = bean.getFrequency();
                    String timesUsing = bean.getTimesUsing();
                    adapter.setTotalDosage(buyNun);
                    adapter.setPerDosage(frequency);
                    adapter.setPerTimes(timesUsing);
                    adapter.setUsageDays(bean.getDaysUse());
                }
                for (MedicineBean b : list) {
                    if(b.getGuId() == null || b.getGuId() == 0){               //没有guid时使用pharmacyMedicineId
                        b.setGuId(b.getPharmacyMedicineId());
                    }
                    // Only herbs fall back from weight. Other template items keep their stored
                    // quantity even when it is 0.
                    if(adapter.isHerbalMode() && b.getNumber() == 0){
                        b.setNumber(b.getWeight());
                    }
                    originalMedicines.add(new MedicineBean(b.getGuId(), b.getNumber()));
                }
                medicines.addAll(list);
                adapter.setMedicines(medicines);
                adapter.setDoctorTell(bean.getDoctorAdvice());
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == requestCodeSign && resultCode == requestCodeSign) {    //医生签名后，进行处方提交到服务器
            // The signature screen returned success, so submission continues. diagnosticInfo was
            // already filled by submitPrescription.
            submitPrescriptionToServer();
        } else if (requestCode == requestCodeSearchUser && resultCode == requestCodeSearchUser) {  //选择成员
            if (data != null) {
                FamilyMemberInfo familyMemberInfo = (FamilyMemberInfo) data.getSerializableExtra("bean");
                // Only the adapter's member and its first row change. isReferral and memberInfo
                // keep their values.
                adapter.setFamilyMember(familyMemberInfo);
                adapter.notifyItemChanged(0);
            }
        } else if (requestCode == requestCodeEditMedicine && resultCode == requestCodeEditMedicine) {
            if (data != null) {
                MedicineBean bean = (MedicineBean) data.getSerializableExtra("bean");
                // The edited bean replaces the list entry at selectedIndex, so that index must
                // still point at the item that was opened.
                medicines.set(selectedIndex, bean);
                adapter.notifyDataSetChanged();
            }
        }

        updateSubmitState();
    }

    /**
     * 添加药品
     *   添加过则：递增
     *   未添加：加入列表
     *   之后打开编辑面板
     * @param bean
     */
    private void addMedicineByMedicineId(MedicineBean bean) {
        // Herbs are keyed by medicineId, copied into guId so templates and snapshots use one key.
        // A new herb starts at quantity 10 and a repeat adds 1. Example: picking the same herb
        // twice gives 10, then 11. The edit dialog then opens for that row.
        long searchMedicineGuId = bean.getMedicineId();
        bean.setGuId(searchMedicineGuId);
        int index = indexOfMedicineId(searchMedicineGuId);
        if (index == -1) {
            bean.setNumber(10);
            this.medicines.add(bean);
            this.openEditDialog(bean, medicines.size() - 1);
        } else {
            MedicineBean b = this.medicines.get(index);
            b.setNumber(b.getNumber()+1);
            this.openEditDialog(b, index);
        }

        adapter.setMedicines(medicines);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加药品（非草药）
     *   添加过则：递增
     *   未添加：加入列表
     *   之后打开用法用量编辑
     * @param bean
     */
    private void addMedicineByGuId(MedicineBean bean) {
        // New drugs start at quantity 1 and repeats add 1. selectedIndex is set before the usage
        // dialog opens so its result overwrites the right row.
        int index = indexOfGuId(bean.getGuId());
        if (index == -1) {
            bean.setNumber(1);
            this.medicines.add(bean);
            this.selectedIndex = medicines.size() - 1;
            this.openUsageDialog(bean);  // 用法用量
        } else {
            this.selectedIndex = index;
            MedicineBean b = this.medicines.get(index);
            b.setNumber(b.getNumber()+1);
            this.openUsageDialog(b);        //用法用量编辑
        }

        adapter.setMedicines(medicines);
        adapter.notifyDataSetChanged();
    }


    /**
     * 每次list面板更新，或者输入后，需要判断，是否可以提交 + 模板保存
     */
    public void updateSubmitState() {

        String tell = adapter.getDoctorTell();
        // Submit is enabled only with at least one medicine and one diagnosis. Otherwise it is
        // disabled and grey.
        if (medicines.size() > 0 && diagnoses.size() > 0) {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundColor(getResources().getColor(R.color.app_main_color));
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundColor(getResources().getColor(R.color.border_gray));
        }

        // A true flag makes the template button offer a save; false makes it open the template
        // list. With a snapshot, the flag is true only when the list is non-empty and not equal to
        // the snapshot by List.equals, which uses MedicineBean.equals. Without a snapshot, any
        // medicine makes it true.
        if(originalMedicines.size() > 0){
            if(originalMedicines.equals(medicines)){
                adapter.setTemplateSaved(false);
            }else if(medicines.size() == 0){
                adapter.setTemplateSaved(false);
            }else {
                adapter.setTemplateSaved(true);
            }

        }else {
            if(medicines.size() > 0){
                adapter.setTemplateSaved(true);
            }else {
                adapter.setTemplateSaved(false);
            }
        }

        // Only the second row is rebound for the flag and inputs, avoiding a full redraw.
        adapter.notifyItemChanged(1);           //不用全部刷新

        // Sets the button state now; the keyboard listener may change it again on the next layout
        // pass.
        if (medicines.size() > 0) {
            ivAddMedicine.setVisibility(View.VISIBLE);
        } else {
            ivAddMedicine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddFooterClick() {
        // Footer add follows the same rule as the add button: unlimited for herbs, stopped at five
        // otherwise, here with a toast.
        if (adapter.isHerbalMode()) {
            SearchMedicineActivity.start(PrescriptionDetailActivity.this, medicineType);
        } else {
            if (medicines.size() == 5) {
                showToast("最多添加五种药品");
            } else {
                SearchMedicineActivity.start(PrescriptionDetailActivity.this, medicineType);
            }
        }

    }

    @Override
    public void onTemplateClick() {
        // Save mode first checks the four herbal dosage inputs with the same rules as
        // validateBuyInfo, then asks for a template name and saves. Select mode opens the template
        // list filtered by type, for example "3" for herbs.
        if (adapter.isTemplateSaved()) {
            if (adapter.isHerbalMode()) {
                String totalDosage = adapter.getTotalDosage();
                String perDosage = adapter.getPerDosage();
                String perTimes = adapter.getPerTimes();
                String usageDays = adapter.getUsageDays();
                if (TextUtils.isEmpty(totalDosage) || "0".equals(totalDosage)) {
                    showToast("请输入总剂量");
                    return;
                }
                if (TextUtils.isEmpty(perDosage) || "0".equals(perDosage)) {
                    showToast("请输入每日剂量");
                    return;
                }
                if (TextUtils.isEmpty(perTimes) || "0".equals(perTimes)) {
                    showToast("请输入频次");
                    return;
                }
                if (TextUtils.isEmpty(usageDays) || "0".equals(usageDays)) {
                    showToast("请输入服用天数");
                    return;
                }
            }
            //输入名称保存当前模板
            MobclickAgent.onEvent(this, "D010504");
            DialogHelper.getInstance().showEditTextDialog(context, "请输入处方名称", new DialogHelper.InputCallback() {
                @Override
                public void onInput(String inputString) {
                    savePrescriptionTemplate(inputString);
                }
            });
        } else {       //进入模板选择
            MobclickAgent.onEvent(this, "D010503");
            SelectTempletActivity.start(PrescriptionDetailActivity.this, medicineType + "");
        }

    }

    @Override
    public void onAddMedicine(MedicineBean medicine, int position) {

        // Plus adds 1 with no upper bound, then rechecks submit and the template flag.
        medicine.setNumber(medicine.getNumber() + 1);
        adapter.notifyDataSetChanged();

        updateSubmitState();
    }

    @Override
    public void onLongClickMedicine(MedicineBean medicine, int position) {
        // Long press asks for confirmation, then removes the item by identity and refreshes the
        // submit state.
        DialogHelper.getInstance().showConfirmDialog(this, "确定删除吗", new DialogHelper.ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {
                medicines.remove(medicine);
                adapter.notifyDataSetChanged();
                updateSubmitState();
            }
        });
    }

    @Override
    public void onDeleteMedicine(MedicineBean medicine, int position) {
        // Minus stops at 1, so a listed item never drops to 0. Example: 2 becomes 1, and a further
        // tap only shows a toast.
        int n = medicine.getNumber();
        if (n == 1) {
            showToast("不能再减少了");
            return;
        }
        medicine.setNumber(n - 1);
        adapter.notifyDataSetChanged();

        updateSubmitState();
    }

    @Override
    public void onEditMedicine(MedicineBean medicine, int position) {   //编辑用法用量
        // The adapter position becomes selectedIndex, and the usage dialog is always used here,
        // whatever the mode.
        selectedIndex = position;
        openUsageDialog(medicine);
    }

    public void openEditDialog(MedicineBean medicine, int position) {
        // Herbal items use this dialog. It shares request code 6000 with the usage dialog, so both
        // results go through the same replace-at-index branch.
        this.selectedIndex = position;
        Intent intent = new Intent(context, EditMedicineBottomDialog.class);
        intent.putExtra("bean", medicine);
        startActivityForResult(intent, requestCodeEditMedicine);
    }

    /**
     * 用法编辑
     * @param medicine
     */
    private void openUsageDialog(MedicineBean medicine){
        // Usage and dosage editing for the given item. The returned bean replaces the entry at
        // selectedIndex.
        Intent intent = new Intent(context, DrugUsageDialog.class);
        intent.putExtra("bean", medicine);
        startActivityForResult(intent, requestCodeEditMedicine);
    }

    @Override
    public void onDiagnosisClick() {
        // Diagnosis results with request code 2000 and RESULT_OK are merged into diagnoses.
        SelectDiagnoseActivity.start(PrescriptionDetailActivity.this);
    }

    @Override
    public void onDiagnosisChanged() {
        // Lets adapter-side diagnosis edits re-enable or disable submit.
        updateSubmitState();
    }

    @Override
    public void onPrescriptionTypeClick() {
        // Type changes are blocked only when the title is the reissue title, so a restored
        // prescription keeps its type.
        if(!"重新开方".equals(titleText.getText().toString())){
            showMedicineTypePicker(medicineTypeOptions, adapter.getPrescriptionTypeView());
        }
    }

    @Override
    public void onInputChanged() {

        // Any typed input rechecks submit and the template flag.
        updateSubmitState();
    }

    /**
     * 保存处方为模板
     * @param templateName 模板名称
     */
    private void savePrescriptionTemplate(String templateName) {

        // Posts the current medicines, the adapter's advice text, the name and the type as a
        // template. Herbal templates also need the four dosage fields, and the save is cancelled
        // if any of them is missing.
        Map<String, Object> params = new HashMap<>();
        String tip = adapter.getDoctorTell();
        params.put("doctorAdvice", tip);                //医嘱
        params.put("name", templateName);
        // Templates keep the single dose as one string, unlike the rational-check payload, which
        // splits it.
        JSONArray array = toMedicineJsonArray(medicines);
        params.put("templateDetails", array);

        params.put("type", medicineType);

        if(adapter.isHerbalMode()){
            boolean result = validateBuyInfo(params);      //保存中药模板，需判空携带过去
            if(result){
                return;
            }
        }
        DoctorApi.saveTemplate(params, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // After a save the snapshot becomes the current list, so updateSubmitState
                // compares against what was just saved.
                originalMedicines.clear();
                for (MedicineBean b : medicines) {
                    originalMedicines.add(new MedicineBean(b.getGuId(), b.getNumber()));
                }
                updateSubmitState();
                showToast("保存成功");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 中草药相关字段判空
     * @param params
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean validateBuyInfo(Map<String, Object> params){
        // Returns true to mean stop: a dosage input is empty or exactly "0" (so "00" passes). It
        // shows a toast and clears the progress. Only when all four pass does it put buyNum,
        // frequency, timesUsing and daysUse into the map and return false.
        String buyNun = adapter.getTotalDosage();
        String frequency = adapter.getPerDosage();
        String timesUsing = adapter.getPerTimes();
        String usageDays = adapter.getUsageDays();
        if (TextUtils.isEmpty(buyNun) || "0".equals(buyNun)) {
            showToast("请输入总剂量");
            dismissProgress();
            return true;
        }
        if (TextUtils.isEmpty(frequency) || "0".equals(frequency)) {
            showToast("请输入每日剂量");
            dismissProgress();
            return true;
        }
        if (TextUtils.isEmpty(timesUsing) || "0".equals(timesUsing)) {
            showToast("请输入频次");
            dismissProgress();
            return true;
        }
        if (TextUtils.isEmpty(usageDays) || "0".equals(usageDays)) {
            showToast("请输入服用天数");
            dismissProgress();
            return true;
        }
        params.put("buyNum", buyNun);
        params.put("frequency", frequency);
        params.put("timesUsing", timesUsing);
        params.put("daysUse", usageDays);
        return false;
    }

    public int indexOfGuId(long guId) {
        // Returns the first row whose guId equals the given id, skipping rows without a guId, or
        // -1 when none matches.
        for (int i = 0; i < medicines.size(); i++) {
            MedicineBean b = medicines.get(i);
            if(b.getGuId() == null){
                continue;
            }
            if (b.getGuId() == guId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfMedicineId(long medicineId) {
        // Linear search by medicineId used for herbs. It returns the first match or -1.
        for (int i = 0; i < medicines.size(); i++) {
            MedicineBean b = medicines.get(i);
            if (b.getMedicineId() == medicineId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 转化为json数组字符串,可以直接提交
     * @param list
     * @return
     */
    public String toMedicineJsonString(List<MedicineBean> list) {
        // Builds the non-herbal submit payload as a string. The id sent is guId for referrals;
        // otherwise pharmacyMedicineId, falling back to guId when that is null or 0. The result is
        // "" if JSON building throws.
        try {
            JSONArray array = new JSONArray();
            for (MedicineBean b : list) {
                JSONObject object = new JSONObject();
                if(adapter.isHerbalMode()){
                    // Herbal fields: unit falls back to singleDoseUnit, the id falls back to
                    // pharmacyMedicineId when medicineId is 0, and the quantity is sent as weight.
                    object.put("singleDoseUnit", TextUtils.isEmpty(b.getUnit())?b.getSingleDoseUnit():b.getUnit());
                    object.put("pharmacyMedicineId", b.getMedicineId()== 0?b.getPharmacyMedicineId():b.getMedicineId());
                    object.put("medicineId", b.getMedicineId()== 0?b.getPharmacyMedicineId():b.getMedicineId());
                    object.put("weight", b.getNumber());
                    object.put("medicineName", TextUtils.isEmpty(b.getName())?b.getMedicineName():b.getName());
                }else {
                    if (isReferral) {       //转诊时使用guid
                        object.put("pharmacyMedicineId", b.getGuId());
                    }else {     //优先使用pharmacyMedicineId
                        if(b.getPharmacyMedicineId() == null || b.getPharmacyMedicineId() == 0){
                            object.put("pharmacyMedicineId", b.getGuId());
                        }else {
                            object.put("pharmacyMedicineId", b.getPharmacyMedicineId());
                        }
                    }
                    object.put("num", b.getNumber());
                    object.put("price", b.getPrice());
                    object.put("medicineName", b.getMedicineName());
                    object.put("specification", b.getSpecification());
                    object.put("generalName", b.getGeneralName());
                    object.put("enterprise", b.getEnterprise());
                    object.put("takeTime", b.getTakeTime());
                    object.put("doctorAdvice", b.getDoctorAdvice());
                    object.put("usage", b.getUsage());
                    object.put("note", b.getNote());
                    object.put("medicineFrequent", b.getMedicineFrequent());
                    object.put("singleDose", b.getSingleDose());
                    object.put("smallUrl", b.getSmallUrl());
                }

                array.put(object);
            }
            return array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存模板时使用的药品数据
     * @param list
     * @return
     */
    public JSONArray toMedicineJsonArray(List<MedicineBean> list) {
        // Template payload. It sends the same fields as the submit string, plus
        // productionEnterprise copied from enterprise, and always prefers pharmacyMedicineId over
        // guId. The result is null if JSON building throws.
        try {
            JSONArray array = new JSONArray();
            for (MedicineBean b : list) {
                JSONObject object = new JSONObject();
                if(adapter.isHerbalMode()){
                    object.put("singleDoseUnit", TextUtils.isEmpty(b.getUnit())?b.getSingleDoseUnit():b.getUnit());
                    object.put("pharmacyMedicineId", b.getMedicineId()== 0?b.getPharmacyMedicineId():b.getMedicineId());
                    object.put("medicineId", b.getMedicineId()== 0?b.getPharmacyMedicineId():b.getMedicineId());
                    object.put("weight", b.getNumber());
                    object.put("medicineName", TextUtils.isEmpty(b.getName())?b.getMedicineName():b.getName());
                }else {
                    //优先使用pharmacyMedicineId，没有则使用guid
                    if(b.getPharmacyMedicineId() != null && b.getPharmacyMedicineId() != 0){
                        object.put("pharmacyMedicineId", b.getPharmacyMedicineId());
                    }else {
                        object.put("pharmacyMedicineId", b.getGuId());
                    }
                    object.put("num", b.getNumber());
                    object.put("price", b.getPrice());
                    object.put("medicineName", b.getMedicineName());
                    object.put("specification", b.getSpecification());
                    object.put("generalName", b.getGeneralName());
                    object.put("enterprise", b.getEnterprise());
                    object.put("takeTime", b.getTakeTime());
                    object.put("doctorAdvice", b.getDoctorAdvice());
                    object.put("usage", b.getUsage());
                    object.put("medicineFrequent", b.getMedicineFrequent());
                    object.put("singleDose", b.getSingleDose());
                    object.put("smallUrl", b.getSmallUrl());
                    object.put("note", b.getNote());
                    object.put("productionEnterprise", b.getEnterprise());
                }
                array.put(object);
            }
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转化为json数组，单次剂量拆分为剂量和单位
     * @param list
     * @return
     */
    public JSONArray toMedicineJsonArrayWithSingleDose(List<MedicineBean> list) {
        // Used for the rational check and the herbal drugList. For other drugs the single dose is
        // split on a space: "0.5 g" gives singleDose "0.5" and singleDoseUnit "g". With no space
        // neither key is sent, and extra parts after the second are dropped.
        try {
            JSONArray array = new JSONArray();
            for (MedicineBean b : list) {
                JSONObject object = new JSONObject();
                if(adapter.isHerbalMode()){
                    object.put("singleDoseUnit", TextUtils.isEmpty(b.getUnit())?b.getSingleDoseUnit():b.getUnit());
                    object.put("pharmacyMedicineId", b.getMedicineId()== 0?b.getPharmacyMedicineId():b.getMedicineId());
                    object.put("medicineId", b.getMedicineId()== 0?b.getPharmacyMedicineId():b.getMedicineId());
                    object.put("weight", b.getNumber());
                    object.put("medicineName", TextUtils.isEmpty(b.getName())?b.getMedicineName():b.getName());
                }else {
                    if(b.getPharmacyMedicineId() != null && b.getPharmacyMedicineId() != 0){
                        object.put("pharmacyMedicineId", b.getPharmacyMedicineId());
                    }else {
                        object.put("pharmacyMedicineId", b.getGuId());
                    }
                    object.put("num", b.getNumber());
                    object.put("price", b.getPrice());
                    object.put("medicineName", b.getMedicineName());
                    object.put("specification", b.getSpecification());
                    object.put("generalName", b.getGeneralName());
                    object.put("enterprise", b.getEnterprise());
                    object.put("takeTime", b.getTakeTime());
                    object.put("note", b.getNote());
                    object.put("doctorAdvice", b.getDoctorAdvice());
                    object.put("usage", b.getUsage());
                    object.put("medicineFrequent", b.getMedicineFrequent());
                    String singleDoseWithUnit = b.getSingleDose();
                    if(!TextUtils.isEmpty(singleDoseWithUnit)){
                        String[] arr = singleDoseWithUnit.split(" ");
                        if(arr.length >= 2){
                            object.put("singleDose", arr[0]);
                            object.put("singleDoseUnit", arr[1]);
                        }
                    }

                    object.put("smallUrl", b.getSmallUrl());
                    object.put("productionEnterprise", b.getEnterprise());
                }
                array.put(object);
            }
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 给此用户发送处方消息
     * @param targetId
     */
    private void sendPrescribeMessage(String targetId) {
        // Sends a prescribe message into the private chat with the given user, with "正在开方" as its
        // push text. The send callbacks take no action.
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        PrescribeMessage message = PrescribeMessage.obtain("2");
        io.rong.imlib.model.Message m =
                io.rong.imlib.model.Message.obtain(targetId, type, message);
        RongIM.getInstance().sendMessage(m, "正在开方", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void requestDoctorSign() {
        // Asks whether the doctor must enter a signature secret. "1" opens the signature screen,
        // whose 4000 result continues to submitPrescriptionToServer. Any other value submits
        // immediately.
        DoctorApi.queryEsign(new ApiCallback<MyResponse<DoctorSignBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<DoctorSignBean>> response) {
                DoctorSignBean data = response.body().data;
                if ("1".equals(data.getIsEnterSecret())) {
                    Intent intent = new Intent(context, DoctorSignDialog.class);
                    startActivityForResult(intent, requestCodeSign);
                } else {
                    submitPrescriptionToServer();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
