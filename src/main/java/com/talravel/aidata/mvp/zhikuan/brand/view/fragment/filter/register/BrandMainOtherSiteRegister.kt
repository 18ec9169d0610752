/*
 * Sets up a brand filter panel with a publish-time date item and a brand picker that opens another
 * screen. injectFilterItem adds category, only-suit, publish-time, style and two sleeve entries,
 * lets BaseDateItemRegister add its own entries, then strips the color-style entry. isDateItemType
 * and initDatePickParams tell the base class which item is a date and which picker options to use.
 * onChildItemClick intercepts clicks on the brand item and launches IndexBrandAllActivity through
 * AvoidResultManager, and the returned brand is written back into the entity; unless the cast
 * fails, the click then falls through to the base handling.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class BrandMainOtherSiteRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * Created on the first brand click only, bound to the activity given to this register.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand") {
            // Shadows the parameter; if the entity is not a SelectorFilterEntity, the method
            // returns false at once and the base handler is skipped.
            val entity = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java)
            intent.putExtra("brand", entity.childItem?: "")
            // Missing request params become empty strings, so the platformId and gender values are
            // never null.
            val platformId = host.getRequestParams("platformId")?.toString() ?: ""
            intent.putExtra("platformId", platformId)
            val gender = host.getRequestParams("gender")?.toString() ?: ""
            // Any gender other than exactly "鞋靴", including an empty one, is sent as "服装".
            intent.putExtra("sourceType", if (gender == "鞋靴") gender else "服装")

            // Only an OK result is applied. If its data has no "brand" extra, childItem
            // becomes null and the entity is still refreshed.
            mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback{
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode != Activity.RESULT_OK) return
                    val selectBrand = data?.getStringExtra("brand")
                    entity.childItem = selectBrand
                    host.notifyEntityDataChanged(entity)
                }
            })

        }
        // Reached right after the launch, before any result arrives, so the base handler runs on
        // this click while the brand update comes later through notifyEntityDataChanged.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true
            )
        )

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        // The positional second argument is the same string that isDateItemType matches, which is
        // what marks this entry as the date item.
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_publish_time", groupName = "发布时间"))

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_fashion_style",
                groupName = "款式风格",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_design_considerations_sleeve_type",
                groupName = "袖型",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_design_considerations_outside_sleeve",
                groupName = "袖长",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        super.injectFilterItem(list)

        // Runs after super, so it also drops color-style entries the base register adds; every
        // entry with that itemType_2 is removed.
        list.removeAll { it.itemType_2 == "ZhiKuan_design_considerations_color_style" }
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }

}
