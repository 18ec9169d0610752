/*
 * Holds one goods record, with its counts, prices and dates kept as nullable strings, plus a
 * mutable batch-selection flag from IBatchSelectable. Equality and hashing are written by hand
 * over the 31 data fields and skip that flag. Toggling selection therefore never changes equals or
 * hashCode, so a bean's hash stays stable while it sits in a hash-based collection. The nested
 * ShopInfo and Recent7DayTrend types use their generated data-class equality, which feeds into the
 * outer comparison.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zxh.monitor.model.ItemInfo

/**
 * Every data field defaults to null and the flag defaults to false, so any subset of fields can be
 * supplied. The generated copy, toString and componentN functions still include isBatchOpSelected,
 * because only equals and hashCode are overridden.
 */
data class ZxhBaseGoodsBean(
    val aggNoteNum: String? = null,
    val aggSaleAmount: String? = null,
    val aggSaleVolume: String? = null,
    val brandName: String? = null,
    val categoryId: String? = null,
    val commentNum: String? = null,
    val disPrice: String? = null,
    val hotSaleFlag: Boolean? = null,
    val interactionNum: String? = null,
    val itemId: String? = null,
    val itemNo: String? = null,
    val itemTags: List<String>? = null,
    val itemTitle: String? = null,
    val locationCity: String? = null,
    val locationProv: String? = null,
    val minPrice: String? = null,
    val newSaleFlag: Boolean? = null,
    val noteNum: String? = null,
    val oriPrice: String? = null,
    val picUrl: String? = null,
    val picUrlList: List<String>? = null,
    val recent7DayTrendList: List<Recent7DayTrend>? = null,
    val recordTime: String? = null,
    val rootCategoryId: String? = null,
    val saleAmount: String? = null,
    val saleVolume: String? = null,
    val shopId: String? = null,
    val shopInfo: ShopInfo? = null,
    val updateTime: String? = null,
    val userNum: String? = null,
    val itemInfo: ItemInfo? = null,
    override var isBatchOpSelected: Boolean = false
) :IBatchSelectable{

    // The batch selection state is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        // An identity match skips all 31 field comparisons.
        if (this === other) return true
        // A null other gives a null javaClass here, so comparing with null returns false.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail after the class check and lets the fields below be read.
        other as ZxhBaseGoodsBean

        if (aggNoteNum != other.aggNoteNum) return false
        if (aggSaleAmount != other.aggSaleAmount) return false
        if (aggSaleVolume != other.aggSaleVolume) return false
        if (brandName != other.brandName) return false
        if (categoryId != other.categoryId) return false
        if (commentNum != other.commentNum) return false
        if (disPrice != other.disPrice) return false
        if (hotSaleFlag != other.hotSaleFlag) return false
        if (interactionNum != other.interactionNum) return false
        if (itemId != other.itemId) return false
        if (itemNo != other.itemNo) return false
        // List equality compares elements in order, so the same tags in a different order make the
        // beans unequal.
        if (itemTags != other.itemTags) return false
        if (itemTitle != other.itemTitle) return false
        if (locationCity != other.locationCity) return false
        if (locationProv != other.locationProv) return false
        if (minPrice != other.minPrice) return false
        if (newSaleFlag != other.newSaleFlag) return false
        if (noteNum != other.noteNum) return false
        if (oriPrice != other.oriPrice) return false
        if (picUrl != other.picUrl) return false
        if (picUrlList != other.picUrlList) return false
        // Trend entries are compared field by field through Recent7DayTrend's data-class equals.
        if (recent7DayTrendList != other.recent7DayTrendList) return false
        if (recordTime != other.recordTime) return false
        if (rootCategoryId != other.rootCategoryId) return false
        if (saleAmount != other.saleAmount) return false
        if (saleVolume != other.saleVolume) return false
        if (shopId != other.shopId) return false
        if (shopInfo != other.shopInfo) return false
        if (updateTime != other.updateTime) return false
        if (userNum != other.userNum) return false
        // The last field is returned directly instead of ending with a separate return true.
        return itemInfo == other.itemInfo
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a bean with every field null hashes to 0, since each step
        // is 31*0+0.
        var result = aggNoteNum?.hashCode() ?: 0
        // Each step folds in one field in the same order as equals. For example, if aggNoteNum
        // hashes to 2 and aggSaleAmount hashes to 5, the result here is 31*2+5 = 67. Int overflow
        // wraps silently.
        result = 31 * result + (aggSaleAmount?.hashCode() ?: 0)
        result = 31 * result + (aggSaleVolume?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (commentNum?.hashCode() ?: 0)
        result = 31 * result + (disPrice?.hashCode() ?: 0)
        result = 31 * result + (hotSaleFlag?.hashCode() ?: 0)
        result = 31 * result + (interactionNum?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (itemNo?.hashCode() ?: 0)
        result = 31 * result + (itemTags?.hashCode() ?: 0)
        result = 31 * result + (itemTitle?.hashCode() ?: 0)
        result = 31 * result + (locationCity?.hashCode() ?: 0)
        result = 31 * result + (locationProv?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (newSaleFlag?.hashCode() ?: 0)
        result = 31 * result + (noteNum?.hashCode() ?: 0)
        result = 31 * result + (oriPrice?.hashCode() ?: 0)
        result = 31 * result + (picUrl?.hashCode() ?: 0)
        result = 31 * result + (picUrlList?.hashCode() ?: 0)
        result = 31 * result + (recent7DayTrendList?.hashCode() ?: 0)
        result = 31 * result + (recordTime?.hashCode() ?: 0)
        result = 31 * result + (rootCategoryId?.hashCode() ?: 0)
        result = 31 * result + (saleAmount?.hashCode() ?: 0)
        result = 31 * result + (saleVolume?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (shopInfo?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (userNum?.hashCode() ?: 0)
        result = 31 * result + (itemInfo?.hashCode() ?: 0)
        // The same 31 fields are hashed as are compared in equals, so equal beans always get equal
        // hashes, whatever their selection state.
        return result
    }

    /**
     * Equality covers all four shop fields, and the outer shopInfo comparison relies on it.
     */
    data class ShopInfo(
        val shopId: String?,
        val shopLogo: String?,
        val shopName: String?,
        val shopScore: String?
    )

    /**
     * This is one entry of recent7DayTrendList, and all four fields are nullable strings.
     */
    data class Recent7DayTrend(
        val operateDate: String?,
        val saleAmount: String?,
        val salePrice: String?,
        val saleVolume: String?
    )
}
