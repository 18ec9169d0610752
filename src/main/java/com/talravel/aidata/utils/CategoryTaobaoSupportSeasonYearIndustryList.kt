/*
 * Returns a new list of fourteen IDs on each call: the nine of CategoryTaobaoSupportIndustryList
 * followed by five more. It is the only list here holding 50010404, 50013864, 50010728 or
 * 50013886.
 */
package com.talravel.aidata.utils

internal object CategoryTaobaoSupportSeasonYearIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
            this.add("50008165")
            this.add("1625")
            this.add("50011699")
            this.add("50011740")
            this.add("50006843")
            this.add("122650005")
            this.add("50012029")
            this.add("50006842")
            this.add("50010404")
            this.add("50013864")
            this.add("50010728")
            this.add("50013886")
        }
    }
}
