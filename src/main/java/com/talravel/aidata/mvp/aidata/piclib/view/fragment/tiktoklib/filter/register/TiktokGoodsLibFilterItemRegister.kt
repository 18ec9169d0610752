/*
 * Declares the TikTok goods-library filter panel and handles its special clicks. injectFilterItem
 * appends the filter rows, switches and their AssociateRule links to the host list. The host
 * dialog then reports clicks to onChildItemClick. That method does one of three things: it opens
 * the Douyin category dialog, logs an analytics event for the current sub-title, or opens a date
 * picker for a custom range. Results from the category dialog and the date picker come back later
 * through a callback. Each callback writes into the clicked entity and then calls
 * notifyEntityDataChanged on the host.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * onDouyinCategoryConfirmed receives the normalized category ids each time the category dialog
 * returns a result. It is called before the entity is updated. Being open, the class can be
 * subclassed to change which items are registered.
 */
open class TiktokGoodsLibFilterItemRegister(
    val activity: AppCompatActivity,
    private val onDouyinCategoryConfirmed: ((List<String>) -> Unit)? = null,
) : BaseFilterItemRegister() {

    private companion object {
        /**
         * The dialog is shown under this tag. The tag lets showDouyinCategoryDialog find an
         * instance that is already open and skip opening a second one.
         */
        const val CATEGORY_DIALOG_TAG = "FilterDouyinCategoryDialog"
    }

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Only appends to the list it is given and never clears it. Every call adds the same set of
     * entries again, so calling it twice on one list gives duplicates.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_include_time", "收录时间"))
        // The rule links this item to the TikTok_SUB_TITLE item with the FILTER_VISIBLE strategy.
        // The link holds for the five listed sub-title values, so "推荐" is not among the titles
        // that show this time filter.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_DATA_TIME",
                "统计时间",
                null,
                "近7天",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("全部", "热销", "低价", "预售", "小众"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // Like the delivery-time item below, this is linked only to the "预售" sub-title.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_presellStatus",
                "预售状态",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TIKTOK_deliver_goods_time",
                "发货时间",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        // The UIOptionBean supplies the two input hints for the low and high price bounds.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_price",
                "价格",
                uiOption = UIOptionBean(0, "最低价", "最高价")
            )
        )
        // Linked to the category list item with the single value "多个值" and the
        // FILTER_VISIBLE_AND_REFRESH_DATA strategy. isRecord is true, and the UI option sets the
        // "更多属性" text for expanding the list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_item_INDUSTRY_property",
                "属性（多选）",
                defaultSelectName = "不限",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_category_list",
                    listOf("多个值"),
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性")
            )
        )

        // The title comes from a string resource, not a literal. It is read when this method runs.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_VOLUME",
                AppUtils.resource.getString(R.string.rank_sell)
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_SALE_AMOUNT",
                "销售额"
            )
        )
        // The six sub-titles linked here include "推荐", unlike the statistics-time item above.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_YESTERDAY_volume",
                "昨日销量",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("全部", "热销", "推荐", "低价", "小众", "预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_YESTERDAY_SALE_AMOUNT",
                "昨日销售额",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("全部", "热销", "推荐", "低价", "小众", "预售"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        // The industry names are computed once, when injectFilterItem runs, from the ids in
        // CategoryUtils.mTiktokSuppportAgeIndustryList. If that list changes later, the rule keeps
        // the names computed at that time.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "TikTok_ITEM_FIT_AGE",
                "适用年龄（多选）",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    CategoryUtils.getTiktokIndustryNameListByIds(CategoryUtils.mTiktokSuppportAgeIndustryList),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "TikTok_ITEM_YEAR_SEASON",
                "年份季节",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_HAS_OFFICIAL_BRAND",
                "品牌官方"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_FROM_AREA",
                "发货地",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_SHOP_SCORE",
                "店铺口碑",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_COS_RATIO",
                "佣金比例",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_IN_DY_TOP_LIST",
                "抖in爆款榜"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_RESOURCE",
                AppUtils.resource.getString(R.string.goods_resource)
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_LIVE_ITEM",
                "直播带货"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_VIDEO_ITEM",
                "作品带货"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_RELATE_HOST_NUM",
                "关联达人数",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_MONITORED_SHOP",
                "监控店铺"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_MONITOR_STREAMER",
                "监控达人",
            )
        )
        // Linked to the monitor-streamer item when its value is "只看监控达人", with the refresh-data
        // strategy. The UI option sets isNeedRenameSameTitle.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_MONITOR_STREAMER_GROUP",
                "达人分组",
                uiOption = UIOptionBean(isNeedRenameSameTitle = true),
                affectedRule = AssociateRule(
                    "TikTok_IS_MONITOR_STREAMER",
                    listOf("只看监控达人"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )

        // "带货风格"筛选项
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_item_style", "带货风格"
            , affectedRule = AssociateRule(
                itemType = "TikTok_item_tiktok_industry",
                values = listOf(""),
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                isReverse = false
            ),
                isRecord = true
            )
        )


        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_ZHIYI_RECOMMEND",
                "示例推荐"
            )
        )
        // The two switch entities are built from only an item type and a title. Unlike the other
        // entries, they have no layout type or rules.
        list.add(
            SwitchFilterEntity(
                "TikTok_ITEM_PASS_COLLECTED",
                "不看已采集",
            )
        )
        list.add(
            SwitchFilterEntity(
                "TikTok_SMART_FILTER",
                "智能过滤",
            )
        )
    }

    //处理子项点击：抖音类目弹窗、各子标题埋点及自定义时间选择
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Category clicks are handled first and return early. The sub-title analytics below is
        // therefore never logged for them.
        if (entity.itemType_2 == "TikTok_item_tiktok_category") {
            showDouyinCategoryDialog(host, entity)
            // Selection is applied through fragment result listener.
            return false
        }
        // Picks the event from the host's "title" request parameter. For example, with title "低价"
        // and a click in group "价格", it logs screen_warehouse_dou_better_price with title=价格. Any
        // title not matched here logs nothing.
        when (host.getRequestParams("title")) {
            "预售" -> BuriedPointUtil.buriedPoint(
                host.requireContext(),
                "screen_warehouse_dou_presale",
                "筛选-款式库-抖音-预售",
                mapOf("title" to entity.groupName)
            )

            "低价" -> BuriedPointUtil.buriedPoint(
                host.requireContext(),
                "screen_warehouse_dou_better_price",
                "筛选-款式库-抖音-低价",
                mapOf("title" to entity.groupName)
            )

            "小众" -> BuriedPointUtil.buriedPoint(
                host.requireContext(),
                "screen_warehouse_dou_minority",
                "筛选-款式库-抖音-小众",
                mapOf("title" to entity.groupName)
            )

            "全部" -> BuriedPointUtil.buriedPoint(
                host.requireContext(),
                "screen_warehouse_dou_all",
                "筛选-款式库-抖音-全部",
                mapOf("title" to entity.groupName)
            )

            "推荐" -> BuriedPointUtil.buriedPoint(
                host.requireContext(),
                "screen_warehouse_dou_recommend",
                "筛选-款式库-抖音-推荐",
                mapOf("title" to entity.groupName)
            )
        }
        // Only the "自定义" child of the statistics-time or included-time items opens the date
        // picker. Other children of those items fall through and return true.
        if ((entity.itemType_2 == "TikTok_ITEM_DATA_TIME" || entity.itemType_2 == "TikTok_include_time") && selectChildItemName == "自定义") {
            entity ?: return false
            // The picker is prefilled from the first selected child's DateBean. If nothing is
            // selected, both dates are passed as empty strings.
            val selectItemList = entity.childItems.getSelectItem()
            val oldDateBean = selectItemList.firstOrNull()?.item as DateBean?
            val customDateFilterItem =
                entity.childItems.find { it.isCustomItem } as FilterChildItem<DateBean>?
            DatePickerManager.getInstance(activity)
                .datePick(
                    oldDateBean?.startDate ?: "",
                    oldDateBean?.endDate ?: "",
                    callback = object : DatePickerManager.OnDatePickCallback {

                        // Runs after the user confirms. It puts the new range into the custom
                        // child, selects that child by name, and then notifies the host. Selection
                        // and notify happen only at this point, so the click itself does not
                        // change the entity.
                        override fun onGetDate(startDate: String, endDate: String) {
                            val dateBean = DateBean(startDate, endDate)
                            customDateFilterItem?.item = dateBean

                            entity.updateSelectByNameCollection(listOf("自定义"))

                            host.notifyEntityDataChanged(entity)
                        }

                        // Cancelling leaves the entity and its previous selection unchanged.
                        override fun onCancel() {
                        }
                    },
                    map = mapOf("isTiktok" to true)
                )

            // Returns false because the selection is applied in the picker callback. This matches
            // the category branch. Every other click returns true.
            return false
        }
        return true
    }

    /**
     * Opens the category dialog prefilled with the entity's current value. It registers a listener
     * that writes the confirmed choice back into the entity. The dialog is not opened, and a bare
     * return ends the method, in three cases: the root list is empty (a toast is shown), a dialog
     * with the tag is already open, or the entity is not a SelectorFilterEntity.
     */
    private fun showDouyinCategoryDialog(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
    ) {
        if (DouyinCategoryStore.roots.isEmpty()) {
            ToastUtils.showToast(AppUtils.resource.getString(R.string.douyin_category_loading))
            return
        }
        if (host.childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) != null) {
            return
        }
        val selectorEntity = entity as? SelectorFilterEntity<Any> ?: return
        // Reads the stored selection as a String from the first selected child and decodes it with
        // DouyinCategoryFilterValue. When there is no selected child, decode receives null.
        val selectedIds = DouyinCategoryFilterValue.decode(
            selectorEntity.selectChildItem.firstOrNull()?.item as String?
        )
        // Passing the decoded ids through DouyinCategorySelection with the current roots gives the
        // id list that prefills the dialog.
        val selection = DouyinCategorySelection(
            roots = DouyinCategoryStore.roots,
            selectedIds = selectedIds,
        ).selectedIds()
        // The listener is registered before the dialog is shown, so a result posted to this key
        // can reach it. Its lifecycle owner is the host fragment. A later registration for the
        // same key replaces this one, so repeated openings do not pile up listeners.
        host.childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            host,
        ) { _, bundle ->
            val selectedIds = bundle.getStringArrayList("douyin_category_selected_ids")
                .orEmpty()
            // The returned ids are normalized against the roots again, the same way as on open.
            // The callback, the encoding and the stored value therefore all use the same list.
            val normalizedIds = DouyinCategorySelection(
                roots = DouyinCategoryStore.roots,
                selectedIds = selectedIds,
            ).selectedIds()
            onDouyinCategoryConfirmed?.invoke(normalizedIds)
            val encoded = DouyinCategoryFilterValue.encode(normalizedIds)
            // An empty encoding clears childItem to null instead of storing an empty string.
            selectorEntity.childItem = encoded.takeIf { it.isNotEmpty() }
            host.notifyEntityDataChanged(entity)
        }
        // The dialog is shown in the host's child fragment manager under CATEGORY_DIALOG_TAG. This
        // is the same manager and tag that the duplicate check above searches.
        DouyinCategoryDialogFragment.newInstance(
            selectedIds = selection,
            anchorTop = DouyinCategoryDialogFragment.drawerAnchorTop(host),
        ).show(host.childFragmentManager, CATEGORY_DIALOG_TAG)
    }

}
