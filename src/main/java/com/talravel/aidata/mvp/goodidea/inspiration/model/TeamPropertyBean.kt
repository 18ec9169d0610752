/*
 * Describes one team-defined style property, both as it is received from the server and, through
 * RequestPropertyBean, as it is sent back. Dropdown choices form a tree of ChildItem nodes under
 * rootItems. values, rootValue and memberListStruct are mutable so the client can fill them in.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.model

import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

/**
 * 团队自定义的款式属性：propertyType 见 TeamPropertyContract（文本、标签、数字、链接、单选、下拉单选、下拉多选、日期、成员）。
 * values 为当前取值；下拉选项在 singleStruct / multiStruct 中，可多级
 */
data class TeamPropertyBean(
    val propertyId: String? = null,
    val propertyName: String? = null,
    val propertyType: Int? = null,
    val isVisible: Boolean? = null,
    /** 是否必填 */
    val isRequired: Boolean? = null,
    var values: ArrayList<String>? = null,
    val singleStruct: ChooseStruct? = null,
    val multiStruct: ChooseStruct? = null,
    val booleanStruct: BooleanStruct? = null,
    /** 成员类型属性可选的团队成员，本地填入 */
    var memberListStruct: ArrayList<MemberInfoBean>? = null
) {
    /**
     * rootItems holds only the first level; deeper levels nest through each item's childItems.
     */
    data class ChooseStruct(
        val rootItems: ArrayList<ChildItem>? = null
    )

    /**
     * showValue 1 显示为“是/否”，否则显示为“有/无”
     */
    data class BooleanStruct(
        val showValue: Int? = null
    )

    /**
     * 下拉选项：rootValue 为从第一级到本级用 "^" 连接的完整取值，本地填入
     */
    data class ChildItem(
        val childItems: ArrayList<ChildItem>? = null,
        val value: String? = null,
        var rootValue: String? = null
    )

    /**
     * 提交的属性取值
     */
    data class RequestPropertyBean(
        val values: List<String>,
        val propertyId: String
    )
}
