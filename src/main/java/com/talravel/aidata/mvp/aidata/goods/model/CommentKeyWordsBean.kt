package com.talravel.aidata.mvp.aidata.goods.model

/**
 * The counts are kept as strings. class needs backticks because it is a Kotlin keyword.
 */
data class CommentKeyWordsBean(
    /**
     * class : 解释说明无误
     * comment_num : 29
     * keyword : 解释说明无误
     * num : 2675
     * root_class : 商品规范类
     * sensation : 1
     */

    val `class`: String?,
    val comment_num: String?,
    val keyword: String?,//关键字
    var num: String?,//数量
    var comment_date: String?,//商品的日期
    val root_class: String?,
    val sensation: String?//商品的状况
)
