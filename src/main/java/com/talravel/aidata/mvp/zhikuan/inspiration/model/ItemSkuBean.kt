package com.talravel.aidata.mvp.zhikuan.inspiration.model

import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean

/**
 * The SKU information of a collected item: the item, its description, the style description and
 * the material pictures.
 */
data class ItemSkuBean(
    var itemId: String? = null,
    var itemDesc: String? = null,
    var styleDesc: String? = null,
    var materialUrlList: List<String>? = null,
    var itemInfoDTO: InspirationPicStyleBean.ItemInfoDTO? = null
)
