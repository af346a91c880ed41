package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.ZuoZhenBean;
import com.elrivia.baiyaohealth.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ZuoZhenTimeAdapter extends BaseListAdapter<ZuoZhenBean> {
    private List<ZuoZhenBean> fullList;

    public ZuoZhenTimeAdapter(List<ZuoZhenBean> data,List<ZuoZhenBean> fullList, Context context) {
        super(data, context);
        this.fullList =fullList;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder viewHolder, ZuoZhenBean item, int position) {
        if(viewHolder instanceof ViewHolder){
            ((ViewHolder)viewHolder).bind(item,position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zuo_zhen_time_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_time_after)
        TextView tvTimeAfter;
        @BindView(R.id.tv_price_after)
        TextView tvPriceAfter;
        @BindView(R.id.tv_count_after)
        TextView tvCountAfter;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.ll_morning)
        LinearLayout llMorning;
        @BindView(R.id.ll_after)
        LinearLayout llAfter;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(ZuoZhenBean zuoZhenBean, int position) {
            if(position == items.size()-1){
                viewBottom.setVisibility(View.GONE);
            }else{
                viewBottom.setVisibility(View.VISIBLE);
            }
            tvYear.setText(zuoZhenBean.getDate());
            String week = zuoZhenBean.getWeekday();
            tvWeek.setText(AppInfoUtil.getWeekdayName(week));
            List<ZuoZhenBean> zbl = new ArrayList<>();
            for (ZuoZhenBean zzb:fullList
                 ) {
                if(zzb.equals(zuoZhenBean)){
                    zbl.add(zzb);
                }
            }
            if(zbl.size()>1){//上下午都有
                for (ZuoZhenBean item:zbl
                     ) {
                    String range = item.getTimeRange();//0代表上午，其余代表下午or晚上
                    String pl = "费用："+item.getPrice()+"元";
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder(pl);
                    ssb1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_color_red)), 3, pl.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if("0".equals(range)){
                        tvTime.setText("时间：" +item.getInquiryTime());
                        tvCount.setText("接诊量：" +item.getLimitUser());
                        tvPrice.setText(ssb1);
                    }else{
                        tvTimeAfter.setText("时间：" +item.getInquiryTime());
                        tvPriceAfter.setText(ssb1);
                        tvCountAfter.setText("接诊量：" +item.getLimitUser());
                    }
                }

            }else{//只有一种时间
                ZuoZhenBean item = zbl.get(0);
                String range = item.getTimeRange();//0代表上午，其余代表下午or晚上
                String pl = "费用："+item.getPrice()+"元";
                SpannableStringBuilder ssb1 = new SpannableStringBuilder(pl);
                ssb1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_color_red)), 3, pl.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if("0".equals(range)){
                    tvTime.setText("时间：" +item.getInquiryTime());
                    tvCount.setText("接诊量：" +item.getLimitUser());
                    tvPrice.setText(ssb1);
                    tvTimeAfter.setText("");
                    tvPriceAfter.setText("无门诊");
                    tvCountAfter.setText("");
                    llAfter.setGravity(Gravity.CENTER);
                    llMorning.setGravity(Gravity.CENTER_VERTICAL);
                }else{
                    llMorning.setGravity(Gravity.CENTER);
                    llAfter.setGravity(Gravity.CENTER_VERTICAL);
                    tvTime.setText("");
                    tvCount.setText("");
                    tvPrice.setText("无门诊");
                    tvTimeAfter.setText("时间:" +item.getInquiryTime());
                    tvPriceAfter.setText(ssb1);
                    tvCountAfter.setText("接诊量：" +item.getLimitUser());
                }
            }
        }
    }
}
