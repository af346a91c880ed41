/*
 * A single-line editor for one profile value, opened by UserInfosActivity with a label and the
 * current text. The label becomes the title, the input hint and the write type that
 * onRightTextViewClick switches on to choose a check. The save text's color follows whether the
 * input is empty, through this class's own TextWatcher methods, and the clear icon empties the
 * input. The edited value is only shown in toasts; nothing is returned to the caller.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.util.FastClickUtil;

public class WriteInfosActivity extends BaseTitleBarActivity implements TextWatcher {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Read from the intent in initView. onRightTextViewClick switches on it, so it must be
     * non-null there, because a switch on a null String throws NullPointerException.
     */
    private String writeType;

    public static void start(Context context, String writeType, String writeContent) {
        Intent intent = new Intent();
        intent.setClass(context, WriteInfosActivity.class);
        intent.putExtra("write_type",writeType);
        intent.putExtra("write_content",writeContent);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        writeType=getIntent().getStringExtra("write_type");
        String writeContent=getIntent().getStringExtra("write_content");
        setTitleOnly(writeType);
        etInput.setHint("请输入"+writeType);
        if(!TextUtils.isEmpty(writeContent)) {
            etInput.setText(writeContent);
            // Moves the cursor to the end of the prefilled value; for example, an 18-character ID
            // number puts it at index 18.
            etInput.setSelection(writeContent.length());
        }
        setRightText("保存");

        // The listener is registered after setText, so prefilling does not trigger onTextChanged,
        // and the save color stays as it was until the user edits the text.
        etInput.addTextChangedListener(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard(etInput);
            }
        }, 500);
    }

    @Override
    public void onRightTextViewClick(View v) {
        String content=etInput.getText().toString();
        showToast(content);
        // Only four labels have a case, and only the phone and ID-card cases check the input; a
        // label that matches none leaves just the toast above.
        switch (writeType){
            case "真实姓名":
                break;
            case "医保卡号":
                break;
            case "手机号码":
                if(FastClickUtil.isValidPhone(content)){

                }else{
                    showToast(getString(R.string.Illegal_phone_number));
                }
                break;
            case "身份证号":
                if(FastClickUtil.isValidIdCard(content)){
                    showToast(content);
                }else{
                    showToast("非法身份证号");
                }
                break;
        }
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.write_infos_layout;
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        etInput.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: tapping the clear icon sets "", which has length 0, so the save text turns to
        // font_left_scroll; typing one character switches it to font_title_color.
        if(s.length()>0){
            setRightTextColor(R.color.font_title_color);
        }else{
            setRightTextColor(R.color.font_left_scroll);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
