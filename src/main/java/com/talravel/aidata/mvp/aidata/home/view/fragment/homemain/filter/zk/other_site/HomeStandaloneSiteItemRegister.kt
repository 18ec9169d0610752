/*
 * Registers the filter entities of the standalone-site filter dialog and handles the two items
 * that open another screen. injectFilterItem appends its entities and then calls the base
 * implementation; AssociateRule links make an item show and refetch its data when its source item
 * changes. A tap on the mentioned-brand selector, or on the site platform with a blank child name,
 * starts an activity through a lazily created AvoidResultManager. Its result callback writes the
 * choice back into the entity and calls notifyEntityDataChanged so the dialog redraws. The
 * publish-time item is marked as the date item and gets fixed date-picker parameters.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site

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

/**
 * 独立站筛选信息注册类
 */
open class HomeStandaloneSiteItemRegister(activity: FragmentActivity) :
    BaseDateItemRegister(activity) {

    /**
     * Created on the first launch only, then shared by the brand launch (request code 18) and the
     * site launch (request code 19).
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * The itemType_2 keys here are case-sensitive and must match the keys switched on in
     * HomeStandaloneSiteDataFetcher.getData, or an item gets no options from it; for example,
     * "ZhiKuan_item_type" and "zhikuan_item_position" differ in case.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 品类
        list.add(
            FilterEntity<Any>(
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
        // 服装/鞋靴
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        //站点平台
        val siteOptionBean = UIOptionBean(expandMoreText = "全部站点")
        // The site platform has no inline option list. Its selection is filled by siteSelector
        // from the activity result, as names joined with FilterChildItem.renameItemName.
        ListJumpSelectorFilterEntity("ZhiKuan_item_site_platform", "服饰站点", uiOption = siteOptionBean).apply {
            list.add(this)
        }
        // 站点区域
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_area",
                "站点区域",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )

        )
        // 站点分类
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_classify",
                "站点分类",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )

        )

        // 运动场景
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_motion_scene",
                "运动场景",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )

        )
        // 特色品类
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_site_special_category",
                "特色品类",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )

        )

        // 款式类型
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "ZhiKuan_item_type",
                "款式类型",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_site_platform",
                    listOf(FilterChildItem.renameItemName("shopbop", "48")),
                    true,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                defaultSelectName="款式"
            )
        )

        // 部位
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_position",
                "部位（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_type",
                    listOf("细节"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        // 细节类型
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_detail_type",
                "细节类型（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_type",
                    listOf("细节"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        // 品牌调性
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_brand_tonality",
                "品牌调性（多选）",
                isRecord = true
            )
        )

        // 品牌类型
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                isRecord = true
            )
        )

        // Has no AssociateRule and no isRecord flag. Its single value is set from the brand
        // activity result in onChildItemClick.
        list.add(
            SelectorFilterEntity<String>(
                "ZhiKuan_item_brand",
                "提及品牌",
            )
        )

        // 发布时间
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        // Called last, so any entities the base class adds come after these.
        super.injectFilterItem(list)
    }

    /**
     * Only the publish-time item counts as a date item; every other key returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    /**
     * The same fixed map is returned on every call.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf(
            "isZk" to true,
            "isContainToday" to true
        )
    }

    /**
     * The brand branch starts its activity and then still falls through to super. The
     * site-platform branch returns true and skips super, but only when selectChildItemName is
     * blank. A tap on a named site option goes to super like any other item.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "ZhiKuan_item_brand") {
            //品牌选择
            val selectorEntity = entity as? SelectorFilterEntity<String> ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java)
            // An unset brand is sent as an empty string, never as null.
            intent.putExtra("brand", selectorEntity.childItem ?: "")
            //平台
            val platformId = host.getRequestParams("platformId")?.toString() ?: ""
            intent.putExtra("platformId", platformId)
            //品类
            val gender = host.getRequestParams("gender")?.toString() ?: ""
            // Only "鞋靴" is passed through. Any other value, including an empty one, sends "服装".
            intent.putExtra("sourceType", if (gender == "鞋靴") gender else "服装")
            mAvoidResultManager.startForResult(
                intent,
                18,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // A cancelled or failed result leaves the current brand unchanged.
                        if (resultCode != Activity.RESULT_OK) return
                        // An OK result without a "brand" extra sets childItem to null, which
                        // clears the brand.
                        selectorEntity.childItem = data?.getStringExtra("brand")
                        host.notifyEntityDataChanged(entity)
                    }
                })
        } else if (entity.itemType_2 == "ZhiKuan_item_site_platform" && selectChildItemName.isBlank()) {
            //服饰站点选择
            siteSelector(host,entity,selectChildItemName)
            return true
        }
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    /**
     * 站点标签选择
     */
    private fun siteSelector(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        if (entity.itemType_2 == "ZhiKuan_item_site_platform" ) {
            val intent = Intent(activity, SiteSelectorListActivity::class.java)
            intent.putParcelableArrayListExtra(
                "extra_select_bean_list",
                entity.selectChildItem.map {
                    // Splits each stored name back into key_id and key_item_name, with "" for a
                    // missing key. This must stay the inverse of the renameItemName call in the
                    // result callback, or the current selection will not come back preselected.
                    FilterChildItem.splitRenameItemName(it.itemName).let {
                        KeywordsBean(it["key_id"]?:"",it["key_item_name"]?:"")
                    }
                }.toArrayList()
            )
            mAvoidResultManager.startForResult(
                intent,
                19,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // A null Intent or a missing list leaves the collection null.
                            val collection: List<String>? = data
                                ?.getParcelableArrayListExtra<KeywordsBean>("extra_select_bean_list")
                                ?.map {
                                    FilterChildItem.renameItemName(it.name, it.id)
                                }
                            // An OK result with no list therefore deselects every site, because an
                            // empty collection is applied.
                            entity.updateSelectByNameCollection(collection?: mutableListOf<String>())
                            host.notifyEntityDataChanged(entity)
                        }
                    }
                })
        }
    }
}
