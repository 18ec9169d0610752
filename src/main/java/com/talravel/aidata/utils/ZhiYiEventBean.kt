/*
 * Models an event as an integer code plus a content record. The content defaults its client to
 * "android" and its androidId to AppUtils.androidID, and leaves the optional text fields empty.
 */
package com.talravel.aidata.utils

data class ZhiYiEventBean(var content: ContentBean, var code: Int) {
    /**
     * The default for androidId is evaluated on each construction, so every new ContentBean reads
     * AppUtils.androidID again. Only the first four fields can be reassigned after construction.
     */
    data class ContentBean(
        var client: String = "android",
        var property_value: String? = "", //该code生命周期时属性值  --> 动态
        var property_exvalue: Any? = "",  //该code生命周期时扩展属性值 ---> 动态
        var source_page: String? = "",    //该code生命周期时来源ui：上一页 --> 动态
        val androidId: String = AppUtils.androidID,
        val tab:String? = "",    //点击的按钮
        val dataSource: String? = "",   //数据来源
        val entity: String? = "",
        val imageSource: String? = "",
        val action:String? = "",  //操作
        val feature:String? = "",  //功能
        val subPage:String? = "", // 二级页面
        val title:String? = ""
    )
}
