/*
 * Returns a new one-element list on each call. 20005 is the second ID paired with 16 in
 * CategoryChangeRuleList.
 */
package com.talravel.aidata.utils

internal object CategoryTiktokSupportAgeIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("20005")
        }
    }
}
