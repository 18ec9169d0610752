package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

/**
 * Every property is nullable. annotationNum is the only one without a default, so each caller must
 * pass it, even if only as null. needMarkTimes defaults to 0 rather than null. This is a plain
 * class, not a data class, so two instances are equal only if they are the same object, and there
 * is no copy(); the var properties are reassigned in place. dupWith and sortValues are typed Any?,
 * so readers must check the runtime type before use.
 */
class PictureDetailBean(
    val annotationNum: Int?,
    val boxLabelRetList: List<BoxLabelRet>? = null,
    val brandSelectedDataDTO: BasePictureBean.BrandSelectedDataBean? = null,
    val dupWith: Any? = null,
    val height: Int? = null,
    var imageFilters: ArrayList<String>? = null,
    val imageGroupEntityId: String? = null,
    val imageGroupIndex: Int? = null,
    val insDataDTO: InsDataDTO? = null,
    val mainUrl: String? =
            null,
    val platformId: Int? = null,
    var createdAt: String? = null,
    val runwayDataDTO: BasePictureBean.RunwayDataDTO? = null,
    val sortValues: Any? = null,
    val sourceTime: String? = null,
    val symbolClusterBucket: String? = null,

    val unionId: String? = null,

    val weiboDataDTO: WeiboDataDTO? = null,
    val width: Int? = null,
    var uploadStatus: Int? = null,
    var userName: String? = null,
    var markStatus: Int? = null,
    var markTimes: Int? = null,
    var needMarkTimes: Int? = 0,
    var inspirationName: String? = null,
    var inspirationId: String? = null,
    var collectId: String?=null,
    var insPurchaseItemDTO: WhalePickBean? = null,
    val itemDataDTO: BasePictureBean.ItemDataDTO? =null,
    val userUploadDataDTO: BasePictureBean.UserUploadDataBean? = null,
    var wholesaleDataDTO: BasePictureBean.WholesaleDataDTO? = null,
    var retailDataDTO: BasePictureBean.WholesaleDataDTO? = null,
    var xhsDataDTO: BasePictureBean.XhsDataDto? = null,
    var dyItemDataDTO: BasePictureBean.DyItemDataDTO? = null,
    var dyItemExpandInfo: BasePictureBean.DyItemExpandInfo? = null,
    var dyVideoDataDTO: BasePictureBean.DyVideoDataDTO? = null,
    var streetSnapDataDTO: BasePictureBean.StreetSnapDataDTO? = null,
    var dewuDataDTO: BasePictureBean.DeWuDataDTO? = null,
    val standaloneSiteDataDTO: StandaloneSiteDataDTO? = null,

    var itemExpandInfo: ItemExpandInfo? = null,
    var markerCreatedAt: String? = null,
    var markerName: String? = null,
    var ownerStatus: Int? = null,
    var loginUserInfo: LoginUserInfo? = null,
    var hasMarkPermissions: Int? = null,
    var lastUpdateTime: String? = null,
    /*
    ins
    */
    var insItemDataDTO: BasePictureBean.InsItemDataDTO? = null,

    var pinterestDataDTO: BasePictureBean.PinterestDataDTO? = null,
    var fashionMasterpieceDataDTO: BasePictureBean.FashionMasterpieceDataDTO? = null,
    var zxhBlogDataDTO: ZxhBlogDataDTO? = null,
    val zxhItemDTO: ZxhItemDTO? = null
)
