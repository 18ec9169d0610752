/*
 * Returns a new list of four IDs on each call. It matches
 * CategoryTaobaoSupportIndustryPropertyTagList in content and order.
 */
package com.talravel.aidata.utils

/**
 * 淘系 流行趋势 支持行业列表
 */
internal object CategoryTaobaoSupportTrendIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
            this.add("50008165")
            this.add("1625")
        }
    }
}
