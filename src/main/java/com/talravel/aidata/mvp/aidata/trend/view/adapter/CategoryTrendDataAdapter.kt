/*
 * Binds each trend card. The card's title comes from its adapter position. It builds up to three
 * line series from either the industry trend groups or the shop sale trend groups, and passes them
 * to a new ThreeLineChartManager through a ChartSettingModel. mIsChooseIndustry and the id stored
 * by setCategoryId are shared by every card and read on each bind, so changing them affects all
 * cards from their next bind on. The two radio buttons switch modes and report the card position
 * and the chosen mode through the constructor callback.
 */
package com.talravel.aidata.mvp.aidata.trend.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.ThreeLineChartManager
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.mvp.aidata.trend.model.CategoryTrendDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView

class CategoryTrendDataAdapter(onChangeIndustry: (type: Int, isIndustry: Boolean) -> Unit) :
        BaseQuickAdapter<CategoryTrendDataBean, BaseViewHolder>(R.layout.item_trend_data) {

    /**
     * Called with the card's adapter position and the newly chosen mode (true means industry) when
     * a radio switch is allowed to notify.
     */
    private var mOnChangeIndustry: (type: Int, isIndustry: Boolean) -> Unit = onChangeIndustry

    /**
     * Stays empty until setCategoryId is called. While it is blank, the position-2 card shows the
     * no-category message, and its radio switches do not call the callback.
     */
    private var mCategoryId: String = ""

    /**
     * Shared by all cards. True selects industry groups with the month label, and false selects
     * shop groups with the day label. It also controls whether itvDataTip is visible.
     */
    var mIsChooseIndustry = false

    override fun convert(helper: BaseViewHolder, item: CategoryTrendDataBean?) {
        helper.addOnClickListener(R.id.itvDataTip)
        val list = ArrayList<Entry>()
        val list_2 = ArrayList<Entry>()
        val list_3 = ArrayList<Entry>()
        val itvDataTip = helper.getView<DropDownView>(R.id.itvDataTip)
        val tvTrendTitle = helper.getView<TextView>(R.id.tvTrendTitle)
        val mRbShop = helper.getView<RadioButton>(R.id.mRbShop)
        val mRbIndustry = helper.getView<RadioButton>(R.id.mRbIndustry)
        val llTrendContent = helper.getView<LinearLayout>(R.id.llTrendContent)
        val mTvNoData = helper.getView<TextView>(R.id.mTvNoData)
        val llTrendNoData = helper.getView<LinearLayout>(R.id.llTrendNoData)
        val lcTrend = helper.getView<LineChart>(R.id.lcTrend)
        val csvTrend = helper.getView<ChartSquareView>(R.id.csvTrend)
        val tvTrendDate = helper.getView<TextView>(R.id.tvTrendDate)
        val tvTrendCountOne = helper.getView<TextView>(R.id.tvTrendCountOne)
        val tvTrendCountTwo = helper.getView<TextView>(R.id.tvTrendCountTwo)
        val tvTrendCountThree = helper.getView<TextView>(R.id.tvTrendCountThree)
        val mViewOne = helper.getView<View>(R.id.mViewOne)
        val mViewTwo = helper.getView<View>(R.id.mViewTwo)
        val mViewThree = helper.getView<View>(R.id.mViewThree)
        itvDataTip.visibility = if (mIsChooseIndustry) View.VISIBLE else View.GONE
        tvTrendTitle.text = when (helper.adapterPosition) {
            0 -> "品类"
            1 -> "颜色"
            2 -> "风格"
            3 -> "品牌"
            else -> "品类"
        }
        if (mIsChooseIndustry) {
            mRbShop.isChecked = false
            mRbIndustry.isChecked = true
        } else {
            mRbShop.isChecked = true
            mRbIndustry.isChecked = false
        }

        llTrendContent.visibility = View.INVISIBLE
        val categoryList = ArrayList<String>()

        if (mIsChooseIndustry) {
            // Capped at three because only three Entry lists exist. For example, 5 groups give 3
            // series, and a null item or group list gives 0, so nothing is plotted.
            val tempCount = if (3 < (item?.industryTrendBean?.size ?: 0)) 3 else item?.industryTrendBean?.size ?: 0
            for (i in 0 until tempCount) {
                val industrySize = item?.industryTrendBean?.getOrNull(i)?.trendList?.size ?: 0
                val industryName = item?.industryTrendBean?.getOrNull(i)?.aggName ?: ""
                categoryList.add(industryName)

                // x is the point's index within its group's list, so all series share index-based
                // x values, and the source bean rides along as the entry's data object.
                for (x in 0 until industrySize) {
                    val industryBean = item?.industryTrendBean?.getOrNull(i)?.trendList?.get(x)
                    val yValue = industryBean?.saleVolume?.toFloat() ?: 0f
                    // i never exceeds 2 here, so the else branch always means the third series.
                    when (i) {
                        0 -> list.add(Entry(x.toFloat(), yValue, industryBean))
                        1 -> list_2.add(Entry(x.toFloat(), yValue, industryBean))
                        else -> list_3.add(Entry(x.toFloat(), yValue, industryBean))
                    }
                }
            }
        } else {
            val tempCount = if (3 < (item?.saleTrendBean?.size ?: 0)) 3 else item?.saleTrendBean?.size ?: 0
            for (i in 0 until tempCount) {
                val shopSize = item?.saleTrendBean?.getOrNull(i)?.trendDTOS?.size ?: 0
                // Cards showing the position-0 title label each series with the second category
                // name, and the other cards use the property value.
                if (tvTrendTitle.text == "品类") {
                    categoryList.add(item?.saleTrendBean?.getOrNull(i)?.secondCategoryName ?: "")
                } else
                    categoryList.add(item?.saleTrendBean?.getOrNull(i)?.propertyValue
                            ?: "")
                for (x in 0 until shopSize) {
                    val shopBean = item?.saleTrendBean?.getOrNull(i)?.trendDTOS?.get(x)
                    val yValue = shopBean?.dailySumDaySalesVolume?.toFloat() ?: 0f
                    when (i) {
                        0 -> list.add(Entry(x.toFloat(), yValue, shopBean))
                        1 -> list_2.add(Entry(x.toFloat(), yValue, shopBean))
                        else -> list_3.add(Entry(x.toFloat(), yValue, shopBean))
                    }
                }
            }
        }

        // With no category id, the position-2 card empties only the first series and forces the
        // no-data layout visible. The second and third lists keep what was built above.
        if (mCategoryId.isBlank() && helper.adapterPosition == 2) {
            mTvNoData.text = AppUtils.getResource().getText(R.string.trend_no_category)
            list.clear()
            llTrendNoData.visibility = View.VISIBLE
        } else {
            mTvNoData.text = AppUtils.getResource().getText(R.string.def_no_data)
        }
        val settingModel = ChartSettingModel(lcTrend, llTrendContent, csvTrend, tvDate = tvTrendDate, tvCount = tvTrendCountOne,
                llNoData = llTrendNoData, view_1 = mViewOne, view_2 = mViewTwo, view_3 = mViewThree, tvCount_2 = tvTrendCountTwo,
                tvCount_3 = tvTrendCountThree)
        val threeLine = ThreeLineChartManager(settingModel)
        settingModel.dataList = list
        settingModel.dataList_2 = list_2
        settingModel.dataList_3 = list_3
        settingModel.categoryList = categoryList
        // Clears whatever the recycled LineChart drew for a previous card before the new data is
        // applied.
        lcTrend.clear()
        csvTrend.visibility = View.INVISIBLE
        // The chart setup receives the card position as its type, the same index used for the
        // title.
        settingModel.type = helper.adapterPosition
        threeLine.yAxisValueFormatter = NumOnePointValueFormatter
        threeLine.mDateType = if (mIsChooseIndustry) {
            "月"
        } else {
            "日"
        }
        threeLine.initChartView(settingModel)
        // The listener is replaced on each bind so it reads this holder's position. It acts only
        // on a real switch, when the other button was checked, and sets both buttons by hand.
        mRbShop.setOnClickListener {
            if (mRbIndustry.isChecked) {
                mRbShop.isChecked = true
                mRbIndustry.isChecked = false
                // The position-2 card with an empty id flips the buttons visually but never
                // notifies the host.
                if (mCategoryId == "" && helper.adapterPosition == 2) {
                    return@setOnClickListener
                } else
                    mOnChangeIndustry(helper.adapterPosition, false)
            }

        }

        mRbIndustry.setOnClickListener {
            if (mRbShop.isChecked) {
                mRbShop.isChecked = false
                mRbIndustry.isChecked = true
                if (mCategoryId == "" && helper.adapterPosition == 2) {
                    return@setOnClickListener
                } else
                    mOnChangeIndustry(helper.adapterPosition, true)
            }
        }


    }

    /**
     * Only stores the id. Nothing is redrawn until the cards are bound again.
     */
    fun setCategoryId(id: String) {
        mCategoryId = id
    }
}
