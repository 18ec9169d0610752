package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.brand.model.InsBloggerDTO
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

/**
 * Every property is nullable and has no default, so callers must handle null for each one.
 */
data class PictureDetailBean(
    val platformId: Int?,
    val sourceTime: String?,
) {

    /**
     * Prices are Strings, so convert them before doing any arithmetic. originCategory is Any?, so
     * cast it before use.
     */
    data class FarfetchDataDTO(
        val brand: String?,
        val brandObj: BrandObj?,
        val currencyCode: String?,
        val finalPrice: String?,
        val goodsContent: String?,
        val descript: String?,
        val goodsUrl: String?,
        val imageNum: Int?,
        val imageUrlList: String?,
        val initialPrice: String?,
        val originCategory: Any?,
        val price: String?,
        val rootCategory: String?,
        val title: String?,

        )

    /**
     * Every image count here (the ...ImgNum fields and totalImgNum) is a String, so parse before
     * sorting or summing. platformId is a String here but Int? on the outer bean, so compare them
     * only after converting. List elements are nullable as well as the lists.
     */
    data class BrandObj(
        val baikeUrl: String?,
        val brand: String?,
        val brandDesc: String?,
        val brandId: String?,
        val brandSelectedImgNum: String?,
        val brandTypeName: String?,
        val cnName: String?,
        val currentSubscribed: String?,
        val detailPicUrl: String?,
        val dewuImgNum: String?,
        val dhhImgNum: String?,
        val enName: String?,
        val farfetchImgNum: String?,
        val fashionImgNum: String?,
        val fashionMasterpieceImgNum: String?,
        val insBloggerDTOList: List<InsBloggerDTO?>?,
        val insImgNum: String?,
        val insItemImgNum: String?,
        val introduction: String?,
        val itemImgNum: String?,
        val lastBlogAllSourceList: List<LastBlogAllSource>?,
        val lastBlogList: List<CommonBloggerBean.LastBlog?>?,
        val lastImgNum: String?,
        val listPicUrl: String?,
        val logo: String?,
        val mappingBrandName: String?,
        val platformId: String?,
        val porterImgNum: String?,
        val regionName: String?,
        val retailImgNum: String?,
        val runwayImgNum: String?,
        val selectedStatus: String?,
        val shopbopImgNum: String?,
        val sourceTime: String?,
        val sourceType: String?,
        val sportVipFlag: String?,
        val ssenseImgNum: String?,
        val streetImgNum: String?,
        val subscribedDays: String?,
        val subscribedTime: String?,
        val tone: String?,
        val toneList: List<Any?>?,
        val topFlag: String?,
        val totalImgNum: String?,
        val watchMen: List<Any?>?,
        val wbBloggerDTOList: List<Any?>?,
        val wbImgNum: String?,
        val websiteUrl: String?,
        val xhsImgNum: String?,

        )
}
