/*
 * Registers the brand screen's five filter items and sends a tap on the brand item to a separate
 * picker activity. injectFilterItem adds, in this order, season, area, brand tonality, brand type
 * and a brand selector. On a brand tap, onChildItemClick reads platformId and gender from the
 * host's request params and starts IndexBrandAllActivity. The returned brand is written into the
 * selector entity, and the host is then told to refresh that entity.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.book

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

class HomeBookBrandItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {

    /**
     * Lazy, so it is first created on the first brand tap.
     */
    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Season carries an AssociateRule that names ZhiKuan_item_gender with
        // FILTER_ONLY_DATA_REFRESH. The four list items set isRecord, but the brand selector does
        // not.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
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
        // Its childItem is filled from the activity result handled in onChildItemClick.
        list.add(
            SelectorFilterEntity(
                "ZhiKuan_item_brand",
                "品牌",
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand") {
            // The parameter is shadowed with a typed cast. If the entity is not a
            // SelectorFilterEntity, the tap is reported as unhandled and the base handler is
            // skipped.
            val entity = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java)
            intent.putExtra("brand", entity.childItem ?: "")
            // The platformId goes through only if it is stored as an Int. A missing value or any
            // other type sends 0.
            intent.putExtra("platformId", host.getRequestParams("platformId") as? Int ?: 0)
            // Any gender other than shoes falls back to apparel brands
            var sourceType = host.getRequestParams("gender")?.toString() ?: ""
            if (sourceType != "鞋靴") {
                sourceType = "服装"
            }
            intent.putExtra("sourceType", sourceType)
            // The callback changes the entity captured here, so the result lands on the item that
            // was tapped.
            mAvoidResultManager.
            startForResult(intent, 18,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // A cancelled result keeps the earlier choice. An OK result without data
                        // sets the brand to null, which clears the earlier choice.
                        if (resultCode != Activity.RESULT_OK) return
                        entity.childItem = data?.getStringExtra("brand")
                        host.notifyEntityDataChanged(entity)
                    }
                })
        }
        // Reached for every tap except a failed cast, so the base class decides the return value.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
