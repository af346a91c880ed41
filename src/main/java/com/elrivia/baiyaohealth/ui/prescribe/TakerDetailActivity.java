/*
 * Shows the details of one prescription, identified by the guid extra, and offers one of two
 * actions depending on its status: revoke it, or open the prescription editor with its data.
 * setupViews fetches the detail and stores it in takerDetail. It then sets the two bottom buttons
 * through updateButtons and gives the adapter the medicine list, parsed from a JSON string field,
 * together with the detail itself. After a revoke request finishes, setupViews runs again so the
 * buttons match the new status. Footer clicks from the adapter toggle the expanded state through
 * onAddFooterClick.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.TakerDetailAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方界面
 * **/
public class TakerDetailActivity extends BaseTitleBarActivity implements TakerDetailAdapter.ShowMoreListener {
    /**
     * Assigned by the view binder for R.id.recyclerView and set to null again on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mListView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_recall_taker)
    TextView tvRecallTaker;

    private LinearLayoutManager layoutManager;
    private TakerDetailBean takerDetail;
    private TakerDetailAdapter adapter;
    /**
     * Flipped on each footer click. It starts collapsed and is not saved when the activity is
     * recreated.
     */
    private boolean editMode = false;

    // 操作的处方ID
    private String guid;

    /**
     * Both launchers put guid, which setupViews reads to fetch the detail.
     */
    public static void startForCase(Context context, String guid, boolean isCase) {
        Intent intent = new Intent();
        intent.setClass(context, TakerDetailActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("isCase", isCase);
        context.startActivity(intent);
    }

    /**
     * Same as startForCase with isCase forced to true, plus a userid extra.
     */
    public static void startForUser(Context context, String guid, String userid) {
        Intent intent = new Intent();
        intent.setClass(context, TakerDetailActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("userid", userid);
        intent.putExtra("isCase", true);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        setDividerVisible(true);
        // guid is read again on each call, including the reload that follows a revoke.
        guid = getIntent().getStringExtra("guid");
        //查询处方详情
        ApiCallback<MyResponse<TakerDetailBean>> callback = new ApiCallback<MyResponse<TakerDetailBean>>() {
            @Override
            public void onStart(Request<MyResponse<TakerDetailBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<MyResponse<TakerDetailBean>> response) {
                MyResponse<TakerDetailBean> myResponse = response.body();
                // Only a success code of 1000 updates the screen. Any other code leaves the
                // earlier detail, buttons and list unchanged.
                if (myResponse.success == 1000) {
                    takerDetail = myResponse.data;
                    // Button visibility depends only on takerDetail, so it is set as soon as the
                    // new detail is stored.
                    updateButtons();

                    String mediinJson = takerDetail.getPrescriptionMedicine();
                    // The anonymous TypeToken subclass keeps the List<MedicineBean> type
                    // information, so the JSON array is parsed into MedicineBean objects.
                    Type type = new TypeToken<List<MedicineBean>>() {
                    }.getType();

                    String prescriptionType = takerDetail.getMedicineType();
                    adapter.setPrescribeType(prescriptionType);
                    List<MedicineBean> prescribeList = JsonUtil.fromJsonType(mediinJson, type);
                    // When parsing returns null, setMedicines is skipped and the adapter keeps
                    // whatever medicines it already had.
                    if (prescribeList != null) {
                        adapter.setMedicines(prescribeList);
                    }
                    adapter.setDetailBean(takerDetail);
                    adapter.setReadOnly(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the loading view is hidden
                // either way.
                hideLoading();
            }
        };
        DoctorApi.getPrescriptionDetail(guid, callback);
    }

    private void updateButtons() {
        // Returns early until the first successful detail load has set takerDetail.
        if (takerDetail == null)
            return;
        String status = takerDetail.getPrescriptionStatus();
        String medicalOrderStatus = takerDetail.getMedicalOrderStatus();
        String isPickMedicine = takerDetail.getIsPickMedicine();
        boolean isMedicalOrderComplete = "1".equals(medicalOrderStatus);
        boolean isPickMedicineNeed = "1".equals(isPickMedicine);

        // Status "1" or "2" hides submit and decides whether revoke shows. Status "3" or "4" shows
        // submit and hides revoke. Any other status leaves both buttons as they were.
        switch (status) {
            case "1" :
            case "2" :
                tvSubmit.setVisibility(View.GONE);
                // When the order status is "0", only the pick-up flag matters, and isPickMedicine
                // "1" hides revoke. For any other order status, revoke is hidden only when the
                // order status is "1" and the pick-up flag is "1". For example, order status "2"
                // with pick-up "1" still shows revoke.
                if("0".equals(medicalOrderStatus)) {
                    // 自取则隐藏撤销处方的按钮
                    if (isPickMedicineNeed) {
                        tvRecallTaker.setVisibility(View.GONE);
                    }else{
                        tvRecallTaker.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(isMedicalOrderComplete && isPickMedicineNeed){
                        tvRecallTaker.setVisibility(View.GONE);
                    }else{
                        tvRecallTaker.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "3" :
            case "4" :
                tvSubmit.setVisibility(View.VISIBLE);
                tvRecallTaker.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.taker_confirm_layout;
    }

    @Override
    protected void initView() {
        setTitleOnly("处方详情");

        layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mListView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The activity implements TakerDetailAdapter.ShowMoreListener, which is how the adapter
        // can call onAddFooterClick.
        adapter = new TakerDetailAdapter(this, this);
        mListView.setAdapter(adapter);
    }

    public void scrollToBottom() {
        // Scrolls to the last adapter position, which is itemCount - 1.
        mListView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @OnClick({R.id.tv_recall_taker, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recall_taker: // 撤销处方
                // The revoke request is sent only after the user confirms; cancelling does
                // nothing.
                DialogHelper.getInstance().showTipDialog(context, "确认撤销处方吗？", "取消", "确认", new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onConfirm() {
                        DoctorApi.revokePrescription(guid, new ApiCallback<MyResponse<EmptyModel>>() {
                            @Override
                            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                                // Notifies EventBus subscribers with this result code, so other
                                // screens can react to the revoke.
                                EventBus.getDefault().post(new ResultHolder<>(6710881, false));
                                showToast("撤销成功！");
                            }

                            @Override
                            public void onFinish() {
                                // Runs whether or not the revoke succeeded. The progress dialog
                                // closes, and the detail is fetched again so the buttons are
                                // recomputed from the server's current status.
                                dismissProgress();
                                setupViews();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_submit:
                // Submit does nothing until a detail has loaded, because the editor is started
                // with takerDetail.
                if(takerDetail == null) return;
                PrescriptionDetailActivity.start(TakerDetailActivity.this, takerDetail);
                break;
        }
    }

    @Override
    public void onAddFooterClick() {
        // Each footer click flips the flag and passes it to the adapter, so a second click returns
        // to the collapsed state.
        editMode = !editMode;
        adapter.setExpanded(editMode);
    }
}
