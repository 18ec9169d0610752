/*
 * Returns a new list of four IDs on each call. It has the same content and order as
 * CategoryTaobaoSupportTrendIndustryList.
 */
package com.talravel.aidata.utils

internal object CategoryTaobaoSupportIndustryPropertyTagList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
            this.add("50008165")
            this.add("1625")
        }
    }
}
