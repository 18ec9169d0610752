/*
 * Rebuilds the SKU trend view from a chosen list of SKU names. Only the first five names are used,
 * and each is matched against the fragment's mSkuTrendData by skuInfo. The matches become chart
 * rows for the show adapter and the records passed to initSkuTrendData.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSkuTrendChartBean

internal class SkuTrendDialogCallback(private val fragment: TikTokGoodsDetailSubFragment) : (ArrayList<String>) -> Unit {
    override fun invoke(skuList: ArrayList<String>) {
        val goodsSkuTrendChartBean: ArrayList<TiktokGoodsSkuTrendChartBean> = arrayListOf()
        val newDataList: ArrayList<GoodsSkuTrendBean.SkuTrend> = arrayListOf()
        val size = if (skuList.size > 5) {
            skuList.subList(0, 5)
        } else {
            skuList
        }

        size.forEach {
            val sourceData2 = fragment.mSkuTrendData.filter { w->
                w.skuInfo == it
            }
            sourceData2.forEach {itwo->
                goodsSkuTrendChartBean.add(TiktokGoodsSkuTrendChartBean(itwo.skuInfo.orEmpty(), itwo.stockRate?.toDoubleOrNull()?:0.0,0,true))
                newDataList.add(itwo)
            }
            fragment.mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(goodsSkuTrendChartBean)
        }

        fragment.initSkuTrendData(newDataList)
    }
}
