/*
 * Edits the past, allergy and family history of one visit's record; each history has a flow of
 * selectable label tags loaded from the server and a free-text box. initView reads the visit
 * number and, when editing, the existing case info. setupViews then either loads labels with
 * nothing selected, or first parses the saved histories to prefill the boxes and preselect labels.
 * Saving turns the selected tag positions back into label objects, wraps each history and its text
 * into JSON, and sends all three in one request before returning RESULT_OK.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.DoctorInputCaseInfoBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.LabelBean;
import com.elrivia.baiyaohealth.model.LabelsListBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.widget.flowlayout.FlowLayout;
import com.elrivia.baiyaohealth.widget.flowlayout.TagAdapter;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditBasicSickInfoActivity extends BaseTitleBarActivity{
    /**
     * Opens the screen for a new record with no selections. It uses request code 161, the same as
     * startWithCaseInfo, so the caller handles both results alike.
     */
    public static void start(Activity activity,String visitNo){
        Intent it = new Intent();
        it.setClass(activity,EditBasicSickInfoActivity.class);
        it.putExtra("visitNo",visitNo);
        activity.startActivityForResult(it,161);
    }

    /**
     * Opens the screen for an existing record; caseInfoBean travels as a Serializable extra and is
     * read back in initView.
     */
    public static void startWithCaseInfo(Activity activity,String visitNo,DoctorInputCaseInfoBean caseInfoBean){
        Intent it = new Intent();
        it.setClass(activity,EditBasicSickInfoActivity.class);
        it.putExtra("visitNo",visitNo);
        it.putExtra("caseInfoBean",caseInfoBean);
        activity.startActivityForResult(it,161);
    }

    @BindView(R.id.past_flowlayout)
    TagFlowLayout pastFlowlayout;
    @BindView(R.id.et_history)
    EditText etHistory;
    @BindView(R.id.allergy_flowlayout)
    TagFlowLayout allergyFlowlayout;
    @BindView(R.id.family_flowlayout)
    TagFlowLayout familyFlowlayout;
    @BindView(R.id.et_family)
    EditText etFamily;
    @BindView(R.id.et_allergy)
    EditText etAllergy;
    @BindView(R.id.ll_family_contain)
    LinearLayout llFamilyContain;

    /**
     * Label lists exactly as loaded. Flow-layout selections are positions in these lists, so the
     * lists must keep their order from loading until saving.
     */
    private List<LabelBean> pastLabels;
    private List<LabelBean> allergyLabels;
    private List<LabelBean> familyLabels;

    private int requestCode = 10001;
    private int resultCode = 2001;
    private String visitNo;
    /**
     * Null when creating a record and set when editing; setupViews branches on it.
     */
    private DoctorInputCaseInfoBean caseInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sick_info;
    }

    @Override
    protected void setupViews() {

        // Relies on initView having already read caseInfo from the intent; otherwise every record
        // would open as new.
        if(caseInfo==null){//创建病历
            loadLabels(new ArrayList<LabelBean>(),new ArrayList<LabelBean>(),new ArrayList<LabelBean>());
        }else{//修改病历
            onAddFooterClick();
        }
    }

    /**
     * Fetches all three label lists in one request, then builds each flow layout and marks as
     * selected the labels that appear in the matching list passed in.
     */
    private void loadLabels(final List<LabelBean> pastSelectedList, final List<LabelBean> allergySelectedList, final List<LabelBean> familySelectedList) {
        DoctorApi.getLabels(new ApiCallback<MyResponse<LabelsListBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<LabelsListBean>> response) {
                LabelsListBean body = response.body().data;
                pastLabels = body.getMedicalHistoryList();
                allergyLabels = body.getAllergyHistoryList();
                familyLabels = body.getFamilyHistoryList();
                // The numbers 1 to 3 tell setupFlowLayout which label text to show on each tag.
                setupFlowLayout(1,pastFlowlayout,pastLabels,pastSelectedList);
                setupFlowLayout(2,allergyFlowlayout,allergyLabels,allergySelectedList);
                setupFlowLayout(3,familyFlowlayout,familyLabels,familySelectedList);
            }
            @Override
            public void onFinish() {
                new Handler().postDelayed(new Runnable(){
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void run() {
                        // Hides the progress indicator 500 ms after onFinish is called, through a
                        // Handler bound to the current thread's looper.
                        hideProgress();
                    }
                }, 500);
            }
        });
    }

    private void setupFlowLayout(final int type, final TagFlowLayout flowLayout, List<LabelBean> mLabelList, List<LabelBean> list) {

        // A null selection list is treated as empty, so nothing is preselected.
        if(list==null) list = new ArrayList<>();
        final LayoutInflater inflater = LayoutInflater.from(this);
        TagAdapter<LabelBean> mAdapter = new TagAdapter<LabelBean>(mLabelList){
            @Override
            public View getView(FlowLayout parent, int position, LabelBean bean) {
                // Inflating with the parent but with attachToRoot false resolves the item's layout
                // parameters against the flow layout without adding the view here.
                TextView tv = (TextView) inflater.inflate(R.layout.flow_text_item,flowLayout,false);
                if(type==2){
                    tv.setText(bean.getAllergySource());
                }else{
                    tv.setText(bean.getDiseaseDesc());
                }

                return tv;
            }
        };
        // Collects the positions to preselect. With loaded labels [A, B, C] and saved [C], the set
        // is {2}. contains uses LabelBean.equals, so a saved label is found only if it compares
        // equal to a loaded one.
        Set<Integer> sets = new HashSet<>();

        for(int i=0;i<mLabelList.size();i++){
            LabelBean bean = mLabelList.get(i);
            if(list.contains(bean)){
                sets.add(i);
            }
        }
        mAdapter.setSelectedList(sets);
        flowLayout.setAdapter(mAdapter);
        // The selection is set on the adapter before it is attached; notifyDataChanged then has
        // the layout show it.
        mAdapter.notifyDataChanged();
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        setTitleOnly("基础病史");
        setRightText("保存");
        visitNo = getIntent().getStringExtra("visitNo");
        // Null when the screen is started through start, since that path puts no caseInfoBean
        // extra.
        caseInfo = (DoctorInputCaseInfoBean) getIntent().getSerializableExtra("caseInfoBean");
    }

    /**
     * Parses each saved history string as JSON. The list key holds a label array, which Gson turns
     * into LabelBean objects. The input key holds the free text, which goes into the box with the
     * cursor at its end. These keys match the ones the build methods write, so a saved record
     * reads back the same way.
     */
    private void onAddFooterClick() {
        try {
            List<LabelBean> pastSelectedList = null;
            List<LabelBean> allergySelectedList = null;
            List<LabelBean> familySelectedList = null;
            String past = caseInfo.getPastHistory();
            if(!TextUtils.isEmpty(past)){
                JSONObject json = new JSONObject(past);
                String pastLabels = json.optString("medicalHistoryList");
                pastSelectedList = (List<LabelBean>) JsonUtil.fromJsonType(pastLabels,new com.google.gson.reflect.TypeToken<List<LabelBean>>(){}.getType());
                String input = json.optString("inputDisease");
                if(!TextUtils.isEmpty(input)){
                    etHistory.setText(input);
                    etHistory.setSelection(input.length());}
            }
            String allergy = caseInfo.getAllergyHistory();
            if(!TextUtils.isEmpty(allergy)){
                JSONObject json = new JSONObject(allergy);
                String allergyLabelsStr = json.optString("allergyHistoryList");
                allergySelectedList = (List<LabelBean>) JsonUtil.fromJsonType(allergyLabelsStr,new com.google.gson.reflect.TypeToken<List<LabelBean>>(){}.getType());
                String input = json.optString("inputAllergy");
                if(!TextUtils.isEmpty(input)){
                    etAllergy.setText(input);
                    etAllergy.setSelection(input.length());}
            }
            String family = caseInfo.getFamilyHistory();
            if(!TextUtils.isEmpty(family)){
                JSONObject json = new JSONObject(family);
                String familyLabelsStr = json.optString("familyHistoryList");
                familySelectedList = (List<LabelBean>) JsonUtil.fromJsonType(familyLabelsStr,new com.google.gson.reflect.TypeToken<List<LabelBean>>(){}.getType());
                String input = json.optString("inputFamily");
                if(!TextUtils.isEmpty(input)){
                    etFamily.setText(input);
                    etFamily.setSelection(input.length());}
            }
            // Each missing history or null parse result becomes an empty list, so loadLabels
            // always gets three non-null lists.
            if(pastSelectedList==null) pastSelectedList=new ArrayList<>();
            if(allergySelectedList==null) allergySelectedList=new ArrayList<>();
            if(familySelectedList==null) familySelectedList=new ArrayList<>();
            loadLabels(pastSelectedList,allergySelectedList,familySelectedList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存确定
     * @param view
     */
    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        // The free text is sent as typed, including empty text; nothing is checked before saving.
        String past = etHistory.getText().toString();
        String allergy = etAllergy.getText().toString();
        String family = etFamily.getText().toString();
        saveCaseInfo(past,allergy,family);
    }

    /**
     * Builds the three JSON objects from the current selections and text and sends them as strings
     * with visitNo in one saveEmr call. On success the launching intent returns with RESULT_OK and
     * the screen closes. No progress indicator is shown for this request.
     */
    private void saveCaseInfo(String past, String allergy, String family) {
        Map<String,Object> params = new HashMap<>();
        JSONObject allergyJson = buildAllergyHistory(allergy);
        JSONObject pastJson = buildPastHistory(past);
        JSONObject familyJson = buildFamilyHistory(family);
        params.put("visitNo",visitNo);
        params.put("pastHistory",pastJson.toString());
        params.put("allergyHistory",allergyJson.toString());
        params.put("familyHistory",familyJson.toString());

        DoctorApi.saveEmr(params, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                Intent it = getIntent();
                setResult(RESULT_OK,it);
                ToastUtil.showCenterToast("保存成功!");
                finish();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Maps each selected position into pastLabels to build, for example,
     * {"medicalHistoryList":[{"diseaseDesc":"…","guId":"…"}],"inputDisease":"text"}. pastLabels
     * must already be loaded, because the positions index into it. The entries follow the selected
     * set's iteration order. It returns null on JSONException.
     */
    public JSONObject buildPastHistory(String input) {
        JSONObject json = null;
        try {
            Set<Integer> selectedList = pastFlowlayout.getSelectedList();
            JSONArray ja = new JSONArray();
            for (int i : selectedList) {
                JSONObject obj = new JSONObject();
                LabelBean labelBean = pastLabels.get(i);
                obj.put("diseaseDesc",labelBean.getDiseaseDesc());
                obj.put("guId",labelBean.getGuId());
                ja.put(obj);
            }
            json = new JSONObject();
            json.put("medicalHistoryList",ja);
            json.put("inputDisease",input);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Has the same shape as buildPastHistory, but entries carry allergySource instead of
     * diseaseDesc, under the keys allergyHistoryList and inputAllergy that onAddFooterClick reads
     * back.
     */
    public JSONObject buildAllergyHistory(String input) {
        JSONObject json = null;
        try {
            JSONArray ja = new JSONArray();
            Set<Integer> selectedList = allergyFlowlayout.getSelectedList();
            for (int i : selectedList) {
                JSONObject obj = new JSONObject();
                LabelBean labelBean = allergyLabels.get(i);
                obj.put("allergySource",labelBean.getAllergySource());
                obj.put("guId",labelBean.getGuId());
                ja.put(obj);
            }
            json = new JSONObject();
            json.put("allergyHistoryList",ja);
            json.put("inputAllergy",input);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Family entries carry diseaseDesc like past history, under familyHistoryList, with the text
     * under inputFamily.
     */
    public JSONObject buildFamilyHistory(String input) {
        JSONObject json = null;
        try {
            JSONArray ja = new JSONArray();
            Set<Integer> selectedList = familyFlowlayout.getSelectedList();
            for (int i : selectedList) {
                JSONObject obj = new JSONObject();
                LabelBean labelBean = familyLabels.get(i);
                obj.put("diseaseDesc",labelBean.getDiseaseDesc());
                obj.put("guId",labelBean.getGuId());
                ja.put(obj);
            }
            json = new JSONObject();
            json.put("familyHistoryList",ja);
            json.put("inputFamily",input);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
