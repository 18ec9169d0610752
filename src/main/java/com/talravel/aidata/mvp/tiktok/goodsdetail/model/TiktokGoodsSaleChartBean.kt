package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * dataList is a LinkedHashMap, so its keys iterate in insertion order; isLoading and date can
 * change in place.
 */
data class TiktokGoodsSaleChartBean(
    val title:String ,
    val type:String ,
    var isLoading:Boolean = false ,
    val dataList:LinkedHashMap<String,List<SubDataBean>?> ,
    var date: String,
    val subKeyList : List<SubKeyBean>
){
    data class SubKeyBean(
        val title:String ,
        var isEnable:Boolean = false
    )

    data class SubDataBean(
        val isAmount:Boolean = false,
        val value:String,
        val date:String,
        /** Whether the chart's date axis shows the year with this point's date. */
        val showYearAxis: Boolean = false,
    )

}
