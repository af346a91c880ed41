/*
 * Shows service records in two tabs, pending and completed, each backed by a ServiceRecordFragment
 * given "1" or "2". initView builds the fragments, sets a TabPagerAdapter on view_pager, then
 * onAddFooterClick builds the MagicIndicator tab bar. Tapping a title changes the pager page. The
 * pager reports scroll and selection to this activity, which forwards them to magic_indicator so
 * the tab highlight follows the page. setupViews then jumps to the page given by the optional
 * "currentPage" extra.
 */
package com.elrivia.baiyaohealth.ui.recommend

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity
import com.elrivia.baiyaohealth.base.TabPagerAdapter
import com.elrivia.baiyaohealth.util.DensityUtil
import com.elrivia.baiyaohealth.widget.BoldPagerTitleView
import com.elrivia.baiyaohealth.widget.LazyViewPager
import kotlinx.android.synthetic.main.activity_service_list.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 服务记录
 */

class ServiceListActivity : BaseTitleBarActivity(), LazyViewPager.OnPageChangeListener  {

    private val tag: String = ServiceListActivity::class.java.simpleName              // TAG

    /**
     * 服务记录的tab列表
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * The order must match the fragments list. Index 0 "待服务" pairs with newInstance("1") and index
     * 1 "已完成" with newInstance("2").
     */
    private val tabTitles = arrayOf("待服务", "已完成" )
    private val tabTitleList = tabTitles.toList()

    override fun initView() {
        setTitleOnly("服务记录")

        // The argument selects the record type: "1" for the pending tab and "2" for the completed
        // tab, in the same order as tabTitles.
        fragments.add(ServiceRecordFragment.newInstance("1"))
        fragments.add(ServiceRecordFragment.newInstance("2"))
        val adapter = TabPagerAdapter(supportFragmentManager, fragments)
        view_pager.adapter = adapter
        onAddFooterClick()
    }

    private fun onAddFooterClick() {

        magic_indicator!!.setBackgroundColor(Color.parseColor("#ffffff"))
        // 自定义导航栏
        val commonNavigator = CommonNavigator(this)
        //自定义标题颜色
        val navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from the titles, so adding a fragment also needs a matching
                // title, and the reverse.
                return tabTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = BoldPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabTitleList[index]
                // The unselected title is black at alpha a6 (about 65% opacity) and the selected
                // title is black at d9 (about 85%).
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#a6000000"))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#d9000000"))
                // Setting currentItem makes the pager call onPageSelected, which moves the
                // indicator to the tapped tab.
                colorTransitionPagerTitleView.setOnClickListener { view_pager.currentItem = index }

                return colorTransitionPagerTitleView
            }

            /**
             * 设置标题下的指示符样式
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.roundRadius = 5F
                // Converts 10dp to pixels for the underline width.
                indicator.lineWidth = DensityUtil.dp2px(context, 10f).toFloat()
                indicator.setColors(Color.parseColor("#3E7FFA"))
                return indicator
            }
        }
        commonNavigator.scrollPivotX = 0.25f
        // With adjust mode off, each title keeps its own width instead of splitting the bar
        // evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = navigatorAdapter

        magic_indicator?.navigator = commonNavigator

        // Registers this activity so that the three callbacks below receive pager events and pass
        // them to the indicator.
        view_pager?.setOnPageChangeListener(this)
    }

    /**
     * Forwarding the scroll offset lets the underline slide along with the finger during a drag.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        magic_indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        magic_indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        magic_indicator?.onPageScrollStateChanged(state)
    }

    override fun setupViews() {

        // A value of -1 means no extra was given and the pager stays on its current page. Passing
        // 1, for example, opens the completed tab. This relies on the adapter that initView sets.
        val currentPage = intent.getIntExtra("currentPage", -1)

        if(currentPage!=-1){
            view_pager.currentItem = currentPage
        }

    }



    override fun getLayoutId(): Int {
        return R.layout.activity_service_list
    }

    companion object {

        /**
         * Puts no "currentPage" extra, so the screen opens on the pager's current page. To open a
         * specific tab, callers must pass "currentPage" themselves.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, ServiceListActivity::class.java)
            context.startActivity(intent)
        }
    }

}
