/*
 * Screen for editing a welcome message and switching its sending on or off. initView sets the
 * title and a right-hand save action, and sets the switch from the locally stored isSendHello
 * value. It also keeps a length counter under the text and, after 500 ms, shows a guide overlay
 * once per install. setupViews asks the server for the saved message and status, which replace the
 * text and switch when data comes back. Saving stores the switch locally, logs an analytics event
 * with the message length, and sends the message with "1"/"0" status, closing the screen on code
 * 1000.
 */
package com.elrivia.baiyaohealth.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.HelloBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResponseHandler;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.widget.LastInputEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnLeftPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

public class SetHelloActivity extends BaseTitleBarActivity {
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SetHelloActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.sb_default)
    SwitchButton sbDefault;
    @BindView(R.id.rl_adderss_default)
    RelativeLayout rlAdderssDefault;
    @BindView(R.id.et_result)
    LastInputEditText etResult;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    private HighLight guideHighlight;

    @Override
    protected void setupViews() {
        DoctorApi.getWelcomeMsg(new ApiCallback<MyResponse<HelloBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<HelloBean>> response) {
                // When data is null, nothing changes and the switch is not made visible by this
                // callback.
                HelloBean data = response.body().data;
                if (data != null) {
                    String welcomeMessage = data.getWelcomeMessage();
                    if (!TextUtils.isEmpty(welcomeMessage)) {
                        etResult.setText(welcomeMessage);
                    }
                    // "1".equals is null-safe: only "1" turns the switch on, and any other value,
                    // including null, turns it off.
                    if("1".equals(data.getMsgStatus())){
                        sbDefault.setChecked(true);
                    }else{
                        sbDefault.setChecked(false);
                    }
                    sbDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void initView() {
        setTitleOnly("欢迎语设置");
        setRightText("保存");

        sbDefault.setFadeBack(true);

        // An absent key yields the default false, and the Boolean is unboxed in the if below.
        Boolean isSendHello = (Boolean)SpUtil.get(this,"isSendHello",false);
        if(isSendHello){
            sbDefault.setChecked(true);
        }else{
            sbDefault.setChecked(false);
        }

        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50, e.g. 12 characters gives "12/50". Leading
                // and trailing spaces are counted here.
                tvLimit.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The default true means the guide shows on the first visit. The flag is cleared
                // before the overlay appears, so it does not come back even if the screen closes
                // mid-guide.
                Boolean isGuideHi = (Boolean)SpUtil.get(context, "guideHi", true);
                if(isGuideHi){
                    SpUtil.put(context, "guideHi", false);
                    onAddFooterClick(); //引导一
                }
            }
        }, 500);
    }

    /**
     * Anchors the overlay to base_layout. It circles the right title text with a guide placed to
     * its left and the switch with a guide placed below it.
     */
    public void onAddFooterClick(){
        guideHighlight = new HighLight(this)
                .anchor(findViewById(R.id.base_layout))
                .addHighLight(R.id.text_right, R.layout.guide_sethello_view, new OnLeftPosCallback(0), new CircleLightShape(0, 0, 5))
                .addHighLight(R.id.sb_default, R.layout.guide_sethello1_view, new OnBottomPosCallback(0), new CircleLightShape(0, 0, 5));
        guideHighlight.show();
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        // Trimmed before saving and logging, so "  hi " shows 5/50 in the counter but sends and
        // logs length 2.
        String welcomeMessage = etResult.getText().toString().trim();
        boolean msgStatus = sbDefault.isChecked();
        //保存开关值
        SpUtil.put(this,"isSendHello", msgStatus);
        //埋点
        Map<String, String> map = new HashMap<>();
        map.put("content_length", welcomeMessage.length() + "");
        MobclickAgent.onEvent(this,"D010902",map);
        // The boolean is sent as "1" or "0", the same encoding setupViews reads back as msgStatus.
        DoctorApi.saveWelcomeMsg(welcomeMessage, msgStatus?"1":"0", new ApiCallback<MyResponse<List<EmptyModel>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<EmptyModel>>> response) {
                MyResponse responseResult = response.body();
                // Only 1000 closes the screen; any other code goes to ResponseHandler and leaves
                // the user on this screen to retry.
                if (responseResult.success == 1000) {
                    finish();
                } else {
                    ResponseHandler.handleResponse(SetHelloActivity.this, responseResult);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_hello_activity;
    }
}
