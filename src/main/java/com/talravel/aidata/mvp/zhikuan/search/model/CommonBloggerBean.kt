/*
 * Describes one blogger record and its recent posts as plain data holders with no behavior of
 * their own. CommonBloggerBean carries profile, count and subscription fields, and lists recent
 * posts in lastBlogList as LastBlog items. Each LastBlog holds image size, labeled boxes in
 * BoxLabelRet, and optional per-platform detail objects such as InsDataDTO, PinterestDto and
 * XhsDataDTO. Every property is nullable, so every consumer must handle a missing value for each
 * field.
 */
package com.talravel.aidata.mvp.zhikuan.search.model

import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.mine.model.WatchMen

import java.util.ArrayList

/**
 * Parameters up to sourceType default to null, but from interactNum15day onward none has a
 * default, so a direct constructor call must pass each later value. Counts come in mixed types:
 * fansNum and blogNum are String while likeNum and noteNum are Int, so some must be parsed before
 * arithmetic. nickName and nickname are separate properties. The var properties can be reassigned,
 * and since a data class builds equals and hashCode from every constructor property, such a change
 * also changes equality and the hash.
 */
data class CommonBloggerBean(
    val birthPlace: Any?=null,
    val blogNum: String?=null,
    val blogTime: String?=null,
    var bloggerId: String?=null,
    val clothingTypes: String?=null,
    var currentSubscribed: Int?=null,
    val fansNum: String?=null,
    val finishedHistory: Int?=null,
    val followNum: String?=null,
    val fullName: String?=null,
    val sumLikeCollectNum: String?=null,
    var headImg: String?=null,
    val identitys: String?=null,
    val imageNum: Int?=null,
    val includedTime: String?=null,
    val includerUserId: Any?=null,
    val inspirations: Any?=null,
    val introduction: String?=null,
    val isVerified: Int?=null,
    val lastBlogList: List<LastBlog>?=null,
    val materials: Any?=null,
    var nickName: String?=null,
    val postTypes: String?=null,
    val recommendWords: Any?=null,
    val region: String?=null,
    val remarksName: Any?=null,
    val selected: Int?=null,
    val source: Int?=null,
    val status: Int?=null,
    val styles: String?=null,
    val subscribed: Int?=null,
    val sumTags: String?=null,
    val updatedAt: String?=null,
    val updatedUserId: Any?=null,
    val sourceType: Int?=null,
    val interactNum15day: String?,
    val interactNum30day: String?,
    val interactNum3day: String?,
    val interactNum7day: String?,
    val interactNumRate15day: Double?,
    val interactNumRate30day: Double?,
    val interactNumRate3day: Double?,
    val interactNumRate7day: Double?,
    val collectNum: Int?,
    val createdAt: String?,
    val lastImgNum: Int?,
    val levelImage: String?,
    val levelName: String?,
    val levelNumber: Int?,
    val likeNum: Int?,
    val monthViews: String?,
    val location: String?,
    val monthDeltaFansNum: Int?,
    val top10LikeNumAvg30day: String?,
    val top10LikeNumAvg: String?,
    val nickname: String?,
    val noteNum: Int?,
    val noteTime: String?,
    val redId: String?,
    val redOvContent: String?,


    var subscribedDays: String?,
    var subscribedTime: String?,
    var watchMen: ArrayList<WatchMen>?,
    var userId: String?,
    var platformName: String?,
    val platformId:Int?,

    val cover:String?,
    val recentImages:List<BaseSiteBean.RecentImage>?


) {
    // One recent post of the blogger. Fields from colorBarDOList onward have no default and must
    // be given explicitly. Only insDataDTO, xhsDataDTO and pinterestDataDTO are typed detail
    // objects; the other detail fields are Any? and carry untyped data. XhsDataDTO is declared on
    // the outer class, and the reference here resolves to it through the enclosing scope.
    data class LastBlog(
        val boxLabelRetList: List<BoxLabelRet>?=null,

        //品牌选别
        val brandSelectedDataDTO: Any?=null,
        val dupWith: Any?=null,
        val height: Int?=null,
        val imageFilters: List<String>?=null,
        val imageGroupEntityId: String?=null,
        val imageGroupIndex: Int?=null,

        //Instagram专属
        val insDataDTO: InsDataDTO?=null,

        val mainUrl: String?=null,
        val platformId: Int?=null,
        val runwayDataDTO: Any?=null,
        val sortValues: List<String>?=null,
        val sourceTime: String?=null,
        val symbolClusterBucket: String?=null,
        val unionId: String?=null,
        val weiboDataDTO: Any?=null,
        val width: Int?=null,
        val colorBarDOList: List<Any?>?,
        val dyItemDataDTO: Any?,

        val itemDataDTO: Any?,
        val retailDataDTO: Any?,
        val userUploadDataDTO: Any?,
        val wholesaleDataDTO: Any?,

        //小红书专属
        val xhsDataDTO: XhsDataDTO?,

        //Pinterest
        val pinterestDataDTO: PinterestDto?,
        ) {



        /**
         * One labeled box within the image; its xmin, xmax, ymin and ymax bounds are Strings, so
         * they need parsing before use as coordinates.
         */
        data class BoxLabelRet(
            val boxId: String?=null,
            val labelArray: List<String>?=null,
            val xmax: String?=null,
            val xmin: String?=null,
            val ymax: String?=null,
            val ymin: String?=null
        )
        /**
         * Every field defaults to null, so an instance can be built with no arguments.
         */
        data class InsDataDTO(
            val bloggerFilters:Any?=null,
            val bloggerId: String?=null,
            val bloggerName: String?=null,
            val bloggerObj: Any?=null,
            val bloggerTags: List<String>?=null,
            val commentNum: Int?=null,
            val detailUrls: String?=null,
            val imageNum: Int?=null,
            val likeNum: Int?=null,
            val season: String?=null,
            val textContent: String?=null,
            val topicObjectList:Any?=null,
            val topics: List<String>?=null
        )
        /**
         * No field has a default, so all sixteen must be passed when constructing directly.
         */
        data class PinterestDto(
            val blogType: Int?,
            val bloggerObj:Any?,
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
            val videoUrl: String?


        )
    }

    // Declared at the outer level rather than inside LastBlog beside the other detail types, so
    // outside code names it CommonBloggerBean.XhsDataDTO; none of its fields has a default.
    data class XhsDataDTO(
        val bloggerId: String?,
        val bloggerName: String?,
        val bloggerObj: Any?,
        val brandList:List<Any?>?,
        val collectNum: Int?,
        val commentNum: Int?,
        val content: String?,
        val detailUrls: String?,
        val imageNum: Int?,
        val lastUpdateTime: String?,
        val likeNum: Int?,
        val noteType: String?,
        val season: String?,
        val title: String?,
        val topicList: List<String>?

    )
}
