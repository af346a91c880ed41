/*
 * Searches contacts either in the local database or through the server, lists the matches, and
 * opens a chat or a profile when a row is tapped. The "type" extra picks the mode: "old" queries
 * the local ContactsBeanDao and shows the search box at once, while any other value shows a title
 * bar that must be tapped to reveal the box and then queries DoctorApi. The "inType" extra picks
 * patient fields (1) or doctor fields, from the query through the adapter to the id used on a tap.
 * Both search paths feed showResult, which refills the patients list the adapter displays. In
 * local mode with the follow-up flag set, a tap also starts a follow-up on the server and then
 * sends three chat messages.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.SearchResultAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.ContactsBeanDao;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.PatientInfoBean;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskMessage;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ContractSearchActivity extends BaseTitleBarActivity implements SearchResultAdapter.OnItemClickListener {

    /**
     * Set to "old" for local search; any other value means online search. Every branch calls
     * type.equals on it, so the "type" extra must be present.
     */
    private String type;
    /**
     * 1 selects patient fields (customer user id, user name); any other value selects doctor
     * fields. Defaults to 1 when the extra is absent.
     */
    private int inType;
    @BindView(R.id.btnCancle)
    TextView btnCancle;
    @BindView(R.id.search_list)
    RecyclerView mResultList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_left)
    ImageView btn_left;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_show_search)
    LinearLayout llShowSearch;
    @BindView(R.id.ll_real_search)
    LinearLayout llRealSearch;
    @BindView(R.id.ll_result_tip)
    LinearLayout ll_result_tip;
    @BindView(R.id.tvFriendType)
    TextView tvFriendType;
    private SearchResultAdapter adapter;
    /**
     * Created once in initView and then only cleared and refilled in place, so the adapter built
     * in setupViews keeps showing the same list object.
     */
    private List<PatientInfoBean> patients;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * Stays null when AppContext has no DaoSession; searchLocal then runs no query and shows
     * nothing.
     */
    private ContactsBeanDao contactsDao;
    /**
     * Only read in local mode, where it decides between a plain chat and a follow-up chat.
     */
    private boolean followUp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_contract;
    }

    /**
     * Same as the four-argument overload called with isFollowUp false.
     */
    public static void start(Activity context, String type, int userType) {
        Intent intent = new Intent(context, ContractSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("inType", userType);
        intent.putExtra("isFollowUp", false);
        context.startActivity(intent);
    }

    public static void start(Activity context, String type, int userType, boolean isFollowUp) {
        Intent intent = new Intent(context, ContractSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("inType", userType);
        intent.putExtra("isFollowUp", isFollowUp);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        // The adapter keeps the list reference it gets here, which must be the list created in
        // initView, because later searches only mutate that list.
        adapter = new SearchResultAdapter(patients, this, inType);
        adapter.setOnItemClickListener(this);
        mResultList.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        followUp = getIntent().getBooleanExtra("isFollowUp", false);
        inType = getIntent().getIntExtra("inType", 1);
        // In local mode the real search box shows at once, and the keyboard is requested 500 ms
        // later by a posted runnable rather than during this setup.
        if (type.equals("old")) {
            llTitle.setVisibility(View.GONE);
            llRealSearch.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyBoard(editText);
                }
            }, 500);
        } else {
            llTitle.setVisibility(View.VISIBLE);
            llRealSearch.setVisibility(View.GONE);
        }
        // Hides the base title bar head, since this layout has its own title and search rows.
        setHeadVisibility(View.GONE);

        patients = new ArrayList<>();
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        if (daoSession != null) {
            contactsDao = daoSession.getContactsBeanDao();
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MobclickAgent.onEvent(ContractSearchActivity.this, "D030103");
                    String content = editText.getText().toString();
                    search(content);
                }
                return false;
            }
        });
    }

    private void search(String content) {
        if (type.equals("old")) {
            searchLocal(content);
        } else {
            searchOnline(content);
        }
    }

    private void searchOnline(String content) {
        // Cleared before the request and the adapter notified at once, so old rows disappear
        // while the search runs.
        patients.clear();
        adapter.notifyDataSetChanged();
        // inType 1 searches patients by user name and any other value searches doctors; both
        // responses are lists of PatientInfoBean.
        if (inType == 1) {
            DoctorApi.getPatientByUserName(content, new ApiCallback<MyResponse<List<PatientInfoBean>>>() {

                @Override
                public void onSuccess(Response<MyResponse<List<PatientInfoBean>>> response) {
                    // Only success code 1000 shows results. Any other code leaves the list empty
                    // with no tip or toast.
                    if (response.body().success == 1000) {
                        List<PatientInfoBean> patientInfoBeans = response.body().data;
                        showResult(patientInfoBeans);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            DoctorApi.searchDoctorList(content, new ApiCallback<MyResponse<List<PatientInfoBean>>>() {

                @Override
                public void onSuccess(Response<MyResponse<List<PatientInfoBean>>> response) {
                    if (response.body().success == 1000) {
                        List<PatientInfoBean> result = response.body().data;
                        showResult(result);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * The adapter is not notified here: showResult notifies it when there are matches and hides
     * the list view when there are none.
     */
    private void searchLocal(String content) {
        try {
            patients.clear();
            if (contactsDao != null) {
                // Matches contacts whose userType equals inType and whose user name contains the
                // text anywhere; for example "li" becomes "%li%". Empty text gives "%%", which
                // matches every contact of that type. Any exception from the query is printed and
                // swallowed.
                List<ContactsBean> contacts = contactsDao.queryBuilder().where(ContactsBeanDao.Properties.UserType.eq(inType), ContactsBeanDao.Properties.UserName.like("%" + content + "%")).list();
                List<PatientInfoBean> result = convertContacts(contacts);
                showResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the id and name into patient fields when inType is 1 and into doctor fields otherwise,
     * so the adapter and onItemClick read the fields they expect. Phone, uuId and avatar URL are
     * copied in both cases.
     */
    private List<PatientInfoBean> convertContacts(List<ContactsBean> contacts) {
        List<PatientInfoBean> result = new ArrayList<>();
        for (ContactsBean contact : contacts) {
            int userId = contact.getUserId();
            String mobilePhone = contact.getMobilePhone();
            String uuId = contact.getUuId();
            String smallNetUrl = contact.getSmallNetUrl();
            String userName = contact.getUserName();
            PatientInfoBean bean = new PatientInfoBean();
            if (inType == 1) {
                bean.setCustomerUserId(userId);
                bean.setUserName(userName);
            } else {
                bean.setDoctorname(userName);
                bean.setDoctorId(userId);
            }
            bean.setMobilePhone(mobilePhone);
            bean.setUuId(uuId);
            bean.setSmallNetUrl(smallNetUrl);
            result.add(bean);

        }
        return result;
    }

    /**
     * The tip row is shown in both branches, with a count label; for example 3 local matches give
     * "好友联系人(3)". A null or empty result sets the count to 0, shows a toast and hides the list.
     * Otherwise the results are appended to patients, which relies on the caller having cleared it
     * first.
     */
    private void showResult(List<PatientInfoBean> result) {

        if (result == null || result.size() <= 0) {
            ll_result_tip.setVisibility(View.VISIBLE);
            if (type.equals("old")) {
                tvFriendType.setText("好友联系人(0)");
                showToast("暂无联系人");
            } else {
                tvFriendType.setText("网络联系人(0)");
                showToast("暂无此用户");
            }
            onAddFooterClick();
        } else {
            ll_result_tip.setVisibility(View.VISIBLE);
            if (type.equals("old")) {
                tvFriendType.setText("好友联系人(" + result.size() + ")");
            } else {
                tvFriendType.setText("网络联系人(" + result.size() + ")");
            }
            mResultList.setVisibility(View.VISIBLE);
            patients.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    private void onAddFooterClick() {
        mResultList.setVisibility(View.GONE);
    }

    @OnClick({R.id.btnCancle, R.id.ll_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reveals the search box in place of the title, then focuses it and opens the keyboard
            // 300 ms later.
            case R.id.ll_show_search:
                switchVisibility(llRealSearch, llTitle);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        showSoftKeyBoard(editText);
                    }
                }, 300);
                break;
            case R.id.btnCancle:
                // In local mode cancel closes the screen. Online mode instead returns to the title
                // state and clears the text, the results and the tip, so the next reveal starts
                // empty.
                if (type.equals("old")) {
                    hideSoftKeyboard(editText);
                    finish();
                } else {
                    switchVisibility(llTitle, llRealSearch);
                    hideSoftKeyboard(editText);
                    editText.setText("");
                    patients.clear();
                    adapter.notifyDataSetChanged();
                    ll_result_tip.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * Shows the first view and hides the second.
     */
    private void switchVisibility(View view, View gone) {
        view.setVisibility(View.VISIBLE);
        gone.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(PatientInfoBean patientInfoBean) {
        // Local mode puts the contact's uuId, name and avatar into the RongIM user cache before
        // opening the chat, so the conversation can show them. inType decides which name field is
        // used.
        if (type.equals("old")) {
            String uuId = patientInfoBean.getUuId();
            String smallNetUrl = patientInfoBean.getSmallNetUrl();
            String name = "";
            if (inType == 1) {
                name = patientInfoBean.getUserName();
            } else {
                name = patientInfoBean.getDoctorname();
            }
            // A contact with no stored avatar gets a fixed fallback image URL, one for inType 1
            // and another for any other type.
            if (inType == 1) {
                if (TextUtils.isEmpty(smallNetUrl)) {
                    smallNetUrl = "https://certifications.oss-cn-shenzhen.aliyuncs.com/certifications/20181029/1540799575405%E7%94%B7%E6%82%A3%E8%80%85.png?Expires=3117599576&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE&code=1540799576510";
                }
            } else {
                if (TextUtils.isEmpty(smallNetUrl)) {
                    smallNetUrl = "https://certifications.oss-cn-shenzhen.aliyuncs.com/certifications/20190114/1547455147437%E7%94%B7%E8%8D%AF%E5%B8%88.png?Expires=3124255148&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE&code=1547455148434";
                }
            }
            UserInfo info = new UserInfo(uuId, name, Uri.parse(smallNetUrl));
            RongIM.getInstance().refreshUserInfoCache(info);

            if (followUp) {
                // The follow-up is started for the patient's user id, which convertContacts fills.
                startChat(uuId, patientInfoBean.getCustomerUserId() + "", name);
            } else {
                RongIM.getInstance().startPrivateChat(this, uuId, name);
            }

        } else {
            // Online mode opens the profile screen instead, passing the customer user id or the
            // doctor id depending on inType.
            if (inType == 1) {
                PersonInfoDetailsActivity.start(ContractSearchActivity.this, patientInfoBean.getCustomerUserId(), inType);
            } else {
                PersonInfoDetailsActivity.start(ContractSearchActivity.this, patientInfoBean.getDoctorId(), inType);
            }

        }
    }

    // 开始聊天，并发送随访消息
    private void startChat(String uuId, String id, String name) {
        // Replaces the default chat extension modules before the chat opens.
        AppContext.getInstance().removeDefaultExtensionModules();
        AppContext.getInstance().registerSixthExtensionModule();
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;// 单聊（私聊）
        String targetId = uuId;
        // All three callbacks are empty, so send progress and errors are ignored.
        IRongCallback.ISendMessageCallback messageCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        // 通知服务端开始随访，成功后发送随访消息
        DoctorApi.startFollowUp(id, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // The messages are sent only after the server call succeeds, and the returned data
                // supplies the follow id for the questionnaire.
                EmptyModel data = response.body().data;
                sendFollowUpMessages(data, targetId, conversationType, messageCallback);
            }

            @Override
            public void onFinish() {
            }
        });

        // The chat opens right away, before startFollowUp answers; the follow-up messages are sent
        // later from its success callback.
        RongIM.getInstance().startPrivateChat(context, targetId, name);
    }

    // 发送随访相关消息
    private void sendFollowUpMessages(EmptyModel data, String targetId, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback messageCallback) {
        // 1、结束上一次的随访消息
        FinishMessage finishMessage = FinishMessage.obtain("4");
        // The three sends are issued in this order: finish, prompt text, questionnaire. Each uses
        // the same push text and the shared callback.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, finishMessage), "随访", null, messageCallback);
        // 2、发送随访提示文字
        TextMessage message = TextMessage.obtain("根据您的病情，本人想和你了解一下最新病症情况！");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, message), "随访", null, messageCallback);
        // 3、发送随访问卷
        FollowUpAskMessage askMessage = FollowUpAskMessage.obtain(data.getFollowId());
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, askMessage), "随访", null, messageCallback);
    }
}
