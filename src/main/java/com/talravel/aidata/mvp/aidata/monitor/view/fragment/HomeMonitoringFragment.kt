/*
 * Hosts a monitoring screen: a horizontal row of tab titles, filtered by platform permissions,
 * where each tab selects a child HomeSubMonitorFragment that is shown or hidden by tag inside
 * mFlBaseMonitor. initWidget sizes the status bar spacer, wires the header icons and the app bar
 * scroll listener, and registers with EventBus; initPage then builds the tabs and opens the first
 * tab, or the one named by the "subPage" argument. Tab clicks and outside calls to setSubTitle
 * both go through changeFragmentByTag, which keeps mTitleList and mFragments in step so one index
 * finds a tag's fragment. A pending sub-title in mTargetTag is either written into a new child's
 * arguments or pushed to a brand or blogger child, and is then cleared.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMonitoringBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.MonitorTitleAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class HomeMonitoringFragment : BaseFragment(), INestScrollLayoutScrollStateChanged {
    private lateinit var mBinding: FragmentHomeMonitoringBinding
    private var mMonitorTitleAdapter: MonitorTitleAdapter? = null

    private var mWindow: PopupWindow? = null

    /**
     * Parallel to mTitleList: mFragments[i] is the child for the tag at mTitleList[i]. Both lists
     * only grow, and a tag is added at most once.
     */
    private val mFragments = ArrayList<HomeSubMonitorFragment>()
    /**
     * Tag of the child currently shown. It is empty until the first switch, so index lookups by it
     * return -1 before then.
     */
    private var mLastFragmentTag = ""

    /**
     * Holds internal tags such as "brand", not the displayed tab titles.
     */
    private val mTitleList = arrayListOf<String>()
    /**
     * Category id from the latest BaseMonitorCategoryChangeEvent, written into the arguments of
     * children created later.
     */
    private var mRootCategoryId = ""
    /**
     * Pending sub-title or mapped tag for the next child shown. Brand and blogger children clear
     * it once they receive it.
     */
    private var mTargetTag = ""

    override fun createViewByViewBinding() {
        // mBinding is lateinit, so it must be assigned here before initWidget or any other method
        // reads it.
        val binding by viewBinding(FragmentHomeMonitoringBinding::bind)
        mBinding = binding
    }

    /**
     * Expanding the AppBarLayout brings back the header and the title row. The child's own list is
     * scrolled by scrollToTopHome instead.
     */
    fun scrollToTop() {
        mBinding.mAbl.setExpanded(true)
    }

    /**
     * Delegates to the shown child. It returns without action when no child has been shown yet,
     * because the index is then -1.
     */
    fun scrollToTopHome() {
        val findTitle = mTitleList.indexOf(mLastFragmentTag)
        if (findTitle == -1) return
        mFragments[findTitle].scrollToTopHome()
    }

    override fun onResume() {
        super.onResume()
        Log.d("onResume", "onResume")
    }

    override fun initWidget() {
        super.initWidget()
        // Balanced by the unregister calls in onDestroy and onDestroyView.
        EventBus.getDefault().register(this)
        // The spacer height and the app bar's top padding both equal the status bar height, so the
        // header content starts below the status bar.
        val layoutParams = mBinding.mViewStatus.layoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(requireContext())
        mBinding.mViewStatus.layoutParams = layoutParams

        mBinding.mAbl.setPadding(0, StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        mBinding.mIvFind.setOnClickListener {
            toSearchActivity()
        }
        mBinding.mIconMenu.setOnClickListener {
            showPopWindow()
        }

        // i is the app bar's vertical offset: 0 when fully expanded and negative as it collapses,
        // so abs(i) is the distance scrolled.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (abs(i) >= AppUtils.dp2px(10f)) {   // 滚动超过 10dp 时隐藏顶部图标，回到顶部附近时恢复
                // The visibility checks skip redundant updates on every offset callback. The menu
                // icon's state stands for both it and mTvMonitor.
                if (mBinding.mIconMenu.visibility == View.VISIBLE) {
                    mBinding.mTvMonitor.visibility = View.INVISIBLE
                    mBinding.mIconMenu.visibility = View.INVISIBLE
                }
                if (mBinding.mIvFind.visibility == View.VISIBLE) {
                    mBinding.mIvFind.visibility = View.INVISIBLE
                }
            } else {
                if (mBinding.mIconMenu.visibility == View.INVISIBLE) {
                    mBinding.mTvMonitor.visibility = View.VISIBLE
                    mBinding.mIconMenu.visibility = View.VISIBLE
                }
                if (mBinding.mIvFind.visibility == View.INVISIBLE) {
                    mBinding.mIvFind.visibility = View.VISIBLE
                }
            }
            // The title row hides once the scroll reaches the total range minus the status bar
            // height. For example, with a 300px range and a 60px status bar it hides from 240px
            // on.
            if (abs(i) >= mBinding.mAbl.totalScrollRange - StatusBarUtil.getStatusBarHeight(requireActivity())) {
                mBinding.mRvTitleList.visibility = View.INVISIBLE
            } else {
                mBinding.mRvTitleList.visibility = View.VISIBLE
            }

        })
        // Builds the tabs and shows the first child once the binding, the listeners and the
        // EventBus registration are in place.
        initPage()
    }

    /**
     * The popup is built once and cached in mWindow; later clicks only show it again.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)

            val viewBind = SystemMenuListBinding.bind(view)
            initSystemAdapter(viewBind)
            // The full-screen size lets mCl act as a backdrop that takes taps outside the menu and
            // dismisses the popup.
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            mWindow?.setOnDismissListener {
            }
            viewBind.mCl.setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

            // Pushes the menu's scroll area down to just below the icon: icon top margin, plus
            // icon height, plus status bar height. This is needed because the popup is placed at
            // the top of the window with a 0 offset.
            val lp = mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams
            val lpScroll = viewBind.svUp.layoutParams as ConstraintLayout.LayoutParams
            lpScroll.topMargin = lp.topMargin + mBinding.mIconMenu.height + StatusBarUtil.getStatusBarHeight(requireContext())

        }
        mWindow?.showAtLocation(mBinding.mIconMenu, Gravity.TOP, 0, 0)

    }

    /**
     * A one-entry menu: list holds the item labels, and the click handler matches the clicked
     * label to choose the screen to start.
     */
    private fun initSystemAdapter(view: SystemMenuListBinding) {

        val systemMenuAdapter = SystemMenuAdapter()
        val recyclerView: androidx.recyclerview.widget.RecyclerView = view.mRvList
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = systemMenuAdapter

        val list = arrayListOf("监控管理")

        (view.mLlContent.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(65f)

        systemMenuAdapter.setOnItemClickListener { _, _, position ->
            when (list[position]) {
                "监控管理" -> {
                    startActivity(Intent(activity, MonitorManageActivity::class.java))
                }
            }
            // The popup is dismissed after any item click.
            mWindow?.dismiss()
        }
        systemMenuAdapter.setNewData(list)
    }

    /**
     * Shows the child for fragmentTag and hides the previous child in one transaction, creating
     * the child if the child FragmentManager has none under that tag.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        // When the tag is unchanged, only brand and blogger take the pending mTargetTag, through
        // setSubTitle, and then clear it. Other tags return with no change.
        if (fragmentTag == mLastFragmentTag) {
            if(mLastFragmentTag == "brand" || mLastFragmentTag == "blogger") {
               if(mTargetTag == "") return
                val findTitle = mTitleList.indexOf(mLastFragmentTag)
                if (findTitle == -1) return
                mFragments[findTitle].setSubTitle(mTargetTag)
                mTargetTag = ""
                return
            }else {
                return
            }
        }
        val beginTransaction = childFragmentManager.beginTransaction()
        // An existing child, for example one restored by the FragmentManager, is added to the
        // parallel lists if it is missing. It then sends its event, and the search icon follows
        // its checkIsShowToSearch.
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            val findFragmentByTag = childFragmentManager.findFragmentByTag(fragmentTag)
            findFragmentByTag?.let { beginTransaction.show(it) }
            val homeSubMonitorFragment = findFragmentByTag as HomeSubMonitorFragment
            if (!mTitleList.contains(fragmentTag)) {
                mTitleList.add(fragmentTag)
                mFragments.add(homeSubMonitorFragment)
            }
            homeSubMonitorFragment.sendUMEvent()
            if(homeSubMonitorFragment.checkIsShowToSearch()) {
                mBinding.mIvFind.visibility = View.VISIBLE
            }else  {
                mBinding.mIvFind.visibility = View.GONE
            }
        } else {
            // A new child gets mTargetTag and mRootCategoryId through newInstanceByTag's
            // arguments.
            val newInstanceByTag = newInstanceByTag(fragmentTag)
            beginTransaction.add(R.id.mFlBaseMonitor, newInstanceByTag, fragmentTag)
            if (!mTitleList.contains(fragmentTag)) {
                mTitleList.add(fragmentTag)
                mFragments.add(newInstanceByTag)
            }
        }
        // The previous child is looked up before mLastFragmentTag is overwritten. When the
        // previous tag is empty, nothing is hidden.
        val findFragmentByTag = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        findFragmentByTag?.let { beginTransaction.hide(it) }
        beginTransaction.commitAllowingStateLoss()
        // Runs the commit immediately, so later findFragmentByTag calls already see the new child.
        childFragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
        // mLastFragmentTag now equals fragmentTag, so this tests for brand or blogger. Those
        // children also receive the pending tag directly, and it is then cleared.
        if(fragmentTag == "brand" || mLastFragmentTag == "blogger") {
            if(mTargetTag == "") return
            val findTitle = mTitleList.indexOf(mLastFragmentTag)
            if (findTitle == -1) return
            mFragments[findTitle].setSubTitle(mTargetTag)
            mTargetTag = ""
            return
        }else {
            return
        }
    }

    /**
     * getOrNull turns the lookup into a no-op when no child is shown (index -1).
     */
    fun sendUmEvent() {
        val findTitle = mTitleList.indexOf(mLastFragmentTag)
        mFragments.getOrNull(findTitle)?.sendUMEvent()
    }

    /**
     * "type" is the internal tag, while "rootCategoryId" and "currentTag" come from current state.
     * isNeedSendEvent is true only when no tag is pending.
     */
    private fun newInstanceByTag(fragmentTag: String): HomeSubMonitorFragment {
        val homeSubMonitorFragment = HomeSubMonitorFragment()
        val bundle = Bundle()
        bundle.putString("type", fragmentTag)
        bundle.putString("rootCategoryId", mRootCategoryId)
        bundle.putString("currentTag", mTargetTag)
        // The host's own subTitle and request params are forwarded, and subTitle is then removed,
        // so only the next child created receives them.
        if (!arguments?.getString("subTitle").isNullOrEmpty()) {
            bundle.putString("subTitle", arguments?.getString("subTitle"))
            bundle.putString(ApiConstants.REQUEST_PARAMS, arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: "")
            arguments?.remove("subTitle")
        }
        bundle.putBoolean("isNeedSendEvent", mTargetTag == "")
        homeSubMonitorFragment.arguments = bundle
        return homeSubMonitorFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opens search through the shown child, found by the index of its tag in mTitleList.
     */
    private fun toSearchActivity() {
        val findTitle = mTitleList.indexOf(mLastFragmentTag)
        mFragments[findTitle].startSearchActivity()
    }

    /**
     * EventBus subscriber. The stored id is used for children created later and is pushed to every
     * existing child now.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseMonitorCategoryChangeEvent) {
        mRootCategoryId = eventBean.eventName
        mFragments.forEach {
            it.setRootId(mRootCategoryId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_monitoring
    }

    override fun getPagePath(): String {
        return "监控中心"
    }

    /**
     * Keeps the monitor_type titles the user may see, in array order. "品牌" always passes, "博主"
     * needs any of several permissions, each other listed title needs its own platform permission,
     * and unlisted titles never pass.
     */
    private fun initPage() {
        val tabList = arrayListOf<String>()
        val monitorTypeList = resources.getStringArray(R.array.monitor_type)
        monitorTypeList.forEach {
            if ((AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") && it == "淘系店铺")
                || (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") && it == "淘系商品") ||(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && it == "站点")
                || (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") && it == "抖音店铺") || (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") && it == "抖音达人")||
                (it == "品牌") ||
                (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest") || AppUtils.checkHasVisibleXhsAuth()) && it == "博主" ||
                it == "话题" && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
            ) {
                tabList.add(it)
            }
        }
        // Internal tag for the selected title, shared by the click listener and the initial
        // selection. An unmatched title leaves the previous value in place, so changeFragmentByTag
        // returns early.
        var mCurrentTitle = ""
        mBinding.mRvTitleList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mMonitorTitleAdapter = MonitorTitleAdapter()
        mBinding.mRvTitleList.adapter = mMonitorTitleAdapter
        mMonitorTitleAdapter?.setNewData(tabList)
        mMonitorTitleAdapter?.setOnItemClickListener { _, view, position ->

            val select = mMonitorTitleAdapter?.data?.get(position)
            // Tapping the already-selected tab does nothing, and no track log is sent.
            if (select == mMonitorTitleAdapter?.mSelectTitle) {
                return@setOnItemClickListener
            }
            TrackLogManager.sendZhiyiNewTrackLog(
                5400005,
                "monitored",
                null,
                null,
                select,
                null,
                null,
                null,
                ""
            )
            // Maps display titles to internal tags. The initial selection below and setSubTitle
            // use the same mapping.
            when (select) {
                // 品牌
                "品牌" -> {
                    mCurrentTitle = "brand"
                }
                // 商品
                "淘系商品" -> {
                    mCurrentTitle = "goods_tb"
                }
                "淘系店铺" -> {
                    mCurrentTitle = "shop_tb"
                }
                // 博主
                "博主" -> {
                    mCurrentTitle = "blogger"
                }
                // 话题
                "话题" -> {
                    mCurrentTitle = "topic"
                }
                "抖音店铺" -> {
                    mCurrentTitle = "shop_tiktok"
                }
                "抖音达人" -> {
                    mCurrentTitle = "host_tiktok"
                }
                // 站点
                "站点" -> {
                    mCurrentTitle = "site"
                }
            }
            // Scrolls the tapped tab to the centre of the row before switching children.
            scrollToCenter(position, view)
            mMonitorTitleAdapter?.selectItem(select ?: "")
            if (mCurrentTitle != "") {
                changeFragmentByTag(mCurrentTitle)
            }

        }
        // With no visible tabs, no child is ever shown.
        if (tabList.size > 0) {
            var title = tabList[0]
            // The "subPage" argument overrides the first tab. The "tag" argument is kept in
            // mTargetTag only when mapMonitorTag recognises it, so it reaches the first child's
            // arguments.
            if (!arguments?.getString("subPage").isNullOrEmpty()) {
                title = arguments?.getString("subPage") ?: ""
            }
            if (!arguments?.getString("tag").isNullOrEmpty()) {
                val tag = mapMonitorTag(arguments?.getString("tag"))
                if(tag.isNotEmpty()) {
                    mTargetTag = tag
                }
            }
            when (title) {
                // 品牌
                "品牌" -> {
                    mCurrentTitle = "brand"
                }
                // 商品
                "淘系商品" -> {
                    mCurrentTitle = "goods_tb"
                }
                "淘系店铺" -> {
                    mCurrentTitle = "shop_tb"
                }
                // 博主
                "博主" -> {
                    mCurrentTitle = "blogger"
                }
                // 话题
                "话题" -> {
                    mCurrentTitle = "topic"
                }
                "抖音店铺" -> {
                    mCurrentTitle = "shop_tiktok"
                }
                "抖音达人" -> {
                    mCurrentTitle = "host_tiktok"
                }
                "站点" -> {
                    mCurrentTitle = "site"
                }
            }
            // Falls back to position 0 when subPage is not among the visible tabs.
            var position = tabList.indexOf(title)
            if (position < 0 ) position = 0
            // Runs on the UI thread after 200 ms. "博主" scrolls to the last item, and other titles
            // scroll to their own position.
            AppUtils.runOnUIDelayed({
                if(title == "博主") {
                    mBinding.mRvTitleList.scrollToPosition((mMonitorTitleAdapter?.data?.size?:1) - 1)
                }else {
                    if (tabList.size > position) {
                        mBinding.mRvTitleList.scrollToPosition(position)
                    }
                }
            }, 200)
            // Marks the title as selected even if it is not in tabList.
            mMonitorTitleAdapter?.selectItem(title)

            if (mCurrentTitle != "") {
                changeFragmentByTag(mCurrentTitle)
            }

        }

    }


    /**
     * The offset places the tab's left edge at half the screen width minus half the tab width. For
     * example, a 200px tab on a 1080px screen gets an offset of 440, which centres it. A null view
     * falls back to a width of 100dp.
     */
    private fun scrollToCenter(secondIndex: Int, childAt: View?) {
        val childWidth = childAt?.width ?: AppUtils.dp2px(100f)

        val recyclerViewCenterX = AppUtils.displayMetrics.widthPixels / 2 - childWidth / 2
        val layoutManager = mBinding.mRvTitleList.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(secondIndex, recyclerViewCenterX)
    }

    /**
     * Entry point for outside navigation. subPage picks the tab, either by display title or by the
     * aliases "blogger", "dyHost" and "taobaoShop". subTitle or a recognised tag becomes
     * mTargetTag, and the tag wins when both are given.
     */
    fun setSubTitle(
        subPage: String?,
        subTitle: String?,
        requestParams: String? = null,
        tag: String? = null
    ) {
        Log.d("setSubTitle", "$subPage/$subTitle $requestParams $tag")
        // A null or empty subPage leaves the tab and mTargetTag unchanged.
        if (subPage.isNullOrEmpty()) {
            Log.e("setSubTitleError", "setSubTitle==null $requestParams")
            return
        }
        mTargetTag = ""
        if (!subTitle.isNullOrEmpty()) {
            mTargetTag = subTitle
        }
        val tagTarget = mapMonitorTag(tag)
        if(tagTarget.isNotEmpty()) {
            mTargetTag = tagTarget
        }
        // Switches only when the target tag differs from the shown one. An unknown subPage keeps
        // the current tab but still reaches the final setSubTitle call.
        when (subPage) {
            "品牌" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "brand") {
                    changeFragmentByTag("brand")
                }

            }
            "话题" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "topic") {
                    changeFragmentByTag("topic")
                }
            }
            "博主" -> {
                mMonitorTitleAdapter?.selectItem("博主")
                if (mLastFragmentTag != "blogger") {
                    changeFragmentByTag("blogger")
                }
            }
            "blogger" -> {
                mMonitorTitleAdapter?.selectItem("博主")
                if (mLastFragmentTag != "blogger") {
                    changeFragmentByTag("blogger")
                }
            }
            "抖音店铺" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "shop_tiktok") {
                    changeFragmentByTag("shop_tiktok")
                }
            }
            "抖音达人" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "host_tiktok") {
                    changeFragmentByTag("host_tiktok")
                }
            }
            "淘系商品" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "goods_tb") {
                    changeFragmentByTag("goods_tb")
                }
            }
            "淘系店铺" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "shop_tb") {
                    changeFragmentByTag("shop_tb")
                }
            }
            "站点" -> {
                mMonitorTitleAdapter?.selectItem(subPage)
                if (mLastFragmentTag != "site") {
                    changeFragmentByTag("site")
                }
            }
            "dyHost" -> {
                mMonitorTitleAdapter?.selectItem("抖音达人")
                if (mLastFragmentTag != "host_tiktok") {
                    changeFragmentByTag("host_tiktok")
                }
            }
            "taobaoShop" -> {
                mMonitorTitleAdapter?.selectItem("淘系店铺")
                if (mLastFragmentTag != "shop_tb") {
                    changeFragmentByTag("shop_tb")
                }
            }
            else -> {
            }
        }
        // Scrolls the title row to the selected tab, or to the last item for "博主".
        val index = mMonitorTitleAdapter?.getPosition() ?: -1
        Log.d("mMonitorTitleAdapter",index.toString())
        if(mMonitorTitleAdapter?.mSelectTitle == "博主") {
            mBinding.mRvTitleList.scrollToPosition((mMonitorTitleAdapter?.data?.size?:1) - 1)
        }else {
            if(index >= 0 && (mMonitorTitleAdapter?.data?.size?:0) > index) {
                mBinding.mRvTitleList.scrollToPosition(index)
            }

        }

        Log.d("mCurrentTitle",mTargetTag)
        // For brand and blogger, changeFragmentByTag may already have delivered and cleared
        // mTargetTag, so this call then passes an empty sub-title along with requestParams.
        mFragments[mTitleList.indexOf(mLastFragmentTag)].setSubTitle(
            mTargetTag, requestParams ?: ""
        )
    }

    /**
     * Maps the external keys "new", "preSale", "hot" and "overview" to display labels. Any other
     * value, including null, gives "", which callers treat as no tag.
     */
    private fun mapMonitorTag(tag: String?): String = when (tag) {
        "new" -> {
            "新品"
        }
        "preSale" -> {
            "预售"
        }
        "hot" -> {
            "热销"
        }
        "overview" -> {
            "概览"
        }
        else -> {
            ""
        }
    }



    /**
     * GONE, unlike INVISIBLE, also removes the icon from layout.
     */
    fun setSearchIconVisibility(isShow: Boolean) {
        when (isShow) {
            true -> mBinding.mIvFind.visibility = View.VISIBLE
            false -> mBinding.mIvFind.visibility = View.GONE
        }
    }

    /**
     * Scroll-state callback from INestScrollLayoutScrollStateChanged; it collapses the app bar.
     */
    override fun collapsed() {
       mBinding.mAbl.setExpanded(false)
    }
}
