/*
 * Immutable record of one inspiration: collect count and time, cover image URL, names and user id.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

data class BlogInspirationBean (
        val collectNums:Int,
        val collectTime:String,
        val coverImgUrl:String,
        val inspirationId:String,
        val inspirationName:String,
        val name:String,
        val userId:Int
)
