/*
 * Declares the filter entities of the Instagram top-picture panel and handles clicks on the
 * publish-time options. injectFilterItem appends seven entities in a fixed order, and each
 * itemType_2 key must match a branch in InsTopPicDataFetcher or its parent, or that entity gets no
 * data. Association rules link entities, so changing the gender reloads the categories, and the
 * two style entities follow the Meinian_GENDER entity through getCommonRule. Clicking "自定义" under
 * publish time opens a date picker, and the chosen range is written back into the custom child,
 * which is then reselected and redrawn through the host fragment.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.ins

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class InsTopPicItemRegister(private var mActivity:Activity) : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // When the gender entity changes, only this entity's data is reloaded, matching the gender
        // lookup in the fetcher's category request.
        list.add(  //品类
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "Zhikuan_item_category_of_industry",
                "品类",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        list.add(//发布时间
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间",
            )
        )
        list.add( //款式风格单选
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_fashion_style_single",
                "款式风格",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        list.add( //博主风格（多选）
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_blogger_style",
                "博主风格（多选）",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )
        list.add(  //地区
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zhikuan_item_feature_area",
                "地区",
                isRecord = true
            )
        )
        list.add(  //帖子类型
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_post_type",
                "帖子类型",
            )
        )
        list.add(  //粉丝数
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_interval_fans",
                "粉丝数",
                isRecord = true
            )
        )
    }

    /**
     * Both style entities share this rule: their visibility follows the Meinian_GENDER entity and
     * its "鞋靴" value, under FILTER_VISIBLE.
     */
    private fun getCommonRule(): AssociateRule {
        return AssociateRule("Meinian_GENDER", listOf("鞋靴"), false, FilterOpStrategy.FILTER_VISIBLE, false)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only publish time is customised here, and every other entity keeps the parent register's
        // click behaviour.
        when (entity.itemType_2 ) {
            "ZhiKuan_item_publish_time" -> {
                when (selectChildItemName) {
                    "自定义" -> {
                        // The picker is prefilled from the first selected child. If nothing is
                        // selected, the cast yields null and both dates default to an empty
                        // string.
                        val dateBean = entity
                            ?.childItems?.getSelectItem()?.firstOrNull()
                            ?.item as DateBean?
                        val customTimeFilterChildItem =
                            entity?.childItems?.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?

                        DatePickerManager.getInstance(mActivity as FragmentActivity)
                            .datePick(dateBean?.startDate?:"", dateBean?.endDate?: "",object : DatePickerManager.OnDatePickCallback {
                                    override fun onGetDate(startDate: String, endDate: String) {
                                        // The new range replaces the custom child's item rather
                                        // than adding a child, so the option list keeps its size.
                                        val dateBean = DateBean(startDate, endDate)
                                        customTimeFilterChildItem?.run {
                                            item = dateBean
                                        }
                                        // The custom option is reselected after its item has been
                                        // replaced, and the host then redraws the entity with the
                                        // new range.
                                        entity.updateSelectByNameCollection(listOf("自定义"))
                                        host.notifyEntityDataChanged(entity)
                                    }

                                    // On cancel, the selection and the custom child's range are
                                    // left as they were.
                                    override fun onCancel() {}
                                },mapOf("isZk" to true))
                    }

                    else -> {
                        // Preset date options return true without opening the picker.
                        return true
                    }
                }
                // This branch returns false after "自定义" launches the picker, while the chosen
                // range arrives later through onGetDate.
                return false
            }
            else->{
                return super.onChildItemClick(host, view, entity, selectChildItemName)
            }
        }
    }
}
