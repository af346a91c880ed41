/*
 * Shows the user's profile rows and lets some of them be edited. The birthday row opens a
 * year-month-day picker, the sex row opens a two-entry options picker, and the ID-card row opens
 * WriteInfosActivity with the row's label and current text. initView fills the sex list and builds
 * both pickers once, and those pickers are kept in fields and reused for every click. A picker's
 * select callback writes the chosen value into tvBirthday or tvSex and echoes it in a toast;
 * nothing is stored beyond those text views here.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfosActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_medical)
    TextView tvMedical;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.rl_medical)
    RelativeLayout rlMedical;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_idcard)
    RelativeLayout rlIdcard;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_next4)
    ImageView ivNext4;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_next5)
    ImageView ivNext5;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    /**
     * Built once in onAddFooterClick and reused by every birthday click; it stays null until
     * initView has run, so onViewClicked depends on that order.
     */
    private TimePickerView birthdayPicker;
    private OptionsPickerView sexPicker;
    /**
     * The index that sexPicker reports on selection is read back from this list, so its order must
     * match what the picker displays.
     */
    private List<String> sexOptions = new ArrayList<>();

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initView() {
        setTitleOnly("我的资料");
        // Must be filled before initSexPicker runs, because that method's last step passes this
        // list to setPicker.
        sexOptions.add("男");
        sexOptions.add("女");
        // Both pickers are created here, before any click can reach onViewClicked, which calls
        // show on them without checking for null.
        onAddFooterClick();
        initSexPicker();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_infos_activity;
    }

    /**
     * Handles taps on all six profile rows, but only the birthday, ID card and sex rows have a
     * case; the medical, nickname and phone rows reach default and return without effect.
     */
    @OnClick({R.id.rl_idcard, R.id.rl_medical, R.id.rl_nickname, R.id.rl_birthday, R.id.rl_sex, R.id.rl_phone})
    public void onViewClicked(View view) {
        // Each bound row must be a RelativeLayout whose first two children are TextViews, a label
        // and then the current value; any other arrangement makes these casts or the getText calls
        // below throw.
        RelativeLayout rl=((RelativeLayout)view);
        TextView tvTitle=(TextView)rl.getChildAt(0);
        TextView tvContent=(TextView)rl.getChildAt(1);
        // The label text becomes the write type in WriteInfosActivity, where it is matched against
        // fixed label strings, so the layout's labels and those cases must stay identical.
        String title=tvTitle.getText().toString();
        String oldContent=tvContent.getText().toString();
        switch (view.getId()) {
            case R.id.rl_birthday:
                birthdayPicker.show(view);
                break;
            case R.id.rl_idcard:
                WriteInfosActivity.start(this,title,oldContent);
                break;
            case R.id.rl_sex:
                sexPicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds birthdayPicker in dialog mode with a custom layout that shows only the year, month
     * and day columns, then pins its dialog to the bottom of the screen with a slide animation.
     * The picked Date is formatted by AppInfoUtil.formatDate, written into tvBirthday and echoed
     * in a toast.
     */
    private void onAddFooterClick() {
        // In the builder chain below, setType's six flags and setLabel's six labels are positional
        // and must stay paired; the three hidden columns get empty labels.
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String datetime = AppInfoUtil.formatDate(date);
                tvBirthday.setText(datetime);
                showToast(datetime);
            }

        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish=(TextView)v.findViewById(R.id.tv_finish);
                        TextView tvCancel=(TextView)v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() comes before dismiss() so the selection is delivered to the
                                // callback before the dialog closes; cancel calls only dismiss() and
                                // keeps the old value.
                                birthdayPicker.returnData();
                                birthdayPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthdayPicker.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true,true,true,false,false,false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .build();
        // getDialog() can be null when the picker is not in dialog mode; the bottom placement is then
        // skipped.
        Dialog mDialog = birthdayPicker.getDialog();
        if (mDialog != null) {
            // A full-width, content-height container pinned to the bottom with zero side margins,
            // so the picker spans the screen from edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // This sizes the picker's container inside the dialog; the window gravity set below
            // then places the dialog itself at the bottom.
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
    }

    //有选项的单选
    private void initSexPicker() {

        // Builds sexPicker over sexOptions in dialog mode with the same finish and cancel wiring
        // as the birthday picker. The list has a single level, so only options1 is used; for
        // example, selecting index 1 puts the second entry of sexOptions into tvSex and shows it
        // in a toast.
        sexPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexOptions.get(options1);
                tvSex.setText(tx);
                showToast(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish=(TextView)v.findViewById(R.id.tv_finish);
                        TextView tvCancel=(TextView)v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexPicker.returnData();
                                sexPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexPicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setContentTextSize(18)
                .build();

        Dialog mDialog = sexPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            sexPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Unlike the birthday dialog, this one also forces its window width to the default
                // display's width in pixels; for example, a 1080-pixel-wide screen gives p.width =
                // 1080.
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
                p.width = d.getWidth();    //宽度
                dialogWindow.setAttributes(p);

            }
        }

        // Items are set after the dialog is configured; the list must be non-empty before show() is
        // called.
        sexPicker.setPicker(sexOptions);

    }
}
