/*
 * Shows the same layout as the basic history screen but reads no extras and sets nothing up, so
 * its views stay as the layout defines them.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

public class EditSickInfoActivity extends BaseTitleBarActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sick_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setupViews() {

    }
}
