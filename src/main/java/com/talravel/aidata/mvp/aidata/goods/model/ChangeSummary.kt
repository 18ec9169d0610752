/*
 * Holds a nullable integer for each of picture URL, price, shelves0, shelves1 and title.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class ChangeSummary(
    /**
     * pic_url : 0
     * price : 0
     * shelves0 : 0
     * shelves1 : 0
     * title : 0
     */

    val pic_url: Int?,
    val price: Int?,
    val shelves0: Int?,
    val shelves1: Int?,
    val title: Int?
)
