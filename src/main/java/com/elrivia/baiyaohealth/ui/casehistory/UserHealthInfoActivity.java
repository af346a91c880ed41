/*
 * Shows a read-only health profile for the family member passed in under "bean". setupViews first
 * fills the four option lists, then reads the bean's health data into the rows. Marriage,
 * education, occupation and medical insurance type arrive as one-based numeric codes that
 * setOptionText looks up in those lists. Height and weight get unit suffixes, and filled values
 * switch to a darker text colour.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.UserFamilyBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserHealthInfoActivity extends BaseTitleBarActivity {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_tall)
    TextView tvTall;
    @BindView(R.id.rl_tall)
    RelativeLayout rlTall;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.rl_marry)
    RelativeLayout rlMarry;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.rl_edu)
    RelativeLayout rlEdu;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.tv_medical_insurance_type)
    TextView tvMedicalInsuranceType;
    @BindView(R.id.rl_medical_insurance_type)
    RelativeLayout rlMedicalInsuranceType;
    @BindView(R.id.tv_medical_insurance_card)
    TextView tvMedicalInsuranceCard;
    @BindView(R.id.rl_medical_insurance_card)
    RelativeLayout rlMedicalInsuranceCard;

    /**
     * Set from the intent extra; if it or its health data is null, every row keeps its layout
     * default.
     */
    private UserFamilyBean userInfo;

    // 婚姻状况
    private List<String> marriageOptions = new ArrayList<>();
    // 文化程度
    private List<String> eduOptions = new ArrayList<>();
    //从业状况
    private List<String> professionOptions = new ArrayList<>();
    //医保类型
    private List<String> medicareTypeOptions = new ArrayList<>();
    /**
     * The bean is read back with getSerializableExtra, so it travels as a Serializable.
     */
    public static void start(Context context, UserFamilyBean userInfo) {
        Intent starter = new Intent();
        starter.setClass(context, UserHealthInfoActivity.class);
        starter.putExtra("bean", userInfo);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_health_info_layout;
    }

    /**
     * Runs onAddFooterClick before the setOptionText calls, which index into the lists it fills;
     * each call to it appends the entries again.
     */
    @Override
    protected void setupViews() {
        //初始化选项的值
        onAddFooterClick();
        userInfo = (UserFamilyBean) getIntent().getSerializableExtra("bean");
        if (userInfo != null && userInfo.getHealth() != null) {
            String portrait = userInfo.getPortrait();
            //显示详细信息
            UserFamilyBean.HealthBean health =
                    userInfo.getHealth();
            String marry = health.getMarriageStatus();
            String edu = health.getEducationLevel();
            String profession = health.getProfessional();
            String medicalType = health.getMedicareType();
            String medicalCard = health.getMedicareCard();

            setOptionText(tvMarry, marriageOptions, marry);
            setOptionText(tvEdu, eduOptions, edu);
            setOptionText(tvProfession, professionOptions, profession);
            setOptionText(tvMedicalInsuranceType, medicareTypeOptions, medicalType);

            //身高
            if (health.getHeight() != null) {
                // Only non-null values are shown, with the unit appended; for example, 170 becomes
                // "170cm".
                tvTall.setText(health.getHeight() + "cm");
                tvTall.setTextColor(Color.parseColor("#5A5A5A"));
            }
            //体重
            if (health.getWeight() != null) {
                tvWeight.setText(health.getWeight() + "kg");
                tvWeight.setTextColor(Color.parseColor("#5A5A5A"));
            }

            // The card number is set as given, with no placeholder and no colour change.
            tvMedicalInsuranceCard.setText(medicalCard);

            ImageLoader.getInstance().displayCircleImage(portrait, ivAvatar);
        }
    }

    /**
     * 设置选项的值
     */
    public void setOptionText(TextView tv, List<String> arrays, String value) {
        // Null or empty shows the 未填写 placeholder and keeps the default colour. Otherwise value is
        // a one-based code: "2" in the marriage list gives index 1, 已婚. A non-numeric value throws
        // NumberFormatException, and a code of 0 or past the list size throws
        // IndexOutOfBoundsException.
        if (TextUtils.isEmpty(value)) {
            tv.setText("未填写");
        } else {
            tv.setText(arrays.get(Integer.parseInt(value) - 1));
            tv.setTextColor(Color.parseColor("#5A5A5A"));
        }
    }

    @Override
    protected void initView() {
        // Title and divider are set here; the data rows are filled in setupViews.
        setDividerVisible(true);
        setTitleOnly("患者信息");
    }

    @OnClick({R.id.iv_avatar, R.id.tv_medical_insurance_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 初始化各选项列表
     */
    public void onAddFooterClick() {
        //婚姻状况
        marriageOptions.add("未婚");
        // Positions carry meaning: entry i stands for code i+1, so 未婚 is 1 and 其他 is 5. Reordering
        // or inserting entries shifts how stored codes display.
        marriageOptions.add("已婚");
        marriageOptions.add("离异");
        marriageOptions.add("丧偶");
        marriageOptions.add("其他");

        //文化程度
        eduOptions.add("小学及以下");
        // Six entries, codes 1 to 6.
        eduOptions.add("初中");
        eduOptions.add("高中");
        eduOptions.add("中专及技校");
        eduOptions.add("大学本科/专科");
        eduOptions.add("研究生以上");

        //从业状况
        professionOptions.add("国家公务员");
        // Ten entries, codes 1 to 10.
        professionOptions.add("专业技术人员");
        professionOptions.add("职员");
        professionOptions.add("工人");
        professionOptions.add("农民");
        professionOptions.add("现役军人");
        professionOptions.add("个体经营者");
        professionOptions.add("无业人员");
        professionOptions.add("退(离)休人员");
        professionOptions.add("其他");

        // Four entries, codes 1 to 4, kept in code order like the lists above.
        medicareTypeOptions.add("城镇职工医保");
        medicareTypeOptions.add("城镇居民医保");
        medicareTypeOptions.add("新农合医保");
        medicareTypeOptions.add("无");
    }

}
