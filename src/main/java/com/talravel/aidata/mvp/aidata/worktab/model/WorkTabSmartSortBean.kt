package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 智能分类：来源、品类、设计要素、色系、时间（年份与月份）各分类及其数量
 */
data class WorkTabSmartSortBean(
    var categoryList: ArrayList<ItemBean>? = null,
    var designList: ArrayList<ItemBean>? = null,
    var color: ArrayList<ItemBean>? = null,
    var sourceList: ArrayList<ItemBean>? = null,
    /** 年份，如 "2024" */
    var yearList: ArrayList<ItemBean>? = null,
    /** 月份，如 "2024-05" */
    var monthList: ArrayList<ItemBean>? = null,
    var recentList: ArrayList<ItemBean>? = null,
    var other: ItemBean? = null
) {

    /**
     * 一级分类及其下的分类项
     */
    data class CategoryBean(
        var id: String? = null,
        var name: String? = null,
        var type: Int? = null,
        var itemList: ArrayList<ItemBean>? = null
    )

    /**
     * 一个分类项：rootClassifyName 为一级分类名，classifyName 为分类名；
     * 来源项带 platformId，色系项带 color，合并的知款站点项带 platforms
     */
    data class ItemBean(
        var id: String? = null,
        var typeList: List<ItemBean>? = null,
        var platforms: List<String>? = null,
        var childrenList: List<ItemBean>? = null,
        var classifyName: String? = null,
        var rootClassifyName: String? = null,
        var type: Int? = null,
        var platformId: String? = null,
        var color: String? = null,
        var totalNumber: Int? = null,
        var coverUrl: String? = null,
        var zhikuanSitePlatformIds: List<String>? = null,
        /** The items of a first-level category, such as the leading 全部 entry that gathers them all. */
        var itemList: ArrayList<ItemBean>? = null
    )
}
