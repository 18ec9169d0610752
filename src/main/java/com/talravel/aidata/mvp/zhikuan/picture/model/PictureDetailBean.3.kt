package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

/**
 * Every property is nullable, so any field may be absent and readers must handle null. The
 * generated equals, hashCode and toString still cover all of them, private ones included. Two
 * beans are equal only if every field matches, with dupWith and sortValues compared by their own
 * equals. Reassigning a var changes hashCode, so a bean used as a hash key must not be changed.
 * copy() is public and can set any private field from outside.
 */
data class PictureDetailBean(
    private val annotationNum: Int?,
    private val boxLabelRetList: List<BoxLabelRet>?,
    private val brandSelectedDataDTO: BasePictureBean.BrandSelectedDataBean?,
    private val dupWith: Any?,
    private val height: Int?,
    private var imageFilters: ArrayList<String>?,
    private val imageGroupEntityId: String?,
    private val imageGroupIndex: Int?,
    private val insDataDTO: InsDataDTO?,
    private val mainUrl: String?,
    private val platformId: Int?,
    private var createdAt: String?,
    private val runwayDataDTO: BasePictureBean.RunwayDataDTO?,
    private val sortValues: Any?,
    private val sourceTime: String?,
    private val symbolClusterBucket: String?,
    private val unionId: String?,
    private val weiboDataDTO: WeiboDataDTO?,
    private val width: Int?,
    private var uploadStatus: Int?,
    private var userName: String?,
    private var markStatus: Int?,
    private var markTimes: Int?,
    private var needMarkTimes: Int?,
    private var inspirationName: String?,
    private var inspirationId: String?,
    private var collectId: String?,
    private var insPurchaseItemDTO: WhalePickBean?,
    private val itemDataDTO: BasePictureBean.ItemDataDTO?,
    private val userUploadDataDTO: BasePictureBean.UserUploadDataBean?,
    private var wholesaleDataDTO: BasePictureBean.WholesaleDataDTO?,
    private var retailDataDTO: BasePictureBean.WholesaleDataDTO?,
    private var xhsDataDTO: BasePictureBean.XhsDataDto?,
    private var dyItemDataDTO: BasePictureBean.DyItemDataDTO?,
    private var dyItemExpandInfo: BasePictureBean.DyItemExpandInfo?,
    private var dyVideoDataDTO: BasePictureBean.DyVideoDataDTO?,
    private var streetSnapDataDTO: BasePictureBean.StreetSnapDataDTO?,
    private var dewuDataDTO: BasePictureBean.DeWuDataDTO?,
    private val standaloneSiteDataDTO: StandaloneSiteDataDTO?,
    private var itemExpandInfo: ItemExpandInfo?,
    private var markerCreatedAt: String?,
    private var markerName: String?,
    private var ownerStatus: Int?,
    private var loginUserInfo: LoginUserInfo?,
    private var hasMarkPermissions: Int?,
    private var lastUpdateTime: String?,
    private var insItemDataDTO: BasePictureBean.InsItemDataDTO?,
    private var pinterestDataDTO: BasePictureBean.PinterestDataDTO?,
    private var fashionMasterpieceDataDTO: BasePictureBean.FashionMasterpieceDataDTO?,
    private var zxhBlogDataDTO: ZxhBlogDataDTO?,
    private val zxhItemDTO: ZxhItemDTO?
)
