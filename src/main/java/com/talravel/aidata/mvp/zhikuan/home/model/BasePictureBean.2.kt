package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

/**
 * Only isBatchOpSelected is non-null, so every construction must supply it. Being a data class,
 * equals and hashCode cover every field, including the var ones and isBatchOpSelected, so toggling
 * selection or editing size changes equality and the hash.
 */
data class BasePictureBean(
    val boxLabelRetList: List<PictureDetailBean.BoxLabelRet>?,//图片打标数据
    val brandSelectedDataDTO: BrandSelectedDataBean?,
    val dupWith: String?,
    var height: Int?,
    val imageNum: Int?,
    private val imageFilters: List<String>?,
    var imageGroupEntityId: String?,
    private val imageGroupIndex: Int?,
    val insDataDTO: InsDataDTO?,
    var mainUrl: String?,
    val coverUrl: String?,
    var platformId: Int?,
    val runwayDataDTO: RunwayDataDTO?,
    val sortValues: List<String>?,
    val sourceTime: String?,
    val symbolClusterBucket: String?,
    var unionId: String?,
    val weiboDataDTO: WeiboDataDTO?,
    var width: Int?,
    val itemDataDTO: ItemDataDTO?,
    val userUploadDataDTO: UserUploadDataBean?,

    var markStatus: Int?,
    var markTimes: Int?,
    var needMarkTimes: Int?,
    var inspirationId: String?,
    var wholesaleDataDTO: WholesaleDataDTO?,
    var retailDataDTO:WholesaleDataDTO?,
    var xhsDataDTO: XhsDataDto?,
    var dyItemDataDTO: DyItemDataDTO?,
    var dyItemExpandInfo: DyItemExpandInfo?,
    var itemExpandInfo:PictureDetailBean.ItemExpandInfo?,
    var loginUserInfo: LoginUserInfo?,

    var ownerStatus :Int?,
    var streetSnapDataDTO: StreetSnapDataDTO?,
    var dewuDataDTO: DeWuDataDTO?,
    var insItemDataDTO: InsItemDataDTO?,
    var pinterestDataDTO: PinterestDataDTO?,
    var collectId: String?,
    var fashionMasterpieceDataDTO: FashionMasterpieceDataDTO?,

    var mBean: ImgBoxBean?,

    var standaloneSiteDataDTO: StandaloneSiteDataDTO?,  //独立站

    var imageSearchPlatformId:Int?,     //图搜使用
    var videoId:String?,
    var itemId:String?,
    var picUrl:String?,
    var dyVideoDataDTO: DyVideoDataDTO?,

    val imageUrlList: List<String>?,

    override var isBatchOpSelected: Boolean

    ): IBatchSelectable {

    // Here imageUrlList is one String, not a List like the outer field, so the two can't be
    // swapped. price is text, and brandObj is Any?, so callers must check its type before use.
    data class StandaloneSiteDataDTO(
        val brand: String?,
        val brandObj: Any?,
        val currency: String?,
        val dataFrom: String?,
        val imageNum: Int?,
        val price: String?,
        val productId: String?,
        val productUrl: String?,
        val imageUrlList: String?,
        val title: String?
    )
}
