package com.talravel.aidata.mvp.zhikuan.picture.model

import androidx.annotation.Keep

@Keep
data class PictureDetailBean(
    val reqFailedReason: String?,
    val requestSource: String?,
    val result: Result?,
    val version: String?
) {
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

    @Keep
    data class ColorBarDO(
        val color: String?,
        val percent: String?
    )

    @Keep
    data class BoxLabelRet(
        val code: String?,
        val msg: String?,
        val origin: List<BoxLabelRetOrigin>?
    )

    /**
     * The box bounds arrive as strings and must be parsed before any arithmetic on coordinates.
     */
    @Keep
    data class BoxLabelRetOrigin(
        val boxId: String?,
        val labelArray: List<String>,
        val xmax: String?,
        val xmin: String?,
        val ymax: String?,
        val ymin: String?
    )

    @Keep
    data class FarfetchData(
        val `data`: FarfetchDataDTOX?,
        val model: Int?
    )

    /**
     * originCategory is a list here, while PorterDataDTO types the same key as a single string.
     * imageUrlList is also a plain string, not a list.
     */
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

    @Keep
    data class PortersData(
        val `data`: PorterDataDTO?,
        val model: Int?
    )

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
}
