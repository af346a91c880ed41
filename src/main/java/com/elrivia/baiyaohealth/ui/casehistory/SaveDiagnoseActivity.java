/*
 * Edits the list of diagnoses for one visit and saves it as a single "#"-joined string through
 * DoctorApi.saveEmr. start passes the visit number and any existing joined string, which initView
 * splits into the list shown by DiagnosisItemAdapter. Tapping the add row opens
 * SelectDiagnoseActivity, whose result is appended to the list; the adapter's delete callback
 * removes entries. Saving sends the joined list and, on success, returns RESULT_OK under request
 * code 141 and closes the screen.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.DiagnosisItemAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择诊断结果页面（添加诊断）
 */
public class SaveDiagnoseActivity extends BaseTitleBarActivity implements DiagnosisItemAdapter.DeleteListener {
    @BindView(R.id.rl_add_diagnose)
    RelativeLayout rl_add_diagnose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DiagnosisItemAdapter adapter;
    /**
     * This list backs the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<String> diagnoses = new ArrayList<>();
    private String visitNo;

    /**
     * The caller must match request code 141. diagnoseInfos uses the same "#"-joined form that
     * saveDiagnosis sends.
     */
    public static void start(Activity activity, String visitNo, String diagnoseInfos) {
        Intent intent = new Intent(activity, SaveDiagnoseActivity.class);
        intent.putExtra("visitNo", visitNo);
        intent.putExtra("diagnoseInfos", diagnoseInfos);
        activity.startActivityForResult(intent, 141);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_diagnose;
    }

    @Override
    protected void initView() {
        setTitleOnly("诊断结果");
        setDividerVisible(true);
        setRightText("保存");
        visitNo = getIntent().getStringExtra("visitNo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiagnosisItemAdapter(diagnoses, this);
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);
        String allDiagnoses = getIntent().getStringExtra("diagnoseInfos");
        //如果之前有诊断结果进入此页面
        if (!TextUtils.isEmpty(allDiagnoses)) {
            try {
                // Example: "A#B" gives [A, B]. "A#B#" also gives [A, B] because split drops
                // trailing empty strings, while "#A" gives ["", A].
                String[] diagnoseArray = allDiagnoses.split("#");
                diagnoses.clear();
                diagnoses.addAll(Arrays.asList(diagnoseArray));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_add_diagnose})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_diagnose:
                SelectDiagnoseActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 with RESULT_OK and data is handled. The "bean" string is appended
        // even if it is already in the list.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            String d = data.getStringExtra("bean");
            diagnoses.add(d);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        saveDiagnosis();
    }

    private void saveDiagnosis() {
        // An empty list shows a toast and sends nothing.
        if (diagnoses.size() == 0) {
            ToastUtil.showCenterToast("请选择诊断结果");
        } else {
            int length = diagnoses.size();
            StringBuilder diagnoseBuilder = new StringBuilder();
            // Puts "#" only between items: [A, B, C] becomes "A#B#C", the form initView splits.
            for (int i = 0; i < length; i++) {
                String diagnose = diagnoses.get(i);
                if (i != length - 1) {
                    diagnoseBuilder.append(diagnose + "#");
                } else {
                    diagnoseBuilder.append(diagnose);
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("visitNo", visitNo);//就诊流水号
            params.put("diagnosis", diagnoseBuilder.toString());
            showProgress();
            DoctorApi.saveEmr(params,new ApiCallback<MyResponse<EmptyModel>>() {
                @Override
                public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                    // Only success returns a result and closes the screen; the progress shown
                    // above is dismissed in onFinish.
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
    }

    @Override
    public void onDelete(String diagnosis) {
        try {
            // remove(Object) drops only the first equal entry, so if the list holds duplicates,
            // the other copies stay.
            diagnoses.remove(diagnosis);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
