package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * Overrides nothing from IBatchSelectable, so every member of that interface must have a default
 * body. Unlike the nested types, this is not a data class, so equals compares identity. XhsDataDto
 * is nested rather than inner and holds no reference to a BasePictureBean.
 */
class BasePictureBean : IBatchSelectable {
    /**
     * imageUrl and noteIdForNoteAI are the only var fields. The rest are val fields initialised to
     * null, so Kotlin code can never assign them, and any non-null value has to be set
     * reflectively, as a deserializer does.
     */
    var imageUrl: String? = null
    /*创建/发布 日期*/
    val commodityPubTime: String? = null
    /*商品上架时间*/
    val listingTime: String? = null
    /*图片总数*/
    private val imageNum: Int? = null
    /*小红书达人头衔*/
    private val levelName: String? = null
    /*图标*/
    val levelImage: String? = null
    /*达人昵称*/
    val bloggerName: String? = null
    /*笔记id*/
    val noteId: String? = null
    /*达人id*/
    val bloggerId: String? = null
    /*详情页链接*/
    val detailUrls: String? = null
    /*标题，商品标题*/
    val title: String? = null
    val commodityTitle: String? = null
    /*点赞 点赞数*/
    val likeNum: Int? = null
    /*收藏数*/
    val collectNum: Int? = null
    /*评论数*/
    val commentNum: Int? = null
    /*类型  视频 <太火,爆款,热搜>, 图文<太火>, video, image, carousel*/
    val flowType: String? = null
    /*内容*/
    val content: String? = null
    /*话题  数组*/
    val topicList: List<String>? = null
    val addressList: List<String>? = null
    /*月度点赞数*/
    val likeNum30d: Int? = null
    /*月度评论数*/
    val commentNum30d: Int? = null
    /*月度收藏数*/
    val collectNum30d: Int? = null
    /*月度总曝光量*/
    val partHot30d: Int? = null
    /*视频时长*/
    val videoTime: Int? = null
    val deadline: String? = null
    /*跟卖数*/
    val items: Int? = null
    /*3日销量*/
    val sales3d: Int? = null
    /*7日销量*/
    val sales7d: Int? = null
    /*品牌偏好*/
    val brandPreference: List<String>? = null
    /*定价日期*/
    val pricingDate: String? = null
    val updateTime: String? = null
    /*上新天数*/
    val listingNum: Int? = null
    /*关键词*/
    val keyword: List<String>? = null
    /* 笔记主键id */
    var noteIdForNoteAI: String? = null

    /**
     * 小红书笔记数据
     */
    data class XhsDataDto(
        /* 达人id */
        val bloggerId: String?,
        /* 达人昵称 */
        val bloggerName: String?,
        /* 达人信息 */
        val bloggerObj: XhsBloggerObj?,
        /* 品牌列表 */
        val brandList: List<Any>?,
        /* 收藏量 */
        val collectNum: Int?,
        /* 评论数 */
        val commentNum: Int?,
        /* 笔记内容 */
        val content: String?,
        val detailUrls: String?,
        /* 图片数 */
        val imageNum: Int?,
        /* 较上期增量 */
        val incrementNum: Int?,
        /* 赞粉比 */
        val likeFansRatio: Double?,
        /* 环比 */
        val linkRelativeRatio: Double?,
        /* 最后更新时间 */
        val lastUpdateTime: String?,
        /* 点赞量 */
        val likeNum: Int?,
        /* 笔记类型 */
        val noteType: String?,
        /* 季节 */
        val season: String?,
        /* 笔记标题 */
        val title: String?,
        /* 话题列表 */
        val topicList: List<String>?
    ) {
        /**
         * finishedHistory, currentSubscribed and status are var, yet they are part of the
         * generated equals and hashCode. Changing one while the object is a key in a hash map or
         * set makes it unfindable there. finishedHistory is the only property with a default, so
         * every other argument must be passed.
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
