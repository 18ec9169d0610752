/*
 * Four nullable string lists of brand type, industry, region and style choices.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

data class BrandChooseBean(val brandTypeList: List<String>?, val industryList: List<String>?, val regionList: List<String>?, val styleList: List<String>?)
