package com.talravel.aidata.mvp.aidata.home.model

/**
 * A page of library goods as the tenant list endpoints return it: the goods, the number of
 * matching goods (iActionNums) and, when the data is not ready, an error code and text.
 */
data class TetantGoodslistBean(
    val iActionNums: String? = null,
    val resultList: ArrayList<HomeMainGoodsBean>? = null,
    val errorCode: String? = null,
    val errorText: String? = null
)
