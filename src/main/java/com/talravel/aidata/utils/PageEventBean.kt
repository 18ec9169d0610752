/*
 * Holds a page event: a numeric code plus content naming the source and target pages, the client
 * and the device Android ID, which is read at each construction.
 */
package com.talravel.aidata.utils

data class PageEventBean(var content:ContentBean, var code:Int){
    data class ContentBean(var source_page: String="",
                           var client: String ="android",
                           var target_page: String="",
                           var id: String="",
                           val androidId: String = AppUtils.getAndroidID())
}
