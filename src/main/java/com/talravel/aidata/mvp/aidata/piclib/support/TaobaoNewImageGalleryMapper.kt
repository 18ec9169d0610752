/*
 * Turns image-search results into HomeMainGoodsBean rows for the gallery. Most item fields are
 * copied straight from itemDataDTO. Fan count and industry category are read from the untyped
 * shopObj map. Category and labels fall back to other sources when the box labels give nothing.
 */
package com.talravel.aidata.mvp.aidata.piclib.support

import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Builds minimal [HomeMainGoodsBean] rows for the new Taobao image gallery.
 */
object TaobaoNewImageGalleryMapper {

    /** Tags used when [BasePictureBean.boxLabelRetList] has no labels. */
    private val DEFAULT_IMAGE_MODE_TAGS = listOf("img_type")

    fun fromImageSearch(source: BasePictureBean): HomeMainGoodsBean {
        val itemDataDTO = source.itemDataDTO
        // shopObj is used only when Gson deserialized it as a LinkedTreeMap. Any other type leaves
        // fansNum and targetAudience null.
        val shopMapLinked = itemDataDTO?.shopObj as? LinkedTreeMap<*, *>
        return HomeMainGoodsBean().apply {
            fansNum = shopMapLinked?.get("fansNum")?.toString()
            shopNum = itemDataDTO?.shopLogo
            shopLogoUrl = itemDataDTO?.shopLogo
            targetAudience = shopMapLinked?.get("industryCategory")?.toString()
            brandName = itemDataDTO?.shopName
            itemName = itemDataDTO?.itemTitle
            id = itemDataDTO?.itemId
            url = source.mainUrl
            albumUrl = source.imageUrlList.orEmpty()
            shopId = itemDataDTO?.shopId

            // The first box label's category wins if it is not blank. Otherwise mBean's category
            // is used: a first label with category " " falls through to mBean.
            cateRootName = source.boxLabelRetList?.firstOrNull()?.category?.takeIf { it.isNotBlank() }
                ?: source.mBean?.category
            cateId = itemDataDTO?.categoryId
            rootCategoryId = itemDataDTO?.rootCategoryId
            collectNum = itemDataDTO?.collect
            price = itemDataDTO?.price
            minPrice = itemDataDTO?.price

            startDate = itemDataDTO?.firstInsertTime
            soldPost1 = itemDataDTO?.saleTime

            saleAmount = itemDataDTO?.saleMonthly
            // Gathers every label's labelArray and drops nulls and duplicates, so [[a,b],[b]]
            // gives [a,b]. An empty or missing result becomes the default tag list.
            label1 = source.boxLabelRetList?.mapNotNull { it?.labelArray }?.flatten()?.filterNotNull()?.distinct()
                ?.takeIf { it.isNotEmpty() } ?: DEFAULT_IMAGE_MODE_TAGS

            saleNum = itemDataDTO?.totalSaleVolume
        }
    }

    /**
     * A null list yields an empty list.
     */
    fun fromImageSearchList(source: List<BasePictureBean>?): List<HomeMainGoodsBean> =
            source.orEmpty().map { fromImageSearch(it) }
}
