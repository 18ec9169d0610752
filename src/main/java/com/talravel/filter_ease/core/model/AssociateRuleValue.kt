/*
 * Holder for lookup values derived from association rules; every field starts null.
 */
package com.talravel.filter_ease.core.model

/**
 * 由关联规则得到的、用于查找筛选记录的值（行业、品类、店铺、平台）
 */
class AssociateRuleValue {
    var industryName: String? = null
    var categoryName: String? = null
    var shopId: String? = null
    var platformId: Int? = null

    /**
     * 没有任何值
     */
    fun isNull(): Boolean {
        // Empty strings count as absent and platformId 0 counts as unset, so a value holding only
        // platformId 0 is still null.
        return industryName.isNullOrEmpty()
                && categoryName.isNullOrEmpty()
                && shopId.isNullOrEmpty()
                && (platformId == null || platformId == 0)
    }

    override fun toString(): String {
        return "AssociateRuleValue(industryName=$industryName, categoryName=$categoryName, shopId=$shopId, platformId=$platformId)"
    }
}
