/*
 * Registers the entries of a filter dialog and handles the clicks that need more than a plain
 * selection. injectFilterItem appends each entry to the given list in order. Many entries carry an
 * associateRule that names another entry by its itemType_2 key, so those keys must match the
 * registered ones exactly. onChildItemClick catches clicks on the brand selector and on the "自定义"
 * child of the two date entries. It opens a brand screen through a lazily created
 * AvoidResultManager, or a date picker, then writes the result back into the entity and calls
 * host.notifyEntityDataChanged.
 */
package com.talravel.aidata.widget.filter.filter_sample

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_CHECK
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_WITH_3_COLUMN
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.InputNumberBean
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * activity is the context for the brand Intent, the date picker and the result manager, so it must
 * stay valid while those are open.
 */
class TaoBaoFilterItemRegister(val activity: AppCompatActivity) : BaseFilterItemRegister() {
    /**
     * Built on first use, which is the first brand click, and then reused for every later request
     * from this register.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entries appear in the order they are appended here, and associate rules refer to other
     * entries only by their itemType_2 strings.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<out Any>>) {
        //行业-品类
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN_TWO_LEVEL,
            itemType_2 = "item_industry",
            itemName = "行业-品类",
            unlimitedName = "不限",
            couldSelectMutieChildItem = true
        )
        //属性
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_property",
            itemName = "属性",
            unlimitedName = "不限",
            associateRule = AssociateRule(
                "item_industry",
                listOf("男装@~@[]:1", "童装@~@[]:1"),
                filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
        )

        //性别
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "ZhiKuan_item_gender",
            itemName = "性别",
            unlimitedName = "不限",
            couldSelectMutieChildItem = true
        )
        //风格
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_taobao_goods_style",
            itemName = "风格",
            unlimitedName = "不限",
            couldSelectMutieChildItem = true,
            associateRule = AssociateRule(
                "ZhiKuan_item_gender",
                listOf("行业-1", "行业-4", "行业-8"),
                filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        )
        //笔记类型
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_image_search_notes_type",
            itemName = "笔记类型",
            defaultValue = "图文",
            childItems = listOf("精选", "图文", "视频").map {
                // Display name and item are the same string, so defaultValue "图文" matches the
                // child whose item is "图文".
                FilterChildItem(itemShowName = it, it)
            },
            associateRule = AssociateRule(
                "noteType",
                listOf("外部"),
                filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                clearWhenInvisible = false
            )
        )
        //包含视频
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_image_search_has_video",
            itemName = "包含视频",
            defaultValue = "不限",
            childItems = listOf("不限", "包含", "不包含").map {
                // Each of the three strings is both label and value, and defaultValue "不限" selects
                // the first.
                FilterChildItem(itemShowName = it, it)
            },
            associateRule = AssociateRule(
                "item_image_search_notes_type",
                listOf("图文"),
                filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        )
        //参考身高
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_height",
            itemName = "参考身高",
            unlimitedName = "不限",
            associateRule = AssociateRuleGroup(
                associateRuleList = listOf(
                    AssociateRule(
                        ruleItemType2 = "ZhiKuan_item_gender",
                        listOf("行业-3")
                    ),
                    AssociateRule(
                        ruleItemType2 = "item_image_search_notes_type",
                        listOf("精选"),
                        false
                    )
                ),
                groupStrategy = GroupStrategy.AND,
                filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        )
        //地区
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_image_search_blogger_area",
            itemName = "地区",
            defaultValue = "不限",
            childItems = listOf("不限", "浙江", "上海").map {
                // Same label-equals-value pattern, with "不限" as the first child and the default.
                FilterChildItem(itemShowName = it, it)
            },
            associateRule = AssociateRule(
                "ZhiKuan_item_gender",
                listOf("行业-3"),
                filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            )
        )

        //测试展开项
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_expand",
            itemName = "测试展开项",
            defaultValue = "不限",
            couldSelectMutieChildItem = true
        )

        //测试展开二级
        list += FilterEntity(
            itemLayoutType = TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            itemType_2 = "测试展开二级",
            itemName = "行业/品类",
            defaultValue = "不限",
            childItems = CategoryUtils.mTaobaoCategory.map {
                // Each pair from mTaobaoCategory becomes one group named by the root's
                // rootCategoryShortName, or empty if that is null. Seconds whose name equals the
                // root's own name are dropped, and a null second list gives null childItems.
                FilterChildItemGroup(
                    groupName = it.first?.rootCategoryShortName.orEmpty(),
                    item = it.first,
                    childItems = it.second?.filter { second ->
                        second.name != it.first?.name
                    }?.map { second ->
                        val showName =
                            if (second.name == it.first?.rootCategoryShortName.orEmpty()) {
                                "不限"
                            } else {
                                // A null name shows as an empty label instead of failing.
                                second.name.orEmpty()
                            }
                        // This uses the same test as showName, so a child labelled "不限" always
                        // carries the placeholder item. For example, if the short name is "A" and
                        // the seconds are "A" and "B", the children are ("不限", placeholder) and
                        // ("B", the "B" Second).
                        val item =
                            if (second.name == it.first?.rootCategoryShortName.orEmpty()) {
                                // A fresh Second built from an empty string and "不限" replaces the
                                // matching entry.
                                CategoryBean.Second("", "不限")
                            } else {
                                second
                            }
                        FilterChildItem(itemShowName = showName, item = item)
                    }
                )
            }
        )


        //收录时间
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_image_search_include_time",
            itemName = "收录时间",
            defaultValue = "近30天"
        )
        //价格范围
        list += FilterEntity(
            itemLayoutType = TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType_2 = "min_max_price",
            itemName = "价格",
        )
        // Input-number entry keyed "MIN_MAX_SALE_AMOUNT" whose presets come from initPriceData.
        list += FilterEntity(
            itemLayoutType = TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType_2 = "MIN_MAX_SALE_AMOUNT",
            itemName = "价格",
            childItems = initPriceData().map {
                // A null title shows as an empty label. Only the title "自定义" is marked as the
                // custom item.
                FilterChildItem(
                    itemShowName = it.title ?: "",
                    item = it,
                    isCustomItem = it.title == "自定义"
                )
            }
        )
        //只看品牌
        list += SwitchFilterEntity(
            itemType_2 = "item_image_search_only_brand",
            itemName = "只看品牌",
            defaultValue = true
        )
        //只看主图
        list += SwitchFilterEntity(
            itemType_2 = "item_image_search_only_main_pic",
            itemName = "只看主图",
            itemLayoutType = TITLE_CHECK
        )


        // Selector entry. onChildItemClick launches the brand screen for this key only.
        list += SelectorFilterEntity(itemType_2 = "item_brand", itemName = "品牌")

        // Selector entry with a different key, so onChildItemClick does not special-case it.
        list += SelectorFilterEntity(itemType_2 = "item_brand2", itemName = "品牌2")

        // Date entry with no childItems given here. Its "自定义" click opens the date picker in
        // onChildItemClick.
        list += FilterEntity(
            itemLayoutType = TITLE_WITH_3_COLUMN,
            itemType_2 = "item_date",
            itemName = "日期",
        )
    }

    /**
     * Presets in display order. "不限" and "自定义" have both numbers null, and the five ranges pass
     * their bounds in the order shown. For example, "50以下" passes null then 50, and "100-200"
     * passes 100 then 200.
     */
    private fun initPriceData(): ArrayList<InputNumberBean> {
        val priceList = arrayListOf<InputNumberBean>()
        priceList.add(InputNumberBean("不限", null, null))
        priceList.add(InputNumberBean("50以下", null, 50))
        priceList.add(InputNumberBean("50-100", 50, 100))
        priceList.add(InputNumberBean("100-200", 100, 200))
        priceList.add(InputNumberBean("200-300", 200, 300))
        priceList.add(InputNumberBean("300-400", 300, 400))
        priceList.add(InputNumberBean("400-500", 400, 500))
        priceList.add(InputNumberBean("自定义", null, null))
        return priceList
    }

    /**
     * Dispatches on the entity key and the clicked child name. Clicks on any other entry or child
     * fall through to return true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<out Any>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "item_brand") {
            // If the entity is not a SelectorFilterEntity, the method returns false and nothing is
            // launched.
            val selectorEntity = (entity as? SelectorFilterEntity<String>) ?: return false
            val intent = Intent(activity, IndexBrandAllActivity::class.java)
            // A fixed platformId is always sent.
            intent.putExtra(
                "platformId",
                9
            )
            // sourceType is "鞋靴" only when the host's "industry" param has exactly that string
            // form. A null param becomes "" and, like any other value, gives "服装".
            intent.putExtra(
                "sourceType",
                (host.getRequestParams("industry") ?: "").toString().let {
                    if (it == "鞋靴") {
                        "鞋靴"
                    } else {
                        "服装"
                    }
                }
            )
            // The result arrives asynchronously, so the callback holds on to selectorEntity,
            // entity and host.
            mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Only RESULT_OK is applied. If data is null or has no "brand" extra, null is
                    // handed to setChildItem.
                    if (resultCode != Activity.RESULT_OK) return
                    selectorEntity.childItem = data?.getStringExtra("brand")
                    // Called after the value is written, so the host is told about the entity with
                    // the chosen brand already set.
                    host.notifyEntityDataChanged(entity)
                }
            })
        } else if (entity.itemType_2 == "item_date" && selectChildItemName == "自定义") {
            //日期自定义选择器
            val dateBean = entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
            val c = entity.childItems.find { it.isCustomItem } as? FilterChildItem<DateBean>
            // The picker opens on the currently selected child's dates, or on empty strings when
            // nothing is selected or its item is null. The selected item must be a DateBean or
            // null, because any other type makes the cast throw.
            DatePickerManager.getInstance(activity).datePick(
                startDate = dateBean?.startDate ?: "",
                endDate = dateBean?.endDate ?: "",
                object : DatePickerManager.OnDatePickCallback {
                    override fun onGetDate(startDate: String, endDate: String) {
                        val result = DateBean(startDate = startDate, endDate = endDate)
                        // The generic type is erased, so c is null only when no child is marked
                        // custom. In that case the date is not stored, but the selection below
                        // still changes.
                        c?.item = result
                        // Reselects by name so the custom child is the selected one after a pick,
                        // whatever was selected before.
                        entity.updateSelectByNameCollection(listOf("自定义"))
                        host.notifyEntityDataChanged(entity)
                    }

                    // Cancelling leaves the entity and its selection as they were.
                    override fun onCancel() {

                    }
                })
        } else if (entity.itemType_2 == "item_image_search_include_time" && selectChildItemName == "自定义") {
            //时间自定义选择器
            val dateBean = entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
            val c = entity.childItems.find { it.isCustomItem } as? FilterChildItem<DateBean>
            // Same flow as the date entry: seed the picker from the current selection, then store
            // the result in the custom child.
            DatePickerManager.getInstance(activity).datePick(
                startDate = dateBean?.startDate ?: "",
                endDate = dateBean?.endDate ?: "",
                object : DatePickerManager.OnDatePickCallback {
                    override fun onGetDate(startDate: String, endDate: String) {
                        val result = DateBean(startDate = startDate, endDate = endDate)
                        c?.item = result
                        entity.updateSelectByNameCollection(listOf("自定义"))
                        host.notifyEntityDataChanged(entity)
                    }

                    override fun onCancel() {

                    }
                })
            // This branch returns false once the picker is open, while the brand and "item_date"
            // branches reach return true.
            return false
        }
        // Reached after the brand launch, the "item_date" picker, or a click that matches no
        // branch.
        return true
    }
}
