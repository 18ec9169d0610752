/*
 * Shows a blogger's note analysis as one scrolling page with five sections: summary indicators, a
 * trend line chart, hot words, a like/collect ratio pie chart and the best note. Each section has
 * a 7-day/30-day radio group; changing it writes a start and end date into the presenter's fields
 * for that section and asks the presenter to load that section again with true. loadData starts
 * all five loads, and finishLoadData counts calls until REQUEST_COUNT is reached, then records
 * each section's top in mScrollInfoMap. The horizontal tab strip and the NestedScrollView use that
 * map to follow each other: tapping a tab scrolls to its section, and scrolling selects the tab of
 * the section under the top. The presenter hands results back through the show methods, and the
 * blogger id travels from newInstance through the arguments into the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentBloggerNotesAnalyzeBinding
import com.talravel.aidata.databinding.LayoutDataEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TabAdapter
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerNoteAnalyzeContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsBestNote
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteBasicDataBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerNoteAnalyzePresenter
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailSearchActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.adapter.HotNoteAdapter
import com.talravel.aidata.mvp.zhikuan.blogger.view.adapter.LikeCollectRatioAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the contract view for BloggerNoteAnalyzePresenter and, through RadiusBgChange, lets a
 * host switch the root background between two drawables.
 */
class BloggerNoteAnalyzeFragment : BaseInjectFragment<BloggerNoteAnalyzePresenter>(), BloggerNoteAnalyzeContract.View, RadiusBgChange {

    /**
     * Set in createViewByViewBinding; every other method reads it, so using it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentBloggerNotesAnalyzeBinding

    /**
     * Replaced by a new ChartManager on each showNoteDataTrend call rather than reused.
     */
    private var mDataTrendChartManager: ChartManager? = null

    /**
     * Its five labels are in the same order as the section views in calculateScrollData, so tab
     * index i and map key i name the same section.
     */
    private var mTabAdapter: TabAdapter? = null

    // Map<滚动距顶部Y值为每个item的范围ScrollData>，用来确定滑动到集合中entry的min时，对应的tab也随着滑动
    private var mScrollInfoMap = SparseArray<ScrollData>()

    // 点击tab后记录的位置，滑动到达后重置为-1
    private var mTabSelectPos: Int = -1

    // 总滑动高度
    private var mMaxScrollY = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_blogger_notes_analyze
    }

    companion object {
        /**
         * Argument key written by newInstance and read back in initVariables.
         */
        private const val ID = "id"

        /**
         * Bundles the id under ID; initVariables copies it to mPresenter.mBloggerId, using an
         * empty string when the argument is missing.
         */
        fun newInstance(id: String): BloggerNoteAnalyzeFragment {
            val cardBrandAndPriceFragment = BloggerNoteAnalyzeFragment()
            val bundle = Bundle()
            bundle.putString(ID, id)
            cardBrandAndPriceFragment.arguments = bundle
            return cardBrandAndPriceFragment
        }
    }

    override fun createViewByViewBinding() {
        // The delegate result is copied into mBinding so the rest of the class can use a plain
        // field.
        val binding by viewBinding(FragmentBloggerNotesAnalyzeBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the contract view whose show methods and finishLoadData
        // receive the presenter's results.
        mPresenter.attachView(this)
    }

    /**
     * Each init method sets its section's default 30-day range in the presenter, so these must run
     * before loadData sends the first requests.
     */
    override fun initWidget() {
        super.initWidget()
        initTabRv()
        initDataOverView()
        initDataTrendView()
        initHotNotesView()
        initLikeCollectRatioView()
        initBestNoteView()
    }

    private fun initBestNoteView() {
        mBinding.mLayoutBest.mBestNoteEmptyLayout.mTvNoPicture.text =
            getString(R.string.empty_date_blogger_detail)

        // This reads mNotes, which is assigned only when showBestNote receives a non-null note, and
        // does nothing while the range has no note.
        mBinding.mLayoutBest.root.setOnClickListener {
            if (!::mNotes.isInitialized || mBinding.mLayoutBest.mBestNoteEmptyLayout.root.visibility == View.VISIBLE) return@setOnClickListener
            val intent = Intent(activity, PictureDetailPageActivity::class.java)
            val pictureBeans = ArrayList<BasePictureBean>()
            pictureBeans.add(
                BasePictureBean(
                    mainUrl = mNotes.mainUrl,
                    imageGroupEntityId = mNotes.blogId,
                    platformId = ApiConstants.PLATFORM_ID_XHS
                )
            )
            // The event is posted sticky before the activity starts; EventBus keeps a sticky event
            // so a subscriber that registers later, such as the new screen, still receives the
            // one-element picture list.
            EventBus.getDefault().postSticky(PictureDetailPageDataEvent(pictureBeans, 0))
            startActivity(intent)
        }

        // check is called before the listener is set, so the default selection sends no request;
        // the default range is written into the presenter at the end of this method instead.
        mBinding.mLayoutBest.mRgBestNotes.check(R.id.mRbBestNotesMonth)
        mBinding.mLayoutBest.mRgBestNotes.setOnCheckedChangeListener { _, checkedId ->
            val start: String
            val end: String
            // Any id other than the seven-day button falls into the 30-day branch; both branches
            // end the range at DateUtils.getYesterdayDate.
            when (checkedId) {
                R.id.mRbBestNotesSevenDay -> {
                    start = DateUtils.getDate(-7)
                    end = DateUtils.getYesterdayDate()
                }

                else -> {
                    start = DateUtils.getDate(-30)
                    end = DateUtils.getYesterdayDate()
                }
            }
            mPresenter.mBestNoteBloggerTimeStart = start
            mPresenter.mBestNoteRatioBloggerTimeEnd = end
            // Range changes pass true, while loadData calls the same load without an argument.
            mPresenter.loadBestNote(true)
        }
        mPresenter.mBestNoteBloggerTimeStart = DateUtils.getDate(-30)
        mPresenter.mBestNoteRatioBloggerTimeEnd = DateUtils.getYesterdayDate()
    }

    private fun initLikeCollectRatioView() {
        mBinding.mLayoutLikeCollectRatio.mLlLikeCollectRatioEmpty.mTvNoPicture.text =
            getString(R.string.empty_date_blogger_detail)
        // The adapter has to exist before showLikeCollectRatio hands it data and before the pie's
        // selection listener reads rows from it.
        initLikeCollectRatioRv()
        mBinding.mLayoutLikeCollectRatio.mRgLikeCollectRatio.check(R.id.mRbLikeCollectRatioMonth)
        mBinding.mLayoutLikeCollectRatio.mRgLikeCollectRatio.setOnCheckedChangeListener { _, checkedId ->
            val start: String
            val end: String
            when (checkedId) {
                R.id.mRbLikeCollectRatioSevenDay -> {
                    start = DateUtils.getDate(-7)
                    end = DateUtils.getYesterdayDate()
                }

                else -> {
                    start = DateUtils.getDate(-30)
                    end = DateUtils.getYesterdayDate()
                }
            }
            mPresenter.mLikeCollectRatioBloggerTimeStart = start
            mPresenter.mLikeCollectRatioBloggerTimeEnd = end
            // Only this section reloads; the other sections keep their own ranges.
            mPresenter.loadNoteLikeCollectRatio(true)
        }
        mPresenter.mLikeCollectRatioBloggerTimeStart = DateUtils.getDate(-30)
        mPresenter.mLikeCollectRatioBloggerTimeEnd = DateUtils.getYesterdayDate()
    }

    private fun initLikeCollectRatioRv() {
        mLikeCollectRatioAdapter = LikeCollectRatioAdapter()
        mBinding.mLayoutLikeCollectRatio.mRvLikeCollectRatioList.layoutManager =
            GridLayoutManager(context, 2)
        mBinding.mLayoutLikeCollectRatio.mRvLikeCollectRatioList.adapter = mLikeCollectRatioAdapter
        // Tapping row i highlights pie slice i in data set 0, and the true flag makes the chart
        // call its selection listener, so the selected name and rate texts update the same way as
        // tapping the slice.
        mLikeCollectRatioAdapter.setOnItemClickListener { _, _, position ->
            mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.highlightValue(
                position.toFloat(),
                0,
                true
            )
            mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.invalidate()
        }
    }

    private fun initHotNotesView() {
        initHotNotesRv()
        mBinding.mLayoutHotWord.mRgHotWords.check(R.id.mRbHotWordsMonth)
        mBinding.mLayoutHotWord.mRgHotWords.setOnCheckedChangeListener { _, checkedId ->
            val start: String
            val end: String
            when (checkedId) {
                R.id.mRbHotWordsSevenDay -> {
                    start = DateUtils.getDate(-7)
                    end = DateUtils.getYesterdayDate()
                }

                else -> {
                    start = DateUtils.getDate(-30)
                    end = DateUtils.getYesterdayDate()
                }
            }
            mPresenter.mHotNoteBloggerTimeStart = start
            mPresenter.mHotNoteBloggerTimeEnd = end
            // Reloads only the hot-word list, using the range just written to the presenter.
            mPresenter.loadHotNotes(true)
        }
        mPresenter.mHotNoteBloggerTimeStart = DateUtils.getDate(-30)
        mPresenter.mHotNoteBloggerTimeEnd = DateUtils.getYesterdayDate()
    }

    private fun initHotNotesRv() {
        mHotNoteAdapter = HotNoteAdapter()

        mBinding.mLayoutHotWord.mRvHotWordsList.layoutManager = LinearLayoutManager(context)
        mBinding.mLayoutHotWord.mRvHotWordsList.adapter = mHotNoteAdapter

        // Inflated with the RecyclerView as parent but not attached, so it gets layout params from
        // the list while the adapter decides where it is placed.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_data_empty,
            mBinding.mLayoutHotWord.mRvHotWordsList,
            false
        )
        val emptyViewBinding = LayoutDataEmptyBinding.bind(emptyView)
        emptyViewBinding.mTvNoPicture.text = getString(R.string.empty_date_blogger_detail)

        // With isUseEmpty(true) the adapter shows this view in place of rows when showHotNotes
        // passes it an empty list.
        mHotNoteAdapter.setEmptyView(emptyView)
        mHotNoteAdapter.isUseEmpty(true)

        // Tapping a hot word opens a search for it with the blogger id and the hot-word section's
        // current start and end dates, so the search covers the same range as the list;
        // mActivity!! throws if the fragment has no activity.
        mHotNoteAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as XhsNoteHot.Result

            BloggerDetailSearchActivity.start(
                mActivity!!, mapOf(
                    "keyword" to data.entityName,
                    "bloggerId" to mPresenter.mBloggerId,
                    "sourceType" to 5,
                    "platformId" to ApiConstants.PLATFORM_ID_XHS,
                    "blogTimeStart" to mPresenter.mHotNoteBloggerTimeStart,
                    "blogTimeEnd" to mPresenter.mHotNoteBloggerTimeEnd,
                )
            )
        }
    }

    override fun initVariables() {
        super.initVariables()
        // A missing argument leaves the presenter with an empty blogger id rather than null.
        mPresenter.mBloggerId = arguments?.getString(ID) ?: ""
    }

    private fun initTabRv() {
        // The order of these labels must match elementList in calculateScrollData; the second
        // argument is a 16dp size converted to pixels.
        mTabAdapter = TabAdapter(
            mutableListOf("概况", "趋势", "热词", "赞藏比", "热门笔记"),
            AppUtils.dp2px(16f)
        )
        mBinding.mRvTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.mRvTab.adapter = mTabAdapter

        // A tap shrinks the app bar only when the host is BloggerDetailActivity, since the safe
        // cast yields null otherwise, then marks the tab and scrolls to its section's recorded
        // top, or to 0 if calculateScrollData has not stored it yet.
        mTabAdapter?.setOnItemClickListener { _, _, position ->
            mTabAdapter?.run {
                (activity as? BloggerDetailActivity)?.shrinkAppBar()
                // 记录tab选择状态
                mTabSelectPos = position
                mSelectPos = position
                notifyDataSetChanged()
                // 滑动到对应位置
                mBinding.mNsv.smoothScrollTo(0, mScrollInfoMap.get(position)?.minScrollY ?: 0)
            }
        }

        // Runs on every scroll change; it recomputes the maximum reachable scrollY each time
        // because the content height can change as sections load.
        mBinding.mNsv.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            mMaxScrollY = mBinding.mNsv.getChildAt(0).height - mBinding.mNsv.height
            mTabAdapter?.run {
                // While a tapped scroll is running, tab selection is frozen so sections passed on
                // the way do not steal the selection; for example, with the tapped section at 900,
                // events at 400 and 700 change nothing and the event at 900 ends the freeze.
                if (mTabSelectPos != -1) {
                    // If calculateScrollData has not filled the map for the tapped position yet,
                    // the lookup falls back to 0 (the top).
                    if (scrollY >= (mScrollInfoMap.get(mTabSelectPos)?.minScrollY ?: 0) || scrollY >= mMaxScrollY) {
                        mTabSelectPos = -1
                    }
                } else {
                    // At the bottom the last tab is chosen even when the last section's top cannot
                    // reach the top of the view.
                    if (scrollY >= mMaxScrollY) {
                        val selectPos = data.size - 1
                        mBinding.mRvTab.smoothScrollToPosition(selectPos)
                        mSelectPos = selectPos
                        notifyDataSetChanged()
                        return@setOnScrollChangeListener
                    }
                    // Walks from the last section back to the first and picks the first whose top
                    // is at or above scrollY; with tops 0, 600, 1400, 2100, 2600 and scrollY 1500,
                    // tab 2 is chosen. Keys must be 0 to size-1 with no gaps, which
                    // calculateScrollData ensures, and an empty map leaves the selection
                    // unchanged.
                    for (i in mScrollInfoMap.size() - 1 downTo 0) {
                        if (scrollY >= mScrollInfoMap.get(i).minScrollY) {
                            mBinding.mRvTab.smoothScrollToPosition(i)
                            mSelectPos = i
                            notifyDataSetChanged()
                            break
                        }
                    }
                }
            }

        }
    }

    // 计算每个组件滑动到的位置
    private fun calculateScrollData() {
        // 提供tab与scroll联动范围
        val elementList = listOf(
            mBinding.mLayoutIndicators.root,
            mBinding.mLayoutTrend.root,
            mBinding.mLayoutHotWord.root,
            mBinding.mLayoutLikeCollectRatio.root,
            mBinding.mLayoutBest.root
        )
        // Posting defers the measurement until after the pending layout pass, so top reflects the
        // content that has just loaded instead of a stale or zero position.
        mBinding.mRvTab.post {
            mScrollInfoMap.clear()
            // One entry per tab label; elementList has five views, matching the five labels set in
            // initTabRv.
            mTabAdapter?.data?.forEachIndexed { index, _ ->
                val elementView = elementList[index]
                mScrollInfoMap.put(
                    index,
                    ScrollData(elementView, elementView.top)
                )
            }
        }
    }

    private lateinit var mDataIndicatorsPopupManager: SimpleRankPopupManager
    /**
     * Used to find the popup's initial selection by label, which is index 0 of mDataIndicatorList.
     */
    private val DATA_INDICATOR_RANK_DEFAULT = "全部"
    private val mDataIndicatorList: ArrayList<String> by lazy { arrayListOf("全部", "商业", "非商业") }

    private fun initDataOverView() {
        initDataIndicatorsPopupManager()
        mBinding.mLayoutIndicators.mRgShopDataDate.check(R.id.mRbShopDataMonth)
        // Matches the 30-day button checked on the line above; the listener below switches this
        // label together with the range.
        mBinding.mLayoutIndicators.mTvNoteNumLabel.text = "近30天笔记数"
        mBinding.mLayoutIndicators.mRgShopDataDate.setOnCheckedChangeListener { group, checkedId ->
            val start: String
            val end: String
            when (checkedId) {
                R.id.mRbShopDataSevenDay -> {
                    start = DateUtils.getDate(-7)
                    end = DateUtils.getYesterdayDate()
                    mBinding.mLayoutIndicators.mTvNoteNumLabel.text = "近7天笔记数"
                }

                else -> {
                    start = DateUtils.getDate(-30)
                    end = DateUtils.getYesterdayDate()
                    mBinding.mLayoutIndicators.mTvNoteNumLabel.text = "近30天笔记数"
                }
            }
            mPresenter.mDataIndicatorBloggerTimeStart = start
            mPresenter.mDataIndicatorBloggerTimeEnd = end
            mPresenter.loadNoteAnalyzeBasicData(true)
        }
        mPresenter.mDataIndicatorBloggerTimeStart = DateUtils.getDate(-30)
        mPresenter.mDataIndicatorBloggerTimeEnd = DateUtils.getYesterdayDate()
        // null is the same value requestNoteBasicByRank sends for "全部", the label shown by
        // default.
        mPresenter.mPromotionType = null
    }

    private fun initDataTrendView() {
        initDataTrendPopupManager()
        initDataTrendTypeRg()
        initDataTrendChart()
        mBinding.mLayoutTrend.mRgDataTrendDate.check(R.id.mRbDataTrendMonth)
        mBinding.mLayoutTrend.mRgDataTrendDate.setOnCheckedChangeListener { group, checkedId ->
            val start: String
            val end: String
            when (checkedId) {
                R.id.mRbDataTrendSevenDay -> {
                    start = DateUtils.getDate(-7)
                    end = DateUtils.getYesterdayDate()
                }

                else -> {
                    start = DateUtils.getDate(-30)
                    end = DateUtils.getYesterdayDate()
                }
            }
            mPresenter.mDataTrendBloggerTimeStart = start
            mPresenter.mDataTrendBloggerTimeEnd = end
            // The reload keeps the current rank type and data type, so the chart stays on the
            // series the user picked.
            mPresenter.loadNoteDataTrend(mDataTrendRankType, mDataTrendDataType, true)
        }
        mPresenter.mDataTrendBloggerTimeStart = DateUtils.getDate(-30)
        mPresenter.mDataTrendBloggerTimeEnd = DateUtils.getYesterdayDate()
    }

    /**
     * Must be an entry of mDataTrendList, and it matches the initial mDataTrendRankType of
     * RANK_INCREASE; indexOf finds it at position 1.
     */
    private val DATA_TREND_RANK_DEFAULT = "增量"
    private var mDataTrendRankType = BloggerDataTrend.RANK_INCREASE
    private var mDataTrendDataType: Int = BloggerDataTrend.TYPE_LIKE
    private val mDataTrendList: ArrayList<String> by lazy { arrayListOf("总量", "增量") }
    private fun initDataTrendTypeRg() {
        // The first lambda parameter is the RadioGroup, whatever its name here.
        mBinding.mLayoutTrend.mRgDataTrend.setOnCheckedChangeListener { button, _ ->
            mBinding.mLayoutTrend.mRbDataTrendLike.typeface = Typeface.DEFAULT
            mBinding.mLayoutTrend.mRbDataTrendCollect.typeface = Typeface.DEFAULT
            mBinding.mLayoutTrend.mRbDataTrendComment.typeface = Typeface.DEFAULT
            mBinding.mLayoutTrend.mLineDataTrendLike.visibility = View.GONE
            mBinding.mLayoutTrend.mLineDataTrendCollect.visibility = View.GONE
            mBinding.mLayoutTrend.mLineDataTrendComment.visibility = View.GONE
            when (button?.id) {
                R.id.mRbDataTrendLike -> {
                    mDataTrendDataType = BloggerDataTrend.TYPE_LIKE
                    mBinding.mLayoutTrend.mRbDataTrendLike.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLayoutTrend.mLineDataTrendLike.visibility = View.VISIBLE
                }

                R.id.mRbDataTrendCollect -> {
                    mDataTrendDataType = BloggerDataTrend.TYPE_COLLECT
                    mBinding.mLayoutTrend.mRbDataTrendCollect.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLayoutTrend.mLineDataTrendCollect.visibility = View.VISIBLE
                }

                R.id.mRbDataTrendComment -> {
                    mDataTrendDataType = BloggerDataTrend.TYPE_COMMENT
                    mBinding.mLayoutTrend.mRbDataTrendComment.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLayoutTrend.mLineDataTrendComment.visibility = View.VISIBLE
                }

                else -> mDataTrendDataType = BloggerDataTrend.TYPE_LIKE
            }
            // The label joins the data-type name and the rank-type name, both read from the fields
            // after the branch has run.
            mBinding.mLayoutTrend.mTvDataTrendLabel.text =
                getDataTrendDataTypeName() + getDataTrendRankTypeName()
            // Switching series uses data the presenter already holds for the current range rather
            // than starting a new request.
            mPresenter.getDataTrendFromCache(mDataTrendRankType, mDataTrendDataType)
        }
        // Set after the listener, so if this changes the checked button the listener runs once
        // during setup.
        mBinding.mLayoutTrend.mRgDataTrend.check(R.id.mRbDataTrendLike)
    }

    private fun getDataTrendRankTypeName() =
        if (mDataTrendRankType == BloggerDataTrend.RANK_TOTAL) "总量" else "增量"

    private fun getDataTrendDataTypeName(): String {
        // Unknown data types get the same name as TYPE_LIKE, matching the else branch that sets
        // the type.
        return when (mDataTrendDataType) {
            BloggerDataTrend.TYPE_LIKE -> "点赞"
            BloggerDataTrend.TYPE_COLLECT -> "收藏"
            BloggerDataTrend.TYPE_COMMENT -> "评论"
            else -> "点赞"
        }
    }

    private lateinit var mDataTrendPopupManager: SimpleRankPopupManager

    private fun initDataTrendPopupManager() {
        val rankList = mDataTrendList
        // mContext!! throws if the fragment has no context when initWidget runs.
        mDataTrendPopupManager = SimpleRankPopupManager(mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mDataTrendPopupManager.setSelect(position)
                    val selectName = rankList[position]
                    // The rank type is chosen by comparing the selected label text, so renaming an
                    // entry in mDataTrendList changes which rank it maps to.
                    mDataTrendRankType =
                        if (selectName == "总量") BloggerDataTrend.RANK_TOTAL else BloggerDataTrend.RANK_INCREASE
                    // Like the series buttons, a rank change is served from the presenter's cached
                    // trend data.
                    mPresenter.getDataTrendFromCache(mDataTrendRankType, mDataTrendDataType)
                    mBinding.mLayoutTrend.mTvDataTrendLabel.text =
                        getDataTrendDataTypeName() + getDataTrendRankTypeName()
                    mBinding.mLayoutTrend.mTvDataTrendSortType.text = selectName
                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the popup, whether by a choice or by tapping outside, plays the
                    // arrow animation back to its collapsed state.
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(
                            mBinding.mLayoutTrend.mTvDataTrendSortType,
                            mBinding.mLayoutTrend.mIvDataTrendSortType,
                            false
                        )
                    }
                }
            })
        mDataTrendPopupManager.setAdapterData(rankList)
        mDataTrendPopupManager.setSelect(rankList.indexOf(DATA_TREND_RANK_DEFAULT))
        mBinding.mLayoutTrend.mTvDataTrendSortType.text = DATA_TREND_RANK_DEFAULT

        mBinding.mLayoutTrend.mViewDataTrendSortTyp.setOnClickListener {
            // The popup is anchored under the trend date radio group, and the expand animation
            // starts alongside it.
            mDataTrendPopupManager.showPopupWindow(mBinding.mLayoutTrend.mRgDataTrendDate)
            showExpandOrShrinkAnimation(
                mBinding.mLayoutTrend.mTvDataTrendSortType,
                mBinding.mLayoutTrend.mIvDataTrendSortType,
                true
            )
        }
    }

    /**
     * Assigned only by showBestNote for a non-null note; the card click checks isInitialized
     * before reading it.
     */
    lateinit var mNotes: XhsBestNote
    private lateinit var mHotNoteAdapter: HotNoteAdapter
    private lateinit var mLikeCollectRatioAdapter: LikeCollectRatioAdapter

    /**
     * Counts finishLoadData calls; it is never reset in this class.
     */
    private var mCurrentRequestCount = 0
    /**
     * Stays 0 until loadData sets it to the number of load calls it makes.
     */
    private var REQUEST_COUNT = 0
    /**
     * Five loads are started together with no argument, and finishLoadData hides the loading view
     * once it has been called REQUEST_COUNT times.
     */
    override fun loadData() {
        super.loadData()
        REQUEST_COUNT = 5
        showLoading()
        mPresenter.loadNoteAnalyzeBasicData()
        mPresenter.loadNoteDataTrend()
        mPresenter.loadHotNotes()
        mPresenter.loadNoteLikeCollectRatio()
        mPresenter.loadBestNote()
    }

    /**
     * With REQUEST_COUNT 5, calls one to four return early and the fifth measures the section
     * positions and hides loading. Because the counter is not reset, each later call also
     * remeasures and hides loading, and a call made before loadData passes at once since
     * REQUEST_COUNT is still 0.
     */
    override fun finishLoadData() {
        mCurrentRequestCount += 1
        if (mCurrentRequestCount < REQUEST_COUNT) {
            return
        }
        // Measuring after all sections have received data keeps the recorded tops in line with the
        // filled layout.
        calculateScrollData()
        hideLoading()
    }

    private fun initDataIndicatorsPopupManager() {
        val rankList = mDataIndicatorList
        mDataIndicatorsPopupManager = SimpleRankPopupManager(mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(
                    adapter: BaseRankAdapter,
                    position: Int
                ) {
                    // The popup selection is updated first, then the request is sent, then the
                    // label shows the chosen text.
                    mDataIndicatorsPopupManager.setSelect(position)
                    val rankType = rankList[position]
                    requestNoteBasicByRank(rankType)
                    mBinding.mLayoutIndicators.mTvPromotionType.text = rankType
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(
                            mBinding.mLayoutIndicators.mTvPromotionType,
                            mBinding.mLayoutIndicators.mIvPromotionType,
                            false
                        )
                    }
                }
            })
        mDataIndicatorsPopupManager.setAdapterData(rankList)
        mDataIndicatorsPopupManager.setSelect(rankList.indexOf(DATA_INDICATOR_RANK_DEFAULT))
        mBinding.mLayoutIndicators.mTvPromotionType.text = DATA_INDICATOR_RANK_DEFAULT

        mBinding.mLayoutIndicators.mViewPromotionType.setOnClickListener {
            mDataIndicatorsPopupManager.showPopupWindow(mBinding.mLayoutIndicators.mRgShopDataDate)
            showExpandOrShrinkAnimation(
                mBinding.mLayoutIndicators.mTvPromotionType,
                mBinding.mLayoutIndicators.mIvPromotionType,
                true
            )
        }
    }

    /**
     * "商业" maps to "1" and "非商业" to "0"; any other label, including "全部", maps to null. The result
     * is stored in the presenter before the summary reloads with true.
     */
    private fun requestNoteBasicByRank(rankType: String) {
        val resultRankType: String? = when (rankType) {
            "商业" -> "1"
            "非商业" -> "0"
            else -> null
        }
        mPresenter.mPromotionType = resultRankType
        mPresenter.loadNoteAnalyzeBasicData(true)
    }

    private fun showExpandOrShrinkAnimation(
        tv: TextView,
        iv: IconFontTextView,
        isExpand: Boolean
    ) {
        // isExpand true plays the opening animation for the label and arrow, false the closing
        // one.
        AnimationUtil.setRankAnimation(tv, iv, isExpand)
    }

    /**
     * Each figure goes through a NumberUtils formatter and then SpanUtils.getUnitString; the
     * average ratio is formatted as a percent with a "%" unit, and the four "most" lines are plain
     * strings with a fixed prefix.
     */
    override fun showNoteAnalyzeBasicData(bean: XhsNoteBasicDataBean) {
        mBinding.mLayoutIndicators.mTvNoteNum.text =
            SpanUtils.getUnitString(NumberUtils.getNumber(bean.blogNum))
        mBinding.mLayoutIndicators.mTvLikeCollectRatio.text = SpanUtils.getUnitString(
            NumberUtils.getPercent(bean.averageRatio),
            0f, "%"
        )
        mBinding.mLayoutIndicators.mTvThisPeriodLike.text =
            SpanUtils.getUnitString(NumberUtils.getAverageNumForZhiKuan(bean.averageLikeNum))
        mBinding.mLayoutIndicators.mTvThisPeriodCommit.text =
            SpanUtils.getUnitString(NumberUtils.getAverageNumForZhiKuan(bean.averageCommentNum))
        mBinding.mLayoutIndicators.mTvThisPeriodCollect.text =
            SpanUtils.getUnitString(NumberUtils.getAverageNumForZhiKuan(bean.averageCollectNum))

        mBinding.mLayoutIndicators.mTvMostLikeCollectRatio.text =
            "最多赞藏比 ${NumberUtils.getPercent(bean.maxRatio)}"
        mBinding.mLayoutIndicators.mTvMostLike.text = "最多点赞 ${NumberUtils.getNumber(bean.maxLikeNum)}"
        mBinding.mLayoutIndicators.mTvMostCollect.text =
            "最多收藏 ${NumberUtils.getNumber(bean.maxCollectNum)}"
        mBinding.mLayoutIndicators.mTvMostComment.text =
            "最多评论 ${NumberUtils.getNumber(bean.maxCommentNum)}"
    }

    override fun showNoteDataTrend(list: ArrayList<BloggerDataTrend>) {
        // An empty list hides the series label; the chart is still rebuilt with an empty entry
        // list.
        val isEmpty = list.isEmpty()
        mBinding.mLayoutTrend.mTvDataTrendLabel.visibility = if (isEmpty) View.GONE else View.VISIBLE

        val yVals = ArrayList<Entry>()
        // The x value is the list index, so points are evenly spaced in list order; y is
        // bean.value and the bean itself is kept as the entry's data.
        list.forEachIndexed { index, bean ->
            yVals.add(Entry(index.toFloat(), bean.value.toFloat(), bean))
        }
        val settingModel = ChartSettingModel(
            chartView = mBinding.mLayoutTrend.mHsDataTrend as LineChart,
            markerLinear = mBinding.mLayoutTrend.llContent,
            markerSv = mBinding.mLayoutTrend.viewSv,
            tvDate = mBinding.mLayoutTrend.tvDate,
            tvCount = mBinding.mLayoutTrend.tvCount,
            llNoData = mBinding.mLayoutTrend.llNoData
        )
        mDataTrendChartManager = ChartManager(settingModel)
        // dataList is set on the model before initChartView reads it.
        settingModel.dataList = yVals
        mDataTrendChartManager?.initChartView(settingModel)
        mBinding.mLayoutTrend.mHsDataTrend.invalidate()
    }

    override fun showHotNotes(list: List<XhsNoteHot.Result>) {
        // An empty list makes the adapter show the empty view set up in initHotNotesRv.
        mHotNoteAdapter.setNewData(list)
    }

    override fun showLikeCollectRatio(list: List<XhsLikeCollectRatioBean.RatioInfo>) {
        // For an empty list the empty layout replaces both the list and the pie, and the method
        // returns before the adapter or chart are touched, so they keep their previous contents
        // while hidden.
        if (list.isEmpty()) {
            mBinding.mLayoutLikeCollectRatio.mLlLikeCollectRatioEmpty.root.visibility = View.VISIBLE
            mBinding.mLayoutLikeCollectRatio.mRvLikeCollectRatioList.visibility = View.GONE
            mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.visibility = View.GONE
            return
        }
        mBinding.mLayoutLikeCollectRatio.mLlLikeCollectRatioEmpty.root.visibility = View.GONE
        mBinding.mLayoutLikeCollectRatio.mRvLikeCollectRatioList.visibility = View.VISIBLE
        mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.visibility = View.VISIBLE
        mLikeCollectRatioAdapter.setNewData(list)
        // Row i gets entry index % 13 of array_pie_color; for example, row 14 takes entry 1. The
        // color is written onto the same objects just passed to the adapter.
        list.forEachIndexed { index, ratioInfo ->
            ratioInfo.color =
                Color.parseColor("#" + resources.getStringArray(R.array.array_pie_color)[index % 13])
        }
        val mPieChartLikeCollectModel =
            getPieData(mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect, list)

        mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.data = mPieChartLikeCollectModel
        mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e is PieEntry) {
                    // getPieData added one entry per row in list order, so the entry's position in
                    // mYValues is the adapter row to show.
                    val index = mYValues.indexOf(e)
                    val selectedItem =
                        mLikeCollectRatioAdapter.getItem(index) as XhsLikeCollectRatioBean.RatioInfo
                    mBinding.mLayoutLikeCollectRatio.mTvSelectedName.text = selectedItem.entityName
                    mBinding.mLayoutLikeCollectRatio.mTvSelectedRate.text =
                        NumberUtils.getPercent(selectedItem.percentage)
                }
            }

            // Clears both texts when the highlight is removed.
            override fun onNothingSelected() {
                mBinding.mLayoutLikeCollectRatio.mTvSelectedName.text = ""
                mBinding.mLayoutLikeCollectRatio.mTvSelectedRate.text = ""
            }
        })
        // Called after the listener is registered, so the first slice's selection can reach it and
        // fill the name and rate texts.
        mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.highlightValue(0f, 0)
        mBinding.mLayoutLikeCollectRatio.mPieChartLikeCollect.invalidate()

    }

    override fun showBestNote(note: XhsBestNote?) {
        // A null note means there is no best note for the range: the card content is hidden and
        // the empty layout is shown, under the range buttons.
        if (note == null) {
            // Every child except the range radio group is hidden, so the user can still switch
            // range while the card is empty.
            mBinding.mLayoutBest.root.children.forEach { if (it.id != R.id.mRgBestNotes) it.visibility = View.GONE }
            mBinding.mLayoutBest.mBestNoteEmptyLayout.root.visibility = View.VISIBLE
            return
        }
        // Stored for the card click, which opens the picture detail for this note.
        mNotes = note
        // All children are shown first, which includes the empty layout, so the next line has to
        // hide it again; reversing these two lines would leave the empty layout visible.
        mBinding.mLayoutBest.root.children.forEach { it.visibility = View.VISIBLE }
        mBinding.mLayoutBest.mBestNoteEmptyLayout.root.visibility = View.GONE

        mBinding.mLayoutBest.mTvNoteTitle.text = note.title
        mBinding.mLayoutBest.mTvNoteContent.text = note.content

        // Only the exact value "video" gets the video icon; any other value, including null, gets
        // the multiple-image icon.
        if (note.noteType == "video") {
            mBinding.mLayoutBest.mIvBestNoteType.setImageResource(R.drawable.icon_video)
        } else {
            mBinding.mLayoutBest.mIvBestNoteType.setImageResource(R.drawable.multiple_image)
        }

        mBinding.mLayoutBest.mTvNotePublishDate.text =
            DateUtils.formatToYMD(note.publishTime) + " " + "发布"
        mBinding.mLayoutBest.mTvBestNoteLike.text =
            SpanUtils.getUnitString(NumberUtils.getNumber(note.likeNum))
        mBinding.mLayoutBest.mTvBestNoteCollect.text =
            SpanUtils.getUnitString(NumberUtils.getNumber(note.collectNum))
        mBinding.mLayoutBest.mTvBestNoteComment.text =
            SpanUtils.getUnitString(NumberUtils.getNumber(note.commentNum))
        // Glide is given the fragment, so the image request follows the fragment's lifecycle.
        GlideUtil.loadImage(this, note.mainUrl, mBinding.mLayoutBest.mIvNote)
    }

    /**
     * Holds the entries of the pie now shown; getPieData clears and refills it in place, and
     * onValueSelected reads it to turn a selected entry into a row index.
     */
    private var mYValues = ArrayList<PieEntry>()

    private fun getPieData(view: PieChart, list: List<XhsLikeCollectRatioBean.RatioInfo>): PieData {
        view.setHoleRadius(65f) // 半径
        view.setTransparentCircleRadius(0f) // 半透明圈
        view.setTouchEnabled(true) // 设置是否可以触摸
        view.setExtraOffsets(0f, 0f, 0f, 0f)
        val l = view.legend
        l.isEnabled = false
        view.description.isEnabled = false
        view.setExtraOffsets(0f, 0f, 0f, 0f)
        view.setDrawCenterText(false)
        view.isRotationEnabled = false // 设置是否可以旋转
        // Clears any highlight left from the previous data before new entries are set.
        view.highlightValues(null)

        // 绑定数据
        val yVals = ArrayList<PieEntry>()
        for ((index, _) in list.withIndex()) {
            // Each slice's value is the percentage times 100, for example 0.25 becomes 25f, and
            // the row index is stored as the entry's data.
            yVals.add(PieEntry((list[index].percentage * 100).toFloat(), index))
        }
        mYValues.clear()
        mYValues.addAll(yVals)

        val mPieDataSet = PieDataSet(yVals, "")
        mPieDataSet.sliceSpace = 0f //间距
        //是否绘制文本值内容
        mPieDataSet.setDrawValues(false)
        val colors = ArrayList<Int>()

        // 修改颜色
        list.forEachIndexed { index, _ ->
            colors.add(Color.parseColor("#" + resources.getStringArray(R.array.array_pie_color)[index % resources.getStringArray(
                R.array.array_pie_color
            ).size]))
        }
        mPieDataSet.colors = colors
        // The highlighted slice is drawn pushed out by 8 from the rest of the pie.
        mPieDataSet.selectionShift = 8f//切片突出 影响视觉效果
        return PieData(mPieDataSet)
    }

    override fun onChange(showRadiusBg: Boolean) {
        // Does nothing until the fragment's view exists, since mBinding would not be ready before
        // that.
        if (mView != null) {
            if (showRadiusBg) {
                mBinding.flRoot.setBackgroundResource(R.drawable.trend_tab_corners)

            } else {
                mBinding.flRoot.setBackgroundResource(R.drawable.shape_white)
            }
        }
    }

    private fun initDataTrendChart() {}
}
