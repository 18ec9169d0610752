/*
 * Shows one brand's detail page as stacked sections (overview metrics, cooperation analysis, best
 * notes, data trend, style distribution) inside one NestedScrollView, with a tab strip that jumps
 * between sections. initWidget wires each section's adapters and date selectors. Selector and tab
 * clicks ask the presenter for data, and the presenter answers through the View callbacks below,
 * which fill the adapters. mScrollDistanceMap ties the tab strip to scrolling:
 * onOverViewDataChanged records section offsets, tab clicks scroll to them, and scroll events pick
 * the highlighted tab.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.binaryfork.spanny.Spanny
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.strategy.ZxhDefaultColorStrategy
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.NormalTextNumberFormatter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.ZxhDataFormatter
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.impl.ZxhBrandDetailOverViewContract
import com.talravel.aidata.mvp.zxh.brand.model.Daily
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandDateModel
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailOverViewPresenter
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailOverViewPresenter.Companion.DataType
import com.talravel.aidata.mvp.zxh.brand.view.adapter.TabLayoutAdapter
import com.talravel.aidata.mvp.zxh.brand.view.adapter.ZxhBrandDetailBestWorksAdapter
import com.talravel.aidata.mvp.zxh.brand.view.adapter.ZxhBrandDetailCategoryAdapter
import com.talravel.aidata.mvp.zxh.brand.view.adapter.ZxhBrandDetailCoopHostAdapter
import com.talravel.aidata.mvp.zxh.brand.view.adapter.ZxhBrandDetailStyleDistributionAdapter
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.adapter.AdapterItem
import com.talravel.aidata.utils.ext.scrollToCenter
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_zxh_brand_detail_overview.*
import kotlinx.android.synthetic.main.fragment_zxh_brand_detail_overview.view.*

class ZxhBrandDetailOverviewFragment :
    BaseInjectLazyLoadFragment<ZxhBrandDetailOverViewPresenter>(),
    ZxhBrandDetailOverViewContract.View {
    // Tab titles shown in the strip; only DataType entries whose desc appears here get an offset
    // recorded in onOverViewDataChanged, so a section without a matching title can't be reached
    // from the tabs.
    private lateinit var mTabTitleList: List<String>
    private var mTabAdapter: TabLayoutAdapter? = null
    private lateinit var mOverViewAdapter: HostDataInfoAdapter
    private lateinit var mCoopHostAdapter: ZxhBrandDetailCoopHostAdapter
    private lateinit var mCoopHostCategoryAdapter: ZxhBrandDetailCategoryAdapter
    private lateinit var mBestWorksAdapter: ZxhBrandDetailBestWorksAdapter
    private lateinit var mStyleAdapter: ZxhBrandDetailStyleDistributionAdapter

    private val mDateList = ZxhBrandDateModel.getDateList()
    // Its index preselects the date selector in the overview, cooperation and trend sections, so
    // all three start on the same range.
    private val mDefaultDate = ZxhBrandDateModel.getDateByDesc("近7天")
    // Set only around the programmatic scrollTo in the tab click, so the scroll listener skips
    // re-deriving the tab while that jump is in progress.
    private var isTabLayoutTagClick = false
    // Shared by the cooperation type tabs and the cooperation date selector, so a date click
    // reuses the last chosen type.
    private var mCoopType = "合作最多"

    // Maps tab title to section top in pixels; a mutableMapOf keeps insertion order
    // (DataType.values() order), and the scroll listener's early break relies on those tops rising
    // in that order.
    private var mScrollDistanceMap: MutableMap<String, Int> = mutableMapOf()
    // Lazy so the synthetic view lookups run on first read, which happens inside
    // onOverViewDataChanged's delayed runnable after the layout exists.
    private val mViewTypeMap: Map<DataType, View> by lazy {
        mutableMapOf<DataType, View>().apply {
            put(DataType.OVER_VIEW, mBrandDetailOverViewInfoView)
            put(DataType.COOP_HOST_ANALYZE, mCoopAnalyzeView)
            put(DataType.BEST_NOTES, mBestWorksView)
            put(DataType.DATA_TREND, mDataTrendView)
            put(DataType.STYLE, mStyleView)
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to an empty id when the fragment was created without an "id" argument.
        mPresenter.mBrandId = arguments?.getString("id") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initTabRv()
        initBrandOverViewInfo()
        initCoopAnalyze()
        initBestWorks()
        initDataTrend()
        initStyleDistribution()
    }

    private fun initTabRv() {
        mTabTitleList = mutableListOf("品牌概览", "最佳笔记", "数据趋势", "风格分布")
        mTabAdapter = TabLayoutAdapter()
        // Span count equals the number of titles, so every tab sits in one row of equal width.
        mRvTab.layoutManager = GridLayoutManager(requireContext(), mTabTitleList.size)
        mRvTab.adapter = mTabAdapter
        mTabAdapter?.setOnItemClickListener { _, _, i ->
            mTabAdapter?.apply {
                isTabLayoutTagClick = true
                // A title not yet measured falls back to offset 0, the top of the content.
                mNsvContent.scrollTo(0, mScrollDistanceMap[mTabTitleList[i]] ?: 0)
                isTabLayoutTagClick = false
            }
        }
        mTabAdapter?.setNewData(mTabTitleList)
        mNsvContent.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (isTabLayoutTagClick) {
                return@setOnScrollChangeListener
            }
            // select the last section whose top has been scrolled past
            var selectKey = mScrollDistanceMap.keys.firstOrNull() ?: ""
            for (entry in mScrollDistanceMap) {
                if (scrollY < entry.value) {
                    break
                }
                selectKey = entry.key
            }
            // With no offsets recorded yet, selectKey stays empty and is still passed to
            // selectByTitle.
            mTabAdapter?.selectByTitle(selectKey)
        }
    }

    private fun initBrandOverViewInfo() {
        mClBrandDetailOverViewInfo.apply {
            mHeader.apply {
                mTvTitTokHostTitle.text = "品牌概览"
                val adapter = DateTagSelectorAdapter(mDateList)
                // Only the overview metrics reload on this selector, keyed by the date's desc
                // rather than the date object.
                adapter.setOnItemClickListener { _, _, item ->
                    mPresenter.getOverViewInfo(item.desc)
                }
                val selectDate = ZxhBrandDateModel.getDateIndex(mDefaultDate)
                mTagSelector.setAdapter(adapter, selectDate)
            }
            mOverViewAdapter = HostDataInfoAdapter(
                chainRatioNumberFormatter = NormalTextNumberFormatter(),
                dataFormatter = ZxhDataFormatter()
            )
            mRvBrandDetailOverViewInfo.layoutManager = GridLayoutManager(activity, 3)
            mRvBrandDetailOverViewInfo.addItemDecoration(
                TikTokDataInfoDecoration()
            )
            mRvBrandDetailOverViewInfo.adapter = mOverViewAdapter
        }
    }

    private fun initCoopAnalyze() {
        mClCoopAnalyze.apply {
            // Declared outside the header block so the cooperation type listener below can read
            // the current date selection.
            val dateAdapter = DateTagSelectorAdapter(mDateList)
            mHeader.apply {
                mTvTitTokHostTitle.text = "合作分析"

                // A date change reloads hosts, categories and best notes with the current
                // cooperation type; a type change below reloads only hosts and categories.
                dateAdapter.setOnItemClickListener { _, _, item ->
                    mPresenter.getZxhCoopHostAnalyze(item, mCoopType)
                    mPresenter.getZxhCoopCategoryAnalyze(item, mCoopType)
                    mPresenter.getZxhBestNotes(item.startDate, item.endDate, mCoopType)
                }
                val selectDate = ZxhBrandDateModel.getDateIndex(mDefaultDate)
                mTagSelector.setAdapter(dateAdapter, selectDate)
            }
            val titles = listOf("合作最多", "效果最好")
            val coopAdapter = TabLayoutAdapter(
                R.layout.adapter_tablayout_title,
                true,
                R.drawable.ic_zxh_coop_most,
                AppUtils.getColor(R.color.gray_85)
            )
            mRvCoopHostType.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = coopAdapter
                coopAdapter.setNewData(titles)
                coopAdapter.setOnItemClickListener { _, _, position ->
                    mCoopType = coopAdapter.getItem(position) ?: "合作最多"
                    // Maps the first type title to sort type "1" and every other title to "2".
                    mCoopHostAdapter.mSortType = if (mCoopType == "合作最多") "1" else "2"

                    // With nothing selected yet, the first date range is used.
                    val selectItem = dateAdapter.getSelectItem() ?: dateAdapter.getItem(0)
                    mPresenter.getZxhCoopHostAnalyze(selectItem, mCoopType)
                    mPresenter.getZxhCoopCategoryAnalyze(selectItem, mCoopType)
                }
            }
            mCoopHostAdapter = ZxhBrandDetailCoopHostAdapter()
            mRvCoopHost.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mCoopHostAdapter
            }
            mCoopHostAdapter.setOnItemClickListener { _, _, position ->
                val note = mCoopHostAdapter.getItem(position) ?: return@setOnItemClickListener
                val intent = Intent(activity, ZxhHostDetailActivity::class.java)
                intent.putExtra("id", note.extraInfo?.xhsUserId)
                startActivity(intent)
            }
            // The empty view is registered but disabled, so the placeholder stays hidden until
            // onShowCoopHostAnalyze enables it with the first result.
            mCoopHostAdapter.setEmptyView(R.layout.layout_empty_data, mRvCoopHost)
            mCoopHostAdapter.isUseEmpty(false)

            mCoopHostCategoryAdapter = ZxhBrandDetailCategoryAdapter()
            mRvCategory.apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mCoopHostCategoryAdapter
            }
            mCoopHostCategoryAdapter.setEmptyView(R.layout.layout_empty_category, mRvCategory)
            mCoopHostCategoryAdapter.isUseEmpty(false)
        }
    }

    private fun initBestWorks() {
        mBestWorksAdapter = ZxhBrandDetailBestWorksAdapter()
        mClBestWorks.apply {
            mHeader.apply {
                mTvTitTokHostTitle.text = "最佳笔记"
                // The best notes header hides its date selector; this list is refreshed by the
                // cooperation date selector instead.
                mTagSelector.changeVisibleState(false)
            }
            mRvBestWorks.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    RecyclerItemDecoration(
                        98,
                        AppUtils.dp2px(16f)
                    )
                )
                adapter = mBestWorksAdapter
            }
            mBestWorksAdapter.setOnItemClickListener { _, _, position ->
                val item: AdapterItem<ZxhBaseNoteBean>? =
                    mBestWorksAdapter.getItem(position)
                ZxhNoteDetailActivity.startActivity(
                    requireContext(),
                    item?.item?.noteId ?: ""
                )
            }
            mBestWorksAdapter.setOnExpandStateChangeListener(object :
                ZxhBrandDetailBestWorksAdapter.OnExpandStateChangeListener {
                override fun onStateChange(isExpand: Boolean) {
                    // Expanding or collapsing changes this section's height, which shifts every
                    // later section, so the stored tab offsets are recomputed.
                    onOverViewDataChanged()
                }
            })
            mBestWorksAdapter.setEmptyView(R.layout.layout_empty_data, mRvBestWorks)
            mBestWorksAdapter.isUseEmpty(false)
        }
    }

    private fun initDataTrend() {
        val titles = listOf("笔记数", "合作达人数", "点赞数", "收藏数", "评论数", "分享数")
        val adapter = TabLayoutAdapter(
            R.layout.adapter_tablayout_title,
            selectTextColor = AppUtils.getColor(R.color.gray_85)
        )
        mClDataTrend.apply {
            val tagAdapter = DateTagSelectorAdapter(mDateList)
            mHeader.apply {
                mTvTitTokHostTitle.text = "数据走势"

                // A date click reloads trend and style for the currently selected metric tab,
                // falling back to the first metric title.
                tagAdapter.setOnItemClickListener { _, _, item ->
                    val tab = adapter.getSelectItem() ?: "笔记数"
                    mPresenter.getZxhBrandSaleTrend(item, tab)
                    mPresenter.getZxhStyle(item, tab)
                }
                val selectDate = ZxhBrandDateModel.getDateIndex(mDefaultDate)
                mTagSelector.setAdapter(tagAdapter, selectDate)
            }
            val manager = LinearLayoutManager(
                this@ZxhBrandDetailOverviewFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mRvDataTrendTab.apply {
                layoutManager = manager
                this.adapter = adapter
            }
            adapter.setNewData(titles)
            // A metric click pairs the clicked title with the selected date (first date if none),
            // reloads both lists, then centers the clicked tab in the horizontal strip.
            adapter.setOnItemClickListener { _, view, position ->
                val title = adapter.getItem(position) ?: "笔记数"
                val model = tagAdapter.getSelectItem() ?: tagAdapter.getItem(0)
                mPresenter.getZxhBrandSaleTrend(model, title)
                mPresenter.getZxhStyle(model, title)

                manager.scrollToCenter(position, view)
            }
            // Sets the background color of the sign view that precedes the totals label set in
            // onShowTrendList.
            mCvSign.setmBgColor(ContextCompat.getColor(requireContext(), R.color.red_ff7272))
        }
    }

    private fun initStyleDistribution() {
        mClStyle.apply {
            mHeader.apply {
                mTvTitTokHostTitle.text = "风格分布"
            }
            mStyleAdapter = ZxhBrandDetailStyleDistributionAdapter()
            mRvStyle.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mStyleAdapter
            }
            mStyleAdapter.setEmptyView(R.layout.layout_empty_data, mRvStyle)
            mStyleAdapter.isUseEmpty(false)
        }
    }

    // Builds a fresh ChartManager on every call; each Daily becomes one Entry with x = list index
    // and y = currentValue, and the Daily rides along as entry data. Example: values [5, null, 3]
    // give points (0,5), (1,0), (2,3).
    private fun initTrendChartManager(dailies: List<Daily>) {
        mClDataTrend.run {
            val model = ChartSettingModel(
                chartView = mLcTrend,
                markerLinear = mLlContent,
                markerSv = mViewSv,
                tvDate = mTvDate,
                tvCount = mTvCount,
                llNoData = mLlNoData
            )

            ChartManager(model, ZxhDefaultColorStrategy()).apply {
                yAxisValueFormatter = NumOnePointValueFormatter
                val list = arrayListOf<Entry>()
                dailies.forEachIndexed { index, daily ->
                    list.add(
                        Entry(
                            index.toFloat(),
                            daily.currentValue?.toFloat() ?: 0f,
                            daily
                        )
                    )
                }
                model.dataList = list
                initChartView(model)
            }
            // Adds 14 px of padding left and right and 16 px at the bottom, then forces a relayout
            // and redraw so the new data appears.
            model.chartView.setExtraOffsets(14f, 0f, 14f, 16f)
            model.chartView.requestLayout()
            model.chartView.invalidate()
        }
    }

    // Adds nothing beyond the base lazy load; the section requests come from the selector and tab
    // listeners.
    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun showOverViewInfo(dataList: MutableList<HostDataInfoBean>) {
        mOverViewAdapter.setNewData(dataList)
    }

    override fun onShowCoopHostAnalyze(list: MutableList<ZxhCoopAnalyzeBean>) {
        // Empty view is enabled before the data is set, so an empty result shows the placeholder
        // instead of a blank list.
        mCoopHostAdapter.isUseEmpty(true)
        mCoopHostAdapter.setNewData(list)
    }

    override fun onShowCoopCategoryAnalyze(list: MutableList<ZxhCoopAnalyzeBean>) {
        mCoopHostCategoryAdapter.isUseEmpty(true)
        mCoopHostCategoryAdapter.setNewData(list)
    }

    override fun onShowBestNotes(list: MutableList<ZxhBaseNoteBean>) {
        mBestWorksAdapter.isUseEmpty(true)
        // Each note is wrapped as an AdapterItem with item type 2 before reaching the adapter.
        mBestWorksAdapter.setNewData(list.map {
            AdapterItem(it, itemType = 2)
        }.toMutableList())
    }

    override fun onShowTrendList(
        dailies: MutableList<Daily>,
        type: String,
        totalValue: String?,
        dateDesc: String,
    ) {
        onShowTrendData(dailies)

        // The label is the date description with one character substituted, then the metric type
        // and a fixed suffix, then the formatted total drawn in a fixed highlight color and the
        // medium font family.
        mClDataTrend.mTvSign.text =
            Spanny(dateDesc.replace("天", "日"))
                .append(type)
                .append("总和 ")
                .append(
                    NumberUtils.getZxhNumber(totalValue), *arrayOf(
                        ForegroundColorSpan(Color.parseColor("#FFFF7272")),
                        TypefaceSpan(AppUtils.getString(R.string.font_family_medium))
                    )
                )

    }

    override fun onShowZxhStyle(list: MutableList<ZxhCoopAnalyzeBean>) {
        mStyleAdapter.isUseEmpty(true)
        mStyleAdapter.setNewData(list)
    }



    /**
     * 处理数据趋势图表
     */
    fun onShowTrendData(list: List<Daily>) {
        mClDataTrend.apply {
            // An empty list shows the no-data view and returns without rebuilding the chart.
            if (list.isEmpty()) {
                mLlNoData.changeVisibleState(true)
                return
            }
            mLlNoData.changeVisibleState(false)
            initTrendChartManager(list)
        }

    }

    override fun onOverViewDataChanged() {
        // The 100 ms delay lets the sections finish laying out new content before their tops are
        // read; reading earlier would store stale offsets.
        mRvTab.postDelayed({
            DataType.values().forEach {
                if (it.desc in mTabTitleList)
                    // Stores the view's top within its parent, or 0 if DataType has no view in
                    // mViewTypeMap.
                    mScrollDistanceMap[it.desc] = mViewTypeMap[it]?.top ?: 0
            }
        }, 100)
    }

    override fun getLayoutId(): Int = R.layout.fragment_zxh_brand_detail_overview
}
