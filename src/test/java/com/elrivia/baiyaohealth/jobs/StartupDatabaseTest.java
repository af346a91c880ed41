/*
 * Robolectric tests that check what the app's start-up leaves behind and how three local stores
 * are filled and read back. setUp starts the backend through AppDriver before every test. Each
 * test then registers JSON answers with AppDriver.answer, starts activities with AppDriver.start,
 * and inspects views, the DAO tables from AppContext's DaoSession, or the requests counted by
 * AppDriver.requests. The start-up test reads only app-wide singletons and an inflated layout, and
 * it launches no activity. The contacts and push-message tests start the same activity twice and
 * compare what the second start shows with what the first one stored.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.ContactsBeanDao;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.rongcloud.plugin.CaseExtensionModule;
import com.elrivia.baiyaohealth.tim.TUIKit;
import com.elrivia.baiyaohealth.ui.addressbook.PatientContactActivity;
import com.elrivia.baiyaohealth.ui.message.PushMessageActivity;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.widget.BallPulseHeader;
import com.elrivia.baiyaohealth.widget.DrugUsageDialog;
import com.lzy.okgo.OkGo;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.network.model.PenColor;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The start-up tasks and their order, the local databases (contacts, push messages, drug usage). */
@RunWith(RobolectricTestRunner.class)
public class StartupDatabaseTest {

    @Before
    public void setUp() throws IOException {
        // Runs before every test, so the AppDriver.answer and AppDriver.requests calls below have
        // a backend to register answers on and to count requests against.
        AppDriver.startBackend();
    }

    // ---- start-up tasks ----

    @Test
    public void startupTasksEachDoTheirWork() {
        AppContext app = AppContext.getInstance();
        // The common headers are read straight from OkGo's map, so these checks see exactly what
        // start-up put on every request, with no request made.
        Map<String, String> headers = OkGo.getInstance().getCommonHeaders().headersMap;
        assertEquals("2", headers.get("userType"));
        String stored = app.getPreference("token");
        // A stored token that is null or empty is expected to go out as "-1"; any other stored
        // value must be sent unchanged.
        assertEquals(stored == null || stored.isEmpty() ? "-1" : stored, headers.get("token"));
        // Only the substring "platform":"2" is required, so the key order and the other appInfo
        // fields don't matter; the header value itself doubles as the failure message.
        assertTrue(headers.get("appInfo"), headers.get("appInfo").contains("\"platform\":\"2\""));
        assertEquals(3, OkGo.getInstance().getRetryCount());

        assertNotNull(app.getDaoSession());
        assertNotNull(app.getSecondaryDaoSession());
        // The file is checked on disk through getDatabasePath, so it must exist right after
        // start-up, before DrugUsageDialog ever opens it.
        assertTrue(app.getDatabasePath("drug_usage.db").exists());

        // assertSame, not assertEquals: the signing manager must hold the very application
        // instance, not just an equal context.
        assertSame(app, QuickSignManager.getInstance().getContext());
        assertEquals("签章采集", QuickSignManager.getInstance().getStyle().getTitleText());
        assertEquals(Collections.singletonList(PenColor.Black), QuickSignManager.getInstance().getStyle().getItems());

        // The check is on the exact class, so a subclass of DefaultExtensionModule passes, but the
        // stock module itself left registered fails; a CaseExtensionModule registered twice makes
        // caseModules 2 and fails the count below.
        int caseModules = 0;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            assertTrue(module.getClass() != DefaultExtensionModule.class);
            if (module instanceof CaseExtensionModule) caseModules++;
        }
        assertEquals(1, caseModules);
        assertNotNull(TUIKit.getConfigs().getGeneralConfig());

        // Inflated with no parent and no activity, so the header must come from the layout or from
        // app-wide settings already in place; find searches the whole tree, so its depth doesn't
        // matter.
        ViewGroup list = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.activity_message_center, null);
        assertNotNull(find(list, BallPulseHeader.class));
    }

    // ---- local databases ----

    @Test
    public void contactsAreStoredFromTheServerAndReadBackOffline() throws IOException {
        // Two contacts served in contactsId order 11 then 12; the screen is expected to keep that
        // order.
        AppDriver.answer("/contacts/contactsList", "{\"success\":1000,\"data\":["
                + "{\"contactsId\":11,\"userId\":3011,\"userType\":1,\"userName\":\"王小明\",\"uuId\":\"p3011#1\"},"
                + "{\"contactsId\":12,\"userId\":3012,\"userType\":1,\"userName\":\"赵六\",\"uuId\":\"p3012#1\"}]}");
        Activity contacts = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PatientContactActivity.class));
        assertEquals(Arrays.asList("王小明", "赵六"), shownContacts(contacts));
        ContactsBeanDao dao = AppContext.getInstance().getDaoSession().getContactsBeanDao();
        // Filtering on userType 1 and sorting by contactsId makes row 0 the contact with id 11,
        // whatever order the rows were inserted in.
        List<ContactsBean> rows = dao.queryBuilder().where(ContactsBeanDao.Properties.UserType.eq(1))
                .orderAsc(ContactsBeanDao.Properties.ContactsId).list();
        assertEquals(2, rows.size());
        // The stored initials are the pinyin initials of 王小明 (wang xiao ming gives wxm), so the
        // row is expected to be written with this derived field filled in.
        assertEquals("wxm", rows.get(0).getFirstSpellCombine());

        // offline, the list comes from the table
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A null active network is how the device is made offline; this second start must show the
        // same two names, in the same order.
        Activity offline = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PatientContactActivity.class));
        assertEquals(Arrays.asList("王小明", "赵六"), shownContacts(offline));
        // Still one request to the contacts path after two starts, which shows that the offline
        // list came from the table and not from a second fetch.
        assertEquals(1, AppDriver.requests("/contacts/contactsList").size());
    }

    @Test
    public void pushMessagesAreSeededOnceAndMarkedReadByGuid() throws IOException {
        // A single message with guid 501 is served; the first start below is only there to let it
        // be stored.
        AppDriver.answer("/doctorPrescription/doctorMessage", "{\"success\":1000,\"data\":["
                + "{\"guid\":501,\"messageType\":\"1\",\"messageDetails\":\"处方已审核\",\"createTime\":\"2024-01-02\"}]}");
        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class));
        DaoSession session = AppContext.getInstance().getDaoSession();
        assertEquals(1, session.getPushMessageBeanDao().loadAll().size());
        // On the second start the message text must appear and the iv_red image must carry
        // gray_circle; the drawable is identified by the resource id it was created from.
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class));
        assertTrue(AppDriver.texts(again).contains("处方已审核"));
        assertEquals(R.drawable.gray_circle, shadowOf(
                ((android.widget.ImageView) again.findViewById(R.id.iv_red)).getDrawable()).getCreatedFromResId());

        // The guid arrives as the string "777" but is looked up as the long key 777L, so it is
        // expected to be parsed to a number; the count going from 1 to 2 shows that it is added
        // beside guid 501 and replaces nothing.
        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HistoryTakerActivity.class).putExtra("push_guid", "777"));
        assertNotNull(session.getPushMessageBeanDao().load(777L));
        assertEquals(2, session.getPushMessageBeanDao().loadAll().size());
    }

    @Test
    public void drugUsageDialogOffersTheRowsOfDrugUsageDb() {
        // Only the general name is set on the medicine, so the suggestions checked below can't
        // come from any other field of the bean.
        MedicineBean bean = new MedicineBean();
        bean.setGeneralName("阿莫西林胶囊");
        Activity dialog = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DrugUsageDialog.class)
                .putExtra("bean", bean));
        // Each check takes item 0 of the field's suggestion adapter and compares it with a String
        // through equals, so the adapter items must be Strings.
        assertEquals("口服", first(dialog, R.id.et_route));       // the rows that ship in the asset
        assertEquals("每日一次", first(dialog, R.id.et_frequency));
        assertEquals("片", first(dialog, R.id.et_dose_unit));
    }

    private static List<String> shownContacts(Activity activity) {
        // Two rounds are needed: each one advances the main looper's clock by one second and then
        // lets AppDriver settle, so the list is read only after both rounds.
        for (int i = 0; i < 2; i++) {   // the pull-to-refresh animation, then the list's layout
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppDriver.settle();
        }
        List<String> shown = new ArrayList<>();
        android.widget.Adapter list = ((android.widget.ListView) activity.findViewById(R.id.listview)).getAdapter();
        // Only items that are ContactsBean are kept, so any other kind of item the adapter holds
        // is left out of the compared names.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItem(i) instanceof ContactsBean) shown.add(((ContactsBean) list.getItem(i)).getUserName());
        }
        return shown;
    }

    private static Object first(Activity activity, int id) {
        AutoCompleteTextView view = activity.findViewById(id);
        // An empty suggestion list fails here as a clear assertion instead of failing inside
        // getItem(0).
        assertFalse(view.getAdapter().isEmpty());
        return view.getAdapter().getItem(0);
    }

    /**
     * Depth-first, pre-order search: the view itself is tested first, then each child in index
     * order. It returns the first match, or null when no view in the tree has the type.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
