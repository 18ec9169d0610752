/*
 * Groups brand name entries under a root with a selection flag. Every field defaults to null.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.model

data class BrandBean(
    var root:String?=null,
    var selected: Boolean? = null,
    var son:List<BrandNameBean>?=null
) {

    data class BrandNameBean(
        var brand:String?=null,
        var enName:String?=null,
        var cnName:String?=null,
        var category:Int?=null
    )
}
