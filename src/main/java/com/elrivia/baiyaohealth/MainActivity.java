/*
 * Hosts four tab fragments in a single container. The fragments array runs in parallel with
 * TAB_IDS. onCreate reattaches fragments restored by tag "tab"+i, hooks up the tab clicks and
 * selects tab 0. selectTab marks the chosen tab as selected, creates and adds its fragment the
 * first time, then shows it and hides the others. onActivityResult handles the scan result with
 * request code 1000, and Back sends the task to the background instead of closing the activity.
 */
package com.elrivia.baiyaohealth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elrivia.baiyaohealth.fragment.ContactsFragment;
import com.elrivia.baiyaohealth.fragment.HomeFragment;
import com.elrivia.baiyaohealth.fragment.InquiryListFragment;
import com.elrivia.baiyaohealth.fragment.MyInfosFragment;
import com.elrivia.baiyaohealth.ui.recommend.ServiceOrderDetailsActivity;
import com.yzq.zxinglibrary.common.Constant;

/**
 * 登录后的主页：工作台、消息、通讯录、我的 四个标签，各自托管一个 Fragment
 */
public class MainActivity extends AppCompatActivity {

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_inquiry, R.id.tab_contacts, R.id.tab_mine};
    /**
     * Entries stay null until a tab is first opened, or until a matching fragment is restored
     * after recreation.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // After recreation the FragmentManager has already re-added the fragments, so looking
            // them up by tag stops selectTab from adding a second copy.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Tab 0 is selected at every creation, including after a restore.
        selectTab(0);
    }

    private Fragment createFragment(int index) {
        // The index matches the TAB_IDS order; 3 and any other value fall through to the "mine"
        // fragment.
        switch (index) {
            case 0:
                return HomeFragment.newInstance("");
            case 1:
                return InquiryListFragment.newInstance();
            case 2:
                return ContactsFragment.newInstance();
            default:
                return MyInfosFragment.newInstance("");
        }
    }

    public void selectTab(int index) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Exactly one tab view ends up selected: the one whose index matches.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // For example, the first tap on tab 2 creates its fragment and adds it under tag "tab2";
        // the loop below then shows it, hides tab 0, and skips the null slots 1 and 3.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // commitNow runs the add synchronously, so the fragment is attached before the
            // show/hide transaction below.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments[index], "tab" + index).commitNow();
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment == fragments[index]) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // Showing and hiding go through one transaction, so the switch is applied as a single
        // step.
        transaction.commitNow();
    }

    /** 首页扫一扫（HomePageAdapter，请求码 1000）：核销码内容带 serviceRecordId 与 encrypt，打开服务订单详情去核销 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            Uri code = Uri.parse(data.getStringExtra(Constant.CODED_CONTENT));
            // getQueryParameter throws on opaque URIs, so those are treated as having no id.
            String serviceRecordId = code.isHierarchical() ? code.getQueryParameter("serviceRecordId") : null;
            // A URI whose query holds serviceRecordId=5 and encrypt=k opens the details with "5"
            // and "k"; a missing encrypt passes null, and plain text such as "abc" has no query,
            // so nothing opens.
            if (serviceRecordId != null) {
                ServiceOrderDetailsActivity.Launcher.start(this, serviceRecordId, code.getQueryParameter("encrypt"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the activity and its fragments alive in the background instead of finishing it.
        moveTaskToBack(true);
    }
}
