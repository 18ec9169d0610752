package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.DropDownView

class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(),
        TiktokGoodsDetailSubContract.View, TiktokGoodsDetailSaleChartAdapter.OnFunctionListener{

    private lateinit var mSimpleRankPopupManager: ContextPopupManager
    private var mTiktokGoodsDetailSaleChartAdapter: TiktokGoodsDetailSaleChartAdapter? = null

    override fun onGetSaleTrendDataSuccess(queryType: String, result: ArrayList<TiktokGoodsDetailSaleTrendBean>?) {

        // DATA_TYPE_ALL fills all three charts from one result list, then redraws the whole list.
        // Any other type refreshes only the chart whose type matches.
        if (queryType == "DATA_TYPE_ALL") {
            // first throws when no item has this type, so the adapter data must already hold one
            // chart per type.
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == "DATA_TYPE_SALE_VOLUME" }, result)
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == "DATA_TYPE_SALE_AMOUNT" }, result)
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == "DATA_TYPE_HISTORY_PRICE" }, result)
            mTiktokGoodsDetailSaleChartAdapter?.notifyDataSetChanged()
        } else {
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == queryType }, result)
            mTiktokGoodsDetailSaleChartAdapter?.apply {
                // Falls back to position 0 only when the adapter data is null. If the adapter
                // itself is null, apply does not run.
                notifyItemChanged(data?.indexOf(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == queryType })
                        ?: 0)
            }
        }

    }


    private fun initSaleTrendData(bean: TiktokGoodsSaleChartBean?, result: ArrayList<TiktokGoodsDetailSaleTrendBean>?) {
        if (bean == null) return
        // A chart with no type is left as it is, including its loading flag.
        val type = bean.type ?: return
        bean.loading = false
        // Series from the previous query are dropped first, so only the series for this type
        // remain.
        bean.dataList.clear()
        // Each key is a series label. Each series has one point per result entry, in result order.
        // A null result stores null for every label.
        when (type) {
            "DATA_TYPE_SALE_VOLUME" -> {
                //销量
                bean.dataList["总销量"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.saleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["直播带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.liveSaleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["作品带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.videoSaleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["商品卡"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.cardSaleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
            }
            "DATA_TYPE_SALE_AMOUNT" -> {
                bean.dataList["总销售额"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.saleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }


                bean.dataList["直播带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.liveSaleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["作品带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.videoSaleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["商品卡"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.cardSaleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }

            }
            "DATA_TYPE_HISTORY_PRICE" -> {
                //历史价格
                bean.dataList["当日最低价"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.price ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["直播最低价"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.minLivePrice ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["历史最低价"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.minPrice ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
            }
        }
    }

    private fun initSortPopupManager(item: String, selectorView: DropDownView) {
        val popupWindowList = listOf("销量", "销售额")
        // The popup manager is built once and reused. The callback, padding, items and selection
        // are set again on every call.
        if (!::mSimpleRankPopupManager.isInitialized) {
            mSimpleRankPopupManager = ContextPopupManager(mContext!!, isShowMask = true)
        }
        mSimpleRankPopupManager.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
            // Shows the picked type on the selector and switches to it when it differs from the current one
            override fun onSelectedItem(position: Int) {
                selectorView.setText(popupWindowList[position])
                if (popupWindowList[position] != item) {
                    onChangeSaleDateType(popupWindowList[position])
                }
            }
        })
        // Places the popup 25dp left of the selector's left edge, with 30dp vertical padding.
        mSimpleRankPopupManager.setPadding(
                (view?.findViewById<View>(R.id.mTvSaleDataType) as DropDownView).left - AppUtils.dp2px(25f),
                AppUtils.dp2px(30f))
        mSimpleRankPopupManager.setAdapterData(popupWindowList)
        // If item is not one of the two labels, indexOf passes -1.
        mSimpleRankPopupManager.setSelect(popupWindowList.indexOf(item))
        mSimpleRankPopupManager.showPopupWindow(view?.findViewById<View>(R.id.mRgSale)!!)
    }
}
