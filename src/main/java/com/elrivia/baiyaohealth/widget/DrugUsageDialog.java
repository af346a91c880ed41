/*
 * Activity styled as a dialog that loads a medicine's dosing fields from the intent into editors,
 * lets the user adjust them and returns the edited bean. The route, frequency and unit editors get
 * suggestions from the secondary DAO session when one exists. The three "more" buttons open
 * SearchDrugUsageActivity, and onActivityResult routes its reply back by search_type. confirm
 * validates the fields in a fixed order, writes them back into the same bean and returns it with
 * result 6000.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.DrugValueBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.ui.drugs.SearchDrugUsageActivity;
import com.elrivia.baiyaohealth.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 西药/中成药的用法用量编辑（对话框样式的 Activity）。
 * 传入 "bean"(MedicineBean)；确定后 setResult(6000, "bean" = 编辑后的药品)。
 * 给药途径、用药频次、剂量单位：输入时联想 drug_usage.db 的词条，"选择" 打开 SearchDrugUsageActivity 的字典。
 * 单次剂量存为 "剂量 单位"（提交时按空格拆分），用药天数存在 note。
 */
public class DrugUsageDialog extends AppCompatActivity implements View.OnClickListener {
    public static final int RESULT_CODE = 6000;
    /** SearchDrugUsageActivity 以 4000 返回 "text" 和 "search_type" */
    private static final int REQUEST_DICT = 4000;

    /**
     * Read from the "bean" extra and edited in place before being sent back, so fields this screen
     * does not show go back with their incoming values.
     */
    private MedicineBean bean;
    private EditText etNumber, etDose, etDays, etAdvice;
    private AutoCompleteTextView etRoute, etFrequency, etUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_drug_usage);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every later step dereferences bean, so the launcher must supply the "bean" extra.
        bean = (MedicineBean) getIntent().getSerializableExtra("bean");
        etNumber = findViewById(R.id.et_number);
        etRoute = findViewById(R.id.et_route);
        etFrequency = findViewById(R.id.et_frequency);
        etDose = findViewById(R.id.et_single_dose);
        etUnit = findViewById(R.id.et_dose_unit);
        etDays = findViewById(R.id.et_days);
        etAdvice = findViewById(R.id.et_doctor_advice);
        ((TextView) findViewById(R.id.tv_medicine_name)).setText(bean.getGeneralName());
        ((TextView) findViewById(R.id.tv_specification)).setText("规格：" + bean.getSpecification());

        // 数量为 0 表示未设置，改用 num（同 EditMedicineAdpter）
        int number = bean.getNumber() == 0 ? bean.getNum() : bean.getNumber();
        etNumber.setText(String.valueOf(number));
        etRoute.setText(bean.getUsage());
        etFrequency.setText(bean.getMedicineFrequent());
        String dose = bean.getSingleDose();
        if (!TextUtils.isEmpty(dose)) {
            // The stored dose is "amount unit". For example, "2 片" puts 2 in the dose field and 片
            // in the unit field. A value without a space goes to the unit field only, and tokens
            // after the second are dropped.
            String[] arr = dose.split(" ");
            if (arr.length >= 2) {
                etDose.setText(arr[0]);
                etUnit.setText(arr[1]);
            } else {
                etUnit.setText(dose);
            }
        }
        etDays.setText(bean.getNote());
        etAdvice.setText(bean.getDoctorAdvice());

        DaoSession session = AppContext.getInstance().getSecondaryDaoSession();
        if (session != null) {  // 启动任务尚未打开 drug_usage.db 时只有字典可选
            offer(etRoute, session.getDrugUsageRouteBeanDao().loadAll());
            offer(etFrequency, session.getDrugUsageFrequencyBeanDao().loadAll());
            offer(etUnit, session.getDragUsageBeanDao().loadAll());
        }
        // The three autocomplete fields are registered too; their clicks fall to the default case
        // and open the suggestion list.
        int[] ids = {R.id.tv_minus, R.id.tv_plus, R.id.tv_route_more, R.id.tv_frequency_more, R.id.tv_unit_more,
                R.id.tv_cancel, R.id.tv_confirm, R.id.et_route, R.id.et_frequency, R.id.et_dose_unit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** 本地词条作为输入联想；点输入框时列出全部 */
    private void offer(AutoCompleteTextView view, List<? extends DrugValueBean> rows) {
        // Values are de-duplicated in first-seen order and blanks are skipped, so repeated rows
        // give one suggestion.
        List<String> values = new ArrayList<>();
        for (DrugValueBean row : rows) {
            String value = row.getValue();
            if (!TextUtils.isEmpty(value) && !values.contains(value)) values.add(value);
        }
        view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, values));
    }

    @Override
    public void onClick(View v) {
        // Parsed on every click, including cancel; an empty field counts as 0.
        int number = number();
        switch (v.getId()) {
            case R.id.tv_minus:
                // The minus button never takes the count below 1; from an empty field, plus yields
                // 1.
                if (number <= 1) {
                    ToastUtil.showCenterToast("数量超出范围");
                } else {
                    etNumber.setText(String.valueOf(number - 1));
                }
                break;
            case R.id.tv_plus:
                etNumber.setText(String.valueOf(number + 1));
                break;
            case R.id.tv_route_more:
                pick(1);
                break;
            case R.id.tv_frequency_more:
                pick(2);
                break;
            case R.id.tv_unit_more:
                pick(3);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                // Skipped when the database was not open or held no values, since there is no
                // adapter or list to show.
                if (view.getAdapter() != null && !view.getAdapter().isEmpty()) view.showDropDown();
                break;
        }
    }

    /** search_type 1 给药途径，2 用药频次，3 药品单位 */
    private void pick(int searchType) {
        Intent intent = new Intent(this, SearchDrugUsageActivity.class);
        intent.putExtra("search_type", searchType);
        startActivityForResult(intent, REQUEST_DICT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dictionary replies with result code 4000, the same value as the request code, so
        // both are compared with it.
        if (requestCode == REQUEST_DICT && resultCode == REQUEST_DICT && data != null) {
            // A missing search_type falls back to 1, the route field.
            int type = data.getIntExtra("search_type", 1);
            AutoCompleteTextView view = type == 1 ? etRoute : type == 2 ? etFrequency : etUnit;
            // Passing false sets the text without filtering, so the suggestion list does not pop
            // up over the chosen value.
            view.setText(data.getStringExtra("text"), false);
        }
    }

    private void confirm() {
        int number = number();
        String route = text(etRoute), frequency = text(etFrequency), dose = text(etDose);
        // Spaces are removed from the unit so the stored "dose unit" string splits back into
        // exactly two parts on reopen: for example, dose 0.5 and unit "m g" save as "0.5 mg".
        String unit = text(etUnit).replace(" ", ""), days = text(etDays);
        // Checks run in order and only the first failure is shown: count, route, frequency, dose
        // and unit together, then days of at least 1.
        String error = number < 1 ? "请输入药品数量"
                : route.isEmpty() ? "请选择给药途径"
                : frequency.isEmpty() ? "请选择用药频次"
                : dose.isEmpty() || unit.isEmpty() ? "请输入单次剂量和单位"
                : days.isEmpty() || Integer.parseInt(days) < 1 ? "请输入用药天数" : null;
        if (error != null) {
            ToastUtil.showCenterToast(error);
            return;
        }
        // Reached only when all checks pass; the doctor's advice is optional and is saved trimmed.
        bean.setNumber(number);
        bean.setUsage(route);
        bean.setMedicineFrequent(frequency);
        bean.setSingleDose(dose + " " + unit);
        bean.setNote(days);
        bean.setDoctorAdvice(text(etAdvice));
        setResult(RESULT_CODE, new Intent().putExtra("bean", bean));
        finish();
    }

    private int number() {
        String s = text(etNumber);
        // Empty text maps to 0, which every caller treats as below the minimum of 1.
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }
}
