/*
 * Edits a single group name and hands it back to the caller as an activity result. start puts the
 * current name and an isNew flag into the intent, and initView uses them for the title and the
 * pre-filled text. The save action in the title bar checks the trimmed input before returning it.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

/**
 * 填写/修改分组名称。由分组编辑页以 startActivityForResult(REQUEST_CODE) 打开，保存时以 RESULT_OK 和 extra "name" 返回。
 */
public class SetGroupNameActivity extends BaseTitleBarActivity {

    /**
     * Package-visible so the opening screen can match this code in its onActivityResult.
     */
    static final int REQUEST_CODE = 0x3001;

    private EditText etName;

    /** isNew 为 true 时名称尚未设置（name 为空） */
    public static void start(Activity activity, String name, boolean isNew) {
        Intent intent = new Intent(activity, SetGroupNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("isNew", isNew);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_group_name;
    }

    @Override
    protected void initView() {
        // A missing isNew extra counts as true, so the title then reads as setting a new name.
        setTitleOnly(getIntent().getBooleanExtra("isNew", true) ? "设置分组名称" : "修改分组名称");
        setRightText("保存");
        etName = findViewById(R.id.et_group_name);
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Places the cursor after the existing text, so typing appends to it.
            etName.setSelection(name.length());
        }
    }

    @Override
    protected void setupViews() {
        showSoftKeyBoard(etName);
    }

    @Override
    public void onRightTextViewClick(View v) {
        // The returned name is trimmed. Input made only of spaces becomes empty, is rejected
        // below, and leaves the screen open.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入分组名称");
            return;
        }
        hideSoftKeyboard(etName);
        Intent data = new Intent();
        data.putExtra("name", name);
        setResult(RESULT_OK, data);
        finish();
    }
}
