package com.elrivia.baiyaohealth.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.HomeItemBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserInfoBean;
import com.elrivia.baiyaohealth.ui.message.MessageCenterActivity;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for the home page: one header view (the doctor's profile plus a grid of feature
 * shortcuts) followed by content rows. It registers itself as the extra-view callback so the base
 * class can ask it to build and bind the header.
 */
public class HomePageAdapter extends BaseRecyclerAdapter<UserInfoBean> implements BaseRecyclerAdapter.ExtraViewCallback {
    private String tag = getClass().getSimpleName();
    /**
     * Holds the most recently created header holder. updateMessageIcon and refreshHeadView reach
     * the header through this field.
     */
    private HeadViewHolder headViewHolder;

    public HomePageAdapter(Context context, int contentLayoutId) {
        super(context, contentLayoutId);
        super.setExtraViewCallback(this);
    }

    UserInfoBean userInfo;

    /**
     * Returns the stored user info. It is null until setUserInfo is called, and bindViewHolder
     * checks for that before binding.
     */
    public UserInfoBean initListeners() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_content_layout,parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, UserInfoBean mData, int position) {
        if (holder instanceof ContentViewHolder) {

        }else if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder1 = (HeadViewHolder) holder;
            headViewHolder1.bindUserInfo(userInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_head_layout,parent, false);
        headViewHolder = new HeadViewHolder(view);
        return headViewHolder;
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder&&initListeners()!=null){
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.bindUserInfo(initListeners());
        }

    }

    /**
     * Precondition: the header must already have been created, otherwise headViewHolder is null
     * and this throws.
     */
    public void updateMessageIcon(boolean hasMessage){
        headViewHolder.ivMessage.setImageResource(hasMessage?R.drawable.messagered:R.drawable.message);
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing until the header exists.
     */
    public void refreshHeadView() {
        if (headViewHolder!=null) {
            headViewHolder.loadUnreadCount();
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.iv_scan)
        ImageView ivScan;
        @BindView(R.id.tv_name_posi)
        TextView tvNamePosi;
        @BindView(R.id.tv_hostipal)
        TextView tvHostipal;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_item)
        LinearLayout llItem;


        private HomeItemAdapter itemAdapter;
        private List<HomeItemBean> items;


        /**
         * Fills the profile texts and rebuilds the shortcut grid. It then subscribes to unread
         * counts for private conversations and asks the server for the waiting count. Each call
         * adds another observer.
         */
        public void bindUserInfo(UserInfoBean userInfoBean) {
            ImageLoader.getInstance().displayImageWithBorder(userInfoBean.getNetUrl(),ivAvatar);
            tvNamePosi.setText(userInfoBean.getUserName() + "   " + userInfoBean.getClinicalJobName());
            tvHostipal.setText(userInfoBean.getHospitalName() + "   " + userInfoBean.getDeptName());
            tvDesc.setText("擅长：" + userInfoBean.getAttend());
            // The grid must be built before the observer and loadUnreadCount run, because both
            // write into items and itemAdapter.
            initItemGrid();
            Conversation.ConversationType[] mConversationsTypes = {Conversation.ConversationType.PRIVATE};
            RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
                @Override public void onCountChanged(int i) {
                    // Only positive counts are written, so a count that later drops to zero leaves
                    // the old badge on entry 0.
                    if (i > 0) {
                        items.get(0).setUnReadNumber(i);
                        itemAdapter.notifyItemChanged(0);
                    }
                }
            }, mConversationsTypes);
            loadUnreadCount();
        }

        /**
         * Recreates the nine shortcut entries. Indexes matter: entry 0 shows the chat unread count
         * and entry 1 shows the server waiting count. Reordering would move those badges. The grid
         * is four columns wide, so nine entries fill three rows (4+4+1).
         */
        private void initItemGrid(){
            items = new ArrayList<>();

            items.add(new HomeItemBean(0,"在线问诊", R.drawable.iv_online_attend,0));
            items.add(new HomeItemBean(1,"侯诊患者", R.drawable.iv_waitpatient,0));
            items.add(new HomeItemBean(2,"已开处方", R.drawable.iv_allready_taker,0));
            items.add(new HomeItemBean(3,"快速开方", R.drawable.iv_fast_open_taker,0));
            items.add(new HomeItemBean(4,"处方模版", R.drawable.iv_home_templet, 0));
            items.add(new HomeItemBean(5, "随访记录", R.drawable.iv_follow_up, 0));
            items.add(new HomeItemBean(6, "随访模版", R.drawable.iv_follow_up_templete, 0));
            items.add(new HomeItemBean(7, "欢迎语设置", R.drawable.iv_hi, 0));
            items.add(new HomeItemBean(8, "服务记录", R.drawable.icon_service_record, 0));


            itemAdapter = new HomeItemAdapter(items,context);
            recyclerView.setLayoutManager(new GridLayoutManager(context,4));
            recyclerView.setAdapter(itemAdapter);
        }
        /**
         * 设置监听事件
         *
         * @param itemView
         */

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ivMessage.setOnClickListener(this);
            ivScan.setOnClickListener(this);

        }

        /**
         * Fetches the waiting count and writes it onto entry 1. A positive count and an existing
         * grid are required. A null data value would throw while unboxing.
         */
        public void loadUnreadCount() {
            DoctorApi.getWaitCount(new ApiCallback<MyResponse<Integer>>() {
                @Override public void onSuccess(Response<MyResponse<Integer>> response) {
                    Integer count = response.body().data;
                    if (count>0&&items!=null&&items.size()>0) {
                        items.get(1).setUnReadNumber(count);
                        itemAdapter.notifyItemChanged(1);
                    }
                }

                @Override public void onFinish() {

                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_message:
                    MobclickAgent.onEvent(context, "D0101");
                    MessageCenterActivity.start(context);
                    break;
                case R.id.iv_scan:
                    // Camera and storage permissions are requested together. The scanner starts
                    // only when the combined result is granted. The context must be an Activity,
                    // both for the permission request and for startActivityForResult.
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean permission) {
                                    if (permission) {
                                        Intent intent = new Intent(context, CaptureActivity.class);
                                        ZxingConfig config = new ZxingConfig();
                                        config.setPlayBeep(true);
                                        config.setShake(true);
                                        config.setDecodeBarCode(true);
                                        config.setFrameLineColor(R.color.common_bg);
                                        config.setFullScreenScan(false);
                                        config.setShowbottomLayout(false);
                                        // The scan result comes back to the hosting activity under
                                        // request code 1000.
                                        intent.putExtra("zxingConfig", config);
                                        ((Activity) context).startActivityForResult(intent, 1000);
                                    } else {
                                        ToastUtil.showCenterToast("请给予相机权限");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
            }
        }
    }
}
