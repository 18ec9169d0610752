package com.talravel.aidata.mvp.zhikuan.brand.model

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

/**
 * A brand's main page: names, logo and introduction, whether it is monitored (currentSubscribed
 * 1), its picture counts per source and its INS and Weibo accounts.
 */
data class BrandMainInfoBean(
    var brandId: String? = null,
    var brand: String? = null,
    var cnName: String? = null,
    var enName: String? = null,
    var logo: String? = null,
    var brandDesc: String? = null,
    var bloggerId: String? = null,
    var currentSubscribed: Int? = null,
    var runwayImgNum: Int? = 0,
    var brandSelectedImgNum: Int? = 0,
    var insImgNum: Int? = 0,
    var wbImgNum: Int? = 0,
    var insBloggerDTOList: List<InsBloggerDTO>? = null,
    var wbBloggerIdList: ArrayList<String>? = null,
    var brandPlatformNumDTOS: List<PictureDetailBean.BrandPlatformNumDTOS>? = null,
    var lastBlogList: List<LastBlog>? = null
)
