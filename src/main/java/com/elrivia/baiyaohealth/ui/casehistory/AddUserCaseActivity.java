/*
 * Sets up the add-case screen on the activity_add_user_case layout. The title bar shows a title, a
 * divider and a right-hand save text in the font_left_scroll color.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.view.View;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

public class AddUserCaseActivity extends BaseTitleBarActivity implements View.OnClickListener {


    @Override
    protected void initView() {
        setTitleOnly("添加病历");
        setDividerVisible(true);
        setRightText("保存");
        setRightTextColor(R.color.font_left_scroll);

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_user_case;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }
}
