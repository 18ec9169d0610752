package com.talravel.aidata.mvp.zxh.home.model

/**
 * An industry channel of the ZXH selectors, as a group of industry values.
 */
interface IZxhBaseIndustry {
    fun getIndustryValues(): ArrayList<String>
}
