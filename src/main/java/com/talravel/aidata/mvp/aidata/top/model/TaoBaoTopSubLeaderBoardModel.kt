/*
 * Builds, for one entry type, a catalogue of Taobao top-ranking boards grouped by category.
 * generateRankList picks one of four builders by the entry-type constant. Each builder creates a
 * new insertion-ordered map from a group title to the TikTokGalleryChildItem entries in that
 * group. Nothing is cached, so every call allocates new maps and lists.
 */
package com.talravel.aidata.mvp.aidata.top.model

import com.talravel.aidata.base.BaseRankModel
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

/**
 * A singleton with no state beyond its constants, so separate calls share no data.
 */
object TaoBaoTopSubLeaderBoardModel : BaseRankModel() {
    /**
     * Callers pass one of these four strings as enterType; any other string yields an empty map
     * rather than an error.
     */
    const val ENTER_TYPE_SHOP = "enter_type_shop"
    const val ENTER_TYPE_BRAND = "enter_type_brand"
    const val ENTER_TYPE_GOODS = "enter_type_goods"
    const val ENTER_TYPE_WORDS = "enter_type_words"

    /**
     * Dispatches on exact string equality with the constants: "enter_type_words" returns the
     * single 榜单 group with four items, while a mistyped type returns emptyMap().
     */
    override fun generateRankList(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        return when (enterType) {
            ENTER_TYPE_GOODS -> buildGoodsTopType()
            ENTER_TYPE_SHOP -> buildShopTopType()
            ENTER_TYPE_BRAND -> buildBrandType()
            ENTER_TYPE_WORDS -> buildWordsType()
            else -> emptyMap()
        }
    }

    //商品top榜
    private fun buildGoodsTopType(): Map<String, List<TikTokGalleryChildItem>> {
        // mutableMapOf keeps insertion order, so the seven groups come out in the order added
        // here: 销量榜, 销售额榜, 收藏榜, 定金榜, 爆款榜, 访客榜, 加购榜.
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>()
        val firstTypeList = mutableListOf<TikTokGalleryChildItem>()
        // Each item takes a label, its group title and a code string; the second argument repeats
        // the map key the list is stored under, so renaming a group means changing both places.
        firstTypeList.add(TikTokGalleryChildItem("热销销量榜", "销量榜", "saleVolume"))
        firstTypeList.add(TikTokGalleryChildItem("飙升销量榜", "销量榜", "saleVolumeRatio"))
        firstTypeList.add(TikTokGalleryChildItem("新品销量榜", "销量榜", "newSaleVolume"))
        rankList["销量榜"] = firstTypeList
        val secTypeList = mutableListOf<TikTokGalleryChildItem>()
        secTypeList.add(TikTokGalleryChildItem("热销销售额榜", "销售额榜", "saleAmount"))
        secTypeList.add(TikTokGalleryChildItem("飙升销售额榜", "销售额榜", "saleAmountRatio"))
        secTypeList.add(TikTokGalleryChildItem("新品销售额榜", "销售额榜", "newSaleAmount"))
        rankList["销售额榜"] = secTypeList
        val thirdTypeList = mutableListOf<TikTokGalleryChildItem>()
        thirdTypeList.add(TikTokGalleryChildItem("热门收藏榜", "收藏榜", "collect"))
        thirdTypeList.add(TikTokGalleryChildItem("飙升收藏榜", "收藏榜", "collectRatio"))
        rankList["收藏榜"] = thirdTypeList
        val fourTypeList = mutableListOf<TikTokGalleryChildItem>()
        // Single-item groups are still wrapped in a list, so every map value has the same shape.
        fourTypeList.add(TikTokGalleryChildItem("定金预售榜", "定金榜", "preSaleVolume"))
        rankList["定金榜"] = fourTypeList
        val fiveTypeList = mutableListOf<TikTokGalleryChildItem>()
        fiveTypeList.add(TikTokGalleryChildItem("全网爆款榜", "爆款榜", "hot"))
        rankList["爆款榜"] = fiveTypeList
        val sixTypeList = mutableListOf<TikTokGalleryChildItem>()
        sixTypeList.add(TikTokGalleryChildItem("热门访客榜", "访客榜", "visitor"))
        sixTypeList.add(TikTokGalleryChildItem("飙升访客榜", "访客榜", "visitorRatio"))
        rankList["访客榜"] = sixTypeList
        val sevenTypeList = mutableListOf<TikTokGalleryChildItem>()
        sevenTypeList.add(TikTokGalleryChildItem("热门加购榜", "加购榜", "cart"))
        sevenTypeList.add(TikTokGalleryChildItem("飙升加购榜", "加购榜", "cartRatio"))
        rankList["加购榜"] = sevenTypeList
        return rankList
    }


    //店铺top榜
    private fun buildShopTopType(): Map<String, List<TikTokGalleryChildItem>> {
        // Shop boards reuse the first two goods groups with identical codes, then add 新品榜 and 收藏榜,
        // giving four groups.
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>()
        val firstTypeList = mutableListOf<TikTokGalleryChildItem>()
        firstTypeList.add(TikTokGalleryChildItem("热销销量榜", "销量榜", "saleVolume"))
        firstTypeList.add(TikTokGalleryChildItem("飙升销量榜", "销量榜", "saleVolumeRatio"))
        firstTypeList.add(TikTokGalleryChildItem("新品销量榜", "销量榜", "newSaleVolume"))
        rankList["销量榜"] = firstTypeList
        val secTypeList = mutableListOf<TikTokGalleryChildItem>()
        secTypeList.add(TikTokGalleryChildItem("热销销售额榜", "销售额榜", "saleAmount"))
        secTypeList.add(TikTokGalleryChildItem("飙升销售额榜", "销售额榜", "saleAmountRatio"))
        secTypeList.add(TikTokGalleryChildItem("新品销售额榜", "销售额榜", "newSaleAmount"))
        rankList["销售额榜"] = secTypeList
        val thirdTypeList = mutableListOf<TikTokGalleryChildItem>()
        thirdTypeList.add(TikTokGalleryChildItem("上新款式榜", "新品榜", "newStyle"))
        rankList["新品榜"] = thirdTypeList
        val fourTypeList = mutableListOf<TikTokGalleryChildItem>()
        fourTypeList.add(TikTokGalleryChildItem("热门收藏榜", "收藏榜", "collect"))
        fourTypeList.add(TikTokGalleryChildItem("飙升收藏榜", "收藏榜", "collectRatio"))
        rankList["收藏榜"] = fourTypeList
        return rankList
    }

    //品牌top榜
    private fun buildBrandType(): Map<String, List<TikTokGalleryChildItem>> {
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>()
        val firstTypeList = mutableListOf<TikTokGalleryChildItem>()
        // Brand groups mix brand and goods boards. Labels such as 热销品牌榜 repeat between 销量榜 and
        // 销售额榜, so only the code string, saleVolume versus saleAmount, tells those items apart.
        firstTypeList.add(TikTokGalleryChildItem("热销品牌榜", "销量榜", "saleVolume"))
        firstTypeList.add(TikTokGalleryChildItem("热销商品榜", "销量榜", "brandSaleVolume"))
        firstTypeList.add(TikTokGalleryChildItem("飙升品牌榜", "销量榜", "saleVolumeRatio"))
        firstTypeList.add(TikTokGalleryChildItem("飙升商品榜", "销量榜", "brandSaleVolumeRatio"))
        firstTypeList.add(TikTokGalleryChildItem("上新商品榜", "销量榜", "brandNewSaleVolume"))
        rankList["销量榜"] = firstTypeList
        val secTypeList = mutableListOf<TikTokGalleryChildItem>()
        secTypeList.add(TikTokGalleryChildItem("热销品牌榜", "销售额榜", "saleAmount"))
        secTypeList.add(TikTokGalleryChildItem("热销商品榜", "销售额榜", "brandSaleAmount"))
        secTypeList.add(TikTokGalleryChildItem("飙升品牌榜", "销售额榜", "saleAmountRatio"))
        secTypeList.add(TikTokGalleryChildItem("飙升商品榜", "销售额榜", "brandSaleAmountRatio"))
        secTypeList.add(TikTokGalleryChildItem("上新商品榜", "销售额榜", "brandNewSaleAmount"))
        rankList["销售额榜"] = secTypeList
        val thirdTypeList = mutableListOf<TikTokGalleryChildItem>()
        thirdTypeList.add(TikTokGalleryChildItem("定金预售榜", "定金榜", "preSaleVolume"))
        rankList["定金榜"] = thirdTypeList
        return rankList
    }

    /**
     * Keyword boards form one group, 榜单, whose codes are the digits 0 to 3 matching each item's
     * position in the list, so reordering these lines breaks that match.
     */
    private fun buildWordsType(): Map<String, List<TikTokGalleryChildItem>> {
        val rankList = mutableMapOf<String, List<TikTokGalleryChildItem>>()
        val firstTypeList = mutableListOf<TikTokGalleryChildItem>()
        firstTypeList.add(TikTokGalleryChildItem("热词榜", "榜单", "0"))
        firstTypeList.add(TikTokGalleryChildItem("热搜榜", "榜单", "1"))
        firstTypeList.add(TikTokGalleryChildItem("飙升榜", "榜单", "2"))
        firstTypeList.add(TikTokGalleryChildItem("新增词", "榜单", "3"))
        rankList["榜单"] = firstTypeList
        return rankList
    }
}
