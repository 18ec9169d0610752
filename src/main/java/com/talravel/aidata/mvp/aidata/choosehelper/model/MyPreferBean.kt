/*
 * Plain data holder for one set of preferences, split into nested item, item-sale and shop groups,
 * each of which may be absent.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

/**
 * The constructor has no defaults, so all three groups must be passed, even if as null.
 */
data class MyPreferBean(
     var itemPreference: ItemPreference?,
     var itemSalePreference: ItemSalePreference?,
     var shopPreference: ShopPreference?
) {

     /**
      * Range bounds are kept as strings in Start/End pairs; nothing here parses them or checks
      * start against end.
      */
     data class ItemPreference(
          var categoryId: String? = null,
          var collectEnd: String? = null,
          var collectStart: String? = null,
          var monthSaleVolumeEnd: String? = null,
          var monthSaleVolumeStart: String? = null,
          var priceEnd: String? = null,
          var priceStart: String? = null,
          var rootCategoryId: String? = null,
          var saleTimeEnd: String? = null,
          var saleTimeStart: String? = null,
          var saleVolumeEnd: String? = null,
          var saleVolumeStart: String? = null,
          var yearSeason: String? = null
     )

     data class ItemSalePreference(
          var dyFlag : String? = null,
          var isJhsItem : String? = null,
          var isLiveItem : String? = null,
          var isMallItem : String? = null
     )

     data class ShopPreference(
          var groupIdList: List<String>? = null,
          var mallStatus: String? = null,
          var shopTypes: List<String>? = null,
          var styleTags: List<String>? = null
     )
}
