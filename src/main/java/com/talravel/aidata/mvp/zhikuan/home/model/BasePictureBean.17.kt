package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

class BasePictureBean : IBatchSelectable {
    val imageNum: Int? = null
    var itemId: String? = null
    var dataId: String?=null
    override var isSelect: Boolean=false
        set(value) {
            field=value
            // Runs the listener on every assignment, even when the value is unchanged, and after
            // the field is updated, so the callback reads the new state.
            iFun.invoke(this)
        }

    /**
     * A no-op default lets isSelect be set before handleSelect is called without a null check.
     */
    var iFun=object : (BasePictureBean)->Unit{
        override fun invoke(p1: BasePictureBean) {
        }
    }

    fun handleSelect(iFun:(BasePictureBean)->Unit){
        // Replaces any earlier listener; only one callback is held at a time.
        this.iFun =iFun
    }

    /**
     * The batch-selection id comes from dataId, not itemId, and is null until dataId is set.
     */
    override fun getId(): String? {
        return dataId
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
    )

}
