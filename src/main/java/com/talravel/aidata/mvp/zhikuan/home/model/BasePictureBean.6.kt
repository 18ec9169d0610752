package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

class BasePictureBean : IBatchSelectable {

    val imageNum: Int? = null
    /**
     * Starts empty and is never null. The reference is read-only, so URLs are added to this same
     * list rather than replacing it.
     */
    val imageUrlList = mutableListOf<String>()


    /**
     * This type has no image URL field, only imageNum.
     */
    data class ShopbopDataDTO(
        val brand: String? = null,
        val brandObj: Any? = null,
        val currencyCode: String? = null,
        val descript: String? = null,
        val detailUrl: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val price: Int? = null,
        val season: String? = null,
        val title: String? = null,
    )

    /**
     * Unlike the outer class, imageUrlList here is a single String, not a list. originCategory is
     * a List here but a String in PorterDataDTO.
     */
    data class FarfetchDataDTO(
        val brand: String? = null,
        val brandObj: Any? = null,
        val currencyCode: String? = null,
        val finalPrice: Int? = null,
        val goodsContent: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val imageUrlList: String? = null,
        val initialPrice: Int? = null,
        val originCategory: List<String>? = null,
        val rootCategory: String? = null,
        val title: String? = null,
    )


    data class PorterDataDTO(
        val brand: String? = null,
        val brandObj: Any? = null,
        val currencyCode: String? = null,
        val goodsContent: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val imageUrlList: String? = null,
        val originCategory: String? = null,
        val price: Int? = null,
        val title: String? = null,
    )
}
