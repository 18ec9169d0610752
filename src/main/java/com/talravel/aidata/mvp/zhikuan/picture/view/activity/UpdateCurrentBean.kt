/*
 * Carries a page id together with an integer index value.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

data class UpdateCurrentBean(val pageId:String,val index:Int)
