/*
 * Searches family members with one free-text query and shows them through SearchResultAdapter,
 * which works with PatientInfoBean rows. Each result is copied into a display row, and the
 * original FamilyMemberInfo is kept at the same index in a parallel list. A click maps the row
 * back to its member, marks it as coming from search, and then either returns it to the caller or
 * opens the prescription page.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.SearchResultAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.FamilyMemberInfo;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.PatientInfoBean;
import com.elrivia.baiyaohealth.ui.prescribe.PrescriptionDetailActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速开方：按姓名/手机号/身份证号搜索患者（家庭成员）。
 * 从首页打开时，选中后进入开方页；由开方页 startActivityForResult(5000) 打开时，以 resultCode 5000 和 extra "bean" 返回所选成员。
 */
public class SearchUserActivity extends BaseTitleBarActivity implements SearchResultAdapter.OnItemClickListener {

    /**
     * Used as the resultCode, not a request code, so the caller must check for resultCode 5000
     * rather than RESULT_OK.
     */
    private static final int RESULT_MEMBER = 5000;

    private EditText etSearch;
    private TextView tvEmpty;
    private SearchResultAdapter adapter;
    /** 列表显示用的行，与 members 按下标一一对应 */
    private final List<PatientInfoBean> rows = new ArrayList<>();
    /**
     * Cleared and refilled together with rows in showResult, which keeps the indexes aligned.
     */
    private final List<FamilyMemberInfo> members = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView() {
        setTitleOnly("选择患者");
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter(rows, this, 1);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void setupViews() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search key; returning true consumes it, while other
                // actions go to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Trimmed, so a query of only spaces counts as empty and sends no request.
        String content = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入搜索内容");
            return;
        }
        hideSoftKeyboard(etSearch);
        showProgress();
        DoctorApi.searchFamilyMembers(content, new ApiCallback<MyResponse<List<FamilyMemberInfo>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<FamilyMemberInfo>>> response) {
                showResult(response.body().data);
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    private void showResult(List<FamilyMemberInfo> result) {
        rows.clear();
        members.clear();
        // A null data field clears the list and shows the empty hint.
        if (result != null) {
            for (FamilyMemberInfo member : result) {
                PatientInfoBean row = new PatientInfoBean();
                // The display name prefers the real name and falls back to the user name when the
                // real name is empty.
                row.setUserName(TextUtils.isEmpty(member.getRealName()) ? member.getUserName() : member.getRealName());
                row.setMobilePhone(member.getMobilePhone());
                row.setSmallNetUrl(member.getSmallNetUrl());
                rows.add(row);
                members.add(member);
            }
        }
        // The empty hint shows only when no rows remain, which covers both a null and an empty
        // result.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(PatientInfoBean bean) {
        // A row's position in rows equals its member's position in members, because showResult
        // adds both in the same loop.
        FamilyMemberInfo member = members.get(rows.indexOf(bean));
        // 经搜索选中的成员不算转诊
        member.setSearch(true);
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult, and that case returns the member to the caller instead of
        // opening the prescription page.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("bean", member);
            setResult(RESULT_MEMBER, data);
        } else {
            // Opens the prescription page with the member and its customerUserId.
            PrescriptionDetailActivity.start(this, member, member.getCustomerUserId());
        }
        // Finishes in both branches, so this picker never stays in the back stack after a choice.
        finish();
    }
}
