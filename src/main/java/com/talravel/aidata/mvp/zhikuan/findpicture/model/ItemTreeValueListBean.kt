/*
 * Holds a filter tree node whose children are filter data beans.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

data class ItemTreeValueListBean(
        var children: ArrayList<FliterDataBean>?,
        val code: String?
)
