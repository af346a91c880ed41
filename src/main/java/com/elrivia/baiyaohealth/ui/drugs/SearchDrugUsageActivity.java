/*
 * Lists the dictionary entries of one category and returns the tapped entry's key to the caller.
 * The category is a medication route, a frequency or a unit, chosen by the "search_type" extra.
 * The first fetchDrugs call loads the category from DoctorApi.getDictDetails into allResults.
 * Later searches filter that cached copy into results, which the adapter shows. Text typed in the
 * search box re-runs the filter on every change, and Enter does the same. For the first two
 * categories the title-bar button switches to a drag-to-sort mode, and saving posts the new order
 * with DoctorApi.saveDictOrder.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.SearchDrugAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.SearchDrugBean;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDrugUsageActivity extends BaseTitleBarActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private SearchDrugAdapter adapter;
    /**
     * True while drag-to-sort mode is on; the title-bar button flips it on each tap.
     */
    private boolean isEditing = false;
    /**
     * Entries currently shown: the adapter is built on this list, and every search clears and
     * refills it.
     */
    List<SearchDrugBean> results = new ArrayList<>();
    /**
     * Unfiltered cache of the last server reply for the category; while it is empty, each search
     * goes back to the server.
     */
    List<SearchDrugBean> allResults = new ArrayList<>();
    /**
     * resultCode is the code setResult sends back with a tapped entry, fixed at 4000.
     */
    private int searchType, resultCode = 4000;
    private String categoryKey = "";
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback dragCallback;

    @Override
    protected void setupViews() {
        setupSearch("");
        setDividerVisible(true);
    }

    private void setupSearch(String searchKey) {
        results.clear();
        // Missing extras default to type 1; the switch below sets the title, hints and category
        // key.
        searchType = getIntent().getIntExtra("search_type", 1);
        switch (searchType) {
            case 1:
                setRightText("排序");
                setTitleOnly("给药途径");
                etSearch.setHint("请输入给药途径");
                tvSearch.setText("请输入给药途径");
                categoryKey = "medication_route";
                break;
            case 2:
                setRightText("排序");
                categoryKey = "medication_times";
                setTitleOnly("用药频次");
                etSearch.setHint("请输入用药频次");
                tvSearch.setText("请输入用药频次");
                break;
            case 3:
                categoryKey = "measurement_unit";
                setTitleOnly("药品单位");
                etSearch.setHint("请输入药品单位");
                tvSearch.setText("请输入药品单位");
                // The unit category hides the search bar and sets no sort button, so it can
                // neither be searched from the bar nor reordered.
                llSearch.setVisibility(View.GONE);
                break;
        }
        // results was cleared above, so fetchDrugs fills an empty list from either the cache or
        // the server reply.
        fetchDrugs(categoryKey, searchKey);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // Sets the container's layout transition to 300 ms, so shown and hidden rows animate.
        llItem.getLayoutTransition().setDuration(300);
        adapter = new SearchDrugAdapter(results, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this);
        // The drag callback works on the adapter's data, and the adapter's drag feature is
        // switched on only in sort mode.
        dragCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemDragListener(dragListener);

        recyclerView.setAdapter(adapter);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent
                        .ACTION_UP) {
                    search();
                }
                // Returning false lets the EditText still handle the key; searching only on
                // ACTION_UP runs one search per Enter press.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters at once, and clearing the box shows the full list again.
                if (s.length() == 0)
                    setupSearch("");
                else
                    setupSearch(s.toString());
            }
        });
    }

    @Override
    public void onRightTextViewClick(View v) {
        super.onRightTextViewClick(v);
        // The toggle happens before the branch, so a tap while sorting offers to save.
        isEditing = !isEditing;
        if (isEditing) {
            setRightText("保存");
            llSearch.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
            rlTip.setVisibility(View.VISIBLE);
            adapter.setDragEnabled(true);
            adapter.enableDragItem(itemTouchHelper);
        } else {
            DialogHelper.getInstance().showTipDialog(context, "保存本次修改", "不保存", "保存", new DialogHelper.ChoiceCallback() {
                @Override
                public void onConfirm() {
                    setRightText("排序");
                    showProgress();
                    adapter.setDragEnabled(false);
                    // Drag is switched off and the sort button label is restored before the
                    // request; the bars come back only when the request succeeds.
                    DoctorApi.saveDictOrder(getSortParams(), new ApiCallback<MyResponse<EmptyModel>>() {
                        @Override
                        public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                            llSearch.setVisibility(View.VISIBLE);
                            llEdit.setVisibility(View.GONE);
                            rlTip.setVisibility(View.GONE);
                            // Detaching the drag helper ends reordering; the progress indicator is
                            // closed in onFinish whatever the outcome.
                            adapter.disableDragItem();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgress();
                        }
                    });
                }

                @Override
                public void onCancel() {
                    // Declining flips isEditing back to true, so the screen stays in sort mode.
                    // The list is then rebuilt from allResults, which still holds the server's
                    // order.
                    isEditing = !isEditing;
                    setupSearch("");
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    private void search() {
        String searchKey = etSearch.getText().toString().trim();
        // A blank or all-space query is ignored rather than resetting the list.
        if (TextUtils.isEmpty(searchKey)) return;
        setupSearch(searchKey);
    }

    @OnClick({
            R.id.ll_search,
            R.id.tv_cancel,
            R.id.iv_clean
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                setHeadVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                llEdit.setVisibility(View.VISIBLE);

                // Focus and the keyboard come 500 ms later, longer than the 300 ms transition set
                // in initView.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etSearch.requestFocus();
                        showSoftKeyBoard(etSearch);
                    }
                }, 500);

                break;
            case R.id.tv_cancel:
                hideSoftKeyboard(tvCancel);
                setHeadVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                // Clearing the text fires the text watcher, which reloads the full list; the clear
                // icon below relies on the same effect.
                etSearch.setText("");
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_drag_usage_layout;
    }

    /**
     * The searchKey parameter is read inside the callback, so the reply is filtered by the key in
     * effect when the request was made.
     */
    public void fetchDrugs(String categoryKey, String searchKey) {
        final ApiCallback callback = new ApiCallback<MyResponse<List<SearchDrugBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<SearchDrugBean>>> response) {
                MyResponse<List<SearchDrugBean>> mr = response.body();
                List<SearchDrugBean> datas = mr.data;
                // allResults is refilled by each reply, and later calls read from it instead of
                // going back to the server.
                allResults.clear();
                allResults.addAll(datas);
                results.clear();
                // A match is any entry whose equals accepts a bean built from the key in both
                // constructor arguments; with no key, every entry is shown.
                if (!TextUtils.isEmpty(searchKey)) {
                    SearchDrugBean bean = new SearchDrugBean(searchKey, searchKey);
                    for (SearchDrugBean sdb : datas) {
                        if (sdb.equals(bean)) results.add(sdb);
                    }
                }else{
                    results.addAll(datas);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
            }
        };
        // An empty server reply leaves the cache empty, so the next call requests the category
        // again.
        if (allResults.size() > 0) { //已经从服务器获取过数据了
            //需要搜索
            if (!TextUtils.isEmpty(searchKey)) {
                SearchDrugBean bean = new SearchDrugBean(searchKey, searchKey);
                for (SearchDrugBean sdb : allResults) {
                    if (sdb.equals(bean)) results.add(sdb);
                }
            } else {
                results.addAll(allResults);
            }
            adapter.notifyDataSetChanged();
        } else {
            //第一次去服务器获取数据
            DoctorApi.getDictDetails(categoryKey, callback);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        hideSoftKeyboard(etSearch);
        // The entry is read from the adapter's own data, so the position matches what is on
        // screen.
        List<SearchDrugBean> datas = adapter.getData();
        SearchDrugBean sdb = datas.get(position);
        //返回结果
        Intent intent = new Intent();
        intent.putExtra("text", sdb.getKey());
        intent.putExtra("search_type", searchType);
        // The caller receives the entry's key under "text" and the category under "search_type",
        // with result code 4000.
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Builds the save request for the order now on screen: each entry's getIndex in adapter order.
     * For entries with indexes 5, 2 and 9 dragged into the order 2, 9, 5, ids becomes [2, 9, 5].
     */
    public Map<String, Object> getSortParams() {
        List<SearchDrugBean> datas = adapter.getData();
        List<Integer> indexList = new ArrayList<>(datas.size());
        Map<String, Object> p = new HashMap<>();
        p.put("categoryKey", categoryKey);
        for (SearchDrugBean sdb : datas) {
            indexList.add(sdb.getIndex());
        }
        // The ids are sent as an Object array built from the list, together with the category key.
        p.put("ids", indexList.toArray());
        return p;
    }

    /**
     * The drag callbacks only cast the view holder and change no state; the list order changes
     * through the drag callback attached in initView.
     */
    OnItemDragListener dragListener = new OnItemDragListener() {

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target,
                                     int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
        }
    };
}
