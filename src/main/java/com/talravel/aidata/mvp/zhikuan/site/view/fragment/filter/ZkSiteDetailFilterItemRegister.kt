/*
 * Adds the site-detail filter entries on top of the base date-filter register and treats the
 * publish-time entry as its date item, with picker flags. It handles a click on the brand selector
 * by opening a brand-picker activity for a result. The brand's sourceType comes from the host's
 * current "gender" request param. An OK result writes the picked brand into the selector entity
 * and tells the host to refresh it. Every click then goes on to the base handler.
 */
package com.talravel.aidata.mvp.zhikuan.site.view.fragment.filter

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

class ZkSiteDetailFilterItemRegister(activity: FragmentActivity):BaseDateItemRegister(activity) {

    /**
     * Lazy, so the result manager is built only when a brand click first needs it.
     */
    private val mAvoidResultManager: AvoidResultManager by lazy { AvoidResultManager(activity) }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        super.injectFilterItem(list)
        // The category entry is recorded, and its AssociateRule names ZhiKuan_item_gender with
        // FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL, "ZhiKuan_item_category", "品类（多选）", isRecord = true, affectedRule = AssociateRule("ZhiKuan_item_gender", opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA)))
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        list.add(SelectorFilterEntity("ZhiKuan_item_brand", "提及品牌"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_publish_time", "发布时间"))
    }

    override fun isDateItemType(itemType: String): Boolean {
        // Only the publish-time key counts as a date item, so the other three-column entries stay
        // plain options.
        return itemType == "ZhiKuan_item_publish_time"
    }

    /**
     * Both picker flags are always true.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf(Pair("isZk",true),Pair("isContainToday",true))
    }

    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand"){
            // If the entity is not a SelectorFilterEntity, this returns false at once and the base
            // handler is skipped.
            val entity1 = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity,IndexBrandAllActivity::class.java)
            // A null current brand is passed as an empty string.
            intent.putExtra("brand",entity1.childItem ?: "")
            var requestParams = host.getRequestParams("gender")
            var s = requestParams?.toString() ?: ""
            // any gender other than shoes falls back to clothing
            intent.putExtra("sourceType",if(s == "鞋靴") "鞋靴" else "服装")
            // Request code 18; the callback runs later, after super has already been called below.
            mAvoidResultManager.startForResult(intent,18,object : AvoidResultManager.OnResultCallback{
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Only an OK result overwrites the brand. Null data sets it to null.
                    if (resultCode != Activity.RESULT_OK) return
                    entity1.childItem = data?.getStringExtra("brand")
                    host.notifyEntityDataChanged(entity)
                }
            })
        }
        // This is reached for every entity type, and for a brand click right after the picker is
        // launched.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
