/*
 * Holds the model for one picture's detail view: a top-level bean whose nullable properties carry
 * the picture's own fields, its mark and upload state and one optional payload per source
 * platform, plus nested types for those payloads, box labels, brands and bloggers. The nested
 * types only hold data. Apart from the toString and hashCode overrides in BrandObj and
 * InsDataDTO.BloggerObj, they have no behaviour beyond what Kotlin generates. The references run
 * downward: BrandObj lists LastBlogAllSource records, which carry BoxLabelRet, BoxLabelRetOrigin,
 * FarfetchDataDTOX, PorterDataDTO and InsDataDTO, so one brand can hold a deep tree. The var
 * properties are the state that can change after construction, and on data classes they also
 * change that object's equals and hashCode.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.brand.model.InsBloggerDTO
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandSelectedDataDTO
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto

import androidx.annotation.Keep
import org.json.JSONArray


/**
 * Every property is nullable and defaults to null. needMarkTimes defaults to 0 rather than null. This is a plain
 * class, not a data class, so two instances are equal only if they are the same object, and there
 * is no copy(); the var properties are reassigned in place. dupWith and sortValues are typed Any?,
 * so readers must check the runtime type before use.
 */
class PictureDetailBean(
    val annotationNum: Int? = null,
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
    val zxhItemDTO: ZxhItemDTO? = null,
    // The source page of the post: clickUrl for Xiaohongshu, skipUrl for INS and Pinterest.
    val clickUrl: String? = null,
    val skipUrl: String? = null,
    // Set once the picture has been collected from this page.
    var isCollected: Boolean? = null,
    // The source post's link, opened by the 原文链接 and blogger rows.
    val url: String? = null
) {
    // Shop identity reached through ZxhItemDTO.shopInfo. No parameter has a default, so Kotlin
    // callers must pass all three values, even when a value is null.
    data class ShopInfo (
        val shopId:String?,
        val shopLogo:String?,
        val shopName:String?,
    )

    // Goods record for the zxhItemDTO property. Counts, prices and ids are strings, so any
    // arithmetic or sorting needs parsing that can fail on blank or non-numeric text. itemTags and
    // picUrlList allow null elements as well as a null list. itemLink is the only parameter with a
    // default, so Kotlin callers must pass every other value.
    data class ZxhItemDTO (
        val aggSaleAmount:String?,
        val aggSaleVolume:String?,
        val brandName:String?,
        val categoryId:String?,
        val commentNum:String?,
        val disPrice:String?,
        val distance:Any?,
        val imageSearchPlatformId:Any?,
        val interactionNum:String?,
        val itemId:String?,
        val itemNo:String?,
        val itemTags:List<String?>?,
        val itemTitle:String?,
        val locationCity:String?,
        val locationProv:String?,
        val minPrice:String?,
        val noteNum:String?,
        val oriPrice:String?,
        val picUrl:String?,
        val picUrlList:List<String?>?,
        val recordTime:String?,
        val rootCategoryId:String?,
        val saleAmount:String?,
        val saleVolume:String?,
        val shopId:String?,
        val shopInfo:ShopInfo?,
        val sourceBlogId:String?,
        val updateTime:String?,
        val userNum:String?,
        // The goods page link, opened by the 商品链接 row.
        val itemLink:String? = null,
    )

    // Product payload behind standaloneSiteDataDTO. price is an Int and currency is a separate
    // string, so display code has to pair them. brandObj reuses BrandObj, which can carry a large
    // nested tree.
    data class StandaloneSiteDataDTO(
        val brand: String?,
        val brandObj: BrandObj?,
        val currency: String?,
        val dataFrom: String?,
        val imageNum: Int?,
        val cover: String?,
        val price: Int?,
        val productId: String?,
        val productUrl: String?,
        val title: String?,
        val content: String?,
        val platformId: Int?,
        val platformName: String?,
    )

    // Pairs an image count with a platformId. Neither has a default, so both must be passed, even
    // as null.
    data class BrandPlatformNumDTOS(
        val imgNum: Int?,
        val platformId: Int?,
    )

    // This nested type is not the one behind the top-level pinterestDataDTO property, which is
    // typed BasePictureBean.PinterestDataDTO. The two classes share a simple name but cannot be
    // used in place of each other. Counts here are Ints, while monthViews is a string.
    data class PinterestDataDTO(
        val blogType: Int?,
        val bloggerObj: BloggerObj?,
        val bloggerTags: List<String>?,
        val boardId: String?,
        val collectNum: Int?,
        val content: String?,
        val fansNum: Int?,
        val imageNum: Int?,
        val likeNum: Int?,
        val logo: String?,
        val monthViews: String?,
        val nickName: String?,
        val pinUrl: String?,
        val title: String?,
        val userId: String?,
        val videoUrl: String?,
    ) {
        // Blogger profile for the nested Pinterest payload. Flags such as isVerified, hideTag,
        // topFlag and currentSubscribed are Ints rather than Booleans, so readers compare them
        // against numbers. watchMen is an untyped list, so its elements must be type-checked
        // before use.
        data class BloggerObj(
            val account: String?,
            val boardNum: Int?,
            val bodyType: String?,
            val collectNum: Int?,
            val currentSubscribed: Int?,
            val fansNum: Int?,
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
            val watchMen: List<Any?>?
        )

}

    // Prices and descriptive fields are strings here. FarfetchDataDTOX below types finalPrice and
    // initialPrice as Int and originCategory as a non-null List, so code moving values between the
    // two classes must convert them.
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

    // Every count here, such as insImgNum or totalImgNum, is a String, as are ids and flags, so
    // summing or comparing them needs parsing with a fallback for null or non-numeric text.
    // lastBlogAllSourceList nests full picture records, which is why a single brand object can
    // grow large.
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

        ) {
        // Builds the same name=value text a data class would generate, with the constructor
        // properties in declaration order. Nested lists such as lastBlogAllSourceList are printed
        // through their own toString, so the result can be very long for brands with many records.
        override fun toString(): String {
            // This override replaces the generated version, so adding, removing or renaming a
            // property needs a matching edit to this template by hand.
            return "BrandObj(baikeUrl=$baikeUrl, brand=$brand, brandDesc=$brandDesc, brandId=$brandId, brandSelectedImgNum=$brandSelectedImgNum, brandTypeName=$brandTypeName, cnName=$cnName, currentSubscribed=$currentSubscribed, detailPicUrl=$detailPicUrl, dewuImgNum=$dewuImgNum, dhhImgNum=$dhhImgNum, enName=$enName, farfetchImgNum=$farfetchImgNum, fashionImgNum=$fashionImgNum, fashionMasterpieceImgNum=$fashionMasterpieceImgNum, insBloggerDTOList=$insBloggerDTOList, insImgNum=$insImgNum, insItemImgNum=$insItemImgNum, introduction=$introduction, itemImgNum=$itemImgNum, lastBlogAllSourceList=$lastBlogAllSourceList, lastBlogList=$lastBlogList, lastImgNum=$lastImgNum, listPicUrl=$listPicUrl, logo=$logo, mappingBrandName=$mappingBrandName, platformId=$platformId, porterImgNum=$porterImgNum, regionName=$regionName, retailImgNum=$retailImgNum, runwayImgNum=$runwayImgNum, selectedStatus=$selectedStatus, shopbopImgNum=$shopbopImgNum, sourceTime=$sourceTime, sourceType=$sourceType, sportVipFlag=$sportVipFlag, ssenseImgNum=$ssenseImgNum, streetImgNum=$streetImgNum, subscribedDays=$subscribedDays, subscribedTime=$subscribedTime, tone=$tone, toneList=$toneList, topFlag=$topFlag, totalImgNum=$totalImgNum, watchMen=$watchMen, wbBloggerDTOList=$wbBloggerDTOList, wbImgNum=$wbImgNum, websiteUrl=$websiteUrl, xhsImgNum=$xhsImgNum)"
        }

}

    // A full picture record nested in BrandObj. Most source payloads are Any?, so their shape is
    // known only at runtime. farfetchDataDTO is the one non-null payload. runwayDataDTO and
    // runwayDetailDataDTO use InspirationDto's nested types, not the same-named classes further
    // down. sortValues is a List here, but Any? on the top-level bean.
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

    // @Keep stops code shrinking from removing or renaming the class and its members, so its
    // property names stay as written. boxLabelRet, farfetchData and portersData are non-null
    // types, so Kotlin code reads them without null checks. The remaining image-level attributes
    // are nullable strings.
    @Keep
    data class Result(
        val blurRate: String?,
        val boxLabelRet: BoxLabelRet,
        val colorBarDOList: List<ColorBarDO>?,
        val farfetchData: FarfetchData,
        val genderCategory: String?,
        val imageUrl: String?,
        val mainColor: String?,
        val mainStyleCategory: String?,
        val mainStyleRootCategory: String?,
        val portersData: PortersData,
        val tmson: String?
    )

    // One colour entry of Result.colorBarDOList. percent is a string, so ordering bars by their
    // share requires parsing it first.
    @Keep
    data class ColorBarDO(
        val color: String?,
        val percent: String?
    )

    // Box corners xmin, xmax, ymin and ymax are strings and must be parsed before drawing.
    // isSelected is non-null, defaults to false and takes part in equals and hashCode, as do the
    // other properties. Toggling it on an instance stored in a hash-based set or map therefore
    // breaks later lookups of that instance.
    @Keep
    data class BoxLabelRet(
        val code: String? = null,
        val msg: String? = null,
        val origin: List<BoxLabelRetOrigin>? = null,
        var finalLabelArray: List<FinalLabelArray>?=null,
        val labelArray: List<String>?=null,
        val xmax: String?=null,
        val xmin: String?=null,
        val ymax: String?=null,
        val ymin: String?=null,
        val rootCategory: String?=null,
        val category: String?=null,
        var isSelected:Boolean=false
    ) {
        // tagArray is a mutable ArrayList held in a var. Because it also counts toward equality,
        // editing the list in place changes the hash of this object and of the BoxLabelRet that
        // holds it.
        data class FinalLabelArray(
            val color: String?=null,
            val colorNumber: String?=null,
            val tag: String?=null,
            val type: Int?=null,
            var tagArray:ArrayList<String>?=null)

}

    // labelArray is a non-null List, unlike the nullable labelArray in BoxLabelRet. The
    // coordinates are strings, as they are there.
    @Keep
    data class BoxLabelRetOrigin(
        val boxId: String?,
        val labelArray: List<String>,
        val xmax: String?,
        val xmin: String?,
        val ymax: String?,
        val ymin: String?
    )

    // Wraps one FarfetchDataDTOX with a model number. Each of the two may be null independently of
    // the other.
    @Keep
    data class FarfetchData(
        val `data`: FarfetchDataDTOX?,
        val model: Int?
    )

    // originCategory is a non-null List<String>, so Kotlin reads can iterate it without a null
    // check. brandObj is untyped. The prices are Ints here, unlike the string prices in
    // FarfetchDataDTO.
    @Keep
    data class FarfetchDataDTOX(
        val brand: String?,
        val brandObj: Any?,
        val currencyCode: String?,
        val finalPrice: Int?,
        val goodsContent: String?,
        val goodsUrl: String?,
        val imageNum: Int?,
        val imageUrlList: String?,
        val initialPrice: Int?,
        val originCategory: List<String>,
        val rootCategory: String?,
        val title: String?
    )

    // Same wrapper shape as FarfetchData, but around a PorterDataDTO. Either value may be null.
    @Keep
    data class PortersData(
        val `data`: PorterDataDTO?,
        val model: Int?
    )

    // Shared by PortersData and LastBlogAllSource.porterDataDTO. price is an Int, and currencyCode
    // is a separate string that must accompany it when shown.
    @Keep
    data class PorterDataDTO(
        val brand: String?,
        val brandObj: Any?,
        val currencyCode: String?,
        val goodsContent: String?,
        val goodsUrl: String?,
        val imageNum: Int?,
        val imageUrlList: String?,
        val originCategory: String?,
        val price: Int?,
        val title: String?
    )

    // runwayImgNum is the only numeric field. runwayDataDTO is untyped rather than the
    // RunwayDataDTO declared next, so readers must check its runtime type before use.
    data class RunwayDetailDataDTO(

        val contentType: String?,

        val dataFrom: String?,

        val mainShowId: String?,

        val runwayDataDTO: Any?,

        val runwayImgNum: Int?,

        val showId: String?,
        )

    // Show metadata, all strings except brandObj and showObj, which are untyped and need a type
    // check before use. No parameter has a default.
    data class RunwayDataDTO(

        val brand: String?,

        val brandObj: Any?,

        val city: String?,

        val columnName: String?,

        val originGender: String?,

        val originShowTitle: String?,

        val season: String?,

        val showClassify: String?,

        val showId: String?,

        val showObj: Any?,
    )

     // One property entry carrying its id, name, type code and two independent lists, nameList and
     // values. Nothing here ties the positions of the two lists to each other. Either nested
     // struct may be null.
     data class propertyValueDTOItem(

        val booleanPropertyStructDTO: BooleanPropertyStructDTO?,

        val memberPropertyStructDTO: MemberPropertyStructDTO?,

        val nameList: List<String>?,

        val propertyId: String?,

        val propertyName: String?,

        val propertyType: Int?,

        val values: List<String>?

    ) {
        // Holds the two display strings for a true/false property. Both may be null.
        data class BooleanPropertyStructDTO(

            val falseValue: String?,

            val trueValue: String?,
        )

        // isMulti is nullable, so null is a third state alongside true and false.
        data class MemberPropertyStructDTO(

            val isMulti: Boolean?,
        )
    }

    // Every field defaults to null, so the class can be built with no arguments. All values are
    // strings, so any numeric use of shelves, badRate or collect needs parsing.
    data class ItemExpandInfo(
        val shelves: String? = null,
        val badRate: String? = null,
        val collect: String? = null,
        val shopId: String? = null,
        val shopName: String? = null,
        val itemTitle: String? = null
    )

    // Every parameter has a default, so Kotlin also generates a no-argument constructor for the
    // JVM. detailUrls and saleItemIdList are single strings, not lists. bloggerFilters and
    // storeItemDOList are untyped.
    data class WeiboDataDTO(
        val articleId: String? = null, // 微博字段
        val bloggerFilters: Any? = null, // 微博字段
        val bloggerId: String? = null, // 微博字段
        val bloggerName: String? = null, // 微博字段
        val bloggerObj: BloggerObj? = null, // 微博字段
        val bloggerTags: List<String>? = null, // 微博字段
        val commentNum: Int? = null, // 微博字段
        val detailUrls: String? = null, // 微博字段
        val forwardNum: Int? = null, // 微博字段
        val hasItem: Int? = null, // 微博字段
        val imageNum: Int? = null, // 微博字段
        val likeNum: Int? = null, // 微博字段
        val pcArticleId: String? = null, // 微博字段
        val saleItemIdList: String? = null, // 微博字段
        val season: String? = null, // 微博字段
        val storeItemDOList: Any? = null, // 微博字段
        val textContent: String? = null // 微博字段
    ) {
        /**
         * currentSubscribed and subscribed are the only vars. Changing either alters this object's
         * equals and hashCode, and therefore also those of the WeiboDataDTO holding it. Many
         * fields, such as createdAt, isVerified and source, are untyped.
         */
        data class BloggerObj(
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
            var currentSubscribed: Int? = null,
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
            var subscribed: Int? = null,
            val sumTags: String? = null,
            val tbShopId: Int? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null
        )

}

    // Counts and ids are strings. No parameter has a default, so Kotlin callers pass every value.
    // picUrl and picUrlList are separate fields, and nothing here keeps them consistent.
    data class ZxhBlogDataDTO(
        val avatar: String?, // 小红书字段
        val collectNum: String?, // 小红书字段
        val commentNum: String?, // 小红书字段
        val interactionNum: String?, // 小红书字段
        val intro: String?, // 小红书字段
        val likeNum: String?, // 小红书字段
        val nickname: String?, // 小红书字段
        val noteId: String?, // 小红书字段
        val picUrl: String?, // 小红书字段
        val picUrlList: List<String>?, // 小红书字段
        val publishTime: String?, // 小红书字段
        val shareNum: String?, // 小红书字段
        val title: String?, // 小红书字段
        val xhsUserId: String? // 小红书字段
    )

    // The properties are private, so outside code cannot read them by name. They still take part
    // in the generated equals, hashCode and toString.
    data class ArticlePrice(
        private val casePrice: Any?,
        private val imagePrice: Any?,
        private val picturePrice: Any?,
        private val textPrice: Any?,
        private val videoPrice: Any?
    )

    // All parameters default to null, and includedFlag is the only var. bloggerObj counts toward
    // this class's equals, but BloggerObj overrides only hashCode, so its equals is identity. Two
    // InsDataDTO values with matching fields but different BloggerObj instances therefore compare
    // unequal.
    data class InsDataDTO(
        val bloggerFilters: Any?=null,
        val blogUrl: String?=null,
        val bloggerId: String?=null,
        val bloggerName: String?=null,
        val bloggerObj: BloggerObj?=null,
        val bloggerTags: List<Any>?=null,
        val commentNum: Int?=null,
        val detailUrls: String?=null,
        val imageNum: Int?=null,
        val likeNum: Int?=null,
        val season: String?=null,
        val textContent: String?=null,
        val topicObjectList: Any?=null,
        val topics: List<String>?=null,
        var includedFlag: String? =null
    ) {
        /**
         * Only birthPlace, blogNum and blogTime are constructor parameters, and the body
         * properties start as null. Java serialization writes body fields as well. No
         * serialVersionUID is declared, so the JVM computes one from the class shape, and changing
         * the fields can make previously serialized instances unreadable.
         */
        class BloggerObj(
            val birthPlace: Any?,
            val blogNum: Int?,
            val blogTime: String?
        ) : java.io.Serializable {
            /**
             * Body properties like this one are not constructor parameters, so Kotlin callers
             * cannot set a val here. It stays null unless a value is written straight into the
             * field.
             */
            val bloggerId: String? = null

            val postTypes: Any? = null

            val clothingTypes: Any? = null

            val styles: Any? = null

            val materials: Any? = null

            val sumTags: Any? = null

            val inspirations: Any? = null

            /**
             * source is an Int here but Any? in WeiboDataDTO.BloggerObj, so shared code cannot
             * read both the same way.
             */
            val source: Int? = null

            val includedTime: String? = null

            val lastBlogList: Any? = null

            val includerUserId: Any? = null

            val remarksName: Any? = null

            val fansNum: Int? = null

            val followNum: Int? = null

            val imageNum: Int? = null

            val nickName: String? = null

            val introduction: String? = null

            val identitys: Any? = null

            val headImg: String? = null

            val fullName: String? = null

            val region: Any? = null

            val recommendWords: Any? = null

            val isVerified: Int? = null

            val selected: Int? = null

            /**
             * status, subscribed, currentSubscribed and finishedHistory are the only vars, so they
             * are the only fields Kotlin code can change after construction. Each one feeds
             * hashCode, so changing one changes the hash.
             */
            var status: Int? = null

            var subscribed: Int? = null

            var currentSubscribed: Int? = null

            var finishedHistory: Int? = null

            val deletedAt: Any? = null

            val createdAt: Any? = null

            val updatedAt: Any? = null

            val updatedUserId: Any? = null

            /**
             * Folds the fields into one Int. It starts from birthPlace's hash, then for each later
             * field multiplies by 31 and adds that field's hash, with null counting as 0. If every
             * field is null the result is 0. If only blogNum is 5, the value is 5 after the
             * blogNum step and is then multiplied by 31 at each later step, wrapping silently on
             * Int overflow.
             */
            override fun hashCode(): Int {
                var result = birthPlace?.hashCode() ?: 0
                result = result * 31 + (blogNum?.hashCode() ?: 0)
                result = result * 31 + (blogTime?.hashCode() ?: 0)
                result = result * 31 + (bloggerId?.hashCode() ?: 0)
                result = result * 31 + (clothingTypes?.hashCode() ?: 0)
                result = result * 31 + (createdAt?.hashCode() ?: 0)
                result = result * 31 + (currentSubscribed?.hashCode() ?: 0)
                result = result * 31 + (deletedAt?.hashCode() ?: 0)
                result = result * 31 + (fansNum?.hashCode() ?: 0)
                result = result * 31 + (finishedHistory?.hashCode() ?: 0)
                result = result * 31 + (followNum?.hashCode() ?: 0)
                result = result * 31 + (fullName?.hashCode() ?: 0)
                result = result * 31 + (headImg?.hashCode() ?: 0)
                result = result * 31 + (identitys?.hashCode() ?: 0)
                result = result * 31 + (imageNum?.hashCode() ?: 0)
                result = result * 31 + (includedTime?.hashCode() ?: 0)
                result = result * 31 + (includerUserId?.hashCode() ?: 0)
                result = result * 31 + (inspirations?.hashCode() ?: 0)
                result = result * 31 + (introduction?.hashCode() ?: 0)
                result = result * 31 + (isVerified?.hashCode() ?: 0)
                result = result * 31 + (lastBlogList?.hashCode() ?: 0)
                result = result * 31 + (materials?.hashCode() ?: 0)
                result = result * 31 + (nickName?.hashCode() ?: 0)
                result = result * 31 + (postTypes?.hashCode() ?: 0)
                result = result * 31 + (recommendWords?.hashCode() ?: 0)
                result = result * 31 + (region?.hashCode() ?: 0)
                result = result * 31 + (remarksName?.hashCode() ?: 0)
                result = result * 31 + (selected?.hashCode() ?: 0)
                result = result * 31 + (source?.hashCode() ?: 0)
                result = result * 31 + (status?.hashCode() ?: 0)
                result = result * 31 + (styles?.hashCode() ?: 0)
                result = result * 31 + (subscribed?.hashCode() ?: 0)
                result = result * 31 + (sumTags?.hashCode() ?: 0)
                result = result * 31 + (updatedAt?.hashCode() ?: 0)
                result = result * 31 + (updatedUserId?.hashCode() ?: 0)
                return result
            }

            /**
             * Prints the same fields in the same order as hashCode. A new field has to be added to
             * both methods by hand, since neither is generated.
             */
            override fun toString(): String {
                return "BloggerObj(birthPlace=$birthPlace, blogNum=$blogNum, blogTime=$blogTime" +
                        ", bloggerId=$bloggerId, clothingTypes=$clothingTypes, createdAt=$createdAt" +
                        ", currentSubscribed=$currentSubscribed, deletedAt=$deletedAt, fansNum=" +
                        "$fansNum, finishedHistory=$finishedHistory, followNum=$followNum, fullName=" +
                        "$fullName, headImg=$headImg, identitys=$identitys, imageNum=$imageNum" +
                        ", includedTime=$includedTime, includerUserId=$includerUserId, inspirations=" +
                        "$inspirations, introduction=$introduction, isVerified=$isVerified" +
                        ", lastBlogList=$lastBlogList, materials=$materials, nickName=$nickName" +
                        ", postTypes=$postTypes, recommendWords=$recommendWords, region=$region" +
                        ", remarksName=$remarksName, selected=$selected, source=$source, status=" +
                        "$status, styles=$styles, subscribed=$subscribed, sumTags=$sumTags" +
                        ", updatedAt=$updatedAt, updatedUserId=$updatedUserId)"
            }

}
    }

    // A plain class, so equality is identity. clientType is private, so it can be read only inside
    // Snap.
    class Snap(
        private val clientType: String?
    )

}
