/*
 * Hosts a ranking screen: a collapsing header above a tabbed ViewPager of TaobaoTopTitleFragment
 * pages, plus shared popups that those pages open to pick a category or a date period. On load,
 * the presenter's category result picks the root category (the saved "taobao" id, else the first
 * root with aiData true), and only then are the pages built. The day, week, month, quarter and
 * recent periods are computed locally, while activity periods arrive from the presenter. The
 * current root and second-level ids live in mRootId and mId; the category popup, the EventBus
 * category change and the pager setup write them and push them to every page. Each popup is
 * inflated once and reused, and its listeners are rebound on every show so callbacks reach the
 * caller that opened it.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.top.impl.TopContract
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopPresenter
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.TopManageActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.activity_taobao_top.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter results come back through onCategoryDataSuc and onGetActivities, and child pages call
 * back through checkFirstLoad to learn whether they are the visible page.
 */
class TaobaoTopFragment : BaseInjectFragment<TopPresenter>(), TopContract.View, OnCheckFirstLoadListener {
    private var mCategoryWindow: PopupWindow?=null
    private var mDateWindow: PopupWindow?=null
    private var mSettingWindow: PopupWindow?=null

    /**
     * One child page per title in R.array.zk_array_top, filled by initViewPager; the code indexes
     * this list by ViewPager position (onPageSelected, onDateGetResult, checkFirstLoad), and tab
     * index 3 is treated as the hot-words page.
     */
    private var mFragments = ArrayList<TaobaoTopTitleFragment>()
    /**
     * Last group and shop types passed to setGroupType and setShopType; they are only stored here,
     * and the children receive them directly.
     */
    private var mType = "0"
    private var mShopType = ""

    /**
     * Full root-category list from the presenter, or the CategoryUtils.mTaobaoCategory fallback
     * when the response is empty.
     */
    private var mCategoryList=ArrayList<CategoryBean>()
    /**
     * Roots whose id appears in CategoryUtils.mTaobaoTopSupportWordsIndustryList; the category
     * picker offers only these while tab index 3 is current.
     */
    var mSelectedCategoryList=ArrayList<CategoryBean>()
    private lateinit var mFirstAdapter: TopCategoryAdapter
    private lateinit var mSecondAdapter: TopCategorySecondAdapter
    /**
     * Currently applied root and second-level ids, shared with every child page; mId is empty when
     * the whole root is chosen.
     */
    private var mRootId=""
    private var mId=""
    /**
     * Roots shown in the category popup, copied in by setList from either mCategoryList or
     * mSelectedCategoryList.
     */
    private var mList=ArrayList<CategoryBean>()
    /**
     * Preset period lists built by initDateData, except mActivitiesList, which onGetActivities
     * fills; showDatePopWindow picks one of them by its type key.
     */
    private var mDateList=ArrayList<SaleTimeModel>()
    private var mWeekList=ArrayList<SaleTimeModel>()
    var mMonthList=ArrayList<SaleTimeModel>()
    private var mSeasonList=ArrayList<SaleTimeModel>()
    var mActivitiesList=ArrayList<SaleTimeModel>()
    private var mRecentList=ArrayList<SaleTimeModel>()

    /**
     * Adapter of the date popup; initDateRv replaces it when the popup is first inflated, and
     * every showDatePopWindow call reloads its rows and selected position.
     */
    private var mDateAdapter= BaseRankAdapter()

    /**
     * Display name of the root whose second-level rows are showing, used to build the label sent
     * to child pages.
     */
    private var mRootCategoryName=""
    private var mFragmentAdapter: FragmentAdapter? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * getCategoryData leads to onCategoryDataSuc, which builds the pager, so child pages exist
     * only after that callback; initDateData runs synchronously here.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getCategoryData()
        mPresenter.getActivities()
        initDateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in initWidget, so changeCategory events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds one page per tab title and binds the pager to the tab strip, then opens the requested
     * tab; title is the category label handed to every page.
     */
    private fun initViewPager(title:String) {
        val titles = ArrayList<String>()
        titles.addAll(resources.getStringArray(R.array.zk_array_top))
        // Sizes the background view to the status bar height.
        val marginLayoutParams = mViewBg.layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.height=StatusBarUtil.getStatusBarHeight(requireActivity())

        // The starting tab comes from the "type" argument when it is given, else the first title.
        val firstTitle=arguments?.getString("type")?:titles.get(0)
        var currentFirst=titles.indexOf(firstTitle)
        for (i in titles.indices) {
            val fragment = TaobaoTopTitleFragment()
            // Each page receives its tab title plus the current root id, second-level id and
            // category label, so it can load on its own.
            fragment.arguments = Bundle().apply {
                putString("type", titles[i])
                putString("rootId",mRootId)
                putString("id",mId)
                putString("categoryTitle",title)
            }
            mFragments.add(fragment)
        }
        mFragmentAdapter = FragmentAdapter(childFragmentManager,titles.toTypedArray(),mFragments,false)
        mVp.adapter = mFragmentAdapter

        // 将ViewPager和TabLayout绑定在一起
        mSlTl.setViewPager(mVp)
        // 预加载标签个数
        mVp.offscreenPageLimit = titles.size

        // While the header shows the default title "淘系排行榜" it stays as is; otherwise the header
        // mirrors the selected tab title, falling back to the default when the position has no
        // title.
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mTvTopTitle.text=if(mTvTopTitle.text=="淘系排行榜") "淘系排行榜" else titles.getOrNull(position)?:"淘系排行榜"
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mVp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // getFirstLoad lets the page decide whether to load now; pages can compare themselves
            // with the current page through checkFirstLoad.
            override fun onPageSelected(p0: Int) {
                mFragments[p0].getFirstLoad()
                mTvTopTitle.text=if(mTvTopTitle.text=="淘系排行榜") "淘系排行榜" else titles.getOrNull(p0)?:"淘系排行榜"
            }

        })
        // Jumps to the start page without animation and syncs the tab strip explicitly for that
        // index.
        mVp.setCurrentItem(currentFirst,false)
        mSlTl.onPageSelected(currentFirst)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_taobao_top
    }
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        // The header reacts to the collapse offset i, which grows in magnitude up to
        // totalScrollRange as the app bar collapses.
        mAbl.addOnOffsetChangedListener { appBarLayout, i ->
            val absScroll=Math.abs(i)
            // The tab strip hides once within 20dp of full collapse; for example, with a
            // totalScrollRange of 300px and 20dp converting to 60px, it hides from an absolute
            // offset of 240 on.
            mSlTl.visibility=if(absScroll>=mAbl.totalScrollRange-AppUtils.dp2px(20f)) View.INVISIBLE else View.VISIBLE
            // Only at full collapse does the title switch to the short name of the current tab
            // (indices 0 to 2, anything else gets the hot-words label) and the arrow hide. Any
            // other offset restores the default title, which the title click listener uses as its
            // enabled flag.
            mTvTopTitle.text=if(Math.abs(i)==mAbl.totalScrollRange){
                mIvDown.visibility=View.GONE
                when(mVp.currentItem){
                    0->"商品"
                    1->"店铺"
                    2->"品牌"
                    else->"热词"
                }
            }
            else{
                mIvDown.visibility=View.VISIBLE
                "淘系排行榜"
            }
        }

        // Switching ranking type is only allowed while expanded. The cast requires the host to be
        // TopManageActivity, which receives the views it animates.
        mLlTopTitle.setOnClickListener {
            if(mTvTopTitle.text!="淘系排行榜"){
                return@setOnClickListener
            }
            val list=ArrayList<View>()
            list.add(mIvDown)
            list.add(mTvTopTitle)
            list.add(mTvBack)
            list.add(mIconMenu)
            list.add(mIvBg)
            (activity as TopManageActivity).changeTopType("淘系排行榜",mIvDown,list)
        }

        mIconMenu.setOnClickListener {
            showPopWindow()
        }
        mTvBack.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Fills the preset period lists; only mDateList is cleared first, so the other lists assume a
     * single call.
     */
    private fun initDateData(){
        mDateList.clear()
        //日
        for(i in 1..365){
            val title=DateUtils.getDate(-1*i)
            val startDate=DateUtils.getDate(-1*i)
            val endDate=DateUtils.getDate(-1*i)
            mDateList.add(SaleTimeModel(endDate, startDate = startDate, title =title))
        }
        //周
        val lastMonday=DateUtils.getWeek(DateUtils.getDate(-1))
        if(lastMonday==1){
            // When lastMonday is 1, week i spans offsets -7-(i-1)*7 to -1-(i-1)*7, so week 1
            // covers -7..-1 and week 2 covers -14..-8; this gives 104 entries titled start-end.
            for(i in 1..104){
                val startDate=DateUtils.getDate(-7-(i-1)*7)
                val endDate=DateUtils.getDate(-1-(i-1)*7)
                val title="$startDate-$endDate"
                mWeekList.add(SaleTimeModel(startDate=startDate, endDate = endDate,title =title))
            }
        }
        else {
            // Otherwise i runs 2..105, again giving 104 entries. With lastMonday 3, i=2 gives a
            // start of -3+1-7=-9 and an end of -3+7-7=-3, a seven-day span; titles are joined with
            // " 至 ".
            for(i in 2..105){
                val startDate=DateUtils.getDate(-lastMonday+1-(i-1)*7)
                val endDate=DateUtils.getDate(-lastMonday+7-(i-1)*7)
                val title="$startDate 至 $endDate"
                mWeekList.add(SaleTimeModel(startDate=startDate,endDate=endDate,title =title))
            }
        }
        //月
        for(i in 0..23){
            val endDate=DateUtils.getMonthLastDate(-i)
            val title=DateUtils.getMonth(-(i + 1))
            val fullTitle= DateUtils.getMonth(-(i + 1), "yyyy年MM月")
            val startDate="$title-01"
            mMonthList.add(SaleTimeModel(title = "$fullTitle", startDate = startDate, endDate = "$endDate"))
        }
        //季度
        val month=DateUtils.getOnlyMonth(0)
        // minus is how far the current month sits into its three-month block: months 1, 4, 7 and
        // 10 give 0, and month 5 gives 1.
        val minus = (month - 1) % 3
        // Eight quarters back. With month 5 (minus 1), i=1 uses month offset -4 for the start, the
        // year and the quarter number, and getMonthLastDate(-1) for the end; by the month-loop
        // pairing above, that end offset goes with month offset -2.
        for(i in 1..8) {
            val endDate = DateUtils.getMonthLastDate((1 - i) * 3 - minus)
            val title = DateUtils.getMonth(-i * 3-minus)
            var jidu=""
            val chooseMonth= DateUtils.getOnlyMonth(-i * 3-minus)
            val year= DateUtils.getOnlyYear(-i * 3-minus)
            // The quarter number comes from the start month's block: 1-3, 4-6, 7-9 or 10-12.
            if(chooseMonth in 1..3){
                jidu="一"
            }
            else if(chooseMonth in 4..6){
                jidu="二"
            }
            else if(chooseMonth in 7..9){
                jidu="三"
            }
            else if(chooseMonth in 10..12){
                jidu="四"
            }
            val startDate="$title-01"
            mSeasonList.add(SaleTimeModel(endDate, startDate = startDate, title = "${year}年${jidu}季度"))
        }
        //近期
        val lastDay = DateUtils.getYesterdayDate()
        //昨日
        val firstDay = DateUtils.getYesterdayDate()
        // Yesterday uses the same date for both ends; the following entries all end yesterday and
        // start at their own offset.
        mRecentList.add(SaleTimeModel(firstDay, startDate = lastDay, title = "昨日"))
        //近7天
        val firstWeek =  DateUtils.getSevenBeforeDate()
        mRecentList.add(SaleTimeModel(lastDay, startDate = firstWeek, title = "近7天"))
        //近15天
        val firstHalfMonth = DateUtils.getDate(-15)
        mRecentList.add(SaleTimeModel(lastDay, startDate = firstHalfMonth, title = "近15天"))
        //近30天
        val firstMonth = DateUtils.getDate(-30)
        mRecentList.add(SaleTimeModel(lastDay, startDate = firstMonth, title = "近30天"))
    }

    /**
     * Opens the shared period picker below view, listing the preset list chosen by type (or
     * wordsDateList), and highlights the entry matching startDate/endDate. The picked entry goes
     * to function as (type, start, end, title), and dismissFunction runs on every dismissal.
     */
    fun showDatePopWindow(type: String, view: View,startDate: String,endDate: String,wordsDateList:ArrayList<SaleTimeModel>?=null,dismissFunction:()->Unit,function:(type:String,startDate:String,endDate:String,title:String)->Unit){
        // The popup is inflated once and reused; tapping its background container dismisses it.
        if(mDateWindow == null){
            val rootView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            initDateRv(rootView)
            rootView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener{
                mDateWindow?.dismiss()
            }
            mDateWindow?.isOutsideTouchable=true
            mDateWindow?.isFocusable=true
        }

        // Rebound on every call because each caller supplies its own dismiss callback.
        mDateWindow?.setOnDismissListener {
            dismissFunction()
        }

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // The top padding places the list 30dp below the anchor's top, minus the status bar
        // height. The max height keeps the list above a 44dp bottom gap: for example, a 2000px
        // screen, an anchor at 400px, 30dp as 90px and 44dp as 132px give 2000-490-132=1378px.
        mDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0,location[1]-StatusBarUtil.getStatusBarHeight(requireActivity())+AppUtils.dp2px(30f),0,0)

        mDateWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)?.setMaxHeight((AppUtils.getScreenHeight()-(location[1]+AppUtils.dp2px(30f))).toFloat()-AppUtils.dp2px(44f))
        val titleList=ArrayList<String>()
        // The type key selects the backing list and builds a parallel title list; any other key,
        // including "热词", uses the caller's wordsDateList or an empty list.
        val dateList=when(type){
            "日" -> {
                for(item in mDateList)
                    titleList.add(item.title ?: "")
                mDateList
            }
            "周" -> {
                for(item in mWeekList)
                    titleList.add(item.title ?: "")
                mWeekList
            }
            "月" ->{
                for(item in mMonthList)
                    titleList.add(item.title ?: "")
                mMonthList
            }
            "季" ->{
                for(item in mSeasonList)
                    titleList.add(item.title ?: "")
                mSeasonList
            }
            "近期" ->{
                for(item in mRecentList)
                    titleList.add(item.title ?: "")
                mRecentList
            }
            "活动" ->{
                for(item in mActivitiesList)
                    titleList.add(item.title ?: "")
                mActivitiesList
            }
            else-> {
                wordsDateList?.let {
                    for(item in it) titleList.add(item.title ?: "")
                }
                wordsDateList ?: arrayListOf()
            }
        }

        // Cleared before the selection changes, so that setNewData below binds the rows with the
        // new mSelectedPosition.
        mDateAdapter.setNewData(null)

        // The selection is the first entry whose start and end both equal the given dates; indexOf
        // yields -1 when none matched.
        val chooseList=ArrayList<SaleTimeModel>()
        for(item in dateList){
            if(item.startDate==startDate && item.endDate==endDate)
                chooseList.add(item)
        }
        mDateAdapter.mSelectedPosition=dateList.indexOf(chooseList.getOrNull(0))
        mDateAdapter.setNewData(titleList)

        // Rebound on every call so it captures this call's type and list; tapping the already
        // selected row only dismisses. Positions index the same list that produced the titles, so
        // "日" falls to the else branch and reads mDateList. Week and day callbacks pass an empty
        // title, and activity dates go through changeDate again.
        mDateAdapter.setOnItemClickListener { adapter, view, position ->
            mDateWindow?.dismiss()
            if(position==mDateAdapter.mSelectedPosition){
                return@setOnItemClickListener
            }
            when(type){
                "周" -> {
                    val info=mWeekList[position]
                    function(type,info.startDate?:"",info.endDate?:"","")
                }
                "月" ->{
                    val info=mMonthList[position]
                    function(type,info.startDate?:"",info.endDate?:"",info.title?:"")
                }
                "季" ->{
                    val info=mSeasonList[position]
                    function(type,info.startDate?:"",info.endDate?:"",info.title?:"")
                }
                "近期" ->{
                    val info=mRecentList[position]
                    function(type,info.startDate?:"",info.endDate?:"",info.title?:"")
                }
                "活动" ->{
                    val info=mActivitiesList[position]
                    function(type, changeDate(info.startDate?:""),changeDate(info.endDate?:""),info.title?:"")
                }
                "热词" ->{
                    val info= wordsDateList?.get(position)
                    function(type,info?.startDate ?: "",info?.endDate?:"",info?.title?:"")
                }
                else -> {
                    val info=mDateList[position]
                    function(type,info.startDate?:"",info.endDate?:"","")
                }
            }
        }
        // Shown at the top of the anchor's window; the padding set above does the vertical
        // positioning.
        mDateWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Keeps only the text before the first space, dropping a time part; a value with no space is
     * returned unchanged.
     */
    private fun changeDate(date:String):String{
        return if(date.contains(" ")){
            date.split(" ")[0]
        }
        else{
            date
        }
    }

    private fun initDateRv(rootView: View){
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager=LinearLayoutManager(activity)
        mDateAdapter= BaseRankAdapter()
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter
    }

    /**
     * Opens the two-column category picker anchored at view, animating iconView. On the hot-words
     * tab, the caller's ids, when non-null, decide the highlighted selection instead of mRootId
     * and mId.
     */
    fun showCategorySelectDialog(view: TextView, iconView: IconFontTextView,wordsRootCategoryId:String?,wordsCategoryId:String?) {
        // Nothing is shown until onCategoryDataSuc has filled the list; on tab index 3, the
        // supported subset must also be non-empty.
        if(mCategoryList.size==0) return

        if(mVp.currentItem==3 && mSelectedCategoryList.isEmpty()) {
            return
        }

        // 只有一个一级品类且没有二级品类时提示权限限制
        if(mCategoryList.size==1 && (mCategoryList[0].second?.isEmpty() != false)){
            // Reached when there is exactly one root and its second list is null or empty; the
            // dialog names that root, and its action opens ContractUsActivity.
            val limitTips=mCategoryList[0].first?.rootCategoryShortName?:(mCategoryList[0].first?.name?:"")
            val noAuthorityDialog = CategoryLimitTipsDialog(limitTips, mContext!!) {
                startActivity(Intent(activity, ContractUsActivity::class.java))
            }
            noAuthorityDialog.show()
            return
        }

        // The popup is shown first because initCategoryRv sizes its lists through mCategoryWindow,
        // which exists only after showCategoryPopWindow has run once.
        showCategoryPopWindow(view, iconView)
        val list=ArrayList<CategoryBean>()
        if(mVp.currentItem==3){
            list.addAll(mSelectedCategoryList)
        }
        else{
            list.addAll(mCategoryList)
        }
        setList(list)

        if(mVp.currentItem==3){
            initCategoryRv(wordsRootCategoryId?:mRootId,wordsCategoryId?:mId)
        }
        else{
            initCategoryRv(mRootId,mId)
        }
    }

    /**
     * Shows the top-right menu popup, inflating it and its adapter only on first use.
     */
    private fun showPopWindow() {
        if(mSettingWindow == null){
            val rootView = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSettingSystemAdapter(rootView)
            mSettingWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener {

                }
            }
            rootView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener{
                mSettingWindow!!.dismiss()
            }

            mSettingWindow?.isOutsideTouchable=true
            mSettingWindow?.isFocusable=true
            val lp = mIconMenu.layoutParams
            val layoutParams = rootView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // The menu panel's top margin is the menu icon's layout height plus 44dp.
            layoutParams.topMargin = lp.height+AppUtils.dp2px(44f)
        }
        mSettingWindow?.showAtLocation(mIconMenu,Gravity.TOP, 0,0)
    }

    /**
     * Fills the menu with two fixed labels, sets the panel to 115dp tall, and wires each label to
     * its action.
     */
    private fun initSettingSystemAdapter(rootView: View) {
        val adapter=SystemMenuAdapter()
        rootView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        rootView.findViewById<RecyclerView>(R.id.mRvList).adapter = adapter
        val list=ArrayList<String>()
        list.add("返回首页")
        list.add("榜单说明")
        val layoutParams = rootView.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(115f)

        // Actions are matched by label text, so the labels above and these branches must stay
        // identical; the explanation dialog's content depends on the current tab index.
        adapter.setOnItemClickListener { _, _, position ->
            when(list[position]){
                "返回首页" ->{
                    App.instance.backToFirstActivity()
                }
                "榜单说明" ->{
                    val addInfoList=ArrayList<TopInfoModel>()
                    when(mVp.currentItem){
                        0 ->{
                            addInfoList.add(TopInfoModel("热销榜","取本期销量前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("销量飙升榜","取本期销量相比上期环比增长率前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("新品热销榜","取首次上新的，首日销量前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("热门收藏榜","取本期收藏量前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("收藏飙升榜","取本期收藏量相比上期环比增长率前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("定金预售榜","取本期预定数前100/200/500的定金预售商品"))
                        }
                        1->{
                            addInfoList.add(TopInfoModel("热销榜","取本期销量前100/200/500的店铺"))
                            addInfoList.add(TopInfoModel("销量飙升榜","取本期销量相比上期环比增长率前100/200/500的店铺"))
                            addInfoList.add(TopInfoModel("新品热销榜","计算店铺首次上新商品的首日销量总和，取首日销量前100/200/500的店铺"))
                            addInfoList.add(TopInfoModel("热门收藏榜","取本期收藏量前100/200/500的店铺"))
                            addInfoList.add(TopInfoModel("收藏飙升榜","取本期收藏量相比上期环比增长率前100/200/500的店铺"))
                            addInfoList.add(TopInfoModel("定金预售榜","取本期预定数前100/200/500的店铺"))
                        }
                        2-> {
                            addInfoList.add(TopInfoModel("热销品牌榜","计算所有品牌的销量总和，取销量前100/200/500的品牌"))
                            addInfoList.add(TopInfoModel("热销商品榜","取本期销量靠前的品牌，给出各品牌下本期销量前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("飙升品牌榜","对比上个筛选时间范围，计算出品类销量的增长率，取增长率前100/200/500的品牌"))
                            addInfoList.add(TopInfoModel("飙升商品榜","取本期销量增长率靠前的品牌，给出各品牌下本期销量增长率前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("上新商品榜","取首日销量靠前的品牌，给出各品牌下首日销量前100/200/500的商品"))
                            addInfoList.add(TopInfoModel("定金预售榜","对比上个筛选时间范围，计算出品类销量的增长率，取增长率前100/200/500的品牌"))
                        }
                        else -> {
                            addInfoList.add(TopInfoModel("热词榜","淘宝热词反映了淘宝用户的搜索热度"))
                            addInfoList.add(TopInfoModel("热搜榜","热搜榜指本期搜索排名靠前的搜索关键词"))
                            addInfoList.add(TopInfoModel("飙升词","飙升词指本期搜索排名上升幅度大的关键词"))
                            addInfoList.add(TopInfoModel("新增词","新增词指本期新入榜的淘宝热词"))
                        }
                    }
                    val dialog=TopInfoBottomDialog(requireActivity())
                    dialog.show()
                    // Only tab index 3 gets the extra intro line; other tabs pass an empty string.
                    dialog.initInfo(if(mVp.currentItem==3) "基于淘宝/天猫直通车关键词词典，由无线端TOP20万热词表生成" else "",addInfoList)
                }
            }
            // The menu closes after either action.
            mSettingWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    /**
     * Wraps showDatePopWindow with the "热词" key and the caller's list, reordering the callback so
     * the title comes first.
     */
    fun openWordsDateDialog(view: View,list: ArrayList<SaleTimeModel>,startDate: String,endDate: String,dismissFunction:()->Unit,onSelect: (title:String,startDate:String,endDate:String)->Unit){
        showDatePopWindow("热词",view,startDate,endDate,list,dismissFunction) { _, selectedStartDate, selectedEndDate, title ->
            onSelect(title,selectedStartDate,selectedEndDate)
        }
    }

    /**
     * Stores the category result, derives the hot-words subset, picks the starting root into
     * mRootId, and builds the pager with that root's label.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        mCategoryList.clear()
        if(list.isNullOrEmpty()){
            mCategoryList.addAll(CategoryUtils.mTaobaoCategory)
        }
        else{
            mCategoryList.addAll(list)
        }

        if(mCategoryList.size==0) return

        var firstId=""
        var firstTitle=""
        val rootAndId=ArrayList<String>()
        mSelectedCategoryList.clear()
        // mSelectedCategoryList keeps, in mCategoryList order, the roots whose id is in the
        // supported industry list.
        for(item in mCategoryList){
            if(CategoryUtils.mTaobaoTopSupportWordsIndustryList.find { it==item.first?.id }!=null)
                mSelectedCategoryList.add(item)
        }
        // The root is the saved "taobao" id when that id is present in the list; otherwise the
        // first root with aiData true becomes mRootId.
        var list1=mCategoryList.filter { it.first?.id== CategoryUtils.getCurrentCategoryId("taobao")!! }
        if(list1.isEmpty()){
            val findItem=mCategoryList.filter { it.aiData == true }[0]
            firstId=findItem.first?.id?:""
            rootAndId.add(firstId)
            rootAndId.add("")
            mRootId=findItem.first?.id?:""
            firstTitle=findItem.first?.rootCategoryShortName?:(findItem.first?.name?:"")
        }
        else{
            firstId=list1.getOrNull(0)?.first?.id?:""
            rootAndId.add(firstId)
            rootAndId.add("")
            mRootId= CategoryUtils.getCurrentCategoryId("taobao")!!
            firstTitle=(list1.getOrNull(0)?.first?.rootCategoryShortName?:(list1.getOrNull(0)?.first?.name ?: "")) ?: ""
        }
        // The pager is built only here, with the chosen root's short name (or its full name) as
        // the category label.
        initViewPager(firstTitle)
    }

    /**
     * Appends each activity with its times stripped by changeDate; a null list adds nothing.
     */
    override fun onGetActivities(list:List<GoodsLibActiveBean>?) {
        list?.forEach { item ->
            mActivitiesList.add(SaleTimeModel(title = item.activityName, startDate = changeDate(item.startTime ?: ""), endDate = changeDate(item.endTime ?: "")))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Forwarded by the host for ApiConstants.TAOBAO_TOP_DATE_GET results; only an OK result with
     * data updates the current page, with times stripped.
     */
    fun onDateGetResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == ApiConstants.TAOBAO_TOP_DATE_GET){
            if(Activity.RESULT_OK == resultCode && data!=null){
                val start = data.getStringExtra("startDate")
                val end = data.getStringExtra("endDate")
                mFragments[mVp.currentItem].setDate(changeDate(start?:""), changeDate(end?:""))
            }
        }
    }

   /**
    * Stores the type and pushes it to each child page.
    */
   fun setGroupType(type: String) {
        this.mType=type
       for(item in mFragments){
           item.setGroupType(type)
       }
    }

    fun setShopType(type: String) {
        this.mShopType=type
        for(item in mFragments){
            item.setShopType(type)
        }
    }

    /**
     * EventBus handler that applies the saved "taobao" root id to all pages when it differs from
     * mRootId.
     */
    @Subscribe
    fun changeCategory(eventBean:BaseRootCategoryChangeEvent){
        var categoryId= CategoryUtils.getCurrentCategoryId("taobao")
        // Nothing changes when the saved id already equals mRootId.
        if(categoryId==mRootId)
            return
        else{
            //取第一个
            if(categoryId.isNullOrEmpty()){
                // An empty saved id falls back to the first root.
                categoryId=mCategoryList[0].first?.id?:""
            }
            // If the id is not among the roots, both the label and mRootId fall back to the first
            // root; mId is reset, so pages show the whole root.
            val firstItem= mCategoryList.filter { it.first?.id== categoryId }
            mId=""
            val rootCategoryShortName = if(firstItem.isEmpty()){
                mCategoryList.getOrNull(0)?.first?.rootCategoryShortName?:(mCategoryList.getOrNull(0)?.first?.name?:"")
            }
            else{
                firstItem.getOrNull(0)?.first?.rootCategoryShortName?:(firstItem.getOrNull(0)?.first?.name?:"")
            }
            mRootId=if(firstItem.isEmpty()){
                mCategoryList.getOrNull(0)?.first?.id?:""
            }
            else{
                categoryId
            }
            // Every child page gets the new label and ids.
            for(item in mFragments){
                item.setRootCategoryId(rootCategoryShortName,mRootId,mId)
            }
        }
    }

    /**
     * Shows the category popup below view and runs the open animation on view and iconView; the
     * dismiss listener plays the closing animation.
     */
    private fun showCategoryPopWindow(view: TextView, iconView: IconFontTextView){
        if(mCategoryWindow == null){
            val rootView = layoutInflater.inflate(R.layout.pop_window_rank_both_list, null)
            mCategoryWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            initCategoryView(rootView)
            // Any touch on the background container dismisses the popup; returning false leaves
            // the touch unconsumed.
            rootView.findViewById<ConstraintLayout>(R.id.mBothCl)?.setOnTouchListener { _, _ ->
                mCategoryWindow?.dismiss()
                return@setOnTouchListener false}
            mCategoryWindow?.isOutsideTouchable=true
            mCategoryWindow?.isFocusable=true
        }

        // Rebound each time so the closing animation targets this call's text and icon.
        mCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view,iconView,false)
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The padding places the lists 35dp below the anchor's top, minus the status bar height.
        mCategoryWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mBothCl)?.setPadding(0,location[1]-StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(35f),0,0)

        AnimationUtil.setRankAnimation(view,iconView,true)
        mCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Creates both category adapters; the first list browses roots, and the second applies a
     * choice.
     */
    private fun initCategoryView(rootView:View){
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvListFirst).layoutManager=LinearLayoutManager(activity,
            OrientationHelper.VERTICAL,false)
        mFirstAdapter = TopCategoryAdapter()
        // Tapping a root only previews it: the root is highlighted and the second list filled, but
        // mRootId and the pages stay unchanged until a second-level row is picked.
        mFirstAdapter.setOnItemClickListener { _, _, position ->
            mFirstAdapter.mSelectedId =mFirstAdapter.data[position].first?.id?:""
            val list=ArrayList<CategoryBean.Second>()
            if(!mFirstAdapter.data[position].second.isNullOrEmpty()){
                list.addAll(mFirstAdapter.data[position].second!!)
            }
            // The first second-level row gets an empty id so it stands for the whole root; addAll
            // copies references, so this writes into the CategoryBean.Second object held in the
            // category list.
            list.getOrNull(0)?.id=""
            mSecondAdapter.mCurrentFirstId = mFirstAdapter.data[position].first?.id ?: ""
            mSecondAdapter.setNewData(list)
            mRootCategoryName = (mFirstAdapter.data[position].first?.rootCategoryShortName ?: mFirstAdapter.data[position].first?.name) ?: ""
            mFirstAdapter.notifyDataSetChanged()
        }
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvListFirst).adapter = mFirstAdapter
        mSecondAdapter = TopCategorySecondAdapter()
        // mSelectedId and mSelectedFirstId describe the applied choice, and mCurrentFirstId the
        // root being browsed; a tap is ignored only when both match.
        mSecondAdapter.setOnItemClickListener { _, _, position ->
            val categoryId= mSecondAdapter.data[position].id?:""
            if(categoryId==mSecondAdapter.mSelectedId && mSecondAdapter.mSelectedFirstId==mSecondAdapter.mCurrentFirstId) {
                return@setOnItemClickListener
            }
            mRootId = mSecondAdapter.mCurrentFirstId
            mSecondAdapter.mSelectedId = categoryId
            mSecondAdapter.mSelectedFirstId=mSecondAdapter.mCurrentFirstId
            mId=mSecondAdapter.data[position].id?:""
            mSecondAdapter.notifyDataSetChanged()

            // An empty id gives the root name alone; otherwise the label is root, a dash, then the
            // row name, for example "A-B".
            val categoryName=if(categoryId=="")  mRootCategoryName else("$mRootCategoryName-" + mSecondAdapter.data[position].name)
            for(item in mFragments){
                item.setRootCategoryId(categoryName, mRootId,mId)
            }
            // Saves the root under the "taobao" key, which changeCategory and onCategoryDataSuc
            // read back through getCurrentCategoryId.
            CategoryUtils.changeSavedId(mRootId,"taobao")
            mCategoryWindow?.dismiss()
        }
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond).layoutManager=LinearLayoutManager(requireActivity(),
            OrientationHelper.VERTICAL,false)
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond).adapter = mSecondAdapter
    }

    private fun setList(list: ArrayList<CategoryBean>) {
        mList.clear()
        mList.addAll(list)
    }

    /**
     * Loads the second-level rows for rootId and marks id as selected; requires mList to be filled
     * by setList first.
     */
    private fun initCategoryRv(rootId: String,id: String){
        val list=ArrayList<CategoryBean.Second>()
        val categoryList = mList.filter { it.first?.id == rootId }
        // For a known root, its rows are shown and the given id is selected. For an unknown root,
        // the first root in mList is shown with nothing selected.
        if(categoryList.isNotEmpty()){
            categoryList.getOrNull(0)?.second?.let { list.addAll(it) }
            list.getOrNull(0)?.id=""
            mSecondAdapter.mSelectedId=id
            mSecondAdapter.mSelectedFirstId = rootId
            mSecondAdapter.mCurrentFirstId = rootId
            mRootCategoryName=(categoryList[0].first?.rootCategoryShortName?:(categoryList[0].first?.name?:""))?:""
        }
        else{
            mList.getOrNull(0)?.second?.let { list.addAll(it) }
            list.getOrNull(0)?.id=""
            mSecondAdapter.mSelectedId=""
            mSecondAdapter.mSelectedFirstId = mList.getOrNull(0)?.first?.id?:""
            mSecondAdapter.mCurrentFirstId = mList.getOrNull(0)?.first?.id?:""
            mRootCategoryName=(mList[0].first?.rootCategoryShortName?:(mList[0].first?.name  ?: ""))?:""
        }
        mSecondAdapter.setNewData(list)
        mCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond)?.layoutParams?.apply {
            // Both lists share one height rule based on the root count: more than 6 caps at six
            // 50dp rows, fewer than 4 uses 200dp, and otherwise it is 50dp per root. For example,
            // 5 roots give 250dp, 2 give 200dp and 9 give 300dp.
            height=if(mList.size>6){
                AppUtils.dp2px(50f)*6
            } else if(mList.size<4){
                AppUtils.dp2px(200f)
            }
            else{
                AppUtils.dp2px(50f)*mList.size
            }
        }
        mCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvListFirst)?.layoutParams?.apply {
            height=if(mList.size>6){
                AppUtils.dp2px(50f)*6
            } else if(mList.size<4){
                AppUtils.dp2px(200f)
            }
            else{
                AppUtils.dp2px(50f)*mList.size
            }
        }
        // The first list highlights whichever root the branch above settled on.
        mFirstAdapter.mSelectedId = mSecondAdapter.mCurrentFirstId
        mFirstAdapter.setNewData(mList)
    }

    /**
     * True only when fragment is the page at the current ViewPager position; position 0 is used
     * when mVp is null.
     */
    override fun checkFirstLoad(fragment: Fragment?): Boolean {
        return mFragments.getOrNull(mVp?.currentItem ?: 0) == fragment
    }
}
