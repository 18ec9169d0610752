/*
 * Binds each ZxhLiveChartBean row in one of three forms: an empty state, a pie chart with a tag
 * list, or a list of its first five entries. convert picks the form from isLoading, dataList and
 * isPieChart. On the pie path, the chart's selection listener fills the selected-value labels and
 * the tag adapter's selected name. Tag taps feed back into chart highlighting, and the
 * expand/shrink callbacks store their state in the item's isPieTagShrink. Child adapters are
 * created once per row view and reused on later binds.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.getSelectPosition
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.adapter_zxh_live_analyse_pie_and_list_chart.view.*

class ZxhLiveChartAdapter : BaseQuickAdapter<ZxhLiveChartBean, BaseViewHolder>(R.layout.adapter_zxh_live_analyse_pie_and_list_chart) {
    // Number of tags shown while shrunk; the expand control appears only when dataList has more
    // entries than this.
    private val mPieTagLayoutNormalLine: Int = 3
    override fun convert(helper: BaseViewHolder, item: ZxhLiveChartBean) {
        // The loading overlay follows isLoading alone, whichever branch below runs.
        helper.itemView.mLlLoading.changeVisibleState(item.isLoading)
        helper.itemView.tvTitle.text = item.dataType?.desc
        if (item.dataList.isNullOrEmpty()) {
            //空数据界面
            if (item.isLoading) {
                // INVISIBLE rather than GONE, so the empty hint keeps its space under the loading
                // state.
                helper.itemView.llEmpty.visibility = View.INVISIBLE
            } else {
                helper.itemView.llEmpty.visibility = View.VISIBLE
            }
            helper.itemView.llSign.changeVisibleState(false)
            helper.itemView.pieChart.visibility = View.GONE
            helper.itemView.mDpShrink.changeVisibleState(false)
            helper.itemView.rvList.visibility = View.GONE
            helper.itemView.rvTypeList.visibility = View.GONE
            helper.itemView.llTypeTitle.visibility = View.GONE
        } else {
            helper.itemView.llTypeTitle.visibility = View.VISIBLE
            // The title with two fixed substrings removed; a null desc leaves the text null.
            helper.itemView.tvType.text = item.dataType?.desc?.replace("分布","")?.replace("合作","")
            helper.itemView.llEmpty.visibility = View.GONE
            // Exactly one of pieChart and rvList is visible for a non-empty row.
            helper.itemView.pieChart.visibility = if (item.isPieChart) View.VISIBLE else View.GONE
            helper.itemView.rvList.visibility = if (item.isPieChart) View.GONE else View.VISIBLE
            if (item.isPieChart) {
                //饼图
                helper.itemView.tvValueTitle.text = "占比"
                initPieChartView(helper, item)
            } else {
                //列表
                helper.itemView.mDpShrink.changeVisibleState(false)
                helper.itemView.llSign.changeVisibleState(false)
                helper.itemView.rvTypeList.visibility = View.GONE
                // An unknown or null rankType falls back to the same label as "aggLiveSaleVolume".
                helper.itemView.tvValueTitle.text = when(item.rankType){
                    "aggLiveSaleAmount"->"销售额"
                    "aggLiveSaleVolume"->"销量"
                    "aggLiveItemNum"->"在售商品数"
                    else->"销量"
                }+"占比"
                initDataListView(helper, item)

            }
        }
    }

    private fun initDataListView(helper: BaseViewHolder, item: ZxhLiveChartBean) {
        // Row views are recycled, so an adapter left by an earlier bind is reused instead of being
        // replaced.
        var rvAdapter = (if (helper.itemView.rvList.adapter is ZxhLiveCoopListAdapter) {
            helper.itemView.rvList.adapter as ZxhLiveCoopListAdapter
        } else {
            null
        })
        if (rvAdapter == null) {
            helper.itemView.rvList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            rvAdapter = ZxhLiveCoopListAdapter()
            helper.itemView.rvList.adapter = rvAdapter
        }
        // Only the first five entries are shown; a list of 8 shows 5.
        rvAdapter.setNewData(item.dataList?.take(5))
    }

    private fun initPieChartView(helper: BaseViewHolder, item: ZxhLiveChartBean) {
        // This must run before the next lines read rvTypeList's adapter, otherwise on the first
        // bind tagAdapter would be null and chart taps could not update the tag selection.
        initPieTagLayout(helper, item)
        helper.itemView.llSign.changeVisibleState(true)
        val tagAdapter =
            (helper.itemView.rvTypeList.adapter as? ZxhLivePieItemChartAdapter)

        val pieChart = helper.itemView.pieChart
        // convert reaches this path only with a non-empty list, so the tag list is shown here.
        helper.itemView.rvTypeList.changeVisibleState(!item.dataList.isNullOrEmpty())
        pieChart.data = getPieData(
            pieChart,
            item.dataList ?: mutableListOf()
        )
        // The listener captures this row's helper and item and is replaced on every bind.
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry index equals the dataList index, because getPieData adds one entry per
                // list element in order.
                val position =
                    helper.itemView.pieChart.data.dataSet.getEntryIndex(e as? PieEntry)
                if (position != -1) {
                    item.dataList?.getOrNull(position)?.let {
                        helper.itemView.mTvSelectedRate.text =
                            NumberUtils.getPercent((it.percentage ?: 0.0))
                        helper.itemView.mTvSelectedName.text = it.item
                        helper.itemView.tvSelectValue.text = if (it.isAmount) {
                            NumberUtils.getAmountNumber(it.count)
                        } else {
                            NumberUtils.getNumber(it.count)
                        }
                        tagAdapter?.setSelectName(it.item ?: "")
                    }
                }
            }

            override fun onNothingSelected() {
                helper.itemView.mTvSelectedRate.text = ""
                helper.itemView.mTvSelectedName.text = ""
                helper.itemView.tvSelectValue.text = ""
                // When the highlight is cleared, the labels and the tag selection are blanked
                // together.
                tagAdapter?.setSelectName("")
            }

        })
        // A pie entry's x is its index, so this highlights the slice at the position given by
        // getSelectPosition, or 0 for a null list.
        pieChart.highlightValue((item.dataList?.let { getSelectPosition(it) } ?: 0).toFloat(), 0)
        pieChart.invalidate()
    }

    /**
     * 初始化饼图的标签
     */
    private fun initPieTagLayout(helper: BaseViewHolder, item: ZxhLiveChartBean) {
        //第一次初始化，会为null
        var tagAdapter = (if (helper.itemView.rvTypeList.adapter is ZxhLivePieItemChartAdapter) {
            helper.itemView.rvTypeList.adapter as ZxhLivePieItemChartAdapter
        } else {
            null
        })
        if (tagAdapter == null) {
            //创建适配器
            helper.itemView.rvTypeList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            tagAdapter = ZxhLivePieItemChartAdapter()
            helper.itemView.rvTypeList.adapter = tagAdapter

        }
        // The click listener is set on every bind so it uses this row's item.
        tagAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val pieChart = helper.itemView.pieChart
                // Tapping an unselected tag highlights its slice; the chart listener then makes it
                // the selected name in the tag list.
                val name = item.dataList?.get(position)?.item
                // Tapping the tag that is already selected clears the highlight, which reaches
                // onNothingSelected and deselects it.
                if (getSelectName() == name) {
                    pieChart.highlightValue(null, true)
                } else {
                    // The position doubles as the slice's x value, because entries are indexed in
                    // list order.
                    pieChart.highlightValue(position.toFloat(), 0)

                }
            }
        }
        // A result of -1 is mapped to 0 so that get() below reads the first entry; this path
        // always has a non-empty list.
        var selectIndex: Int = item.dataList?.let { getSelectPosition(it) }?:0
        if (selectIndex == -1) {
            selectIndex = 0
        }
        tagAdapter.setSelectName("")
        tagAdapter.setSelectName(item.dataList?.get(selectIndex)?.item ?: "")
        //更新数据
        tagAdapter.setNewData(item.dataList?.take(if (item.isPieTagShrink) mPieTagLayoutNormalLine else 10))
        //收起展开处理
        updatePieTagShrinkState(helper.itemView.mDpShrink, item.isPieTagShrink)
        // The callbacks are replaced on each bind so they act on this row's item and adapter.
        helper.itemView.mDpShrink.setOnDropDownCallback(object :
            DropDownView.OnDropDownCallback {
            override fun onExpand() {
                tagAdapter.setNewData(item.dataList?.take(10))
                updatePieTagShrinkState(helper.itemView.mDpShrink, false)
                // The state is kept on the item, so a recycled view rebinds with the same expanded
                // or shrunk list.
                item.isPieTagShrink = false
            }

            override fun onShrink() {
                updatePieTagShrinkState(helper.itemView.mDpShrink, true)
                item.isPieTagShrink = true
                tagAdapter.setNewData(item.dataList?.take(mPieTagLayoutNormalLine))
            }

        })
        // With 3 or fewer entries the control is hidden; with 4 or more it is shown.
        helper.itemView.mDpShrink.changeVisibleState((item.dataList?.size ?: 0) > mPieTagLayoutNormalLine)
    }

    /**
     * 更新饼图标签展开状态
     */
    @SuppressLint("SetTextI18n")
    fun updatePieTagShrinkState(dpShrink: DropDownView, isShrink: Boolean) {
        // The text depends only on isShrink; convert, onExpand and onShrink all call this, so the
        // label matches the stored state.
        if (isShrink) {
            dpShrink.setContent("展开")
        } else {
            dpShrink.setContent("收起")
        }
    }

    /**
     * 获取饼图数据
     */
    private fun getPieData(pieChart: PieChart, list: List<PieChartModel>): PieData {
        // This styling is reapplied on every pie bind, since the same chart view may be reused by
        // another row.
        pieChart.holeRadius = 65f  // 半径

        pieChart.transparentCircleRadius = 0f // 半透明圈

        pieChart.setTouchEnabled(true)
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        //获取右下角图标
        val l = pieChart.legend
        l.isEnabled = false
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        //设置环中间的字是否显示
        pieChart.setDrawCenterText(false)
        //设置整个图表是否可以旋转
        pieChart.isRotationEnabled = false
        // Clears any highlight carried over from a previous bind; initPieChartView sets the new
        // one after the data is assigned.
        pieChart.highlightValues(null)
        //键入数据
        val entries = ArrayList<PieEntry>()
        // The fraction is scaled to a percentage, e.g. 0.25 becomes 25f and null becomes 0f; the
        // entry's data field holds its index.
        list.mapIndexed { index, _ -> PieEntry(((list[index].percentage ?: 0.0) * 100).toFloat(), index) }
            .forEach { entries.add(it) }

        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 0f// 每块切速间的距离 这里dp
        dataSet.setDrawValues(false)//隐藏百分比
        val intArrayList = ArrayList<Int>()
        list.forEach {
            // color is a hex string stored without '#'; parseColor throws on a malformed value,
            // and colors follow entry order one to one.
            intArrayList.add(Color.parseColor("#${it.color}"))
        }
        dataSet.colors = intArrayList
        // The selected slice moves out by 3dp, converted to pixels.
        dataSet.selectionShift = AppUtils.dp2px(3f).toFloat()

        //PieData 最终的数据 我们仅仅需要 将PieDataSet传入即可
        return PieData(dataSet)
    }

}
