/*
 * Hosts a collapsing header over a ViewPager of TiktokTopTitleFragment ranking pages, one per
 * title in array_tiktok_top_title. It also gives those pages shared pop-up pickers for category
 * and time range. loadData asks the presenter for categories and activity periods. On the first
 * non-empty category result, onCategoryDataSuc builds the pages with root id, second id, title and
 * type in their arguments; later results only push new ids into the existing pages. Pages open
 * pickers through showCategorySelectDialog and showDatePopWindow, which create each PopupWindow
 * lazily and reuse it, and pickers report back through setRootCategoryId or a caller-supplied
 * callback. A category chosen here is saved through CategoryUtils and sets mIsThisCategory, so
 * changeCategory skips the next BaseRootCategoryChangeEvent once; any other such event resets
 * every page to the saved gallery root.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.TopManageActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopContract
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopPresenter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.activity_taobao_top.*
import kotlinx.android.synthetic.main.pop_window_rank_both_list.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import kotlinx.android.synthetic.main.pop_window_single_rank_list.view.*
import kotlinx.android.synthetic.main.system_menu_list.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the presenter's view callbacks and OnCheckFirstLoadListener, so a child page can ask
 * whether it is the page currently shown.
 */
class TiktokTopFragment : BaseInjectFragment<TiktokTopPresenter>(),

    TiktokTopContract.View, OnCheckFirstLoadListener {
    private var mChooseLayout: TiktokBaseManagerImpl? = null

    /**
     * Pages in tab order. Index i always matches mTitleList[i] and the ViewPager position, and
     * onPageSelected, checkFirstLoad and the rule-description switch all rely on that.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Category tree from the last non-empty onCategoryDataSuc. Both category pickers build their
     * rows from it, and showCategorySelectDialog does nothing while it is empty.
     */
    private val mCategoryList = ArrayList<CategoryBean>()
    /**
     * These lateinit adapters are created only when their PopupWindow is first built.
     * initCategoryRv and initSingleCategoryRv must therefore run after showCategoryPopWindow or
     * showSingleCategoryPopWindow.
     */
    private lateinit var mFirstAdapter: TopCategoryAdapter
    private lateinit var mSecondAdapter: TopCategorySecondAdapter
    private lateinit var mSingleAdapter: TopCategoryAdapter
    private var mCategoryWindow: PopupWindow? = null
    /**
     * Name of the first-level category last opened in the two-level picker. It is joined with the
     * chosen second-level name to form the page title.
     */
    private var mRootCategoryName = ""
    private var mSingleCategoryWindow: PopupWindow? = null
    /**
     * Replaced by a fresh adapter in initDateRv when the date window is first built.
     */
    private var mDateAdapter = BaseRankAdapter()
    private val mTitleList = ArrayList<String>()
    /**
     * Time-range lists. initDateData fills all of them except the activity list, which
     * onTiktokLibraryActivityDetailSuc fills; showDatePopWindow picks one by its type string.
     */
    private var mDateList = ArrayList<SaleTimeModel>()
    private var mWeekList = ArrayList<SaleTimeModel>()
    private var mMonthList = ArrayList<SaleTimeModel>()
    private var mActivitiesList = ArrayList<SaleTimeModel>()
    private var mSeasonList = ArrayList<SaleTimeModel>()
    private var mRecentList = ArrayList<SaleTimeModel>()
    private var mDateWindow: PopupWindow? = null
    private var mSettingWindow: PopupWindow? = null

    /**
     * Set when a picker in this fragment has already updated the pages, so that changeCategory
     * consumes the next BaseRootCategoryChangeEvent without touching them and then clears the
     * flag.
     */
    private var mIsThisCategory = false

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister call in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        mTvBack.setOnClickListener {
            activity?.finish()
        }
        // Sizes the top background view to the status bar height, so the header content sits below
        // the status bar.
        val layoutParams = mViewBg.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(requireActivity())
        mIconMenu.setOnClickListener {
            showPopWindow()
        }
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {


            }

            // Every page is cast to TiktokTopTitleFragment, so mFragments must hold only that
            // type. While the tab strip is hidden, the header title follows the selected page's
            // name.
            override fun onPageSelected(position: Int) {
                if (mSlTl.visibility == View.INVISIBLE) {
                    mTvTopTitle.text = mTitleList[mVp.currentItem]
                }
                (mFragments[position] as TiktokTopTitleFragment).getFirstLoad()

            }

        })
        // Keeps the collapsed-header title in step with tab changes made through the strip.
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (mSlTl.visibility == View.INVISIBLE) {
                    mTvTopTitle.text = mTitleList[mVp.currentItem]
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        // The tab strip hides once the collapse comes within 20dp of the full range. For example,
        // with totalScrollRange 300px and dp2px(20) = 60, any offset of 240 or more (in absolute
        // value) hides it.
        mAbl.addOnOffsetChangedListener { appBarLayout, i ->

            kotlin.math.abs(i).let {
                if (kotlin.math.abs(i) >= mAbl.totalScrollRange - AppUtils.dp2px(20F)) {
                    mSlTl.visibility = View.INVISIBLE
                } else {
                    mSlTl.visibility = View.VISIBLE
                }
            }
            // Only at full collapse, when the absolute offset equals totalScrollRange, does the
            // title switch to the current page name and the down arrow hide. At any other offset
            // the fixed ranking title and the arrow are shown.
            mTvTopTitle.text = if (kotlin.math.abs(i) == mAbl.totalScrollRange) {
                mIvDown.visibility = View.GONE
                mTitleList[mVp.currentItem]

            } else {
                mIvDown.visibility = View.VISIBLE
                "抖音排行榜"
            }
        }
        mTvTopTitle.text = "抖音排行榜"
        initDateData()
        mLlTopTitle.setOnClickListener {
            // The title text doubles as a state check: the type switcher opens only while the
            // header shows the fixed ranking title, not a page name.
            if (mTvTopTitle.text != "抖音排行榜") {
                return@setOnClickListener
            }
            // These views are handed to the host's changeTopType. The cast requires the host
            // activity to be TopManageActivity.
            val visView = ArrayList<View>()
            visView.add(mIvDown)
            visView.add(mTvTopTitle)
            visView.add(mTvBack)
            visView.add(mIconMenu)
            visView.add(mIvBg)
            (activity as TopManageActivity).changeTopType("抖音排行榜", mIvDown, visView)

        }
    }

    // Builds the day, week, month, quarter and recent time ranges; week, month and quarter ranges stop at 2021-01-01
    private fun initDateData() {
        mDateList.clear()
        // Adds one entry per day for the past 365 days, newest first, starting one day back.
        // Start, end and label are all the same day string.
        for (sIndex in 1..365) {
            val eData = DateUtils.getDate(-sIndex)
            val sData = DateUtils.getDate(-sIndex)
            val title = DateUtils.getDate(-sIndex)
            mDateList.add(SaleTimeModel(title, 0, sData, eData))

        }

        // dayOfWeek of the day one back decides how weeks are aligned. ableUseDaysNum is the day
        // offset derived from comparing today with the floor date; a week ends the loop, without
        // being added, once both its offsets fall below it.
        val day = DateUtils.getDate(-1)
        val dayOfWeek = DateUtils.getWeek(day)
        val ableUseDaysNum = -DateUtils.compareDate(DateUtils.getDate(0), "2021-01-01")
        Log.d("ableUseDaysNum", DateUtils.getDate(ableUseDaysNum))
        // When dayOfWeek is 1, the first week covers the seven days ending one day back. Index 1
        // gives offsets -7..-1 and index 2 gives -14..-8, for up to 104 weeks.
        if (dayOfWeek == 1) {
            for (index in 1..104) {
                val from = (-7 - (index - 1) * 7)
                val to = (-1 - (index - 1) * 7)
                val startDate = DateUtils.getDate(from)
                val endDate = DateUtils.getDate(to)

                if (from < ableUseDaysNum && to < ableUseDaysNum) {
                    break
                }
                mWeekList.add(
                    SaleTimeModel(
                        endDate,
                        0,
                        startDate,
                        "$startDate-$endDate"
                    )
                )

            }

        } else {
            // Otherwise weeks are aligned from dayOfWeek. With dayOfWeek 3, index 2 gives from -9
            // and to -3, and index 3 gives -16..-10, for up to 104 weeks.
            for (index in 2..105) {
                val from = (-dayOfWeek + 1 - ((index - 1) * 7))
                val to = (-dayOfWeek + 7 - ((index - 1) * 7))
                val startDate = DateUtils.getDate(from)
                val endDate = DateUtils.getDate(to)

                if (from < ableUseDaysNum && to < ableUseDaysNum) {
                    break
                }
                // This branch joins the range label with 至, while the dayOfWeek == 1 branch joins
                // it with a bare hyphen.
                mWeekList.add(
                    SaleTimeModel(
                        endDate,
                        0,
                        startDate,
                        "$startDate 至 $endDate"
                    )
                )


            }

        }
        // Builds up to 24 months, newest first. The entry whose start month equals the floor month
        // is added before the break, so it is the last entry. Start strings get "-01" appended to
        // form a full day.
        for (index in 0..23) {
            val to = -index
            val endDate = DateUtils.getMonthLastDate(to)
            val startDate = DateUtils.getMonth(to - 1)
            val monthCurrent = DateUtils.getMonth(to - 1, "yyyy年MM月")
            mMonthList.add(
                SaleTimeModel(
                    endDate,
                    0,
                    "$startDate-01",
                    monthCurrent.toString()
                )
            )
            if (startDate == "2021-01") {
                break
            }

        }

        // currentQuarterly is the current month number, and the offset aligns each step to a
        // three-month boundary. In month 5, (5-1)%3 = 1, so idx 1 gives to = -1 and idx 2 gives
        // -4. In month 1 the remainder is 0, so idx 1 gives to = 0. The loop covers at most 8
        // quarters and stops after the one starting at the floor month.
        val currentQuarterly = DateUtils.getOnlyMonth(0)
        for (idx in 1..8) {
            val to = ((1 - idx) * 3 + -(currentQuarterly - 1) % 3)
            val endDate = DateUtils.getMonthLastDate(to)
            val startDate = DateUtils.getMonth(to - 3)
            val quQuarterly = DateUtils.getOnlyMonth(to - 3)
            val year = DateUtils.getOnlyYear(to - 3)
            var quQuarterName = ""
            // The quarter name comes from the month of the range start: 1–3 map to 一, 4–6 to 二,
            // 7–9 to 三 and 10–12 to 四. Any other value leaves the name empty.
            when (quQuarterly) {
                in 1..3 -> quQuarterName = "一"
                in 4..6 -> quQuarterName = "二"
                in 7..9 -> quQuarterName = "三"
                in 10..12 -> quQuarterName = "四"
            }

            mSeasonList.add(
                SaleTimeModel(
                    endDate,
                    0,
                    "$startDate-01",
                    "$year" + "年$quQuarterName" + "季度"
                )

            )
            if (startDate == "2021-01") {
                break
            }

        }

        // Every recent range ends on the yesterday date and differs only in its start: yesterday
        // itself, then offset -3, the seven-days-before date, -15 and -30.
        val yesDay = DateUtils.getYesterdayDate()
        mRecentList.add(SaleTimeModel(yesDay, 0, yesDay, "昨日"))
        val twoDayAgo = DateUtils.getDate(-3)
        mRecentList.add(SaleTimeModel(yesDay, 0, twoDayAgo, "近3天"))
        val sevenDayAgo = DateUtils.getSevenBeforeDate()
        mRecentList.add(SaleTimeModel(yesDay, 0, sevenDayAgo, "近7天"))
        val fiveteenDayAgo = DateUtils.getDate(-15)
        mRecentList.add(SaleTimeModel(yesDay, 0, fiveteenDayAgo, "近15天"))
        val thirtyDayAgo = DateUtils.getDate(-30)
        mRecentList.add(SaleTimeModel(yesDay, 0, thirtyDayAgo, "近30天"))


    }

    private fun showPopWindow() {
        // The settings menu window is built on the first tap and reused after that. Its list's top
        // margin is the menu icon's layout height plus 44dp, which places the list below the icon.
        if (mSettingWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSettingSystemAdapter(view)
            mSettingWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Tapping the full-screen backdrop closes the menu.
            view.mCl.setOnClickListener {
                mSettingWindow!!.dismiss()
            }

            mSettingWindow!!.isOutsideTouchable = true
            mSettingWindow!!.isFocusable = true

            val layoutParams = mIconMenu.layoutParams
            val viewUpLayoutParam = view.svUp.layoutParams as ConstraintLayout.LayoutParams
            viewUpLayoutParam.topMargin = layoutParams.height + AppUtils.dp2px(44f)
        }
        mSettingWindow?.showAtLocation(mIconMenu, Gravity.TOP, 0, 0)

    }


    private fun initSettingSystemAdapter(view: View) {
        val settingMenuList = ArrayList<String>()
        val adapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(requireActivity())
        view.mRvList.adapter = adapter

        // Clicks are dispatched on the item text, so these labels must match the branches of the
        // when below exactly.
        settingMenuList.add("返回首页")
        settingMenuList.add("榜单说明")
        val layoutParams = view.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        // Fixed content height of 115dp for the two rows.
        layoutParams.height = AppUtils.dp2px(115F)

        adapter.setOnItemClickListener { adapter, view, i ->

            when (settingMenuList[i]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
                "榜单说明" -> {
                    // The descriptions depend on the visible page index, which follows the order
                    // of array_tiktok_top_title. Indexes 0–5 each have their own list, and any
                    // other index gets the topic list.
                    val infoList = ArrayList<TopInfoModel>()
                    when (mVp.currentItem) {
                        0 -> {
                            infoList.add(TopInfoModel("抖音热销榜", "计算商品在抖音平台的销售额，取销售额前500的商品"))
                            infoList.add(TopInfoModel("新品热销榜", "计算新收录的商品在抖音平台的销售额，取销售额前500的商品"))
                            infoList.add(TopInfoModel("热销飙升榜", "计算商品在抖音平台的销售额环比，取销售额环比前500的商品"))
                            infoList.add(
                                TopInfoModel(
                                    "抖in爆款榜",
                                    "计算在所选时段内上榜过官方「抖in爆款榜」的商品在此时段内的销售额，取销售额前500的商品"
                                )
                            )
                            infoList.add(TopInfoModel("直播爆款榜", "取每场直播销售额前3的商品，计算商品单场的直播销售额，取销售额前500的商品"))
                            infoList.add(TopInfoModel("作品点赞榜", "计算参与作品带货的商品的作品新增点赞，取新增点赞数前500的商品"))
                            infoList.add(TopInfoModel("点赞飙升榜", "计算参与作品带货的商品的作品新增点赞环比，取新增点赞环比前500的商品"))
                            infoList.add(
                                TopInfoModel(
                                    "抖in热推榜",
                                    "计算在所选时段内上榜过官方「抖in爆款榜」的商品在此时段内的关联作品的新增点赞，取新增点赞前500的商品"
                                )
                            )

                        }
                        1 -> {
                            infoList.add(TopInfoModel("直播热销榜", "计算参与直播带货达人的直播销售额，取销售额前500的达人"))
                            infoList.add(TopInfoModel("直播飙升榜", "计算参与直播带货达人的直播销售额环比，取销售额环比前500的达人"))
                            infoList.add(TopInfoModel("作品点赞榜", "计算参与作品带货达人的作品新增点赞，取新增点赞数前500的达人"))
                            infoList.add(TopInfoModel("点赞飙升榜", "计算参与作品带货达人的作品新增点赞环比，取新增点赞环比前500的达人"))
                            infoList.add(TopInfoModel("达人涨粉榜", "计算达人的涨粉数，取涨粉数前500的达人"))
                            infoList.add(TopInfoModel("涨粉飙升榜", "计算达人涨粉数环比，取涨粉数前500的达人"))

                        }

                        2 -> {
                            infoList.add(TopInfoModel("抖音热销榜", "计算抖音店铺的商品销售额，取销售额前500的抖音店铺"))
                            infoList.add(TopInfoModel("热销飙升榜", "计算抖音店铺的商品销售额环比，取销售额环比前500的抖音店铺"))
                            infoList.add(TopInfoModel("新品热销榜", "计算抖音店铺新收录的商品销售额，取销售额前500的抖音店铺"))
                            infoList.add(TopInfoModel("作品点赞榜", "计算抖音店铺或淘宝店铺的关联的带货作品的新增点赞数，取新增点赞的前500的店铺"))
                            infoList.add(TopInfoModel("点赞飙升榜", "计算抖音店铺或淘宝店铺的关联的带货作品的新增点赞数环比，取新增点赞环比的前500的店铺"))


                        }
                        3 -> {
                            infoList.add(TopInfoModel("抖音热销榜", "计算对应品牌的商品在抖音上产生的销售额，取销售额前500的品牌"))
                            infoList.add(TopInfoModel("热销飙升榜", "计算对应品牌的商品在抖音上产生的销售额环比，取销售额环比前500的品牌"))
                            infoList.add(TopInfoModel("新品热销榜", "计算对应品牌的新收录商品在抖音上产生的销售额，取销售额前500的品牌"))
                            infoList.add(
                                TopInfoModel(
                                    "作品点赞榜",
                                    "计算对应品牌的商品关联作品在抖音上产生的新增作品点赞，取新增点赞前500的品牌"
                                )
                            )
                            infoList.add(TopInfoModel("点赞飙升榜", "计算对应品牌的商品关联作品在抖音上产生的新增作品点赞环比，取新增点赞环比前500的品牌"))


                        }
                        4 -> {
                            infoList.add(TopInfoModel("直播榜", "计算抖音直播场次的直播带货销售额，取直播销售额前500的直播场次"))

                        }

                        5 -> {
                            infoList.add(TopInfoModel("热门点赞榜", "计算作品的新增点赞数，取新增点赞数前500的作品"))
                            infoList.add(TopInfoModel("点赞飙升榜", "计算作品的新增点赞数环比，取新增点赞数环比前500的作品"))
                            infoList.add(
                                TopInfoModel(
                                    "热销作品榜",
                                    "计算作品带货商品在所选时段内的本期销售额，取本期销售额前500的商品关联的作品"
                                )
                            )

                        }

                        else -> {
                            infoList.add(TopInfoModel("作品热门榜", "计算话题关联作品的点赞数，取关联作品点赞数前500的话题"))
                            infoList.add(TopInfoModel("作品飙升榜", "计算话题关联作品的点赞数环比，取关联作品点赞数环比前500的话题"))
                        }
                    }

                    val infoBottomDialog = TopInfoBottomDialog(requireActivity())
                    infoBottomDialog.show()
                    infoBottomDialog.initInfo("在筛选范围内", infoList)


                }
            }
            // Runs after either item, so the menu closes whichever one was chosen.
            mSettingWindow?.dismiss()
        }


        adapter.setNewData(settingMenuList)
    }


    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }


    override fun loadData() {
        super.loadData()
        // Results return through onCategoryDataSuc and onTiktokLibraryActivityDetailSuc. The 活动
        // list stays empty until the latter runs.
        mPresenter.getCategoryData()
        mPresenter.getTiktokActivity()

    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>?) {
        // A null or empty result leaves the previous list and the pages unchanged.
        if (list == null || list.isEmpty())
            return
        mCategoryList.clear()
        mCategoryList.addAll(list)
        // Two category contexts are resolved. Most tabs use the saved first-level id with the
        // top-list second id; 达人 and 直播 use the gallery root with that same second id.
        val defaultFirstId = CategoryUtils.getCurrentCategoryId("tiktok")
        val defaultSecondId = CategoryUtils.getTiktokTopCategoryId()

        val secondList =
            mCategoryList.filter {
                it.first?.id == defaultFirstId &&
                        (it.second?.any { it.id == defaultSecondId } ?: false)
            }
        // defaultName is the second-level name found under the saved first level. It is empty when
        // that id is not among the first level's children.
        val defaultName = secondList.firstOrNull()?.second?.filter { it.id == defaultSecondId }?.firstOrNull()?.name
            ?: ""
        val currentCategoryList = mCategoryList.filter { it.first?.id == defaultFirstId }
        val firstName = currentCategoryList.firstOrNull()?.first?.name ?: ""
        var title = firstName
        // Title rule: the first name, plus "-second" only when the second name is non-empty,
        // differs from the first name and is not 不限. For example, 服饰 with 女装 gives 服饰-女装, while 服饰
        // with 不限 stays 服饰.
        if (defaultName.isNotEmpty() && firstName != defaultName && defaultName != "不限")
            title += ("-$defaultName")
        val topTiktokGalleryDefaultId = CategoryUtils.getTiktokGalleryCategoryId()

        val secondListGallery =
            mCategoryList.filter {
                it.first?.id == topTiktokGalleryDefaultId &&
                        (it.second?.any { it.id == defaultSecondId } ?: false)
            }
        val defaultNameGallery = secondListGallery.firstOrNull()?.second?.filter { it.id == defaultSecondId }?.firstOrNull()?.name
            ?: ""
        val currentCategoryListGallery = mCategoryList.filter { it.first?.id == topTiktokGalleryDefaultId }
        // Unlike the main title, a gallery root that is not found falls back to the name 不限.
        val firstNameGallery = currentCategoryListGallery.firstOrNull()?.first?.name ?: "不限"
        var titleGallery = firstNameGallery
        if (defaultNameGallery.isNotEmpty() && firstNameGallery != defaultNameGallery && defaultNameGallery != "不限")

            titleGallery += ("-$defaultNameGallery")

        // Pages are created only on the first successful load. Later loads keep the same pages and
        // only push the new ids and titles into them.
        if (mFragments.size == 0) {

            mTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_title))

            mTitleList.forEach {
                val bundle = Bundle()
                // 达人 and 直播 pages get the gallery root and gallery title; every other page gets
                // the saved first-level id.
                if (it == "达人" || it == "直播") {
                    bundle.putString("rootId", topTiktokGalleryDefaultId)
                    bundle.putString("id", defaultSecondId)
                    bundle.putString("categoryTitle", titleGallery)
                    bundle.putString("type", it)
                } else {
                    bundle.putString("rootId", defaultFirstId)
                    bundle.putString("id", defaultSecondId)
                    if (it == "作品" || it == "话题") {
                        bundle.putString("categoryTitle", firstName)

                    } else
                        bundle.putString("categoryTitle", title)

                    bundle.putString("categoryTitle", title)
                    bundle.putString("type", it)
                }

                val topTitleFragment = TiktokTopTitleFragment()
                topTitleFragment.arguments = bundle
                mFragments.add(topTitleFragment)
            }
            val fragmentAdapter = FragmentAdapter(
                childFragmentManager,
                mTitleList.toTypedArray(), mFragments, false
            )


            mVp.adapter = fragmentAdapter
            // Setting the limit to the page count keeps all created pages attached instead of
            // recycling distant ones.
            mVp.offscreenPageLimit = mTitleList.size
            mSlTl.setViewPager(mVp, mTitleList.toTypedArray())


            // An optional "type" argument picks the starting tab by its title. A missing or
            // unknown value opens the first tab.
            val type = arguments?.getString("type") ?: ""
            val index = if (mTitleList.contains(type)) mTitleList.indexOf(type) else 0
            mSlTl.currentTab = index


        } else {
            // The title array is read again so that index i lines up with the page built from the
            // same title.
            val titleArray = resources.getStringArray(R.array.array_tiktok_top_title)
            mFragments.forEachIndexed { index, fragment ->
                if (fragment is TiktokTopTitleFragment) {
                    if (titleArray[index] == "达人" || titleArray[index] == "直播") {
                        fragment.setRootCategoryId(topTiktokGalleryDefaultId, defaultSecondId, titleGallery)
                    } else
                        fragment.setRootCategoryId(defaultFirstId, defaultSecondId, title)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the activity_taobao_top layout. The synthetic imports from that layout supply mVp,
     * mSlTl, mAbl and the header views.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_taobao_top
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Rebuilds the 活动 ranges from the result; a null result leaves the list empty. Each entry
     * keeps the activity's own start and end strings, and changeDate strips any time part from
     * them when they are compared and returned.
     */
    override fun onTiktokLibraryActivityDetailSuc(result: ArrayList<TiktokLibraryActivityBean>?) {
        mActivitiesList.clear()
        result?.forEach {
            mActivitiesList.add(SaleTimeModel(it.endDate, null, it?.startDate, it.activity))

        }
    }

    /**
     * Entry point for pages to open a category picker anchored at view. rootId and categoryId mark
     * the current choice. isSupportUnLimit adds a leading 不限 row with an empty id, and
     * isSupportSubCategory chooses the two-level picker over a first-level-only list.
     */
    fun showCategorySelectDialog(
        view: TextView,
        iconView: IconFontTextView,
        rootId: String,
        categoryId: String,
        isSupportUnLimit: Boolean? = false,
        isSupportSubCategory: Boolean? = true
    ) {
        if (mCategoryList.size == 0) {
            return
        }
        // With a single category, no 不限 option and nothing to choose below it (no children, or
        // sub-levels turned off), a tip dialog naming that category replaces the picker. Its
        // callback opens ContractUsActivity.
        if (mCategoryList.size == 1 && isSupportUnLimit == false &&
            (mCategoryList[0].second.isNullOrEmpty() || isSupportSubCategory == false)
        ) {
            CategoryLimitTipsDialog(
                mCategoryList[0].first?.name ?: "",
                mContext!!,
                { startActivity(Intent(activity, ContractUsActivity::class.java)) }).show()
            return
        }
        // The window must be shown first, because showing it creates the adapters and content view
        // that initCategoryRv and initSingleCategoryRv use.
        if (isSupportSubCategory == true) {
            showCategoryPopWindow(view, iconView)
            initCategoryRv(rootId, categoryId, isSupportUnLimit)

        } else {
            showSingleCategoryPopWindow(view, iconView)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // The list height is capped to the space below the anchor. For example, with screen
            // height 2000, anchor y 400, dp2px(30) = 90 and dp2px(44) = 132, the cap is 2000 - 490
            // - 132 = 1378.
            mSingleCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList)
                ?.setMaxHeight(
                    (AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(30f))).toFloat() - AppUtils.dp2px(
                        44f
                    )
                )
            initSingleCategoryRv(rootId, isSupportUnLimit)
        }


    }

    private fun showSingleCategoryPopWindow(mTvTimeChoose: TextView, mIvTimeArrow: IconFontTextView) {
        if (mSingleCategoryWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)

            mSingleCategoryWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initSingleCategoryView(contentView)
            contentView.mSingleCl?.setOnClickListener {

                mSingleCategoryWindow?.dismiss()
            }
            mSingleCategoryWindow!!.isOutsideTouchable = true
            mSingleCategoryWindow!!.isFocusable = true
        }
        // The dismiss listener is set again on every show because the anchor and arrow views come
        // from the caller and can differ between calls. It reverses the arrow animation started
        // below.
        mSingleCategoryWindow?.setOnDismissListener {

            AnimationUtil.setRankAnimation(mTvTimeChoose, mIvTimeArrow, false)

        }
        val location = IntArray(2)
        mTvTimeChoose.getLocationOnScreen(location)
        // Top padding places the list just under the anchor: the anchor's screen y, minus the
        // status bar height, plus 35dp.
        mSingleCategoryWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mSingleCl)?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(35f),
            0,
            0
        )
        AnimationUtil.setRankAnimation(mTvTimeChoose, mIvTimeArrow, true)
        mSingleCategoryWindow?.showAtLocation(mTvTimeChoose, Gravity.TOP, 0, 0)
    }

    private fun initSingleCategoryView(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList)
            .layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        // A tap reads the tapped row's first-level id and name, then closes the window before
        // deciding whether anything changed.
        mSingleAdapter.setOnItemClickListener { adapter, view, position ->

            val firstIdVal =
                mSingleAdapter?.data?.get(position)?.first?.id
                    ?: ""
            val firstNameVal =
                mSingleAdapter?.data?.get(position)?.first?.name
                    ?: ""
            mSingleCategoryWindow?.dismiss()
            // Re-selecting the current category only closes the window.
            if (firstIdVal == mSingleAdapter.mSelectedId) {
                return@setOnItemClickListener
            }

            mSingleAdapter.mSelectedId = firstIdVal
            mFragments.forEach {
                if (it is TiktokTopTitleFragment) {
                    // A first-level-only choice clears the second-level id on every page and uses
                    // the first-level name as the title.
                    it.setRootCategoryId(firstIdVal, "", firstNameVal)

                }
            }
            mIsThisCategory = true


            CategoryUtils.changeSavedId(firstIdVal, "tiktok")
            mSingleAdapter.notifyDataSetChanged()

        }
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList).adapter = mSingleAdapter


    }

    /**
     * mSelectedId is set before setNewData, so the rebuilt rows see the current choice.
     */
    private fun initSingleCategoryRv(rootCategoryId: String, supportUnLimit: Boolean? = false) {
        val newCategoryList = ArrayList<CategoryBean>()
        if (supportUnLimit == true) {
            newCategoryList.add(CategoryBean(first = CategoryBean.First("", "不限")))
        }
        newCategoryList.addAll(mCategoryList)
        mSingleAdapter.mSelectedId = rootCategoryId
        mSingleAdapter.setNewData(newCategoryList)
    }

    private fun showCategoryPopWindow(mTvTimeChoose: TextView, mIvTimeArrow: IconFontTextView) {
        if (mCategoryWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_both_list, null)
            mCategoryWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initCategoryView(contentView)
            contentView.mBothCl?.setOnClickListener {
                mCategoryWindow?.dismiss()
            }
            mCategoryWindow!!.isOutsideTouchable = true
            mCategoryWindow!!.isFocusable = true
        }
        mCategoryWindow?.setOnDismissListener {

            AnimationUtil.setRankAnimation(mTvTimeChoose, mIvTimeArrow, false)

        }
        val location = IntArray(2)
        mTvTimeChoose.getLocationOnScreen(location)
        mCategoryWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mBothCl)?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(35f),
            0,
            0
        )
        AnimationUtil.setRankAnimation(mTvTimeChoose, mIvTimeArrow, true)
        mCategoryWindow?.showAtLocation(mTvTimeChoose, Gravity.TOP, 0, 0)
    }

    private fun initCategoryView(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvListFirst)
            .layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mFirstAdapter = TopCategoryAdapter()
        // A first-level tap always updates both the first column's selection and the second
        // adapter's mCurrentFirstId, which records which first level is being browsed.
        mFirstAdapter.setOnItemClickListener { adapter, view, position ->

            val firstIdVal =
                mFirstAdapter?.data?.get(position)?.first?.id ?: ""
            mFirstAdapter.mSelectedId = firstIdVal
            mSecondAdapter.mCurrentFirstId = firstIdVal
            // An empty id is the 不限 row. It applies to all pages at once and closes the window,
            // skipping the second column.
            if (firstIdVal == "") {

                mFragments.forEach {
                    if (it is TiktokTopTitleFragment) {
                        it.setRootCategoryId("", "", "不限")

                    }
                }
                mIsThisCategory = true


                CategoryUtils.changeSavedId(firstIdVal, "tiktok")
                mCategoryWindow?.dismiss()
                return@setOnItemClickListener
            }

            // Any other first-level tap only reveals and refills the second column with that
            // category's children. Nothing is applied until a second-level row is chosen.
            val mRvListSecond = mCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond)
            if (mRvListSecond?.visibility != View.VISIBLE) {
                mRvListSecond?.visibility = View.VISIBLE
            }
            val firstCategoryList = ArrayList<CategoryBean.Second>()
            val second = mFirstAdapter?.data?.get(position)?.second
            if (!second.isNullOrEmpty()) {
                firstCategoryList.addAll(second)
            }

            mSecondAdapter.setNewData(firstCategoryList)
            mRootCategoryName = mFirstAdapter?.data?.get(position)?.first?.name ?: ""
            mFirstAdapter.notifyDataSetChanged()
        }
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvListFirst).adapter = mFirstAdapter
        mSecondAdapter = TopCategorySecondAdapter()
        // mSelectedFirstId records the first level that the confirmed second id belongs to, which
        // can differ from the first level currently being browsed.
        mSecondAdapter.setOnItemClickListener { adapter, view, position ->

            val secondIdVal =
                (mSecondAdapter.data[position] as CategoryBean.Second).id
                    ?: ""

            mCategoryWindow?.dismiss()
            // A tap is ignored only when both the second id and its first level match the current
            // selection. The same second id under another first level still applies.
            if (secondIdVal == mSecondAdapter.mSelectedId) {
                if (mSecondAdapter.mSelectedFirstId == mSecondAdapter.mCurrentFirstId) {
                    return@setOnItemClickListener
                }

            }
            val secondNameVal =
                (mSecondAdapter.data[position] as CategoryBean.Second).name
                    ?: ""
            val firstId = mSecondAdapter.mCurrentFirstId
            mSecondAdapter.mSelectedId = secondIdVal
            mSecondAdapter.mSelectedFirstId = mSecondAdapter.mCurrentFirstId
            mSecondAdapter.notifyDataSetChanged()
            // The title follows the same rule as in onCategoryDataSuc: the root name, plus "-name"
            // unless the second name is 不限 or equals the root name.
            var newName = mRootCategoryName
            if (secondNameVal != "不限" && mRootCategoryName != secondNameVal)

                newName += "-" + secondNameVal
            mIsThisCategory = true

            mFragments.forEach {
                if (it is TiktokTopTitleFragment) {
                    it.setRootCategoryId(firstId, secondIdVal, newName)

                }
            }
            // Saves both the first-level id and the second-level id of this choice through
            // CategoryUtils.
            CategoryUtils.changeSavedId(firstId, "tiktok")
            CategoryUtils.setTiktokTopCategoryId(secondIdVal, true)
        }
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond)
            .layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond).adapter = mSecondAdapter

    }

    /**
     * Prepares both columns for the given choice before the window's rows are shown, adding a 不限
     * row with an empty id when allowed.
     */
    private fun initCategoryRv(rootCategoryId: String, secondCategoryId: String, supportUnLimit: Boolean? = false) {

        val secondCategoryList = ArrayList<CategoryBean.Second>()
        val newCategoryList = ArrayList<CategoryBean>()
        if (supportUnLimit == true) {
            newCategoryList.add(CategoryBean(first = CategoryBean.First("", "不限")))
        }
        newCategoryList.addAll(mCategoryList)
        val selectedList = newCategoryList.filter { it.first?.id == rootCategoryId }
        if (selectedList.isNotEmpty()) {
            selectedList.firstOrNull()?.second?.let {
                secondCategoryList.addAll(it)
            }
            // The first child's id is blanked, so that row maps to an empty second id. When
            // rootCategoryId is not in the list, the branch below shows the first entry with no
            // second-level selection; its [0] indexing relies on showCategorySelectDialog
            // returning early when mCategoryList is empty.
            secondCategoryList.firstOrNull()?.id = ""
            mSecondAdapter.mSelectedId = secondCategoryId
            mSecondAdapter.mSelectedFirstId = rootCategoryId
            mSecondAdapter.mCurrentFirstId = rootCategoryId
            mRootCategoryName = selectedList[0].first?.name ?: ""
        } else {
            newCategoryList.firstOrNull()?.second?.let {
                secondCategoryList.addAll(it)
            }
            secondCategoryList.firstOrNull()?.id = ""
            mSecondAdapter.mSelectedId = ""
            mSecondAdapter.mSelectedFirstId = newCategoryList[0].first?.id ?: ""
            mSecondAdapter.mCurrentFirstId = newCategoryList[0].first?.id ?: ""
            mRootCategoryName = newCategoryList[0].first?.name ?: "不限"
        }
        mSecondAdapter.setNewData(secondCategoryList)

        // Both columns share one height: 6 rows of 50dp when there are more than 6 categories,
        // 200dp when there are fewer than 4, and otherwise 50dp per category. For example, 5
        // categories give 250dp.
        val maxHeight = when {
            newCategoryList.size > 6 -> {
                AppUtils.dp2px(50F) * 6
            }
            newCategoryList.size < 4 -> {
                AppUtils.dp2px(200F)
            }
            else -> {
                AppUtils.dp2px(50F) * newCategoryList.size
            }
        }
        mCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvListSecond)
            ?.layoutParams?.height = maxHeight
        mCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvListFirst)
            ?.layoutParams?.height = maxHeight
        mFirstAdapter.mSelectedId = rootCategoryId
        mFirstAdapter.setNewData(newCategoryList)
    }


    /**
     * Opens the shared time-range picker under view. startDate and endDate mark the current range,
     * dismissFunction runs on any close, and function receives the new range only when a different
     * row is tapped.
     */
    fun showDatePopWindow(
        type: String,
        view: View,
        startDate: String,
        endDate: String,
        dismissFunction: () -> Unit,
        function: (type: String, startTime: String, endTime: String, timeRange: String) -> Unit
    ) {

        if (mDateWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initDateRv(contentView)
            contentView.mRankCl?.setOnClickListener {
                mDateWindow?.dismiss()
            }
            mDateWindow!!.isOutsideTouchable = true
            mDateWindow!!.isFocusable = true
        }
        mDateWindow?.setOnDismissListener {
            dismissFunction()

        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(30f),
            0,
            0
        )

        mDateWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)
            ?.setMaxHeight(
                (AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(30f))).toFloat() - AppUtils.dp2px(
                    44f
                )
            )

        val itemList = ArrayList<String>()
        // The type string selects the list; any type not matched here falls back to the daily
        // list.
        val timeList = when (type) {
            "周" -> mWeekList
            "月" -> mMonthList
            "季" -> mSeasonList
            "近期" -> mRecentList
            "活动" -> mActivitiesList
            else -> mDateList
        }
        timeList.forEach {
            itemList.add(it?.title ?: "")
        }
        mDateAdapter.setNewData(null)
        // The current row is the first entry whose start and end, with time parts stripped, equal
        // the passed dates. When nothing matches, indexOf receives null and mSelectedPosition
        // becomes -1.
        mDateAdapter.mSelectedPosition =
            timeList.indexOf(timeList.filter {
                changeDate(it.startDate ?: "") == startDate
                        &&
                        changeDate(it.endDate ?: "") == endDate
            }.firstOrNull())

        mDateAdapter.setNewData(itemList)

        // The listener is set on every call, so it captures this call's type, list and callback.
        mDateAdapter.setOnItemClickListener { _, _, position ->

            mDateWindow?.dismiss()
            if (position == mDateAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            } else {
                val startDate = timeList[position].startDate ?: ""
                val endDate = timeList[position].endDate ?: ""
                val timeRange = timeList[position].title ?: ""
                // 活动 ranges are returned without time parts. 季, 月 and 近期 also pass their label as
                // timeRange, while every other type passes an empty label.
                when (type) {
                    "活动" -> function(type, changeDate(startDate), changeDate(endDate), timeRange)
                    "季", "月", "近期" -> function(type, startDate, endDate, timeRange)
                    else -> function(type, startDate, endDate, "")

                }
            }
        }
        mDateWindow?.showAtLocation(view, Gravity.TOP, 0, 0)

    }

    /**
     * Keeps the text before the first space, so a "date time" value becomes just its date part. A
     * value with no space is returned unchanged.
     */
    private fun changeDate(date: String): String {
        return if (date.contains(" ")) {
            date.split(" ")[0]
        } else {
            date
        }
    }

    private fun initDateRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)
            .layoutManager = LinearLayoutManager(requireActivity())
        mDateAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter
    }


    /**
     * On a root category change from elsewhere, every page is reset to the saved gallery root with
     * no second id, titled with the saved current category name. An event that follows a change
     * made in this fragment's own pickers is skipped once.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {

        val savedRootTiktok = CategoryUtils.getTiktokGalleryCategoryId()
        val topSecondCategoryName = CategoryUtils.getCurrentCategoryName("tiktok")
        if (mIsThisCategory) {
            mIsThisCategory = false
            return

        }
        mFragments.forEach {
            if (it is TiktokTopTitleFragment) {
                it.setRootCategoryId(savedRootTiktok, "", topSecondCategoryName)


            }
        }

    }

    /**
     * Returns true only for the page at the current ViewPager index, so a page can tell whether it
     * is the one on screen.
     */
    override fun checkFirstLoad(fragment: Fragment?): Boolean {
        return mFragments[mVp.currentItem] == fragment
    }

}
