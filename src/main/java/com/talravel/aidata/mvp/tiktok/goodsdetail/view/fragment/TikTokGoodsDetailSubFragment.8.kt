package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView

class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(), TiktokGoodsDetailSubContract.View, TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    private fun getPieData(pieChart: PieChart, list: List<PieChartModel>): PieData {
        // The hole covers 65% of the radius, and a zero transparent circle removes the translucent
        // ring around it.
        pieChart.holeRadius = 65f
        pieChart.transparentCircleRadius = 0f
        pieChart.setTouchEnabled(true)
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        pieChart.legend.isEnabled = false
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        pieChart.setDrawCenterText(false)
        pieChart.isRotationEnabled = false
        // Clears any highlight left from the previous data before new data is set.
        pieChart.highlightValues(null)
        val values = ArrayList<PieEntry>()
        // Percentage is a fraction scaled to a slice value, e.g. 0.25 becomes 25f, and null counts
        // as 0. The entry data holds the list index so a selected slice maps back to its model.
        list.forEachIndexed { index, _ ->
            values.add(PieEntry(((list[index].percentage ?: 0.0) * 100).toFloat(), index))
        }
        val pieDataSet = PieDataSet(values, "")
        pieDataSet.sliceSpace = 0f
        pieDataSet.setDrawValues(false)
        val colors: MutableList<Int> = java.util.ArrayList()
        // Colors are stored without '#', e.g. "FF6A00" is parsed as "#FF6A00". A malformed value
        // makes parseColor throw.
        list.forEachIndexed { _, model ->
            colors.add(Color.parseColor("#${model.color}"))
        }
        pieDataSet.colors = colors
        // A selected slice is pushed out by 3dp.
        pieDataSet.selectionShift = AppUtils.dp2px(3f).toFloat()
        return PieData(pieDataSet)
    }

    /*
     * Builds the sale-type pie chart data from the overview bean; only parts with a non-zero ratio are shown.
     */
    private fun refreshPieChart(item : TiktokGoodsSaleTypeOverviewBean? , type:String) {
        val charModelList = ArrayList<PieChartModel>()
        // Slice colors come from this array in display order, so it needs at least three entries.
        val colors = AppUtils.appContext!!.resources.getStringArray(R.array.array_tiktok_goods_pie_color)
        // A null item leaves the list empty, which shows the empty state.
        if (item != null) {
            // "方式" splits by live, work and product card. Any other type splits by shop
            // self-broadcast versus others.
            if (type == "方式"){
                // Only the exact dropdown text "销量" selects the volume fields. Any other text
                // selects the amount fields.
                if (view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content.toString() == "销量") {
                    // Each color is picked by the current list size, so a skipped zero-ratio
                    // channel passes its color to the next shown one. With live skipped, "作品" gets
                    // colors[0].
                    if(item.liveSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0) {
                        charModelList.add(PieChartModel(item.liveSaleVolume, null, "直播", item.liveSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.videoSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.videoSaleVolume, null, "作品", item.videoSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.cardSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.cardSaleVolume, null, "商品卡", item.cardSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }else{
                    if(item.liveSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.liveSaleAmount, null, "直播", item.liveSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.videoSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.videoSaleAmount, null, "作品", item.videoSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.cardSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.cardSaleAmount, null, "商品卡", item.cardSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }

            }else{
                if (view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content.toString() == "销量") {
                    if(item.selfSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.selfSaleVolume, null, "店铺自播", item.selfSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.otherSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.otherSaleVolume, null, "达人播", item.otherSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }else{
                    if(item.selfSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.selfSaleAmount, null, "店铺自播", item.selfSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.otherSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.otherSaleAmount, null, "达人播", item.otherSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }

            }
        }
        initPieChartView(charModelList)
    }

    private fun initPieChartView(list: ArrayList<PieChartModel>) {
        // With no slices, the list and tags are removed. The chart is only made invisible, so its
        // space stays in the layout.
        if (list.isEmpty()) {
            view!!.findViewById<RecyclerView>(R.id.mRvListSaleType).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlPieTag).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlEmpty).visibility = View.VISIBLE
            view!!.findViewById<PieChart>(R.id.pieChart).visibility = View.INVISIBLE
            return
        }
        view!!.findViewById<LinearLayout>(R.id.mLlPieTag).visibility = View.VISIBLE
        view!!.findViewById<PieChart>(R.id.pieChart).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.mRvListSaleType).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.mLlEmpty).visibility = View.GONE
        val mTvSelectedName = view!!.findViewById<TextView>(R.id.mTvSelectedName)
        val mTvSelectedRatio = view!!.findViewById<TextView>(R.id.mTvSelectedRatio)
        val mTvSelectValue = view!!.findViewById<SaleNumberTextView>(R.id.mTvSelectValue)
        val mTvSaleDataType = view!!.findViewById<DropDownView>(R.id.mTvSaleDataType)
        val pieChart = view!!.findViewById<PieChart>(R.id.pieChart)
        pieChart.data = getPieData(pieChart, list)
        pieChart.setOnChartValueSelectedListener(PieChartSelectionListener(pieChart, list, mTvSelectedName, mTvSelectedRatio, mTvSelectValue, mTvSaleDataType,this))
        // Highlights the first slice (x = 0 in data set 0), which also calls the selection
        // listener so the selected name, ratio and value are filled before any tap.
        pieChart.highlightValue(0f, 0)
    }

}
