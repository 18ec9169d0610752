package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * Every property is nullable, so any field may be absent. The generated equals, hashCode and copy
 * cover all fifteen, including the two mutable timestamps.
 */
data class PictureDetailBean(
    private val bizType: String?,
    private val followMen: Int?,
    private val followMonth: String?,
    private val followNum: Int?,
    private val headImg: String?,
    private val hideTag: Int?,
    private val introduction: String?,
    private val isVerified: Int?,
    private var lastUpdateTime: String?,
    private val nickName: String?,
    private val pinterestData: PinterestDataDTO?,
    private val recordTime: String?,
    private var localLastUpdateTime: String?,
    private val userId: String?,
    private val userUrl: String?
){
    /**
     * monthViews is a String, not a number, here as in BloggerObj.
     */
    data class PinterestDataDTO(
        private val collectNum: Int?,
        private val fansNum: Int?,
        private val monthViews: String?,
        private val nickName: String?,
        private val userId: String?
    ) {
        /**
         * Nested but not inner, so a BloggerObj holds no reference to a PinterestDataDTO. Unlike
         * the enclosing classes, its properties are public, and watchMen leaves its element type
         * open.
         */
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
}
