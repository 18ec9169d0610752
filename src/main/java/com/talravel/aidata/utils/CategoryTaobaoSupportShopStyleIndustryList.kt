/*
 * Each call returns a new list of seven IDs. It is the CategoryTaobaoSupportIndustryList set
 * without 50011699 and 50012029.
 */
package com.talravel.aidata.utils

/**
 * 淘系 店铺风格 支持行业列表
 */
internal object CategoryTaobaoSupportShopStyleIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("16")
            this.add("30")
            this.add("50008165")
            this.add("1625")

            this.add("50011740")
            this.add("50006843")
            this.add("122650005")
        }
    }
}
