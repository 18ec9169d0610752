/*
 * Mutable item; name and type are required, and order defaults to desc.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

class TikTokGalleryChildItem(var name:String, var parent:String = "", var type:String,var order: String="desc", var  startDate:String="", var endDate:String="") {

}
