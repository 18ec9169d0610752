/*
 * Shows a goods item's live-stream summary as six metric cards for a chosen time range, above a
 * two-page pager with an analysis page and a list page. lazyLoadData asks the presenter for the
 * 30-day summary, and onGetLiveInfoSuccess rebuilds the cards from the answer. The radio buttons
 * ask again with another range. Tapping a card moves to the matching page or activity section and
 * passes the current range along. The filter dialog's result is copied into the presenter's
 * parameter map and forwarded to the list page. Casts throughout rely on mFragmentList keeping the
 * analysis page at index 0 and the list page at index 1.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailLiveContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailLivePresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailDateDataAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter.DouyinDetailIndustryDataFetcher
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter.TiktokGoodsDetailSubListFilterItemRegister
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter.TiktokGoodsDetailSubListParamConvert
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.select
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_live_sub.*

class TikTokGoodsDetailLiveFragment : BaseInjectLazyLoadFragment<TiktokGoodsDetailLivePresenter>(), TiktokGoodsDetailLiveContract.View {

    // Built on the first showTrendDatePopWindow call and reused after that, so its list and
    // listeners are set up only once.
    private var mTrendDateWindow: PopupWindow? = null
    // Its mSelectedPosition lets the item click handler ignore a tap on the range that is already
    // chosen.
    private var mTrendDateAdapter: BaseRankAdapter? = null
    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null
    // Pages in pager order; index 0 is always cast to the analysis fragment and index 1 to the
    // list fragment.
    val mFragmentList = ArrayList<Fragment>()

    // Fills mPresenter through the fragment component; initPresenter then attaches this view to
    // that instance.
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    // Asks for the 30-day range, which matches the month button checked in initDateDataAdapter, so
    // the first cards agree with the shown selection.
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getGoodsLiveInfo(DATE_TYPE_RECENT_30_DAY)
    }

    // A missing or blank itemId shows a toast and returns before any adapter, page or click
    // listener is set, so the screen stays inert.
    override fun initWidget() {
        super.initWidget()
        val itemId = arguments?.getString("itemId", "")
        if (itemId.isNullOrBlank()) {
            val toastContent = getString(R.string.system_error)
            ToastUtils.showToast(toastContent)
            return
        }
        // Must come before initViewPager, which passes mPresenter.mItemId to both pages.
        mPresenter.setItemId(itemId)
        initDateDataAdapter()
        initViewPager()
        initTitle()
    }

    private fun initViewPager() {
        val titleList = arrayListOf("直播分析", "直播列表")
        mFragmentList.add(TiktokGoodsDetailLiveAnalysisFragment.newInstance(mPresenter.mItemId))
        mFragmentList.add(TiktokGoodsDetailLiveListFragment.newInstance(mPresenter.mItemId))
        mVp.isScrollEnabled(false)
        mVp.adapter = FragmentAdapter(childFragmentManager, titleList.toTypedArray(), mFragmentList)
        mStl.setViewPager(mVp)
        mStl.select(0, 14.0f)
        mVp.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0 shows the date picker and hides the filter group. Page 1 shows the filter
            // group, and its count badge only when setFilterNum has written a count other than
            // "0".
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mGroupChoose.visibility = View.GONE
                    mGroupDate.visibility = View.VISIBLE
                    mTvChooseNum.visibility = View.GONE
                } else {
                    mGroupChoose.visibility = View.VISIBLE
                    mGroupDate.visibility = View.GONE
                    if (mTvChooseNum.text == "0") {
                        mTvChooseNum.visibility = View.GONE
                    } else {
                        mTvChooseNum.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Sets the page-0 state by hand because onPageSelected is not called for the starting
        // page.
        mGroupChoose.visibility = View.GONE
        mGroupDate.visibility = View.VISIBLE
        mTvChooseNum.visibility = View.GONE
    }

    // For the four known ranges, swaps mTvDate to the generic label when its text differs from the
    // given range. For example, "近7天" while the label reads "近30天" gives "统计时间". Today and unknown
    // values leave the label alone.
    fun checkDateView(dateType: String) {
        when (dateType) {
            DATE_TYPE_YESTERDAY -> {
                if (mTvDate.text.toString() != DATE_TYPE_YESTERDAY) {
                    mTvDate.text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_7_DAY -> {
                if (mTvDate.text.toString() != DATE_TYPE_RECENT_7_DAY) {
                    mTvDate.text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_30_DAY -> {
                if (mTvDate.text.toString() != DATE_TYPE_RECENT_30_DAY) {
                    mTvDate.text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_90_DAY -> {
                if (mTvDate.text.toString() != DATE_TYPE_RECENT_90_DAY) {
                    mTvDate.text = "统计时间"
                }
            }
        }
    }

    // Configures the shared mFilterFragment with the item register, the data fetcher and the
    // parameter converter; initTitle later opens that same dialog.
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(TiktokGoodsDetailSubListFilterItemRegister(supportActivity as AppCompatActivity))
            .setDataFetcher(DouyinDetailIndustryDataFetcher())
            .setDataParamsConvert(TiktokGoodsDetailSubListParamConvert())
    }

    // Sets up a three-column grid, so the six cards form two rows. They show "0" placeholders
    // until the presenter answers.
    private fun initDateDataAdapter() {
        mTiktokGoodsDetailDateDataAdapter = TiktokGoodsDetailDateDataAdapter()
        mRvDateDataList.adapter = mTiktokGoodsDetailDateDataAdapter
        mRvDateDataList.layoutManager = GridLayoutManager(context, 3)
        val dataList = ArrayList<TiktokGoodsDetailDateDataBean>()
        dataList.add(TiktokGoodsDetailDateDataBean("直播销量", "0", "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("直播销售额", "0", "0", true, true, true))
        dataList.add(TiktokGoodsDetailDateDataBean("关联直播数", "0", "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("关联直播达人数", "0", "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("场均销量", "0", "0", true, true, false))
        dataList.add(TiktokGoodsDetailDateDataBean("场均销售额", "0", "0", false, false, false))
        // Scrolls the host activity to the bottom, reads the current range from the radio buttons,
        // then routes by the card's type text. The two average cards have no branch, so tapping
        // them only scrolls.
        mTiktokGoodsDetailDateDataAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mTiktokGoodsDetailDateDataAdapter?.data?.get(position)
            (this.activity as TiktokGoodsDetailActivity).scrollToBottom()
            // The else covers the yesterday button and the case where no button is checked.
            val dateType = when {
                mRbWeek.isChecked -> DATE_TYPE_RECENT_7_DAY
                mRbMonth.isChecked -> DATE_TYPE_RECENT_30_DAY
                mRbSeason.isChecked -> DATE_TYPE_RECENT_90_DAY
                mRbToday.isChecked -> DATE_TYPE_TODAY
                else -> DATE_TYPE_YESTERDAY
            }
            when (bean?.type) {
                "直播销量" -> {
                    // Sales volume and sales amount both open the analysis page, scroll this view
                    // to the title bar, and ask the page to scroll to a section with the current
                    // range.
                    mVp.currentItem = 0
                    mNsv.scrollByFiling(mClTitle.top)
                    (mFragmentList[0] as TiktokGoodsDetailLiveAnalysisFragment).scrollTo(2131362853, dateType)
                }
                "直播销售额" -> {
                    mVp.currentItem = 0
                    mNsv.scrollByFiling(mClTitle.top)
                    (mFragmentList[0] as TiktokGoodsDetailLiveAnalysisFragment).scrollTo(2131362850, dateType)
                }
                "关联直播数" -> {
                    // The list fragment gets its range before the page switch; it asks again only once
                    // loaded (its first load, which sets its goods' id, asks with the range).
                    mNsv.scrollByFiling(mClTitle.top)
                    val listFragment = mFragmentList[1] as TiktokGoodsDetailLiveListFragment
                    listFragment.setDateRange(dateType, !listFragment.shouldUpdateData())
                    mVp.currentItem = 1
                }
                "关联直播达人数" -> {
                    // The streamer card leaves this fragment and lets the activity switch to its
                    // own streamer page with the range.
                    val activity = activity as TiktokGoodsDetailActivity
                    activity.scrollToPage("达人", "直播达人", dateType)
                }
            }
        }
        mTiktokGoodsDetailDateDataAdapter?.setNewData(dataList)
        // The month button is checked before the listener below is attached, so this check does
        // not start a second request on top of the one from lazyLoadData.
        mRgData.check(R.id.mRbMonth)
        mRbMonth.typeface = Typeface.DEFAULT_BOLD
        // Clears bold from all five buttons, then bolds only the checked one. Any id other than
        // the four named ones falls to yesterday.
        mRgData.setOnCheckedChangeListener { group, checkedId ->
            mRbYesterday.typeface = Typeface.DEFAULT
            mRbWeek.typeface = Typeface.DEFAULT
            mRbMonth.typeface = Typeface.DEFAULT
            mRbSeason.typeface = Typeface.DEFAULT
            mRbToday.typeface = Typeface.DEFAULT
            val dateType = when (checkedId) {
                R.id.mRbWeek -> {
                    mRbWeek.typeface = Typeface.DEFAULT_BOLD
                    DATE_TYPE_RECENT_7_DAY
                }
                R.id.mRbMonth -> {
                    mRbMonth.typeface = Typeface.DEFAULT_BOLD
                    DATE_TYPE_RECENT_30_DAY
                }
                R.id.mRbSeason -> {
                    mRbSeason.typeface = Typeface.DEFAULT_BOLD
                    DATE_TYPE_RECENT_90_DAY
                }
                R.id.mRbToday -> {
                    mRbToday.typeface = Typeface.DEFAULT_BOLD
                    DATE_TYPE_TODAY
                }
                else -> {
                    mRbYesterday.typeface = Typeface.DEFAULT_BOLD
                    DATE_TYPE_YESTERDAY
                }
            }
            // Each change starts a new fetch, and its result replaces the cards in
            // onGetLiveInfoSuccess.
            mPresenter.getGoodsLiveInfo(dateType)
        }
    }

    // Rebuilds the cards with the same six type texts, in the same order, as initDateDataAdapter,
    // so the click routing by type keeps working. A null result or null field shows "0".
    override fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean?, range: String) {
        val dataList = ArrayList<TiktokGoodsDetailDateDataBean>()
        dataList.add(TiktokGoodsDetailDateDataBean("直播销量", result?.saleVolume ?: "0", result?.saleVolumeRatio ?: "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("直播销售额", result?.saleAmount ?: "0", result?.saleAmountRatio ?: "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("关联直播数", result?.liveNum ?: "0", result?.liveNumRatio ?: "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("关联直播达人数", result?.streamerNum ?: "0", result?.streamerNumRatio ?: "0", false, false, true))
        dataList.add(TiktokGoodsDetailDateDataBean("场均销量", result?.avgSaleVolume ?: "0", result?.avgSaleVolumeRatio ?: "0", false, false, false))
        dataList.add(TiktokGoodsDetailDateDataBean("场均销售额", result?.avgSaleAmount ?: "0", result?.avgSaleAmountRatio ?: "0", false, false, false))
        mTiktokGoodsDetailDateDataAdapter?.setNewData(dataList)
    }

    private fun initTitle() {
        // Opens the filter dialog with a fresh empty map each time. Its callback receives the
        // confirmed selection.
        mViewChoose.setOnClickListener {
            val paramHashMap = LinkedHashMap<String, Any>()
            mFilterFragment.setFilterData(paramHashMap) {
                // Map equality means confirming the same selection again does nothing: no badge
                // update and no reload of the list page.
                if (this.mChooseResultParams == it) {
                    return@setFilterData
                }
                // The stored params and the presenter's map are both replaced, not merged, so
                // deselected filters are dropped from both.
                this.mChooseResultParams.clear()
                this.mChooseResultParams.putAll(it)
                this.mPresenter.mParamHashMap.clear()
                if (it.isNotEmpty()) {
                    this.mPresenter.mParamHashMap.putAll(it)
                }
                setFilterNum()
                (mFragmentList[1] as TiktokGoodsDetailLiveListFragment).onChooseResult(mChooseResultParams)
            }.show(childFragmentManager, getFilterName())
        }

        mViewDate.setOnClickListener {
            showTrendDatePopWindow()
        }
    }

    // The first call builds and configures the popup. Every call recomputes the top padding and
    // shows it again.
    private fun showTrendDatePopWindow() {
        if (mTrendDateWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mTrendDateWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initTrendDateRv(view)
            mTrendDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, false)
            }
            // The full-screen root acts as a backdrop; tapping it closes the popup, and the
            // dismiss listener reverses the arrow animation.
            view.findViewById<ConstraintLayout?>(R.id.mRankCl)
                ?.setOnClickListener {
                    mTrendDateWindow?.dismiss()
                }
            mTrendDateWindow?.isOutsideTouchable = true
            mTrendDateWindow?.isFocusable = true
        }

        // The pager's screen y minus the status bar height pushes the list down to the pager's
        // top. For example, a pager at y=600 with a 72px status bar gives 528px of padding.
        val point = intArrayOf(0, 0)
        mVp.getLocationOnScreen(point)
        mTrendDateWindow?.contentView?.findViewById<ConstraintLayout?>(R.id.mRankCl)?.setPadding(
            0,
            point[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0
        )
        // Animates the label and arrow into the open state; the dismiss listener set above is the
        // only place this is reversed.
        AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, true)
        mTrendDateWindow?.showAtLocation(
            mVp,
            Gravity.TOP,
            0,
            0
        )
    }

    // The range options come from a string array resource, and the chosen string itself is passed
    // to the analysis page and shown in mTvDate.
    private fun initTrendDateRv(view: View) {
        view.findViewById<MaxHeightRecyclerView?>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mTrendDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView?>(R.id.mRvRank).adapter = mTrendDateAdapter
        val dateList = ArrayList<String>()
        val strings =
            resources.getStringArray(R.array.array_tiktok_host_live_date_selector).toList()
        dateList.addAll(strings)
        mTrendDateAdapter!!.setOnItemClickListener { _, _, position ->
            mTrendDateWindow?.dismiss()
            // The popup closes first, so a tap on the current range still dismisses it without
            // reloading.
            if (position == mTrendDateAdapter!!.mSelectedPosition) return@setOnItemClickListener
            val listFragment = mFragmentList[0] as TiktokGoodsDetailLiveAnalysisFragment
            listFragment.setDate(dateList[position])
            mTvDate.text = dateList[position]
            mTrendDateAdapter!!.setPosition(position)
        }
        mTrendDateAdapter!!.setNewData(dateList)
        // Preselects the 30-day entry to match the initial request and the label set on the next
        // line.
        mTrendDateAdapter?.select(DATE_TYPE_RECENT_30_DAY)
        mTvDate.text = DATE_TYPE_RECENT_30_DAY
    }

    // Does nothing until the base class marks the presenter as initialised. The text is written
    // even when the badge is hidden, so onPageSelected's "0" check sees the latest count.
    internal fun setFilterNum() {
        if (!mIsInitPresenter) return
        val filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        if (filterSelectedNum != 0) {
            mTvChooseNum.visibility = View.VISIBLE
        } else {
            mTvChooseNum.visibility = View.GONE // 0 invisible
        }
        mTvChooseNum.text = filterSelectedNum.toString()
    }

    // Also used as the fragment tag when the filter dialog is shown.
    override fun getFilterName(): String {
        return "抖音商品详情直播"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_live_sub
    }

    // Always scrolls this view to the title bar, but only "直播列表" switches pages. As in the card
    // branch, the list page gets its range and rank type before it becomes current.
    fun scrollToPage(subType: String, dateType: String?, rankType: String? = null) {
        mNsv.scrollByFiling(mClTitle.top)
        if (subType == "直播列表") {
            val listFragment = mFragmentList[1] as TiktokGoodsDetailLiveListFragment
            listFragment.setDateRange(dateType, !listFragment.shouldUpdateData(), rankType)
            mVp.currentItem = 1
        }
    }

    companion object {
        /**
         * These range labels are both display text and the values compared in checkDateView and
         * the popup's initial selection.
         */
        const val DATE_TYPE_YESTERDAY = "昨日"
        const val DATE_TYPE_RECENT_7_DAY = "近7天"
        const val DATE_TYPE_RECENT_30_DAY = "近30天"
        const val DATE_TYPE_RECENT_90_DAY = "近90天"
        const val DATE_TYPE_TODAY = "今日"

        const val DATA_TYPE_LIVE_SALE_VOLUME = "DATA_TYPE_LIVE_SALE_VOLUME"
        const val DATA_TYPE_LIVE_SALE_AMOUNT = "DATA_TYPE_LIVE_SALE_AMOUNT"
        const val DATA_TYPE_LIVE_HISTORY_PRICE = "DATA_TYPE_LIVE_HISTORY_PRICE"
    }
}
