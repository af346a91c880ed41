/*
 * Shows a family member's lifestyle answers read-only. start passes a UserFamilyBean as the "bean"
 * extra, and setupViews reads it back, fills the option lists and turns each stored code into
 * display text. Five answers are 1-based indexes into the option lists and are resolved by
 * bindOption. The meals answer is a "1"/"0" flag handled inline. When the bean or its habit is
 * missing, every row keeps whatever text the layout gives it.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.UserFamilyBean;
import com.elrivia.baiyaohealth.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

//生活习惯
public class UserLifeHabltAcitvity extends BaseTitleBarActivity {
    @BindView(R.id.tv_meat_vagetable)
    TextView tvMeatVagetable;
    @BindView(R.id.rl_meat_vagetable)
    RelativeLayout rlMeatVagetable;
    @BindView(R.id.tv_taste)
    TextView tvTaste;
    @BindView(R.id.rl_taste)
    RelativeLayout rlTaste;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.rl_meals)
    RelativeLayout rlMeals;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.rl_smoke)
    RelativeLayout rlSmoke;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.rl_drink)
    RelativeLayout rlDrink;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.rl_sleep)
    RelativeLayout rlSleep;

    private List<String> meatVegetableOptions = new ArrayList<>();
    private List<String> tasteOptions = new ArrayList<>();
    private List<String> yesNoOptions = new ArrayList<>();
    private List<String> frequencyOptions = new ArrayList<>();

    private UserFamilyBean userFamily;

    /**
     * Launches the screen with bean serialized under the key "bean", the same key setupViews reads
     * back.
     */
    public static void start(Context context, UserFamilyBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, UserLifeHabltAcitvity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        // Must run before any bindOption call, because bindOption indexes into these lists.
        initOptions();
        userFamily = (UserFamilyBean) getIntent().getSerializableExtra("bean");
        if (userFamily != null && userFamily.getHabit() != null) {
            UserInfoBean habit = userFamily.getHabit();
            String elementPreferenceStr = habit.getElementPreference();
            String tastePreferenceStr = habit.getTastePreference();
            String mealsLawStr = habit.getMealsLaw();
            String smokingFrequencyStr = habit.getSmokingFrequency();
            String drinkingFrequencyStr = habit.getDrinkingFrequency();
            String insomniaFrequencyStr = habit.getInsomniaFrequency();

            bindOption(tvMeatVagetable, meatVegetableOptions, elementPreferenceStr);
            bindOption(tvTaste, tasteOptions, tastePreferenceStr);
            // The sleep, drink and smoke answers all share the same four-entry frequency scale.
            bindOption(tvSleep, frequencyOptions, insomniaFrequencyStr);
            bindOption(tvDrink, frequencyOptions, drinkingFrequencyStr);
            bindOption(tvSmoke, frequencyOptions, smokingFrequencyStr);

            // Only an exact "1" or "0" gives an answer, shown in the darker text colour. Null,
            // empty or any other value shows the prompt text in the layout's own colour.
            if ("1".equals(mealsLawStr)) {
                tvMeals.setText("是");
                tvMeals.setTextColor(Color.parseColor("#5A5A5A"));
            } else if ("0".equals(mealsLawStr)) {
                tvMeals.setText("否");
                tvMeals.setTextColor(Color.parseColor("#5A5A5A"));
            } else {
                tvMeals.setText("请选择");
            }
        }
    }

    /**
     * Treats bean as a 1-based position in strings; for the taste list, "4" gives index 3, the
     * last entry. Null or empty shows the not-filled text in the default colour. A non-numeric
     * bean makes parseInt throw NumberFormatException, and a number outside 1 to strings.size()
     * makes get throw.
     */
    public void bindOption(TextView textView, List<String> strings, String bean) {
        if (TextUtils.isEmpty(bean)) {
            textView.setText("未填写");
        } else {
            textView.setText(strings.get(Integer.parseInt(bean) - 1));
            textView.setTextColor(Color.parseColor("#5A5A5A"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_life_habit_layout;
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        setTitleText("生活习惯");
    }


    /**
     * Entry order is the code order: the entry at index i is the text for stored code i + 1.
     * Inserting or reordering entries changes what saved answers display, e.g. frequency code "4"
     * maps to the fourth entry.
     */
    private void initOptions() {
        meatVegetableOptions.add("素食为主");
        meatVegetableOptions.add("荤食为主");
        meatVegetableOptions.add("荤素均衡");

        tasteOptions.add("偏咸");
        tasteOptions.add("偏油");
        tasteOptions.add("喜好甜食");
        tasteOptions.add("饮食清淡");

        yesNoOptions.add("是");
        yesNoOptions.add("否");

        frequencyOptions.add("从不");
        frequencyOptions.add("偶尔");
        frequencyOptions.add("经常");
        frequencyOptions.add("每天");
    }
}
