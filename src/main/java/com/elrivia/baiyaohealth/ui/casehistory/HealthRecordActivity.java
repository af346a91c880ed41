/*
 * A health record menu screen whose title is set in initView. Its two rows share one click
 * handler, and only the row for filling in the record opens another screen,
 * WriteHealthRecordActivity.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

public class HealthRecordActivity extends BaseTitleBarActivity {


    @BindView(R.id.ll_sick)
    LinearLayout llSick;
    @BindView(R.id.ll_write_infos)
    LinearLayout llWriteInfos;

    @Override
    protected void initView() {
        setTitleOnly("健康档案");
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_layout;
    }

    @OnClick({R.id.ll_write_infos, R.id.ll_sick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_write_infos:
                //填写档案页面
                WriteHealthRecordActivity.start(HealthRecordActivity.this);
                break;
            // Clicks on ll_sick arrive here and do nothing.
            default:
                break;
        }
    }
}
