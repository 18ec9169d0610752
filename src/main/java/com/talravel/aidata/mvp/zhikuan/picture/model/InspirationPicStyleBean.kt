package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * The style information of a picture in an inspiration: its title, plan, description, gender,
 * colour and price, the team's property values and the items related to it.
 */
data class InspirationPicStyleBean(
    var styleTitle: String? = null,
    var stylePlan: String? = null,
    var styleDesc: String? = null,
    var styleType: String? = null,
    var gender: String? = null,
    var color: String? = null,
    var price: String? = null,
    var itemInfoDTOList: List<ItemInfoDTO>? = null,
    var propertyValueDTOList: List<PropertyValueDTO?>? = null,
    /** The inspirations the picture was collected into. */
    var collectDynamicList: ArrayList<BlogInspirationBean>? = null,
    /** The collect records of the picture, as checkBlogCollectInfo returns them. */
    var operationDynamicList: ArrayList<CheckBlogCollectInfoBean>? = null
) {
    /** A goods item related to the picture. */
    data class ItemInfoDTO(
        var itemId: String? = null,
        var itemTitle: String? = null,
        var mainUrl: String? = null,
        var price: String? = null,
        var collect: String? = null,
        var shopId: String? = null,
        var shopName: String? = null,
        var saleMonthly: Long? = null,
        var totalSaleVolume: Long? = null,
        var applyTags: List<String>? = null
    )

    /**
     * One team property's value. propertyType 5 is a boolean property, shown with
     * booleanPropertyStructDTO's words; member properties show nameList.
     */
    data class PropertyValueDTO(
        var propertyId: String? = null,
        var propertyName: String? = null,
        var propertyType: Int? = null,
        var values: ArrayList<String>? = null,
        var nameList: List<String?>? = null,
        var booleanPropertyStructDTO: BooleanPropertyStructDTO? = null
    )

    data class BooleanPropertyStructDTO(
        var trueValue: String? = null,
        var falseValue: String? = null
    )
}
