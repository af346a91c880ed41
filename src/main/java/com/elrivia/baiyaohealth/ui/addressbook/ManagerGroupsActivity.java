/*
 * One activity serves two modes, chosen by whether the launching Intent carries a "tagId" extra.
 * List mode reloads tags from DoctorApi on every onResume, so returning from a finished edit
 * screen shows the saved result. Edit mode keeps members only in memberAdapter's data list:
 * additions arrive through EventBus and removals just edit that list. Nothing reaches the server
 * until the save button sends the group name and every member's contactsId to saveTag.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.FriendRecyclerAdapter;
import com.elrivia.baiyaohealth.adapter.MyGroupAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.ContactsBeanDao;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TagBean;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.pinyin.PinyinComparator;
import com.elrivia.baiyaohealth.util.pinyin.PinyinHelper;
import com.lzy.okgo.model.Response;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的分组（某一联系人类型：1 患者，2 药师）。
 * 列表模式：MyGroupAdapter 列出分组，表头“新建分组”，点分组进入编辑，删除按钮删分组。
 * 编辑模式（同一页面带 extra "tagId"，-100 = 新建）：FriendRecyclerAdapter 显示组名与成员；
 * 点组名 → SetGroupNameActivity，添加成员 → AddGroupMemberActivity（经 EventBus 26214 返回 userId 列表），右上角保存。
 */
public class ManagerGroupsActivity extends BaseTitleBarActivity {

    /**
     * Sentinel tagId for a group that does not exist yet; it is also sent to saveTag unchanged
     * when a new group is saved.
     */
    private static final int NEW_TAG = -100;

    private int contactType;
    private int tagId;
    /**
     * Decided once in initView and selects which adapter exists, so groupAdapter is null in edit
     * mode and memberAdapter is null in list mode.
     */
    private boolean editMode;
    private MyGroupAdapter groupAdapter;
    private FriendRecyclerAdapter memberAdapter;

    public static void start(Context context, int contactType) {
        Intent intent = new Intent(context, ManagerGroupsActivity.class);
        intent.putExtra("contactType", contactType);
        context.startActivity(intent);
    }

    /**
     * Starts another instance of this activity in edit mode; it is the presence of the "tagId"
     * extra, not its value, that switches the mode.
     */
    private static void startEdit(Context context, int contactType, int tagId, String name) {
        Intent intent = new Intent(context, ManagerGroupsActivity.class);
        intent.putExtra("contactType", contactType);
        intent.putExtra("tagId", tagId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_groups;
    }

    @Override
    protected void initView() {
        contactType = getIntent().getIntExtra("contactType", 1);
        editMode = getIntent().hasExtra("tagId");
        RecyclerView list = findViewById(R.id.rv_groups);
        list.setLayoutManager(new LinearLayoutManager(this));
        if (editMode) {
            // startEdit always supplies an int here, with NEW_TAG marking a new group.
            tagId = getIntent().getIntExtra("tagId", NEW_TAG);
            setTitleOnly(tagId == NEW_TAG ? "新建分组" : "编辑分组");
            setRightText("保存");
            // 第二个参数是 BaseRecyclerAdapter 的 loadMode：1 = 带表头
            memberAdapter = new FriendRecyclerAdapter(this, 1, contactType);
            list.setAdapter(memberAdapter);
            memberAdapter.setGroupName(getIntent().getStringExtra("name"));
            memberAdapter.setAddMemberListener(new FriendRecyclerAdapter.AddMemberListener() {
                @Override
                public void onAddFooterClick() {
                    // Passes the current members' contactsIds to AddGroupMemberActivity; for an
                    // empty group the array has length 0.
                    List<ContactsBean> members = memberAdapter.getData();
                    long[] ids = new long[members.size()];
                    for (int i = 0; i < ids.length; i++) {
                        ids[i] = members.get(i).getContactsId();
                    }
                    AddGroupMemberActivity.launch(ManagerGroupsActivity.this, "添加成员", contactType, ids);
                }
            });
            memberAdapter.setItemListener(new FriendRecyclerAdapter.ItemDeleteListener() {
                @Override
                public void onDelete(ContactsBean friend, int position) {
                    // Removal is local only; the member leaves the group when the save button
                    // sends the remaining IDs.
                    memberAdapter.getData().remove(friend);
                    memberAdapter.notifyDataSetChanged();
                }
            });
            // Registered only in edit mode, matching the unregister in onDestroy, so only this
            // mode receives the picker's result.
            EventBus.getDefault().register(this);
        } else {
            setTitleOnly("我的分组");
            groupAdapter = new MyGroupAdapter(this, 1);
            list.setAdapter(groupAdapter);
            groupAdapter.setAddGroupListener(new MyGroupAdapter.AddGroupListener() {
                @Override
                public void onAddFooterClick() {
                    // An empty name leaves the new group untitled until SetGroupNameActivity sets
                    // one, and saving refuses an empty name.
                    startEdit(context, contactType, NEW_TAG, "");
                }
            });
            groupAdapter.setItemClickListener(new MyGroupAdapter.ItemClickListener() {
                @Override
                public void onItemClick(TagBean item) {
                    startEdit(context, contactType, item.getTagId(), item.getName());
                }
            });
            groupAdapter.setOnItemClickCallback(new MyGroupAdapter.DeleteListener() {
                @Override
                public void onDelete(final int id) {
                    // Deletion runs only after the user confirms the dialog; cancelling leaves the
                    // list untouched.
                    DialogHelper.getInstance().showConfirmDialog(context, "确定删除该分组吗？", new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onButtonConfirmClick() {
                            deleteGroup(id);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void setupViews() {
        // A new group has no members on the server, so only an existing tag triggers loadMembers.
        if (editMode && tagId != NEW_TAG) {
            loadMembers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑页保存后回到列表时重新加载
        if (!editMode) {
            // Edit mode never calls loadGroups, because groupAdapter is null there.
            loadGroups();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration condition in initView, so list-mode instances never touch
        // EventBus.
        if (editMode) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void loadGroups() {
        DoctorApi.getTagList(contactType + "", new ApiCallback<MyResponse<List<TagBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<TagBean>>> response) {
                // Clears before adding so that repeated onResume calls replace the list instead of
                // appending to it; a null data field leaves the list empty.
                List<TagBean> tags = response.body().data;
                groupAdapter.getData().clear();
                if (tags != null) {
                    groupAdapter.getData().addAll(tags);
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    private void deleteGroup(int id) {
        showProgress();
        DoctorApi.deleteTag(id, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                showToast("删除成功");
                // Refetches the whole tag list instead of removing the row locally, so the adapter
                // matches the server.
                loadGroups();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    private void loadMembers() {
        showProgress();
        DoctorApi.getTagContactsList(tagId, new ApiCallback<MyResponse<List<ContactsBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<ContactsBean>>> response) {
                List<ContactsBean> contacts = response.body().data;
                if (contacts != null) {
                    // Appends without clearing; setupViews calls this once per edit screen.
                    memberAdapter.getData().addAll(contacts);
                }
                // Called even when data is null, so the list is still sorted and refreshed.
                showMembers();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    /** 成员按拼音排序；分组字母取拼音首字母大写，非字母归入 "#" */
    private void showMembers() {
        List<ContactsBean> members = memberAdapter.getData();
        PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        for (ContactsBean member : members) {
            // A null user name is converted as an empty string.
            String name = member.getUserName() == null ? "" : member.getUserName();
            String pinyin = pinyinHelper.toPinyin(name);
            // Example: if toPinyin returns "zhangsan", letters becomes "Zhangsan"; an empty
            // result, or one starting with "unknown", becomes "#".
            member.setLetters(TextUtils.isEmpty(pinyin) || pinyin.startsWith("unknown")
                    ? "#" : pinyin.substring(0, 1).toUpperCase() + pinyin.substring(1));
        }
        // Sorts in place, which reorders the adapter's own data list.
        Collections.sort(members, PinyinComparator.getInstance());
        memberAdapter.notifyDataSetChanged();
    }

    /** AddGroupMemberActivity 选定的联系人（userId 列表），从本地通讯录取出加入本组 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder holder) {
        // Other ResultHolder events, such as the 0x111111 refresh posted after a contact is added,
        // are ignored here.
        if (holder.getCode() != 26214) {
            return;
        }
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        // Without a local database session the picked IDs cannot be resolved, so the event is
        // dropped.
        if (daoSession == null) {
            return;
        }
        // Looks up the picked userIds in the local contacts table, limited to this page's contact
        // type, so IDs of another type are skipped.
        List<ContactsBean> picked = daoSession.getContactsBeanDao().queryBuilder()
                .where(ContactsBeanDao.Properties.UserType.eq(contactType),
                        ContactsBeanDao.Properties.UserId.in((List<?>) holder.getData()))
                .list();
        List<ContactsBean> members = memberAdapter.getData();
        for (ContactsBean contact : picked) {
            boolean exists = false;
            for (ContactsBean member : members) {
                // Deduplicates by contactsId, so picking an existing member again adds nothing;
                // e.g. members {5, 8} plus picked {8, 9} gives {5, 8, 9}.
                if (contact.getContactsId().equals(member.getContactsId())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                members.add(contact);
            }
        }
        // Re-sorts so that newly added members land in their pinyin position.
        showMembers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new name only changes the adapter; it reaches the server when the group is saved.
        if (requestCode == SetGroupNameActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            memberAdapter.setGroupName(data.getStringExtra("name"));
        }
    }

    @Override
    public void onRightTextViewClick(View v) {
        String name = memberAdapter.getGroupName();
        // Members are optional: a named group with no members saves with an empty ID array.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入分组名称");
            return;
        }
        List<ContactsBean> members = memberAdapter.getData();
        long[] ids = new long[members.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = members.get(i).getContactsId();
        }
        showProgress();
        // tagId is NEW_TAG for a new group and the existing tag's ID otherwise; contactType is
        // sent as a string.
        DoctorApi.saveTag(tagId, name, ids, contactType + "", new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                showToast("保存成功");
                // Closing returns to the list instance, whose onResume reloads the groups.
                finish();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }
}
