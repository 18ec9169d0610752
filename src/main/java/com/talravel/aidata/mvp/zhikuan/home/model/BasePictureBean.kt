/*
 * Holds one picture record together with whatever source data came with it. Each source's details
 * sit in its own nullable DTO property, and most fields are nullable. BasePictureBean is
 * identified by four keys used by both equals and hashCode. Its batch-selection flag is shared
 * with IBatchSelectable through selectFlag. hasCheckAuth reads the attached login user's
 * permission list to decide whether review is allowed.
 */
package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import java.util.ArrayList

import com.talravel.aidata.mvp.aidata.home.support.IShieldAble

/**
 * Every constructor parameter has a default, so a bean can be built from any subset of fields.
 * markStatus, markTimes and needMarkTimes start at 0 rather than null. imageGroupEntityId,
 * platformId, unionId and collectId are var and feed equals and hashCode, so changing one while
 * the bean sits in a HashSet or is a HashMap key leaves it stored under its old hash, where
 * lookups no longer find it. wholesaleDataDTO and retailDataDTO share the WholesaleDataDTO type.
 */
class BasePictureBean(
    //商品详情上方商品标签数据列表
    val boxLabelRetList: List<PictureDetailBean.BoxLabelRet>? = null,
    //品牌
    val brandSelectedDataDTO: BrandSelectedDataBean? = null,
    val dupWith: String? = null,
    var height: Int? = null,
    //图片数量
    val imageNum: Int? = null,
    //过滤统计数组
    val imageFilters: List<String>? = null,
    //图片分组唯一ID
    var imageGroupEntityId: String? = null,
    //图片在图片组中的排列位置
    val imageGroupIndex: Int? = null,
    //ins数据体
    val insDataDTO: InsDataDTO? = null,
    var mainUrl: String? = null,
    val coverUrl: String? = null,
    //平台ID
    var platformId: Int? = null,
    //走秀数据
    val runwayDataDTO: RunwayDataDTO? = null,
    //搜索分页相关
    val sortValues: List<String>? = null,
    //图片存储时间
    val sourceTime: String? = null,
    val symbolClusterBucket: String? = null,
    //商品ID
    var unionId: String? = null,
    //微博数据
    val weiboDataDTO: WeiboDataDTO? = null,
    var width: Int? = null,
    //商品、上新的基础数据体
    val itemDataDTO: ItemDataDTO? = null,
    //用户上传图片
    val userUploadDataDTO: UserUploadDataBean? = null,
    //商品上新标记状态
    var markStatus: Int? = 0,
    //商品上新标记次数
    var markTimes: Int? = 0,
    //需要复核的次数
    var needMarkTimes: Int? = 0,
    //灵感数据所属款式id
    var inspirationId: String? = null,
    var wholesaleDataDTO: WholesaleDataDTO? = null,
    var retailDataDTO: WholesaleDataDTO? = null,
    var xhsDataDTO: XhsDataDto? = null,
    var dyItemDataDTO: DyItemDataDTO? = null,
    var dyItemExpandInfo: DyItemExpandInfo? = null,
    var itemExpandInfo: PictureDetailBean.ItemExpandInfo? = null,
    var loginUserInfo: LoginUserInfo? = null,
    var ownerStatus: Int? = null,
    var streetSnapDataDTO: StreetSnapDataDTO? = null,
    var dewuDataDTO: DeWuDataDTO? = null,//得物数据
    var insItemDataDTO: InsItemDataDTO? = null,
    var pinterestDataDTO: PinterestDataDTO? = null,
    var collectId: String? = null,
    //搜图 原图所需要的时尚大作
    var fashionMasterpieceDataDTO: FashionMasterpieceDataDTO? = null,
    //相机screenShot 返回的图片信息
    var mBean: ImgBoxBean? = null,
    //独立站数据
    var standaloneSiteDataDTO: StandaloneSiteDataDTO? = null,
    //搜图webview的平台ID，仅搜图webview使用
    var imageSearchPlatformId: Int? = null,
    var videoId: String? = null,
    var itemId: String? = null,
    var picUrl: String? = null,
    var dyVideoDataDTO: DyVideoDataDTO? = null,//抖音视频数据体
    val imageUrlList:List<String>? = null,
    override var isBatchOpSelected: Boolean = false,
) : IBatchSelectable {

    /**
     * Whether the picture is ticked in a batch selection; the same state as isBatchOpSelected.
     */
    var selectFlag: Boolean
        get() = isBatchOpSelected
        set(value) {
            // The setter writes straight into isBatchOpSelected and there is no separate backing
            // field, so selectFlag and isBatchOpSelected can never disagree. A change through
            // either name is seen through the other.
            isBatchOpSelected = value
        }

    /**
     * 判断有没有权限使用复核功能
     */
    fun hasCheckAuth():Boolean{
        // Each safe call yields null when loginUserInfo or its permission collection is null, and
        // "== true" turns that null into false. So a missing user gives false, and a user holding
        // either "FS08" or "FCS09" gives true.
        return (loginUserInfo?.inspirationPermissions?.contains("FS08") == true) || (loginUserInfo?.inspirationPermissions?.contains("FCS09") == true)
    }

    // Equality looks only at imageGroupEntityId, platformId, unionId and collectId. URLs, sizes,
    // source DTOs and selection state are ignored, so two beans that differ only in mainUrl or
    // isBatchOpSelected are equal. Two beans with all four keys null are also equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BasePictureBean
        if (imageGroupEntityId != other.imageGroupEntityId) return false
        if (platformId != other.platformId) return false
        if (unionId != other.unionId) return false
        if (collectId != other.collectId) return false
        return true
    }

    // Hashes the same four fields as equals, so equal beans get equal hashes. A null String
    // contributes 0 and platformId is added as its Int value. Example: imageGroupEntityId null
    // gives 0; platformId 3 gives 31*0+3=3; unionId null gives 31*3=93; collectId null gives
    // 31*93=2883.
    override fun hashCode(): Int {
        var result = imageGroupEntityId?.hashCode() ?: 0
        result = 31 * result + (platformId ?: 0)
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (collectId?.hashCode() ?: 0)
        return result
    }

    // Here imageUrlList is a single String, unlike the List<String> imageUrlList on
    // BasePictureBean. brandObj is typed Any?, so readers must check its type before use. No
    // parameter has a default, so every argument must be supplied.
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

    // Carries article or magazine details. It has two images, coverUrl and userCoverUrl, and an
    // optional videoUrl. currentSubscribed and status are Int codes whose values are not
    // interpreted here.
    data class FashionMasterpieceDataDTO(
        val articleId: String?,
        val brand: String?,
        val city: String?,
        val columnName: String?,
        val contentIntro: String?,
        val coverUrl: String?,
        val currentSubscribed: Int?,
        val dataFrom: String?,
        val gender: String?,
        val imgNum: Int?,
        val magazineId: String?,
        val magazineName: String?,
        val onlineTime: String?,
        val season: String?,
        val sourceTime: String?,
        val status: Int?,
        val title: String?,
        val userCoverUrl: String?,
        val videoUrl: String?
    )

    // price is kept as a String and brandObj as Any?. Every field is required in the constructor,
    // though each may be null.
    data class MUSINSADataDTO(
        val brand: String?,
        val brandObj: Any?,
        val imageNum: Int?,
        val itemId: String?,
        val itemUrl: String?,
        val price: String?,
        val title: String?
    )

    // price, season and category fields are raw Strings. originBrand, originCategory, originGender
    // and originSeason sit next to brand and season as separate values. detailUrls and
    // detailUrlInfo are two distinct String fields.
    data class SSENSEDataDTO(
        val brand: String?,
        val brandObj: Any?,
        val city: String?,
        val column: String?,
        val composition: String?,
        val currencyCode: String?,
        val description: String?,
        val detailUrlInfo: String?,
        val detailUrls: String?,
        val exhibition: String?,
        val goodsId: String?,
        val goodsTitle: String?,
        val goodsUrl: String?,
        val imageNum: Int?,
        val industry: String?,
        val marketName: String?,
        val originBrand: String?,
        val originCategory: String?,
        val originGender: String?,
        val originSeason: String?,
        val price: String?,
        val season: String?,
    )

    // Count types are mixed: fansNum, imageNum and likeNum are Long, while collectNum and
    // monthViews are String. Display code must handle both kinds. bloggerTags elements are
    // untyped.
    data class PinterestDataDTO(
        val blogType: Int?,
        val bloggerObj: BloggerObj?,
        val bloggerTags: List<Any>?,
        val boardId: String?,
        val collectNum: String?,
        val content: String?,
        val fansNum: Long?,
        val imageNum: Long?,
        val likeNum: Long?,
        val logo: String?,
        val monthViews: String?,
        val nickName: String?,
        val pinUrl: String?,
        val title: String?,
        val userId: String?,
        val videoUrl: String?
    ) {
        // Flags such as isVerified, isVerifiedMerchant, hideTag and topFlag are Int, not Boolean.
        // fansNum is a String here while followNum and collectNum are Int.
        data class BloggerObj(
            val account: String?,
            val boardNum: Int?,
            val bodyType: String?,
            val collectNum: Int?,
            val currentSubscribed: Int?,
            val includeStatus: Int?,
            val fansNum: String?,
            val followNum: Int?,
            val headImg: String?,
            val hideTag: Int?,
            val identity: String?,
            val introduction: String?,
            val isVerified: Int?,
            val isVerifiedMerchant: Int?,
            val lastImgNum: Int?,
            val lastPinUpdateTime: String?,
            val lastUpdateTime: String?,
            val monthViews: String?,
            val nickName: String?,
            val pinPicNum: Int?,
            val recordTime: String?,
            val rootCategory: String?,
            val skinColor: String?,
            val style: String?,
            val sumTags: String?,
            val topFlag: Int?,
            val userId: String?,
            val userUrl: String?,
            val watchMen: List<WatchMen>?
        ) {
            /**
             * As a data class, two entries compare equal when avatar, id, name and remark all
             * match.
             */
            data class WatchMen(
                val avatar: String?,
                val id: Int?,
                val name: String?,
                val remark: String?
            )
        }

}

    // Every field defaults to null, so ShopbopDataDTO() with no arguments is valid. price is an
    // Int, unlike the String prices of several other DTOs.
    data class ShopbopDataDTO(
        val brand: String? = null,
        val brandObj: Any? = null,
        val currencyCode: String? = null,
        val descript: String? = null,
        val detailUrl: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val price: Int? = null,
        val season: String? = null,
        val title: String? = null,
    )

    // Holds both initialPrice and finalPrice as Int, with currencyCode separate. originCategory is
    // a List here but a single String in PorterDataDTO. imageUrlList is one String.
    data class FarfetchDataDTO(
        val brand: String? = null,
        val brandObj: Any? = null,
        val currencyCode: String? = null,
        val finalPrice: Int? = null,
        val goodsContent: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val imageUrlList: String? = null,
        val initialPrice: Int? = null,
        val originCategory: List<String>? = null,
        val rootCategory: String? = null,
        val title: String? = null,
    )

    // All fields default to null. price is an Int paired with currencyCode. imageUrlList is a
    // single String.
    data class PorterDataDTO(
        val brand: String? = null,
        val brandObj: Any? = null,
        val currencyCode: String? = null,
        val goodsContent: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val imageUrlList: String? = null,
        val originCategory: String? = null,
        val price: Int? = null,
        val title: String? = null,
    )

    // The first eight fields are var and can be edited after parsing; the rest are read-only.
    // saleVolume is a String, and detailUrls holds the detail images as one String.
    data class DeWuDataDTO(
        var city: String?,
        var brand: String?,
        var comment: String?,
        var itemTitle: String?,
        var saleVolume: String?,
        var country: String?,
        var detailUrls: String?,
        var imageNum: Int?,
        val modelName: String?,
        val photographer: String?,
        val season: String?,
        val sellDate: String?,
        val source: String?,
        val originCategory: String?
    )

    // bloggerObj uses PictureDetailBean.InsDataDTO.BloggerObj, not the InsDataDTO.BloggerObj
    // declared here, so the two are separate types. Prices come twice, as oPrice/sPrice and as
    // oPriceStr/sPriceStr. bloggerTags uses java.util.ArrayList, which on the JVM is the same
    // class as Kotlin's ArrayList.
    data class InsItemDataDTO(
        var bloggerId: String?,
        var bloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?,
        var bloggerName: String?,
        var bloggerTags: ArrayList<String>?,
        var brand: String?,
        var brandObj: BrandMainInfoBean?,
        var imageNum: Int?,
        var includedFlag: String?,
        var merchantId: String?,
        var oPrice: String?,
        var oPriceStr: String?,
        var productName: String?,
        var productUrl: String?,
        var selectedFlag: Int?,
        var sPrice: String?,
        var sPriceStr: String?
    )

	// Only brandInfos has a default. A positional call must still pass all eight other arguments,
	// and only named arguments let brandInfos be left out. brandInfos allows several brands per
	// snap, each with its own category.
	data class StreetSnapDataDTO(var brandInfos: ArrayList<BrandInfos>? = null, //品牌信息
								 var city: String?,//城市
								 var country: String?,//国家
								 var detailUrls: String?,//详情图片
								 var imageNum: Int?,//图集数量
								 val modelName: String?,//模特名称
								 val photographer: String?,
								 val season: String?,
								 val source: String?)//信息来源

	// Pairs one brand with one category. Both are var and nullable.
	data class BrandInfos(
		var brand: String?,//牌牌名称
		var category: String?)

	// Count types are mixed: relateVideoNum and relateVideoStreamerNum are Int, while the monthly
	// figures and historyLowPrice are Strings. Every parameter is required.
	data class DyItemExpandInfo(

		val historyLowPrice: String?,

		val liveSaleVolumeMonthly: String?,

		val relateLiveNumMonthly: String?,

		val relateVideoNum: Int?,

		val relateVideoNumMonthly: String?,

		val relateVideoStreamerNum: Int?)

	// picUrlList elements are Any, so callers must check each element's type before using it as a
	// URL. videoId here is independent of BasePictureBean.videoId, and nothing in this file keeps
	// the two in step.
	data class DyVideoDataDTO(
		val commentNum: Int?,
		val coverUrl: String?,
		val forwardNum: Int?,
		val likeNum: Int?,
		val picUrlList: List<Any>?,
		val publishTime: String?,
		val streamerAvatar: String?,
		val streamerId: String?,
		val streamerName: String?,
		val title: String?,
		val videoId: String?,
		val videoUrl: String?
	)

    // This one type backs both the wholesaleDataDTO and retailDataDTO properties of
    // BasePictureBean. Which property is set is the only thing telling the two apart.
    // isChineseBrand is an Int, and brandObj is Any?.
    data class WholesaleDataDTO(
        val brand: String?,
        val brandObj: Any?,
        val city: String?,
        val column: String?,
        val detailUrlInfo: String?,
        val detailUrls: String?,
        val exhibition: String?,
        val goodsId: String?,
        val goodsTitle: String?,
        val goodsUrl: String?,
        val imageNum: Int?,
        val industry: String?,
        val isChineseBrand: Int?,
        val marketName: String?,
        val originBrand: String?,
        val originCategory: String?,
        val originGender: String?,
        val originSeason: String?,
        val season: String?
    )

    // Describes a picture a user uploaded. userObj carries the uploader's account and team record,
    // and userId duplicates an id already present there. uploadTime is kept as a String.
    data class UserUploadDataBean(
        val desc: String?,
        val title: String?,
        val uploadTime: String?,
        val userId: String?,
        val userObj: UserObj?
    )

    // Account and team details of a user; every field may be missing.
    data class UserObj(
        val avatar: String?,
        val createdAt: String?,
        val days: Int?,
        val deletedAt: String?,
        val id: String?,
        val inviterId: Int?,
        val ipUpperLimit: Int?,
        val memberCount: Int?,
        val memberType: Int?,
        val memberUpperLimit: Int?,
        val monitorItemLimit: Int?,
        val partSharing: Boolean?,
        val remarks: String?,
        val roleId: Int?,
        val roleLevel: Int?,
        val serviceEndTime: String?,
        val serviceStartTime: String?,
        val status: Int?,
        val teamForm: Int?,
        val teamId: Int?,
        val teamName: String?,
        val teamType: Int?,
        val type: Int?,
        val updatedAt: String?,
        val userId: Int?,
        val userName: String?
    )

    //坐标映射信息
    data class BoxLabelRet(
        val boxId: String? = null,
        val labelArray: List<String>? = null,
        val xmax: String? = null,//最大横坐标
        val xmin: String? = null,//最小横坐标
        val ymax: String? = null,//最大纵坐标
        val ymin: String? = null//最小纵坐标
    )

    // A plain class, not a data class, so equals is reference identity and there is no copy or
    // generated toString. postTime is private and has no accessor in this code. likeFansRatio and
    // linkRelativeRatio are Double.
    class InsDataDTO(
        val bloggerFilters: Any? = null,
        val bloggerId: String? = null,
        val bloggerName: String? = null,
        val bloggerObj: BloggerObj? = null,
        val bloggerTags: List<String>? = null,
        val commentNum: Int? = null,
        val detailUrls: String? = null,
        val imageNum: Int? = null,
        val incrementNum: Int? = null,
        val likeFansRatio: Double? = null,
        val linkRelativeRatio: Double? = null,
        val likeNum: Int? = null,
        val season: String? = null,
        val textContent: String? = null,
        val topicObjectList: Any? = null,
        val topics: List<String>? = null,
        private val postTime: String? = null
    ) {
        // A data class, so equality covers all fields. Many fields are Any? (birthPlace,
        // createdAt, identitys, inspirations and others) and need type checks before use. Every
        // field defaults to null.
        data class BloggerObj(
            val birthPlace: Any? = null,
            val blogNum: Int? = null,
            val blogTime: String? = null,
            val bloggerId: String? = null,
            val clothingTypes: String? = null,
            val createdAt: Any? = null,
            val currentSubscribed: Int? = null,
            val deletedAt: Any? = null,
            val fansNum: Int? = null,
            val finishedHistory: Int? = null,
            val followNum: Int? = null,
            val fullName: String? = null,
            val headImg: String? = null,
            val identitys: Any? = null,
            val imageNum: Int? = null,
            val includedTime: String? = null,
            val includerUserId: Any? = null,
            val inspirations: Any? = null,
            val introduction: String? = null,
            val isVerified: Int? = null,
            val lastBlogList: Any? = null,
            val materials: Any? = null,
            val nickName: String? = null,
            val postTypes: String? = null,
            val recommendWords: Any? = null,
            val region: String? = null,
            val remarksName: Any? = null,
            val selected: Int? = null,
            val source: Int? = null,
            val status: Int? = null,
            val styles: String? = null,
            val subscribed: Int? = null,
            val sumTags: String? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null
        )

}

    // Carries the same fields as WholesaleDataDTO plus pageViews and selectBrandId. Here brandObj
    // is typed BrandMainInfoBean and every field defaults to null.
    data class BrandSelectedDataBean(

        val brand: String? = null,
        val brandObj: BrandMainInfoBean? = null,
        val city: String? = null,
        val column: String? = null,
        val detailUrlInfo: String? = null,
        val detailUrls: String? = null,
        val exhibition: String? = null,
        val goodsId: String? = null,
        val goodsTitle: String? = null,
        val goodsUrl: String? = null,
        val imageNum: Int? = null,
        val industry: String? = null,
        val isChineseBrand: Int? = null,
        val marketName: String? = null,
        val originBrand: String? = null,
        val originCategory: String? = null,
        val originGender: String? = null,
        val originSeason: String? = null,
        val pageViews: Int? = null,
        val season: String? = null,
        val selectBrandId: String? = null

    )

    // The brand has both a plain name and a typed brandObj. showObj is untyped while showId and
    // showClassify are Strings. All fields default to null.
    data class RunwayDataDTO(
        val brand: String? = null,
        val brandObj: BrandMainInfoBean? = null,
        val city: String? = null,
        val originGender: String? = null,
        val originShowTitle: String? = null,
        val season: String? = null,
        val showClassify: String? = null,
        val showId: String? = null,
        val showObj: Any? = null
    )

    // A plain class with reference equality. The list fields (bloggerFilters, bloggerTags,
    // storeItemDOList) allow null elements, and saleItemIdList is a single String.
    class WeiboDataDTO(
        val articleId: String? = null,
        val bloggerFilters: List<Any?>? = null,
        val bloggerId: String? = null,
        val bloggerName: String? = null,
        val bloggerObj: BloggerObj? = null,
        val bloggerTags: List<Any?>? = null,
        val commentNum: Int? = null,
        val detailUrls: String? = null,
        val forwardNum: Int? = null,
        val hasItem: Int? = null,
        val imageNum: Int? = null,
        val likeNum: Int? = null,
        val pcArticleId: String? = null,
        val saleItemIdList: String? = null,
        val season: String? = null,
        val storeItemDOList: List<Any?>? = null,
        val textContent: String? = null
    ) {
        private val selected = false

        private val subscribed = 0

        // A plain class, so equality is by reference, but it overrides toString to print every
        // field. Many fields are Any?, including isVerified and source, which are Int in
        // InsDataDTO.BloggerObj.
        class BloggerObj(
            val birthPlace: Any? = null,
            val birthday: String? = null,
            val blogNum: Int? = null,
            val blogTime: String? = null,
            val bloggerId: String? = null,
            val bloggerTag: String? = null,
            val bloggerType: Int? = null,
            val bloggerUrl: String? = null,
            val clothingTypes: String? = null,
            val createdAt: Any? = null,
            val currentSubscribed: Int? = null,
            val deletedAt: Any? = null,
            val fansNum: Int? = null,
            val finishedHistory: Int? = null,
            val followNum: Int? = null,
            val fromPlace: String? = null,
            val fullName: Any? = null,
            val gender: String? = null,
            val hasStore: Int? = null,
            val headImg: String? = null,
            val identitys: String? = null,
            val imageNum: Int? = null,
            val includedTime: String? = null,
            val includerUserId: Any? = null,
            val industryCategory: String? = null,
            val inspirations: Any? = null,
            val introduction: String? = null,
            val isVerified: Any? = null,
            val lastBlogList: Any? = null,
            val legalize: Any? = null,
            val legalizeText: String? = null,
            val linksInfo: String? = null,
            val materials: Any? = null,
            val memberGrade: String? = null,
            val nickName: String? = null,
            val postTypes: String? = null,
            val recommendWords: Any? = null,
            val region: String? = null,
            val remarksName: Any? = null,
            val reviewTime: String? = null,
            val selected: Int? = null,
            val source: Any? = null,
            val status: Int? = null,
            val styles: String? = null,
            val subscribed: Int? = null,
            val sumTags: String? = null,
            val tbShopId: Any? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null,
        ) {
            override fun toString(): String {
                // Builds the text by concatenating every constructor property in declaration
                // order, and null values print as "null". For example, BloggerObj() yields
                // "BloggerObj(birthPlace=null, birthday=null, …, updatedUserId=null)". A property
                // added to the class does not appear here until it is added by hand.
                return "BloggerObj(birthPlace=" + birthPlace + ", birthday=" + birthday + ", blogNum=" + blogNum + ", blogTime=" + blogTime + ", bloggerId=" + bloggerId + ", bloggerTag=" + bloggerTag + ", bloggerType=" + bloggerType + ", bloggerUrl=" + bloggerUrl + ", clothingTypes=" + clothingTypes + ", createdAt=" + createdAt + ", currentSubscribed=" + currentSubscribed + ", deletedAt=" + deletedAt + ", fansNum=" + fansNum + ", finishedHistory=" + finishedHistory + ", followNum=" + followNum + ", fromPlace=" + fromPlace + ", fullName=" + fullName + ", gender=" + gender + ", hasStore=" + hasStore + ", headImg=" + headImg + ", identitys=" + identitys + ", imageNum=" + imageNum + ", includedTime=" + includedTime + ", includerUserId=" + includerUserId + ", industryCategory=" + industryCategory + ", inspirations=" + inspirations + ", introduction=" + introduction + ", isVerified=" + isVerified + ", lastBlogList=" + lastBlogList + ", legalize=" + legalize + ", legalizeText=" + legalizeText + ", linksInfo=" + linksInfo + ", materials=" + materials + ", memberGrade=" + memberGrade + ", nickName=" + nickName + ", postTypes=" + postTypes + ", recommendWords=" + recommendWords + ", region=" + region + ", remarksName=" + remarksName + ", reviewTime=" + reviewTime + ", selected=" + selected + ", source=" + source + ", status=" + status + ", styles=" + styles + ", subscribed=" + subscribed + ", sumTags=" + sumTags + ", tbShopId=" + tbShopId + ", updatedAt=" + updatedAt + ", updatedUserId=" + updatedUserId + ')'
            }

}

}

    // isSelected and isShield are mutable UI state inside the data class constructor, so they take
    // part in equals, hashCode and copy. Flipping isShield makes an item unequal to an otherwise
    // identical copy. isShield implements IShieldAble.
    data class ItemDataDTO(
        val applyTags: List<String>?,
        val brand: String?,
        val brandObj: BrandMainInfoBean?,
        val categoryId: String?,
        val collect: String?,
        val firstInsertTime: String?,
        val imageNum: Int?,
        val itemId: String?,
        val itemTitle: String?,
        // The item's pictures, comma-separated.
        val picUrlList: String?,
        val price: String?,
        val rootCategoryId: String?,
        val saleDay: String?,
        val saleMonthly: String?,
        val saleTime: String?,
        val season: String?,
        val shopId: String?,
        val shopLogo: String?,
        val shopName: String?,
        val shopObj: Any?,
        val totalSaleVolume: String?
        ,var isSelected: Boolean=false
        ,override var isShield: Boolean = false
    ):IShieldAble {
        /**
         * Derived on each read from itemId, with null mapped to "". Two items that both lack an
         * itemId therefore report the same goodsId "".
         */
        override val goodsId: String get() = itemId?:""
    }

    /**
     * Douyin item data.
     */
    data class DyItemDataDTO(
        val brand: String?,
        val categoryId: String?,
        val firstInsertTime: String?,
        val firstSaleTime: String?,
        val hasGoodsStreamerNum: Int?,
        val imageNum: Int?,
        val itemId: String?,
        val itemTitle: String?, //标题
        val likeMonthly: String?,
        val picUrlList: Any?,
        val price: String?,
        val relateLiveNum: String?,
        val relateLiveStreamerNum: String?,
        val relateProductNum: String?,
        val relateProductStreamerNum: String?,
        val rootCategoryId: String?,
        val saleMonthly: String?,
        val saleVolume: String?,
        val shopId: String?,
        val shopName: String?,
        val shopObj: Any?,
        val viewMonthly: String?
    )

    /**
     * Xiaohongshu note data.
     */
    data class XhsDataDto(
        val bloggerId: String?,
        val bloggerName: String?,
        val bloggerObj: XhsBloggerObj?,
        val brandList: List<Any>?,
        val collectNum: Int?,
        val commentNum: Int?,
        val content: String?,
        val detailUrls: String?,
        val imageNum: Int?,
        val incrementNum: Int?,
        val likeFansRatio: Double?,
        val linkRelativeRatio: Double?,
        val lastUpdateTime: String?,
        val likeNum: Int?,
        val noteType: String?,
        val season: String?,
        val title: String?, //标题
        val topicList: List<String>?
    ) {
        /**
         * finishedHistory is the only parameter with a default, yet it sits among required ones,
         * so positional calls must still pass it. finishedHistory, currentSubscribed and status
         * are var and can change after parsing. gender is an Int code, and sumTags packs several
         * tags into one comma-separated String.
         */
        data class XhsBloggerObj(
            val bloggerId: String?,
            /*收藏*/
            val collectNum: Int?,
            var finishedHistory: Int? = null,
            val createdAt: String?,
            /*当前订阅*/
            var currentSubscribed: Int?,
            /*粉丝数*/
            val fansNum: Int?,
            /*关注数*/
            val followNum: Int?,
            /*性别*/
            val gender: Int?,
            /*头像*/
            val headImg: String?,
            val introduction: String?,
            val lastImgNum: Int?,
            /*图标*/
            val levelImage: String?,
            /*达人头衔*/
            val levelName: String?,
            /*等级*/
            val levelNumber: Int?,
            /*点赞数*/
            val likeNum: Int?,
            /*地理位置*/
            val location: String?,
            /*月度涨粉量*/
            val monthDeltaFansNum: Int?,
            /*达人昵称*/
            val nickname: String?,
            /*笔记数*/
            val noteNum: Int?,
            val noteTime: String?,
            /*小红书的id*/
            val redId: String?,
            val redOvContent: String?,
            val selected: Int?,
            var status: Int?,
            /*点赞与收藏的总数*/
            val sumLikeCollectNum: Int?,
            /*标签，逗号隔开*/
            val sumTags: String?,
            val updatedAt: String?
        )

}

}
