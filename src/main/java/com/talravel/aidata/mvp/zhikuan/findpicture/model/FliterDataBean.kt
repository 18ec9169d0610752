package com.talravel.aidata.mvp.zhikuan.findpicture.model

/**
 * Every field defaults to null, so an instance can be built from any subset of fields.
 */
data class FliterDataBean(
    val createdAt: String? = null,
    val deletedAt: Any? = null,
    val id: Int? = null,
    val itemName: String? = null,
    val itemTreeValue: Any? = null,
    val itemValue: String? = null,
    val itemValueType: Int? = null,
    val menuPage: String? = null,
    val order: Int? = null,
    val pageName: String? = null,
    val status: Int? = null,
    val updatedAt: String? = null,
    /** The tab title of a filter group built on the device rather than loaded. */
    val tabName: String? = null,
    /** The tree of a filter group built on the device rather than loaded. */
    val dateBean: ItemTreeValueBean? = null
)
