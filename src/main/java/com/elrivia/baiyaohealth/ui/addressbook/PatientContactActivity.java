/*
 * Hosts PatientContractFragment, created with arguments 1 and true, inside the shared fragment
 * container layout, under a title for choosing a patient.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.content.Context;
import android.content.Intent;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.fragment.PatientContractFragment;

/**
 * 发起随访：患者通讯录（PatientContractFragment 的随访模式）。点选患者后由该页发起随访并关闭本页。
 */
public class PatientContactActivity extends BaseTitleBarActivity {

    public static void start(Context context) {
        // Plain explicit Intent with no extras; the fragment gets everything it needs from its
        // newInstance arguments.
        Intent intent = new Intent();
        intent.setClass(context, PatientContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        setTitleOnly("选择患者");
    }

    @Override
    protected void setupViews() {
        // replace removes any fragment already in fl_container before adding this one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, PatientContractFragment.newInstance(1, true))
                .commit();
    }
}
