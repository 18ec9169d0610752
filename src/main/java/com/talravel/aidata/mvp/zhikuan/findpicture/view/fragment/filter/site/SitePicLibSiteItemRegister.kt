/*
 * Builds the filter entries for a site picture-library screen and handles the clicks that need a
 * separate picker screen. injectFilterItem appends the entries in display order and then passes
 * the list to the base class, and several entries carry rules that tie them to the gender,
 * platform or style-type item. onChildItemClick opens a picker for the brand item and for blank
 * clicks on the platform item through one shared AvoidResultManager. Each picker result is written
 * back into the clicked entity before the host is told through notifyEntityDataChanged, and all
 * other clicks go to the base class.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.site

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.base.selector.SiteSelectorListActivity
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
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

class SitePicLibSiteItemRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {

    /**
     * Created on first use, so no manager exists until a picker is first opened; the brand and
     * site pickers then share this one instance and tell their results apart by request codes 18
     * and 19.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entries are appended in the order they are listed here, and super.injectFilterItem runs only
     * after all of them have been added.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        val uiOptionBean = UIOptionBean(expandMoreText = "全部站点")
        // The platform entry has no affectedRule of its own; other entries point at its itemType
        // instead, and clicks on it are handled in onChildItemClick and siteSelector.
        list.add(
            ListJumpSelectorFilterEntity(
            itemType = "ZhiKuan_item_site_platform",
            groupName = "服饰站点",
            uiOption = uiOptionBean
            ))

        // Area, classify, motion scene and special category all use the same rule against the
        // gender item with isReverse = false and no values list.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_site_area",
                groupName = "站点区域",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_site_classify",
                groupName = "站点分类",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // Unlike the gender-linked rules, this rule names the platform item with one value built
        // by FilterChildItem.renameItemName and sets isReverse = true; it is also the only entry
        // here with isExpand = false and a defaultSelectName.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "ZhiKuan_item_type",
                groupName = "款式类型",
                defaultSelectName = "款式",
                isExpand = false,
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_site_platform",
                    values = listOf(FilterChildItem.renameItemName("shopbop", "48")),
                    isReverse = true,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // Position and detail type share the same rule, which names the style-type item and the
        // single value "细节".
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_position",
                groupName = "部位（多选）",
                affectedRule = AssociateRule(
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    itemType = "ZhiKuan_item_type", values = listOf("细节")
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_detail_type",
                groupName = "细节类型（多选）",
                affectedRule = AssociateRule(
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    itemType = "ZhiKuan_item_type", values = listOf("细节")
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_site_motion_scene",
                groupName = "运动场景",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_site_special_category",
                groupName = "特色品类",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Brand tonality and brand type have no affectedRule, so nothing here links them to
        // another item.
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
        // Uses SelectorFilterEntity, which onChildItemClick needs: the cast there returns false
        // for any other entity type.
        list.add(
            SelectorFilterEntity(
                itemType = "ZhiKuan_item_brand",
                groupName = "提及品牌"
            )
        )
        // Its itemType matches the only value that isDateItemType accepts.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_time",
                groupName = "发布时间"
            )
        )
        super.injectFilterItem(list)
    }

    /**
     * Returns true for this one itemType alone, so of all the entries added above only the
     * publish-time entry counts as a date item.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return "ZhiKuan_item_publish_time" == itemType
    }

    /**
     * Both flags are passed as true; the base class reads these values.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf(
            "isZk" to true,
            "isContainToday" to true,
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // The brand branch does not return after opening its picker, so control still reaches the
        // superclass call at the end and that result is returned.
        when (entity.itemType_2) {
            "ZhiKuan_item_brand" -> {
                //跳转品牌选择
                val tempEntity = entity as? SelectorFilterEntity<String> ?: return false

                val intent = Intent(
                    activity,
                    IndexBrandAllActivity::class.java
                )
                // Passes the current brand to the picker, or an empty string when none is set.
                intent.putExtra("brand", tempEntity.childItem ?: "")
                // Reads the gender request param from the host; if it is null the value becomes an
                // empty string.
                val temGender = host.getRequestParams("gender")?.toString() ?: ""
                // Only the value "鞋靴" is passed through as is; any other gender, including empty,
                // is sent as "服装".
                intent.putExtra(
                    "sourceType",
                    if (temGender == "鞋靴") temGender else "服装")
                mAvoidResultManager.startForResult(intent, 18, object :
                    AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // A cancelled picker keeps the current brand.
                        if (resultCode != Activity.RESULT_OK) return
                        val brand = data?.getStringExtra("brand")
                        // If the result has no "brand" extra this sets childItem to null.
                        tempEntity.childItem = brand
                        host.notifyEntityDataChanged(entity)
                    }
                })
            }
            "ZhiKuan_item_site_platform" -> {
                // Only a blank child name opens the site picker and claims the click; a non-blank
                // name falls through to the superclass.
                if (selectChildItemName.isBlank()) {
                    siteSelector(host, entity, selectChildItemName)
                    return true
                }
            }
        }
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    private fun siteSelector(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        when (entity.itemType_2) {
            "ZhiKuan_item_site_platform" -> {
                val intent = Intent(
                    activity,
                    SiteSelectorListActivity::class.java
                )
                // Turns each selected child into a KeywordsBean by splitting its renamed itemName;
                // a missing "key_id" or "key_item_name" part becomes an empty string.
                val selected = entity.getSelectChildItem().map {
                    val splitRenameItemName = FilterChildItem.splitRenameItemName(it.itemName)
                    KeywordsBean(
                        splitRenameItemName["key_id"]
                            ?: "",
                        splitRenameItemName["key_item_name"]
                            ?: ""
                    )
                }
                intent.putParcelableArrayListExtra(
                    "extra_select_bean_list",
                    selected.toArrayList()
                );
                // The result callback runs only while this entity is still the one captured here,
                // and a cancelled picker leaves the selection as it was.
                mAvoidResultManager.startForResult(intent, 19, object :
                    AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        if (Activity.RESULT_OK == resultCode) {
                            // A missing extra gives an empty list, so an OK result with no list is
                            // passed on as an empty selection.
                            val keywordsList =
                                data?.getParcelableArrayListExtra<KeywordsBean>("extra_select_bean_list")
                                    ?: arrayListOf()
                            // Builds names with renameItemName(name, id), the same argument order
                            // as the platform value in injectFilterItem, so picker results match
                            // the names that splitRenameItemName reads above.
                            val listSelected = keywordsList.map {
                                FilterChildItem.renameItemName(it.name, it.id)
                            }
                            // The whole list is handed over in one call, and the host is notified
                            // afterwards so it can redraw the entity.
                            entity.updateSelectByNameCollection(listSelected)
                            host.notifyEntityDataChanged(entity)
                        }
                    }
                })
            }
        }
    }
}
