/*
 * Shows one patient's medicine list in a RecyclerView. Position 0 is a header with patient and
 * hospital details, the last position is a footer with an add button, and each position between is
 * one medicine row. setMedicines and setPatientInfo only store data and do not refresh the list.
 * setListener routes the add, delete and long-press actions of each row, and the footer click, to
 * an OnMedicineActionListener. getItemViewType and onBindViewHolder both map adapter position p to
 * medicines index p - 1.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddMedicineAdapter extends RecyclerView.Adapter {

    /**
     * These are the view-type codes returned by getItemViewType. onCreateViewHolder treats any
     * value other than head or foot as a content row.
     */
    public final int typeHead = 0;
    public final int typeContent = 1;
    public final int typeFoot = 2;

    private LayoutInflater inflater;
    /**
     * The list starts empty, so getItemCount gives 2 (header and footer only) before any data is
     * set.
     */
    private List<MedicineBean> medicines = new ArrayList<>();
    /**
     * Holds the header data. While it is null, the header row is created but left unfilled.
     */
    private MedicineBean patientInfo;
    private OnMedicineActionListener listener;

    public void setMedicines(List<MedicineBean> medicines) {
        this.medicines = medicines;
    }

    public void setPatientInfo(MedicineBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setListener(OnMedicineActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeHead) {
            View v = inflater.inflate(R.layout.add_medicine_head, parent, false);
            return new AddMedicineAdapter.ViewHolderHead(v);
        } else if (viewType == typeFoot) {
            View v = inflater.inflate(R.layout.add_medicine_foot, parent, false);
            return new AddMedicineAdapter.ViewHolderFoot(v);
        }
        View v = inflater.inflate(R.layout.add_medicine_content, parent, false);
        return new AddMedicineAdapter.ViewHolderContent(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the binding. The footer needs no binding
        // because its click listener is set in its constructor.
        if (holder instanceof ViewHolderHead) {
            if (patientInfo != null) {
                ((ViewHolderHead) holder).bindData(patientInfo);
            }
        } else if (holder instanceof ViewHolderContent) {
            // Content rows start after the header. For example, position 3 reads medicines.get(2),
            // and that index is also what the listener callbacks receive.
            if (medicines.size() > 0) {
                ((ViewHolderContent) holder).bindData(medicines.get(position - 1), position - 1);
            }
        }
    }

    // 头部与尾部各占一项
    @Override
    public int getItemCount() {
        // For example, three medicines give five items, positions 0 to 4, with the footer at 4.
        return medicines.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeHead;
        }
        // When medicines is empty, position 1 equals size + 1 and becomes the footer, so no
        // content row exists.
        if (position == (medicines.size() + 1)) {
            return typeFoot;
        }
        return typeContent;
    }

    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medicine_logo)
        ImageView ivMedicineLogo;
        @BindView(R.id.tv_medical_name)
        TextView tvMedicalName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_delete_medicine)
        ImageView ivDeleteMedicine;
        @BindView(R.id.tv_medical_num)
        TextView tvMedicalNum;
        @BindView(R.id.iv_add_medicine)
        ImageView ivAddMedicine;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;

        ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position here is the index into medicines, not the adapter position. All three listeners
         * are set again on every bind, so a recycled row always reports the medicine it now shows.
         */
        public void bindData(final MedicineBean medicine, final int position) {
            double price = medicine.getPrice();
            String medicalName = medicine.getGeneralName();
            final String enterprise = medicine.getEnterprise();
            String specification = medicine.getSpecification();
            tvAddress.setText("生产企业：" + enterprise);
            tvType.setText("规格：" + specification);
            // The price is a double and is appended as is, so 12.5 shows as ¥12.5 and 12 shows as
            // ¥12.0.
            tvPrice.setText("¥" + price);
            tvMedicalName.setText(medicalName);
            // Appending an empty string makes the count text. A number passed alone to
            // setText(int) would be read as a resource id.
            tvMedicalNum.setText(medicine.getNumber() + "");
            // The images value is parsed as JSON into a list of ImageBean, and only the first
            // entry's URL is displayed.
            List<ImageBean> images = (List<ImageBean>) JsonUtil.fromJsonType(medicine.getImages(), new TypeToken<List<ImageBean>>() {
            }.getType());
            // With no image the logo is cleared, so a recycled row does not keep the image of the
            // medicine it showed before.
            if (images != null && !images.isEmpty()) {
                String url = images.get(0).getUrl();
                ImageLoader.getInstance().displayImage(url, ivMedicineLogo);

            } else {
                ivMedicineLogo.setImageDrawable(null);
            }

            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(medicine, position);
                    }
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });

            ivAddMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddMedicine(medicine, position);
                    }
                }
            });

            ivDeleteMedicine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteMedicine(medicine, position);
                    }
                }
            });

        }
    }


    public class ViewHolderHead extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @BindView(R.id.tv_hostipal)
        TextView tvHostipal;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_room_num)
        TextView tvRoomNum;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_taker_num)
        TextView tvTakerNum;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.ll_hostipal_infos)
        LinearLayout llHostipalInfos;
        @BindView(R.id.bottom_item)
        View bottomItem;


        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each section is hidden only when every one of its fields is null or empty. bottomItem is
         * hidden only when both sections are hidden. All ten texts are written on every bind, with
         * 无 in place of empty values, so a section that becomes visible later never shows stale
         * text.
         */
        public void bindData(MedicineBean medicine) {
            String sex = medicine.getSex();
            String birthday = medicine.getBirthday();
            String nickName = medicine.getNickName();
            String phoneNum = medicine.getPhoneNum();
            String hospitalName = medicine.getHospitalName();
            String result = medicine.getResult();
            String outpatientNum = medicine.getOutpatientNum();
            String takerNum = medicine.getTakerNum();
            String doctorName = medicine.getDoctorName();
            String hospitalRoom = medicine.getHospitalRoom();
            // For example, if only phoneNum is set, userInfoEmpty is false and the user block
            // shows, with 无 beside name, sex and birthday.
            boolean userInfoEmpty = false;
            if (TextUtils.isEmpty(nickName)
                    && TextUtils.isEmpty(phoneNum)
                    && TextUtils.isEmpty(birthday)
                    && TextUtils.isEmpty(sex)) {
                userInfoEmpty = true;
            } else {
                userInfoEmpty = false;
            }
            if (userInfoEmpty) {
                llUserInfos.setVisibility(View.GONE);
            } else {
                llUserInfos.setVisibility(View.VISIBLE);
            }

            boolean hospitalInfoEmpty = false;
            // The hospital block checks six fields. A single non-empty one, such as result alone,
            // keeps the block visible.
            if (TextUtils.isEmpty(hospitalName)
                    && TextUtils.isEmpty(outpatientNum)
                    && TextUtils.isEmpty(takerNum)
                    && TextUtils.isEmpty(doctorName)
                    && TextUtils.isEmpty(hospitalRoom)
                    && TextUtils.isEmpty(result)) {
                hospitalInfoEmpty = true;
            } else {
                hospitalInfoEmpty = false;
            }
            if (hospitalInfoEmpty) {
                llHostipalInfos.setVisibility(View.GONE);
            } else {
                llHostipalInfos.setVisibility(View.VISIBLE);
            }

            // The bottom item follows the two blocks: it is shown if at least one of them is
            // shown.
            if (userInfoEmpty && hospitalInfoEmpty) {
                bottomItem.setVisibility(View.GONE);
            } else {
                bottomItem.setVisibility(View.VISIBLE);
            }

            setInfoText(tvName, "姓名：", nickName);
            setInfoText(tvPhone, "手机号码：", phoneNum);
            setInfoText(tvSex, "性别：", sex);
            setInfoText(tvBirthday, "出生年月：", birthday);
            setInfoText(tvHostipal, "医院：", hospitalName);
            setInfoText(tvRoomNum, "门诊号：", outpatientNum);
            setInfoText(tvTakerNum, "处方号：", takerNum);
            setInfoText(tvDoctor, "医生：", doctorName);
            setInfoText(tvRoom, "科室：", hospitalRoom);
            setInfoText(tvResult, "诊断结果：", result);

        }
    }

    /**
     * This is the footer row. Its listener is set once in the constructor because the row carries
     * no item data.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddFooterClick();
                    }
                }
            });
        }
    }

    /**
     * Writes the label followed by the value, or the label followed by 无 when the value is null or
     * empty. For example, setInfoText(tvDoctor, "医生：", null) shows 医生：无.
     */
    public void setInfoText(TextView textView, String defaultString, String result) {
        if (TextUtils.isEmpty(result)) {
            textView.setText(defaultString + "无");
        } else {
            textView.setText(defaultString + result);
        }
    }

    /**
     * Item callbacks receive the MedicineBean and its index in medicines, which is the adapter
     * position minus one.
     */
    public interface OnMedicineActionListener {
        void onDeleteMedicine(MedicineBean medicine, int position);

        void onAddMedicine(MedicineBean medicine, int position);

        void onAddFooterClick();

        void onItemLongClick(MedicineBean medicine, int position);

    }
}
