/*
 * Shows a searchable list of diagnosis strings fetched from the server and returns the one the
 * user taps to the screen that opened it. initView builds the adapter over the shared dataList and
 * the pre-selected strings from the intent. setupViews then runs a search with an empty keyword
 * and listens for Enter in the search box to search again. Each response refills dataList in place
 * and switches between the list and the empty view. Tapping an item sets result code 2000 with the
 * string under "bean" and closes the screen; cancel closes it without setting a result.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.DiagnosisListAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断列表
 */
public class DiagnosisListActivity extends BaseTitleBarActivity implements DiagnosisListAdapter.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_clean)
    ImageView ivClean;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.common_empty)
    CommonEmptyView commonEmpty;

    /**
     * Rows currently shown. The same list object is passed to the adapter in initView, so searches
     * must clear and refill it rather than assign a new list.
     */
    List<String> dataList = new ArrayList<>();

    /**
     * Replaced in initView by the "mSelectList" intent extra; it becomes null when the caller did
     * not send that extra.
     */
    List<String> selectList = new ArrayList<>();

    private DiagnosisListAdapter adapter;
    /**
     * Passed to setResult when a diagnosis is picked, so the calling screen has to check for this
     * exact value in its result handling.
     */
    private int resultCode = 2000;

    @Override
    protected void setupViews() {
        // An empty keyword is sent so the list is filled before the user types anything.
        searchDiagnosis("");
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one Enter press starts one search instead of
                // one for key down and another for key up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    String keyWord = etSearch.getText().toString().trim();
                    searchDiagnosis(keyWord);
                }
                // Returning false leaves the key event unconsumed, so the EditText and any other
                // handlers still receive it.
                return false;
            }
        });
    }

    /**
     * The request is asynchronous. The callback touches the adapter and views, so initView must
     * have created the adapter before a response can arrive.
     */
    private void searchDiagnosis(final String keyWord) {
        DoctorApi.searchDiagnosis(keyWord, new ApiCallback<MyResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<String>>> response) {
                MyResponse<List<String>> body = response.body();
                // Only a success code of 1000 replaces the rows. Any other code leaves the
                // previous results in place, and the empty-state check below still runs against
                // them.
                if (body.success == 1000) {
                    List<String> data = body.data;
                    // Cleared and refilled rather than reassigned, keeping the list object the
                    // adapter was built with; notifyDataSetChanged then redraws all rows.
                    dataList.clear();
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // Runs for every response, so a failed first search with nothing loaded yet still
                // shows the "暂无信息" empty view instead of a blank list.
                if (dataList.size() == 0) {
                    commonEmpty.setEmptyContent("暂无信息", R.drawable.emptyfour);
                    commonEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    commonEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            public void onFinish() {
                // Runs after the request ends, whatever the outcome, so the keyboard closes even
                // when the search fails.
                hideSoftKeyboard(etSearch);
            }
        });
    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        selectList = (List<String>) getIntent().getSerializableExtra("mSelectList");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives both the rows and the pre-selected strings, and reports taps back
        // through this activity's onItemClick.
        adapter = new DiagnosisListAdapter(dataList, selectList, this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * Sends the tapped string back under the "bean" extra with resultCode and finishes, so one tap
     * both selects the item and closes the screen.
     */
    @Override
    public void onItemClick(String bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * tv_submit is bound to this handler but falls through the switch, so tapping it does nothing
     * here.
     */
    @OnClick({R.id.tv_submit, R.id.iv_clean, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                // Clearing the text does not start a new search; the list keeps its last results
                // until Enter is pressed again.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Finishes without calling setResult, so the caller receives the default canceled
                // result and no "bean" extra.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.diagnosis_list_layout;
    }
}
