/*
 * Binds each card of a host chart list, where one card shows a date picker, an optional rank-type
 * dropdown and the same data as either a pie chart or a paged grid list. convert runs on every
 * bind and notifyItemChanged, reading UI state (date, isPieChart, isPieTagShrink) from the bean,
 * so that a recycled view restores it. Date and rank choices are not handled here: they go to
 * OnFunctionListener, which is expected to reload the bean's data and rebind. In pie mode the tag
 * flow layout and the chart mirror each other's selection, each pushing its index to the other
 * through highlightValue and setSelectedList. Child adapters, the snap helper and the scroll
 * listener are created only on the first bind of a view and are reused afterwards.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.ScreenUtils
import com.talravel.aidata.common.utils.template.getSelectPosition
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.databinding.AdapterPieLabelBinding
import com.talravel.aidata.databinding.AdapterTiktokHostPieAndListChartBinding
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.view.support.RecyclerViewScroller
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

/**
 * Listeners are reattached on every bind so that their closures capture the current item and
 * holder, not those of a previous item shown in the recycled view.
 */
class TikTokHostChartAdapter : BaseQuickAdapter<TikTokHostChartBean, BaseViewHolder>(R.layout.adapter_tiktok_host_pie_and_list_chart) {
    /**
     * The date list is shared from TikTokHostDateModel, so every card offers the same date tags.
     */
    private val mDateList = TikTokHostDateModel.dateList
    var mOnFunctionListener: OnFunctionListener? = null
    /**
     * The number of tag lines shown while the pie tags are collapsed; it is also the threshold for
     * showing the expand toggle.
     */
    private val mPieTagLayoutNormalLine = 2
    override fun convert(helper: BaseViewHolder, item: TikTokHostChartBean) {
        with(AdapterTiktokHostPieAndListChartBinding.bind(helper.itemView)) {
            // The loading overlay follows the bean flag, independent of whether data is present.
            mLlLoading.changeVisibleState(item.isLoading)

            mHeader.mTvTitTokHostTitle.text = item.title
            // 日期选择模块
            initDateSelectModule(this, item)

            // 榜单筛选模块,内部会根据是否需要显示筛选模块来切换显示条目
            initRankSelectModule(this, item)

            // 饼图或者列表的选择模块
            mRgChartType.removeAllOnCheckedChangeListener()
            // Listeners are removed before check so that setting the saved mode by code does not
            // fire the listener and cause a further notifyItemChanged.
            mRgChartType.check(if (item.isPieChart) R.id.mRbPieChart else R.id.mRbListChart)
            // Switching stores the mode in the item and rebinds this card, so convert then picks
            // the pie or the list branch.
            mRgChartType.addOnCheckedChangeListener { _, checkId ->
                item.isPieChart = (checkId == R.id.mRbPieChart)
                notifyItemChanged(helper.adapterPosition)
            }
            mRbPieChart.apply { paint.isFakeBoldText = item.isPieChart }
            mRbListChart.apply { paint.isFakeBoldText = !item.isPieChart }
            // 内容模块数据 空的处理以及显示饼图列表视图
            val isEmptyList = item.dataList.isNullOrEmpty()
            if (isEmptyList) {
                if (item.isLoading) {
                    // Invisible keeps the empty view's space while loading, which avoids a layout
                    // jump when data arrives.
                    llEmpty.isInvisible = true
                }else{
                    llEmpty.isVisible = true
                }
                clPieChart.isVisible = false// 饼图
                clListChart.isVisible = false// 列表图
            } else {
                llEmpty.isVisible = false
                clPieChart.isVisible = item.isPieChart
                clListChart.isVisible = !item.isPieChart
                if (item.isPieChart) {
                    //饼图视图的初始化
                    initPieChartView(this, item)
                } else {
                    //基于RecyclerView的列表视图初始化
                    initDataListView(this, item)
                }
            }
        }
    }

    private fun initRankSelectModule(
        binding: AdapterTiktokHostPieAndListChartBinding,
        item: TikTokHostChartBean
    ) {
        with(binding.mDvSelector) {
            // Invisible rather than gone, so the header layout keeps its slot when the selector is
            // hidden.
            isInvisible = !item.showRankTypeSelector
            setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    // Expanding only hands the item and the view to the host, which shows the
                    // choices and later sets rankType.
                    mOnFunctionListener?.onRankTypeSelected(item, binding.mDvSelector)
                }

                override fun onShrink() {
                }

            })
            setContent(item.rankType)
        }
    }

    /**
     * 日期选择模块
     */
    private fun initDateSelectModule(
        binding: AdapterTiktokHostPieAndListChartBinding,
        item: TikTokHostChartBean
    ) {
        with(binding.mHeader.mTagSelector) {
            (getAdapter() as? DateTagSelectorAdapter ?: DateTagSelectorAdapter(mDateList)).apply {
                setOnItemClickListener { _, _, dateItem ->
                    if (item.date == dateItem.desc && item.dataList != null) {
                        return@setOnItemClickListener
                    }
                    // The date is written to the item before the callback, so a rebind during the
                    // reload already highlights the new tag.
                    item.date = dateItem.desc
                    mOnFunctionListener?.onDateSelected(
                        item,
                        dateItem,
                        item.dataList != null
                    )
                }
            }.let {
                // getDateIndex maps the item's date description to the tag that is marked
                // selected.
                setAdapter(it, TikTokHostDateModel.getDateIndex(item.date))
            }
        }
    }

    /**
     * 列表布局展示视图模块
     */
    private fun initDataListView(
        binding: AdapterTiktokHostPieAndListChartBinding,
        item: TikTokHostChartBean
    ) {
        val listChartSpanCount = 5
        with(binding.rvList) {
            (adapter as? TikTokHostListChartAdapter ?: PagerSnapHelper().attachToRecyclerView(this).let {
                addOnScrollListener(
                        RecyclerViewScroller(
                            binding.indicator
                        )
                    )
                layoutManager =
                    GridLayoutManager(this@TikTokHostChartAdapter.mContext, listChartSpanCount, GridLayoutManager.HORIZONTAL, false)
                TikTokHostListChartAdapter(listChartSpanCount).also { adapter = it }
            }).let { targetAdapter ->
                val itemCount = item.dataList?.size ?: 0
                // Segment count is the ceiling of items over span: with 12 items, pageCount 2 and
                // remainder 2 give 3 segments; with 4 items, pageCount 0 hides the indicator.
                val pageCount = itemCount / listChartSpanCount
                val remainder = itemCount % listChartSpanCount
                val indicatorVisible = pageCount > 0
                binding.indicator.changeVisibleState(indicatorVisible)
                binding.indicator.setSegmentSize((pageCount + if (remainder > 0) 1 else 0))
                // A mutable copy is handed over, so the child adapter does not share the bean's
                // list.
                targetAdapter.setNewData(item.dataList?.toMutableList())
                // 每次更新数据都回到第一页
                scrollToPosition(0)
            }
        }
    }

    /**
     * 初始化饼图图表
     */
    private fun initPieChartView(
        binding: AdapterTiktokHostPieAndListChartBinding,
        item: TikTokHostChartBean
    ) {
        //标签布局，这里需要依靠饼图内容
        //设置和标签关联 在点击标签的时候饼图上对应的内容也要显示
        initPieTagLayout(binding, item)
        //饼图
        binding.pieChart.also { pieChart ->
            pieChart.data = getPieData(pieChart, item.dataList ?: emptyList())
            // The listener is set before the initial highlight below, because that highlight runs
            // through it to fill the selected texts.
            pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // The entry's index in the single data set equals its position in dataList,
                    // because entries are built in list order.
                    val selectIndex = with(binding.pieChart.data.dataSet) {
                        getEntryIndex((e as? PieEntry))
                    }
                    if (selectIndex != -1) {
                        item.dataList?.getOrNull(selectIndex)?.let {
                            binding.mTvSelectedRate.text =
                                NumberUtils.getPercent(it.percentage ?: 0.0)
                            binding.mTvSelectedName.text = it.item
                            binding.tvSelectValue.text = if (it.isAmount) {
                                NumberUtils.getAmountNumber(it.count)
                            } else {
                                NumberUtils.getNumber(it.count)
                            }
                        }
                        // Mirrors the chart selection onto the tag layout, which allows one
                        // selection only.
                        binding.tagLayout.adapter.setSelectedList(intArrayOf(selectIndex))
                    }
                }

                // Reached when a highlight is cleared, including when a selected tag is tapped
                // again.
                override fun onNothingSelected() {
                    binding.mTvSelectedRate.text = ""
                    binding.mTvSelectedName.text = ""
                    binding.tvSelectValue.text = ""
                    binding.tagLayout.adapter.setSelectedList(emptySet())
                }
            })
            val selectIndex = item.dataList?.getSelectPosition() ?: 0
            // For a pie chart the x value is the slice index, and this overload also notifies the
            // listener, so the texts and the tag selection update immediately.
            pieChart.highlightValue(selectIndex.toFloat(), 0)

            pieChart.invalidate()
        }
    }

    private fun initPieTagLayout(
        binding: AdapterTiktokHostPieAndListChartBinding,
        item: TikTokHostChartBean
    ) {
        with(binding.tagLayout) {
            ((adapter as TagAdapter<PieChartModel>?)?.also {
                it.setSelectedList(emptySet())
                it.setNewData(item.dataList)
            } ?: (object : TagAdapter<PieChartModel>(item.dataList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    item: PieChartModel
                ): View {
                    val view =
                        LayoutInflater.from(this@TikTokHostChartAdapter.mContext).inflate(R.layout.adapter_pie_label, parent,
                            false)
                    with(AdapterPieLabelBinding.bind(view)) {
                        mTvSign.text = "${item.item} ${
                            NumberUtils.getPercent(
                                item.percentage ?: 0.0
                            )
                        }"
                        // A missing color falls back to white for the tag's dot.
                        mCvSign.setmBgColor(Color.parseColor("#${item.color ?: "ffffff"}"))
                    }
                    return view
                }

                override fun onSelected(position: Int, view: View) {
                    super.onSelected(position, view)
                    with(AdapterPieLabelBinding.bind(view)) {
                        mTvSign.paint.isFakeBoldText = true
                        mTvSign.invalidate()
                    }
                    // Records the choice on the backing models via singleSelect, in addition to
                    // the visual bold state.
                    tagDatas.singleSelect(position)
                }

                override fun unSelected(position: Int, view: View) {
                    super.unSelected(position, view)
                    with(AdapterPieLabelBinding.bind(view)) {
                        mTvSign.paint?.isFakeBoldText = false
                        mTvSign.invalidate()
                    }
                }

            }).also {
                // A single selection keeps the tags consistent with the one highlighted slice.
                binding.tagLayout.setMaxSelectCount(1)
                binding.tagLayout.adapter = it
            }).also { targetTagAdapter ->
                val selectIndex = item.dataList?.getSelectPosition() ?: -1
                // With no selected model, the first tag is chosen, matching the pie chart's
                // default index 0.
                targetTagAdapter.setSelectedList(intArrayOf(if (selectIndex == -1) 0 else selectIndex))
            }
            setOnTagClickListener { _, position, _ ->
                binding.pieChart.also {
                    // By the time this runs, selectedList already reflects the tap: a deselected
                    // tag clears the highlight and calls onNothingSelected, while a selected one
                    // highlights its slice and calls onValueSelected.
                    if (!this.selectedList.contains(position)) {
                        it.highlightValue(null, true)
                    } else {
                        it.highlightValue(position.toFloat(), 0)
                    }
                }
                true
            }
        }

        with(binding.mDpShrink) {
            // Restores the collapsed or expanded state saved in the item, so scrolling away and
            // back keeps it.
            binding.tagLayout.updatePieTagShrinkState(
                binding.mDpShrink,
                item.isPieTagShrink
            )
            setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    binding.tagLayout.updatePieTagShrinkState(
                        binding.mDpShrink,
                        false
                    )
                    // The state is persisted in the item, because the view may be rebound to other
                    // data.
                    item.isPieTagShrink = false
                }

                override fun onShrink() {
                    binding.tagLayout.updatePieTagShrinkState(
                        binding.mDpShrink,
                        true
                    )
                    item.isPieTagShrink = true
                }

            })
        }

        // Measured by hand at screen width minus 24dp, so that line counts are known now, before
        // the layout pass.
        binding.tagLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                ScreenUtils.getScreenWidth() - AppUtils.dp2px(24f),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(),
                View.MeasureSpec.AT_MOST)
        )
        val hasFoldedLine = binding.tagLayout.hasFoldedLine()
        // The toggle shows only when lines are already folded or when the tags need more than the
        // two-line limit.
        binding.mDpShrink.changeVisibleState(
            if (hasFoldedLine) true else binding.tagLayout.currentLineCount > mPieTagLayoutNormalLine
        )// 标签折叠的时候,最大可显示两行
    }

    /**
     * 显示状态为收起的时候,标签最多显示两行
     */
    private fun TagFlowLayout.updatePieTagShrinkState(
        dpShrink: DropDownView,
        isShrink: Boolean
    ) {
        if (isShrink) {
            // Collapsed shows at most two lines, and the button text offers to expand.
            setMaxShowLine(mPieTagLayoutNormalLine)
            dpShrink.setContent("展开")
        } else {
            // -1 removes the line limit, and the button text offers to collapse.
            setMaxShowLine(-1)
            dpShrink.setContent("收起")
        }
    }

    /**
     * 构建饼图数据
     */
    private fun getPieData(view: PieChart, list: List<PieChartModel>): PieData? {
        view.holeRadius = 65F //半径
        view.transparentCircleRadius = 0F //半透明圈
        view.setTouchEnabled(true)
        view.setExtraOffsets(0f, 0f, 0f, 0f)
        view.legend.isEnabled = false //不显示图例
        view.description.isEnabled = false//不显示描述
        view.setExtraOffsets(0f, 0f, 0f, 0f)
        view.setDrawCenterText(false)
        view.isRotationEnabled = false
        // Clears any highlight left over from previous data before new entries replace it.
        view.highlightValues(null)
        val values: MutableList<PieEntry> = mutableListOf()
        var i = 0
        repeat((list.size)) {
            val item = list[i++]
            // The slice value is the percentage times 100, so 0.25 becomes 25f; the entry data is
            // the list index.
            values.add(PieEntry((((item.percentage ?: 0.0) * 100).toFloat()), it))
        }
        val pieDataSet = PieDataSet(values, "")
        pieDataSet.sliceSpace = 0f
        pieDataSet.setDrawValues(false)

        //设置饼状Item颜色
        val colors: MutableList<Int> = mutableListOf()

        i = 0
        repeat((list.size)) {
            val item = list[i++]
            // Colors are added in list order, so color i belongs to slice i.
            colors.add(Color.parseColor("#${item.color}"))
        }
        pieDataSet.colors = colors

        // 自定义被点击的半径
        pieDataSet.selectionShift = AppUtils.dp2px(3f).toFloat()

        return PieData(pieDataSet)

    }

    /**
     * Implemented by the host to load data whenever the date or rank type changes; the third
     * argument of onDateSelected tells whether the item already had data.
     */
    interface OnFunctionListener {
        fun onDateSelected(item: TikTokHostChartBean, date: DateBean, isClickByManual: Boolean)
        fun onRankTypeSelected( item: TikTokHostChartBean,  selectorView: DropDownView)
    }

}
