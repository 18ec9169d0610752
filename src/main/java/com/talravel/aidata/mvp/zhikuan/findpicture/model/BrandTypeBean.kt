/*
 * Data class wrapping a single nullable brandType string.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

data class BrandTypeBean(val brandType: String?)
