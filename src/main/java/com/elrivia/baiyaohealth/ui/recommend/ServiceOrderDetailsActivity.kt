/*
 * Shows one service order's details and lets the user verify (write off) it. The launcher passes a
 * record id and an optional encrypt value as extras. initView reads them, then setupViews fetches
 * the record with DoctorApi.getRecordDetail and fills the text views from the response. The
 * write-off button is shown only when the order status is "1" and encrypt is non-empty. Tapping it
 * calls writeOff, which posts the record id and encrypt to DoctorApi.cancelAfterVerification.
 * Depending on the reply, the screen either hands off to WriteOffActivity with a mode of 0, 1 or 2
 * and finishes itself, or shows a toast.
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
import com.elrivia.baiyaohealth.model.RecordDetail
import com.elrivia.baiyaohealth.util.ClickFilter
import com.elrivia.baiyaohealth.util.ToastUtil
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_service_order_details.*

class ServiceOrderDetailsActivity : BaseTitleBarActivity() {
    // Set in initView from the intent extra. Both API calls and every WriteOffActivity launch read
    // it.
    private var serviceRecordId: String? = null
    // Optional. When it is null or empty, the write-off button stays hidden and setupViews never
    // hands off to WriteOffActivity.
    private var encrypt: String? = null

    companion object Launcher {
        /**
         * Both values travel as intent extras under the same keys that initView reads, so renaming
         * a key here needs the same change there.
         */
        fun start(context: Context, serviceRecordId: String, encrypt: String?) {
            val i = Intent()
            i.setClass(context, ServiceOrderDetailsActivity::class.java)
            i.putExtra("serviceRecordId", serviceRecordId)
            i.putExtra("encrypt", encrypt)
            context.startActivity(i)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_service_order_details
    }

    override fun initView() {
        setTitleOnly("订单详情")
        serviceRecordId = intent.getStringExtra("serviceRecordId")
        encrypt = intent.getStringExtra("encrypt")
        // Hides the button up front so it stays hidden if the detail request never succeeds.
        if (encrypt.isNullOrEmpty()) {
            bt_writeoff.visibility = View.GONE
        }
        // Without an id there is nothing to fetch, so the screen closes instead of loading.
        if (serviceRecordId.isNullOrEmpty()) {
            finish()
            return
        }
    }

    // Passes serviceRecordId to the request, so it depends on initView having already read the
    // extra.
    override fun setupViews() {

        DoctorApi.getRecordDetail(serviceRecordId,object : ApiCallback<MyResponse<RecordDetail?>?>() {
                override fun onSuccess(response: Response<MyResponse<RecordDetail?>?>?) {
                    // A missing response, body or data returns early and leaves every view as laid
                    // out.
                    val data = response?.body()?.data?:return

                    // Any value other than "0" or "1", including null, falls to the third label.
                    val sex = when (data.sex) {
                        "0" -> "男"
                        "1" -> "女"
                        else -> "保密"
                    }

                    tv_name.text = data.customerUserName + "  " + sex + "  " + data.age + "岁"
                    tv_cardno.text = data.idCard
                    tv_phone.text = data.phoneNum
                    // Drops the last three characters. For example, "09:30:00" (length 8) becomes
                    // substring(0, 5) = "09:30". Both hour values need at least three characters.
                    val startTime = data.serviceStartHour.substring(0, data.serviceStartHour.length - 3)
                    val endTime = data.serviceEndHour.substring(0, data.serviceEndHour.length - 3)
                    tv_servicetime.text = data.serviceDateTime + "  " + data.weekTime + "  " + startTime + "-" + endTime
                    tv_doctor_name.text = data.doctorName + " " + (if (data.doctorJobTitle.isNullOrEmpty()) "" else data.doctorJobTitle)
                    tv_department.text = data.departmentName
                    tv_hospital.text = data.hospitalName
                    // Parsing to Double and back normalises the text, so "100" becomes "￥100.0".
                    // The same string fills all three price fields.
                    val price = "￥" + data.servicePackagePrice.toDouble().toString()
                    tv_servicemoney.text = price
                    tv_money.text = price
                    tv_actualmoney.text = price
                    tv_serviceno.text = data.serviceNo
                    tv_committime.text = data.createTime
                    tv_ticketno.text = data.verificationCode

                    // The button is visible only for status "1" with a non-empty encrypt. Every
                    // other status hides it.
                    if (data.serviceStatus == "1") {
                        bt_writeoff.visibility = if (null == encrypt || encrypt.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    } else {
                        bt_writeoff.visibility = View.GONE
                    }

                    // 核销码验证
                    if ("2" == data.serviceStatus || "5" == data.serviceStatus) {
                        // For status "2" or "5" with encrypt present, control goes straight to
                        // WriteOffActivity in mode 2 and this screen closes.
                        if (!encrypt.isNullOrEmpty()) {
                            serviceRecordId?.let {
                                WriteOffActivity.launch(this@ServiceOrderDetailsActivity,2,it,encrypt)
                            }
                            finish()
                        }
                    }

                    // The listener is reattached on each successful load. The rapid-click filter
                    // drops taps that come in quick succession, so they do not each fire a
                    // request.
                    bt_writeoff.setOnClickListener {
                        if (ClickFilter.isRapidClick()) {
                            return@setOnClickListener
                        }
                        serviceRecordId?.let { writeOff(it) }
                    }

                    // Only status "2" shows the operator doctor row. The job title is appended
                    // only when it is non-empty.
                    if ("2" == data.serviceStatus) {
                        ll_doctor.visibility = View.VISIBLE
                        tv_doctor.text = data.operatorDoctorName + " " + (if (data.operatorDoctorJobTitle.isNullOrEmpty()) "" else data.operatorDoctorJobTitle)
                    }
                }

                override fun onFinish() {

                }
            })
    }

    // Shows a progress indicator, which onFinish dismisses once the request ends either way.
    private fun writeOff(id: String) {
        showProgress()
        // 核销码验证
        DoctorApi.cancelAfterVerification(id,encrypt,object : ApiCallback<MyResponse<String?>?>() {
                override fun onFinish() {
                    dismissProgress()
                }

                override fun onSuccess(response: Response<MyResponse<String?>?>?) {
                    val body = response?.body()?.data ?: return
                    // A reply of "1" launches mode 0, and "3" or "5" launches mode 2; both then
                    // close this screen. Any other reply keeps the screen open and shows a failure
                    // toast.
                    when (body) {
                        "1" -> {
                            serviceRecordId?.let {
                                WriteOffActivity.launch(this@ServiceOrderDetailsActivity,0,it,encrypt)
                            }
                            finish()
                        }
                        "3", "5" -> {
                            serviceRecordId?.let {
                                WriteOffActivity.launch(this@ServiceOrderDetailsActivity,2,it,encrypt)
                            }
                            finish()
                        }
                        else -> {
                            ToastUtil.showCenterToast("核销失败")
                        }
                    }
                }

                // Runs the base error handling first. Only an exception whose message is exactly
                // "2000" then launches mode 1 and closes this screen; any other error leaves it
                // open.
                override fun onError(response: Response<MyResponse<String?>?>?) {
                    super.onError(response)
                    val exception = response!!.exception
                    if (exception != null && "2000" == exception!!.message) {
                        serviceRecordId?.let {
                            WriteOffActivity.launch(this@ServiceOrderDetailsActivity,1,it,encrypt)
                        }
                        finish()
                    }
                }
            })
    }


}
