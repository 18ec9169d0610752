package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSkuTrendChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailOnSaleSkuAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleSkuTrendShowAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleTypeAdapter
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.HorizontalRecyclerView
import com.talravel.aidata.widget.SwipeHorizontalScrollView
import com.talravel.aidata.widget.WrapHeightControlScrollViewPager

/**
 * Goods detail sub-page: date radio groups drive presenter reloads, and presenter results fill the
 * SKU, sale-type and on-sale lists.
 */
class TikTokGoodsDetailSubFragment :  BaseInjectFragment<TiktokGoodsDetailSubPresenter>(),TiktokGoodsDetailSubContract.View, TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    /**放每一个页面的fragment*/
    private val mFragmentList = ArrayList<TiktokGoodsSellSubFragment>()


    /**
     * Reused across loads; each trend result clears it before refilling.
     */
    private var mSkuTrendData = ArrayList<GoodsSkuTrendBean.SkuTrend>()

    private var mTiktokGoodsDetailSaleTypeAdapter=TiktokGoodsDetailSaleTypeAdapter()

    private var mTiktokGoodsDetailSaleSkuTrendShowAdapter=TiktokGoodsDetailSaleSkuTrendShowAdapter()

    private var mTiktokGoodsDetailOnSaleSkuAdapter=TiktokGoodsDetailOnSaleSkuAdapter()

    /**
     * Backing list for the on-sale SKU adapter; cleared on every result, so a null result empties
     * it.
     */
    private var mOnSaleSkuList = ArrayList<GoodsOnSaleSkuBean>()

    private fun onDateRadioChecked(group: RadioGroup, checkedId: Int) {
        // Reset all five date buttons first so that only the checked one ends up bold.
        view!!.findViewById<RadioButton>(R.id.mRbYesterday).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbWeek).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbMonth).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbSeason).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbToday).typeface= Typeface.DEFAULT
        var selectDate=when(checkedId){
            R.id.mRbToday->{
                view!!.findViewById<RadioButton>(R.id.mRbToday).typeface=Typeface.DEFAULT_BOLD
                "今日"
            }
            R.id.mRbWeek->{
                view!!.findViewById<RadioButton>(R.id.mRbWeek).typeface=Typeface.DEFAULT_BOLD
                "近7天"
            }
            R.id.mRbMonth->{
                view!!.findViewById<RadioButton>(R.id.mRbMonth).typeface=Typeface.DEFAULT_BOLD
                "近30天"
            }
            R.id.mRbSeason->{
                view!!.findViewById<RadioButton>(R.id.mRbSeason).typeface=Typeface.DEFAULT_BOLD
                "近90天"
            }
            else->{
                view!!.findViewById<RadioButton>(R.id.mRbYesterday).typeface=Typeface.DEFAULT_BOLD
                "昨日"
            }
        }

        // 今日 has no ranking section; other ranges pass their date span to each page
        if (selectDate=="今日"){
            view!!.findViewById<RadioGroup>(R.id.mRgRank).visibility=View.GONE
            view!!.findViewById<RecyclerView>(R.id.mRvTabLayout).visibility=View.GONE
            view!!.findViewById<WrapHeightControlScrollViewPager>(R.id.mVp).visibility=View.GONE
        } else{
            view!!.findViewById<RadioGroup>(R.id.mRgRank).visibility=View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.mRvTabLayout).visibility=View.VISIBLE
            view!!.findViewById<WrapHeightControlScrollViewPager>(R.id.mVp).visibility=View.VISIBLE
            // Each page gets start and end dates; the end is always yesterday. For 近7天 the start
            // is getDate(-7); for 昨日 both are getDate(-1).
            mFragmentList.forEach {
                it.setDate(
                    selectDate,
                    when(selectDate){
                        "近7天"->DateUtils.getDate(-7)
                        "近30天"->DateUtils.getDate(-30)
                        "近90天"->DateUtils.getDate(-90)
                        else->DateUtils.getDate(-1)
                    }, DateUtils.getDate(-1))
            }
        }

        // Called for every range, including 今日, which has its ranking section hidden.
        mPresenter.getGoodsDetailDateData(selectDate)
    }

    private fun initPieChartRb() {
        view!!.findViewById<RadioButton>(R.id.mRbType).paint.isFakeBoldText = true
        // Switching between type and channel keeps the sale-type date selection and reloads the
        // distribution for it.
        view!!.findViewById<RadioGroup>(R.id.mRgSale).setOnCheckedChangeListener { _, checkedId ->
            view!!.findViewById<RadioButton>(R.id.mRbType).paint.isFakeBoldText = checkedId == R.id.mRbType
            view!!.findViewById<RadioButton>(R.id.mRbChannel).paint.isFakeBoldText = checkedId == R.id.mRbChannel
            // reload the distribution for the currently checked date range
            val selectDate = when {
                // Checked in order week, month, season; if none is checked, it falls back to 昨日.
                view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).isChecked -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).isChecked -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).isChecked -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday).typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            mPresenter.getTiktokGoodsDetailSaleTypeDistribution(selectDate)
        }
        // Clear bold on all four date buttons before bolding the checked one.
        view!!.findViewById<RadioGroup>(R.id.mRgSaleType).setOnCheckedChangeListener { _, checkedId ->
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).typeface = Typeface.DEFAULT
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).typeface = Typeface.DEFAULT
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).typeface = Typeface.DEFAULT
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday).typeface = Typeface.DEFAULT
            val selectDate = when (checkedId) {
                R.id.mRbSaleTypeMonth -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                R.id.mRbSaleTypeSeason -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                R.id.mRbSaleTypeWeek -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                else -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday).typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            mPresenter.getTiktokGoodsDetailSaleTypeDistribution(selectDate)
        }
        view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            // The current label is passed so the popup can mark the active sort.
            override fun onExpand() {
                initSortPopupManager(
                    view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content.toString(),
                    view!!.findViewById<DropDownView>(R.id.mTvSaleDataType)
                )
            }

            override fun onShrink() {}
        })
        // Sets the initial label after the callback is attached.
        view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content = "销量"
    }

    override fun onGetOnSaleSkuTrendSuccess(result: ArrayList<GoodsOnSaleSkuBean>?){
        mOnSaleSkuList.clear()
        result?.let {
            mOnSaleSkuList.addAll(it)
        }
        // Lets the adapter show its empty view when the list is empty.
        mTiktokGoodsDetailOnSaleSkuAdapter.isUseEmpty(true)
        // More than five rows shows only the first five plus the expand control. For example, 8
        // rows shows 5; 5 rows shows all and hides the control.
        if (mOnSaleSkuList.size>5){
            mTiktokGoodsDetailOnSaleSkuAdapter.setNewData(mOnSaleSkuList.subList(0, 5))
            view!!.findViewById<DropDownView>(R.id.mViewExpand).visibility=View.VISIBLE
        }else {
            mTiktokGoodsDetailOnSaleSkuAdapter.setNewData(mOnSaleSkuList)
            view!!.findViewById<DropDownView>(R.id.mViewExpand).visibility=View.GONE
        }
        // Scroll the header back to the start before binding, so the header and rows begin aligned
        // after new data.
        view!!.findViewById<SwipeHorizontalScrollView>(R.id.mSHV).scrollTo(0,0)
        view!!.findViewById<HorizontalRecyclerView>(R.id.mHRvList).bindHeadScrollView(view!!.findViewById<SwipeHorizontalScrollView>(R.id.mSHV))

    }

    override fun onGetSaleSkuTrendDataSuccess(result: ArrayList<GoodsSkuTrendBean.SkuTrend>?) {
        mSkuTrendData.clear()
        result?.let {
            mSkuTrendData.addAll(it)
        }

        // On an empty result this returns before the chart adapter is updated, so the adapter
        // keeps its earlier data behind the no-data view.
        if (mSkuTrendData.isEmpty()){
            view!!.findViewById<Group>(R.id.mGroupSkuTrend).visibility=View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoNoData).visibility=View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoContent).visibility=View.GONE
            view!!.findViewById<ChartSquareView>(R.id.mViewSkuInfoSv).visibility=View.GONE
            return
        }else{
            view!!.findViewById<Group>(R.id.mGroupSkuTrend).visibility=View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoNoData).visibility=View.GONE
            // The content layout and square view stay hidden in both branches.
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoContent).visibility=View.GONE
            view!!.findViewById<ChartSquareView>(R.id.mViewSkuInfoSv).visibility=View.GONE
        }

        // only the first four SKUs are shown in the chart
        val subList=ArrayList<GoodsSkuTrendBean.SkuTrend>()
        // Copies at most four items into a new list. For example, 6 SKUs gives 4, and 3 SKUs gives
        // 3.
        subList.addAll(if (mSkuTrendData.size<4) mSkuTrendData else mSkuTrendData.subList(0,4))
        val data=ArrayList<TiktokGoodsSkuTrendChartBean>(subList.size)
        for (i in subList){
            // A null skuInfo becomes an empty string, and a null or non-numeric stockRate becomes
            // 0.0.
            data.add(TiktokGoodsSkuTrendChartBean(i.skuInfo.orEmpty(),i.stockRate?.toDoubleOrNull()?:0.0,0,true))
        }
        mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(data)
        initSkuTrendData(subList)
    }

    override fun onGetSaleSkuDataSuccess(result: ArrayList<GoodsSkuTrendBean>) {
        setSkuData(result)
    }

    override fun onGetSaleTypeDataSuccess(result: TiktokGoodsSaleTypeOverviewBean) {
        // The label of the checked radio picks the grouping. Anything other than the type button
        // counts as channel.
        val selectStr = if (view!!.findViewById<RadioButton>(R.id.mRbType).isChecked) {
            view!!.findViewById<RadioButton>(R.id.mRbType).text.toString()
        } else {
            view!!.findViewById<RadioButton>(R.id.mRbChannel).text.toString()
        }
        mTiktokGoodsDetailSaleTypeAdapter.setNewData(translateSaleTypeBeanToOverView(result,selectStr))
        refreshPieChart(
            result,selectStr
        )
    }
}
