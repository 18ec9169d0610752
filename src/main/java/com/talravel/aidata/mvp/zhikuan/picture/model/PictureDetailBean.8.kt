package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.brand.model.InsBloggerDTO
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

/**
 * Every property is private and nullable with no default, so callers must pass each argument, null
 * included. Outside code reaches the values only through the generated equals, hashCode, toString,
 * copy and componentN. BrandObj is nested, not inner, so it holds no reference to a
 * PictureDetailBean. Its platformId is a String, while this class's is an Int, so compare them
 * only after converting one to the other's type.
 */
data class PictureDetailBean(
    private val platformId: Int?,
    private val sourceTime: String?,
) {
    // Brand details attached to a picture
    data class BrandObj(
        private val baikeUrl: String?,
        private val brand: String?,
        private val brandDesc: String?,
        private val brandId: String?,
        private val brandSelectedImgNum: String?,
        private val brandTypeName: String?,
        private val cnName: String?,
        private val currentSubscribed: String?,
        private val detailPicUrl: String?,
        private val dewuImgNum: String?,
        private val dhhImgNum: String?,
        private val enName: String?,
        private val farfetchImgNum: String?,
        private val fashionImgNum: String?,
        private val fashionMasterpieceImgNum: String?,
        private val insBloggerDTOList: List<InsBloggerDTO>?,
        private val insImgNum: String?,
        private val insItemImgNum: String?,
        private val introduction: String?,
        private val itemImgNum: String?,
        private val lastBlogAllSourceList: List<LastBlogAllSource>?,
        private val lastBlogList: List<CommonBloggerBean.LastBlog>?,
        private val lastImgNum: String?,
        private val listPicUrl: String?,
        private val logo: String?,
        private val mappingBrandName: String?,
        private val platformId: String?,
        private val porterImgNum: String?,
        private val regionName: String?,
        private val retailImgNum: String?,
        private val runwayImgNum: String?,
        private val selectedStatus: String?,
        private val shopbopImgNum: String?,
        private val sourceTime: String?,
        private val sourceType: String?,
        private val sportVipFlag: String?,
        private val ssenseImgNum: String?,
        private val streetImgNum: String?,
        private val subscribedDays: String?,
        private val subscribedTime: String?,
        private val tone: String?,
        private val toneList: List<Any?>?,
        private val topFlag: String?,
        private val totalImgNum: String?,
        private val watchMen: List<Any?>?,
        private val wbBloggerDTOList: List<Any>?,
        private val wbImgNum: String?,
        private val websiteUrl: String?,
        private val xhsImgNum: String?
    )
}
