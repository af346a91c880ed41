/*
 * Shows the result of a voucher write-off (verification) for one service record and lets a failed
 * write-off be retried. Launcher.launch packs type, serviceRecordId and encrypt into the intent,
 * and initView reads them back to pick one of three screens: 0 for success, 1 for a failure that
 * can be retried, 2 for a failure because the voucher is no longer valid. A retry calls
 * DoctorApi.cancelAfterVerification. Each recognised outcome opens a fresh instance of this
 * activity with the matching type and then finishes the current one, so the screen is replaced
 * rather than updated in place.
 */
package com.elrivia.baiyaohealth.ui.recommend

import android.content.Context
import android.content.Intent
import android.view.View
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.api.ApiCallback
import com.elrivia.baiyaohealth.api.DoctorApi
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity
import com.elrivia.baiyaohealth.model.MyResponse
import com.elrivia.baiyaohealth.util.ClickFilter
import com.elrivia.baiyaohealth.util.ToastUtil
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_write_off.*

class WriteOffActivity : BaseTitleBarActivity() {

    // Selects the result screen in initView. A missing extra reads as 0, the success screen, and
    // any value other than 0, 1 or 2 leaves the layout's default views untouched.
    private var type: Int = 0
    private var serviceRecordId: String? = null
    // Passed unchanged to the API call and to every relaunch. It may be null because launch
    // accepts a nullable value.
    private var encrypt: String? = null

    companion object Launcher {
        /**
         * The extra keys written here must match the keys that initView reads back.
         */
        fun launch(context: Context, type: Int, serviceRecordId: String, encrypt: String?) {
            Intent().apply {
                setClass(context, WriteOffActivity::class.java)
                putExtra("type", type)
                putExtra("serviceRecordId", serviceRecordId)
                putExtra("encrypt", encrypt)
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_write_off
    }

    override fun initView() {
        setTitleOnly("订单详情")
        type = intent.getIntExtra("type", 0)
        serviceRecordId = intent.getStringExtra("serviceRecordId")
        encrypt = intent.getStringExtra("encrypt")

        when (type) {
            0//核销成功
            -> {
                image_view.setImageResource(R.drawable.write_success)
                tv_writeoff_state.text = "核销成功"
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "温馨提示：核销成功，请在医生指导下接受预约的服务。"
            }
            1//核销失败 可重试
            -> {
                image_view.setImageResource(R.drawable.write_fail)
                tv_writeoff_state.text = "核销失败"
                // This branch makes only the retry button visible, while screens 0 and 2 make only
                // the tip visible.
                bt_try.visibility = View.VISIBLE
                bt_try.setOnClickListener {
                    // ClickFilter keeps one timestamp for every caller, so this tap is ignored if
                    // any filtered click was accepted within the last second.
                    if (ClickFilter.isRapidClick()) return@setOnClickListener
                    // With no record id the tap does nothing.
                    serviceRecordId?.apply {
                        writeOff(this)
                    }
                }
            }
            2//核销失败 券号已失效
            -> {
                image_view.setImageResource(R.drawable.write_fail)
                tv_writeoff_state.text = "核销失败"
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "温馨提示：券号已失效，请核对订单状态。"
            }
        }
    }

    override fun setupViews() {

    }

    private fun writeOff(serviceRecordId: String) {
        // Paired with dismissProgress in onFinish below.
        showProgress()
        DoctorApi.cancelAfterVerification(serviceRecordId, encrypt, object :
            ApiCallback<MyResponse<String>>() {
            override fun onFinish() {
                dismissProgress()
            }

            override fun onSuccess(response: Response<MyResponse<String>>?) {
                response?.body()?.apply {
                    val state = this.data as String?
                    state?.apply {
                        // The body's data string picks the next screen: "1" relaunches as type 0,
                        // and "3" or "5" relaunch as type 2. Any other value only shows a
                        // "write-off failed" toast and keeps this screen, so the user can tap
                        // retry again. A null body or null data does nothing.
                        when (state) {
                            "1"//显示核销成功
                            -> {
                                this@WriteOffActivity.serviceRecordId?.apply {
                                    Launcher.launch(
                                        this@WriteOffActivity,
                                        0,
                                        this,
                                        this@WriteOffActivity.encrypt
                                    )
                                }
                                // Finishing after the launch removes this page, so back navigation
                                // does not return to the old result.
                                finish()
                            }
                            "3",
                            "5"//显示券号已失效
                            -> {
                                this@WriteOffActivity.serviceRecordId?.apply {
                                    Launcher.launch(
                                        this@WriteOffActivity,
                                        2,
                                        this,
                                        this@WriteOffActivity.encrypt
                                    )
                                }
                                finish()
                            }
                            else -> {
                                ToastUtil.showCenterToast("核销失败")
                            }
                        }
                    }
                }
            }

            // Only an exception whose message equals "2000" relaunches as the retryable screen,
            // type 1. Any other error is left to the base callback, and this screen stays as it
            // is.
            override fun onError(response: Response<MyResponse<String>>?) {
                super.onError(response)
                response!!.exception?.apply {
                    if ("2000" == message) {//显示核销失败，可重试
                        this@WriteOffActivity.serviceRecordId?.apply {
                            Launcher.launch(
                                this@WriteOffActivity,
                                1,
                                this,
                                this@WriteOffActivity.encrypt
                            )
                        }
                        finish()
                    }
                }
            }
        })
    }

}
