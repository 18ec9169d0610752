/*
 * Describes a design label node; the child list nests further labels recursively.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class ZxhDesignLabelBean(
    val child: List<ZxhDesignLabelBean>?,
    val id: String?,
    val labelName: String?,
    val rootLabel: String?,
    val rootLabelName: String?
)
