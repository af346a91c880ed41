/*
 * Loads the detail of one service booking, keyed by the "guid" extra, and shows its package name,
 * time, content and notice. setupViews calls onAddFooterClick, which shows a progress indicator
 * and calls DoctorApi.getPreRecordDetail. On success, the response data is stored in detail and
 * bindDetail fills the views. onFinish dismisses the progress indicator. start puts four extras on
 * the intent, but this activity reads only guid.
 */
package com.elrivia.baiyaohealth.ui.recommend

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.api.ApiCallback
import com.elrivia.baiyaohealth.api.DoctorApi
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity
import com.elrivia.baiyaohealth.model.MassageDetail
import com.elrivia.baiyaohealth.model.MyResponse
import com.lzy.okgo.model.Response

class MassageServiceActivity : BaseTitleBarActivity() {
    /**
     * Stays null until a successful response sets it. bindDetail returns early while it is null.
     */
    private var detail: MassageDetail? = null



    override fun setupViews() {
        onAddFooterClick()
    }

    override fun initView() {

        setLeftButtonVisibility(View.GONE)
        // The base left button is hidden, and the layout's own my_btn_left closes the screen
        // instead.
        findViewById<ImageView>(R.id.my_btn_left).setOnClickListener { finish() }
    }

    private fun onAddFooterClick() {
        showProgress()

        val guid= intent.getStringExtra("guid")

        DoctorApi.getPreRecordDetail(guid, object : ApiCallback<MyResponse<MassageDetail>>() {
            override fun onSuccess(response: Response<MyResponse<MassageDetail>>?) {
                // If the response or its body is null, detail becomes null and bindDetail leaves
                // the views untouched.
                detail = response?.body()?.data
                bindDetail()
            }

            override fun onFinish() {
                dismissProgress()
            }
        })


    }

    private fun bindDetail() {

        if (detail == null) return

        // 名称超过12个字符时换行显示
        var title = detail!!.servicePackageName?: ""
        // A 15-character name becomes its first 12 characters, a newline, then the last 3. The
        // result is written back into detail because the TextView below reads it from there.
        if (title.length > 12) {
            title = "${title.substring(0, 12)}\n${title.substring(12)}"
            detail!!.servicePackageName = title
        }
        findViewById<TextView>(R.id.servicePackageNameTv).text = detail!!.servicePackageName

        // Joins date, week and the start-end hours with spaces. A null field prints as "null"
        // through the string template.
        findViewById<TextView>(R.id.serviceTimeTv).text =
            "${detail!!.serviceDateTime} ${detail!!.weekTime} ${detail!!.serviceStartHour}-${detail!!.serviceEndHour}"

        findViewById<TextView>(R.id.packageInfoTv).text = detail!!.servicePackageContent

        findViewById<TextView>(R.id.servicePackageNoticeTv).text = detail!!.servicePackageNotice
    }

    override fun initStatusBar() {
        // Makes the status bar transparent with light text and no fitsSystemWindows, so content
        // draws beneath it. The navigation bar is white with dark icons.
        com.gyf.barlibrary.ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false).fullScreen(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_service_register
    }

    companion object {

        /**
         * Only guid is read by this activity. The other extras are carried on the intent unused
         * here.
         */
        fun start(context: Context, serviceRecordId: String?, guid: String?, doctorId: String?, servicePackageId: String?) {
            val intent = Intent(context, MassageServiceActivity::class.java)
            intent.putExtra("serviceRecordId", serviceRecordId)
            intent.putExtra("guid", guid)
            intent.putExtra("doctorId", doctorId)
            intent.putExtra("servicePackageId", servicePackageId)
            context.startActivity(intent)
        }
    }

}
