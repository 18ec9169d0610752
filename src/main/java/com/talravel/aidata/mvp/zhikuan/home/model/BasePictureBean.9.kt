package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

class BasePictureBean : IBatchSelectable {
    private val imageNum: Int? = null

    /**
     * Every field is nullable and brandObj is typed Any?, so callers must null-check each value
     * and cast brandObj before use.
     */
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

    /**
     * uploadTime is held as a String, so any parsing or comparison of times falls to the caller.
     */
    data class UserUploadDataBean(
        val desc: String?,
        val title: String?,
        val uploadTime: String?,
        val userId: String?,
        val userObj: UserObj?
    )
}
