/*
 * Registers this screen's filter items and handles taps on the brand selector. Column, season and
 * area are linked to the gender item through AssociateRule. Column uses FILTER_VISIBLE with the
 * values 男装 and 女装, while season and area only refresh their data when gender changes. Tapping
 * brand opens a brand picker activity through AvoidResultManager, passing the current brand,
 * platformId and a sourceType. The returned brand is written back into the entity, and then the
 * host is notified.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.book

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HomeBookRunwayItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {

    /**
     * The manager is created on the first brand tap, not when the register is constructed, and the
     * same instance is reused for later taps.
     */
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The order of the add calls is the order of the items in the list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_type",
                "栏目",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender", listOf("男装", "女装"), true,
                    FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender", 
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true,
            )
        )
        // This item is handled by HomeBookRunwayDataFetcher's area branch for data, and its
        // selection is turned into cityList by convertMultiLevel.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_runway_area",
                "地区（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender", 
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true,
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_brand_tonality",
                "品牌调性（多选）",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                isRecord = true
            )
        )
        // Its childItem is set from the brand picker result in onChildItemClick below.
        list.add(
            SelectorFilterEntity(
                "ZhiKuan_item_brand", "品牌"
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only brand gets extra handling, and every item type still ends with the base
        // implementation's result.
        when (entity.itemType_2) {
            "ZhiKuan_item_brand" -> {
                // Generic types are erased, so this checks only for SelectorFilterEntity. If the
                // cast fails, the method returns false without opening the picker or calling
                // super.
                val filterEntity = (entity as? SelectorFilterEntity<String>) ?: return false
                // Open the brand picker and write the chosen brand back into the selector
                val intent = Intent(activity, IndexBrandAllActivity::class.java)
                // An empty string is sent when no brand is selected yet.
                intent.putExtra("brand", filterEntity.childItem ?: "")
                // Falls back to 0 when the host has no platformId or it is not an Int.
                intent.putExtra("platformId", host.getRequestParams("platformId") as? Int ?: 0)
                intent.putExtra(
                    "sourceType",
                    host.getRequestParams("gender")?.toString().let {
                        // A missing gender gives null here, which is not 鞋靴, so it maps to 服装. For
                        // example, 鞋靴 stays 鞋靴, while 女装 or null become 服装.
                        if (it != "鞋靴") {
                            "服装"
                        } else it
                    }
                )
                // A cancelled picker keeps the selection. Otherwise the callback stores whatever
                // "brand" comes back; with no data intent, childItem becomes null.
                mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode != Activity.RESULT_OK) return
                        val string = data?.getStringExtra("brand")
                        filterEntity.childItem = string
                        // Runs after childItem is assigned so the host works with the new value.
                        host.notifyEntityDataChanged(entity)
                    }
                })
            }
        }
        // Returned whether or not the picker was launched.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

}
