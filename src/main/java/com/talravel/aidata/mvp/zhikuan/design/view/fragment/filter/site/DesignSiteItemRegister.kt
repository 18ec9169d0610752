/*
 * Builds the site-design filter panel and handles the two entries that leave the panel for another
 * screen. injectFilterItem appends the entity definitions in display order, then lets the base
 * class add its own. onChildItemClick intercepts taps on the mentioned-brand and site-platform
 * entries and launches a picker activity through one lazily created AvoidResultManager. Each
 * picker's result is written back into the same entity object, and the host dialog is told to
 * redraw it via notifyEntityDataChanged. Other entries go to the base handler, and so do
 * site-platform taps with a non-blank child name.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.base.selector.SiteSelectorListActivity
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class DesignSiteItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {

    /**
     * Created on first use, so no result manager exists until a picker is launched; the one
     * instance serves both request codes 18 and 19.
     */
    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * The order of the add calls is the order the entries appear; super runs last, so base-class
     * entries follow these.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Tapping this entry with a blank child name opens the full site picker in siteSelector
        // instead of toggling an inline option.
        list.add(
            ListJumpSelectorFilterEntity(
                "ZhiKuan_item_site_platform",
                groupName = "服饰站点",
                uiOption = UIOptionBean(expandMoreText = "全部站点")
            )
        )

        // Other entries depend on this gender entry: the AssociateRules below and the gender
        // mapping in DesignSiteParamsConvert all refer to this type string, so renaming it breaks
        // those links.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )

        // Bound to the gender entry with FILTER_VISIBLE_AND_REFRESH_DATA and no value list, unlike
        // the four site entries below, which pass listOf("any").
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        // A prebuilt entity from ZkFilterEntityCollection, placed between category and brand
        // tonality.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_brand_tonality",
                "品牌调性（多选）",
                isRecord = true
            )
        )

        // Unlike its neighbours, publish time has no isRecord flag.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )

        // Holds a single String childItem, filled by onChildItemClick from IndexBrandAllActivity
        // rather than from inline options.
        list.add(
            SelectorFilterEntity(
                "ZhiKuan_item_brand",
                "提及品牌"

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


        // The four site entries from here on share one rule: bound to the gender entry with the
        // value list listOf("any") and FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_area",
                "站点区域",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_classify",
                "站点分类",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_motion_scene",
                "运动场景",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_special_category",
                "特色品类",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                )
            )
        )

        // Runs after the site entries so that base-class entries are appended at the end.
        super.injectFilterItem(list)
    }

    /**
     * Returning true stops the base handler. A blank tap on site platform returns true; the brand
     * branch launches its picker and still falls through to super.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand") {
            // A brand entry that is not a String selector returns false at once, skipping super.
            val selectorFilterEntity = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java).apply {
                // The current brand is passed as the preselection; a null childItem is sent as an
                // empty string.
                putExtra("brand", selectorFilterEntity.childItem ?: "")
                val sourceType =
                    host.getRequestParams("gender")?.toString() ?: ""
                // Only "鞋靴" is passed through; any other gender, or none, becomes "服装". For
                // example, a gender of "童装" is sent as "服装".
                putExtra("sourceType", if (sourceType == "鞋靴") sourceType else "服装")
            }
            // Request code 18 is reserved for the brand picker.
            mAvoidResultManager.startForResult(
                intent,
                18,
                object : AvoidResultManager.OnResultCallback {
                    // Only an OK result is applied. Without data, the brand becomes null.
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode != Activity.RESULT_OK) return
                        val brandName = data?.getStringExtra("brand")
                        selectorFilterEntity.childItem = brandName
                        // Notifying after the assignment makes the dialog redraw the entry with
                        // the new brand.
                        host.notifyEntityDataChanged(entity)
                    }
                })
        } else if (entity.itemType_2 == "ZhiKuan_item_site_platform") {
            // Only a blank child name opens the picker; a non-blank name goes to the base handler
            // as a normal option tap.
            if (selectChildItemName.isBlank()) {
                siteSelector(host, entity, selectChildItemName)
                return true
            }
        }
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    /**
     * Sends the current site selection to SiteSelectorListActivity and replaces it with what the
     * picker returns.
     */
    private fun siteSelector(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        if (entity.itemType_2 == "ZhiKuan_item_site_platform") {
            val intent = Intent(activity, SiteSelectorListActivity::class.java).apply {
                // Each selected child's itemName is split into key_id and key_item_name; a missing
                // key becomes an empty string in the KeywordsBean.
                val list = entity.selectChildItem.map {
                    val map = FilterChildItem.splitRenameItemName(it.itemName)
                    KeywordsBean(id = map["key_id"] ?: "", name = map["key_item_name"] ?: "")
                }.toArrayList()
                putParcelableArrayListExtra("extra_select_bean_list", list)
            }
            // Request code 19 is reserved for the site picker.
            mAvoidResultManager.startForResult(
                intent,
                19,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // An OK result without the extra gives an empty list, which is still
                            // passed to updateSelectByNameCollection.
                            val beanList = (data?.getParcelableArrayListExtra<KeywordsBean>("extra_select_bean_list") ?: arrayListOf()).map {
                                // Encodes name and id into the item-name form that siteSelector
                                // decodes with splitRenameItemName, so the next launch can
                                // preselect them.
                                FilterChildItem.renameItemName(itemName = it.name, itemId = it.id)
                            }
                            entity.updateSelectByNameCollection(beanList)
                            host.notifyEntityDataChanged(entity)
                        }
                    }
                })
        }
    }
}
