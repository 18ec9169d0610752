/*
 * Mutable title and number pair, with an optional secondary title and number.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ZxhHostDataInfoBean(
    var title: String,
    var number: String,
    var subTitle: String? = null,
    var subNumber: String? = null
)
