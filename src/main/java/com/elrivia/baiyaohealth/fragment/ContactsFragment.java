/*
 * Shows a two-tab contacts screen whose tabs sit above a pager holding two PatientContractFragment
 * pages, built with arguments 1 and 2 through the child fragment manager. A tab click enlarges and
 * bolds its own title, shrinks the other, shows only its own indicator, jumps the pager to page 0
 * or 1 without animation and reports that index to an optional listener. Page start and end are
 * reported to the analytics agent in onResume and onPause, so each visible period is paired.
 */
package com.elrivia.baiyaohealth.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.TabPagerAdapter;
import com.elrivia.baiyaohealth.callback.IntCallback;
import com.elrivia.baiyaohealth.widget.NoscrollLazyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 描    述：联系人列表
 * ================================================
 */
public class ContactsFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout tabOne;
    private RelativeLayout tabTwo;
    private TextView titleOne;
    private TextView titleTwo;
    private View indicatorOne;
    private View indicatorTwo;
    private NoscrollLazyViewPager viewPager;
    /**
     * Index of the last clicked tab, 0 or 1. Only onClick writes it, so it stays 0 until a tab is
     * clicked, and the starting tab styling comes from the layout alone.
     */
    private int selectedIndex;
    /**
     * Optional receiver of tab changes. When it is null, clicks still switch the page but no one
     * is told.
     */
    private IntCallback tabListener;
    /**
     * Backing list for the pager adapter. Its order fixes the page indexes that onClick selects:
     * the first entry is page 0 and the second is page 1.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public void setTabListener(IntCallback tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Gives the fragment an empty argument bundle, so it needs no parameters.
     */
    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_contacts_layout, container,
                false);
        // Views must be found before initFragments runs, because it sets the adapter on the pager
        // field looked up here.
        initViews(view);
        initFragments();
        return view;
    }

    private void initViews(View view) {
        tabOne = (RelativeLayout) view.findViewById(R.id.contract_tab1);
        titleOne = (TextView) view.findViewById(R.id.contract_title1);
        indicatorOne = view.findViewById(R.id.contract_indicator1);
        tabTwo = (RelativeLayout) view.findViewById(R.id.contract_tab2);
        titleTwo = (TextView) view.findViewById(R.id.contract_title2);
        indicatorTwo = view.findViewById(R.id.contract_indicator2);
        viewPager = (NoscrollLazyViewPager) view.findViewById(R.id.mViewpager);
        // The second tab's title is set in code, while the first keeps its layout text.
        titleTwo.setText("药师");
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ContactsFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactsFragment");
    }

    private void initFragments() {
        // The child manager ties the two pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager manager = getChildFragmentManager();
        fragments.add(PatientContractFragment.newInstance(1));
        fragments.add(PatientContractFragment.newInstance(2));
        TabPagerAdapter adapter = new TabPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two branches mirror each other: the selected title gets size 24 and bold, the
            // other gets 16 and normal, and one indicator is VISIBLE while the other is GONE.
            // Clicking tab two therefore gives selectedIndex 1 and pager item 1.
            case R.id.contract_tab1:
                MobclickAgent.onEvent(getActivity(),"D0302");
                titleOne.setTextSize(24);
                titleOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleTwo.setTextSize(16);
                titleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                indicatorOne.setVisibility(View.VISIBLE);
                indicatorTwo.setVisibility(View.GONE);

                selectedIndex = 0;
                // Passing false switches pages at once instead of smooth-scrolling.
                viewPager.setCurrentItem(0,false);
                // The listener is told after the pager has moved, so the new page is already
                // current when it runs.
                if (tabListener != null) {
                    tabListener.onChanged(selectedIndex);
                }
                break;
            case R.id.contract_tab2:
                MobclickAgent.onEvent(getActivity(),"D0303");
                titleOne.setTextSize(16);
                titleOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTwo.setTextSize(24);
                titleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                indicatorOne.setVisibility(View.GONE);
                indicatorTwo.setVisibility(View.VISIBLE);

                selectedIndex = 1;
                viewPager.setCurrentItem(1,false);
                if (tabListener != null) {
                    tabListener.onChanged(selectedIndex);
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
