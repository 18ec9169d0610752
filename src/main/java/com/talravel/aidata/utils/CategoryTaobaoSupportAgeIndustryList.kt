/*
 * Returns a new two-element list on each call, holding only 16 and 30.
 */
package com.talravel.aidata.utils

internal object CategoryTaobaoSupportAgeIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
        }
    }
}
