/*
 * Builds and shows the app's modal dialogs, each public method inflating one layout into an
 * AlertDialog.Builder and wiring its buttons to a callback the caller passes in. All of them
 * except showMedicineListDialog follow one sequence: inflate, fill texts, make the dialog visible
 * through the private showDialog, attach click listeners, then call show. showDialog also strips
 * the window background and, for an Activity context, sets the width to 80% of the screen. One
 * shared instance comes from getInstance, and its only mutable state is currentDialog, used by the
 * pager dialog. The nested interfaces carry results back: button presses, two-way choices, typed
 * text, or the refresh dialog's progress bar.
 */
package com.elrivia.baiyaohealth.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.DialogViewPagerAdapter;
import com.elrivia.baiyaohealth.adapter.MedicineTipAdapter;
import com.elrivia.baiyaohealth.widget.progressbar.LineProgress;
import com.elrivia.baiyaohealth.widget.progressbar.ProgressTrackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DialogHelper {

    /**
     * Created by getInstance on its first call and kept for the life of the process; the null
     * check in getInstance has no locking around it.
     */
    private static DialogHelper instance;
    /**
     * Holds the dialog opened by showViewPagerDialog, because the pager adapter's close listener
     * is built before that dialog exists and must reach it later. A newer call to that method
     * overwrites it; every other method keeps its dialog in a local variable.
     */
    private android.app.Dialog currentDialog;
    /**
     * Creates the helper only while the field is still null, so every later call returns the same
     * object.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance  = new DialogHelper();
        }
        return instance;
    }

    /**
     * Private, so the only instance comes from getInstance.
     */
    private DialogHelper(){}

    /**
     * Each show method starts from a fresh builder made here, so changing the builder's theme or
     * type at this one point affects every dialog.
     */
    public AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    // 请求权限窗口（普通提示）
    public void showRefreshDialog(
            boolean isProgress,
            Context context,
            String desc,
            ProgressCallback progressCallback
    ){
        // isProgress picks between two button setups. When false, a single confirm button is
        // shown. When true, the refresh button row and its divider line are shown and the confirm
        // button is hidden. In both setups a confirm tap first asks for storage write permission.
        // Only on grant does the dialog turn into a progress view, whose bar closes the dialog
        // when it finishes.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.refresh_dialog_view, null);
        Button confirmButton = layoutView.findViewById(R.id.bt_confirm);
        LineProgress progressBar = layoutView.findViewById(R.id.lineprogress);
        TextView tvDesc = layoutView.findViewById(R.id.tv_desc);
        TextView tvJump = layoutView.findViewById(R.id.tv_jump);
        TextView tvConfirm = layoutView.findViewById(R.id.tv_confirm);
        RelativeLayout mDialog = layoutView.findViewById(R.id.rl_dialog);
        LinearLayout llRefreshBtn = layoutView.findViewById(R.id.ll_refresh);
        View view = layoutView.findViewById(R.id.view_line);
        if (isProgress) {
            confirmButton.setVisibility(View.GONE);
            llRefreshBtn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            llRefreshBtn.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        builder.setView(layoutView);
        tvDesc.setText(desc);
        // showDialog has already made the dialog visible; the listeners attached below still work
        // because clicks are only delivered later on the UI thread.
        Dialog dialog = showDialog(context, builder);
        dialog.setCanceledOnTouchOutside(false);
        // 监听动画的展开完毕
        progressBar.setOnProgressTrackListener(new ProgressTrackListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        });
        // 点击监听
        View.OnClickListener listener = v -> {
            new RxPermissions((Activity) context).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(new Observer<Boolean>() {
                @Override
                public void onNext(Boolean granted) {
                    // On grant the description gives way to the progress bar. The bar is handed to
                    // the caller through onReady before the layout is adjusted, so the caller can
                    // start driving it at once.
                    if (granted) {
                        progressBar.setVisibility(View.VISIBLE);
                        tvDesc.setVisibility(View.GONE);
                        progressCallback.onReady(progressBar);
                        // In refresh mode the button row and divider disappear, and the dialog
                        // container is fixed at a height of 230 dp, converted to pixels for the
                        // screen density by DensityUtil.
                        if (isProgress) {
                            llRefreshBtn.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDialog.getLayoutParams();
                            layoutParams.height = DensityUtil.dip2px(context, 230.0F);
                            mDialog.setLayoutParams(layoutParams);
                        } else {
                            confirmButton.setClickable(false);
                            confirmButton.setTextColor(Color.WHITE);
                            confirmButton.setBackgroundResource(R.drawable.rs_select_btn_blue);
                        }
                    } else {
                        // On denial the dialog stays open with its buttons, so the user can tap
                        // again and be asked again.
                        ToastUtil.showCenterToast("需要对应权限");
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }
            });
        };
        confirmButton.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);
        // The jump text closes the dialog with no permission request and no callback.
        tvJump.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Returning true consumes the key. With isProgress false every key, Back included, is
        // consumed, and outside touches are already off, so only the buttons or the finished bar
        // can close it. With isProgress true, keys fall through to the default handling and Back
        // can dismiss it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return !isProgress;
            }
        });
        dialog.show();
    }


    // 普通确认提示（取消-确定）
    public void showConfirmDialog(
            Context context,
            String desc,
            ConfirmCallback confirmCallback
    ){
        // Cancel only dismisses. Confirm dismisses first and then runs the callback, so the dialog
        // is already gone when the callback runs.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.common_dialog_view, null);
        TextView btConcel = layoutView.findViewById(R.id.bt_cancel);
        TextView btConfirm = layoutView.findViewById(R.id.bt_confirm);
        TextView tvTitle = layoutView.findViewById(R.id.tv_title);
        builder.setView(layoutView);
        tvTitle.setText(desc);
        Dialog dialog = showDialog(context, builder);
        btConcel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmCallback.onButtonConfirmClick();
        });
        dialog.show();
    }




    // 保存成功提示
    public void showSaveSuccessDialog(
            Context context,
            String mainTxt,
            String subTxt,
            ConfirmCallback confirmCallback
    ){
        // A success notice that outside taps cannot close. Its single button runs the callback
        // before dismissing, so the dialog is still on screen while the callback runs.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.dialog_save_success, null);
        Button btKnow = layoutView.findViewById(R.id.btn_iKnow);
        TextView tv = layoutView.findViewById(R.id.tvTitle);
        TextView subtv = layoutView.findViewById(R.id.tvSubTitle);
        builder.setView(layoutView);
        Dialog dialog = showDialog(context, builder);
        dialog.setCanceledOnTouchOutside(false);
        btKnow.setOnClickListener(v -> {
            confirmCallback.onButtonConfirmClick();
            dialog.dismiss();
        });
        dialog.show();
    }




    // 保存按钮
    public void showSaveSuccessDialogWithButton(
            Context context,
            String mainTxt,
            String subTxt,
            String btn,
            ConfirmCallback confirmCallback
    ){
        // Uses the same layout as showSaveSuccessDialog, but takes the title, subtitle and button
        // label from the arguments. The callback again runs before the dismiss.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.dialog_save_success, null);
        Button btKnow = layoutView.findViewById(R.id.btn_iKnow);
        TextView tv = layoutView.findViewById(R.id.tvTitle);
        TextView subtv = layoutView.findViewById(R.id.tvSubTitle);
        builder.setView(layoutView);
        tv.setText(mainTxt);
        subtv.setText(subTxt);
        Dialog dialog = showDialog(context, builder);
        dialog.setCanceledOnTouchOutside(false);
        btKnow.setText(btn);
        btKnow.setOnClickListener(v -> {
            confirmCallback.onButtonConfirmClick();
            dialog.dismiss();
        });
        dialog.show();
    }






    // 隐私协议弹窗
    public void showPrivacyPolicyDialog(
            Context context,
            ChoiceCallback choiceCallback,
            ClickableSpan protocolClick,
            ClickableSpan errorClick
    ){
        // The agreement text is built in code so that two ClickableSpans can be laid over the two
        // agreement titles. The caller supplies both span objects and decides what a tap on each
        // title does.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.dialog_privacy_policy, null);
        TextView content = layoutView.findViewById(R.id.tv_content);
        // LinkMovementMethod routes touches on the text to its ClickableSpans; without it the
        // titles would show, but taps would never reach protocolClick or errorClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("感谢您使用青禾医务产品，为了让您更放心的使用青禾医务的产品及服务，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能更好的行使个人权利及保护个人信息。\n" +
                "请您注意：如果您不同意以下协议或任何条款规定，您可以点击不同意，暂停使用青禾医务的产品或服务。如果您点击同意表示您已经阅读并同意《用户协议》《法律声明及隐私权政策》中的规定。");
        // setSpan throws IndexOutOfBoundsException when an offset lies outside the text, which
        // sends control to the catch branch with its length-based offsets.
        try {
            // 《用户协议》与《法律声明及隐私权政策》在文本中的位置
            spannableStringBuilder.setSpan(protocolClick, 147, 153, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            spannableStringBuilder.setSpan(errorClick, 153, 165, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        } catch (Exception e) {
            // The fallback counts back from the end of the same text. It skips the last 5
            // characters, gives the 12 before them to errorClick, and gives the 6 before those to
            // protocolClick. This keeps the spans adjacent and the same size whatever the total
            // length. For a length of 200, protocolClick covers 177 to 183 and errorClick covers
            // 183 to 195.
            spannableStringBuilder.setSpan(protocolClick, "感谢您使用青禾医务产品，为了让您更放心的使用青禾医务的产品及服务，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能更好的行使个人权利及保护个人信息。\n请您注意：如果您不同意以下协议或任何条款规定，您可以点击不同意，暂停使用青禾医务的产品或服务。如果您点击同意表示您已经阅读并同意《用户协议》《法律声明及隐私权政策》中的规定。".length() - 5 - 12 - 6, "感谢您使用青禾医务产品，为了让您更放心的使用青禾医务的产品及服务，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能更好的行使个人权利及保护个人信息。\n请您注意：如果您不同意以下协议或任何条款规定，您可以点击不同意，暂停使用青禾医务的产品或服务。如果您点击同意表示您已经阅读并同意《用户协议》《法律声明及隐私权政策》中的规定。".length() - 5 - 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            spannableStringBuilder.setSpan(errorClick, "感谢您使用青禾医务产品，为了让您更放心的使用青禾医务的产品及服务，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能更好的行使个人权利及保护个人信息。\n请您注意：如果您不同意以下协议或任何条款规定，您可以点击不同意，暂停使用青禾医务的产品或服务。如果您点击同意表示您已经阅读并同意《用户协议》《法律声明及隐私权政策》中的规定。".length() - 5 - 12, "感谢您使用青禾医务产品，为了让您更放心的使用青禾医务的产品及服务，请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，以便您能更好的行使个人权利及保护个人信息。\n请您注意：如果您不同意以下协议或任何条款规定，您可以点击不同意，暂停使用青禾医务的产品或服务。如果您点击同意表示您已经阅读并同意《用户协议》《法律声明及隐私权政策》中的规定。".length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }

        // A transparent highlight removes the background colour TextView draws behind a span while
        // it is pressed.
        content.setHighlightColor(context.getResources().getColor(R.color.qmui_config_color_transparent));
        content.setText(spannableStringBuilder);
        TextView btDisAgree = layoutView.findViewById(R.id.bt_disAgree);
        TextView btAgree = layoutView.findViewById(R.id.bt_agree);
        builder.setView(layoutView);
        // Outside taps are ignored, but the Back key is not blocked here. Both buttons dismiss
        // before calling back: disagree goes to onCancel and agree goes to onConfirm.
        Dialog dialog = showDialog(context, builder);
        dialog.setCanceledOnTouchOutside(false);
        btDisAgree.setOnClickListener(v -> {
            dialog.dismiss();
            choiceCallback.onCancel();
        });
        btAgree.setOnClickListener(v -> {
            dialog.dismiss();
            choiceCallback.onConfirm();
        });
        dialog.show();
    }




    // 常规的单按钮提示（不可取消）
    public void showCommonDoubleDialog(
            Context context,
            String title,
            String subTitle,
            String btnLeftTxt,
            ConfirmCallback confirmCallback
    ){
        // Despite the layout name, this dialog has one button, labelled with btnLeftTxt. The
        // callback may be null, and then the button only dismisses.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.common_double_dialog_view, null);
        TextView btConcel = layoutView.findViewById(R.id.bt_cancel);
        TextView tvTitle = layoutView.findViewById(R.id.tv_title);
        TextView tvDesc = layoutView.findViewById(R.id.tv_desc);
        builder.setView(layoutView);
        tvTitle.setText(title);
        tvDesc.setText(subTitle);
        btConcel.setText(btnLeftTxt);
        Dialog dialog = showDialog(context, builder);
        btConcel.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onButtonConfirmClick();
            }
        });
        // Outside touches are ignored and the key listener below consumes every key, so this
        // button is the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.show();
    }

    // 常规的二选一
    public void showDoubleSureDialog(
            Context context,
            String title,
            String subTitle,
            ConfirmCallback confirmCallback
    ){
        // Cancel only dismisses. Confirm runs the callback before dismissing, and here the
        // callback is called without a null check.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.common_double_dialog_view_sure, null);
        TextView btConcel = layoutView.findViewById(R.id.bt_cancel);
        TextView btConfirm = layoutView.findViewById(R.id.bt_confirm);
        TextView tvTile = layoutView.findViewById(R.id.tv_title);
        TextView tvDesc = layoutView.findViewById(R.id.tv_desc);
        builder.setView(layoutView);
        tvTile.setText(title);
        tvDesc.setText(subTitle);
        Dialog dialog = showDialog(context, builder);
        btConcel.setOnClickListener(v ->{
            dialog.dismiss();
        });
        btConfirm.setOnClickListener(v -> {
            confirmCallback.onButtonConfirmClick();
            dialog.dismiss();
        });
        dialog.show();
    }

    // 常规的二选一（取消-确定）
    public void showTwoButtonDialog(
            Context context,
            String title,
            String btnRight,
            String btnLeft,
            ConfirmCallback confirmCallback
    ){
        // Mind the argument order: btnRight labels the confirm button and btnLeft labels the
        // cancel button. Only confirm calls back, after the dismiss.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.common_dialog_view, null);
        TextView btConcel = layoutView.findViewById(R.id.bt_cancel);
        TextView btConfirm = layoutView.findViewById(R.id.bt_confirm);
        TextView tvTile = layoutView.findViewById(R.id.tv_title);
        builder.setView(layoutView);
        tvTile.setText(title);
        btConfirm.setText(btnRight);
        btConcel.setText(btnLeft);
        Dialog dialog = showDialog(context, builder);
        btConcel.setOnClickListener(v ->{
            dialog.dismiss();
        });
        btConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmCallback.onButtonConfirmClick();
        });
        dialog.show();
    }


    // 确定提示框（权限情况）
    public void showNotificationDialog(
            Context context,
            ConfirmCallback confirmCallback
    ){
        // The allow and deny labels are fixed in code rather than passed in. Only the allow button
        // calls back, after dismissing; deny just closes.
        AlertDialog.Builder builder = createBuilder(context);
        View layoutView = LinearLayout.inflate(context, R.layout.notification_dialog_view, null);
        TextView btConcel = layoutView.findViewById(R.id.bt_cancel);
        TextView btConfirm = layoutView.findViewById(R.id.bt_confirm);
        TextView titleTV = layoutView.findViewById(R.id.tv_title);
        builder.setView(layoutView);
        btConfirm.setText("允许");
        btConcel.setText("不允许");
        Dialog dialog = showDialog(context, builder);
        btConcel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            confirmCallback.onButtonConfirmClick();
        });
        dialog.show();
    }





    // 悬浮窗请求提示
    public void showRequestFloatDialog(
            Context c,
            ConfirmCallback confirmCallback) {
        // The only dialog here that closes on an outside tap. That close, like Back, skips the
        // callback, which runs only from the button.
        AlertDialog.Builder builder = createBuilder(c);
        View v = LinearLayout.inflate(c, R.layout.request_float_dialog_view, null);
        TextView btn = v.findViewById(R.id.bt_confirm);
        builder.setView(v);
        Dialog dialog = showDialog(c, builder);
        dialog.setCanceledOnTouchOutside(true);
        btn.setOnClickListener(v1 -> {
            dialog.dismiss();
            confirmCallback.onButtonConfirmClick();
        });
        dialog.show();
    }





    // 轮播图引导弹框
    public void showViewPagerDialog(
            Context c,
            ChoiceCallback choiceCallback
    ) {
        // A guide shown as a ViewPager. The adapter gets a close listener that dismisses the
        // dialog held in currentDialog and reports onCancel. The confirm button appears only while
        // page index 3 is selected and reports onConfirm.
        AlertDialog.Builder builder = createBuilder(c);
        View v = LinearLayout.inflate(c, R.layout.viewpager_dialog_view, null);
        ViewPager pager = v.findViewById(R.id.dialog_viewpager);
        LinearLayout llBottom = v.findViewById(R.id.ll_bottom);
        DialogViewPagerAdapter.CloseListener listener = () -> {
            // currentDialog is read when the listener runs, not when it is built, so it refers to
            // whatever dialog this method stored last. The check guards a null field, and onCancel
            // runs either way.
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            choiceCallback.onCancel();
        };
        Button btConfirm = v.findViewById(R.id.bt_confirm);
        pager.setAdapter(new DialogViewPagerAdapter(listener));
        builder.setView(v);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting index 3 shows the confirm button and any other index hides it again,
                // so swiping back off that page removes it. The first page's state comes from the
                // layout, since onPageSelected is not called for the initial page.
                if (position == 3) {
                    btConfirm.setVisibility(View.VISIBLE);
                } else {
                    btConfirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Stored in the field so that the adapter's close listener can dismiss it.
        currentDialog = showDialog(c, builder);
        currentDialog.setCanceledOnTouchOutside(false);
        // onConfirm runs before the dismiss; currentDialog is read at click time here too.
        btConfirm.setOnClickListener(v1 -> {
            choiceCallback.onConfirm();
            currentDialog.dismiss();
        });
        currentDialog.show();
    }



    // 图片提示窗口
    public void showPictureDialog(Context c) {
        // The close icon and the button both just dismiss, with no callback. The two-line title is
        // set in code.
        AlertDialog.Builder builder = createBuilder(c);
        View v = LinearLayout.inflate(c, R.layout.picture_dialog_view, null);
        ImageView ivCacel = v.findViewById(R.id.iv_cacel);
        TextView btConfirm = v.findViewById(R.id.bt_confirm);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        builder.setView(v);
        tvTitle.setText("请填写真实信息\n以便医生更好的诊断病情哦");
        Dialog dialog = showDialog(c, builder);
        ivCacel.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        btConfirm.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        dialog.show();
    }



    // 输入框提示窗口
    public void showEditTextDialog(
            Context c,
            String title,
            InputCallback callback
    ) {
        // Cancel only dismisses. Confirm rejects empty text with a toast and leaves the dialog
        // open. Otherwise it passes the text to the callback, schedules a keyboard hide, and
        // closes the dialog.
        AlertDialog.Builder builder = createBuilder(c);
        View _v = LinearLayout.inflate(c, R.layout.edittext_dialog_view, null);
        TextView btlofconcel = _v.findViewById(R.id.bt_cancel);
        TextView btkofconfirm = _v.findViewById(R.id.bt_confirm);
        TextView tctv = _v.findViewById(R.id.tv_title);
        EditText tctvabc = _v.findViewById(R.id.et_content);
        builder.setView(_v);
        tctv.setText(title);
        Dialog dialog = showDialog(c, builder);
        btlofconcel.setOnClickListener(v -> dialog.dismiss());
        btkofconfirm.setOnClickListener(v -> {
            String input = tctvabc.getText().toString();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showCenterToast("请输入名称");
                return;
            }
            callback.onInput(input);
            // new Handler() binds to the Looper of the thread running the click, which is the UI
            // thread, so the hide runs there 500 ms later, after the dismiss below has taken
            // effect.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    hideKeyboard(tctvabc);
                }
            };
            // 延迟 0.5 秒后隐藏键盘
            handler.postDelayed(runnable , 500);
            dialog.dismiss();
        });
        dialog.show();
    }


    // 输入框提示窗口(携带默认值)
    public void showEditTextDialogWithDefault(
            Context c,
            String title,
            String doTitle,
            InputCallback callback
    ) {
        // Prefills the field only when doTitle is non-empty and differs from the placeholder label
        // compared in the condition, and puts the cursor after the prefilled text. Unlike
        // showEditTextDialog, confirm accepts empty text and hides the keyboard right away instead
        // of after a delay.
        AlertDialog.Builder builder = createBuilder(c);
        View _v = LinearLayout.inflate(c, R.layout.edittext_dialog_view, null);
        TextView btlofconcel = _v.findViewById(R.id.bt_cancel);
        TextView btkofconfirm = _v.findViewById(R.id.bt_confirm);
        TextView tctv = _v.findViewById(R.id.tv_title);
        EditText tctvabc = _v.findViewById(R.id.et_content);
        if(!TextUtils.isEmpty(doTitle) && !doTitle.equals("手动输入")){
            tctvabc.setText(doTitle);
            tctvabc.setSelection(doTitle.length());
        }
        builder.setView(_v);
        tctv.setText(title);
        Dialog dialog = showDialog(c, builder);
        btlofconcel.setOnClickListener(v -> dialog.dismiss());
        btkofconfirm.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onInput(tctvabc.getText().toString());
            hideKeyboard(tctvabc);
        });
        dialog.show();
    }





    // 提示窗口（不可取消）
    public void showTipDialog(
            Context c,
            String title,
            String noTips,
            String doBuy,
            ChoiceCallback choiceCallback) {
        // setCancelable(false) makes Back do nothing, and outside touches are off as well, so only
        // the two text buttons close the dialog. The callback may be null. Cancel reports before
        // dismissing, while confirm dismisses before reporting.
        AlertDialog.Builder builder = createBuilder(c);
        View _v = LinearLayout.inflate(c, R.layout.tip_dialog_view, null);
        TextView tvLivindofconcel = _v.findViewById(R.id.tv_cancel);
        TextView btlofconfirm = _v.findViewById(R.id.tv_confirm);
        TextView tctvabc = _v.findViewById(R.id.tv_title);
        LinearLayout llBottom = _v.findViewById(R.id.ll_bottom);
        builder.setView(_v);
        tctvabc.setText(title);
        btlofconfirm.setText(doBuy);
        tvLivindofconcel.setText(noTips);
        Dialog dialog = showDialog(c, builder);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        tvLivindofconcel.setOnClickListener(v -> {
            if (choiceCallback != null) {
                choiceCallback.onCancel();
            }
            dialog.dismiss();
        });
        btlofconfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (choiceCallback != null) {
                choiceCallback.onConfirm();
            }
        });
        dialog.show();
    }

    // 温馨提示窗口（描述为空时隐藏）
    public void showWarmTipDialog(
            Context context,
            String cancelText,
            String okText,
            String title,
            String desc,
            ChoiceCallback choiceCallback
    ) {
        // A null or empty desc hides the description view; its text is still set either way. Both
        // buttons report to choiceCallback before dismissing, with no null check on the callback.
        AlertDialog.Builder builder = createBuilder(context);
        if (builder == null) {
            return;
        }
        View view = LinearLayout.inflate(context, R.layout.dialog_warm_tip, null);
        TextView btLeft = view.findViewById(R.id.bt_cancel);
        TextView btRight = view.findViewById(R.id.bt_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        builder.setView(view);
        tvTitle.setText(title);
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        }
        tvDesc.setText(desc);
        btLeft.setText(cancelText);
        btRight.setText(okText);
        Dialog dialog = showDialog(context, builder);
        btLeft.setOnClickListener(v -> {
            choiceCallback.onCancel();
            dialog.dismiss();
        });
        btRight.setOnClickListener(v -> {
            choiceCallback.onConfirm();
            dialog.dismiss();
        });
        dialog.show();
    }






    // 用药提示窗口（1 秒后自动关闭）
    public void showMedicineTipDialog(
            Context c,
            String title,
            ConfirmCallback confirmCallback) {
        // Only the description is filled, and the bottom row is hidden before showing. Back and
        // outside touches cannot close it. The close icon, cancel and change only dismiss; confirm
        // dismisses and then calls back if the callback is non-null.
        AlertDialog.Builder builder = createBuilder(c);
        View _v = LinearLayout.inflate(c, R.layout.medicine_tip_dialog_view, null);
        TextView tvLivindofconcel = _v.findViewById(R.id.tv_cancel);
        TextView tvConfirm = _v.findViewById(R.id.tv_confirm);
        TextView tvchange = _v.findViewById(R.id.tv_change);
        TextView tvDesc = _v.findViewById(R.id.tv_desc);
        ImageView ivClose = _v.findViewById(R.id.iv_close);
        LinearLayout llBottom = _v.findViewById(R.id.ll_bottom);
        builder.setView(_v);
        tvDesc.setText(title);
        Dialog dialog = showDialog(c, builder);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        tvLivindofconcel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvchange.setOnClickListener(v -> {
            dialog.dismiss();
        });
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onButtonConfirmClick();
            }
        });
        llBottom.setVisibility(View.GONE);
        // The delayed dismiss is skipped once the host activity is finishing. It needs a thread
        // with a Looper, like the handler in showEditTextDialog.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (c instanceof Activity && ((Activity) c).isFinishing()) {
                    return;
                }
                dialog.dismiss();
            }
        };
        // The 1000 ms timer starts here and does not depend on the buttons, so it still fires
        // after a button has already closed the dialog.
        handler.postDelayed(runnable , 1000);
        dialog.show();
    }

    /**
     * Lists the given maps through MedicineTipAdapter in a vertical RecyclerView. The window is
     * shown and sized inline with the same transparent background and 80% width rule as
     * showDialog. Back and outside touches cannot close the dialog; every button dismisses, and
     * only confirm calls back, if the callback is non-null.
     */
    public void showMedicineListDialog(
            Context c,
            List<Map<String, String>> medicineList,
            int mode,
            ConfirmCallback confirmCallback) {
        AlertDialog.Builder builder = createBuilder(c);
        View _v = LinearLayout.inflate(c, R.layout.medicine_tip_dialog_list_view, null);
        TextView tvLivindofconcel = _v.findViewById(R.id.tv_cancel);
        TextView tvConfirm = _v.findViewById(R.id.tv_confirm);
        TextView tvchange = _v.findViewById(R.id.tv_change);
        RecyclerView recyclerView = _v.findViewById(R.id.recyclerView);
        LinearLayout llBottom = _v.findViewById(R.id.ll_bottom);
        ImageView ivClose = _v.findViewById(R.id.iv_close);
        MedicineTipAdapter adapter = new MedicineTipAdapter(medicineList, c);
        recyclerView.setLayoutManager(new LinearLayoutManager(c));
        recyclerView.setAdapter(adapter);
        builder.setView(_v);
        Dialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (display.getWidth() * 0.8);
            window.setAttributes(lp);

        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        tvLivindofconcel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvchange.setOnClickListener(v -> {
            dialog.dismiss();
        });
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onButtonConfirmClick();
            }
        });
        // mode picks the bottom controls. 2 shows cancel and confirm and hides change; 3 shows
        // only change. Any other value leaves each button and the bottom row as the layout
        // declares them.
        switch (mode) {
            case 2:
                tvchange.setVisibility(View.GONE);
                tvLivindofconcel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvLivindofconcel.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                tvchange.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                break;
        }
        dialog.show();
    }



    // 电子签名未激活提示
    public void showOpenSignDialog(
            Context activity,
            String username,
            ConfirmCallback confirmCallback) {
        // The parameter is any Context; the width sizing applies only when it is an Activity. Back
        // and outside touches are blocked. Cancel only dismisses, and confirm dismisses before
        // calling back.
        AlertDialog.Builder builder = createBuilder(activity);
        View _v = LinearLayout.inflate(activity, R.layout.open_sign_dialog, null);
        TextView tvContent = _v.findViewById(R.id.tv_subtitle);
        TextView qrSubmit = _v.findViewById(R.id.bt_confirm);
        TextView tvRefund = _v.findViewById(R.id.tv_cancel);
        builder.setView(_v);
        // A non-empty username is placed directly in front of the fixed message with no separator;
        // null or empty falls back to the message alone.
        if (TextUtils.isEmpty(username)) {
            tvContent.setText("医生，您的电子签名还没有激活，无法正常在线服务患者!");
        } else {
            tvContent.setText(username + "医生，您的电子签名还没有激活，无法正常在线服务患者!");
        }
        Dialog dialog = showDialog(activity, builder);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        tvRefund.setOnClickListener(v -> {
            dialog.dismiss();
        });
        qrSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            confirmCallback.onButtonConfirmClick();
        });
        dialog.show();
    }

    /**
     * A null or empty desc hides the description view; otherwise the view is made visible and
     * filled. Both buttons report to the callback before dismissing, with no null check. Back
     * keeps its default behaviour and closes the dialog without either callback.
     */
    public void showDeleteDialog(
            Context context,
            String title,
            String desc,
            String cancelText,
            String okTex,
            DualActionCallback callback
            ) {
        AlertDialog.Builder builder = createBuilder(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_sureto_delete, null);
        TextView btLeft = view.findViewById(R.id.bt_cancel);
        TextView btRight = view.findViewById(R.id.bt_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        builder.setView(view);
        tvTitle.setText(title);
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
        btLeft.setText(cancelText);
        btRight.setText(okTex);
        Dialog dialog = showDialog(context, builder);
        btLeft.setOnClickListener(v -> {
           callback.onCancel();
           dialog.dismiss();
        });
        btRight.setOnClickListener(v -> {
            callback.onConfirm();
            dialog.dismiss();
        });
        dialog.show();
    }



    /**
     * Behaves exactly like showDeleteDialog but inflates a different layout.
     */
    public void showInviteEvaluateDialog(
            Context context,
            String title,
            String desc,
            String cancelText,
            String okTex,
            DualActionCallback callback
            ) {
        AlertDialog.Builder builder = createBuilder(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_invite_evaluate, null);
        TextView btLeft = view.findViewById(R.id.bt_cancel);
        TextView btRight = view.findViewById(R.id.bt_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        builder.setView(view);
        tvTitle.setText(title);
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
        btLeft.setText(cancelText);
        btRight.setText(okTex);
        Dialog dialog = showDialog(context, builder);
        btLeft.setOnClickListener(v -> {
            callback.onCancel();
            dialog.dismiss();
        });
        btRight.setOnClickListener(v -> {
            callback.onConfirm();
            dialog.dismiss();
        });
        dialog.show();
    }

    // 保存模板
    public void showFollowUpDialog(
            Context context,
            InputCallback callback
    ) {
        // The title comes from the layout. Input is trimmed, so text made only of spaces is
        // rejected with a toast and the dialog stays open. Otherwise the callback gets the trimmed
        // text before the dismiss.
        AlertDialog.Builder builder = createBuilder(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_follow_up, null);
        TextView btLeft = view.findViewById(R.id.bt_cancel);
        TextView btRight = view.findViewById(R.id.bt_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etDesc = view.findViewById(R.id.et_desc);
        builder.setView(view);
        Dialog dialog = showDialog(context, builder);
        btLeft.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btRight.setOnClickListener(v -> {
            String input = etDesc.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showCenterToast("请填写模版名称");
                return;
            }
            callback.onInput(input);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * builder.show() makes the dialog visible before the window is adjusted, so the dialog is
     * already showing when this returns and the callers' later show() finds it on screen.
     */
    @NonNull
    private Dialog showDialog(Context context, AlertDialog.Builder builder) {
        Dialog dialog = builder.show();
        //去掉自带的白边
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only an Activity context gives access to the display; other contexts keep the theme's
        // default width. The width is 80% of the display width, truncated, so a 1080 px display
        // gives 864 px.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (display.getWidth() * 0.8);
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Chooses the view whose keyboard to hide. A null view ends at once, and an EditText becomes
     * the candidate. When the view's context is an Activity, the activity's focused view replaces
     * the candidate even if it is null, and then nothing is hidden.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }

        View focusView = null;
        if (view instanceof EditText) {
            focusView = view;
        }

        // Prefer the activity's currently focused view.
        Context context = view.getContext();
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            focusView = activity.getCurrentFocus();
        }

        // Both InputMethodManager calls use the chosen view's window token with HIDE_NOT_ALWAYS,
        // which does not hide a keyboard that was opened with SHOW_FORCED.
        if (focusView != null) {
            // Remove focus before hide soft keyboard.
            if (focusView.isFocused()) {
                focusView.clearFocus();
            }
            InputMethodManager inputMethodManager = (InputMethodManager)focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            inputMethodManager.hideSoftInputFromInputMethod(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Two-outcome result for dialogs with a confirm path and a cancel path. Whether a method calls
     * back before or after dismissing differs from method to method.
     */
    public interface ChoiceCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * A single positive action. showCommonDoubleDialog, showTipDialog's sibling methods that
     * check, and the medicine dialogs accept null; the other methods call it without a check.
     */
    public interface ConfirmCallback {
        void onButtonConfirmClick();
    }

    /**
     * Same two methods as ChoiceCallback, used by the delete and invite dialogs, which call it
     * before dismissing.
     */
    public interface DualActionCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Receives typed text. It is trimmed in showFollowUpDialog and untrimmed elsewhere, and it can
     * be empty only from showEditTextDialogWithDefault.
     */
    public interface InputCallback {
        void onInput(String input);
    }

    /**
     * Called by showRefreshDialog on each permission grant with the dialog's progress bar. The
     * caller drives the bar, and the bar's finish closes the dialog.
     */
    public interface ProgressCallback {
        void onReady(LineProgress lineProgress);
    }
}
