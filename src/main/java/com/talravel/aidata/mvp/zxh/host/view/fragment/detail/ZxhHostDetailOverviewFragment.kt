/*
 * Builds the overview tab of a host detail screen, with five stacked sections: a summary profile,
 * a data trend chart, highlights (cooperating brands and categories), best notes and keywords.
 * initWidget wires each section's date tag selector, type tabs and adapters; lazyLoadData then
 * asks the presenter for every section using the dates those selectors hold. The presenter answers
 * through the on… callbacks, which fill the adapters or the chart. The summary and best-note
 * callbacks re-measure section offsets into mDistanceMap, which the scroll listener and the title
 * tabs share to sync the highlighted title with the scroll position. initWidget must run before
 * lazyLoadData, because every request reads its date from views that initWidget set up.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.HorizontalSwipeCombinedChartView
import com.talravel.aidata.chart.MultiBarChartUIOptionBean
import com.talravel.aidata.chart.MultiLineChartUIOptionBean
import com.talravel.aidata.chart.MultiMixedChartDataBean
import com.talravel.aidata.chart.MultiMixedChartManager
import com.talravel.aidata.chart.MultiMixedChartSettingModel
import com.talravel.aidata.chart.MultiMixedChartUIOptionBean
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.brand.view.adapter.TabLayoutAdapter
import com.talravel.aidata.mvp.zxh.brand.view.adapter.ZxhBrandDetailStyleDistributionAdapter
import com.talravel.aidata.mvp.zxh.host.impl.ZxhHostDetailOverviewContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataInfoBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDateModel
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostSummaryBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailOverviewPresenter
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.host.view.adapter.BrightSpotTabLayoutAdapter
import com.talravel.aidata.mvp.zxh.host.view.adapter.ZxhHostDetailBestNoteAdapter
import com.talravel.aidata.mvp.zxh.host.view.adapter.ZxhHostDetailDataInfoAdapter
import com.talravel.aidata.mvp.zxh.host.view.adapter.ZxhHostDetailOverviewTitleAdapter
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.adapter.AdapterItem
import com.talravel.aidata.utils.ext.scrollToCenter
import com.talravel.aidata.widget.TagSelector
import com.talravel.aidata.widget.UnTouchableRecyclerView
import com.talravel.aidata.widget.wordscloud.WordsCloudViewV2

/**
 * Presenter-driven view: each request goes out with a DateBean taken from a section's TagSelector,
 * and the matching callback replaces that section's adapter data or chart wholesale.
 */
class ZxhHostDetailOverviewFragment : BaseInjectLazyLoadFragment<ZxhHostDetailOverviewPresenter>(),
    ZxhHostDetailOverviewContract.View {


    /**
     * Read from the "id" argument in initWidget and copied into the presenter, which uses it for
     * every request; an empty string is used when the argument is missing.
     */
    private var mHostId: String = ""
    private lateinit var mZxhHostDetailOverviewTitleAdapter: ZxhHostDetailOverviewTitleAdapter
    private lateinit var mDataProfileAdapter: ZxhHostDetailDataInfoAdapter
    private lateinit var mBestNoteAdapter: ZxhHostDetailBestNoteAdapter
    private lateinit var mCoopHostBrandAdapter: ZxhBrandDetailStyleDistributionAdapter
    private lateinit var mCoopHostCategoryAdapter: ZxhBrandDetailStyleDistributionAdapter
    /**
     * Holds the topic list in the keywords section, despite its name; onGetTopic fills it.
     */
    private lateinit var mZxhBrandDetailStyleDistributionAdapter: ZxhBrandDetailStyleDistributionAdapter

    /**
     * Current trend metric; its default equals the first entry of the trend tab list, so the first
     * load matches the initially selected tab.
     */
    private var mTrendType: String = "互动量"
    /**
     * Current highlight ranking type; its default equals the first entry of the coop tab list in
     * initCoopAnalyze.
     */
    private var mCoopType: String = "种草最多"

    override fun getLayoutId(): Int = R.layout.fragment_zxh_host_detail_sub

    /**
     * Fires one request per section. Brand, category and best-note requests all read the highlight
     * section's selector, since initBestNoteProfile hides the best-note section's own selector.
     * The topic and keyword requests share the keywords section's selector.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getDataProfile(getDateType(requireView().findViewById(R.id.mLayoutDataProfile)))
        mPresenter.getZxhDataTrend(getDateType(requireView().findViewById(R.id.mLayoutDataTrend)), mTrendType)
        mPresenter.getZxhCoopCategoryAnalyze(getDateType(requireView().findViewById(R.id.mLayoutBrightSpot)), mCoopType)
        mPresenter.getZxhCoopBrandAnalyze(getDateType(requireView().findViewById(R.id.mLayoutBrightSpot)), mCoopType)
        mPresenter.getZxhBestNotes(getDateType(requireView().findViewById(R.id.mLayoutBrightSpot)))
        mPresenter.getZxhHostDetailNoteKeywordDistribution(getDateType(requireView().findViewById(R.id.mLayoutHostKeywords)))
        mPresenter.getTopic(getDateType(requireView().findViewById(R.id.mLayoutHostKeywords)))
    }

    /**
     * fragmentComponent.inject must run before initPresenter, which calls attachView on the
     * injected presenter.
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
     * Order matters: the host id has to reach the presenter before any request, and the title
     * adapter must exist before onGetDataProfile or the best-note expand listener calls
     * onOverViewDataChanged.
     */
    override fun initWidget() {
        super.initWidget()
        mHostId = arguments?.getString("id") ?: ""
        mPresenter.mHostId = mHostId
        initTitleAdapter()
        initSv()

        initHostDataProfile(requireView().findViewById(R.id.mLayoutDataProfile))
        initDataTrend(requireView().findViewById(R.id.mLayoutDataTrend))
        initCoopAnalyze(requireView().findViewById(R.id.mLayoutBrightSpot))
        initBestNoteProfile(requireView().findViewById(R.id.mLayoutBestNote))
        initHotWords(requireView().findViewById(R.id.mLayoutHostKeywords))

    }

    // Falls back to the last 7 days when no date tag is selected
    private fun getDateType(view: View): DateBean {
        // The safe cast also covers a selector whose item is not a DateBean. The fallback spans
        // DateUtils.getDate(-7) to getDate(-1), labelled "近7天".
        return view.findViewById<TagSelector>(R.id.mTagSelector).getSelectItem() as? DateBean
            ?: DateBean(DateUtils.getDate(-7), DateUtils.getDate(-1), "近7天")
    }

    /**
     * A date change here reloads brands, categories and best notes. A ranking tab change reloads
     * only brands and categories, because the best-note request takes no ranking type.
     */
    private fun initCoopAnalyze(view: View) {
        with(view) {
            findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "达人亮点"
            val dateList = ZxhHostDateModel.dateList
            val adapter = DateTagSelectorAdapter(dateList)
            adapter.setOnItemClickListener { _, _, _ ->
                mPresenter.getZxhCoopBrandAnalyze(
                    getDateType(view),
                    mCoopType
                )
                mPresenter.getZxhCoopCategoryAnalyze(
                    getDateType(view),
                    mCoopType
                )
                mPresenter.getZxhBestNotes(
                    getDateType(view)
                )
            }
            // The 0 passed to setAdapter selects the first date tag, which getDateType then
            // returns for this section.
            findViewById<TagSelector>(R.id.mTagSelector).setAdapter(adapter, 0)


            val coopType = listOf("种草最多", "效果最好")
            val coopTypeAdapter = BrightSpotTabLayoutAdapter(R.layout.adapter_tablayout_title)
            with(findViewById<RecyclerView>(R.id.mRvDataTabList)) {
                layoutManager =
                    LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                this.adapter = coopTypeAdapter
            }
            coopTypeAdapter.setNewData(coopType)
            coopTypeAdapter.setOnItemClickListener { _, _, position ->
                mCoopType = coopTypeAdapter.getItem(position) ?: "合作最多"
                mPresenter.getZxhCoopBrandAnalyze(
                    getDateType(view),
                    mCoopType
                )
                mPresenter.getZxhCoopCategoryAnalyze(
                    getDateType(view),
                    mCoopType
                )
            }
            mCoopHostBrandAdapter = ZxhBrandDetailStyleDistributionAdapter()
            with(findViewById<RecyclerView>(R.id.mRvBrand)) {
                layoutManager = LinearLayoutManager(context)
                this.adapter = mCoopHostBrandAdapter
            }
            // Both lists register an empty view but switch it off until their first response, so
            // no empty placeholder shows while a request is still pending; onShowCoopBrandAnalyze
            // and onShowCoopCategoryAnalyze switch it back on.
            mCoopHostBrandAdapter.setEmptyView(
                R.layout.layout_empty_category,
                view.findViewById<RecyclerView>(R.id.mRvBrand)
            )
            mCoopHostBrandAdapter.isUseEmpty(false)


            mCoopHostCategoryAdapter = ZxhBrandDetailStyleDistributionAdapter()
            with(findViewById<RecyclerView>(R.id.mRvCategory)) {
                layoutManager = LinearLayoutManager(context)
                this.adapter = mCoopHostCategoryAdapter
            }
            mCoopHostCategoryAdapter.setEmptyView(
                R.layout.layout_empty_category,
                view.findViewById<RecyclerView>(R.id.mRvCategory)
            )
            mCoopHostCategoryAdapter.isUseEmpty(false)
        }
    }

    /**
     * Set-up is guarded by the adapter's initialized state, so repeated calls do not stack
     * listeners or replace the adapter. The empty-view reset below still runs on every call. The
     * date selector is found inside the mDataWcv child, yet getDateType searches the whole
     * keywords section for mTagSelector and returns the first match.
     */
    private fun initHotWords(view: View) {
        if (!::mZxhBrandDetailStyleDistributionAdapter.isInitialized) {
            with(requireView().findViewById<ConstraintLayout>(R.id.mLayoutHostKeywords)) {
                with(findViewById<ConstraintLayout>(R.id.mDataWcv)) {
                    findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "关键词分布"
                    val dateList = ZxhHostDateModel.dateList
                    val adapter = DateTagSelectorAdapter(dateList)
                    findViewById<TagSelector>(R.id.mTagSelector).setAdapter(adapter, 0)
                    // A date change reloads both the topic list and the keyword cloud, keeping the
                    // two in the same period.
                    adapter.setOnItemClickListener { _, _, _ ->
                        mPresenter.getTopic(getDateType(requireView().findViewById(R.id.mLayoutHostKeywords)))
                        mPresenter.getZxhHostDetailNoteKeywordDistribution(getDateType(requireView().findViewById(R.id.mLayoutHostKeywords)))
                    }
                    mZxhBrandDetailStyleDistributionAdapter =
                        ZxhBrandDetailStyleDistributionAdapter()
                    with(view.findViewById<RecyclerView>(R.id.mRvTopic)) {
                        layoutManager = LinearLayoutManager(requireContext())
                        this.adapter = mZxhBrandDetailStyleDistributionAdapter
                    }

                }
            }
        }
        // Hides the empty placeholder until onGetTopic delivers data, the same pattern as the
        // highlight lists.
        mZxhBrandDetailStyleDistributionAdapter.setEmptyView(
            R.layout.layout_empty_data,
            view.findViewById<RecyclerView>(R.id.mRvTopic)
        )
        mZxhBrandDetailStyleDistributionAdapter.isUseEmpty(false)
    }


    /**
     * Turning the empty view on before setNewData makes an empty list show the placeholder instead
     * of a blank area.
     */
    override fun onShowCoopBrandAnalyze(list: List<ZxhCoopAnalyzeBean>) {
        mCoopHostBrandAdapter.isUseEmpty(true)
        mCoopHostBrandAdapter.setNewData(list)
    }

    override fun onShowCoopCategoryAnalyze(list: List<ZxhCoopAnalyzeBean>) {
        mCoopHostCategoryAdapter.isUseEmpty(true)
        mCoopHostCategoryAdapter.setNewData(list)
    }

    /**
     * NumberUtils.getZxhNumber formats the raw count string before it is shown in the trend
     * section.
     */
    override fun onShowTrendNum(num: String) {
        requireView().findViewById<View>(R.id.mLayoutDataTrend)
            .findViewById<TextView>(R.id.mTvNoteNum).text = NumberUtils.getZxhNumber(num)
    }

    /**
     * Builds two series indexed by position, a line for the selected metric and bars for new
     * notes. For example, three beans give line and bar entries at x = 0, 1 and 2. A null field
     * plots as 0.
     */
    override fun onShowDataTrend(result: List<ZxhHostDataTrendBean>) {
        val lineList = ArrayList<List<Entry>>()
        val lineData = ArrayList<Entry>()
        result.forEachIndexed { index, bean ->
            val value = when (mTrendType) {
                "点赞数" -> bean.likeNum?.toFloat() ?: 0F
                "收藏数" -> bean.collectNum?.toFloat() ?: 0F
                "分享数" -> bean.shareNum?.toFloat() ?: 0F
                "评论数" -> bean.commentNum?.toFloat() ?: 0F
                "互动量" -> bean.interactionNum?.toFloat() ?: 0F
                else -> bean.fansNum?.toFloat() ?: 0F
            }
            // The data bean attached to each entry carries the value text, the date and the series
            // name, for use by the chart's selection display.
            val data =
                MultiMixedChartDataBean(
                    value.toString(),
                    bean.date ?: "",
                    "$mTrendType" + "增量"
                )
            lineData.add(
                Entry(
                    index.toFloat(),
                    value,
                    data
                )
            )
        }
        // Series order must match nameList and uiList: the line at index 0, the bars at index 1.
        lineList.add(lineData)

        val barList = ArrayList<BarEntry>()
        result.forEachIndexed { index, bean ->
            val value = bean.noteNum?.toFloat() ?: 0F
            val data =
                MultiMixedChartDataBean(
                    value.toString(),
                    bean.date ?: "",
                    "新增笔记数"
                )
            barList.add(
                BarEntry(
                    index.toFloat(),
                    value,
                    data
                )
            )
        }
        lineList.add(barList)

        val nameList = listOf("$mTrendType" + "增量", "新增笔记数")
        val uiList = ArrayList<MultiMixedChartUIOptionBean>()
        // Line styling uses blue_6b88ff, the same colour initDataTrend gives the mCvNum legend
        // dot.
        uiList.add(
            MultiMixedChartUIOptionBean(
                MultiLineChartUIOptionBean(
                    R.color.blue_6b88ff,
                    R.color.blue_6b88ff_80,
                    R.drawable.bg_translate_color
                )
            )
        )
        // type = "bar" marks this option as the bar series; its red_ff7272 matches the mCvNoteNum
        // legend dot.
        uiList.add(
            MultiMixedChartUIOptionBean(
                barBean = MultiBarChartUIOptionBean(
                    R.color.red_ffadad,
                    R.color.red_ff7272,
                    R.drawable.bg_translate_color
                ), type = "bar"
            )
        )

        // Views are looked up from the whole fragment root, so these ids are expected to occur
        // once in the layout.
        val rootView = requireView()
        val mLcTrend = rootView.findViewById<HorizontalSwipeCombinedChartView>(R.id.mLcTrend)
        val mLlContent = rootView.findViewById<LinearLayout>(R.id.mLlContent)
        val mViewSv = rootView.findViewById<ChartSquareView>(R.id.mViewSv)
        val mTvDate = rootView.findViewById<TextView>(R.id.mTvDate)
        val mLlNoData = rootView.findViewById<LinearLayout>(R.id.mLlNoData)
        val mRvListChartCount = rootView.findViewById<UnTouchableRecyclerView>(R.id.mRvListChartCount)
        val mViewLine = rootView.findViewById<View>(R.id.mViewLine)
        val mIconChartSelected = rootView.findViewById<ImageView>(R.id.mIconChartSelected)

        val model = MultiMixedChartSettingModel(
            mLcTrend, mLlContent, mViewSv, mTvDate, mLlNoData,
            recyclerView = mRvListChartCount,
            listData = lineList, nameList = nameList, uiBeanList = uiList,
            context = requireContext(), mIconChartSelected = mIconChartSelected,
            view = mViewLine
        )

        (mLcTrend.getTag(R.id.chat_manager) as? MultiMixedChartManager ?: MultiMixedChartManager(
            model
        ).apply {
            mLcTrend.setTag(R.id.chat_manager, this)
        }).initChartView(
            model
        )
    }

    /**
     * A metric tab click reads the date from the selector, while a date click receives the
     * DateBean directly as the third listener argument. Both paths reload the trend and relabel
     * the legend through setTrendTextStatus.
     */
    private fun initDataTrend(view: View) {
        view.findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "数据趋势"
        val dateList = ZxhHostDateModel.dateList
        val adapter = DateTagSelectorAdapter(dateList)
        view.findViewById<TagSelector>(R.id.mTagSelector).setAdapter(adapter, 0)
        val dataTrendType = listOf("互动量", "点赞数", "收藏数", "评论数", "分享数", "粉丝数")
        val typeAdapter =
            TabLayoutAdapter(
                R.layout.adapter_tablayout_title,
                normalTextColor = AppUtils.getColor(R.color.gray_85)
            )
        with(view.findViewById<ConstraintLayout>(R.id.mDataTrendView)) {
            findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "数据走势"
        }

        val manager =
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        with(
            view.findViewById<ConstraintLayout>(R.id.mDataTrendView)
                .findViewById<RecyclerView>(R.id.mRvDataTrendTab)
        ) {
            layoutManager = manager
            this.adapter = typeAdapter
        }
        typeAdapter.setNewData(dataTrendType)
        typeAdapter.setOnItemClickListener { _, _, position ->
            mTrendType = typeAdapter.getItem(position) ?: "互动量"
            mPresenter.getZxhDataTrend(
                getDateType(view),
                mTrendType
            )
            // Scrolls the clicked metric tab toward the centre of the horizontal tab strip.
            manager.scrollToCenter(position, view)
            setTrendTextStatus(getDateType(view), mTrendType)
        }
        adapter.setOnItemClickListener { _, _, item ->
            mPresenter.getZxhDataTrend(item, mTrendType)
            setTrendTextStatus(item, mTrendType)
        }
        with(view.findViewById<ConstraintLayout>(R.id.mDataTrendView)) {
            findViewById<CircleView>(R.id.mCvNum).setmBgColor(ContextCompat.getColor(requireContext(), R.color.blue_6b88ff))
            findViewById<CircleView>(R.id.mCvNoteNum).setmBgColor(ContextCompat.getColor(requireContext(), R.color.red_ff7272))

        }
    }

    /**
     * Sets the line legend to the metric name and derives the bar legend from the date label. For
     * example, "近7天" becomes "近7日" followed by "笔记总和 ".
     */
    private fun setTrendTextStatus(date: DateBean, type: String) {
        with(
            requireView().findViewById<View>(R.id.mLayoutDataTrend)
                .findViewById<ConstraintLayout>(R.id.mDataTrendView)
        ) {
            findViewById<TextView>(R.id.mTvNum).text = type
            findViewById<TextView>(R.id.mTvNoteNumTitle).text = date.desc.replace("天", "日") + "笔记总和 "
        }
    }


    // Highlights the title tab of the section the scroll position has reached
    private fun initSv() {
        // Each section's start offset comes from mDistanceMap, and a missing key counts as 0. At
        // or above the highlight offset, the overview title is selected. Between two consecutive
        // offsets, the earlier section's title is selected. For example, with offsets 800, 1500
        // and 2200, scrollY 1600 selects "最佳笔记". The first branch uses <=, so a scroll exactly at
        // the highlight offset still selects "达人概览".
        requireView().findViewById<NestedScrollView>(R.id.mNSv).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                when {
                    scrollY <= (mDistanceMap["达人亮点"] ?: 0) -> {
                        mZxhHostDetailOverviewTitleAdapter.setSelectTitle("达人概览")
                    }
                    (mDistanceMap["达人亮点"] ?: 0) <= scrollY && scrollY < (mDistanceMap["最佳笔记"] ?: 0) -> {
                        mZxhHostDetailOverviewTitleAdapter.setSelectTitle("达人亮点")
                    }
                    (mDistanceMap["最佳笔记"] ?: 0) <= scrollY && scrollY < (mDistanceMap["关键词分析"] ?: 0) -> {
                        mZxhHostDetailOverviewTitleAdapter.setSelectTitle("最佳笔记")
                    }
                    (mDistanceMap["关键词分析"] ?: 0) <= scrollY -> {
                        mZxhHostDetailOverviewTitleAdapter.setSelectTitle("关键词分析")
                    }
                }
            })

    }


    /**
     * Four columns fit all four section titles in one row. Tapping a title collapses the
     * activity's app bar and scrolls to the stored offset plus 10dp. Titles without a measured
     * offset do nothing.
     */
    private fun initTitleAdapter() {
        if (!::mZxhHostDetailOverviewTitleAdapter.isInitialized) {
            mZxhHostDetailOverviewTitleAdapter = ZxhHostDetailOverviewTitleAdapter()
            requireView().findViewById<RecyclerView>(R.id.mRvTab).layoutManager = GridLayoutManager(context, 4)
            with(requireView().findViewById<RecyclerView>(R.id.mRvTab)) {
                adapter = mZxhHostDetailOverviewTitleAdapter
            }
            mZxhHostDetailOverviewTitleAdapter.setOnItemClickListener { adapter, view, position ->
                mZxhHostDetailOverviewTitleAdapter.getItem(position)?.let {
                    (activity as ZxhHostDetailActivity).setAblExpand(false)
                    mDistanceMap[it]?.run {
                        requireView().findViewById<NestedScrollView>(R.id.mNSv).smoothScrollTo(
                            0, this + AppUtils.dp2px(10F)
                        )
                    }
                }
            }
        }
        // Runs on every call, outside the guard. These strings are the keys that
        // onOverViewDataChanged compares with each DataType's desc.
        mZxhHostDetailOverviewTitleAdapter.setNewData(
            listOf(
                "达人概览",
                "达人亮点",
                "最佳笔记",
                "关键词分析"
            )
        )
    }

    /**
     * A date change here reloads only the profile. The guard keeps repeated calls from rebuilding
     * the adapter.
     */
    private fun initHostDataProfile(view: View) {

        if (!::mDataProfileAdapter.isInitialized) {
            with(view) {
                findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "达人概览"
                val dateList = ZxhHostDateModel.dateList
                val adapter = DateTagSelectorAdapter(dateList)
                adapter.setOnItemClickListener { _, _, _ ->
                    mPresenter.getDataProfile(getDateType(view))
                }
                findViewById<TagSelector>(R.id.mTagSelector).setAdapter(adapter, 0)

                mDataProfileAdapter = ZxhHostDetailDataInfoAdapter()
                with(findViewById<RecyclerView>(R.id.mRvDataList)) {
                    // Three columns lay the six summary cards from onGetDataProfile out in two
                    // rows.
                    layoutManager =
                        GridLayoutManager(requireContext(), 3)
                    this.adapter = mDataProfileAdapter
                }
            }
        }
    }


    /**
     * Always builds six cards. A null bean, or a null field, shows "0", while the hot-note rate
     * subNumber is passed through as is. The cards change the height of the first section, so the
     * offsets below are re-measured afterwards.
     */
    override fun onGetDataProfile(bean: ZxhHostSummaryBean?) {
        val list = ArrayList<ZxhHostDataInfoBean>()
        list.add(
            ZxhHostDataInfoBean(
                title = "本期笔记数",
                number = bean?.aggNoteNum ?: "0",
                subTitle = "爆文率",
                subNumber = bean?.aggHotNoteRate
            )
        )
        list.add(
            ZxhHostDataInfoBean(
                title = "本期互动量",
                number = bean?.aggInteractionNum ?: "0"
            )
        )
        list.add(
            ZxhHostDataInfoBean(
                title = "本期点赞数",
                number = bean?.aggLikeNum ?: "0"
            )
        )
        list.add(
            ZxhHostDataInfoBean(
                title = "本期收藏数",
                number = bean?.aggCollectNum ?: "0"
            )
        )
        list.add(
            ZxhHostDataInfoBean(
                title = "本期评论数",
                number = bean?.aggCommentNum ?: "0"
            )
        )
        list.add(
            ZxhHostDataInfoBean(
                title = "本期分享数",
                number = bean?.aggShareNum ?: "0"
            )
        )
        mDataProfileAdapter.setNewData(list)
        onOverViewDataChanged()
    }


    /**
     * Maps section titles to their measured offsets. It is read by the scroll listener and by
     * title clicks, and written only by onOverViewDataChanged.
     */
    private val mDistanceMap: HashMap<String, Int> = hashMapOf()
    /**
     * Resolved lazily on first access, which must happen after the view exists; it ties each
     * DataType to its section container.
     */
    private val mViewTypeMap by lazy {
        mutableMapOf<ZxhHostDetailOverviewPresenter.Companion.DataType, View>().apply {
            put(ZxhHostDetailOverviewPresenter.Companion.DataType.OVER_VIEW, requireView().findViewById(R.id.mLayoutDataProfile))
            put(ZxhHostDetailOverviewPresenter.Companion.DataType.DATA_TREND, requireView().findViewById(R.id.mLayoutDataTrend))
            put(ZxhHostDetailOverviewPresenter.Companion.DataType.BRIGHT_SPOT, requireView().findViewById(R.id.mLayoutBrightSpot))
            put(ZxhHostDetailOverviewPresenter.Companion.DataType.BEST_NOTES, requireView().findViewById(R.id.mLayoutBestNote))
            put(ZxhHostDetailOverviewPresenter.Companion.DataType.KEYWORDS, requireView().findViewById(R.id.mLayoutHostKeywords))
        }
    }
    /**
     * Stores the offset only for DataType entries whose desc appears among the current titles.
     * Measurement is posted 100 ms later so the new content has been laid out before top is read.
     * top is relative to each section's parent, so the stored offsets match scroll positions when
     * the sections share the scroll view's content container.
     */
    override fun onOverViewDataChanged() {
        val data = mZxhHostDetailOverviewTitleAdapter.data
        requireView().findViewById<RecyclerView>(R.id.mRvTab).postDelayed({
            ZxhHostDetailOverviewPresenter.Companion.DataType.values().forEach {
                if (data.contains(it.desc)) {
                    mDistanceMap[it.desc] = mViewTypeMap[it]?.top ?: 0
                }
            }
        }, 100)
    }

    /**
     * Hides this section's own date selector; best notes follow the highlight section's date
     * instead. Expanding or collapsing a note changes the section height, so the listener
     * re-measures section offsets.
     */
    private fun initBestNoteProfile(view: View) {
        if (!::mBestNoteAdapter.isInitialized) {
            with(view) {
                with(findViewById<ConstraintLayout>(R.id.mClBestWorks)) {
                    findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "最佳笔记"
                    findViewById<TagSelector>(R.id.mTagSelector).visibility = View.GONE
                    mBestNoteAdapter = ZxhHostDetailBestNoteAdapter()
                    with(view.findViewById<RecyclerView>(R.id.mRvBestWorks)) {
                        layoutManager = LinearLayoutManager(requireContext())
                        addItemDecoration(RecyclerItemDecoration(98, AppUtils.dp2px(16F)))
                        adapter = mBestNoteAdapter
                    }
                    mBestNoteAdapter.setOnItemClickListener { adapter, view, position ->
                        val value =
                            (adapter.getItem(position) as? AdapterItem<ZxhBaseNoteBean>)?.item
                        // Opens note detail with the note's id, or an empty id when the item
                        // cannot be cast back to AdapterItem<ZxhBaseNoteBean>.
                        ZxhNoteDetailActivity.startActivity(requireContext(), value?.noteId ?: "")
                    }

                    mBestNoteAdapter.setOnExpandStateChangeListener(object :
                        ZxhHostDetailBestNoteAdapter.OnExpandStateChangeListener {
                        override fun onStateChange(isExpand: Boolean) {
                            onOverViewDataChanged()
                        }
                    })
                }
            }
        }
        // Runs on every call, hiding the empty placeholder until onShowBestNotes turns it on.
        mBestNoteAdapter.setEmptyView(
            R.layout.layout_empty_data,
            view.findViewById<ConstraintLayout>(R.id.mClBestWorks).findViewById<RecyclerView>(R.id.mRvBestWorks)
        )
        mBestNoteAdapter.isUseEmpty(false)
    }

    /**
     * Wraps each note in AdapterItem with itemType 2, the wrapper the click handler above casts
     * back to.
     */
    override fun onShowBestNotes(list: List<ZxhBaseNoteBean>) {
        mBestNoteAdapter.isUseEmpty(true)
        mBestNoteAdapter.setNewData(list.map {
            AdapterItem(item = it, itemType = 2)
        })
    }

    /**
     * An empty list shows the no-data layout and returns early without touching the word cloud,
     * which keeps whatever words it last had. A missing keyword becomes an empty word, and a
     * mentionNum that is null or not an integer becomes weight 0.
     */
    override fun onGetHotWordSuc(
        list: List<ZxhWordsDistributionBean>
    ) {
        if (list.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.VISIBLE
            return
        }
        requireView().findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.GONE
        requireView().findViewById<WordsCloudViewV2>(R.id.mWCVHot).setWordsList(list.map { value ->
            WordsCloudViewV2.Words(
                word = value.keyword ?: "",
                weight = value.mentionNum?.toIntOrNull() ?: 0
            )
        })
    }

    /**
     * Enabling the empty view first lets an empty topic list show the placeholder that
     * initHotWords registered.
     */
    override fun onGetTopic(list: List<ZxhCoopAnalyzeBean>) {
        mZxhBrandDetailStyleDistributionAdapter.isUseEmpty(true)
        mZxhBrandDetailStyleDistributionAdapter.setNewData(list)
    }

}
