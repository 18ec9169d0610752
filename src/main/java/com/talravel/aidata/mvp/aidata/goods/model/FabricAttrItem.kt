package com.talravel.aidata.mvp.aidata.goods.model

/**
 * 面料属性：一行名称 + 取值，如 “成分 / 100%棉”。
 */
data class FabricAttrItem(
    val name: String?,
    val value: String?
)
