/*
 * Bottom sheet activity for changing one herbal medicine's quantity. It shows the name and unit
 * with fallbacks and seeds the counter from number, or from weight when number is 0. On confirm it
 * writes the counter into number and returns the same bean with result 6000; cancel finishes
 * without a result.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.util.ToastUtil;

/**
 * 草药剂量编辑（从底部弹出的 Activity）。
 * 传入 "bean"(MedicineBean)；确定后 setResult(6000, "bean" = 改了 number 的药品)，提交时 number 作为 weight。
 */
public class EditMedicineBottomDialog extends AppCompatActivity implements View.OnClickListener {
    public static final int RESULT_CODE = 6000;

    private MedicineBean bean;
    private EditText etNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_medicine_bottom);
        Window window = getWindow();
        // Docked to the bottom at full width with wrap-content height, entering and leaving with
        // the SelectCancelDialogAnim window animation.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.SelectCancelDialogAnim);
        bean = (MedicineBean) getIntent().getSerializableExtra("bean");
        // 名称、单位和剂量的取值方式同 HerbaltemAdapter
        String name = bean.getName(), unit = bean.getUnit();
        ((TextView) findViewById(R.id.tv_medicine_name)).setText(TextUtils.isEmpty(name) ? bean.getMedicineName() : name);
        ((TextView) findViewById(R.id.tv_unit)).setText(TextUtils.isEmpty(unit) ? bean.getSingleDoseUnit() : unit);
        etNumber = findViewById(R.id.et_number);
        // A number of 0 means unset, so weight is shown instead: for example, number 0 and weight
        // 15 shows 15.
        etNumber.setText(String.valueOf(bean.getNumber() == 0 ? bean.getWeight() : bean.getNumber()));
        // Places the cursor after the seeded digits so typing appends to them.
        etNumber.setSelection(etNumber.length());
        findViewById(R.id.tv_minus).setOnClickListener(this);
        findViewById(R.id.tv_plus).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String s = etNumber.getText().toString().trim();
        // Empty text counts as 0, so minus shows the range toast and confirm is refused.
        int number = s.isEmpty() ? 0 : Integer.parseInt(s);
        switch (v.getId()) {
            case R.id.tv_minus:
                // Minus stops at 1; plus has no upper limit.
                if (number <= 1) {
                    ToastUtil.showCenterToast("数量超出范围");
                } else {
                    etNumber.setText(String.valueOf(number - 1));
                }
                break;
            case R.id.tv_plus:
                etNumber.setText(String.valueOf(number + 1));
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                if (number < 1) {
                    ToastUtil.showCenterToast("请输入药品剂量");
                    return;
                }
                // Only number changes; weight and the other fields go back as they came in.
                bean.setNumber(number);
                setResult(RESULT_CODE, new Intent().putExtra("bean", bean));
                finish();
                break;
        }
    }
}
