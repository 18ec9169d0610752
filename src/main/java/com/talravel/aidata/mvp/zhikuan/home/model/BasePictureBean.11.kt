package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

/**
 * The nested types are not inner, so they can be created without a BasePictureBean instance.
 */
class BasePictureBean : IBatchSelectable {

    //坐标映射信息
    data class BoxLabelRet(
        val boxId: String? = null,
        val labelArray: List<String>? = null,
        val xmax: String? = null,//最大横坐标
        val xmin: String? = null,//最小横坐标
        val ymax: String? = null,//最大纵坐标
        val ymin: String? = null//最小纵坐标
    )

    /**
     * Not a data class, so two instances with the same field values are still unequal, and there
     * is no copy(). bloggerFilters and topicObjectList are typed Any?, so readers must check the
     * runtime type before casting.
     */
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
        val topics: List<String>? = null
    )

    /**
     * Equality and hashCode cover every field, including brandObj. Every field defaults to null,
     * so any of them may be missing.
     */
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

}
