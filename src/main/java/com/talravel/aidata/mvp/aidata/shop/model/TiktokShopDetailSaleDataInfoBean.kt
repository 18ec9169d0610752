/*
 * Holds one shop's sale figures as nullable strings, with each figure paired with a matching Rate
 * field. The constructor sets the private properties once, and the get methods only read them
 * back. Nothing here parses or checks the values.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class TiktokShopDetailSaleDataInfoBean(
    private val marketingRate: String?,// 营销费率
    private val marketingRateRate: String?,
    private val newItemCount: String?,   // 新增上架商品数
    private val newItemCountRate: String?,
    private val newItemSaleVolume: String?, // 新增上架商品销量
    private val newItemSaleVolumeRate: String?,
    private val sales: String?,   // 销售额
    private val salesRate: String?,
    private val salesVolume: String?,    // 销量
    private val salesVolumeRate: String?,
    private val shelvesCount: String?,// 上架商品数
    private val shelvesCountRate: String?,
    private val shopId: String?
) {
    /**
     * The properties are private, so these explicit get methods are the only way other code can
     * read them. Making a property public would clash with its get method's JVM signature.
     */
    fun getMarketingRate() = marketingRate
    fun getMarketingRateRate() = marketingRateRate
    fun getNewItemCount() = newItemCount
    fun getNewItemCountRate() = newItemCountRate
    fun getNewItemSaleVolume() = newItemSaleVolume
    fun getNewItemSaleVolumeRate() = newItemSaleVolumeRate
    fun getSales() = sales
    fun getSalesRate() = salesRate
    fun getSalesVolume() = salesVolume
    fun getSalesVolumeRate() = salesVolumeRate
    fun getShelvesCount() = shelvesCount
    fun getShelvesCountRate() = shelvesCountRate
    fun getShopId() = shopId
}
