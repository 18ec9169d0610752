package com.talravel.aidata.mvp.aidata.team.model

/**
 * resType： 1-保存的商品 2-保存的标签 3-保存的文件夹  4-保存的关键词 5-保存的品牌或者店铺 6-存档产品 7-订阅关键词
 * */
data class TransResourceBean(
        val receiver: String,
        val resType: String,
        val sender: String
)
