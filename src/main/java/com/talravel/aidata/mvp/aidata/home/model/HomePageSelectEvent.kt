/*
 * Carries a home page selection: a page number plus optional sub-page, subtitle, request
 * parameters and tag; the init block copies the arguments into mutable fields.
 */
package com.talravel.aidata.mvp.aidata.home.model

class HomePageSelectEvent(page: Int, subPage: String?, subTitle: String?,requestParams:String? = null,tag:String? = null) {

    var page: Int = 0

    var subPage: String? = null
    var subTitle: String? = null
    var requestParams: String? = null
    var tag: String? = null

    init {
        this.page = page
        this.subPage = subPage
        this.subTitle = subTitle
        this.requestParams = requestParams
        this.tag = tag
    }
}
