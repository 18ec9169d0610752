/*
 * Converts filter choices between the local SyncFilterItem form and the flat request-parameter map
 * for the Taobao shop detail sync. Going out, each known item id is handed to SyncParamsHelper
 * once per parameter key. The exception is the mall filter, whose Boolean becomes one of two flag
 * parameters. Coming back, only those two flags are read by hand. The other filters are instead
 * listed in the direct copy table, with the same ids and keys as TaobaoShopDetailModule.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.sync.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * Has no state of its own; every method works only on the maps and lists passed in.
 */
class TaobaoShopDetailSyncRecover : BaseSyncRecover() {

    /**
     * Walks the chosen items in list order and writes their values into resultParams. Ids not
     * matched below are skipped without error.
     */
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        data.forEach { item ->
            when (item.id) {
                "item_taobao_property" -> {
                    //属性
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "propertyList",
                        "propertyList",
                        resultParams
                    )
                }
                "item_taobao_year_season" -> {
                    //上市时间
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "yearSeasonList",
                        "yearSeasonList",
                        resultParams
                    )
                }
                "item_taobao_smart_filter" -> {
                    //智能兜底
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "wiseFilterFlag",
                        "wiseFilterFlag",
                        resultParams
                    )
                }
                "item_taobao_goods_status" -> {
                    //销售状态
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "goodStatus",
                        "saleTypeStatus",
                        resultParams
                    )
                }
                "item_taobao_industry_taobao_category" -> {
                    //淘宝品类
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "categoryId",
                        "categoryId",
                        resultParams
                    )
                    // Category needs both the leaf and the root key, so the helper runs twice on
                    // the same item.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "rootCategoryId",
                        "rootCategoryId",
                        resultParams
                    )
                }
                "item_taobao_interval_price" -> {
                    //价格
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "minPrice",
                        "minPrice",
                        resultParams
                    )
                    // Ranges are written as separate min and max keys, and each helper call
                    // handles one of them.
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "maxPrice",
                        "maxPrice",
                        resultParams
                    )
                }
                "item_taobao_interval_current_price" -> {
                    //当前指导价(优惠后)
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "minCouponCprice",
                        "minCouponCprice",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "maxCouponCprice",
                        "maxCouponCprice",
                        resultParams
                    )
                }
                "item_taobao_interval_history_min_price" -> {
                    //历史最低指导价
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "minHistoryMinLeftCprice",
                        "minHistoryMinLeftCprice",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "maxHistoryMinLeftCprice",
                        "maxHistoryMinLeftCprice",
                        resultParams
                    )
                }
                "item_taobao_interval_collect" -> {
                    //收藏人气
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "minCollect",
                        "minCollect",
                        resultParams
                    )
                    SyncParamsHelper.convertLocalParamsToTargetParams(
                        item,
                        "maxCollect",
                        "maxCollect",
                        resultParams
                    )
                }
                "item_taobao_mall_eq" -> {
                    //商城/非商城
                    item.getFilterItemValueByKey("is_mall_eq")?.value
                        ?.let {
                            // Only a Boolean value is used. A null or non-Boolean value leaves
                            // resultParams without either flag.
                            if (it is Boolean) {
                                if (it) {
                                    // true sets isMallItem to "1" and false sets isNotMallItem to
                                    // "1", so a Boolean writes exactly one of the two keys and
                                    // leaves the other untouched.
                                    resultParams["isMallItem"] = "1"
                                } else {
                                    resultParams["isNotMallItem"] = "1"
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Empty, so outer filter items add nothing to resultParams.
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }

    /**
     * Rebuilds only the mall filter from the two string flags. The entry is always written, even
     * when neither flag is set.
     */
    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
        // A flag counts only when its string value equals "1"; any other value counts as unset.
        val isMallItem = params.getStringValue("isMallItem") == "1"
        val isNotMallItem = params.getStringValue("isNotMallItem") == "1"
        // If both flags are "1", isMallItem wins and the value is true; with neither, the value is
        // null. For example, {isNotMallItem: "1"} gives false.
        resultMap["item_taobao_mall_eq"] = mutableListOf(
            SyncFilterItemValue(
                "is_mall_eq",
                if (isMallItem) {
                    true
                } else if (isNotMallItem) {
                    false
                } else {
                    null
                }
            )
        )
    }

    /**
     * Each entry pairs a filter item id with the parameter keys it copies unchanged, in the same
     * min-then-max or leaf-then-root order as the module's tables. The mall filter is absent
     * because both conversion methods above handle it by hand.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(
            DirectCopyItem(
                "item_taobao_property",
                "propertyList"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_industry_taobao_category",
                "categoryId",
                "rootCategoryId"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_year_season",
                "yearSeasonList"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_smart_filter",
                "wiseFilterFlag"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_goods_status",
                "saleTypeStatus"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_interval_current_price",
                "minCouponCprice",
                "maxCouponCprice"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_interval_price",
                "minPrice",
                "maxPrice"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_interval_history_min_price",
                "minHistoryMinLeftCprice",
                "maxHistoryMinLeftCprice"
            )
        )
        table.add(
            DirectCopyItem(
                "item_taobao_interval_collect",
                "minCollect",
                "maxCollect"
            )
        )
    }
}
