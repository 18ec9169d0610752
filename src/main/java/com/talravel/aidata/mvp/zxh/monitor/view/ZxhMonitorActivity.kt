/*
 * Hosts the monitor screen, where a horizontal title list switches between three sub-pages keyed
 * BLOGGER, NOTE and BRAND. All three pages are ZxhMonitorSubFragment instances that differ only by
 * their "type" argument. initWidget closes the screen if the visibility check fails; otherwise it
 * wires the back, menu and app-bar listeners and then calls initPage. initPage fills the titles
 * from a string array and opens the page named by the "subPage" extra, or the first title if there
 * is none. Each fragment is added once and afterwards shown or hidden by its tag, and
 * mLastFragmentTag records which one is visible.
 */
package com.talravel.aidata.mvp.zxh.monitor.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.MonitorTitleAdapter
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhMonitorSubFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.activity_zxh_monitor.*

class ZxhMonitorActivity : BaseActivity() {

    override fun initStatusBar() {
        super.initStatusBar()
        // 状态栏占位高度 = 状态栏高度 + 10dp
        val layoutParams = mViewStatus.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(10f)
        mViewStatus.layoutParams = layoutParams
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_monitor
    }

    override fun getPagePath(): String {
        return "监控中心"
    }

    companion object {
        /**
         * These values serve both as fragment-manager tags and as the "type" argument handed to
         * each sub-fragment.
         */
        val BLOGGER = "BLOGGER"
        val NOTE = "NOTE"
        val BRAND = "BRAND"
    }

    private var mMonitorTitleAdapter: MonitorTitleAdapter? = null

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    // This list is only appended to in changeFragmentByTag, once per new tag, and initPage reads
    // its size.
    private var mFragments = ArrayList<ZxhMonitorSubFragment>() //放每个子pager的fragment

    // Holds the tag of the fragment now shown; changeFragmentByTag compares against it to skip
    // repeat switches and hides it on the next switch.
    private var mLastFragmentTag: String = ""

    private var mTitleList = ArrayList<String>() // 放已添加的子pager的fragment标签

    // Passed to every new fragment as its "currentTag" argument.
    private var mTargetTag = ""


    // Expanding the app bar sets its offset back to zero, and the offset listener then makes the
    // title list visible again.
    fun scrollToTop(){
        mAbl.setExpanded(true)
    }


    override fun initWidget() {
        super.initWidget()
        // Returning here ensures that no listeners or pages are set up for a closing screen.
        if (!AppUtils.checkHasVisibleZxhAuth()) {
            this.finish()
            return
        }
        mViewBack.setOnClickListener {
            this.finish()
        }
        mIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            if (Math.abs(i) >= mAbl.totalScrollRange - StatusBarUtil.getStatusBarHeight(this)){
                mRvTitleList.visibility = View.INVISIBLE
            } else {
                mRvTitleList.visibility = View.VISIBLE
            }
        })
        initPage()
    }

    private fun showMenuPopWindow(){
        // The popup is built lazily on the first tap and reused afterwards.
        if (mSimpleMenuPopupManager == null){
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        // Compares against the same string resource that onBindData added, so the
                        // check matches the shown label.
                        if (item == getString(R.string.back_to_home)) {
                            App.getInstance().backToZxhHomeActivity(this@ZxhMonitorActivity)
                        }
                    }
                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mIconMenu)
    }

    /**
     * 切换展示的fragment
     * 使用 show 和 hide 来切换 fragment
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        //同一个fragmentTag，不做处理
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // 已存在
        if (manager.findFragmentByTag(fragmentTag) != null) {
            manager.findFragmentByTag(fragmentTag)?.let {
                transaction.show(it)
            }
        } else {
            // 不存在
            val newFragment = newInstanceByTag(fragmentTag)
            transaction.add(R.id.mFlBaseMonitor, newFragment, fragmentTag)

            // Guards the bookkeeping lists against duplicate entries for a tag.
            if (!mTitleList.contains(fragmentTag)){
                mTitleList.add(fragmentTag)
                mFragments.add(newFragment)
            }

        }
        //隐藏上一个fragment
        manager.findFragmentByTag(mLastFragmentTag)?.let {
            transaction.hide(it)
        }
        transaction.commitAllowingStateLoss()
        // Runs the commit immediately, so later findFragmentByTag calls see the fragment that was
        // just added.
        manager.executePendingTransactions()

        //设置当前标记
        mLastFragmentTag = fragmentTag
    }


    /**
     * 根据tab标签获取对应的Fragment实例,所有标签都使用同一个fragment，通过参数区分
     */
    private fun newInstanceByTag(fragmentTag: String): ZxhMonitorSubFragment {

        val newFragment = ZxhMonitorSubFragment()
        newFragment.arguments = Bundle().apply {
            putString("type", fragmentTag)
            putString("currentTag", mTargetTag)
            // The subtitle and request-params extras reach only the first fragment created after
            // launch, because the extra is removed once it has been used.
            if(intent?.getStringExtra("subTitle")?.isNotEmpty() == true){
                putString("subTitle",intent?.getStringExtra("subTitle"))
                putString(ApiConstants.REQUEST_PARAMS,intent?.getStringExtra(ApiConstants.REQUEST_PARAMS)?:"")
                intent?.removeExtra("subTitle")
            }
        }
        return newFragment
    }


    private fun initPage() {
        val titleList = ArrayList<String>()
        val monitorTitleList = resources.getStringArray(R.array.array_monitoring_zxh_title)
        monitorTitleList.forEach {
            titleList.add(it)
        }
        mRvTitleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mMonitorTitleAdapter = MonitorTitleAdapter()
        mRvTitleList.adapter = mMonitorTitleAdapter
        mMonitorTitleAdapter?.setNewData(titleList)

        // Tapping the already-selected title does nothing; any title other than the two listed
        // maps to BRAND.
        mMonitorTitleAdapter?.setOnItemClickListener { _, view, position ->
            val monitorTitle: String? = mMonitorTitleAdapter?.data?.get(position)
            if (monitorTitle == mMonitorTitleAdapter?.mSelectTitle) {
                return@setOnItemClickListener
            }
            val tag = when (monitorTitle) {
                "达人" -> BLOGGER
                "笔记" -> NOTE
                else -> {
                    BRAND
                }
            }
            scrollToCenter(position,view)
            mMonitorTitleAdapter?.selectItem(monitorTitle ?: "")
            if (tag != ""){
                changeFragmentByTag(tag)
            }
        }

        if (titleList.size > 0){
            var selectTitle = titleList[0]
            // A non-empty "subPage" extra overrides the default first title.
            if (intent?.getStringExtra("subPage") != null && intent?.getStringExtra("subPage")?.isNotEmpty() == true){
                selectTitle = intent?.getStringExtra("subPage")?:""
            }

            val tag = when (selectTitle) {
                "达人" -> BLOGGER
                "笔记" -> NOTE
                else -> {
                    BRAND
                }
            }
            val index = titleList.indexOf(selectTitle)
            // An unknown title gives index -1, so the list scrolls to 0. On the first call
            // mFragments is empty, so the found index is kept; for example, the second title gives
            // realIndex 1.
            var realIndex = if (index < 0) {
                0
            } else {
                if (mFragments.size <= index){
                    index
                } else {
                    0
                }
            }
            mRvTitleList.scrollToPosition(realIndex)
            mMonitorTitleAdapter?.selectItem(selectTitle)
            if (tag != ""){
                changeFragmentByTag(tag)
            }
        }
    }



    // The offset centers the item on screen, e.g. a 1080px screen with a 200px item gives 540 -
    // 100 = 440. A null view falls back to a width of 100dp.
    private fun scrollToCenter(secondIndex:Int,childAt:View?){
        val childWidth = childAt?.width ?: AppUtils.dp2px(100f)
        val offset = AppUtils.getDisplayMetrics().widthPixels / 2 - childWidth / 2
        val layoutManager = mRvTitleList.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(secondIndex, offset)
    }
}
