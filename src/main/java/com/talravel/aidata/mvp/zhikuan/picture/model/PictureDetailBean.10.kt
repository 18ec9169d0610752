package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandSelectedDataDTO
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto

/**
 * Every property is nullable, so callers must handle any field being absent. The var properties
 * (imageFilters and several per-platform DTOs) can be reassigned after construction. Because data
 * class equals and hashCode include them, reassigning one changes the hash of an instance already
 * held in a hash-based set or map key. retailDataDTO reuses the WholesaleDataDTO type.
 */
data class PictureDetailBean(
    val boxLabelRetList: List<BoxLabelRet?>?,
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
    val sortValues:Any?,
    val sourceTime: String?,
    val symbolClusterBucket: String?,
    val unionId: String?,
    val weiboDataDTO: WeiboDataDTO?,
    val width: Int?,
    val itemDataDTO: BasePictureBean.ItemDataDTO?,
    val userUploadDataDTO: BasePictureBean.UserUploadDataBean?,
    var wholesaleDataDTO: BasePictureBean.WholesaleDataDTO?,
    var retailDataDTO: BasePictureBean.WholesaleDataDTO?,
    var xhsDataDTO: BasePictureBean.XhsDataDto?,
    var dyItemDataDTO: BasePictureBean.DyItemDataDTO?,
    var streetSnapDataDTO: BasePictureBean.StreetSnapDataDTO?,
    var dewuDataDTO: BasePictureBean.DeWuDataDTO?,
    var insItemDataDTO: BasePictureBean.InsItemDataDTO?,
    var fashionMasterpieceDataDTO: BasePictureBean.FashionMasterpieceDataDTO?

){
    /**
     * farfetchDataDTO is the only non-nullable property, so a value for it is required at
     * construction. Properties typed Any? need a type check before use. dupWith and sortValues are
     * typed differently here than in the outer class.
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
