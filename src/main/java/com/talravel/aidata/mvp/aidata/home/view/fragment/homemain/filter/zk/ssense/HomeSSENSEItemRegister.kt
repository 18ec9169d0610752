/*
 * Declares the home filter items for category, brand tonality, brand type and brand, and handles
 * brand clicks by opening IndexBrandAllActivity for a result. The chosen brand is written back
 * into the selector entity, and the dialog host is then told to refresh that entity. The category
 * item is registered with an association on the gender item. The brand activity receives
 * platformId and gender taken from the host's current request parameters.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HomeSSENSEItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister() {

    /**
     * Created lazily on the first brand click and bound to the activity given to the constructor.
     */
    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The category item carries an AssociateRule on ZhiKuan_item_gender with
        // FILTER_VISIBLE_AND_REFRESH_DATA, and HomeSSENSEDataFetcher loads its two-level data.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_brand_tonality",
                groupName = "品牌调性（多选）",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_brand_type",
                groupName = "品牌类型（多选）",
                isRecord = true
            )
        )
        // Brand uses a selector entity instead of a fixed option list, because its value is picked
        // in a separate activity.
        list.add(
            SelectorFilterEntity(
                itemType = "ZhiKuan_item_brand",
                groupName = "品牌"
            )
        )
        // Called last, so these four items come before any items the base register adds.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand") {
            @Suppress("UNCHECKED_CAST")
            val selector = entity as? SelectorFilterEntity<String> ?: return false
            activity.run {
                val intent = Intent(this, IndexBrandAllActivity::class.java)
                // The current brand is handed over as the starting value, or an empty string when
                // none is chosen.
                intent.putExtra("brand", selector.childItem ?: "")
                intent.putExtra(
                    "platformId",
                    host.getRequestParams("platformId")?.toString() ?: ""
                )
                // Footwear is passed through as is; any other gender value counts as apparel
                val gender = host.getRequestParams("gender")?.toString() ?: ""
                // Example: gender "鞋靴" sends "鞋靴", while a missing gender becomes "" and sends
                // "服装".
                intent.putExtra(
                    "sourceType",
                    if (gender == "鞋靴") gender else "服装"
                )
                // Only an OK result is applied. An OK result with no data sets childItem to
                // null, which clears the current brand.
                mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode != Activity.RESULT_OK) return
                        val selectBrand = data?.getStringExtra("brand")
                        selector.childItem = selectBrand
                        host.notifyEntityDataChanged(entity)
                    }
                })
            }
        }
        // Reached for every item, including brand after its activity is launched; the brand result
        // arrives later through the callback.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

}
