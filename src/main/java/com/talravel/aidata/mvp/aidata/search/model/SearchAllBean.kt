/*
 * Holds one combined-search result that can carry a brand, a goods item and a shop, each optional
 * and reassignable.
 */
package com.talravel.aidata.mvp.aidata.search.model

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

/**
 * 综合搜索 全部
 * */
class SearchAllBean {

    var brandInfo: BrandMainInfoBean? = null
    var itemInfo: HomeMainGoodsBean? = null
    var shopInfo: SearchAllShopBean? = null

    constructor(
        brandInfo: BrandMainInfoBean? = null,
        itemInfo: HomeMainGoodsBean? = null,
        shopInfo: SearchAllShopBean? = null
    ) {
        this.brandInfo = brandInfo
        this.itemInfo = itemInfo
        this.shopInfo = shopInfo
    }

    /**
     * Lets the class be built with no arguments, leaving all three parts null; Gson, for example,
     * uses such a constructor when one exists.
     */
    constructor() : this(null, null, null)
}
