/*
 * Lets a doctor write one free-text field of a visit's medical record and save it. The static
 * start method puts the type, visit number and any earlier text into the intent and opens the
 * screen for a result with request code 121. initView reads these back to choose the title, hint
 * and length limit, and prefills the box. Tapping the right-hand title text sends the text through
 * submitContent, which picks the server field from the same type; on success it returns RESULT_OK
 * to the caller and closes.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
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
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class DoctorComplainedActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_complained)
    EditText et_complained;


    /**
     * Selects the field: 1 is the chief complaint, 2 is the doctor's advice, and any other value
     * is present illness. It defaults to 1 when the extra is missing.
     */
    private int type;
    private String visitNo;
    /**
     * Earlier text passed in by the caller; it is used only to prefill the box.
     */
    private String inputContent;

    public static void start(Activity activity,int type,String visitNo,String inputContent){
        Intent it = new Intent();
        it.setClass(activity,DoctorComplainedActivity.class);
        it.putExtra("type",type);//1主诉 2建议
        it.putExtra("visitNo", visitNo);
        it.putExtra("inputContent",inputContent);
        activity.startActivityForResult(it,121);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_complained;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initView() {

        setDividerVisible(true);
        type = getIntent().getIntExtra("type",1);
        visitNo = getIntent().getStringExtra("visitNo");
        inputContent = getIntent().getStringExtra("inputContent");
        if(type==1){
            setTitleOnly("主诉");
            et_complained.setHint("请描述此次就诊的主要症状(20字)");
            // LengthFilter caps input by character count, so types 1 and 3 allow 20 characters and
            // type 2 allows 50; text typed or pasted past the cap is cut off.
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            et_complained.setFilters(filters);
        }else if(type==2){
            setTitleOnly("医生建议");
            et_complained.setHint("请输入医生建议");
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            et_complained.setFilters(filters);
        }else{
            setTitleOnly("现病史");
            et_complained.setHint("请描述现病史（20字）");
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            et_complained.setFilters(filters);
        }
        if(!TextUtils.isEmpty(inputContent)){
            et_complained.setText(inputContent);
            // Puts the cursor after the prefilled text so typing continues at its end.
            et_complained.setSelection(inputContent.length());
        }
        setRightText("保存");
        setRightTextColor(R.color.font_title_color);
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        final String content = et_complained.getText().toString();
        // Only the present-illness type may be saved empty, which lets a doctor clear that field.
        // The other types show a toast and send nothing.
        if(type==3){
            submitContent(content);
        }else{
            if(TextUtils.isEmpty(content)){
                ToastUtil.showCenterToast("请填写内容");
            }else{
                submitContent(content);
            }
        }

    }

    private void submitContent(String content) {
        Map<String,Object> params = new HashMap<>();
        // Exactly one content key goes with visitNo, so saving one field sends none of the others.
        params.put("visitNo",visitNo);
        if(type==1){
            params.put("chiefComplaint",content);
        }else if(type==2){
            params.put("advice",content);
        }else{
            params.put("presentIllness",content);
        }

        showProgress();
        DoctorApi.saveEmr(params, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                ToastUtil.showCenterToast("提交成功");
                Intent it = getIntent();
                // Hands the launching intent back unchanged, so the caller learns only that the
                // save succeeded, not the new text.
                setResult(RESULT_OK,it);
                finish();
            }

            @Override
            @RequiresApi(api = 17)
            public void onFinish() {
                // Pairs with the showProgress call made before the request.
                dismissProgress();
            }
        });
    }

}
