package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.brand.model.InsBloggerDTO
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandSelectedDataDTO
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto

 /**
  * A plain class, not a data class, so equality is by identity and toString is the default. Every
  * constructor property is nullable. The trailing DTOs default to null, so callers may leave them
  * out. imageFilters and those DTOs are var and can be replaced after construction.
  */
 class PictureDetailBean(
    val boxLabelRetList: List<BoxLabelRet>?,
    val brandSelectedDataDTO: BasePictureBean.BrandSelectedDataBean?,
    val dupWith: Any?,
    val height: Int?,
    var imageFilters: ArrayList<String>?,
    val imageGroupEntityId: String?,
    val imageGroupIndex: Int?,
    val insDataDTO: InsDataDTO?,
    val mainUrl: String?,
    val platformId: Int?,
    val runwayDataDTO: BasePictureBean.RunwayDataDTO?,
    val sortValues: Any?,
    val sourceTime: String?,
    val symbolClusterBucket: String?,
    val unionId: String?,
    val weiboDataDTO: WeiboDataDTO?,
    val width: Int?,
    val itemDataDTO: BasePictureBean.ItemDataDTO?,
    val userUploadDataDTO: BasePictureBean.UserUploadDataBean?,
    var wholesaleDataDTO: BasePictureBean.WholesaleDataDTO? = null,
    var retailDataDTO: BasePictureBean.WholesaleDataDTO? = null,
    var xhsDataDTO: BasePictureBean.XhsDataDto? = null,
    //抖音单品数据
    var dyItemDataDTO: BasePictureBean.DyItemDataDTO? = null,
    var streetSnapDataDTO: BasePictureBean.StreetSnapDataDTO? = null,
    var dewuDataDTO: BasePictureBean.DeWuDataDTO? = null,
    var insItemDataDTO: BasePictureBean.InsItemDataDTO? = null,
    var fashionMasterpieceDataDTO: BasePictureBean.FashionMasterpieceDataDTO? = null,
) {

    /**
     * Every property is a val set to null, and there is no constructor. Plain Kotlin code can
     * never change these values, so they stay null unless something writes the fields directly,
     * such as a reflective deserializer.
     */
    class BrandObj {
        val baikeUrl: String? = null
        val brand: String? = null
        val brandDesc: String? = null
        val brandId: String? = null
        /**
         * The image counts here and below are held as String?, not numbers. They must be parsed
         * before any arithmetic or numeric sorting, and a null or non-numeric value has to be
         * handled at that point.
         */
        val brandSelectedImgNum: String? = null
        val brandTypeName: String? = null
        val cnName: String? = null
        val currentSubscribed: String? = null
        val detailPicUrl: String? = null
        val dewuImgNum: String? = null
        val dhhImgNum: String? = null
        val enName: String? = null
        val farfetchImgNum: String? = null
        val fashionImgNum: String? = null
        val fashionMasterpieceImgNum: String? = null
        val insBloggerDTOList: List<InsBloggerDTO>? = null
        val insImgNum: String? = null
        val insItemImgNum:String? = null
        val introduction: String? = null
        val itemImgNum: String? = null
        val lastBlogAllSourceList: List<LastBlogAllSource>? = null
        val lastBlogList: List<CommonBloggerBean.LastBlog>? = null
        val lastImgNum: String? = null
        val listPicUrl: String? = null
        val logo: String? = null
        val mappingBrandName: String? = null
        val platformId: String? = null
        val porterImgNum: String? = null
        val regionName: String? = null
        val retailImgNum: String? = null
        val runwayImgNum: String? = null
        val selectedStatus: String? = null
        val shopbopImgNum: String? = null
        val sourceTime: String? = null
        val sourceType: String? = null
        val sportVipFlag: String? = null
        val ssenseImgNum: String? = null
        val streetImgNum: String? = null
        val subscribedDays: String? = null
        val subscribedTime: String? = null
        val tone: String? = null
        /**
         * The element type is Any, so callers must cast each entry themselves.
         */
        val toneList: List<Any>? = null
        val topFlag: String? = null
        val totalImgNum: String? = null
        val watchMen: List<Any>? = null
        val wbBloggerDTOList: List<Any>? = null
        val wbImgNum: String? = null
        val websiteUrl: String? = null
        val xhsImgNum: String? = null

        /**
         * Written by hand, this lists every property in declaration order. Add any new property
         * here as well, or it will be missing from logs.
         */
        override fun toString(): String {
            return "BrandObj(baikeUrl=$baikeUrl, brand=$brand, brandDesc=$brandDesc, brandId=$brandId, brandSelectedImgNum=$brandSelectedImgNum, brandTypeName=$brandTypeName, cnName=$cnName, currentSubscribed=$currentSubscribed, detailPicUrl=$detailPicUrl, dewuImgNum=$dewuImgNum, dhhImgNum=$dhhImgNum, enName=$enName, farfetchImgNum=$farfetchImgNum, fashionImgNum=$fashionImgNum, fashionMasterpieceImgNum=$fashionMasterpieceImgNum, insBloggerDTOList=$insBloggerDTOList, insImgNum=$insImgNum, insItemImgNum=$insItemImgNum, introduction=$introduction, itemImgNum=$itemImgNum, lastBlogAllSourceList=$lastBlogAllSourceList, lastBlogList=$lastBlogList, lastImgNum=$lastImgNum, listPicUrl=$listPicUrl, logo=$logo, mappingBrandName=$mappingBrandName, platformId=$platformId, porterImgNum=$porterImgNum, regionName=$regionName, retailImgNum=$retailImgNum, runwayImgNum=$runwayImgNum, selectedStatus=$selectedStatus, shopbopImgNum=$shopbopImgNum, sourceTime=$sourceTime, sourceType=$sourceType, sportVipFlag=$sportVipFlag, ssenseImgNum=$ssenseImgNum, streetImgNum=$streetImgNum, subscribedDays=$subscribedDays, subscribedTime=$subscribedTime, tone=$tone, toneList=$toneList, topFlag=$topFlag, totalImgNum=$totalImgNum, watchMen=$watchMen, wbBloggerDTOList=$wbBloggerDTOList, wbImgNum=$wbImgNum, websiteUrl=$websiteUrl, xhsImgNum=$xhsImgNum)"
        }
    }

    /**
     * A data class, so equals, hashCode, copy and toString cover all of these parameters.
     * farfetchDataDTO is the only non-nullable one, so Kotlin callers must always pass it. The
     * many Any? fields carry untyped content and must be cast before use.
     */
    data class LastBlogAllSource(
        val boxLabelRetList: List<BoxLabelRet?>?,
        val boxLabelRetListOrigin: List<BoxLabelRetOrigin?>?,
        val brandSelectedDataDTO: BrandSelectedDataDTO?,
        val colorBarDOList: List<Any?>?,
        val dewuDataDTO: Any?,
        val dewuItemInfoDTO: Any?,
        val dhhDataDTO: Any?,
        val dupWith: String?,
        val dyItemDataDTO: Any?,
        val farfetchDataDTO: FarfetchDataDTOX,
        val fashionMasterpieceDataDTO: Any?,
        val height: Int?,
        val imageFilters: List<Any?>?,
        val imageGroupEntityId: String?,
        val imageGroupIndex: Int?,
        val insDataDTO: InsDataDTO?,
        val insItemDataDTO: Any?,
        val itemDataDTO: Any?,
        val mainUrl: String?,
        val platformId: Int?,
        val pluginUploadDataDTO: Any?,
        val porterDataDTO: PorterDataDTO?,
        val retailDataDTO: Any?,
        val runwayDataDTO: InspirationDto.LastBlog.WeiboDataDTO.BloggerObj.LastBlog_2.RunwayDataDTO?,
        val runwayDetailDataDTO: InspirationDto.LastBlog.WeiboDataDTO.BloggerObj.LastBlog_2.RunwayDetailDataDTO?,
        val shopbopDataDTO: Any?,
        val sortValues: List<Any?>?,
        val sourceTime: String?,
        val ssenseDataDTO: Any?,
        val streetSnapDataDTO: Any?,
        val symbolClusterBucket: String?,
        val unionId: String?,
        val userBlackBloggerFlag: Boolean?,
        val userUploadDataDTO: Any?,
        val weiboDataDTO: Any?,
        val wholesaleDataDTO: Any?,
        val width: Int?,
        val xhsDataDTO: BasePictureBean.XhsDataDto?
    )
}
