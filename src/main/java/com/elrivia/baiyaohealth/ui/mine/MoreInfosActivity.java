/*
 * Collects a patient's details for a prescription in a form and hands them to AddMedicineActivity,
 * together with the delivery address, inside one MedicineBean. start packs the pharmacy id,
 * prescription id and address into the Intent, and setupViews reads them back and creates the
 * bean. initView fills the sex options and builds the date and option pickers, which write the
 * user's choice into the birthday and sex text views. saveFormData copies every field into the
 * shared bean on each pause and before Next, while Skip forwards the bean without reading the form
 * again.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.UserAddressBean;
import com.elrivia.baiyaohealth.ui.drugs.AddMedicineActivity;
import com.elrivia.baiyaohealth.util.AppInfoUtil;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.widget.LastInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoreInfosActivity extends BaseTitleBarActivity {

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
    @BindView(R.id.et_phone)
    LastInputEditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_hospital)
    LastInputEditText etHospital;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.et_room)
    LastInputEditText etRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.et_room_num)
    LastInputEditText etRoomNum;
    @BindView(R.id.rl_room_num)
    RelativeLayout rlRoomNum;
    @BindView(R.id.et_doctor)
    LastInputEditText etDoctor;
    @BindView(R.id.rl_doctor)
    RelativeLayout rlDoctor;
    @BindView(R.id.et_taker)
    LastInputEditText etTaker;
    @BindView(R.id.rl_taker)
    RelativeLayout rlTaker;
    @BindView(R.id.et_result)
    LastInputEditText etResult;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read from the Intent in setupViews and passed unchanged to AddMedicineActivity; it is null
     * if the caller put no such extra.
     */
    private UserAddressBean userAddress;//用户地址
    /**
     * Both ids default to 0 when their extra is missing, and both are copied into the bean on
     * every save and on Skip.
     */
    private int pharmacyId;//店铺id
    private int prescriptionBaseId;//处方ID

    /**
     * Both pickers are built once in initView and reused for every tap on their row. Their finish
     * and cancel handlers read these fields, which are already assigned by the time a tap can
     * happen.
     */
    private OptionsPickerView optionsPicker;//性别选择器
    private TimePickerView timePicker;//时间选择器

    /**
     * Index order matters: the option picker reports the chosen row as an index into this list, so
     * 0 gives 男 and 1 gives 女.
     */
    private List<String> sexOptions = new ArrayList<>();//性别选择器数据

    /**
     * One bean is filled in place by each save, so its values carry over between pauses and are
     * what Skip and Next pass on.
     */
    private MedicineBean medicine;

    @Override
    protected int getLayoutId() {
        return R.layout.more_infos_activity;
    }

    /**
     * 启动当前界面
     *
     * @param context
     * @param userAddress 用户地址
     * @param pharmacyId  店铺id
     */
    public static void start(Context context, UserAddressBean userAddress, int pharmacyId, int prescriptionBaseId) {
        // These extra keys must match the ones setupViews reads; changing only one side makes the
        // value arrive as null or 0.
        Intent intent = new Intent();
        intent.setClass(context, MoreInfosActivity.class);
        intent.putExtra("pharmacyId", pharmacyId);
        intent.putExtra("userAddressBean", userAddress);
        intent.putExtra("prescriptionBaseId", prescriptionBaseId);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        DialogHelper.getInstance().showPictureDialog(this);
        userAddress = (UserAddressBean) getIntent().getSerializableExtra("userAddressBean");
        pharmacyId = getIntent().getIntExtra("pharmacyId", 0);
        prescriptionBaseId = getIntent().getIntExtra("prescriptionBaseId", 0);

        medicine = new MedicineBean();
    }

    @Override
    protected void initView() {
        setTitleOnly("完善资料");

        // The list has to be filled before initOptionsPicker runs, because that method hands it to
        // setPicker; an empty list would leave the wheel with no rows.
        sexOptions.add("男");
        sexOptions.add("女");

        initTimePicker();
        initOptionsPicker();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps the bean current even when the user leaves without pressing
        // Next, and Skip depends on this.
        saveFormData();
    }

    /**
     * 保存表单数据
     */
    private void saveFormData() {
        // Text is read as typed, with no trimming or validation, so an empty field becomes an
        // empty string in the bean.
        String doctor = etDoctor.getText().toString();
        String hospital = etHospital.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String result = etResult.getText().toString();
        String room = etRoom.getText().toString();
        String roomNum = etRoomNum.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String sex = tvSex.getText().toString();

        medicine.setDoctorName(doctor);
        medicine.setHospitalName(hospital);
        medicine.setNickName(name);
        medicine.setOutpatientNum(roomNum);
        medicine.setPhoneNum(phone);
        medicine.setResult(result);
        medicine.setHospitalRoom(room);
        medicine.setTakerNum(etTaker.getText().toString());
        medicine.setPharmacyId(pharmacyId);
        medicine.setPrescriptionId(prescriptionBaseId);
        // The prescription date is set again to the current date on each save, rather than being
        // kept from the first save.
        medicine.setPrescriptionDate(AppInfoUtil.getCurrentDate());

        // 请选择 is the text each row shows until a choice is made. It is stored as an empty string
        // so the placeholder never reaches the bean.
        if ("请选择".equals(sex)) {
            medicine.setSex("");
        } else {
            medicine.setSex(sex);
        }
        if ("请选择".equals(birthday)) {
            medicine.setBirthday("");
        } else {
            medicine.setBirthday(birthday);
        }
    }


    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // Only the year, month and day wheels are shown; the flags run year, month, day, hour,
        // minute, second and come with matching labels. isDialog(true) is what lets getDialog
        // below return a dialog.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Runs when returnData is called from the finish button below, not on every
                // movement of the wheels.
                String time = formatDate(date);
                tvBirthday.setText(time);
                showToast(time);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout takes the place of the picker's own header, so these two
                // listeners are the only way to confirm or close it.
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current date to onTimeSelect before the
                        // dialog closes. Cancel skips this, so the birthday text keeps its
                        // previous value.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isDialog(true).setLineSpacingMultiplier(2.0F)
                .setContentTextSize(18).build();

        // getDialog() returns a dialog only when the picker is built in dialog mode. If it is null, the
        // layout and window tweaks below are skipped.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            // Zero side margins together with MATCH_PARENT make the picker content span the full
            // width of the dialog at its bottom.
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 初始化选项选择器
     */
    private void initOptionsPicker() {
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into sexOptions; option2 and options3 go unused because
                // only one level of data is set.
                String sex = sexOptions.get(options1);
                tvSex.setText(sex);
                showToast(sex);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirms the highlighted row through onOptionsSelect. Cancel dismisses
                        // without changing the sex text.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
            }

        }).isDialog(true).setContentTextSize(18).build();


        Dialog mDialog = optionsPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

                // Sets the window width to the full display width in pixels, a step the time
                // picker does not take.
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = display.getWidth();
                dialogWindow.setAttributes(lp);
            }
        }

        // Single-level data; no second or third option lists are given.
        optionsPicker.setPicker(sexOptions);
    }

    private String formatDate(Date date) {
        // The pattern pads month and day to two digits, so the third day of the fifth month is
        // written as the four-digit year followed by .05.03. A new formatter is created on each
        // call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    /**
     * Only birthday, sex, Skip and Next have cases here; taps on the other rows reach this method
     * but do nothing.
     */
    @OnClick({R.id.rl_name, R.id.rl_birthday, R.id.rl_sex, R.id.rl_phone, R.id.rl_hospital, R.id.rl_room,
            R.id.rl_room_num, R.id.rl_doctor, R.id.rl_taker, R.id.rl_result, R.id.tv_jump, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_birthday:
                timePicker.show(view);
                break;
            case R.id.rl_sex:
                optionsPicker.show();
                break;
            case R.id.tv_jump:
                // Skip does not call saveFormData. The form fields therefore hold the values from
                // the last pause, or nothing if the screen was never paused.
                medicine.setPharmacyId(pharmacyId);
                medicine.setPrescriptionId(prescriptionBaseId);
                medicine.setPrescriptionDate(AppInfoUtil.getCurrentDate());
                AddMedicineActivity.start(this, medicine, userAddress);
                break;
            case R.id.tv_next:
                // Next reads the form first so the bean carries what is on screen now, then opens
                // the next screen. onPause saves the same values again as this screen leaves the
                // foreground.
                saveFormData();
                AddMedicineActivity.start(this, medicine, userAddress);
                break;
        }
    }
}
