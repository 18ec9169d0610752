package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.AudioSourcePieChartBean
import com.talravel.aidata.mvp.tiktok.live.model.DataAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.GenderPct
import com.talravel.aidata.mvp.tiktok.live.model.ProvinceCityPct
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveAreaDistributedAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveBringGoodsAnalyzeAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LuckyBagsAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TikTokAudioSourceAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FunnelView
import kotlinx.android.synthetic.main.activity_tiktok_live_detail.*
import java.util.Formatter

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    private var REQUEST_COUNT = 4

    private var mCurrentRequestCount = 0
    private lateinit var mLuckyBagsAdapter: LuckyBagsAdapter
    private lateinit var mBringGoodsAnalyzeAdapter: LiveBringGoodsAnalyzeAdapter

    private lateinit var mTikTokAudioSourceAdapter: TikTokAudioSourceAdapter
    private val mYValues = ArrayList<PieEntry>()

    private lateinit var mRegionAdapter: LiveAreaDistributedAdapter

    override fun showAudioSource(source: TikTokAudioSource.AudiSource?) {

        val pieList = ArrayList<AudioSourcePieChartBean>()

        source?.apply {
            pieList.add(AudioSourcePieChartBean("粉丝", myFollowUser))
            pieList.add(AudioSourcePieChartBean("同城", cityUser))
            pieList.add(AudioSourcePieChartBean("视频推荐", videoDetailUser))
            pieList.add(AudioSourcePieChartBean("其他", otherUser))
        }

        // The empty state shows when the source is null or no share is above zero.
        val isEmpty = pieList.none {
            it.percentage > 0
        }

        if (isEmpty) {
            mLlAudioSourcEmpty.visibility = View.VISIBLE
            mRvAudioSourceList.visibility = View.GONE
            mPieChartAudioSource.visibility = View.GONE
            return
        }
        mLlAudioSourcEmpty.visibility = View.GONE
        mRvAudioSourceList.visibility = View.VISIBLE
        mPieChartAudioSource.visibility = View.VISIBLE

        // Sorting happens before colors are given out, so the list rows, slice entries and colors
        // all share one order.
        pieList.sortByDescending {
            it.percentage
        }

        val array = this.resources.getStringArray(R.array.array_pie_color)

        pieList.forEachIndexed { index, itemBean ->
            val asSourcePieChartBean = itemBean as AudioSourcePieChartBean
            val colorString = array[index % 13]
            asSourcePieChartBean.color = Color.parseColor("#$colorString")
        }

        mTikTokAudioSourceAdapter.setNewData(pieList)

        mPieChartAudioSource.data = getPieData(mPieChartAudioSource, pieList)

        mPieChartAudioSource.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                mTvSelectedName.text = ""
                mTvSelectedRate.text = ""
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e is PieEntry) {
                    // mYValues holds the entries built from the same sorted pieList the adapter
                    // received, so an entry's index is also its adapter position.
                    val position = mYValues.indexOf(e)
                    val asSourcePieChartBean = mTikTokAudioSourceAdapter.getItem((position)) as AudioSourcePieChartBean
                    mTvSelectedName.text = asSourcePieChartBean.name
                    val percent = asSourcePieChartBean.percentage
                    mTvSelectedRate.text = NumberUtils.getPercent(percent)
                }
            }

        })

        // This is set after the listener so the callback fills the name and rate for slice 0,
        // which is the largest share after the descending sort.
        mPieChartAudioSource.highlightValue(0f, 0)
        mPieChartAudioSource.invalidate()

    }

    private fun getPieData(view: PieChart, list: List<AudioSourcePieChartBean>): PieData {
        view.apply {
            holeRadius = 65f
            transparentCircleRadius = 0f
            setTouchEnabled(true)
            setExtraOffsets(0f, 0f, 0f, 0f)
            val legend = view.legend
            // hide legend
            legend.isEnabled = false

            description.isEnabled = false

            setExtraOffsets(0f, 0f, 0f, 0f)

            setDrawCenterText(false)

            isRotationEnabled = false
            // This clears any highlight left from earlier data before the entries are replaced.
            highlightValues(null)

            val yVals = ArrayList<PieEntry>()

            list.forEachIndexed { index, _ ->
                val percent = list[index].percentage
                // A fraction is scaled to a percent, e.g. 0.25 becomes 25f. Slice sizes stay
                // proportional either way, and the entry data keeps the list index.
                yVals.add(PieEntry((percent * 100).toFloat(), index))
            }

            mYValues.clear()
            mYValues.addAll(yVals)

            val pieDataSet = PieDataSet(yVals, "")

            pieDataSet.sliceSpace = 0f

            pieDataSet.setDrawValues(false)

            val colors = ArrayList<Int>()

            val array = this@TiktokLiveDetailActivity.resources.getStringArray(R.array.array_pie_color)

            // The color comes from the same index as the list row, so each slice follows the row
            // order.
            list.forEachIndexed { index, _ ->
                colors.add(Color.parseColor("#${array[index % array.size]}"))
            }

            pieDataSet.colors = colors

            pieDataSet.selectionShift = 8f

            val pieData = PieData(pieDataSet)
            return pieData
        }
    }

    override fun showConversionFunnel(source: TikTokAudioSource) {

        // The empty state shows only when all three values are null. Otherwise a missing count is
        // drawn as 0.
        if (source.totalSaleVolume == null && source.livePvNum == null && source.totalUser == null) {
            mLlFunnelEmpty.visibility = View.VISIBLE
            mFunnelView.visibility = View.GONE
            return
        }
        mLlFunnelEmpty.visibility = View.GONE
        mFunnelView.visibility = View.VISIBLE

        val dataList = ArrayList<FunnelView.Data>()
        dataList.add(FunnelView.Data("观看人次", source.totalUser ?: 0, Color.parseColor("#992F54EB")))
        dataList.add(FunnelView.Data("销量", source.totalSaleVolume ?: 0, Color.parseColor("#662F54EB")))

        val rightDataList = ArrayList<FunnelView.RightData>()
        val viewSaleDivideUser = source.volumeUserRatio ?: 0.0
        // The ratio is capped at 1.0, so 1.3 is shown as 100%.
        val data = FunnelView.RightData("观看-购买", NumberUtils.getPercent(if (viewSaleDivideUser > 1) 1.0 else viewSaleDivideUser))
        rightDataList.add(data)
        mFunnelView.addData(dataList, rightDataList)

    }

    override fun showGenderDistributed(list: List<GenderPct>?) {
        // An empty or null list shows the placeholder and leaves the rate views unchanged.
        if (list.isNullOrEmpty()) {
            (mLlSexEmpty as LinearLayout).visibility = View.VISIBLE
            return
        }
        (mLlSexEmpty as LinearLayout).visibility = View.GONE
        list.forEach {
            if (it.item == "男") {
                // A fraction becomes a two-decimal percent, e.g. 0.4567 becomes "45.67%".
                mTvMaleRate.text = Formatter().format("%.2f", (it.pct ?: 0.0) * 100).toString() + "%"

                // The bar width is the screen width minus 40dp, times pct. For example, a 1080px
                // screen at 3x density gives 1080 - 120 = 960px, and pct 0.6 gives 576px.
                val fl = AppUtils.screenWidth - AppUtils.dp2px(40f)
                val doubleCount = it.pct
                val maleIndication = (fl * (doubleCount ?: 0.0)).toInt()
                (mViewMaleRate.layoutParams as ConstraintLayout.LayoutParams).width = maleIndication
            }

            if (it.item == "女") {
                mTvFemaleRate.text = Formatter().format("%.2f", (it.pct ?: 0.0) * 100).toString() + "%"
            }
        }
    }

    override fun showAreaDistributed(list: List<ProvinceCityPct>?) {
        var dataList: List<ProvinceCityPct>? = list
        // only the first five regions are shown
        if ((list?.size ?: 0) > 5) {
            dataList = list?.subList(0, 5)
        }
        mRegionAdapter.setNewData(dataList)
    }

    override fun showBringGoodsAnalyze(list: List<DataAnalyzeBean>?) {
        mBringGoodsAnalyzeAdapter.setNewData(list)
    }

    /**
     * Each finished request adds its weight; the scroll data is computed only once the total
     * reaches REQUEST_COUNT (4).
     */
    override fun finishLoadData(requestCount: Int) {
        mCurrentRequestCount += requestCount
        if (mCurrentRequestCount < REQUEST_COUNT) return
        calculateScrollData()
        // Setting the count to Int.MIN_VALUE keeps any later call far below REQUEST_COUNT, so
        // calculateScrollData and hideLoading run only once per screen.
        mCurrentRequestCount = Int.MIN_VALUE
        hideLoading()
    }

    override fun showEmptyAudiencePortraitView() {
        mClAudPortrait.visibility = View.GONE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout).visibility = View.VISIBLE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout)
                .findViewById<TextView>(R.id.mTvNoPicture).text = "本场直播暂无粉丝画像数据"
        // Setting null data makes the adapter show its empty view, whose text is set next.
        mLuckyBagsAdapter.setNewData(null)
        mLuckyBagsAdapter.emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = "本场直播暂无福袋数据"
        mTvAllLuckyBag.visibility = View.GONE
        mLlHotNoData.visibility = View.VISIBLE
        mDpBarrage.visibility = View.GONE
        mLlHotNoData.findViewById<TextView>(R.id.mTvBarrageNoData).text = "本场直播暂无足够弹幕数据支持分析"
    }

    override fun showEmptyFanPortraitView() {
        mClAudPortrait.visibility = View.GONE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout).visibility = View.VISIBLE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout)
                .findViewById<TextView>(R.id.mTvNoPicture).text = "本场直播暂无粉丝画像数据"
    }
}
