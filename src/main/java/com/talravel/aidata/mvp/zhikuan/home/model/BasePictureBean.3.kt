package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * itemId is the only var yet still part of the generated equals and hashCode, so changing it while
 * the bean is a HashSet member or map key makes later lookups miss it.
 */
data class BasePictureBean(
    private val imageNum: Int?,
    private val coverUrl: String?,
    private val sourceTime: String?,
    private var itemId: String?,
) : IBatchSelectable {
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

    /**
     * brandObj is typed Any?, so callers must check its runtime type before use.
     */
    data class MUSINSADataDTO(
        val brand: String?,
        val brandObj: Any?,
        val imageNum: Int?,
        val itemId: String?,
        val itemUrl: String?,
        val price: String?,
        val title: String?
    )
}
