/*
 * Looks up display names for source platform ids from one fixed table.
 */
package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 智能分类“来源”中可展示的平台及其名称；知款站点（-999）由各站点合并而来，不在此表中
 */
object SmartSortMap {

    /**
     * LinkedHashMap keeps the entries in the order written here. Both lookups read only this map.
     */
    private val mPlatformNameMap: LinkedHashMap<Int, String> = linkedMapOf(
        11 to "INS",
        41 to "INS商品",
        37 to "小红书",
        39 to "街拍",
        38 to "得物",
        6 to "零售市场",
        7 to "批发市场",
        2 to "秀场",
        9 to "品牌预售",
        8 to "淘系",
        18 to "抖音",
        19 to "抖音作品",
        26 to "用户上传",
        47 to "大片",
        50 to "Pinterest",
        42 to "N-A-P",
        43 to "发发奇",
        44 to "SSENSE",
        48 to "SHOPBOP",
        51 to "MUSINSA",
        201 to "图案"
    )

    /**
     * 平台名称；不在表中的平台返回 null
     */
    fun mapName(platformId: Int): String? = mPlatformNameMap[platformId]

    fun hasPlatformId(platformId: Int): Boolean = mPlatformNameMap.containsKey(platformId)
}
