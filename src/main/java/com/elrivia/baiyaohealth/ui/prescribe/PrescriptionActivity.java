/*
 * Screen titled "基础资料" with a submit button, an add row and a search row. Submit and add show a
 * toast asking the user to enter a phone number first. Search opens PrescriptionDetailActivity. No
 * data is loaded, since setupViews is empty.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

/**
 * 开处方页面
 */
public class PrescriptionActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initView() {
        setTitleOnly("基础资料");
    }

    @OnClick({R.id.tv_submit, R.id.ll_add, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_submit falls through to ll_add, so both show the same phone-number prompt.
            case R.id.tv_submit:
            case R.id.ll_add:
                showToast("请先输入手机号查询");
                break;
            case R.id.ll_search:
                // Starts the detail screen without finishing this one, so Back returns here.
                PrescriptionDetailActivity.start(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prescribe_doctor_layout;
    }
}
