/*
 * Shows a product's video-work summary for a chosen date range and hosts an analysis page and a
 * list page in a pager that cannot be swiped. initWidget needs a non-blank "itemId" argument; it
 * stores that id on the presenter and builds the metric grid, the title bar and the pager.
 * lazyLoadData then asks for 30-day figures, and onGetVideoInfoSuccess refills the grid. Radio
 * buttons refetch the summary, and tapping a metric routes to a child page or to the activity. A
 * date popup and a filter dialog feed the analysis and list pages.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.ControlScrollViewPager
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailDateDataAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter.DouyinDetailIndustryDataFetcher
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter.TiktokGoodsDetailSubListFilterItemRegister
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter.TiktokGoodsDetailSubListParamConvert
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.select
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.flyco.tablayout.SlidingTabLayout

class TiktokGoodsDetailVideoFragment : BaseInjectLazyLoadFragment<TiktokGoodsDetailVideoPresenter>(), TiktokGoodsDetailVideoContract.View {

    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null
    private var mTrendDateAdapter: BaseRankAdapter? = null
    /**
     * Index 0 is the analysis fragment and index 1 the list fragment, in the order initViewPager
     * adds them. The hard casts elsewhere depend on that order. The list stays empty if initWidget
     * returns early.
     */
    val mFragmentList: ArrayList<Fragment> = arrayListOf<Fragment>()

    /**
     * Built lazily the first time the date popup opens, then reused, so its list and listeners are
     * set up once.
     */
    private var mTrendDateWindow: PopupWindow? = null

    companion object {
        /**
         * These date constants are both the display labels compared against mTvDate and the range
         * values passed to the presenter and the child pages.
         */
        const val DATE_TYPE_TODAY = "今日"
        const val DATE_TYPE_YESTERDAY = "昨日"
        const val DATE_TYPE_RECENT_7_DAY = "近7天"
        const val DATE_TYPE_RECENT_30_DAY = "近30天"
        const val DATE_TYPE_RECENT_90_DAY = "近90天"
        const val DATA_TYPE_LIVE_SALE_VOLUME = "DATA_TYPE_LIVE_SALE_VOLUME"
        const val DATA_TYPE_LIVE_SALE_AMOUNT = "DATA_TYPE_LIVE_SALE_AMOUNT"
        const val DATA_TYPE_LIVE_HISTORY_PRICE = "DATA_TYPE_LIVE_HISTORY_PRICE"
    }

    /**
     * fragmentComponent.inject fills mPresenter. initPresenter then attaches this view. Both hooks
     * call super first, and mPresenter is used from initWidget onward.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * The first fetch uses the 30-day range, matching mRbMonth, which initDateDataAdapter checks
     * before it attaches its listener.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getGoodsVideoInfo(DATE_TYPE_RECENT_30_DAY)
    }

    private fun renameTitle() {
        // Overwrites the layout's title text. It runs after initTitle in initWidget and needs the
        // inflated view.
        requireView().findViewById<TextView>(R.id.mTvDataTitle).text = "作品概况"
    }

    override fun initWidget() {
        super.initWidget()
        // A missing or blank itemId shows an error toast and returns before the presenter gets an
        // id and before any adapter, pager or listener is set. The adapter field stays null, so
        // later grid updates through its safe calls do nothing.
        val itemId = arguments?.getString("itemId", "")
        if (itemId == null || itemId.isBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        mPresenter.setItemId(itemId)
        initDateDataAdapter()
        initTitle()
        renameTitle()

        initViewPager()
    }

    private fun initViewPager() {
        val tabTitles = arrayListOf("作品分析", "作品列表")
        // Both pages receive the same item id. The empty-string fallback applies only if the
        // presenter's id is null.
        mFragmentList.add(TiktokGoodsDetailVideoAnalysisFragment.newInstance(mPresenter.mItemId ?: ""))
        mFragmentList.add(TiktokGoodsDetailVideoListFragment.newInstance(mPresenter.mItemId ?: ""))

        // Swiping is turned off, so pages change only through the tab strip or the setCurrentItem
        // calls in this class.
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).isScrollEnabled(false)


        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).adapter = FragmentAdapter(childFragmentManager, tabTitles.toTypedArray(), mFragmentList)
        requireView().findViewById<SlidingTabLayout>(R.id.mStl).setViewPager(requireView().findViewById<ControlScrollViewPager>(R.id.mVp))
        requireView().findViewById<SlidingTabLayout>(R.id.mStl).select(0, 14f)

        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0 shows the date controls. Page 1 shows the filter controls and shows the count
            // badge only when its text is not "0", which is the value setFilterNum writes when
            // nothing is selected.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    requireView().findViewById<Group>(R.id.mGroupChoose).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.mGroupDate).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE
                } else {
                    requireView().findViewById<Group>(R.id.mGroupChoose).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.mGroupDate).visibility = View.GONE
                    if (requireView().findViewById<TextView>(R.id.mTvChooseNum).text == "0") {
                        requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.VISIBLE
                    }
                }
            }

        })

        // onPageSelected does not fire for the initial page, so the page-0 visibility is applied
        // here by hand.
        requireView().findViewById<Group>(R.id.mGroupChoose).visibility = View.GONE
        requireView().findViewById<Group>(R.id.mGroupDate).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE


    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the inherited mFilterFragment rather than the passed chooseFragment. The
        // click handler in initTitle later shows that same instance.
        mFilterFragment
            .setFilterItemRegister(TiktokGoodsDetailSubListFilterItemRegister((supportActivity as AppCompatActivity)))
            .setDataFetcher(DouyinDetailIndustryDataFetcher())
            .setDataParamsConvert(TiktokGoodsDetailSubListParamConvert())
    }

    override fun getFilterName(): String {
        return "抖音商品详情作品"
    }

    /**
     * Resets the date label to the placeholder text whenever it differs from the given range. For
     * example, DATE_TYPE_RECENT_7_DAY while the label shows DATE_TYPE_RECENT_30_DAY switches it to
     * the placeholder. DATE_TYPE_TODAY or any unlisted value leaves it untouched.
     */
    fun checkDateView(dateType: String) {
        when (dateType) {
            DATE_TYPE_RECENT_7_DAY -> {
                if (requireView().findViewById<TextView>(R.id.mTvDate).text != DATE_TYPE_RECENT_7_DAY) {
                    requireView().findViewById<TextView>(R.id.mTvDate).text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_30_DAY -> {
                if (requireView().findViewById<TextView>(R.id.mTvDate).text != DATE_TYPE_RECENT_30_DAY) {
                    requireView().findViewById<TextView>(R.id.mTvDate).text = "统计时间"
                }
            }
            DATE_TYPE_RECENT_90_DAY -> {
                if (requireView().findViewById<TextView>(R.id.mTvDate).text != DATE_TYPE_RECENT_90_DAY) {
                    requireView().findViewById<TextView>(R.id.mTvDate).text = "统计时间"

                }
            }
            DATE_TYPE_YESTERDAY -> {
                if (requireView().findViewById<TextView>(R.id.mTvDate).text != DATE_TYPE_YESTERDAY) {
                    requireView().findViewById<TextView>(R.id.mTvDate).text = "统计时间"

                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods_detail_live_sub

    // Only "作品列表" switches pages. Any other subType just scrolls the title into view.
    fun scrollToPage(subType: String, dateType: String?, rankType: String? = null) {
        // Scrolls the outer layout by the title bar's top offset, so the title bar comes into view
        // before any page change.
        requireView().findViewById<NestedScrolledLinearLayout>(R.id.mNsv).scrollByFiling(requireView().findViewById<ConstraintLayout>(R.id.mClTitle).top)
        if (subType == "作品列表") {
            val listFragment = mFragmentList[1] as TiktokGoodsDetailVideoListFragment
            // The second argument is true when the list page says it does not need an update, and
            // false when it does.
            listFragment.setDateRange(dateType, !listFragment.shouldUpdateData(), rankType)
            requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem = 1
        }
    }

    /**
     * Six placeholder rows with zero values show until the first fetch returns. Their titles and
     * order match the list in onGetVideoInfoSuccess, and the click handler below matches rows by
     * those titles.
     */
    private fun initDateDataAdapter() {
        mTiktokGoodsDetailDateDataAdapter = TiktokGoodsDetailDateDataAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRvDateDataList).adapter = mTiktokGoodsDetailDateDataAdapter
        requireView().findViewById<RecyclerView>(R.id.mRvDateDataList).layoutManager = GridLayoutManager(context, 3)
        val dateList = arrayListOf<TiktokGoodsDetailDateDataBean>()
        dateList.add(TiktokGoodsDetailDateDataBean("作品销量", "0", "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("作品销售额", "0", "0", true, true, true))
        dateList.add(TiktokGoodsDetailDateDataBean("关联作品数", "0", "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("关联作品达人数", "0", "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("新增点赞数", "0", "0", true, true, true))
        dateList.add(TiktokGoodsDetailDateDataBean("新增评论数", "0", "0", false, false, false))

        mTiktokGoodsDetailDateDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mTiktokGoodsDetailDateDataAdapter?.data?.get(position)

            val activity = activity as? TiktokGoodsDetailActivity
            // The activity scroll runs on every tap, including taps on the two rows that fall into
            // the empty else branch.
            activity?.scrollToBottom()

            // date range of the currently checked radio button
            val date: String = when {
                requireView().findViewById<RadioButton>(R.id.mRbWeek).isChecked -> DATE_TYPE_RECENT_7_DAY
                requireView().findViewById<RadioButton>(R.id.mRbMonth).isChecked -> DATE_TYPE_RECENT_30_DAY
                requireView().findViewById<RadioButton>(R.id.mRbSeason).isChecked -> DATE_TYPE_RECENT_90_DAY
                requireView().findViewById<RadioButton>(R.id.mRbToday).isChecked -> DATE_TYPE_TODAY
                else -> DATE_TYPE_YESTERDAY
            }

            // Rows are matched by their title text, so renaming a title means changing it here and
            // in both list builders.
            when (bean?.type) {
                "作品销量" -> {
                    // Both sales rows switch to page 0, bring the title into view, and then ask
                    // the analysis page to scroll to its section for the checked range.
                    requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setCurrentItem(0)
                    requireView().findViewById<NestedScrolledLinearLayout>(R.id.mNsv).scrollByFiling(requireView().findViewById<ConstraintLayout>(R.id.mClTitle).top)

                    (mFragmentList[0] as TiktokGoodsDetailVideoAnalysisFragment).scrollTo(R.id.mLlSaleNum, date)
                }
                "作品销售额" -> {
                    requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setCurrentItem(0)
                    requireView().findViewById<NestedScrolledLinearLayout>(R.id.mNsv).scrollByFiling(requireView().findViewById<ConstraintLayout>(R.id.mClTitle).top)
                    (mFragmentList[0] as TiktokGoodsDetailVideoAnalysisFragment).scrollTo(R.id.mLlSaleAmount, date)
                }
                "关联作品数" -> {
                    requireView().findViewById<NestedScrolledLinearLayout>(R.id.mNsv).scrollByFiling(requireView().findViewById<ConstraintLayout>(R.id.mClTitle).top)
                    var isSelected = requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem == 1
                    // If the list page needs an update, the second flag is whether page 1 is
                    // already showing; otherwise it is always true. The pager then moves to page 1
                    // in both cases.
                    if ((mFragmentList[1] as TiktokGoodsDetailVideoListFragment).shouldUpdateData()) {
                        (mFragmentList[1] as TiktokGoodsDetailVideoListFragment).setDateRange(date, isSelected)
                    } else {
                        (mFragmentList[1] as TiktokGoodsDetailVideoListFragment).setDateRange(date, true)
                    }
                    requireView().findViewById<ControlScrollViewPager>(R.id.mVp).setCurrentItem(1)
                }
                "关联作品达人数" -> {
                    // This row leaves the fragment and asks the activity to open its creator page
                    // with the same range.
                    val activity = activity as? TiktokGoodsDetailActivity
                    activity?.scrollToPage("达人", "作品达人", date)
                }
                else -> {
                }
            }

        }

        mTiktokGoodsDetailDateDataAdapter?.setNewData(dateList)

        // mRbMonth is checked before the listener is attached, so no fetch fires here;
        // lazyLoadData makes the first one.
        requireView().findViewById<RadioGroup>(R.id.mRgData).check(R.id.mRbMonth)
        requireView().findViewById<RadioButton>(R.id.mRbMonth).setTypeface(Typeface.DEFAULT_BOLD)
        // Each change resets all five buttons to normal weight, bolds the checked one and
        // refetches the summary. mRbYesterday and any unmatched id both land in the else branch as
        // DATE_TYPE_YESTERDAY.
        requireView().findViewById<RadioGroup>(R.id.mRgData).setOnCheckedChangeListener { radioGroup, id ->
            requireView().findViewById<RadioButton>(R.id.mRbYesterday).setTypeface(Typeface.DEFAULT)
            requireView().findViewById<RadioButton>(R.id.mRbWeek).setTypeface(Typeface.DEFAULT)
            requireView().findViewById<RadioButton>(R.id.mRbMonth).setTypeface(Typeface.DEFAULT)
            requireView().findViewById<RadioButton>(R.id.mRbSeason).setTypeface(Typeface.DEFAULT)
            requireView().findViewById<RadioButton>(R.id.mRbToday).setTypeface(Typeface.DEFAULT)
            val date: String
            when (id) {
                R.id.mRbWeek -> {
                    requireView().findViewById<RadioButton>(R.id.mRbWeek).setTypeface(Typeface.DEFAULT_BOLD)
                    date = DATE_TYPE_RECENT_7_DAY
                }
                R.id.mRbMonth -> {
                    requireView().findViewById<RadioButton>(R.id.mRbMonth).setTypeface(Typeface.DEFAULT_BOLD)
                    date = DATE_TYPE_RECENT_30_DAY
                }
                R.id.mRbSeason -> {
                    requireView().findViewById<RadioButton>(R.id.mRbSeason).setTypeface(Typeface.DEFAULT_BOLD)
                    date = DATE_TYPE_RECENT_90_DAY
                }
                R.id.mRbToday -> {
                    requireView().findViewById<RadioButton>(R.id.mRbToday).setTypeface(Typeface.DEFAULT_BOLD)
                    date = DATE_TYPE_TODAY
                }
                else -> {
                    requireView().findViewById<RadioButton>(R.id.mRbYesterday).setTypeface(Typeface.DEFAULT_BOLD)
                    date = DATE_TYPE_YESTERDAY
                }
            }

            mPresenter.getGoodsVideoInfo(date)
        }

    }

    /**
     * A null result or null field becomes "0", so the grid always keeps six rows in the same order
     * as the placeholders and the title-based click routing still works.
     */
    override fun onGetVideoInfoSuccess(result: TiktokGoodsDetailVideoInfoBean?, range: String) {
        val dateList = arrayListOf<TiktokGoodsDetailDateDataBean>()
        dateList.add(TiktokGoodsDetailDateDataBean("作品销量", result?.videoSaleVolume ?: "0", result?.videoSaleVolumeRatio ?: "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("作品销售额", result?.videoSaleAmount ?: "0", result?.videoSaleAmountRatio ?: "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("关联作品数", result?.videoNum ?: "0", result?.videoNumRatio ?: "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("关联作品达人数", result?.streamerNum ?: "0", result?.streamerNumRatio ?: "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("新增点赞数", result?.likeNum ?: "0", result?.likeNumRatio ?: "0", false, false, true))
        dateList.add(TiktokGoodsDetailDateDataBean("新增评论数", result?.commentNum ?: "0", result?.commentNumRatio ?: "0", false, false, false))

        mTiktokGoodsDetailDateDataAdapter?.setNewData(dateList)
    }

    private fun initTitle() {

        requireView().findViewById<View>(R.id.mViewChoose).setOnClickListener {
            // The dialog returns the chosen map. Only when it differs from mChooseResultParams is
            // that map cleared and refilled in place, the badge updated and the list page told. An
            // unchanged result leaves the list page alone.
            val tag = mFilterFragment
                .setFilterData(LinkedHashMap()) {
                    if (mChooseResultParams != it) {
                        mChooseResultParams.clear()
                        mChooseResultParams.putAll(it)
                        setFilterNum()
                        (mFragmentList[1] as TiktokGoodsDetailVideoListFragment).onChooseResult(it)
                    }
                }
            // Shown through the child fragment manager, tagged with getFilterName.
            tag.show(childFragmentManager, getFilterName())
        }

        requireView().findViewById<View>(R.id.mViewDate).setOnClickListener {
            showTrendDatePopWindow()
        }
    }

    fun setFilterNum() {
        // Does nothing until mIsInitPresenter is true.
        if (!mIsInitPresenter) {
            return
        }
        val num = mFilterFragment.filterSelectedNum
        if (num != 0) {
            requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE
        }

        // The count text is written even when the badge is hidden. For example, num 0 hides it and
        // sets "0", which onPageSelected later checks.
        requireView().findViewById<TextView>(R.id.mTvChooseNum).text = num.toString()
    }

    private fun showTrendDatePopWindow() {

        // Built once. Later calls skip straight to positioning and showing the existing window.
        if (mTrendDateWindow == null) {
            val mRankMenuPopView: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)

            mTrendDateWindow = PopupWindow(mRankMenuPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initTrendDateRv(mRankMenuPopView)

            mTrendDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(requireView().findViewById<TextView>(R.id.mTvDate), requireView().findViewById<IconFontTextView>(R.id.mIvDateDown), false)

            }

            // The window fills the screen, so a tap on this root container closes it. The
            // outside-touch and focus settings also let outside taps and the back key dismiss it.
            mRankMenuPopView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mTrendDateWindow?.dismiss()

            }

            mTrendDateWindow?.isOutsideTouchable = true
            mTrendDateWindow?.isFocusable = true
        }

        // Top padding is recomputed on every show as the pager's screen Y minus the status bar
        // height, so the list lines up with the pager's top. For example, a pager at y 600 with a
        // 72-pixel status bar gives a padding of 528.
        val location = IntArray(2)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).getLocationOnScreen(location)
        mTrendDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        // Animates the label and arrow into the open state. The dismiss listener runs the same
        // animation with false.
        AnimationUtil.setRankAnimation(requireView().findViewById<TextView>(R.id.mTvDate), requireView().findViewById<IconFontTextView>(R.id.mIvDateDown), true)
        mTrendDateWindow?.showAtLocation(this.view?.findViewById<View>(R.id.mVp), Gravity.TOP, 0, 0)
    }

    private fun initTrendDateRv(view: View) {

        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mTrendDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mTrendDateAdapter
        val rankMenuList: ArrayList<String> = ArrayList()
        val mRankTypes: Array<String> = resources.getStringArray(R.array.array_tiktok_host_live_date_selector)

        rankMenuList.addAll(mRankTypes)

        // Every tap dismisses the popup, and tapping the already selected row stops there.
        // Otherwise the analysis page receives the new label as its date, mTvDate shows it and the
        // adapter marks the position.
        mTrendDateAdapter?.setOnItemClickListener { adapter, view, position ->
            mTrendDateWindow?.dismiss()
            if (position == mTrendDateAdapter?.mSelectedPosition) {
                return@setOnItemClickListener
            }
            (mFragmentList[0] as TiktokGoodsDetailVideoAnalysisFragment).setDate(rankMenuList[position])
            requireView().findViewById<TextView>(R.id.mTvDate).text = rankMenuList[position]
            mTrendDateAdapter?.setPosition(position)
        }
        mTrendDateAdapter?.setNewData(rankMenuList)

        // The default selection is DATE_TYPE_RECENT_30_DAY, the same range as the first summary
        // fetch. mTvDate is only set here once the popup has first been built.
        mTrendDateAdapter?.select(DATE_TYPE_RECENT_30_DAY)
        requireView().findViewById<TextView>(R.id.mTvDate).text = DATE_TYPE_RECENT_30_DAY
    }

}
