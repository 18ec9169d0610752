/*
 * Event payload with an optional mutable list of updated blogger entries.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

class SubscribeUpdateBloggerDataEventBean(
    var data: MutableList<UpdateBloggerBean>? = null
)
