package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

/**
 * Every property is nullable, so readers must handle null for any field, including width and
 * height. The var properties can change after construction, and because this is a data class,
 * equals, hashCode and copy cover all of them. Changing a var therefore changes equality and the
 * hash, so an instance kept in a hash-based set or map may stop being found.
 */
data class PictureDetailBean(
    val annotationNum: Int?,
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
    var createdAt: String?,
    val runwayDataDTO: BasePictureBean.RunwayDataDTO?,
    val sortValues: Any?,
    val sourceTime: String?,
    val symbolClusterBucket: String?,
    val unionId: String?,
    val weiboDataDTO: WeiboDataDTO?,
    val width: Int?,
    var uploadStatus: Int?,
    var userName: String?,
    var markStatus: Int?,
    var markTimes: Int?,
    var needMarkTimes: Int?,
    var inspirationName: String?,
    var inspirationId: String?,
    var collectId: String?,
    var insPurchaseItemDTO: WhalePickBean?,
    val itemDataDTO: BasePictureBean.ItemDataDTO?,
    val userUploadDataDTO: BasePictureBean.UserUploadDataBean?,
    var wholesaleDataDTO: BasePictureBean.WholesaleDataDTO?,
    var retailDataDTO: BasePictureBean.WholesaleDataDTO?,
    var xhsDataDTO: BasePictureBean.XhsDataDto?,
    var dyItemDataDTO: BasePictureBean.DyItemDataDTO?,
    var dyItemExpandInfo: BasePictureBean.DyItemExpandInfo?,
    var dyVideoDataDTO: BasePictureBean.DyVideoDataDTO?,
    var streetSnapDataDTO: BasePictureBean.StreetSnapDataDTO?,
    var dewuDataDTO: BasePictureBean.DeWuDataDTO?,
    val standaloneSiteDataDTO: StandaloneSiteDataDTO?,
    var itemExpandInfo: ItemExpandInfo?,
    var markerCreatedAt: String?,
    var markerName: String?,
    var ownerStatus: Int?,
    var loginUserInfo: LoginUserInfo?,
    var hasMarkPermissions: Int?,
    var lastUpdateTime: String?,
    var insItemDataDTO: BasePictureBean.InsItemDataDTO?,
    var pinterestDataDTO: BasePictureBean.PinterestDataDTO?,
    var fashionMasterpieceDataDTO: BasePictureBean.FashionMasterpieceDataDTO?,
    var zxhBlogDataDTO: ZxhBlogDataDTO?,
    val zxhItemDTO: ZxhItemDTO?
)
