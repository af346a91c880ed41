/*
 * Shows a family member's medical history in three sections: past illnesses, allergies and family
 * history. setupViews reads the UserFamilyBean that start passed under "bean". bindSickHistory
 * then hands each section's label list and free-text entry to bindLabels, together with that
 * section's TextView and companion view. bindLabels either hides both views or fills the text and
 * shows them, so a section whose bean is null keeps its layout state.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.LabelBean;
import com.elrivia.baiyaohealth.model.LabelsListBean;
import com.elrivia.baiyaohealth.model.SickHistoryBean;
import com.elrivia.baiyaohealth.model.UserFamilyBean;

import java.util.ArrayList;
import java.util.List;

//用户基础病史
public class UserSickInfosActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.view_history)
    View viewHistory;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.view_allergy)
    View viewAllergy;
    @BindView(R.id.tv_family_history)
    TextView tvFamilyHistory;
    @BindView(R.id.view_family)
    View viewFamily;
    private UserFamilyBean userFamily;

    public static void start(Context context, UserFamilyBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, UserSickInfosActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        // A missing bean or a missing history leaves all three sections exactly as the layout
        // defines them.
        userFamily = (UserFamilyBean) getIntent().getSerializableExtra("bean");
        if (userFamily != null && userFamily.getHistory() != null) {
            bindSickHistory(userFamily.getHistory());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_sick_info_layout;
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        setTitleText("基础病史");
    }

    /**
     * Each section is bound independently, so a null section bean skips only that section.
     */
    private void bindSickHistory(SickHistoryBean data) {
        LabelsListBean allergyHis = data.getAllergyHistory();
        LabelsListBean history = data.getPastHistory();
        LabelsListBean familyHis = data.getFamilyHistory();
        if (allergyHis != null) {
            List<LabelBean> pastHistoryList = allergyHis.getAllergyHistoryList();
            String inputDisease = allergyHis.getInputAllergy();
            bindLabels(tvAllergy, inputDisease, viewAllergy, pastHistoryList);
        }
        if (history != null) {
            List<LabelBean> pastHistoryList = history.getMedicalHistoryList();
            String inputDisease = history.getInputDisease();
            bindLabels(tvHistory, inputDisease, viewHistory, pastHistoryList);
        }

        if (familyHis != null) {
            String diseaseHistory = familyHis.getInputFamily();
            List<LabelBean> diseaseList = familyHis.getFamilyHistoryList();
            bindLabels(tvFamilyHistory, diseaseHistory, viewFamily, diseaseList);
        }
    }

    /**
     * Joins the label texts and then input with a full-width comma. Labels A and B with input C
     * give "A，B，C"; no labels with input C give "C"; labels A and B with empty input give "A，B". A
     * null list counts as empty, and when both the list and input are empty the text and view are
     * hidden instead.
     */
    public void bindLabels(TextView textView, String input, View view, List<LabelBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        boolean hasLabels = list.size() > 0;

        if (TextUtils.isEmpty(input) && !hasLabels) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            StringBuffer sb = new StringBuffer();

            if (hasLabels) {
                for (int i = 0; i < list.size(); i++) {
                    LabelBean s = list.get(i);

                    // Allergy labels carry their text in the allergy source, so that value is used
                    // whenever the disease description is null.
                    if (null == s.getDiseaseDesc()) {
                        sb.append(s.getAllergySource());
                    } else {
                        sb.append(s.getDiseaseDesc());
                    }

                    // input is appended only after the last label, and only when it is non-empty,
                    // so the result never ends in a separator.
                    if (i == (list.size() - 1)) {
                        if (!TextUtils.isEmpty(input)) {
                            sb.append("，");
                            sb.append(input);
                        }
                    } else {
                        sb.append("，");
                    }

                }
            } else {
                sb.append(input);
            }

            textView.setText(sb);
            // Both views are made visible explicitly because the other branch sets them to GONE.
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
