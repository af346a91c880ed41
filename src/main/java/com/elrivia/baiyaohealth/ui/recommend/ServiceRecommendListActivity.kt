/*
 * Lists recommended service items, fetched from DoctorApi.getRecommendList, as a single
 * refreshable list without paging. The member id passed to start is kept and forwarded, together
 * with the tapped item, to ServiceSelectActivity. The title comes from the stored "deptName"
 * preference and falls back to a default label.
 */
package com.elrivia.baiyaohealth.ui.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.api.ApiCallback
import com.elrivia.baiyaohealth.api.DoctorApi
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity
import com.elrivia.baiyaohealth.model.MyResponse
import com.elrivia.baiyaohealth.model.RecommendBean
import com.elrivia.baiyaohealth.util.ClickFilter
import com.elrivia.baiyaohealth.util.SpUtil
import com.lzy.okgo.model.Response

/**
 * 项目列表
 */
class ServiceRecommendListActivity :
    BaseRecyclerViewActivity<RecommendBean?>() {
    /**
     * Read from the intent in setupViews before the base setup runs. It is forwarded with a
     * non-null assertion when an item is tapped.
     */
    private var currentMemberId: String? = null

    override fun setupViews() {
        currentMemberId = getIntent().getStringExtra("currentMemberId")
        super.setupViews()

    }

    override fun getTitleText(): String {
        // The stored value is cast to String, so the preference must hold a string.
        return SpUtil.get(this, "deptName", "服务推荐") as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDividerVisible(true)
        // Load-more is turned off because loadData fetches the whole list in one call.
        setLoadMoreEnabled(false)
    }

    override fun loadData() {
        DoctorApi.getRecommendList(
            object : ApiCallback<MyResponse<List<RecommendBean>?>?>() {

            override fun onSuccess(response: Response<MyResponse<List<RecommendBean>?>?>?) {
                val data = response?.body()?.data
                bindData(data)
                // Checks the adapter after binding, so a null or empty reply shows the empty-state
                // view instead of the list.
                if (mAdapter.getData().size == 0) {
                    showErrorMessage("暂无项目~", R.drawable.no_service)
                } else {
                    showContent()
                }
            }

            override fun onFinish() {
                // Ends the pull-to-refresh animation whether the request succeeded or failed.
                refreshLayout.finishRefresh()
            }

        })
    }

    override fun createAdapter():BaseQuickAdapter<RecommendBean?, BaseViewHolder?> {
        return ServiceRecommendListAdapter()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        if (ClickFilter.isRapidClick()) {
            return
        }
        // Any exception thrown here, such as one from an out-of-range position, is swallowed and
        // the tap does nothing.
        try {
            val data = mAdapter.getData()[position]
            // Null entries are skipped, because the adapter's element type allows them.
            if (data != null) {
                ServiceSelectActivity.start(this,data,currentMemberId!!)

            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Puts the member id under the key that setupViews reads back.
         */
        fun start(context: Context, currentMemberId: String) {
            val i = Intent()
            i.setClass(context, ServiceRecommendListActivity::class.java)
            i.putExtra("currentMemberId", currentMemberId)
            context.startActivity(i)
        }
    }
}
