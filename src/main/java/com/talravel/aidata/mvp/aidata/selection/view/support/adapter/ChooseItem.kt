/*
 * Holds one filter option: its display name, a TYPE_ code saying which filter it is, the chosen
 * value, and flags for selection and the arrow icon. index records its place in the filter list so
 * that a hidden option can be put back in order.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

class ChooseItem(
    var name: String,
    var type: Int,
    var value: String = "",
    var isSelected: Boolean = false,
    var enableIvDown: Boolean = true,
) {
    /**
     * Codes stored in type; ChooseItemListAdapter finds items by these codes.
     */
    companion object {
        /**
         * 分类
         */
        const val TYPE_CATEGORY = 1

        /**
         * 版型
         */
        const val TYPE_STYLE = 2

        /**
         * 价格
         */
        const val TYPE_PRICE = 3


        /**
         * 上架时间
         */
        const val TYPE_RELEASE_TIME = 4


        /**
         * 是否包含当日
         */
        const val TYPE_INCLUDE_TODAY = 5


        /**
         * 店铺
         */
        const val TYPE_SHOP = 6

        /**
         * 引流款
         */
        const val TYPE_DRAINAGE_PRODUCT = 7

        /**
         * 品牌
         */
        const val TYPE_BRAND = 8

        /**
         * 排序
         */
        const val TYPE_SORT = 9

        /**
         * 性别
         */
        const val TYPE_GENDER = 10

        /**
         * 地区
         */
        const val TYPE_AREA = 11

        /**
         * 特色工艺
         */
        const val TYPE_FEATURE = 12

        /**
         * 面料类型
         */
        const val TYPE_FABRIC = 13

        /**
         * 颜色
         */
        const val TYPE_COLOR = 14
    }

    /**
     * 在筛选列表中的下标（控制筛选项的排列顺序）
     */
    var index: Int = -1

    /**
     * Returns the option to its unchosen state; name, type, index and enableIvDown are kept.
     */
    fun resetState() {
        isSelected = false
        value = ""
    }
}
