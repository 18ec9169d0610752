/*
 * Builds the brand-list filter's items and handles clicks on its brand selector. The category,
 * season, area, tonality and type items go into the list first, then the suit-only entity and the
 * brand selector, and the base register's items are added last. Category and season both watch the
 * gender item through an AssociateRule, each with a different strategy. Clicking the brand
 * selector opens IndexBrandAllActivity through a lazily created AvoidResultManager. It sends the
 * current brand, the platformId and a sourceType taken from the host's gender parameter. A
 * returned brand is written into the selector, and the host is told to redraw it.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.list

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HomeBrandListItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister() {

    /**
     * Created on first access, which is the first brand click, and always bound to the activity
     * passed to the constructor.
     */
    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    override fun injectFilterItem(list: MutableList<FilterEntity<out Any>>) {
        // Two-level multi-select; FILTER_VISIBLE_AND_REFRESH_DATA ties it to gender for visibility
        // as well as data, unlike season below, which only refreshes data.
        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            "ZhiKuan_item_category",
            "品类（多选）",
            isRecord = true,
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        ))
        list.add(ZkFilterEntityCollection.getOnlySuitFilterEntity())
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_area",
                "地区（多选）",
                isRecord = true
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
        // The click handling in onChildItemClick covers only this selector.
        list.add(SelectorFilterEntity("ZhiKuan_item_brand", "品牌"))
        // Called last, so the base items come after the ones added here in the list.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        childView: View?,
        entity: FilterEntity<out Any>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand"){
            // If the entity isn't a String selector, the method returns false without reaching
            // super.
            val selectorEntity = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java)
            // With no current selection, an empty string is sent as the brand.
            intent.putExtra("brand", selectorEntity.childItem ?: "")
            intent.putExtra(
                "platformId",
                host.getRequestParams("platformId") as? Int ?: 0
            )
            // Anything other than shoes is treated as apparel
            var sourceType = host.getRequestParams("gender")?.toString() ?: ""
            // For example, gender "鞋靴" is passed as is, while "" or any other value becomes "服装".
            if (sourceType == "鞋靴"){
                intent.putExtra("sourceType", sourceType)
            }else{
                sourceType = "服装"
                intent.putExtra("sourceType", sourceType)
            }
            // Only a result carrying a "brand" extra overwrites childItem; others keep the current
            // selection. The host is then told to redraw the entity.
            mAvoidResultManager.startForResult(intent,18,object : AvoidResultManager.OnResultCallback{
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (data?.hasExtra("brand") != true) return
                    selectorEntity.childItem = data.getStringExtra("brand")
                    host.notifyEntityDataChanged(entity)
                }
            })
        }
        // Reached for brand clicks too, right after the activity is launched, so the base class
        // decides the return value in every case but the failed cast.
        return super.onChildItemClick(host, childView, entity, selectChildItemName)
    }
}
