/*
 * Shows a searchable, paged list of diagnosis strings and returns the one the user taps to the
 * caller. A search header is added above the list that the base activity provides. Pressing Enter
 * stores the trimmed text in keyword and calls onRefresh. loadData sends keyword and pageIndex to
 * DoctorApi.searchDiagnosisPage, with this activity as the callback, and showData hands each
 * response to bindData. Callers launch the screen through start and read the "bean" extra from the
 * result.
 */
package com.elrivia.baiyaohealth.ui.casehistory

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.adapter.SelectDiagnosisListAdapter
import com.elrivia.baiyaohealth.api.DoctorApi
import com.elrivia.baiyaohealth.base.BaseResponseRecViewActivity
import com.elrivia.baiyaohealth.model.ListResponse
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.item_search_layout.*

/**
 * 选择诊断结果
 */
class SelectDiagnoseActivity : BaseResponseRecViewActivity<ListResponse<String>>(), OnRefreshLoadMoreListener {

    // Starts empty, so any load made before the first search sends an empty keyword.
    var keyword: String = ""         // 搜索关键字

    override fun initView() {
        super.initView()

        /**
         * 设置头布局
         */
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_search_layout, null)
        // The header must be attached before et_search is used, because the synthetic property
        // looks the view up in this activity's layout.
        addTopView(inflate, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        /**
         * 绑定监听器
         */
        et_search.hint = "请输入诊断结果"
        et_search.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The key listener fires for both ACTION_DOWN and ACTION_UP, so filtering on UP
                // runs one search per Enter press.
                if (event.action == KeyEvent.ACTION_UP) {
                    keyword = et_search.text.toString().trim()          // 更新搜索关键字
                    onRefresh(refreshLayout)                           // 重新请求数据
                }
            }

            // Returning false leaves the key event unconsumed, so the EditText still does its own
            // handling.
            false
        }
    }

    override fun loadData() {
        // Requests pages of 30 items.
        DoctorApi.searchDiagnosisPage(keyword, pageIndex, 30, this)
    }

    override fun createAdapter(): BaseQuickAdapter<out Any, out BaseViewHolder> {
        return SelectDiagnosisListAdapter()
    }

    override fun showData(body: ListResponse<String>) {
        // 绑定数据
        bindData(body)
    }

    override fun getTitleText(): String {
        return "诊断结果"
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val intent = Intent()
        // The list holds plain strings because the response type is ListResponse<String>.
        intent.putExtra("bean", listAdapter.getItem(i) as String)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, SelectDiagnoseActivity::class.java)
            // Callers must match request code 2000 in onActivityResult to pick up the chosen
            // diagnosis.
            activity.startActivityForResult(intent, 2000)
        }
    }
}
