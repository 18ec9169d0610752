/*
 * Groups compile-time constants: one integer event code, Chinese label strings, and string keys
 * and values for goods-detail and shop-detail modes and sources. Each is a const val, so its value
 * is copied into every caller when that caller is compiled, and changing a value needs those
 * callers recompiled.
 */
package com.talravel.aidata.mvp.aidata.common.feature

object V283FeatureConstants {

    const val EVENT_TOGGLE_RECOMMEND_HIDE_MONITOR = 283001

    const val FIND_SHOP_SELECTION = "店铺优选"
    const val FIND_SHOP_COLLECTION = "合集"
    const val TOP_ALL_NETWORK_HOT = "全网爆款榜"
    const val TOP_VISITOR = "访客榜"
    const val TOP_CART = "加购榜"
    const val IMAGE_SEARCH_TAOBAO_NEW_IMAGE = "淘宝新品图库"

    const val GOODS_DETAIL_MODE = "goodsDetailMode"
    const val GOODS_DETAIL_MODE_PICTURE = "picture"
    const val GOODS_DETAIL_SOURCE = "goodsDetailSource"
    const val GOODS_DETAIL_SOURCE_NEW_IMAGE = "newImageGallery"
    const val GOODS_DETAIL_SOURCE_IMAGE_SEARCH_NEW_IMAGE = "imageSearchNewImage"
    const val GOODS_DETAIL_SOURCE_SHOP_PICTURE = "shopPictureGoods"
    const val GOODS_DETAIL_DATA_LIST = "goodsDetailDataList"
    const val GOODS_DETAIL_INITIAL_INDEX = "goodsDetailInitialIndex"
    const val GOODS_DETAIL_REQUEST_PARAMS = "goodsDetailRequestParams"
    const val GOODS_DETAIL_REQUEST_PAGE_NO = "goodsDetailRequestPageNo"
    const val GOODS_DETAIL_RESULT_TOTAL_COUNT = "goodsDetailResultTotalCount"
    const val GOODS_DETAIL_RESULT_NEXT_PAGE_NO = "goodsDetailResultNextPageNo"
    const val GOODS_DETAIL_RESULT_INDEX = "goodsDetailResultIndex"
    /**
     * This key's text lacks the goodsDetail prefix that the other goods-detail keys share, so a
     * search by that prefix misses it.
     */
    const val GOODS_DETAIL_ORIGIN_NEW_IMAGE_FLAG = "isNewImageGalleryContent"
    const val GOODS_DETAIL_ORIGIN_JUMP_SINGLE_IMAGE = "newImageGallerySingleImage"

    const val GOODS_LIB_NEW_IMAGE = "新品图库"
    const val GOODS_DETAIL_GUIDE_NEW_IMAGE = "guideGoodsLibNewImagePictureDetail"

    /**
     * SHOP_DETAIL_MODE and SHOP_DETAIL_PICTURE_MODE are separate keys with different text.
     */
    const val SHOP_DETAIL_MODE = "shopDetailMode"
    const val SHOP_DETAIL_PICTURE_MODE = "shopDetailPictureMode"
    /**
     * Holds the same text as GOODS_DETAIL_MODE_PICTURE, so a value checked against either constant
     * matches both.
     */
    const val SHOP_DETAIL_MODE_PICTURE = "picture"
    const val SHOP_DETAIL_SOURCE = "shopDetailSource"
}
