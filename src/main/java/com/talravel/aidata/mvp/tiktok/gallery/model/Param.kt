/*
 * Declares a class with no properties, used as TikTokGalleryBean's nullable param.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

class Param(

)
