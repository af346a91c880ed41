/*
 * Lists medicines in a RecyclerView, one row per MedicineBean, with BaseListAdapter holding the
 * items. bindViewHolder hands each bean to its ViewHolder. The holder writes the quantity, maker,
 * specification, price and name into text views, then decodes the bean's images JSON to show the
 * first image as the logo.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MedicineItemAdapter extends BaseListAdapter<MedicineBean> {

    /**
     * The only constructor passes null for both the item list and the context to the base class.
     * It is protected, so instances can come only from this package or from subclasses.
     */
    protected MedicineItemAdapter() {
        super(null, null);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, MedicineBean mItemData, int position) {
        // Holders of any other type are skipped without binding.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindMedicine(mItemData);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_medicine_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_medical_num)
        TextView tvMedicalNum;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindMedicine(MedicineBean medicineBean) {
            double price = medicineBean.getPrice();
            String generalName = medicineBean.getGeneralName();
            String enterprise = medicineBean.getEnterprise();
            String spec = medicineBean.getSpecification();
            int num = medicineBean.getNumber();
            // The quantity gets an x prefix, so a number of 3 shows as x3.
            tvMedicalNum.setText("x"+num);

            tvAddress.setText("生产企业："+enterprise);
            tvType.setText("规格：" + spec);
            // The price double is concatenated directly, so 12.5 shows as ¥12.5 and 12 shows as
            // ¥12.0.
            tvPrice.setText("¥" + price);
            tvMedicalName.setText(generalName);

            String string = medicineBean.getImages();

            // The images field holds a JSON list. Only the first entry's URL is shown. When the
            // list is empty or not parsed, the logo view is cleared.
            List<ImageBean> imageBeans  = JsonUtil.fromJsonType(string,new TypeToken<List<ImageBean>>(){}.getType());
            if (imageBeans!=null && !imageBeans.isEmpty()) {
                string = imageBeans.get(0).getUrl();
                ImageLoader.getInstance().displayImage(string, ivMedicineLogo);
            } else {
                // Clearing the drawable matters because holders are reused; without it, a recycled
                // row would keep the logo of an earlier medicine.
                ivMedicineLogo.setImageDrawable(null);
            }

        }
    }
}
