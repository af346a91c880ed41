/*
 * Presents a basic-profile form with name, phone and weight inputs, plus birthday and sex rows
 * that open bottom-sheet pickers. setupViews fills the sex options and builds both pickers once;
 * after that, taps on the birthday or sex row reach onViewClicked, which shows the matching
 * picker. Each picker's custom layout has a finish text and a cancel text. Finish reports the
 * selection, which is written into the row's TextView and shown in a toast; cancel just closes the
 * picker. Both pickers are built as dialogs and then re-laid out to span the width and slide in
 * from the bottom.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elrivia.baiyaohealth.widget.LastInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//填写健康档案
public class WriteHealthRecordActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_name)
    LastInputEditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_next4)
    ImageView ivNext4;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.et_tell)
    LastInputEditText etTell;
    @BindView(R.id.rl_tell)
    RelativeLayout rlTell;
    @BindView(R.id.et_weight)
    LastInputEditText etWeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.reg_button)
    Button regButton;
    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;

    /**
     * Built once in initSexPicker and reused for every tap on the sex row.
     */
    private OptionsPickerView sexPicker;
    /**
     * Built once in initDatePicker. Its own button listeners read this field when clicked, by
     * which point build has assigned it.
     */
    private TimePickerView datePicker;
    private List<String> sexOptions = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WriteHealthRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        setTitleText("基础资料");
        // The options must be added before initSexPicker, which hands this list to setPicker and
        // indexes it in the select callback: position 0 is the first entry and position 1 the
        // second.
        sexOptions.add("男");
        sexOptions.add("女");
        initDatePicker();
        initSexPicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.write_health_record_layout;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.rl_birthday, R.id.rl_sex, R.id.reg_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_birthday:
                datePicker.show(view);
                break;
            case R.id.rl_sex:
                sexPicker.show();
                break;
        }
    }

    //设置对话框居于底部
    private void initDatePicker() {
        // The select callback runs when returnData is called from the finish text below. It
        // formats the date and writes it into the birthday row.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String str = formatDate(date);
                tvBirthday.setText(str);
                showToast(str);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies these two texts as the picker's controls for
                        // confirming and for closing.
                        final TextView tv1 = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv2 = (TextView) v.findViewById(R.id.tv_cancel);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData comes before dismiss so the wheel value is delivered
                                // to onTimeSelect. The cancel text below dismisses without it, so
                                // the birthday text stays unchanged.
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {  //滚动监听
                    // Scrolling is not acted on; only a confirmed date updates the form.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}) //显示<年,月,日,时,分,秒>,false表示隐藏该选项
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)

                .setLineSpacingMultiplier(2.0F) //设置条目的间距
                .setContentTextSize(18)
                .build();

        // The null check limits the layout changes below to the case where the picker has a
        // dialog, as requested by isDialog(true).
        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {

            // Full width, content height and bottom gravity make the picker sit as a sheet along
            // the lower edge. The margins are zeroed so it reaches both sides.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            // The animation and gravity are changed only when the dialog has a window.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(
                        R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initSexPicker() {
        // options1 is the position in the first and only wheel, so it indexes sexOptions directly.
        // option2 and options3 are not read for this single-level list.
        sexPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = sexOptions.get(options1);
                tvSex.setText(str);
                showToast(str);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv1 = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv2 = (TextView) v.findViewById(R.id.tv_cancel);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same finish/cancel pattern as the date picker: returnData
                                // triggers onOptionsSelect with the current position before the
                                // sheet closes.
                                sexPicker.returnData();
                                sexPicker.dismiss();
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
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
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            sexPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(
                        R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

                // Sets the dialog window width to the full display width in pixels, in addition to
                // the container's MATCH_PARENT, so the sheet spans the screen.
                Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.width = (int) d.getWidth(); // 宽度设置为屏幕的1.0
                dialogWindow.setAttributes(p);
            }
        }
        // Loads the wheel with the options added in setupViews. The select callback reads the same
        // list, so positions in both stay aligned.
        sexPicker.setPicker(sexOptions);
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day joined by dots, in
     * the default locale and time zone. A new formatter per call avoids sharing a
     * SimpleDateFormat, which is not thread-safe.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }
}
