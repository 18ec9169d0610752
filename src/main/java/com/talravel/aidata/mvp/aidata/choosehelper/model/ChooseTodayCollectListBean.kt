/*
 * Holds an item id, a main image URL and the image's nullable size.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseTodayCollectListBean (
        val height:Int ? = null,
        //商品id
        val itemId:String? = null,
        val mainUrl:String? = null,
        val width:Int? = null
)
