/*
 * Robolectric tests drive the doctor app's contacts list, contact search, patient groups,
 * follow-up records, ending a follow-up and follow-up templates through AppDriver, from the
 * launcher or a started activity onward. Each test registers JSON replies per request path with
 * AppDriver.answer before the screen that fetches them opens. It then acts on the UI and checks
 * the request bodies that AppDriver.requests returns, the texts shown, toasts, stored preferences
 * and local rows, and the chat messages and intents the app produces. The helpers share one rule:
 * chatTarget and openChat both take the next started intent off Robolectric's queue, so only one
 * of them can see a given chat intent.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import java.time.Duration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.baiyaohealth.ui.addressbook.ContractSearchActivity;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskMessage;
import com.elrivia.baiyaohealth.ui.addressbook.PatientContactActivity;
import com.elrivia.baiyaohealth.ui.followup.FollowUpListActivity;
import com.elrivia.baiyaohealth.ui.followup.FollowUpRecordActivity;
import io.rong.imkit.RongIM;
import android.widget.FrameLayout;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAnswerMessage;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.TextMessage;
import java.nio.charset.StandardCharsets;
import com.elrivia.baiyaohealth.ui.addressbook.PersonInfoDetailsActivity;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.pinyin.SideBar;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import java.util.Collections;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.fragment.ContactsFragment;
import com.elrivia.baiyaohealth.fragment.PatientContractFragment;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contacts, online search and details, groups, follow-up records, ending a follow-up, follow-up templates. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFollowUpTest {

    /**
     * Four patients listed out of pinyin order; sorted by initial (A, C, W, Z) they become
     * contactsId 13, 14, 11, 12. Their uuId values are what the chat intents carry as targetId,
     * and their contactsId values reappear in the group save body.
     */
    private static final String PATIENTS = "{\"success\":1000,\"data\":["
            + "{\"contactsId\":11,\"userId\":3011,\"userType\":1,\"userName\":\"王芳\",\"uuId\":\"p3011#1\"},"
            + "{\"contactsId\":12,\"userId\":3012,\"userType\":1,\"userName\":\"赵磊\",\"uuId\":\"p3012#1\"},"
            + "{\"contactsId\":13,\"userId\":3013,\"userType\":1,\"userName\":\"安然\",\"uuId\":\"p3013#1\"},"
            + "{\"contactsId\":14,\"userId\":3014,\"userType\":1,\"userName\":\"陈晨\",\"uuId\":\"p3014#1\"}]}";

    /**
     * Runs before each test, before any activity starts, so every test begins with the same
     * backend, stored preferences, SpUtil flags and an empty local contacts table.
     */
    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        // Emptying the table makes the loadAll count asserted later reflect only rows stored
        // during the current test.
        AppContext.getInstance().getDaoSession().getContactsBeanDao().deleteAll();
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        SpUtil.put(RuntimeEnvironment.getApplication(), "eSign", true);
    }

    /**
     * Launches the launcher intent and casts the next activity AppDriver follows to MainActivity;
     * the cast throws if the launch lands on another screen.
     */
    private static MainActivity openMain() {
        AppDriver.start(AppDriver.launcherIntent());
        return (MainActivity) AppDriver.follow();
    }

    /** Main screen → Contacts tab; the fragment of the given tab (0 = 患者, 1 = 药师). */
    private static PatientContractFragment openContacts(MainActivity main, int tab) {
        // Settling after each click lets the fragment transactions and list fetches that the tab
        // switch causes finish before the fragments are read.
        main.findViewById(R.id.tab_contacts).performClick();
        AppDriver.settle();
        // Returns from the first ContactsFragment found; tab is used both to decide on the
        // second-tab click and as the index into its child fragments, so only 0 and 1 are
        // meaningful.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) {
                if (tab == 1) {
                    main.findViewById(R.id.contract_tab2).performClick();
                    AppDriver.settle();
                }
                return (PatientContractFragment) f.getChildFragmentManager().getFragments().get(tab);
            }
        }
        // Reached when the main screen hosts no ContactsFragment after the tab click.
        throw new AssertionError("no contacts tab");
    }

    /**
     * Walks the adapter rather than the visible child views, so rows not yet laid out are
     * included; items that are not ContactsBean are skipped, so the result holds names only.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ContactsBean) {
                names.add(((ContactsBean) item).getUserName());
            }
        }
        return names;
    }

    /** The implicit chat intent the app sent last, as "targetId" (null when none). */
    /** Types into the search field and presses the keyboard's search key. */
    private static void searchFor(Activity search, String text) {
        // Typing alone does not search; the editor action with IME_ACTION_SEARCH triggers the
        // query, and settling lets the query and list update finish.
        AppDriver.type(search, R.id.editText, text);
        ((EditText) search.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calling this consumes the pending
     * chat intent and a later openChat would find none.
     */
    private static String chatTarget() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null both when no activity was started and when the started intent has no data
        // URI; otherwise the targetId query parameter, e.g. "p3014#1".
        return next == null || next.getData() == null ? null : next.getData().getQueryParameter("targetId");
    }


    /** Starts the chat screen the app asked for (an implicit rong:// intent), as Android resolves it. */
    private static Activity openChat() {
        // The app asks for the chat with an implicit intent, which Robolectric only records;
        // resolving it through the package manager and restarting it with an explicit class name
        // actually opens the screen. If nothing resolves, info is null and this throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        return AppDriver.start(new Intent(next).setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** The plugin titles of the chat panel registered last. */
    private static List<String> panel() {
        // Only the last registered extension module is read, so this assumes at least one module
        // is registered (an empty list gives index -1) and that the newest one is the app's.
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        List<String> titles = new ArrayList<>();
        for (IPluginModule plugin : modules.get(modules.size() - 1).getPluginModules(Conversation.ConversationType.PRIVATE)) {
            titles.add(plugin.obtainTitle(RuntimeEnvironment.getApplication()));
        }
        return titles;
    }

    /** Messages stored for the conversation, oldest first, as "objectName" values. */
    private static List<Message> sent(String targetId) {
        // Reversing the history fetched with a limit of 50 makes get(0) the first message a
        // follow-up start sends and the last element the newest one.
        List<Message> result = ConsultationChatTest.history(targetId, 50);
        Collections.reverse(result);
        AppDriver.settle();
        return result;
    }

    /** Lets the screen draw a few frames (lists lay out new rows on the next frame). */
    private static void frames() {
        // Advancing the main looper by 100 ms runs frame callbacks that are posted with a delay,
        // which a plain settle does not reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppDriver.settle();
    }

    @Test
    public void contactsArePinyinSortedStoredAndOpenTheChat() throws IOException {
        // The reply must be registered before the main screen opens, because the contacts tab
        // fetches the list as it appears.
        AppDriver.answer("/contacts/contactsList", PATIENTS);
        MainActivity main = openMain();
        PatientContractFragment patients = openContacts(main, 0);
        ListView list = patients.getView().findViewById(R.id.listview);
        assertEquals("[安然, 陈晨, 王芳, 赵磊]", names(list).toString());
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(Arrays.asList("患者", "药师", "安然")));
        // The patient tab asks for contactsType "1", sent as a string.
        assertTrue(AppDriver.requests("/contacts/contactsList").toString().contains("\"contactsType\":\"1\""));
        assertEquals(4, AppContext.getInstance().getDaoSession().getContactsBeanDao().loadAll().size());

        // Row 0 of this list is not a contact: position 2 is the second sorted patient (uuId
        // p3014#1) and position 3 the third (p3011#1), one more than their index in names().
        list.performItemClick(list.getChildAt(2), 2, 2);
        AppDriver.settle();
        // Clicking a contact first asks for the doctor's current status with that uuId, and the
        // chat opens even before any status reply is registered.
        assertTrue(AppDriver.requests("/doctor/records/getCurrentDoctorStatus").get(0).contains("p3014#1"));
        assertEquals("p3014#1", chatTarget());

        // neither a consultation nor a follow-up is running
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", "{\"success\":1000,\"data\":{\"status\":\"\",\"followStatus\":\"\"}}");
        // With empty status and followStatus, the click still goes straight to the chat of the
        // row's contact.
        list.performItemClick(list.getChildAt(3), 3, 3);
        AppDriver.settle();
        assertEquals("p3011#1", chatTarget());
    }

    @Test
    public void offlineTheListComesFromTheLocalTableAndTheSideBarJumps() throws IOException {
        AppDriver.answer("/contacts/contactsList", PATIENTS);
        PatientContractFragment patients = openContacts(openMain(), 0);
        ListView list = patients.getView().findViewById(R.id.listview);

        SideBar bar = patients.getView().findViewById(R.id.sidrbar);
        // 22.5 / 27 of the bar height is the middle of the 23rd of 27 equal slots, and W is the
        // 23rd letter, so the touch selects W and the list jumps to the first W entry.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 22.5f / 27, 0));
        AppDriver.settle();
        assertEquals("W", ((TextView) patients.getView().findViewById(R.id.group_dialog)).getText().toString());
        assertEquals("王芳", ((ContactsBean) list.getItemAtPosition(list.getSelectedItemPosition())).getUserName());

        // The request count is taken first so the next steps can show whether a reload reached the
        // network.
        int online = AppDriver.requests("/contacts/contactsList").size();
        // The empty reply ensures a fetch, had one happened, could not produce the four names
        // asserted next.
        AppDriver.answer("/contacts/contactsList", "{\"success\":1000,\"data\":[]}");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The event posted makes the fragment reload; with no active network the count stays equal
        // and the names still come from the four stored rows.
        EventBus.getDefault().post(new ResultHolder<>(0x111111));
        AppDriver.settle();
        assertEquals("[安然, 陈晨, 王芳, 赵磊]", names(list).toString());
        assertEquals(online, AppDriver.requests("/contacts/contactsList").size());

        // A reply whose success code is 2000 rather than 1000, with Wi-Fi connected: a request is
        // sent (count grows) yet the list keeps the same four names.
        AppDriver.answer("/contacts/contactsList", "{\"success\":2000,\"msg\":\"服务繁忙\"}");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        EventBus.getDefault().post(new ResultHolder<>(0x111111));
        AppDriver.settle();
        assertTrue(AppDriver.requests("/contacts/contactsList").size() > online);
        assertEquals("[安然, 陈晨, 王芳, 赵磊]", names(list).toString());
    }

    @Test
    public void localSearchFindsStoredContactsAndOpensTheChat() throws IOException {
        AppDriver.answer("/contacts/contactsList", PATIENTS);
        MainActivity main = openMain();
        openContacts(main, 0);
        // The search started from the contacts tab matches the stored contacts without any reply
        // registered for a search path, and lists hits under the 好友联系人 heading with a count.
        AppDriver.click(main, "搜索");
        Activity search = AppDriver.follow();
        assertTrue(search instanceof ContractSearchActivity);
        searchFor(search, "芳");
        assertTrue(AppDriver.texts(search).toString(), AppDriver.texts(search).containsAll(Arrays.asList("好友联系人(1)", "王芳")));
        AppDriver.tap(search.findViewById(R.id.search_list), "王芳");
        assertEquals("p3011#1", chatTarget());
    }

    @Test
    public void onlineSearchOpensDetailsAndAddsTheContact() throws IOException {
        AppDriver.answer("/phoneBook/touserNamegetPatient", "{\"success\":1000,\"data\":[{\"customerUserId\":4021,"
                + "\"userName\":\"孙丽\",\"uuId\":\"p4021#1\",\"mobilePhone\":\"13900004021\"}]}");
        AppDriver.answer("/phoneBook/touserIdgetPatient", "{\"success\":1000,\"data\":{\"customerUserId\":4021,"
                + "\"userName\":\"孙丽\",\"uuId\":\"p4021#1\",\"mobilePhone\":\"13900004021\",\"sex\":\"女\",\"age\":34}}");
        AppDriver.answer("/contacts/toisFriend", "{\"success\":1000,\"data\":\"0\"}");
        // With these extras the search screen queries touserNamegetPatient and lists hits under
        // 网络联系人 instead of searching stored contacts.
        Activity search = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ContractSearchActivity.class)
                .putExtra("type", "new").putExtra("inType", 1));
        AppDriver.click(search, "搜索");
        searchFor(search, "孙丽");
        assertTrue(AppDriver.requests("/phoneBook/touserNamegetPatient").get(0).contains("孙丽"));
        assertTrue(AppDriver.texts(search).contains("网络联系人(1)"));
        AppDriver.tap(search.findViewById(R.id.search_list), "孙丽");
        Activity details = AppDriver.follow();
        assertTrue(details instanceof PersonInfoDetailsActivity);
        // The toisFriend reply "0" is what leaves the 添加到通讯录 button on the details screen.
        assertTrue(AppDriver.texts(details).toString(), AppDriver.texts(details).containsAll(Arrays.asList("孙丽", "手机号：13900004021", "添加到通讯录")));
        // The friend check sends customerUserId 4021 as the guid, as a string.
        assertTrue(AppDriver.requests("/contacts/toisFriend").get(0).contains("\"guid\":\"4021\""));
        AppDriver.click(details, "添加到通讯录");
        assertTrue(AppDriver.requests("/contacts/save").get(0).contains("\"userId\":\"4021\""));
        assertEquals("成功添加好友", ShadowToast.getTextOfLatestToast());
        AppDriver.click(details, "发消息");
        assertEquals("p4021#1", chatTarget());
    }

    @Test
    public void groupsAreListedNamedFilledSavedAndDeleted() throws IOException {
        AppDriver.answer("/contacts/contactsList", PATIENTS);
        AppDriver.answer("/contacts/tagList", "{\"success\":1000,\"data\":[{\"tagId\":5,\"name\":\"高血压\",\"tagNum\":1}]}");
        AppDriver.answer("/contacts/tagContactsList", "{\"success\":1000,\"data\":["
                + "{\"contactsId\":12,\"userId\":3012,\"userType\":1,\"userName\":\"赵磊\",\"uuId\":\"p3012#1\"}]}");
        MainActivity main = openMain();
        openContacts(main, 0);
        AppDriver.click(main, "我的分组");
        Activity groups = AppDriver.follow();
        // The group row reads name, two spaces, then tagNum in parentheses.
        assertTrue(AppDriver.texts(groups).toString(), AppDriver.texts(groups).contains("高血压  (1)"));

        AppDriver.click(groups, "新建分组");
        Activity edit = AppDriver.follow();
        AppDriver.click(edit, "请输入分组名称");
        Activity name = AppDriver.follow();
        AppDriver.type(name, R.id.et_group_name, "糖尿病");
        AppDriver.click(name, "保存");
        // Robolectric does not pass the name screen's setResult back to its caller by itself, so
        // the result is delivered to the edit screen by hand before it can show the new name.
        shadowOf(edit).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppDriver.settle();
        AppDriver.click(edit, "添加患者");
        Activity pick = AppDriver.follow();
        AppDriver.click(pick, "王芳");
        AppDriver.click(pick, "安然");
        // The confirm button's label carries the number of patients ticked.
        AppDriver.click(pick, "确定(2)");
        assertTrue(AppDriver.texts(edit).toString(), AppDriver.texts(edit).containsAll(Arrays.asList("糖尿病", "分组成员(2)", "安然", "王芳")));
        AppDriver.click(edit, "保存");
        String body = AppDriver.requests("/contacts/saveUpdate").get(0);
        // The ids come out as [13,11], the sorted-list order of the two picked patients rather
        // than the order they were clicked; a new group's body has no tagId.
        assertTrue(body, body.contains("糖尿病") && body.contains("[13,11]") && !body.contains("tagId"));

        AppDriver.click(groups, "高血压  (1)");
        Activity old = AppDriver.follow();
        assertTrue(AppDriver.texts(old).containsAll(Arrays.asList("高血压", "赵磊")));
        AppDriver.click(old, "移除");
        AppDriver.click(old, "保存");
        body = AppDriver.requests("/contacts/saveUpdate").get(1);
        // The escaped quotes show the group fields sit inside a JSON string nested in the request
        // body; after removing the one member the saved list is empty while tagId 5 is kept.
        assertTrue(body, body.contains("tagId\\\":5") && body.contains("contactsIds\\\":[]"));

        AppDriver.click(groups, "删除");
        AppDriver.tapDialog("确定");
        // The tag id goes out as the string "5".
        assertTrue(AppDriver.requests("/contacts/deleteTag").get(0).contains("\"tagId\":\"5\""));
    }

    /**
     * One follow-up record: measureType "2" is shown as 血糖（空腹） and the two pressures are joined as
     * 130/85mmHg; customerUserUUID is what opening the patient's history sends.
     */
    private static final String RECORD = "{\"customerUserName\":\"王芳\",\"customerUserAge\":\"56\",\"bloodSugar\":\"6.1\","
            + "\"measureType\":\"2\",\"systolicPressure\":\"130\",\"diastolicPressure\":\"85\",\"weight\":\"60\","
            + "\"measureTime\":\"2024-03-01 08:00\",\"conclusion\":\"血压偏高\",\"customerUserUUID\":\"p3011#1\"}";

    /**
     * Registers the record list and history replies, opens the records screen and then one
     * patient's history, checking both on the way; the history reply's userId 3011 is what a later
     * start request sends as customerId.
     */
    private static Activity openHistory() throws IOException {
        AppDriver.answer("/doctor/follow/record/records", "{\"success\":1000,\"data\":[" + RECORD + "]}");
        AppDriver.answer("/doctor/follow/record/customer/history/uuid", "{\"success\":1000,\"data\":{"
                + "\"customerFollowUpHistoryList\":[{\"followUpTime\":\"2024-02-01\",\"measureType\":\"1\",\"bloodSugar\":\"5.8\",\"followUpConclusion\":\"注意饮食\"}],"
                + "\"userInformation\":{\"userId\":\"3011\",\"userName\":\"王芳\",\"userAge\":\"56\"}}}");
        MainActivity main = openMain();
        FollowUpRecordActivity.start(main); // the Home tile 随访记录 (HomeItemAdapter)
        Activity records = AppDriver.follow();
        // The record rows appear only after the extra frames, so the texts are read after them.
        frames();
        assertTrue(AppDriver.texts(records).toString(), AppDriver.texts(records).containsAll(
                Arrays.asList("当天", "全部", "王芳", "血糖（空腹）", "6.1mmol/L", "130/85mmHg", "60kg", "血压偏高")));
        assertTrue(AppDriver.requests("/doctor/follow/record/records").toString().contains("\"recordsType\":\"1\""));
        AppDriver.click(records, "王芳");
        Activity history = AppDriver.follow();
        assertTrue(AppDriver.requests("/doctor/follow/record/customer/history/uuid").get(0).contains("p3011#1"));
        // In the history, measureType "1" is shown as 血糖（凌晨）, unlike "2" in the record list.
        assertTrue(AppDriver.texts(history).toString(), AppDriver.texts(history).containsAll(Arrays.asList("王芳", "年龄: 56岁", "血糖（凌晨）", "注意饮食")));
        return history;
    }

    @Test
    public void followUpHistoryStartsAFollowUpAndTheAnswerIsShown() throws IOException {
        AppDriver.answer("/doctor/follow/record/start", "{\"success\":1000,\"data\":{\"followId\":\"88\"}}");
        Activity history = openHistory();
        AppDriver.click(history, "发起随访");
        assertTrue(AppDriver.requests("/doctor/follow/record/start").get(0).contains("\"customerId\":\"3011\""));
        // Starting a follow-up sends three messages in order: a FinishMessage with askType "4", a
        // fixed greeting text, and a FollowUpAskMessage.
        List<Message> messages = sent("p3011#1");
        assertEquals(3, messages.size());
        assertEquals("4", ((FinishMessage) messages.get(0).getContent()).getAskType());
        assertEquals("根据您的病情，本人想和你了解一下最新病症情况！", ((TextMessage) messages.get(1).getContent()).getContent());
        assertTrue(messages.get(2).getContent() instanceof FollowUpAskMessage);
        assertTrue(panel().containsAll(Arrays.asList("查看随访", "结束随访")));

        // The patient's answer arrives and is drawn by the template the app registered for it.
        openChat();
        // The answer arrives as a raw message of type app:followUpAnswer whose payload is the
        // record JSON in UTF-8, and is stored after the three sent messages, hence index 3.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "p3011#1", "p3011#1",
                "app:followUpAnswer", ("{\"payload\":" + RECORD + "}").getBytes(StandardCharsets.UTF_8));
        AppDriver.settle();
        Message answer = sent("p3011#1").get(3);
        // The template the app registered for FollowUpAnswerMessage inflates a view into a parent
        // and binds the stored message to it; the row becomes the history screen's content so
        // AppDriver.texts can read what it drew.
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(FollowUpAnswerMessage.class);
        FrameLayout row = new FrameLayout(history);
        row.addView(provider.newView(history, row));
        provider.bindView(row.getChildAt(0), 0, UIMessage.obtain(answer));
        history.setContentView(row);
        assertTrue(AppDriver.texts(history).toString(), AppDriver.texts(history).containsAll(
                Arrays.asList("血糖（空腹）", "6.1mmol/L", "130/85mmHg", "60kg")));
    }

    @Test
    public void anOpenFollowUpOrConsultationRefusesANewOne() throws IOException {
        // status "3" with followStatus "1" reports a follow-up still open, whose followRecordId
        // the app stores under currentFollowId.
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus",
                "{\"success\":1000,\"data\":{\"status\":\"3\",\"followStatus\":\"1\",\"followRecordId\":\"77\"}}");
        Activity history = openHistory();
        AppDriver.click(history, "发起随访");
        assertEquals("随访还未结束", ShadowToast.getTextOfLatestToast());
        assertEquals("77", SpUtil.get(history, "currentFollowId", ""));

        // status "2" alone gives the consultation refusal instead; neither refusal sends a start
        // request or a chat intent.
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", "{\"success\":1000,\"data\":{\"status\":\"2\"}}");
        AppDriver.click(history, "发起随访");
        assertEquals("问诊还未结束", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.requests("/doctor/follow/record/start").isEmpty());
        assertEquals(null, chatTarget());
    }

    @Test
    public void followUpStartedFromThePatientPicker() throws IOException {
        AppDriver.answer("/contacts/contactsList", PATIENTS);
        AppDriver.answer("/doctor/follow/record/start", "{\"success\":1000,\"data\":{\"followId\":\"89\"}}");
        AppDriver.answer("/doctor/follow/record/records", "{\"success\":1000,\"data\":[]}");
        MainActivity main = openMain();
        FollowUpRecordActivity.start(main); // the Home tile 随访记录 (HomeItemAdapter)
        Activity records = AppDriver.follow();
        AppDriver.click(records, "发起随访");
        Activity picker = AppDriver.follow();
        assertTrue(picker instanceof PatientContactActivity);
        ListView list = picker.findViewById(R.id.listview);
        // The picker list also has a non-contact row 0, so position 2 is the patient with userId
        // 3014; picking starts the follow-up, sends its three messages, opens the chat and closes
        // the picker.
        list.performItemClick(list.getChildAt(2), 2, 2); // row 陈晨 (the header is row 0)
        AppDriver.settle();
        assertTrue(AppDriver.requests("/doctor/follow/record/start").get(0).contains("\"customerId\":\"3014\""));
        assertEquals("p3014#1", chatTarget());
        assertEquals(3, sent("p3014#1").size());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void followUpStartedFromASearchInThePatientPicker() throws IOException {
        AppDriver.answer("/contacts/contactsList", PATIENTS);
        AppDriver.answer("/doctor/follow/record/start", "{\"success\":1000,\"data\":{\"followId\":\"90\"}}");
        AppDriver.answer("/doctor/follow/record/records", "{\"success\":1000,\"data\":[]}");
        FollowUpRecordActivity.start(openMain());
        AppDriver.click(AppDriver.follow(), "发起随访");
        AppDriver.click(AppDriver.follow(), "搜索");
        Activity search = AppDriver.follow();
        searchFor(search, "芳");
        // A hit in the search opened from the picker starts the follow-up for that patient (userId
        // 3011) instead of opening a plain chat.
        AppDriver.tap(search.findViewById(R.id.search_list), "王芳");
        AppDriver.settle();
        assertTrue(AppDriver.requests("/doctor/follow/record/start").get(0).contains("\"customerId\":\"3011\""));
        assertEquals("p3011#1", chatTarget());
    }

    @Test
    public void endingAFollowUpSavesTheConclusionPickedFromATemplate() throws IOException {
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus",
                "{\"success\":1000,\"data\":{\"status\":\"3\",\"followStatus\":\"1\",\"followRecordId\":\"77\"}}");
        AppDriver.answer("/doctor/follow/record/customer/record", "{\"success\":1000,\"data\":" + RECORD + "}");
        AppDriver.answer("/doctor/follow/template/list", "{\"success\":1000,\"data\":[{\"guid\":1,\"templateName\":\"控糖\","
                + "\"followUpConclusion\":\"控制饮食，按时服药\",\"createTime\":\"2024-01-05\"}]}");
        // The chat panel is rebuilt from the app's own extension module alone, so the plugins
        // reached below are its entries.
        AppContext.getInstance().removeDefaultExtensionModules();
        AppContext.getInstance().registerSixthExtensionModule();
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "p3011#1", "王芳");
        Activity chat = openChat();
        // The chat's input bar with its plugin panel (RongIM stand-in), as the conversation page hosts it.
        RongExtension bar = new RongExtension(chat);
        bar.setFragment(((FragmentActivity) chat).getSupportFragmentManager().getFragments().get(0));
        bar.setConversation(Conversation.ConversationType.PRIVATE, "p3011#1");
        ((ViewGroup) chat.findViewById(android.R.id.content)).addView(bar);
        AppDriver.settle();
        // The status reply's followRecordId 77 is already stored once the chat has settled; ending
        // the follow-up sends it as recordId and later as recordDetailId.
        assertEquals("77", SpUtil.get(chat, "currentFollowId", ""));
        AppDriver.tap(bar, "+");
        AppDriver.tap(bar, "结束随访");

        assertTrue(AppDriver.requests("/doctor/follow/record/customer/record").get(0).contains("\"recordId\":\"77\""));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.find(dialog, "血糖（空腹）：6.1mmol/L") != null && AppDriver.find(dialog, "血压：130/85mmHg") != null);
        // The conclusion dialog is a window, not an activity, so its texts are looked up in its
        // decor view.
        AppDriver.tap(dialog, "选择模版");
        Activity select = AppDriver.follow();
        // Confirming in the template screen with one template listed copies that template's
        // followUpConclusion into the dialog's conclusion field.
        AppDriver.click(select, "确定");
        assertEquals("控制饮食，按时服药", ((EditText) dialog.findViewById(R.id.et_conclusion)).getText().toString());
        dialog.findViewById(R.id.bt_confirm).performClick();
        AppDriver.settle();
        String saved = AppDriver.requests("/doctor/follow/record/conclusion").get(0);
        assertTrue(saved, saved.contains("\"recordDetailId\":\"77\"") && saved.contains("控制饮食，按时服药"));
        List<Message> messages = sent("p3011#1");
        // Ending sends a FinishMessage with askType "5" as the newest message, where starting
        // sends "4".
        assertEquals("5", ((FinishMessage) messages.get(messages.size() - 1).getContent()).getAskType());
    }

    @Test
    public void followUpTemplatesAreCreatedEditedAndDeleted() throws IOException {
        AppDriver.answer("/doctor/follow/template/list", "{\"success\":1000,\"data\":[{\"guid\":1,\"templateName\":\"控糖\","
                + "\"followUpConclusion\":\"控制饮食\",\"createTime\":\"2024-01-05\"},{\"guid\":2,\"templateName\":\"减重\","
                + "\"followUpConclusion\":\"每日步行\",\"createTime\":\"2024-01-06\"}]}");
        MainActivity main = openMain();
        FollowUpListActivity.start(main); // the Home tile 随访模版
        Activity list = AppDriver.follow();
        // Each template row shows its conclusion after the 随访结论： prefix.
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).containsAll(Arrays.asList("控糖", "随访结论：控制饮食", "减重")));
        AppDriver.click(list, "新建");
        Activity create = AppDriver.follow();
        AppDriver.type(create, R.id.et_follow_up_name, "降压");
        AppDriver.type(create, R.id.et_follow_up, "低盐饮食");
        AppDriver.click(create, "保存");
        String added = AppDriver.requests("/doctor/follow/template/add").get(0);
        assertTrue(added, added.contains("\"templateName\":\"降压\"") && added.contains("\"followUpConclusion\":\"低盐饮食\""));
        // Two list requests: one when the screen opened and one after the new template was saved.
        assertEquals(2, AppDriver.requests("/doctor/follow/template/list").size());

        AppDriver.click(list, "控糖");
        Activity edit = AppDriver.follow();
        AppDriver.type(edit, R.id.et_follow_up, "少糖饮食");
        AppDriver.click(edit, "保存");
        // Editing and deleting address the template by its guid, sent as the string "1".
        assertTrue(AppDriver.requests("/doctor/follow/template/modify").get(0).contains("\"guid\":\"1\""));
        AppDriver.click(list, "控糖");
        AppDriver.click(AppDriver.follow(), "删除");
        assertTrue(AppDriver.requests("/doctor/follow/template/delete").get(0).contains("\"guid\":\"1\""));
    }
}
