/*
 * Returns a new list of nine IDs on each call. These are the second IDs of CategoryChangeRuleList,
 * each listed once and in a different order.
 */
package com.talravel.aidata.utils

internal object CategoryTiktokSupportIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("20005")
            this.add("20009")
            this.add("20032")
            this.add("20062")
            this.add("20053")
            this.add("20010")
            this.add("20006")

            this.add("20033")
            this.add("20046")
        }
    }
}
