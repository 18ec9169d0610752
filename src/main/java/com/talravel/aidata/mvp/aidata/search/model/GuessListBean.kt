/*
 * Holds one entry of a mixed suggestion list, made of a required type string and optional shop,
 * brand and blogger beans.
 */
package com.talravel.aidata.mvp.aidata.search.model

class GuessListBean {

    /**
     * Nothing here checks that this type agrees with which of the three beans is set.
     */
    var type: String
    var shopBean: GuessShopBean? = null
    var brandBean : GuessBrandBean? = null
    var bloggerBean : GuessBloggerBean? = null

    constructor(
        type: String,
        shopBean: GuessShopBean? = null,
        brandBean: GuessBrandBean? = null,
        bloggerBean: GuessBloggerBean? = null
    ) {
        this.type = type
        this.shopBean = shopBean
        this.brandBean = brandBean
        this.bloggerBean = bloggerBean
    }
}
