/*
 * Lets the user pick patients or pharmacists from the local contact database to add to a group. A
 * pull-to-refresh loads all contacts of the requested type, which are sorted by pinyin and shown
 * in a full list with a letter side bar. Picks appear as chips in a horizontal strip beside the
 * search box. Typing in the search box re-queries the database on every change. Backspace in an
 * empty search box first dims and then removes the last chip. Confirming posts the chosen user ids
 * on the default EventBus and closes the screen; leaving any other way only clears the isSelected
 * flags.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.AddMemberRecyclerAdapter;
import com.elrivia.baiyaohealth.adapter.SelectedContactAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.ContactsBeanDao;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.pinyin.PinyinComparator;
import com.elrivia.baiyaohealth.util.pinyin.PinyinHelper;
import com.elrivia.baiyaohealth.util.pinyin.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGroupMemberActivity extends BaseTitleBarActivity
        implements AddMemberRecyclerAdapter.OnFriendSelectListener
        , SelectedContactAdapter.OnContactClickListener, SideBar.OnTouchingLetterChangedListener, OnRefreshListener {
    /**
     * Contact type read from the launch intent; it filters every query and picks the title: 1 (the
     * default) shows the patient title, any other value the pharmacist title.
     */
    private int baseType;
    @BindView(R.id.selectedRecyclerView)
    RecyclerView mSelectedRecyclerView;
    @BindView(R.id.wholeRecyclerView)
    RecyclerView mWholeRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.group_dialog)
    TextView mTvCenter;
    @BindView(R.id.select_item_count)
    TextView mTvShowItemCount;
    @BindView(R.id.sidrbar)
    SideBar mSideBar;
    private AddMemberRecyclerAdapter wholeAdapter;
    /**
     * List the adapter shows; setContacts replaces it with a query result, and showContacts
     * refills it in place.
     */
    private List<ContactsBean> contacts;
    private List<ContactsBean> selectedContacts;
    private SelectedContactAdapter selectedAdapter;
    /**
     * True only while at least one contact is selected; the right-hand confirm text does nothing
     * while it is false.
     */
    private boolean hasSelection;
    private ContactsBeanDao contactsDao;
    private List<ContactsBean> allContacts;
    private PinyinHelper pinyinHelper;
    private PinyinComparator pinyinComparator;
    /**
     * Two-step backspace state: 0 means the next backspace dims the last chip, 1 means the next
     * one removes it; typing or selecting resets it to 0.
     */
    private int searchIndex = 0;
    private int screenWidth;
    private int maxVisibleItems;
    /**
     * Ids passed to launch; contacts with a matching contactsId get their exit-in tag set in
     * markExistingSelections.
     */
    private long[] selectedIds;
    private int itemWidth;
    private int maxListWidth;
    private Drawable searchIcon;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_member;
    }

    /**
     * Passes baseType and ids as the "groupBaseType" and "selectedIds" extras, which initView
     * reads back.
     */
    public static void launch(Activity activity, String title, int baseType, long[] ids) {
        Intent intent = new Intent(activity, AddGroupMemberActivity.class);
        intent.putExtra("groupBaseType", baseType);
        intent.putExtra("selectedIds", ids);
        activity.startActivity(intent);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void setupViews() {
        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = PinyinComparator.getInstance();
        //页面加载时自动刷新
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        setRightText("确定");
        setRightTextColor(R.color.font_left_scroll);
        hasSelection = false;
        // Both adapters and their lists are created here, before any refresh can call refreshUi or
        // searchContacts.
        baseType = getIntent().getIntExtra("groupBaseType", 1);
        selectedIds = getIntent().getLongArrayExtra("selectedIds");
        if (baseType == 1) {
            setTitleOnly("添加患者");
        } else {
            setTitleOnly("添加药师");
        }
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        // Without a DAO session, contactsDao stays null, and both loading and searching silently
        // do nothing.
        if (daoSession != null) {
            contactsDao = daoSession.getContactsBeanDao();
        }

        mSideBar.setTextView(mTvCenter);
        mSideBar.setOnTouchingLetterChangedListener(this);
        //启用下拉刷新
        refreshLayout.setEnableRefresh(true);
        //禁用上拉加载更多
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        contacts = new ArrayList<>();
        mWholeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wholeAdapter = new AddMemberRecyclerAdapter(this, contacts);
        wholeAdapter.setSelectListener(this);
        mWholeRecyclerView.setAdapter(wholeAdapter);


        selectedContacts = new ArrayList<>();
        selectedAdapter = new SelectedContactAdapter(selectedContacts, this);
        selectedAdapter.setOnContactClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectedRecyclerView.setLayoutManager(layoutManager);
        mSelectedRecyclerView.setAdapter(selectedAdapter);
        initSearch();
        initSizes();
    }

    /**
     * Sizes the chip strip so it never covers the search box. For example, with a 1080 px screen,
     * 138 px items and a 222 px search area, maxListWidth is 858 and maxVisibleItems is 858 / 138
     * = 6.
     */
    private void initSizes() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        int searchWidth = DensityUtil.dip2px(this, 74.0F);
        itemWidth = DensityUtil.dip2px(this, 46.0F);
        maxListWidth = screenWidth - searchWidth;
        maxVisibleItems = maxListWidth / itemWidth;
    }

    /**
     * Grows the strip one item width per chip until maxVisibleItems is reached, then pins it at
     * maxListWidth and scrolls to the newest chip. With the numbers above, 3 chips give 414 px and
     * 8 chips give 858 px. The search icon shows only while nothing is selected.
     */
    private void updateSelectedWidth(int size) {
        ViewGroup.LayoutParams params = mSelectedRecyclerView.getLayoutParams();
        int needWidth = itemWidth * size;
        if (size <= maxVisibleItems) {
            params.width = needWidth;
        } else {
            params.width = maxListWidth;
        }
        mSelectedRecyclerView.setLayoutParams(params);
        if (selectedContacts.size() > 0) {
            mSelectedRecyclerView.smoothScrollToPosition(selectedContacts.size() - 1);
            mEtSearch.setCompoundDrawables(null, null, null, null);
        } else {
            mEtSearch.setCompoundDrawables(searchIcon, null, null, null);
        }
    }

    private void initSearch() {
        searchIcon = getResources().getDrawable(R.drawable.search);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size.
        searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
        mEtSearch.setCompoundDrawables(searchIcon, null, null, null);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the side bar and cancels a pending dimmed chip. Clearing the text
                // shows the bar again, and the search still runs with the empty string.
                if (s.length() > 0) {
                    mSideBar.setVisibility(View.GONE);
                    searchIndex = 0;
                    int size = selectedContacts.size();
                    int lastIndex = size - 1;
                    selectedAdapter.setLastItemDimmed(false, lastIndex);
                } else {
                    mSideBar.setVisibility(View.VISIBLE);
                }
                searchContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // While the box has text, key-down events return false so the EditText deletes
                // characters itself; chip removal applies only to an empty box.
                if (mEtSearch.getText().toString().length() > 0) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                }
                if (i == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (selectedContacts.size() > 0) {
                        int size = selectedContacts.size();
                        int lastIndex = size - 1;
                        switch (searchIndex) {
                            case 0:
                                searchIndex = 1;
                                selectedAdapter.setLastItemDimmed(true, lastIndex);
                                break;
                            case 1:
                                searchIndex = 0;
                                selectedAdapter.setLastItemDimmed(false, lastIndex);
                                ContactsBean contactsBean = selectedContacts.get(lastIndex);
                                removeSelected(contactsBean, lastIndex);
                                break;
                        }
                        // Returning true consumes the backspace so the EditText does not also
                        // handle it.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Unmarks the matching row in the full list by contactsId, with nulls equal only to nulls. It
     * then removes the chip, using the index taken before removal for the animation, and refreshes
     * the confirm text.
     */
    private void removeSelected(ContactsBean contactsBean, int position) {
        for (int j = 0; j < contacts.size(); j++) {
            ContactsBean contact = contacts.get(j);
            Long contactId = contact.getContactsId();
            // compare the id values, not the boxed Long references
            if (contactId == null ? contactsBean.getContactsId() == null
                    : contactId.equals(contactsBean.getContactsId())) {
                contact.setIsSelected(false);
                wholeAdapter.notifyItemChanged(j);
                break;
            }
        }
        int removeIndex = selectedContacts.indexOf(contactsBean);
        selectedContacts.remove(contactsBean);
        updateSelectedWidth(selectedContacts.size());
        selectedAdapter.notifyItemRemoved(removeIndex);
        updateConfirmButton();
    }

    /**
     * Matches the text anywhere in the user name, Letters or FirstSpellCombine, ORed together and
     * limited to baseType. An empty string becomes "%%", which matches every non-null value.
     */
    private void searchContacts(String searchContent) {
        if (contactsDao != null) {
            List<ContactsBean> result = contactsDao.queryBuilder().whereOr(ContactsBeanDao.Properties.UserName.like("%" + searchContent + "%")
                    , ContactsBeanDao.Properties.Letters.like("%" + searchContent + "%")
                    , ContactsBeanDao.Properties.FirstSpellCombine.like("%" + searchContent + "%"))
                    .where(ContactsBeanDao.Properties.UserType.eq(baseType)).list();
            showContacts(result);
        }
    }

    /**
     * Refills the existing contacts list in place rather than replacing it. With no results it
     * shows a toast and clears the list before refreshUi hides it.
     */
    private void showContacts(List<ContactsBean> result) {
        if (result != null && result.size() > 0) {
            contacts.clear();
            contacts.addAll(result);
        } else {
            showToast("暂无此用户");
            contacts.clear();
            wholeAdapter.notifyDataSetChanged();
        }
        refreshUi();
    }

    @Override
    public void onRightTextViewClick(View v) {
        super.onRightTextViewClick(v);
        // The confirm text only acts once something is selected.
        if (hasSelection) {
            confirmSelection();
        }
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        // Leaving without confirming clears the isSelected flags of the picked beans.
        for (ContactsBean contactsBean : selectedContacts) {
            contactsBean.setIsSelected(false);
        }
        super.onHeadLeftButtonClick(v);
    }

    @Override
    public void onBackPressed() {
        for (ContactsBean contactsBean : selectedContacts) {
            contactsBean.setIsSelected(false);
        }
        super.onBackPressed();
    }

    /**
     * Collects each selected contact's user id in chip order, clears its isSelected flag, and
     * posts the list under code 26214 before finishing.
     */
    private void confirmSelection() {
        List<Integer> userIds = new ArrayList<>();
        for (ContactsBean contactsBean : selectedContacts) {
            userIds.add(contactsBean.getUserId());
            contactsBean.setIsSelected(false);
        }
        EventBus.getDefault().post(new ResultHolder<>(26214, userIds));
        finish();
    }

    public void onAddFooterClick() {
        try {
            // The refresh indicator is closed at once because the database query runs
            // synchronously on this thread.
            refreshLayout.finishRefresh();
            if (contactsDao != null) {
                //type=1,表示患者
                List<ContactsBean> selectList = contactsDao.queryBuilder().where(ContactsBeanDao.Properties.UserType.eq(baseType)).list();
                if (selectList == null || selectList.size() == 0) {
                    showToast("暂无联系人");
                }
                // Called even for an empty result, so refreshUi hides the list and shows a count
                // of 0.
                setContacts(selectList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields end up pointing at the same list object, which also becomes the adapter's data
     * in refreshUi.
     */
    private void setContacts(List<ContactsBean> contactsBeans) {
        this.contacts = contactsBeans;
        this.allContacts = contactsBeans;
        refreshUi();
    }

    private void refreshUi() {

        // Section letters are computed only for a non-empty list; they must be set before sorting,
        // which runs in every case.
        if (contacts != null && contacts.size() > 0) {
            mTvShowItemCount.setText("联系人(" + contacts.size() + ")");
            computeLetters();
            mWholeRecyclerView.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
        } else {
            mTvShowItemCount.setText("联系人(0)");
            mSideBar.setVisibility(View.GONE);
            mWholeRecyclerView.setVisibility(View.GONE);
        }

        Collections.sort(contacts, pinyinComparator);
        // Exit-in tags are set when ids were passed and cleared when none were.
        // markExistingSelections only ever sets the tag to true.
        if (selectedIds != null && selectedIds.length > 0) {
            markExistingSelections();
        } else {
            clearExistFlags();
        }
        wholeAdapter.setContacts(this.contacts);
    }

    private void clearExistFlags() {
        for (ContactsBean contactsBean : contacts) {
            contactsBean.setExitInTag(false);
        }
    }

    /**
     * Checks each contact against every passed id, so the cost grows with contacts times ids.
     */
    private void markExistingSelections() {
        for (ContactsBean contactsBean : contacts) {
            Long contactsId = contactsBean.getContactsId();
            for (long id : selectedIds) {
                if (id == contactsId) {
                    contactsBean.setExitInTag(true);
                }
            }
        }
    }

    /**
     * Stores each name's pinyin, with its first letter capitalised, as the contact's Letters,
     * which the search also matches against.
     */
    private void computeLetters() {
        for (ContactsBean contactsBean : contacts) {
            String userName = contactsBean.getUserName();
            //转换为拼音
            String pinyin = pinyinHelper.toPinyin(userName);
            //拼音首字母转大写
            String sectionLetter = toSectionLetter(pinyin);

            contactsBean.setLetters(sectionLetter);
        }
    }

    /**
     * Returns the whole pinyin with its first character uppercased, not a single letter. For
     * example, "zhang" becomes "Zhang", an empty or null pinyin gives "#", and a first character
     * outside a–z is kept as it is.
     */
    private String toSectionLetter(String pinyin) {
        String sectionLetter = "#";
        if (!TextUtils.isEmpty(pinyin)) {
            char firstLetter = pinyin.charAt(0);
            if (firstLetter >= 'a' && firstLetter <= 'z') {
                // Subtracting 32 maps ASCII a–z to A–Z.
                firstLetter = (char) (firstLetter - 32);
            }
            StringBuilder nameLetters = new StringBuilder(String.valueOf(firstLetter));

            if (pinyin.length() > 1) {
                nameLetters.append(pinyin.substring(1, pinyin.length()));
            }
            sectionLetter = nameLetters.toString();
        }
        return sectionLetter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onAddFooterClick();
    }

    @Override
    public void onLetterChanged(String s) {
        // Uses only the first character of the touched letter; -1 means no section starts with it,
        // so the list is not scrolled.
        int position = wholeAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mWholeRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onFriendSelected(ContactsBean contactsBean, int position) {
        // Selecting a row cancels a pending dimmed chip before the strip changes.
        searchIndex = 0;
        int size = selectedContacts.size();
        int lastIndex = size - 1;
        selectedAdapter.setLastItemDimmed(false, lastIndex);
        // Mirrors the bean's current isSelected flag into the chip list.
        updateSelection(contactsBean, contactsBean.isSelected());
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        int selectCount = selectedContacts.size();
        if (selectCount > 0) {
            hasSelection = true;
            setRightTextColor(R.color.font_title_color);
            setRightText("确定(" + selectCount + ")");
        } else {
            hasSelection = false;
            setRightTextColor(R.color.font_left_scroll);
            setRightText("确定");
        }
    }

    private void updateSelection(ContactsBean contactsBean, boolean selected) {
        if (selected) {
            // The contains checks keep duplicate chips out and make deselecting an absent contact
            // do nothing.
            if (!selectedContacts.contains(contactsBean)) {
                selectedContacts.add(contactsBean);
                selectedAdapter.notifyItemInserted(selectedContacts.size() - 1);
            }
        } else {
            if (selectedContacts.contains(contactsBean)) {
                int position = selectedContacts.indexOf(contactsBean);
                selectedContacts.remove(contactsBean);
                selectedAdapter.notifyItemRemoved(position);
            }
        }
        updateSelectedWidth(selectedContacts.size());
    }

    @Override
    public void onContactClick(ContactsBean contactsBean, int position) {
        removeSelected(contactsBean,position);
    }
}
