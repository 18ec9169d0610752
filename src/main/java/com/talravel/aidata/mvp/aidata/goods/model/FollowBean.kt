package com.talravel.aidata.mvp.aidata.goods.model

//粉丝数 数据
data class FollowBean(
    //最大值
    val maxFollow: String?,
    //最小值
    val minFollow: String?,
    //列表显示标题
    val  title: String
)
