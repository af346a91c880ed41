/*
 * Shows a contact list of one user type, sorted by pinyin, with a header row and a side letter
 * index, and opens an in-app private chat when a contact is tapped. The lifecycle sets it up in
 * order: onCreate registers with EventBus, initViews reads the arguments and wires the header and
 * side bar, and initData sets an empty adapter and then posts an automatic refresh. Each refresh
 * loads from the server when the network is up, saving the results to the local database, and
 * otherwise reads that database. A tap first asks the server for a status, which picks the chat
 * extension module and decides between a plain chat, a follow-up chat or a toast.
 */
package com.elrivia.baiyaohealth.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.ContactsAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.ContactsBeanDao;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.IMCurrentDoctorStatusBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskMessage;
import com.elrivia.baiyaohealth.ui.addressbook.ContractSearchActivity;
import com.elrivia.baiyaohealth.ui.addressbook.ManagerGroupsActivity;
import com.elrivia.baiyaohealth.util.NetworkUtils;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.util.pinyin.PinyinComparator;
import com.elrivia.baiyaohealth.util.pinyin.PinyinHelper;
import com.elrivia.baiyaohealth.util.pinyin.SideBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatientContractFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.group_dialog)
    TextView mDialogTextView;
    @BindView(R.id.sidrbar)
    SideBar mSidBar;
    @BindView(R.id.tv_show_no_friend)
    TextView mTvFriendsType;
    @BindView(R.id.show_no_friend)
    LinearLayout mNoFriends;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    private LayoutInflater inflater;
    private View headerView;
    private LinearLayout searchLayout;
    private RelativeLayout groupLayout;
    /**
     * User type of the listed contacts; it comes from the "type" argument, defaults to 1, and
     * filters both the server request and the database query.
     */
    private int contactType;
    private ContactsBeanDao contactsDao;
    private PinyinComparator pinyinComparator;
    private PinyinHelper pinyinHelper;
    /**
     * contacts is the list the adapter currently shows, so a list position minus the one header
     * row indexes into it.
     */
    private List<ContactsBean> sourceList, contacts;
    private ContactsAdapter adapter;
    /**
     * When true, a tap may start the follow-up flow instead of a plain chat; it comes from the
     * "isFollowUp" argument.
     */
    private boolean followUp = false;

    /**
     * Equivalent to newInstance(type, false).
     */
    public static PatientContractFragment newInstance(int type) {
        PatientContractFragment contractFragment = new PatientContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isFollowUp", false);
        contractFragment.setArguments(bundle);
        return contractFragment;
    }

    public static PatientContractFragment newInstance(int type, boolean isFollowUp) {
        PatientContractFragment contractFragment = new PatientContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isFollowUp", isFollowUp);
        contractFragment.setArguments(bundle);
        return contractFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(getActivity());
    }


    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        // getArguments() is non-null only when the fragment was built through one of the
        // newInstance factories.
        contactType = bundle.getInt("type", 1);
        followUp = bundle.getBoolean("isFollowUp");
        mSidBar.setTextView(mDialogTextView);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // This fragment is the refresh listener, so onRefresh() runs on every pull and on every
        // programmatic refresh.
        refreshLayout.setOnRefreshListener(this);
        headerView = inflater.inflate(R.layout.contact_fragment_head, null);
        // The header is inflated without a parent and added to the list, so it takes list position
        // 0 and shifts every contact down by one.
        searchLayout = (LinearLayout) headerView.findViewById(R.id.ll_contract_search);
        groupLayout = (RelativeLayout) headerView.findViewById(R.id.ll_myGroup);
        searchLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        mListView.addHeaderView(headerView);
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                MobclickAgent.onEvent(getActivity(), "D0307");
                // getPositionForSection returns -1 when no contact starts with the touched letter,
                // and the list then stays where it is; otherwise the header count is added to turn
                // the adapter index into a list position.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });
    }

    @Override
    public void initData() {
        contacts = new ArrayList<>();
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        if (daoSession != null) contactsDao = daoSession.getContactsBeanDao();
        // Setting an empty adapter before any data arrives lets the list show its header while the
        // first load runs.
        ContactsAdapter emptyAdapter = new ContactsAdapter(getActivity(), contacts);
        mListView.setAdapter(emptyAdapter);
        sourceList = new ArrayList<>();
        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = PinyinComparator.getInstance();
        // Posting to this thread's Handler defers autoRefresh until the current setup has
        // returned; the refresh then calls onRefresh through the listener.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void initDialog() {
        mTvFriendsType.setText("暂无联系人");
    }


    /**
     * Each bean gets its full pinyin and first-letter string and is then stored with
     * insertOrReplace, so a contact that is already stored is overwritten. An exception stops the
     * loop, and the beans after it are not stored.
     */
    private void saveContacts(List<ContactsBean> data) {
        try {
            for (ContactsBean bean : data) {
                String name = bean.getUserName();
                bean.setLetters(pinyinHelper.toPinyin(name));
                setFirstSpell(bean, name);
                if (contactsDao != null) contactsDao.insertOrReplace(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds the string of the first pinyin letter of every character of the name.
    private void setFirstSpell(ContactsBean bean, String name) {
        // For a two-character name whose syllables are "li" and "ming", this builds "lm". An empty
        // name gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            buffer.append(pinyinHelper.toPinyin(name.substring(i, i + 1)).charAt(0));
        }
        bean.setFirstSpellCombine(buffer.toString());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The letter popup may still be showing when the page visibility changes, so it is hidden
        // here. This method can run before the views are bound, hence the null check.
        if (mDialogTextView != null) mDialogTextView.setVisibility(View.INVISIBLE);
    }

    private void showContacts(List<ContactsBean> data) {
        // contacts is replaced by the new list. A null list is replaced by an empty one, so it
        // takes the empty branch.
        contacts = data != null ? data : new ArrayList<ContactsBean>();
        if (contacts != null && contacts.size() > 0) {
            // updateLetters overwrites the full pinyin set in saveContacts with a capitalized form
            // before the sort.
            updateLetters();
            mNoFriends.setVisibility(View.GONE);
            mSidBar.setVisibility(View.VISIBLE);
        } else {
            mNoFriends.setVisibility(View.VISIBLE);
            initDialog();
            mSidBar.setVisibility(View.GONE);
        }
        Collections.sort(contacts, pinyinComparator);
        // A new adapter is built for each load, and the side bar's section lookup uses this latest
        // one.
        adapter = new ContactsAdapter(getActivity(), contacts);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position == 0) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "D0306");
                ContactsBean bean = contacts.get(position - 1);
                String uuId = bean.getUuId();
                String url = bean.getSmallNetUrl();
                String fromPhoneName = bean.getUserName();
                try {
                    // Any exception while building or caching the user info, such as a null avatar
                    // URL reaching Uri.parse, is caught here, and the chat still opens.
                    UserInfo userInfo = new UserInfo(uuId, fromPhoneName, Uri.parse(url));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openChat(uuId, bean);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so it does nothing and is not followed
                // by a click.
                return true;
            }
        });
    }

    /**
     * The follow-up request and the chat screen start together: startPrivateChat does not wait for
     * the request. The three messages are sent only when the request succeeds, and onFinish then
     * closes the host activity. Errors from sending the messages are not handled in this method.
     */
    private void startFollowUpChat(String targetId, String patienTid, String patientName) {
        final Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        IRongCallback.ISendMessageCallback sendMessageCallback = new IRongCallback.ISendMessageCallback() {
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
        DoctorApi.startFollowUp(patienTid, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // The data of the response must be non-null, because sendFollowUpMessages reads
                // its follow id.
                EmptyModel emptyModel = response.body().data;
                sendFollowUpMessages(emptyModel, targetId, type, sendMessageCallback);
            }

            @Override
            public void onFinish() {
                if (getActivity() != null) getActivity().finish();
            }

        });
        RongIM.getInstance().startPrivateChat(getActivity(), targetId, patientName);
    }

    private void sendFollowUpMessages(EmptyModel emptyModel, String targetId, Conversation.ConversationType type, IRongCallback.ISendMessageCallback sendMessageCallback) {
        // The messages are sent in this order: a FinishMessage built with "4", a text message,
        // then a FollowUpAskMessage that carries the follow id from the server. Each one uses "随访"
        // as its push content and has no push data.
        FinishMessage finishMessage = FinishMessage.obtain("4");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, finishMessage), "随访", null, sendMessageCallback);
        TextMessage textMessage = TextMessage.obtain("根据您的病情，本人想和你了解一下最新病症情况！");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, textMessage), "随访", null, sendMessageCallback);
        FollowUpAskMessage followUpAskMessage = FollowUpAskMessage.obtain(emptyModel.getFollowId());
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, followUpAskMessage), "随访", null, sendMessageCallback);
    }

    private void openChat(String targetId, ContactsBean bean) {
        // An empty targetId opens nothing. An id ending in "3" skips the status lookup and always
        // opens a plain chat with the second extension module.
        if (!TextUtils.isEmpty(targetId)) {
            if (!targetId.endsWith("3")) {
                DoctorApi.getCurrentDoctorStatus(targetId, new ApiCallback<MyResponse<IMCurrentDoctorStatusBean>>() {
                    @Override
                    public void onSuccess(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {
                        IMCurrentDoctorStatusBean data = response.body().data;
                        // A null status selects the sixth module with the follow-up flow when
                        // followUp is set, and the second module with a plain chat otherwise.
                        if (data == null) {
                            if (followUp) {
                                AppContext.getInstance().removeDefaultExtensionModules();
                                AppContext.getInstance().registerSixthExtensionModule();
                                startFollowUpChat(targetId, "" + bean.getUserId(), bean.getUserName());
                            } else {
                                AppContext.getInstance().removeDefaultExtensionModules();
                                AppContext.getInstance().registerSecondExtensionModule();
                                RongIM.getInstance().startPrivateChat(getActivity(), bean.getUuId(), bean.getUserName());
                            }
                        } else {
                            String followStatus = data.getStatus();
                            // Example: status "3" with follow status "2" makes flag true and
                            // enters the first branch. Status "2" with an empty follow status
                            // makes flag false, and because the status is non-empty it falls to
                            // the else branch.
                            boolean flag = "3".equals(followStatus) && !TextUtils.isEmpty(data.getFollowStatus());
                            if ("1".equals(data.getFollowStatus()) || TextUtils.isEmpty(followStatus) || flag) {
                                if ("1".equals(data.getFollowStatus())) {
                                    // Follow status "1" stores the follow record id under
                                    // "currentFollowId"; in follow-up mode a toast is shown
                                    // instead of any chat.
                                    SpUtil.put(AppContext.getInstance(), "currentFollowId", data.getFollowRecordId());
                                    if (followUp) {
                                        ToastUtil.showCenterToast("随访还未结束");
                                    } else {
                                        RongIM.getInstance().startPrivateChat(getActivity(), bean.getUuId(), bean.getUserName());
                                    }
                                } else {
                                    // Follow status "2" ends the stored follow-up; with any other
                                    // value no follow-up runs, and the chat opens as well.
                                    if ("2".equals(data.getFollowStatus())) {
                                        SpUtil.put(AppContext.getInstance(), "currentFollowId", "");
                                    }
                                    if (followUp) {
                                        startFollowUpChat(targetId, "" + bean.getUserId(), bean.getUserName());
                                    } else {
                                        RongIM.getInstance().startPrivateChat(getActivity(), bean.getUuId(), bean.getUserName());
                                    }
                                }
                                // The sixth module is registered after the chat has already
                                // started.
                                AppContext.getInstance().removeDefaultExtensionModules();
                                AppContext.getInstance().registerSixthExtensionModule();
                            } else {
                                // This branch is reached only with a non-empty status, so
                                // followStatus.equals cannot throw; here the first extension
                                // module is registered before the chat starts.
                                AppContext.getInstance().removeDefaultExtensionModules();
                                AppContext.getInstance().registerFirstExtensionModule();
                                // In follow-up mode, status "2" only shows a toast; every other
                                // status starts the follow-up chat.
                                if (followStatus.equals("2") && followUp) {
                                    ToastUtil.showCenterToast("问诊还未结束");
                                } else {
                                    if (followUp) {
                                        startFollowUpChat(targetId, "" + bean.getUserId(), bean.getUserName());
                                    } else {
                                        RongIM.getInstance().startPrivateChat(getActivity(), bean.getUuId(), bean.getUserName());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

            } else {
                AppContext.getInstance().removeDefaultExtensionModules();
                AppContext.getInstance().registerSecondExtensionModule();
                RongIM.getInstance().startPrivateChat(getActivity(), bean.getUuId(), bean.getUserName());
            }
        }
    }


    private void updateLetters() {
        // The loop variable hides the contacts field but iterates that same list.
        for (ContactsBean contacts : contacts) {
            String name = contacts.getUserName();
            String letters = pinyinHelper.toPinyin(name);
            // A name whose pinyin begins with "unknown" is filed under "#"; otherwise the pinyin
            // gets a capital first letter, as in "zhang" becoming "Zhang".
            contacts.setLetters(letters.startsWith("unknown") ? "#" : capitalizeFirst(letters));
        }
    }

    /**
     * An empty or null input gives "#". Only an ASCII lowercase first letter changes: subtracting
     * 32 maps 'a'..'z' to 'A'..'Z', and the rest of the string is kept as it is.
     */
    private String capitalizeFirst(String letters) {
        String result = "#";
        if (!TextUtils.isEmpty(letters)) {
            char first = letters.charAt(0);
            if (first >= 'a' && first <= 'z') {
                first -= 32;
            }
            StringBuilder builder = new StringBuilder(String.valueOf(first));
            if (letters.length() > 1) {
                String other = letters.substring(1, letters.length());
                builder.append(other);
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadContactsFromServer();
        } else {
            loadContactsFromDb();
        }
    }

    private void loadContactsFromDb() {
        try {
            if (contactsDao != null) {
                // Only rows whose UserType equals contactType are returned.
                List<ContactsBean> contactsBeans = contactsDao.queryBuilder().where(ContactsBeanDao.Properties.UserType.eq(contactType)).list();
                refreshLayout.finishRefresh();
                showContacts(contactsBeans);
            }
        } catch (Exception e) {
            // A failed database read shows a toast and leaves the current list as it is.
            Toast.makeText(getActivity(), "获取通讯录失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadContactsFromServer() {
        DoctorApi.getContactsList(contactType + "", new ApiCallback<MyResponse<List<ContactsBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<ContactsBean>>> response) {
                // Only the code 1000 counts as success; any other code leaves the list and the
                // database unchanged.
                if (response.body().success == 1000) {
                    List<ContactsBean> data = response.body().data;
                    saveContacts(data);
                    showContacts(data);
                }
            }

            @Override
            public void onError(Response<MyResponse<List<ContactsBean>>> response) {
                super.onError(response);
                // A failed request falls back to the local database, so the last saved contacts
                // are shown.
                loadContactsFromDb();
            }

            @Override
            public void onFinish() {
                // This ends the refresh animation once the request completes.
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Runs on the main thread; only the code 0x111111 triggers a refresh, and any other
     * ResultHolder event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        int code = resultHolder.getCode();
        if (code == 0x111111) {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate, so the fragment stops getting events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contract_search: {
                MobclickAgent.onEvent(getActivity(), "D0304");
                // The search screen gets the same contact type and follow-up flag as this list.
                ContractSearchActivity.start(getActivity(), "old", contactType, followUp);
                break;
            }
            case R.id.ll_myGroup: {
                MobclickAgent.onEvent(getActivity(), "D0305");
                ManagerGroupsActivity.start(getActivity(), contactType);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contract_fragment_layout;
    }
}
