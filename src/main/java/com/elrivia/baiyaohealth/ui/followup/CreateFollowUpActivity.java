/*
 * Lets the doctor create a new follow-up template or edit or delete an existing one. start opens
 * an empty form, while startForEdit passes a template under the "bean" extra; initView restores
 * that template into the form and shows the delete row. The right title-bar text saves through
 * DoctorApi, using modify when a template was passed and add otherwise. After a successful save or
 * delete, the screen posts a ResultHolder with code 8947848 on EventBus, which
 * FollowUpListActivity matches to reload its list, and then it finishes.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.FollowUpTemplateBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class CreateFollowUpActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_follow_up_name)
    EditText etFollowUpName;
    @BindView(R.id.et_follow_up)
    EditText etFollowUp;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Template being edited, read from the intent in initView. Null means a new template, and that
     * one null check decides both whether the delete row shows and whether saving modifies or
     * adds.
     */
    private FollowUpTemplateBean template;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, CreateFollowUpActivity.class);
        context.startActivity(starter);
    }

    public static void startForEdit(Context context, FollowUpTemplateBean bean) {
        Intent starter = new Intent();
        starter.setClass(context, CreateFollowUpActivity.class);
        // The bean goes in as a Serializable extra because initView reads it back with
        // getSerializableExtra under the same "bean" key.
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_follow_up_layout;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initView() {
        setTitleOnly("新建随访模版");
        setDividerVisible(true);
        setRightText("保存");

        // 恢复数据
        template = (FollowUpTemplateBean) getIntent().getSerializableExtra("bean");
        if (null != template) {
            llDelete.setVisibility(View.VISIBLE);
            etFollowUpName.setText(template.getTemplateName());
            etFollowUp.setText(template.getFollowUpConclusion());
        } else {
            llDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        MobclickAgent.onEvent(this, "D010802");
        // Both inputs are trimmed, so leading and trailing whitespace never reaches the server.
        final String name = etFollowUpName.getText().toString().trim();
        final String content = etFollowUp.getText().toString().trim();

        // The add and modify calls share one callback, so either path notifies the list, shows a
        // toast and closes the screen on success. onFinish is empty, so nothing here closes the
        // screen unless the call succeeds.
        ApiCallback<MyResponse<Integer>> callback = new ApiCallback<MyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<MyResponse<Integer>> response) {
                // 通知模版列表刷新
                EventBus.getDefault().post(new ResultHolder<>(8947848));
                showToast("保存成功!");
                finish();
            }

            @Override
            public void onFinish() {

            }
        };

        if (null != template) {//编辑
            // The guid is concatenated onto an empty string so the API receives it as a String.
            DoctorApi.modifyFollowUpTemplate("" + template.getGuid(), name, content, callback);
        } else {
            DoctorApi.addFollowUpTemplate(name, content, callback);
        }
    }

    /**
     * Deletes the template that was passed for editing. It relies on template being set, which
     * holds whenever the delete row can be seen, because initView makes the row visible only in
     * that case.
     */
    public void delteTemplate(View view) {
        DoctorApi.deleteFollowUpTemplate("" + template.getGuid(), new ApiCallback<MyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<MyResponse<Integer>> response) {
                // 通知模版列表刷新
                EventBus.getDefault().post(new ResultHolder<>(8947848));
                showToast("删除成功!");
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
