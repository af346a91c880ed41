/*
 * Lets the user pick one inspection or check item from a paged, searchable server list and hands
 * it back to the calling activity. launch starts it for a result with a type extra. initView turns
 * that type into a title, hint and category key, binds the adapter and loads page one. Search on
 * enter, pull-to-refresh and load-more each set currentPage and isRefresh and then call
 * loadInspections, whose success callback reads isRefresh to either replace or extend inspectList.
 * Tapping an item returns it under "bean" and closes the screen.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.SelectInspectAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.InspectBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectInspectionActivity extends BaseTitleBarActivity
        implements SelectInspectAdapter.OnInspectSelectListener, OnRefreshLoadMoreListener {

    /**
     * The adapter renders this same list instance, so it is only cleared and refilled, never
     * reassigned; reassigning it would leave the adapter showing the old list.
     */
    private List<InspectBean> inspectList = new ArrayList<>();
    private List<InspectBean> bufferList = new ArrayList<>();
    private SelectInspectAdapter adapter;
    private int inspectType;

    /**
     * One-based page number sent to the server: search and refresh reset it to 1, and each
     * load-more raises it by one.
     */
    private int currentPage = 1;
    private String categoryKey = "doctor_emr_inspect";
    /**
     * True makes the next response replace the list and false makes it append; it is read when the
     * response arrives, not when the request is sent.
     */
    private boolean isRefresh = true;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.inspectRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts the picker with request code 1001; the caller's onActivityResult gets result code -1
     * (Activity.RESULT_OK) and the chosen item under the "bean" extra.
     */
    public static void launch(Activity context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, SelectInspectionActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_inspection;
    }

    @Override
    protected void setupViews() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-up starts a new search from page 1 in replace mode with the trimmed
                // text; returning false still lets the key go on to default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() ==
                        KeyEvent.ACTION_UP)) {
                    String value = etSearch.getText().toString().trim();
                    currentPage = 1;
                    isRefresh = true;
                    loadInspections(categoryKey, value);
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {

        // A missing extra gives 0, which selects the doctor_emr_inspect category below; any other
        // value selects doctor_emr_check.
        inspectType = getIntent().getIntExtra("type", 0);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //绑定适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectInspectAdapter(inspectList, this);
        adapter.setOnInspectSelectListener(this);
        recyclerView.setAdapter(adapter);

        if (inspectType == 0) {
            setTitleOnly("检验项目");
            categoryKey = "doctor_emr_inspect";
            etSearch.setHint("请输入检验项目");
        } else {
            setTitleOnly("检查项目");
            categoryKey = "doctor_emr_check";
            etSearch.setHint("请输入检查项目");
        }

        // The first load uses an empty keyword, with currentPage 1 and isRefresh true still at
        // their initial values.
        loadInspections(categoryKey, "");
    }

    /**
     * 分页加载检验/检查项目
     */
    private void loadInspections(String category, String keyword) {

        Map<String, Object> params = new HashMap<>();
        // Each request asks for one page of 15 items for the category and keyword.
        params.put("currentPage", currentPage);
        params.put("showCount", 15);
        if (!TextUtils.isEmpty(category)) {
            params.put("keyword", keyword);
        }
        params.put("categoryKey", category);
        // The progress indicator shown here is dismissed in onFinish.
        showProgress();
        DoctorApi.listInspects(params, new ApiCallback<MyResponse<List<InspectBean>>>() {

            @Override
            public void onSuccess(Response<MyResponse<List<InspectBean>>> response) {
                MyResponse<List<InspectBean>> result = response.body();
                List<InspectBean> data = result.data;
                if (isRefresh) {
                    // On refresh a null data leaves the old list untouched, but the refresh
                    // indicator is still finished.
                    if (data != null) {
                        inspectList.clear();
                        inspectList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishRefresh();
                } else {
                    if (data != null) {
                        inspectList.addAll(data);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        // On load-more a null data goes to the finishLoadMoreWithNoMoreData() branch instead of finishLoadMore();
                        // currentPage has already been raised either way.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish() {
                dismissProgress();
            }
        });

    }

    @Override
    public void onInspectSelected(InspectBean bean, int position) {
        // The launching intent is reused as the result, so its "type" extra goes back along with
        // "bean".
        Intent intent = getIntent();
        intent.putExtra("bean", bean);
        bean.setValue("");
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Moves to the next page in append mode and reuses the current search text, so the new
        // page continues the same result set.
        currentPage += 1;
        isRefresh = false;
        String value = etSearch.getText().toString().trim();
        loadInspections(categoryKey, value);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1 in replace mode with the current search text, so a
        // search stays applied after refreshing.
        currentPage = 1;
        isRefresh = true;
        String value = etSearch.getText().toString().trim();
        loadInspections(categoryKey, value);
    }
}
