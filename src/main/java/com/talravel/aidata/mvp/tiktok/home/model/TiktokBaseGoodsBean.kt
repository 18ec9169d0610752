/*
 * Carries one goods record whose values are all nullable, mostly strings, with a nested
 * DouyinGoods, picture lists and a mutable selection flag.
 */
package com.talravel.aidata.mvp.tiktok.home.model

import com.talravel.aidata.mvp.aidata.monitor.model.DouyinGoods

/**
 * isSelected is the only var and defaults to false; as a constructor property it takes part in the
 * generated equals, hashCode and copy, so toggling it makes otherwise identical beans unequal.
 */
data class TiktokBaseGoodsBean(
        val articleNo: String?,
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: DouyinGoods?,
        val dyNewFlag: String?,
        val firstSaleTime: String?,
        val goodsPrice: String?,
        val goodsTitle: String?,
        val goodsType: String?,
        val title: String?,
        val includedFlag: Boolean?,
        val isRecorded: Boolean?,
        val itemId: String?,
        val picUrl: String?,
        val picUrlList: List<String>?,
        val priceAfterCoupon: String?,
        val relateTime: List<Any?>?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val saleVolume30Day: String?,
        val shopId: String?,
        val shopName: String?,
        val sprice: String?,
        val totalSaleAmount: String?,
        val totalSaleVolume: String?,
        val updateTime: String?,
        var isSelected: Boolean = false
)
