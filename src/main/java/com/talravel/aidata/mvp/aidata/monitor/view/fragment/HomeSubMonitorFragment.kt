/*
 * Builds one tabbed sub-page of the monitoring screen from its arguments: a monitoring type
 * string, a root category id, a starting subtitle and an optional JSON string of recovery
 * parameters. initRecycler fills two parallel lists, mTitleList and mFragments, where index i of
 * one matches index i of the other, and binds them to a ViewPager, a sliding tab strip and a
 * horizontal subtitle RecyclerView. The three widgets are kept on the same position by the tab
 * listener, the page-change listener and the adapter's click handler, and mCurrentTitle follows
 * the selected tab. That title drives checkIsShowToSearch and startSearchActivity, and the result
 * is pushed to the parent through an unchecked cast to HomeMonitoringFragment, so hosting this
 * fragment under any other parent throws ClassCastException. The public methods setSubTitle,
 * setRootId, scrollToTopHome and startSearchActivity pass tab switches, category changes and
 * actions down to whichever child pages match.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSubMonitorBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessPageRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsAllFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoShopOverviewFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokGoodsFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokGoodsTitleFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopShopFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostOverviewFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostRealTimeFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokLiveFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokVideoFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopHostFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopLiveFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopVideoFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopGoodsFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopOverviewFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorDewuFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorPublishFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorSiteFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorTopicFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBloggerFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBloggerPinterestPaletteFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeTopicOverviewFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.changeVisibleState

/**
 * 监控中心-子页面
 */
class HomeSubMonitorFragment : BaseFragment() {

    /**
     * lateinit, so reading it before createViewByViewBinding has assigned it throws
     * UninitializedPropertyAccessException; initWidget and initRecycler both depend on it.
     */
    private lateinit var mBinding: FragmentSubMonitorBinding

    /**
     * Child pages in the same order as mTitleList; the pager adapter, setRootId, scrollToTopHome,
     * setSubTitle and startSearchActivity all reach pages through this list, by position or by
     * type.
     */
    private var mFragments = ArrayList<Fragment>()
    /**
     * Root category id from the arguments or from setRootId; an empty string means no category,
     * and initRecycler then leaves the category key out of every page bundle.
     */
    private var mId = ""
    /**
     * Title of the selected tab. checkIsShowToSearch and startSearchActivity compare it against
     * literal tab names, so it only has an effect when it equals one of the entries in mTitleList.
     */
    private var mCurrentTitle:String = ""

    /**
     * Tab titles taken from a string-array resource, minus any entries that the permission checks
     * in initRecycler removed.
     */
    private var mTitleList = ArrayList<String>()

    /**
     * Selects the title array, the page mapping, the tracking names, the page path and the search
     * rules; an unmatched value reaches the else branches, which build no pages.
     */
    var mMonitoringType : String = ""

    /**
     * Null until initRecycler creates it, which is why every use goes through a safe call.
     */
    private var mSubTitleAdapter: HomeGoodsLibTypeAdapter?=null
    /**
     * Recovery JSON passed in the arguments; when it is non-empty, initRecycler parses it with
     * QuickAccessManager and writes the results into the starting page's arguments.
     */
    private var mRecoverParams:String = ""

    /**
     * The delegate is read once and stored in mBinding, so later code uses the field and never
     * touches the delegate again.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentSubMonitorBinding::bind)
        mBinding = binding
    }

    /**
     * Reads the arguments, attaches the listeners and builds the pages, then chooses the container
     * background according to the monitoring type.
     */
    override fun initWidget() {
        super.initWidget()
        mCurrentTitle = arguments?.getString("currentTag") ?: ""
        // A missing "type" argument falls back to "shop_tb", so the page mapping and tracking for
        // that type apply.
        mMonitoringType = arguments?.getString("type") ?: "shop_tb"
        // Empty when the argument is absent, in which case no category key is written into the
        // page bundles.
        mId = arguments?.getString("rootCategoryId") ?: ""
        // This replaces the value read from "currentTag", so the starting tab comes from
        // "subTitle"; when that key is absent the title is empty and initRecycler opens the first
        // tab.
        mCurrentTitle = arguments?.getString("subTitle") ?: ""
        // Kept for the whole life of the fragment; setSubTitle also reads this value, not only
        // initRecycler.
        mRecoverParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        mBinding.apply {
            // A tab-strip selection updates the title, the subtitle highlight and the parent's
            // search icon, in that order, because checkIsShowToSearch reads the new title.
            mStl.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // getOrNull turns an out-of-range position into an empty title instead of an
                    // exception.
                    mCurrentTitle = mTitleList.getOrNull(position) ?: ""
                    mSubTitleAdapter?.selectItem(position)
                    (parentFragment as HomeMonitoringFragment).setSearchIconVisibility(checkIsShowToSearch())
                }

                // Selecting the tab that is already selected does nothing.
                override fun onTabReselect(position: Int) {

                }
            })
            // Runs after the tab listener is attached and before the page-change listener is
            // added, so the currentItem set at the end of initRecycler does not send the 5400005
            // track log; the first event is decided by "isNeedSendEvent" instead.
            initRecycler()
            mVpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Scroll callbacks are unused; all selection work happens in onPageSelected.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Handles swipes, subtitle clicks and setSubTitle switches alike, since every one
                // of them changes the pager's current item.
                override fun onPageSelected(position: Int) {
                    // The title is updated first because the track log, the search-icon check and
                    // the parent update below all read it.
                    mCurrentTitle = mTitleList.getOrNull(position) ?: ""
                    // The tab label comes from the monitoring type, and any type without its own
                    // branch is reported as "话题"; for example, "site" gives "站点", while "topic"
                    // and unknown types both give "话题".
                    TrackLogManager.sendZhiyiNewTrackLog(
                        id = 5400005,
                        source_page = "monitored",
                        tab = when (mMonitoringType) {
                            "shop_tb" -> "淘系店铺"
                            "goods_tb" -> "淘系商品"
                            "shop_tiktok" -> "抖音店铺"
                            "brand" -> "品牌"
                            "blogger" -> "博主"
                            "host_tiktok" -> "抖音达人"
                            "site" -> "站点"
                            else -> "话题"
                        },

                        subPage = mCurrentTitle
                    )
                    // Keeps the subtitle highlight on the same position as the pager.
                    mSubTitleAdapter?.selectItem(position)
                    // Sends the analytics event for the position just selected.
                    sendUMEvent(position)
                    (parentFragment as HomeMonitoringFragment).setSearchIconVisibility(checkIsShowToSearch())
                    (mBinding.mRvSubTitle.layoutManager as LinearLayoutManager).apply {
                        // Scrolls the subtitle row only when the selected item is not fully on
                        // screen. Example: with items 2 to 5 fully visible, position 6 scrolls and
                        // position 3 does not. When no item is fully visible, both finders return
                        // -1, so the second test is true for any position of 0 or more and the row
                        // scrolls.
                        if (findFirstCompletelyVisibleItemPosition() > position || findLastCompletelyVisibleItemPosition() < position) {
                            mBinding.mRvSubTitle.scrollToPosition(position)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

            // These four types get the translucent background and a visible top view, and every
            // other type gets the rounded white background with the top view gone. Both branches
            // refresh the parent's search icon against the start title chosen in initRecycler.
            when(mMonitoringType){
                "host_tiktok","shop_tiktok","shop_tb","goods_tb"->{
                    mCl.setBackgroundResource(R.drawable.bg_translate_color)
                    mViewTop.visibility = View.VISIBLE
                    (parentFragment as HomeMonitoringFragment).setSearchIconVisibility(checkIsShowToSearch())
                }
                else->{
                    mCl.setBackgroundResource(R.drawable.bg_top_corner_16_white_shape)
                    mViewTop.visibility = View.GONE
                    (parentFragment as HomeMonitoringFragment).setSearchIconVisibility(checkIsShowToSearch())
                }
            }
        }


    }

    /**
     * 初始化副标题
     */
    private fun initRecycler(){
        // A fresh title list is created while mFragments keeps what it already holds, so the two
        // lists line up only when mFragments is empty on entry, as it is on the first call from
        // initWidget.
        mTitleList = ArrayList<String>()
        // Each branch loads its titles and then adds exactly one page per remaining title, which
        // keeps mFragments the same length as mTitleList.
        when(mMonitoringType){
            "host_tiktok" ->{ // 抖音达人
                // In this branch every title, even one not recognised, still gets a page, because
                // the else arm falls back to the overview page.
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_host))
                mTitleList.forEachIndexed { index, s ->
                    val bundle = Bundle().apply {
                        // "value" is the 1-based tab position: index 0 gives "1", index 3 gives
                        // "4".
                        putString("value", (index + 1).toString())
                        if(mId != ""){
                            // The stored root id is converted with the "tiktok" key before it
                            // reaches the page.
                            putString("rootCategoryId", CategoryUtils.getCurrentCategoryId("tiktok",mId))
                        }
                    }
                    // Pages are chosen by title text, so renaming an entry in the resource array
                    // silently routes it to the overview page.
                    val fragment:Fragment = when(s){
                        "概览"-> {
                            MonitorTiktokHostOverviewFragment()
                        }
                        "作品" -> {
                            MonitorTiktokVideoFragment()
                        }
                        "直播" -> {
                            MonitorTiktokLiveFragment()
                        }
                        "商品" -> {
                            MonitorTiktokGoodsTitleFragment()
                        }
                        "合作品牌" ->{
                            MonitorTiktokHostCoopBrandFragment()
                        }
                        "合作店铺" ->{
                            MonitorTiktokHostCoopShopFragment()
                        }
                        "实时数据" ->{
                            MonitorTiktokHostRealTimeFragment()
                        }
                        else -> {
                            MonitorTiktokHostOverviewFragment()
                        }
                    }
                    // The bundle is attached before the pager adapter receives the page, so the
                    // page can read it when it is created.
                    fragment.arguments = bundle
                    mFragments.add(fragment)
                }
            }
            "shop_tiktok" -> { // 抖音店铺
                // Unlike host_tiktok, these bundles carry no "value" position.
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_shop_tiktok))
                mTitleList.forEachIndexed { _, s ->
                    val bundle = Bundle().apply {
                        if(mId != ""){
                            putString("rootCategoryId", CategoryUtils.getCurrentCategoryId("tiktok",mId))
                        }
                    }
                    // Mapped by title text, with the overview page as the fallback, so every title
                    // gets a page.
                    val fragment:Fragment = when(s){
                        "概览"-> {
                            MonitorTiktokShopOverviewFragment()
                        }
                        "商品" -> {
                            MonitorTiktokShopGoodsFragment()
                        }
                        "合作作品" -> {
                            MonitorTiktokShopCoopVideoFragment()
                        }
                        "合作直播" -> {
                            MonitorTiktokShopCoopLiveFragment()
                        }
                        "合作达人" ->{
                            MonitorTiktokShopCoopHostFragment()
                        }
                        else -> {
                            MonitorTiktokShopOverviewFragment()
                        }
                    }
                    fragment.arguments = bundle
                    mFragments.add(fragment)
                }
            }
            "goods_tb" -> {
                // Pages here are chosen by index rather than text. Index 0 gets "title" "在售" and
                // index 1 gets "全部", both as MonitorTaobaoGoodsAllFragment, whatever the resource
                // array actually says.
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_goods))
                mTitleList.forEachIndexed { index, s ->
                    val bundle = Bundle().apply {
                        if(mId != ""){
                            putString("rootCategoryId", CategoryUtils.getCurrentCategoryId("taobao",mId))
                        }
                    }
                    lateinit var fragment:Fragment
                    when(index){
                        0 -> {
                            bundle.putString("title", "在售")
                            fragment = MonitorTaobaoGoodsAllFragment()
                        }
                        1 -> {
                            bundle.putString("title", "全部")
                            fragment = MonitorTaobaoGoodsAllFragment()
                        }
                    }
                    fragment.arguments = bundle

                    mFragments.add(fragment)
                }
            }
            "shop_tb" -> { // 淘系店铺
                // "概览" gets the shop overview page, and every other title gets
                // MonitorTaobaoGoodsFragment with "type" "1"; both kinds carry the tab text as
                // "title".
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_shop_tb))
                mTitleList.forEachIndexed { _, s ->
                    val bundle = Bundle().apply {
                        if(mId != ""){
                            putString("rootCategoryId", CategoryUtils.getCurrentCategoryId("taobao",mId))
                        }
                    }
                    val fragment:Fragment = if(s == "概览"){
                        bundle.putString("title", s)
                        MonitorTaobaoShopOverviewFragment()
                    }else{
                        bundle.putString("title", s)
                        bundle.putString("type", "1")
                        MonitorTaobaoGoodsFragment()
                    }
                    fragment.arguments = bundle

                    mFragments.add(fragment)
                }
            }
            "topic" -> { //话题
                // Topic and the branches that follow send the converted id under "gender" with the
                // "zk" key, not under "rootCategoryId".
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_topic))
                mTitleList.forEachIndexed { index, s ->
                    val bundle = Bundle().apply {
                        putString("value", (index + 1).toString())
                        if(mId != ""){
                            putString("gender", CategoryUtils.getCurrentCategoryId("zk",mId))
                        }
                    }
                    lateinit var fragment:Fragment
                    when{
                        // Only "全部" and "概览" assign a page in this branch; "全部" also receives
                        // sourceType 4 and ApiConstants.PLATFORM_ID_INS.
                        s == "全部" ->{
                            bundle.putInt("sourceType",4)
                            bundle.putInt("platformId",ApiConstants.PLATFORM_ID_INS)
                            fragment = MonitorTopicFragment()
                        }
                        s == "概览" -> fragment = SubscribeTopicOverviewFragment()
                    }
                    fragment.arguments = bundle
                    mFragments.add(fragment)
                }
            }
            "site" -> { //站点
                // The subtitle row is hidden for sites, which leaves the tab strip as the only
                // visible selector.
                mBinding.mRvSubTitle.changeVisibleState(false)
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_site))
                mTitleList.forEachIndexed { index, s ->
                    val bundle = Bundle().apply {
                        putString("value", (index + 1).toString())
                        if(mId != ""){
                            putString("gender", CategoryUtils.getCurrentCategoryId("zk",mId))
                        }
                    }

                    lateinit var fragment:Fragment
                    // Only the "全部" title assigns a page in this branch.
                    if (s == "全部") {
                        fragment = MonitorSiteFragment()
                    }
                    fragment.arguments = bundle
                    mFragments.add(fragment)

                }
            }

            "brand"  -> { //品牌
                // Tabs are removed before any page is built, so mTitleList and mFragments stay
                // aligned. remove(String) drops the first equal entry and does nothing when the
                // entry is absent.
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_brand))
                if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                    mTitleList.remove("秀场")
                }
                if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                    mTitleList.remove("品牌预售")
                }
                if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                    mTitleList.remove("得物")
                }
                if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
                    mTitleList.remove("大片")
                }
                // Here the category id is written under "title"; the "概览" branch then overwrites
                // that key with the literal "概览".
                mTitleList.forEach {
                    val bundle = Bundle().apply {
                        if(mId != ""){
                            putString("title", CategoryUtils.getCurrentCategoryId("zk",mId))
                        }
                    }

                    lateinit var fragment:Fragment
                    when(it){
                        "概览" ->{
                            bundle.putString("title","概览")
                            fragment = SubscribeBrandFragment()
                        }

                        "秀场"->{
                            fragment = MonitorPublishFragment()
                        }
                        "大片"->{
                            bundle.putString("type",it)
                            fragment = MonitorPublishFragment()
                        }

                        "品牌预售"->{
                            fragment = MonitorBrandFragment()
                        }
                        "得物"->{
                            fragment = MonitorDewuFragment()
                        }
                    }
                    fragment.arguments = bundle

                    mFragments.add(fragment)
                }
            }
            "blogger" -> { // 博主
                // Permission filtering runs before numbering, so "value" counts only the tabs that
                // remain: if the first entry is removed, the next entry gets "1".
                mTitleList.addAll(resources.getStringArray(R.array.monitoring_blogger))
                if(!AppUtils.checkHasVisibleXhsAuth()&& mTitleList.contains("小红书")){
                    mTitleList.remove("小红书")
                }
                if(!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")&&mTitleList.contains("INS帖子")){
                    mTitleList.remove("INS帖子")
                }
                if(!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")&&mTitleList.contains("INS商品")){
                    mTitleList.remove("INS商品")
                }
                if(!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")&&mTitleList.contains("PIN图片")){
                    mTitleList.remove("PIN图片")
                }
                // "PIN图片" and "PIN画板" depend on the same permission key, so they are kept or
                // removed together.
                if(!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")&&mTitleList.contains("PIN画板")){
                    mTitleList.remove("PIN画板")
                }
                mTitleList.forEachIndexed { index, s ->
                    val bundle = Bundle().apply {
                        putString("value", (index + 1).toString())
                        if(mId != ""){
                            putString("gender", CategoryUtils.getCurrentCategoryId("zk",mId))
                        }
                    }
                    lateinit var fragment:Fragment
                    // Each blogger tab sends its own sourceType and platformId pair; both INS tabs
                    // use sourceType 1 but different platform ids.
                    when{
                        s == "小红书" -> {
                            bundle.putInt("sourceType",5)
                            bundle.putInt("platformId",ApiConstants.PLATFORM_ID_XHS)
                            fragment = SubscribeBloggerFragment()
                        }
                        s=="INS商品"-> {
                            bundle.putInt("sourceType",1)
                            bundle.putInt("platformId",ApiConstants.PLATFORM_ID_INS_ITEM)
                            fragment = SubscribeBloggerFragment()
                        }
                        s=="INS帖子"-> {
                            bundle.putInt("sourceType",1)
                            bundle.putInt("platformId",ApiConstants.PLATFORM_ID_INS)
                            fragment = SubscribeBloggerFragment()
                        }
                        s=="PIN画板"-> {
                            // The palette tab is the only one here built as
                            // SubscribeBloggerPinterestPaletteFragment, and it uses sourceType
                            // -1000.
                            bundle.putInt("sourceType", -1000)
                            bundle.putInt("platformId",ApiConstants.PLATFORM_ID_PINTEREST)
                            fragment = SubscribeBloggerPinterestPaletteFragment()
                        }
                        s=="PIN图片"-> {
                            bundle.putInt("sourceType",7)
                            bundle.putInt("platformId",ApiConstants.PLATFORM_ID_PINTEREST)
                            fragment = SubscribeBloggerFragment()
                        }
                    }
                    fragment.arguments = bundle
                    mFragments.add(fragment)
                }
            }
            else -> {

            }
        }

        // The subtitle row scrolls horizontally and shows the same titles as the tab strip.
        mSubTitleAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvSubTitle.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false)
        mBinding.mRvSubTitle.adapter = mSubTitleAdapter
        // A click on the title that is already selected returns early. Any other click changes the
        // pager item, which fires onPageSelected, so tracking and the search icon are handled
        // there.
        mSubTitleAdapter?.setOnItemClickListener { _, _, position ->
            if(mSubTitleAdapter?.mSelectTitle == mTitleList[position]) return@setOnItemClickListener

            mBinding.mVpFollow.currentItem = position
            mSubTitleAdapter?.selectItem(position)
        }
        // The adapter receives the final title list after all permission removals have run.
        mSubTitleAdapter?.setNewData(mTitleList)
        if (mTitleList.size >= 0) {
            mSubTitleAdapter?.selectItem(0)
        }

        var position:Int = 0
        // With no requested title the first tab is used and its text becomes mCurrentTitle; a
        // requested "商品" that sits at index 3 gives position 3.
        if(mCurrentTitle == "") {
            position  = 0
            mCurrentTitle = mTitleList[position]
        }else{
            val index = mTitleList.indexOf(mCurrentTitle)
            // A title not in the list gives indexOf -1, which is coerced to the first tab.
            // mCurrentTitle then follows the tab actually shown.
            position = index.coerceAtLeast(0)
            mCurrentTitle = mTitleList.getOrNull(position) ?: mCurrentTitle
        }
        // Puts the subtitle highlight, the parent's search icon and the row's scroll position in
        // line with the start position before the pager is attached.
        mSubTitleAdapter?.selectItem(position)
        (parentFragment as HomeMonitoringFragment).setSearchIconVisibility(checkIsShowToSearch())
        (mBinding.mRvSubTitle.layoutManager as LinearLayoutManager).apply {
            if (findFirstCompletelyVisibleItemPosition() > position || findLastCompletelyVisibleItemPosition() < position) {
                mBinding.mRvSubTitle.scrollToPosition(position)
            }
        }
        // Recovery data goes into the arguments of the starting page only, and it is written
        // before the adapter is set so the page can read it when first created. The arguments are
        // never null here, because initRecycler gave every page a bundle.
        if (mRecoverParams.isNotEmpty()) {
            mFragments.getOrNull(position)?.let {
                val tabName = mTitleList[position]
                // Each helper decides its value from the tab name and the parsed JSON; tabs a
                // helper does not cover receive its default value.
                it.arguments?.putBoolean(ApiConstants.IS_BOOK, checkIsBook(tabName, mRecoverParams))
                // True whenever the recovery string holds non-whitespace text.
                it.arguments?.putBoolean(ApiConstants.IS_FROM_QUICK_ACCESS, mRecoverParams.isNotBlank())
                it.arguments?.putString("coopType",checkIsCoopLive(tabName, mRecoverParams))
                it.arguments?.putString("realTimeType",checkIsRealTimeLive(tabName, mRecoverParams))
                it.arguments?.putString("isNew",checkIsNewVideo(tabName, mRecoverParams))
                it.arguments?.putString("goodsType",getHostGoodsType(tabName, mRecoverParams))
                // The raw JSON is also passed along so the page can read keys the helpers do not
                // extract.
                it.arguments?.putString(ApiConstants.REQUEST_PARAMS, mRecoverParams)
            }
        }
        // The adapter uses childFragmentManager and receives the same titles and pages, in the
        // same order, as the tab strip.
        mBinding.mVpFollow.adapter = FragmentAdapter(childFragmentManager, mTitleList.toTypedArray(),mFragments,false)
        // The tab strip is bound to the pager with the same title array, so tab positions match
        // page positions.
        mBinding.mStl.setViewPager(mBinding.mVpFollow, mTitleList.toTypedArray())
        // A limit equal to the page count keeps every page alive once the pager has laid them out,
        // so switching tabs does not rebuild them.
        mBinding.mVpFollow.offscreenPageLimit = mFragments.size
        // Set after the adapter is attached; the page-change listener is not yet registered, so
        // this selection sends no track log.
        mBinding.mVpFollow.currentItem = position
        // Moves the strip's indicator to the start position directly, matching the pager.
        mBinding.mStl.onPageSelected(position)

        // The opening analytics event is sent only when the caller asked for it; an absent flag
        // reads as false.
        if (arguments?.getBoolean("isNeedSendEvent") == true) {
            sendUMEvent(position)
        }

        // Styles the tab titles one by one by index.
        for (i in mFragments.indices) {
            // Each title gets its background and a selected flag that is true only at `position`.
            mBinding.mStl.getTitleView(i).setBackgroundResource(R.drawable.hot_category_tag_normal_selector)
            mBinding.mStl.getTitleView(i).isSelected = i == position
        }
    }

    /**
     * Only the "大片", "秀场" and "品牌预售" tabs can get true. For those tabs, a JSON that parses to an
     * empty map gives true, and otherwise the result is true only when IS_BOOK is "1". Example:
     * "大片" with IS_BOOK "0" gives false, and "概览" gives false whatever the JSON holds.
     */
    private fun checkIsBook(tabName: String, recoverParams: String): Boolean {
        if (tabName != "大片" && tabName != "秀场" && tabName != "品牌预售") {
            return false
        }
        val map = QuickAccessManager.parseJson(recoverParams)
        if (map.isEmpty()) {
            return true
        }
        return map[ApiConstants.IS_BOOK] == "1"
    }

    /**
     * Any tab other than "实时数据", or an empty parse, yields "REAL_TIME_LIVE". A non-empty map
     * without the type key still yields "REAL_TIME_GOODS", because null is not "live".
     */
    private fun checkIsRealTimeLive(tabName: String, recoverParams: String): String {
        if (tabName != "实时数据") {
            return "REAL_TIME_LIVE"
        }
        val map = QuickAccessManager.parseJson(recoverParams)
        if (map.isEmpty()) {
            return "REAL_TIME_LIVE"
        }
        return if (map["zy_douyin_talent_realtime_data_type"] == "live") {
            "REAL_TIME_LIVE"
        } else {
            "REAL_TIME_GOODS"
        }
    }

    /**
     * "作品" chooses "最新" or "热门" from streamerProductType, and "商品" chooses "新品" or "热销" from
     * queryType. An empty map gives the first option in each case, and every other tab gets "最新".
     * The same "商品" check applies to both the host and the shop title lists.
     */
    private fun checkIsNewVideo(tabName: String, recoverParams: String): String {
        if (tabName == "作品") {
            val map = QuickAccessManager.parseJson(recoverParams)
            if (map.isEmpty()) {
                return "最新"
            }
            return if (map["streamerProductType"] == "1") {
                "最新"
            } else {
                "热门"
            }

        } else if (tabName == "商品") {
            val map = QuickAccessManager.parseJson(recoverParams)
            if (map.isEmpty()) {
                return "新品"
            }
            return if (map["queryType"] == "MonitorShopNewSale") {
                "新品"
            } else {
                "热销"
            }
        } else {
            return "最新"
        }
    }

    /**
     * Only the three cooperation tabs can receive "作品合作", and only when coopType is present and is
     * not "liveCoop"; everything else gets "直播合作".
     */
    private fun checkIsCoopLive(tabName: String, recoverParams: String): String {
        if (tabName != "合作品牌" && tabName != "合作店铺" && tabName != "合作达人") {
            return "直播合作"
        }
        val map = QuickAccessManager.parseJson(recoverParams)
        if (map.isEmpty()) {
            return "直播合作"
        }
        return if (map["coopType"] == "liveCoop") {
            "直播合作"
        } else {
            "作品合作"
        }
    }

    /**
     * Only the "商品" tab gets a value here, and other tabs receive an empty string. There is no
     * empty-map check, so a missing key or an empty parse falls through to "直播带货".
     */
    private fun getHostGoodsType(tabName: String, recoverParams: String): String {
        if (tabName == "商品") {
            val map = QuickAccessManager.parseJson(recoverParams)
            return when (map["zy_douyin_talent_commerce_type"]) {
                "video" -> "作品带货"
                "today" -> "今日新品"
                else -> "直播带货"
            }
        }
        return ""
    }

    /**
     * The default argument is evaluated on each call, so a call with no argument reports the
     * pager's current item; a null index counts as 0, and an out-of-range index reports an empty
     * tab name.
     */
    fun sendUMEvent(index: Int? = mBinding.mVpFollow?.currentItem ?: 0) {
        val hashMap = HashMap<String, String>().apply {
            this["tab"] = mTitleList.getOrNull(index ?: 0) ?: ""
        }
        // Each known type maps to one event id and label. "site" sends no tab map, and types with
        // no branch send nothing at all.
        when(mMonitoringType) {
            "host_tiktok" -> { // 抖音达人
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_douyin_talent_page",
                    "监控中心-抖音达人",
                    hashMap
                )
            }
            "shop_tiktok" -> { // 抖音店铺
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_douyin_store_page",
                    "监控中心-抖音店铺",
                    hashMap
                )
            }

            "blogger" -> { // 博主
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_blogger_page",
                    "监控中心-博主",
                    hashMap
                )
            }
            "topic" -> { // 话题
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_topic_page",
                    "监控中心-话题",
                    hashMap
                )
            }
            "site" -> { // 站点
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_site_page",
                    "监控中心-站点"
                )
            }
            "brand" -> { // 品牌
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_brand_page",
                    "监控中心-品牌",
                    hashMap
                )
            }
            "shop_tb" -> { // 淘系店铺
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_tao_store_page",
                    "监控中心-淘系店铺",
                    hashMap
                )
            }

            "goods_tb" -> { // 淘系商品
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_tao_goods_page",
                    "监控中心-淘系商品",
                    hashMap
                )
            }
        }
    }

    /**
     * Switches to the tab named title and hands requestParams to that page. It returns early when
     * that tab is already showing and no params were given, or when no tab has that title.
     */
    fun setSubTitle(title: String, requestParams: String = "") {
        // The visible tab is read from the pager position rather than from mCurrentTitle.
        val currentTab = mTitleList[mBinding.mVpFollow?.currentItem ?: 0]
        if (currentTab == title && requestParams.isBlank()) {
            return
        }

        val tabIndex = mTitleList.indexOf(title)

        if (tabIndex < 0) {
            return
        }

        mCurrentTitle = title
        // IS_BOOK is computed from requestParams, while the other four values are computed from
        // mRecoverParams, the string read in initWidget. Pages that implement
        // IQuickAccessPageRecover also receive requestParams directly.
        mFragments.getOrNull(tabIndex)?.let {
            it.arguments?.putBoolean(ApiConstants.IS_BOOK, checkIsBook(mCurrentTitle, requestParams))
            it.arguments?.putString("coopType",checkIsCoopLive(mCurrentTitle, mRecoverParams))
            it.arguments?.putString("realTimeType",checkIsRealTimeLive(mCurrentTitle, mRecoverParams))
            it.arguments?.putString("isNew",checkIsNewVideo(mCurrentTitle, mRecoverParams))
            it.arguments?.putString("goodsType",getHostGoodsType(mCurrentTitle, mRecoverParams))
            if (it is IQuickAccessPageRecover) {
                it.setRecoverParams(requestParams)
            }
        }

        // Changing the item fires onPageSelected, which sends the track log and updates the
        // parent's search icon for the new tab.
        mBinding.mVpFollow.currentItem = tabIndex
        mSubTitleAdapter?.selectItem(tabIndex)
    }

    /**
     * Sends a scroll-to-top request to the visible page. A when takes the first branch whose type
     * matches, and a page that matches none of the listed types is left as it is.
     */
    fun scrollToTopHome(){
        // 监控中心子界面回到顶部
        when(val currentF = mFragments[mBinding.mVpFollow.currentItem]){
            is MonitorTaobaoShopOverviewFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTaobaoGoodsFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokShopGoodsFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokShopCoopVideoFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokShopCoopLiveFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokShopCoopHostFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokShopOverviewFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTaobaoGoodsAllFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokGoodsFragment ->{
                currentF.scrollToTop()
            }
            is MonitorTiktokLiveFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokVideoFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTiktokHostOverviewFragment -> {
                currentF.scrollToTop()
            }

            is SubscribeBloggerFragment -> {
                currentF.scrollToTop()
            }

            is MonitorPublishFragment -> {
                currentF.scrollToTop()
            }

            is MonitorBrandFragment -> {
                currentF.scrollToTop()
            }

            is MonitorDewuFragment -> {
                currentF.scrollToTop()
            }

            is SubscribeBrandFragment -> {
                currentF.scrollToTop()
            }
            is MonitorTopicFragment -> {
                currentF.scrollToTop()
            }
            is SubscribeTopicOverviewFragment -> {
                currentF.scrollToTop()
            }
        }
    }

    /**
     * Unlike the track-log labels in initWidget, "site" has no branch here, so it falls to else
     * and reports "话题", the same as "topic" and unknown types.
     */
    override fun getPagePath(): String {
        return when(mMonitoringType){
            "host_tiktok" -> "抖音达人"
            "blogger" -> "博主"
            "brand" -> "品牌"
            "shop_tiktok" -> "抖音店铺"
            "shop_tb" -> "淘系店铺"
            "goods_tb" -> "淘系商品"
            else -> "话题"
        }
    }


    /**
     * Stores the raw id for later page bundles and forwards it to every existing page, visible or
     * not, choosing the setter and conversion key by page type. An empty id is forwarded as ""
     * without conversion.
     */
    fun setRootId(id: String) {
        mId = id
        Log.d("setRootId", "${mId}/${mId == ""}")
        // Each page has its own try block, so if a conversion or a setter throws on one page, the
        // rest are still updated.
        mFragments.forEach {
            when (it) {

                is MonitorTaobaoShopOverviewFragment ->{
                    // 传递一级科目
                    try {
                        // Pages of the "shop_tb" and "goods_tb" kinds convert the id with the
                        // "taobao" key, the same key initRecycler uses when it builds their
                        // bundles.
                        it.setRootId(if (id == "") "" else CategoryUtils.getCurrentCategoryId("taobao", id))
                    } catch (e: Exception) {

                    }

                }
                is MonitorTaobaoGoodsFragment -> {
                    try {
                        it.setCategoryName(if (id == "") "" else CategoryUtils.getCurrentCategoryId("taobao", id))
                    } catch (e: Exception) {

                    }

                }
                is MonitorTiktokShopGoodsFragment -> {
                    try {
                        it.setRootCategoryId(if (id == "") "" else CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokShopCoopHostFragment -> {
                    try {
                        it.setRootCategoryId(if (id == "") "" else CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokShopCoopVideoFragment -> {
                    try {
                        it.setCategoryName(if (id == "") "" else CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokShopCoopLiveFragment -> {
                    try {
                        it.setCategoryName(if (id == "") "" else CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }

                }
                is MonitorTiktokShopOverviewFragment -> {
                    try {
                        it.setCategoryName(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTaobaoGoodsAllFragment -> {
                    try {
                        it.setRootId(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("taobao", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokGoodsFragment -> {
                    try {
                        it.setCategoryName(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokHostRealTimeFragment -> {
                    // This page and the live page below receive the raw id with no conversion and
                    // no try block.
                    it.setRootCategoryId(id)
                }
                is MonitorTiktokLiveFragment -> {
                    it.setCategoryName(id)
                }
                is MonitorTiktokVideoFragment -> {
                    try {
                        it.setRootCategoryId(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokHostCoopShopFragment -> {
                    try {
                        it.setRootCategoryId(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokHostCoopBrandFragment -> {
                    try {
                        it.setRootCategoryId(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorTiktokHostOverviewFragment -> {
                    try {
                        it.setCategoryName( if (id == "") "" else  CategoryUtils.getCurrentCategoryId("tiktok", id))
                    } catch (e: Exception) {

                    }
                }
                is SubscribeBloggerFragment ->{
                    try {
                        // Blogger, publish, brand, dewu and topic pages convert with the "zk" key,
                        // matching the bundle keys initRecycler gives them.
                        it.setGender(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("zk", id))
                    } catch (e: Exception) {

                    }
                }
                is MonitorPublishFragment ->{
                    try {
                        it.setGender(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("zk", id))
                    } catch (e: Exception) {

                    }
                }

                is MonitorBrandFragment ->{
                    try {
                        it.setName(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("zk", id))
                    } catch (e: Exception) {

                    }
                }

                is MonitorDewuFragment ->{
                    try {
                        it.setName(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("zk", id))
                    } catch (e: Exception) {

                    }
                }

                is SubscribeBrandFragment ->{
                }
                is MonitorTopicFragment ->{
                    try {
                        it.setGender(if (id == "") "" else  CategoryUtils.getCurrentCategoryId("zk", id))
                    } catch (e: Exception) {

                    }
                }

                is SubscribeTopicOverviewFragment ->{
                }
            }
        }
    }


    /**
     * 打开当前子页面的搜索
     */
    fun startSearchActivity() {
        // The search target is chosen by monitoring type and then by the current title. Each loop
        // calls toSearchActivity on every page of the matching class in mFragments, not only on
        // the visible page, and return@continuing just moves on to the next page.
        when (mMonitoringType) {
            "shop_tb" -> {
                if (mCurrentTitle == "概览") {
                    mFragments.forEach continuing@{
                        if (it is MonitorTaobaoShopOverviewFragment) {
                            it.toSearchActivity()
                        } else {
                            return@continuing
                        }
                    }
                }
            }

            "shop_tiktok" -> {
                when (mCurrentTitle) {
                    "概览" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokShopOverviewFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "商品" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokShopGoodsFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "合作作品" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokShopCoopVideoFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "合作直播" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokShopCoopLiveFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "合作达人" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokShopCoopHostFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                }
            }

            "host_tiktok" -> {
                when (mCurrentTitle) {
                    "概览" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokHostOverviewFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "作品" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokVideoFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "直播" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokLiveFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "实时数据" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokHostRealTimeFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "商品" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokGoodsTitleFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "合作品牌" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokHostCoopBrandFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                    "合作店铺" -> {
                        mFragments.forEach continuing@{
                            if (it is MonitorTiktokHostCoopShopFragment) {
                                it.toSearchActivity()
                            } else {
                                return@continuing
                            }
                        }
                    }
                }
            }

            "topic" -> {

                if (mCurrentTitle == "概览") {
                    mFragments.forEach continuing@{
                        if (it is SubscribeTopicOverviewFragment) {
                            it.toSearchActivity()
                        } else {
                            return@continuing
                        }
                    }
                }
            }

            "brand" -> {
                if (mCurrentTitle == "概览") {
                    mFragments.forEach continuing@{
                        if (it is SubscribeBrandFragment) {
                            it.toSearchActivity()
                        } else {
                            return@continuing
                        }
                    }
                }
            }



            "goods_tb" -> {
                // goods_tb searches only from "全部", and it finds that page by index in mTitleList
                // rather than by scanning the list for a type.
                if (mCurrentTitle != "全部") {
                    return
                }
                val currentIndex = mTitleList.indexOf(mCurrentTitle)
                val currentFragment = mFragments.getOrNull(currentIndex)
                // The type check ensures toSearchActivity is called only on a
                // MonitorTaobaoGoodsAllFragment.
                if (currentFragment == null || currentFragment !is MonitorTaobaoGoodsAllFragment) {
                    return
                }
                currentFragment.toSearchActivity()
            }
            else -> {

            }
        }
    }

    /**
     * 管理子页面的搜索图标
     */
    fun checkIsShowToSearch(): Boolean {
        // The rules here should match the title branches in startSearchActivity. host_tiktok shows
        // the icon on every tab, shop_tiktok hides it only on its two cooperation tabs, and
        // "site", "blogger" and unknown types never show it.
        return when (mMonitoringType) {
            "shop_tb" -> {
                mCurrentTitle == "概览"
            }

            "shop_tiktok" -> {
                mCurrentTitle != "合作直播" && mCurrentTitle != "合作达人"
            }

            "host_tiktok" -> {
                true
            }

            "goods_tb" -> {
                mCurrentTitle == "全部"
            }


            "topic" -> {
                mCurrentTitle == "概览"
            }

            "brand" -> {
                mCurrentTitle == "概览"
            }

            else -> false
        }
    }

    /**
     * The layout resource that createViewByViewBinding binds to FragmentSubMonitorBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_monitor
    }

}
