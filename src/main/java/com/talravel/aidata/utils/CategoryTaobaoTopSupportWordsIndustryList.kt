/*
 * Returns a new list of eight IDs on each call. It is the
 * CategoryTaobaoFindShopSupportIndustryList set with 50012029 replaced by 50006842.
 */
package com.talravel.aidata.utils

internal object CategoryTaobaoTopSupportWordsIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
            this.add("50008165")
            this.add("1625")
            this.add("50011740")
            this.add("50006843")
            this.add("50006842")
            this.add("122650005")
        }
    }
}
