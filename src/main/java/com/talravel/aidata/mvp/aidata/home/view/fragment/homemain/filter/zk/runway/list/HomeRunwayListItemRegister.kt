/*
 * Builds the ordered filter entries for the runway-list dialog and handles clicks on the brand
 * entry. Several entries carry an AssociateRule on the gender entry, so a gender change hides or
 * reloads them. Clicking brand opens a brand picker activity with the current brand, platform id
 * and a source type. The picker runs through a lazily built AvoidResultManager, and its answer is
 * written back into the entity before the dialog redraws it.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.list

import android.app.Activity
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

/**
 * @Description : 首页-T台秀列表筛选项注册器
 */
class HomeRunwayListItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister() {

    /**
     * Created on first use and bound to the constructor's activity, so only opening the brand
     * picker builds it.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * These entries are appended before super.injectFilterItem runs, so anything the base adds
     * lands after the brand selector.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category reloads its options when gender changes, and HomeRunwayListDataFetcher answers
        // that reload through getCategoryList.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule(
                    isReverse = false,
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        // This is the only rule here with isReverse = true and a values list, so its visibility is
        // driven by those two gender values rather than by any gender change.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_type",
                groupName = "栏目",
                affectedRule = AssociateRule(
                    isReverse = true,
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                    values = listOf("男装", "女装")
                )
            )
        )
        // Season and area only reload data on a gender change, and area's list comes from the
        // fetcher's runway-area branch.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                groupName = "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                    isReverse = false,
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_runway_area",
                groupName = "地区（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH,
                    isReverse = false
                ),
                isRecord = true
            )
        )
        // No affectedRule is given for brand tonality, brand type or brand, so the gender entry
        // does not drive them.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_brand_tonality",
                groupName = "品牌调性（多选）",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_brand_type",
                groupName = "品牌类型（多选）",
                isRecord = true
            )
        )
        list.add(
            SelectorFilterEntity(
                itemType = "ZhiKuan_item_brand",
                groupName = "品牌"
            )
        )
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand") {
            // Type arguments are erased, so this cast succeeds for any SelectorFilterEntity, while
            // any other entity returns false without reaching super.
            val selectorEntity = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java)
            intent.putExtra("brand", selectorEntity.childItem ?: "")
            intent.putExtra(
                "platformId",
                host.getRequestParams("platformId") as? Int ?: 0
            )
            val gender = host.getRequestParams("gender")?.toString() ?: ""
            // For example, gender 鞋靴 is sent as is, and any other value, even empty, sends 服装.
            intent.putExtra("sourceType", if (gender != "鞋靴") "服装" else gender)
            // 跳转品牌选择页，返回后回填所选品牌
            mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // A canceled result keeps the current brand. Otherwise a null intent sets
                    // childItem to null and clears the brand.
                    if (resultCode == Activity.RESULT_CANCELED) return
                    selectorEntity.childItem = data?.getStringExtra("brand")
                    // The callback runs after this method has returned, so the dialog is told to
                    // redraw the entity once childItem changes.
                    host.notifyEntityDataChanged(entity)
                }
            })
        }
        // Every click, brand included, reaches the base handler right away, before the picker
        // answers.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
