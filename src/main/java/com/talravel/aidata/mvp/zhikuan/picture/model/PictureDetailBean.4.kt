package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * Every property defaults to null, so the class can be built with no arguments and still
 * constructs when fields are absent.
 */
data class PictureDetailBean (
    val picUrl:String? = null,
    val picUrlList:List<String>? = null,
    val zxhItemDTO: ZxhItemDTO? = null,
) {

    data class ShopInfo (
        val shopId:String?,
        val shopLogo:String?,
        val shopName:String?,
    )

    /**
     * These properties have no defaults, so code that builds one must pass every argument, even
     * null. Prices, amounts and counts are held as String?, so they must be parsed before
     * arithmetic.
     */
    data class ZxhItemDTO (
        val aggSaleAmount:String?,
        val aggSaleVolume:String?,
        val brandName:String?,
        val categoryId:String?,
        val commentNum:String?,
        val disPrice:String?,
        val distance:Any?,
        val imageSearchPlatformId:Any?,
        val interactionNum:String?,
        val itemId:String?,
        val itemNo:String?,
        val itemTags:List<String?>?,
        val itemTitle:String?,
        val locationCity:String?,
        val locationProv:String?,
        val minPrice:String?,
        val noteNum:String?,
        val oriPrice:String?,
        val picUrl:String?,
        val picUrlList:List<String?>?,
        val recordTime:String?,
        val rootCategoryId:String?,
        val saleAmount:String?,
        val saleVolume:String?,
        val shopId:String?,
        val shopInfo:ShopInfo?,
        val sourceBlogId:String?,
        val updateTime:String?,
        val userNum:String?,
    )
}
