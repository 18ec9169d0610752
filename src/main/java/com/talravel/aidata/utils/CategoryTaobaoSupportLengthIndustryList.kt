/*
 * Each call returns a new one-element list, and 50008165 is the only ID it contains.
 */
package com.talravel.aidata.utils

/**
 * 淘系 长度属性 支持行业列表
 */
internal object CategoryTaobaoSupportLengthIndustryList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("50008165")
        }
    }
}
