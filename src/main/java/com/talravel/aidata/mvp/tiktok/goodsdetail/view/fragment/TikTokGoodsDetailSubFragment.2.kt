package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.MultiChartSettingModel
import com.talravel.aidata.chart.MultiLineChartManager
import com.talravel.aidata.chart.MultiLineChartUIOptionBean
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSkuTrendChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailOnSaleSkuAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleSkuTrendShowAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleTypeAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog.TiktokGoodsDetailOnSkuExpandDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog.TiktokGoodsDetailSkuSelectChangeItemDialog
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.HorizontalRecyclerView
import com.talravel.aidata.widget.UnTouchableRecyclerView

/**
 * Goods detail sub page. It wires the on-sale SKU list, the SKU stock trend chart with its
 * selectable legend list, and the sale type list. Every init helper dereferences view with !!, so
 * each must run only after the view exists.
 */
class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(), TiktokGoodsDetailSubContract.View,
    TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {
    var mTiktokGoodsDetailSaleTypeAdapter = TiktokGoodsDetailSaleTypeAdapter()
    var mTiktokGoodsDetailSaleSkuTrendShowAdapter = TiktokGoodsDetailSaleSkuTrendShowAdapter()
    private val mSkuTrendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()


    private val mTiktokGoodsDetailOnSaleSkuAdapter = TiktokGoodsDetailOnSaleSkuAdapter()
    private val mOnSaleSkuList = arrayListOf<GoodsOnSaleSkuBean>()

    private fun initOnSaleSkuAdapter() {
        view?.findViewById<HorizontalRecyclerView>(R.id.mHRvList)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<HorizontalRecyclerView>(R.id.mHRvList)!!.adapter = mTiktokGoodsDetailOnSaleSkuAdapter
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mTiktokGoodsDetailOnSaleSkuAdapter.emptyView = emptyView
        // The empty view is attached but kept hidden until it is turned on with isUseEmpty(true).
        mTiktokGoodsDetailOnSaleSkuAdapter.isUseEmpty(false)

        view?.findViewById<DropDownView>(R.id.mViewExpand)!!.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                TiktokGoodsDetailOnSkuExpandDialog(requireContext()).apply {
                    setOnDismissListener {
                        this@TikTokGoodsDetailSubFragment.view?.findViewById<DropDownView>(R.id.mViewExpand)!!.shrink()
                    }
                    // The dialog is shown before setData, and it gets the list's current measured
                    // height, which stays 0 until the list has been laid out.
                    show()
                    setData(
                        mOnSaleSkuList,
                        this@TikTokGoodsDetailSubFragment.view?.findViewById<HorizontalRecyclerView>(R.id.mHRvList)!!.measuredHeight
                    )
                }
            }

            override fun onShrink() {
            }
        })
    }

    private fun initSkuTrend() {
        view?.findViewById<RadioGroup>(R.id.mRgSkuTrend)!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mRbSkuRecordMonth -> {
                    mPresenter.getTiktokGoodsDetailSkuTrend("1")
                }

                R.id.mRbSkuTrendAll -> {
                    mPresenter.getTiktokGoodsDetailSkuTrend("2")
                }

            }
        }
        // This replaces the instance made at field init. Anything set on the old adapter before
        // this call is lost.
        mTiktokGoodsDetailSaleSkuTrendShowAdapter = TiktokGoodsDetailSaleSkuTrendShowAdapter()
        view?.findViewById<RecyclerView>(R.id.mRvSkuTrendList)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.mRvSkuTrendList)!!.adapter = mTiktokGoodsDetailSaleSkuTrendShowAdapter

        mTiktokGoodsDetailSaleSkuTrendShowAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size == 1) {
                ToastUtils.showToast("请至少选择1条数据")
                return@setOnItemClickListener
            }
            val newData = arrayListOf<TiktokGoodsSkuTrendChartBean>()
            newData.addAll(mTiktokGoodsDetailSaleSkuTrendShowAdapter.data)
            newData[position].isSelect = !newData[position].isSelect
            mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(newData)
            val sendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()
            // Series keep the row order of the list. Every trend whose skuInfo equals a selected
            // row's title is added, so duplicate skuInfo values give several series.
            newData.forEach { bean ->
                val skuInfo = bean.title
                sendData.addAll(mSkuTrendData.filter { it.skuInfo == skuInfo && bean.isSelect })
            }
            initSkuTrendData(sendData)
        }


        view?.findViewById<TextView>(R.id.mTvChangeSkuItem)!!.setOnClickListener {
            // The dialog hands back the titles of the SKUs picked to be shown
            val dialog = TiktokGoodsDetailSkuSelectChangeItemDialog(requireContext()) { selectedTitles ->
                val showData = arrayListOf<TiktokGoodsSkuTrendChartBean>()
                val sendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()
                mSkuTrendData.forEach {
                    // A null skuInfo counts as an empty title, so it can still match a returned
                    // title.
                    val title = it.skuInfo ?: ""
                    if (selectedTitles.contains(title)) {
                        // A null or non-numeric stockRate shows as 0.0.
                        val des = it.stockRate?.toDoubleOrNull() ?: 0.0
                        showData.add(TiktokGoodsSkuTrendChartBean(title, des, showData.size, true))
                        sendData.add(it)
                    }
                }
                mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(showData)
                initSkuTrendData(sendData)
            }
            dialog.show()
            val temp = arrayListOf<TiktokGoodsSkuTrendChartBean>()
            mSkuTrendData.forEach {
                val title = it.skuInfo ?: ""
                val des = it.stockRate?.toDoubleOrNull() ?: 0.0
                // A row is marked selected if its title is in the shown list at all, whatever its
                // isSelect flag says.
                val selected = mTiktokGoodsDetailSaleSkuTrendShowAdapter.data.filter { chartBean ->
                    (it.skuInfo ?: "") == chartBean.title
                }.isNotEmpty()
                temp.add(TiktokGoodsSkuTrendChartBean(title, des, temp.size, selected))
            }
            // The data is set only after show(), as with the expand dialog.
            dialog.setData(temp)
        }

    }

    fun initSkuTrendData(sendData: ArrayList<GoodsSkuTrendBean.SkuTrend>) {
        // Each series uses the point's index in subList as x. A null point or unparsable stock
        // plots as 0, and a null subList gives an empty series. The raw point is kept as entry
        // data.
        val chartBeans = sendData.map {
            it.subList?.mapIndexed { index, trend ->
                Entry(index.toFloat(), if (trend == null) 0f else trend.stock?.toFloatOrNull() ?: 0f, trend)
            } ?: ArrayList<Entry>()
        }
        // Names line up with chartBeans by index.
        val nameList = sendData.map { it.skuInfo ?: "" }

        // Colours are picked by series position. Positions 1 to 3 get their own colours, while
        // position 0 and 4 onward share the default blue. For example, with five series the first
        // and fifth look the same.
        val counts = sendData.mapIndexed { index, it ->
            when (index) {
                1 -> MultiLineChartUIOptionBean(
                    R.color.blue_3fd2e0,
                    R.color.blue_3fd2e0_80,
                    R.drawable.chart_fill_bg_blue_3fd2e0,
                )

                2 -> MultiLineChartUIOptionBean(
                    R.color.green_5fe1a4,
                    R.color.green_5fe1a4_80,
                    R.drawable.chart_fill_bg_green_5fe1a4,
                )

                3 -> MultiLineChartUIOptionBean(
                    R.color.blue_6b88ff,
                    R.color.blue_6b88ff_80,
                    R.drawable.chart_fill_bg_blue_6b88ff,
                )

                else -> MultiLineChartUIOptionBean(
                    R.color.blue_5eb2fc,
                    R.color.blue_5eb2fc_80,
                    R.drawable.chart_fill_bg_blue_5eb2fc,
                )
            }
        }

        val model = MultiChartSettingModel(
            chart = view?.findViewById<HorizontalSwipeLineChartView>(R.id.mHsSkuTrend)!! as LineChart,
            view?.findViewById<LinearLayout>(R.id.mLlSkuInfoContent)!!,
            view?.findViewById<ChartSquareView>(R.id.mViewSkuInfoSv)!!,
            view?.findViewById<TextView>(R.id.mTvSkuInfoDate)!!,
            view?.findViewById<LinearLayout>(R.id.mLlSkuInfoNoData)!!,
            chartCountTagRecyclerView = view?.findViewById<UnTouchableRecyclerView>(R.id.mRvListSkuInfoChartCount),
            chartBeans = chartBeans,
            chartNameList = nameList,
            chartCounts = counts,
            context = requireContext(),
            itemView = view?.findViewById<View>(R.id.mViewChartLine),
            icon = view?.findViewById<ImageView>(R.id.mIconChartSelected),
        )
        // A new manager is built on every call, each time the selection changes.
        MultiLineChartManager(model).initChartView(model)
    }

    private fun initPieTagList() {
        // The field-initialised adapter is discarded here in the same way.
        mTiktokGoodsDetailSaleTypeAdapter = TiktokGoodsDetailSaleTypeAdapter()
        view?.findViewById<RecyclerView>(R.id.mRvListSaleType)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.mRvListSaleType)!!.adapter = mTiktokGoodsDetailSaleTypeAdapter
    }
}
