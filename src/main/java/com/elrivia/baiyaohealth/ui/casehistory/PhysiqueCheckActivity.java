/*
 * Lets the user enter physical examination vitals for one visit and saves them as a JSON string
 * through DoctorApi.saveEmr. start passes the visit number and any earlier JSON. initView limits
 * the five vital inputs to five characters and, if earlier JSON exists, refills the inputs from
 * it. Tapping the right-hand save text copies every input into fields, builds a JSON object with
 * only the non-empty entries, and sends it with the visit number. A successful save returns
 * RESULT_OK to the caller under request code 131 and closes the screen.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhysiqueCheckActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_temperature)
    EditText et_temperature;
    @BindView(R.id.et_pulse)
    EditText et_pulse;
    @BindView(R.id.et_breathe)
    EditText et_breathe;
    @BindView(R.id.et_diastolicPressure)
    EditText et_diastolicPressure;
    @BindView(R.id.et_systolicPressure)
    EditText et_systolicPressure;
    /**
     * readInputs fills these values. buildPhysicalExamJson reads them, not the EditTexts, so the
     * copy must happen before the JSON is built.
     */
    private String temperature;
    private String pulse;
    private String breathe;
    private String diastolicPressure;
    private String systolicPressure;
    @BindView(R.id.et_check_input)
    EditText et_check_input;
    /**
     * Free text that is stored as a plain string, not as a name/value/unit object like the vitals.
     */
    private String otherIndexes;
    private String visitNo;//就诊流水号
    /**
     * The caller must match request code 131 in its onActivityResult. previousInput is read by
     * fillFromJson and may be null or empty to start with blank inputs.
     */
    public static void start(Activity activity,String visitNo,String previousInput){
        Intent intent = new Intent(activity,PhysiqueCheckActivity.class);
        intent.putExtra("visitNo",visitNo);
        intent.putExtra("previousInput",previousInput);
        activity.startActivityForResult(intent, 131);
    }
    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physique_check;
    }

    @Override
    protected void initView() {
        setTitleOnly("体格检查");
        setRightText("保存");
        setDividerVisible(true);
        visitNo = getIntent().getStringExtra("visitNo");
        String previousInput = getIntent().getStringExtra("previousInput");
        InputFilter[] filter = new InputFilter[1];
        // One shared filter limits each vital to 5 characters: typing "36.55" fits, and a sixth
        // character is rejected. No limit is set on the free-text input here.
        filter[0] = new InputFilter.LengthFilter(5);
        et_temperature.setFilters(filter);
        et_pulse.setFilters(filter);
        et_breathe.setFilters(filter);
        et_systolicPressure.setFilters(filter);
        et_diastolicPressure.setFilters(filter);
        if (!TextUtils.isEmpty(previousInput)) {
            fillFromJson(previousInput);
        }
    }

    /**
     * Expects each vital as a nested object whose "value" is shown. For example,
     * {"pulse":{"name":"脉搏","value":"72","unit":"次/分"}} puts 72 in the pulse input with the cursor
     * at the end. optString returns the nested object as text, which is then parsed again. Missing
     * keys give "" and are skipped.
     */
    private void fillFromJson(String physicalExam) {
        try {
            String value = "";
            // Invalid JSON here, or in any nested entry, throws JSONException and stops the
            // filling at that point. Inputs already set keep their text.
            JSONObject json = new JSONObject(physicalExam);
            String temperature = json.optString("temperature");
            if (!TextUtils.isEmpty(temperature)) {
                value = new JSONObject(temperature).optString("value");
                if (!TextUtils.isEmpty(value)) {
                    et_temperature.setText(value);
                    et_temperature.setSelection(value.length());
                }
            }
            String pulse = json.optString("pulse");
            if (!TextUtils.isEmpty(pulse)) {
                value = new JSONObject(pulse).optString("value");
                if (!TextUtils.isEmpty(value)) {
                    et_pulse.setText(value);
                    et_pulse.setSelection(value.length());
                }
            }
            String breathe = json.optString("breathe");
            if (!TextUtils.isEmpty(breathe)) {
                value = new JSONObject(breathe).optString("value");
                if (!TextUtils.isEmpty(value)) {
                    et_breathe.setText(value);
                    et_breathe.setSelection(value.length());
                }
            }
            String diastolicPressure = json.optString("diastolicPressure");
            if (!TextUtils.isEmpty(diastolicPressure)) {
                value = new JSONObject(diastolicPressure).optString("value");
                if (!TextUtils.isEmpty(value)) {
                    et_diastolicPressure.setText(value);
                    et_diastolicPressure.setSelection(value.length());
                }
            }
            String systolicPressure = json.optString("systolicPressure");
            if (!TextUtils.isEmpty(systolicPressure)) {
                value = new JSONObject(systolicPressure).optString("value");
                if (!TextUtils.isEmpty(value)) {
                    et_systolicPressure.setText(value);
                    et_systolicPressure.setSelection(value.length());
                }
            }
            // Read directly as text, matching how buildPhysicalExamJson writes it.
            String otherIndexes = json.optString("otherIndexes");
            if (!TextUtils.isEmpty(otherIndexes)) {
                et_check_input.setText(otherIndexes);
                et_check_input.setSelection(otherIndexes.length());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        // The save runs only after readInputs has copied the inputs into the fields.
        if (readInputs()) {
            saveExamination();
        }
    }

    /**
     * Sends visitNo with the exam JSON. The progress shown here is dismissed in onFinish. Only
     * onSuccess sets the result and closes the screen, passing back the launching intent.
     */
    private void saveExamination() {
        Map<String, Object> params = new HashMap<>();
        params.put("visitNo", visitNo);//就诊流水号
        params.put("physicalExamination", buildPhysicalExamJson());
        showProgress();
        DoctorApi.saveEmr(params,new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                setResult(Activity.RESULT_OK,getIntent());
                finish();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    /**
     * Adds an entry only for each non-empty value, each vital as name/value/unit and otherIndexes
     * as a plain string. Example: pulse "72" with everything else empty gives an object holding
     * only a pulse entry with name 脉搏, value 72 and unit 次/分. All empty gives "{}". This shape is
     * what fillFromJson reads back.
     */
    private String buildPhysicalExamJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(temperature)) {
                JSONObject temperatureObj = new JSONObject();
                temperatureObj.put("name", "体温");
                temperatureObj.put("value", temperature);
                temperatureObj.put("unit", "度");
                jsonObject.put("temperature", temperatureObj);
            }
            if (!TextUtils.isEmpty(pulse)) {
                JSONObject pulseObj = new JSONObject();
                pulseObj.put("name", "脉搏");
                pulseObj.put("value", pulse);
                pulseObj.put("unit", "次/分");
                jsonObject.put("pulse", pulseObj);
            }
            if (!TextUtils.isEmpty(breathe)) {
                JSONObject breatheObj = new JSONObject();
                breatheObj.put("name", "呼吸");
                breatheObj.put("value", breathe);
                breatheObj.put("unit", "次/分");
                jsonObject.put("breathe", breatheObj);
            }
            if (!TextUtils.isEmpty(diastolicPressure)) {
                JSONObject diastolicPressureObj = new JSONObject();
                diastolicPressureObj.put("name", "舒张压");
                diastolicPressureObj.put("value", diastolicPressure);
                diastolicPressureObj.put("unit", "mmhg");
                jsonObject.put("diastolicPressure", diastolicPressureObj);
            }
            if (!TextUtils.isEmpty(systolicPressure)) {
                JSONObject systolicPressureObj = new JSONObject();
                systolicPressureObj.put("name", "收缩压");
                systolicPressureObj.put("value", systolicPressure);
                systolicPressureObj.put("unit", "mmhg");
                jsonObject.put("systolicPressure", systolicPressureObj);
            }
            if (!TextUtils.isEmpty(otherIndexes)) {
                jsonObject.put("otherIndexes", otherIndexes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 获取输入框内容
     */
    private boolean readInputs() {
        // Every input is read, empty or not; emptiness is checked later in buildPhysicalExamJson.
        temperature = et_temperature.getText().toString();
        pulse = et_pulse.getText().toString();
        breathe = et_breathe.getText().toString();
        diastolicPressure = et_diastolicPressure.getText().toString();
        systolicPressure = et_systolicPressure.getText().toString();
        otherIndexes = et_check_input.getText().toString();
        // Returning true once the copy is done lets onRightTextViewClick go on to the save.
        return true;
    }
}
