/*
 * Each call returns a new list of three IDs. They are the same three first IDs used by
 * CategoryTemplateChangeRuleList.
 */
package com.talravel.aidata.utils

/**
 * 支持智能筛选的行业列表
 */
internal object CategoryTaobaoSupportSmartFilterIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
            this.add("50008165")
        }
    }
}
