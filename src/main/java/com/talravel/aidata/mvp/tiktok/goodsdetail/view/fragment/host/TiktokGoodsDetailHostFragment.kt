/*
 * Shows an item's influencer summary: a row of three count cards, a date-range radio group that
 * refetches those counts through the presenter, and a two-page pager holding an analysis child
 * fragment and a list child fragment. initWidget must find a non-blank itemId in the arguments
 * before it builds adapters, click handlers and pages. The presenter fetches the 30-day figures on
 * lazy load and returns them through onGetHostInfoSuccess. Card taps, filter dialog results and
 * scrollToPage push a date range, host type or filter map into the list fragment at index 1, while
 * the date popup feeds the analysis fragment at index 0.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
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
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostPresenter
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

class TiktokGoodsDetailHostFragment :
    BaseInjectLazyLoadFragment<TiktokGoodsDetailHostPresenter>(),
    TiktokGoodsDetailHostContract.View {

    // Adapter for the three count cards, filled with placeholder zeros in initDateDataAdapter and
    // replaced on each successful fetch.
    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null
    // Created on the first date popup open and reused afterwards, so its list adapter and click
    // wiring are set up once.
    private var mTrendDateWindow: PopupWindow? = null
    // Holds the selectable date labels and the selected position, which lets a tap on the current
    // date be ignored.
    private var mTrendDateAdapter: BaseRankAdapter? = null

    // initViewPager puts the analysis fragment at index 0 and the list fragment at index 1. The
    // casts throughout this class depend on that order and on initViewPager having run.
    private var mFragmentList: ArrayList<Fragment> = arrayListOf()

    override fun initInject() {
        super.initInject()
        // Injection supplies mPresenter, which initPresenter and every later presenter call rely
        // on.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this fragment as the view lets the presenter deliver onGetHostInfoSuccess back
        // here.
        mPresenter.attachView(this)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first load asks for the 30-day range, matching the month button checked by default.
        // That button is checked before its listener is attached, so this is the only initial
        // fetch.
        mPresenter.getGoodsHostInfo(DATE_TYPE_RECENT_30_DAY, true)
    }

    private fun renameTitle() {
        // Sets the section header to a fixed label.
        mTvDataTitle.text = "达人概况"
    }

    override fun initWidget() {
        super.initWidget()
        val itemId = arguments?.getString("itemId", "")
        // Without an item id the toast is shown and the rest is skipped: no cards, click handlers
        // or pages are built, and mFragmentList stays empty.
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        // Stored on the presenter before the pages are built, because initViewPager reads it back
        // through mPresenter.mItemId for both child fragments.
        mPresenter.setItemId(itemId)
        initDateDataAdapter()
        initTitle()
        renameTitle()
        initViewPager()
    }

    private fun initViewPager() {
        val tabTitle = arrayListOf<String>("达人分析", "达人列表")
        mFragmentList.add(
            TiktokGoodsDetailHostAnalysisFragment.newInstance(
                mPresenter.mItemId ?: ""
            )
        )

        mFragmentList.add(
            TiktokGoodsDetailHostListFragment.newInstance(
                mPresenter.mItemId ?: ""
            )
        )
        mVp.isScrollEnabled(false)
        // The titles array and mFragmentList share positions, so tab 0 is analysis and tab 1 is
        // the list.
        mVp.adapter = FragmentAdapter(childFragmentManager, tabTitle.toTypedArray(), mFragmentList)
        mStl.setViewPager(mVp)
        mStl.select(0, 14f)
        // Only onPageSelected acts: page 0 shows the date group, and page 1 shows the filter
        // group.
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mGroupChoose.visibility = View.GONE
                    mGroupDate.visibility = View.VISIBLE
                    mTvChooseNum.visibility = View.GONE
                } else {
                    mGroupChoose.visibility = View.VISIBLE
                    mGroupDate.visibility = View.GONE
                    // The badge reappears on the list page only when setFilterNum last wrote a
                    // non-zero count. Example: after two filters are chosen the text is "2" and
                    // the badge shows; after they are cleared it is "0" and stays hidden.
                    if (mTvChooseNum.text == "0") {
                        mTvChooseNum.visibility = View.GONE
                    } else {
                        mTvChooseNum.visibility = View.VISIBLE
                    }
                }
            }
        })
        // The listener is not called for the starting page, so the page-0 visibility is set here
        // directly.
        mGroupChoose.visibility = View.GONE
        mGroupDate.visibility = View.VISIBLE
        mTvChooseNum.visibility = View.GONE
    }

    // Compares the date label with the given type. For 7, 30 or 90 days and yesterday, a label
    // that differs is replaced with the generic statistics-time text; any other value, including
    // today, leaves the label unchanged.
    fun checkDateView(dateType: String) {
        when (dateType) {
            DATE_TYPE_RECENT_7_DAY -> {
                if (mTvDate.text != dateType) {
                    mTvDate.text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_30_DAY -> {
                if (mTvDate.text != dateType) {
                    mTvDate.text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_90_DAY -> {
                if (mTvDate.text != dateType) {
                    mTvDate.text = "统计时间"
                }
            }
            DATE_TYPE_YESTERDAY -> {
                if (mTvDate.text != dateType) {
                    mTvDate.text = "统计时间"
                }
            }
        }
    }

    private fun initDateDataAdapter() {
        mTiktokGoodsDetailDateDataAdapter = TiktokGoodsDetailDateDataAdapter()
        mRvDateDataList.adapter = mTiktokGoodsDetailDateDataAdapter
        // Three columns fit the three cards on one row.
        mRvDateDataList.layoutManager = GridLayoutManager(context, 3)
        val data = arrayListOf<TiktokGoodsDetailDateDataBean>()
            // Zero-valued placeholders keep the grid laid out until the first fetch returns, in
            // the same order that onGetHostInfoSuccess uses.
            data.add(TiktokGoodsDetailDateDataBean("关联达人数", "0", "0", false, false, true))
            data.add(TiktokGoodsDetailDateDataBean("直播达人数", "0", "0", true, true, true))
            data.add(TiktokGoodsDetailDateDataBean("作品达人数", "0", "0", false, false, true))

        // Tapping a card jumps to the list page with the date range chosen in the radio group. For
        // the live and works cards it also passes the matching host type.
        mTiktokGoodsDetailDateDataAdapter?.setOnItemClickListener { _, _, position ->
            val item = mTiktokGoodsDetailDateDataAdapter?.data?.get(position)
            (activity as TiktokGoodsDetailActivity).scrollToBottom()
            // The radio state decides the range; if none of week, month, season or today is
            // checked, yesterday is used.
            val date = when {
                mRbWeek.isChecked -> DATE_TYPE_RECENT_7_DAY
                mRbMonth.isChecked -> DATE_TYPE_RECENT_30_DAY
                mRbSeason.isChecked -> DATE_TYPE_RECENT_90_DAY
                mRbToday.isChecked -> DATE_TYPE_TODAY
                else -> DATE_TYPE_YESTERDAY
            }
            // The item is matched on its type; an unmatched or null item only triggers the
            // activity scroll.
            when (item?.type) {
                "关联达人数" -> {
                    // Scrolls to the tab header, then hands the range to the list fragment. The
                    // flag is true when shouldUpdateData returns false or the list page is already
                    // current; currentItem is read before the page switch below.
                    mNsv.scrollByFiling(mClTitle.top)
                    (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setDateRange(
                        date,
                        !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData() || mVp.currentItem == 1
                    )
                    mVp.currentItem = 1
                }
                "作品达人数" -> {
                    // For the works card the range gets only the shouldUpdateData test, and the
                    // already-showing check goes with the host type call instead.
                    mNsv.scrollByFiling(mClTitle.top)
                    (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setDateRange(
                        date,
                        !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData()
                    )
                    (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setHostType(
                        "作品达人",
                        !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData() || mVp.currentItem == 1
                    )
                    mVp.currentItem = 1
                }
                "直播达人数" -> {
                    // Same sequence as the works card, but with the live host type.
                    mNsv.scrollByFiling(mClTitle.top)
                    (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setDateRange(
                        date,
                        !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData()
                    )
                    (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setHostType(
                        "直播达人",
                        !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData() || mVp.currentItem == 1
                    )
                    mVp.currentItem = 1
                }
            }
        }
        mTiktokGoodsDetailDateDataAdapter?.setNewData(data)

        // The month button is checked and bolded before the listener is attached, so this default
        // does not trigger a fetch.
        mRgData.check(R.id.mRbMonth)
        mRbMonth.typeface = Typeface.DEFAULT_BOLD
        mRgData.setOnCheckedChangeListener { _, checkedId ->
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
                    // Any id not listed above, including the yesterday button, maps to yesterday.
                    mRbYesterday.typeface = Typeface.DEFAULT_BOLD
                    DATE_TYPE_YESTERDAY
                }
            }
            // Refetches the cards for the new range, without the second argument that lazyLoad
            // passes.
            mPresenter.getGoodsHostInfo(dateType)
        }
    }

    override fun onGetHostInfoSuccess(
        result: TiktokLiveFeedsTrendBean?,
        range: String
    ) {
        // Rebuilds all three cards in the placeholder order. A null result or null field shows "0"
        // for both the count and its ratio.
        val data = arrayListOf<TiktokGoodsDetailDateDataBean>()
            val relateStreamerNum = result?.relateStreamerNum ?: "0"
            val relateStreamerNumRatio = result?.relateStreamerNumRatio ?: "0"
            data.add(
                TiktokGoodsDetailDateDataBean(
                    "关联达人数",
                    relateStreamerNum,
                    relateStreamerNumRatio,false, false, true
                )
            )
            val relateLiveStreamerNum = result?.relateLiveStreamerNum ?: "0"
            val relateLiveStreamerNumRatio = result?.relateLiveStreamerNumRatio ?: "0"
            data.add(
                TiktokGoodsDetailDateDataBean(
                    "直播达人数",
                    relateLiveStreamerNum,
                    relateLiveStreamerNumRatio,
                    true, true, true
                )
            )
            val relateProductStreamerNum = result?.relateProductStreamerNum ?: "0"
            val relateProductStreamerNumRatio = result?.relateProductStreamerNumRatio ?: "0"
            data.add(
                TiktokGoodsDetailDateDataBean(
                    "作品达人数",
                    relateProductStreamerNum,
                    relateProductStreamerNumRatio,
                    false, false, true
                )
            )
        mTiktokGoodsDetailDateDataAdapter?.setNewData(data)
    }

    private fun initTitle() {
        // Opens the filter dialog with a fresh, empty parameter map each time.
        mViewChoose.setOnClickListener {
            val params = linkedMapOf<String, Any>()
                val filterData = mFilterFragment
                    .setFilterData(params) { chooseMap ->
                        if (mChooseResultParams == chooseMap) {
                            return@setFilterData
                        }
                        // The stored map is replaced in place rather than reassigned. The badge is
                        // then refreshed and the new map forwarded to the list fragment.
                        mChooseResultParams.clear()
                        mChooseResultParams.putAll(chooseMap)
                        setFilterNum()
                        (mFragmentList[1] as TiktokGoodsDetailHostListFragment).onChooseResult(
                            chooseMap
                        )
                    }
                // Shown on the child fragment manager with the filter name as its tag.
                filterData.show(childFragmentManager, filterName)
        }

        mViewDate.setOnClickListener {
            showTrendDatePopWindow()
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the shared filter dialog with the sub-list item register, the industry data
        // fetcher and the params converter, which together build and translate the list filters.
        mFilterFragment
            .setFilterItemRegister(
                TiktokGoodsDetailSubListFilterItemRegister(
                    supportActivity
                )
            )
            .setDataFetcher(DouyinDetailIndustryDataFetcher())
            .setDataParamsConvert(TiktokGoodsDetailSubListParamConvert())
    }

    internal fun setFilterNum() {
        // Skipped until the presenter has been set up, so early calls leave the badge alone.
        if (!mIsInitPresenter) {
            return
        }
        // The badge text is always written, even for zero, because the page listener reads it to
        // decide visibility.
        val num = mFilterFragment.getFilterSelectedNum()
        if (num != 0) {
            mTvChooseNum.visibility = View.VISIBLE
        } else {
            mTvChooseNum.visibility = View.GONE
        }
        mTvChooseNum.text = "$num"
    }

    /**
     * 日期popWindow
     */
    private fun showTrendDatePopWindow() {
        // Built once on first use; later opens skip straight to positioning.
        if (mTrendDateWindow == null) {
            val rankContentView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mTrendDateWindow =
                PopupWindow(
                    rankContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            initTrendDateRv(rankContentView)
            mTrendDateWindow?.setOnDismissListener {
                // Dismissing by any route runs the closing arrow animation, the counterpart of the
                // opening one run before showAtLocation.
                AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, false)
            }
            // Tapping the full-screen root container around the list dismisses the popup.
            rankContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mTrendDateWindow?.dismiss()
            }

            mTrendDateWindow?.isOutsideTouchable = true
            mTrendDateWindow?.isFocusable = true
        }
        val locationArray = IntArray(2)
        // Read on every open, since the pager's screen position can change between opens.
        mVp.getLocationOnScreen(locationArray)
        // Top padding pushes the list down to the pager's top edge, measured below the status bar.
        // Example: a pager at screen y 800 with a 60-pixel status bar gives 740 pixels of padding.
        mTrendDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(
                0,
                locationArray[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
                0,
                0
            )
        AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, true)
        mTrendDateWindow?.showAtLocation(mVp, Gravity.TOP, 0, 0)
    }

    private fun initTrendDateRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mTrendDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mTrendDateAdapter
        // Labels come from a string array resource, and the chosen label string itself is what the
        // analysis fragment receives.
        val data = ArrayList<String>().apply {
            addAll(resources.getStringArray(R.array.array_tiktok_host_live_date_selector))
        }
        mTrendDateAdapter!!.setOnItemClickListener { _, _, position ->
            mTrendDateWindow?.dismiss()
            if (position == mTrendDateAdapter!!.mSelectedPosition) {
                return@setOnItemClickListener
            }
            (mFragmentList[0] as TiktokGoodsDetailHostAnalysisFragment).setDate(data[position])
            mTvDate.text = data[position]
            mTrendDateAdapter!!.setPosition(position)
        }
        mTrendDateAdapter!!.setNewData(data)
        // Runs only when the popup is first built. It preselects and displays the 30-day label to
        // match the initial fetch.
        mTrendDateAdapter?.select(DATE_TYPE_RECENT_30_DAY)
        mTvDate.text = DATE_TYPE_RECENT_30_DAY
    }


    // Opens the list page preset to a host type, date range and optional rank type. An empty
    // subType only scrolls; the list-tab title skips setHostType but still sets the range.
    fun scrollToPage(subType: String, dateType: String?, rankType: String? = null) {
        mNsv.scrollByFiling(mClTitle.top)
        if (subType.isNotEmpty()) {
            if (subType != "达人列表") {
                (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setHostType(
                    subType,
                    !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData()
                )
            }
            (mFragmentList[1] as TiktokGoodsDetailHostListFragment).setDateRange(
                dateType,
                !(mFragmentList[1] as TiktokGoodsDetailHostListFragment).shouldUpdateData(),
                rankType
            )
            mVp.currentItem = 1
        }
    }

    override fun getFilterName(): String = "抖音商品详情达人"


    // The date constants serve both as presenter arguments and as labels shown in mTvDate, which
    // is why checkDateView compares the label to them.
    companion object {
        const val DATE_TYPE_YESTERDAY = "昨日"

        /**
         * 近7天
         */
        const val DATE_TYPE_RECENT_7_DAY = "近7天"

        /**
         * 近30天
         */
        const val DATE_TYPE_RECENT_30_DAY = "近30天"

        /**
         * 近90天
         */
        const val DATE_TYPE_RECENT_90_DAY = "近90天"
        const val DATE_TYPE_TODAY = "今日"
        const val DATA_TYPE_RELATE_HOST_NUM = "DATA_TYPE_RELATE_HOST_NUM"
        const val DATA_TYPE_RELATE_LIVE_HOST_NUM = "DATA_TYPE_RELATE_LIVE_HOST_NUM"
        const val DATA_TYPE_RELATE_VIDEO_HOST_NUM = "DATA_TYPE_RELATE_VIDEO_HOST_NUM"
    }


    // The same layout backs the synthetic view references used throughout.
    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods_detail_live_sub

}
