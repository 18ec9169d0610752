/*
 * Registers the topic monitor's filter items and intercepts clicks on the "自定义" publish-time
 * option to open a date-range picker. The category and season entities carry rules tied to the
 * gender item, so a gender change can refresh their data through the data fetcher.
 * onChildItemClick lets ordinary options through with true. The custom option is selected only
 * once the picker returns a range.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.topic.register

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorTopicFilterItemRegister(val activity: FragmentActivity) :
    ZkBaseItemRegister() {

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * These four entities are added in this order before super appends its own; publish time is
     * the only one of them without isRecord = true.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //行业（性别）
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )

        //品类（多选）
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

        //季度
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    listOf("any"),
                    false,
                    FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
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
        //拦截自定义的点击
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                //发布时间
                return if (selectChildItemName != "自定义") {
                    // Non-custom publish-time options return true with no further handling here.
                    true
                } else {
                    entity ?: return false
                    // The picker opens on the currently selected range; with nothing selected it
                    // starts from empty strings.
                    val selectItem = getSelectItem(entity.childItems).firstOrNull()
                    val bean = selectItem?.item as DateBean?
                    val customItem = entity.childItems.firstOrNull {
                        it.isCustomItem
                    } as FilterChildItem<DateBean>?
                    //点击自定义需要进入弹窗
                    DatePickerManager.getInstance(activity)
                        .datePick(
                            bean?.startDate ?: "",
                            bean?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback {
                                override fun onGetDate(startDate: String, endDate: String) {
                                    // The range is stored on the custom child before that child is
                                    // selected, so the selection carries the new dates; if no
                                    // custom child exists, "自定义" is still selected but the dates
                                    // are not kept.
                                    customItem?.item = DateBean(startDate, endDate)
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    // The entity is reported as changed only after both its item
                                    // and its selection have been updated.
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling leaves the stored range and the previous selection
                                // untouched.
                                override fun onCancel() {

                                }
                            },
                            mapOf("isZk" to true)
                        )
                    // Returns false as soon as the picker is shown; the selection changes later in
                    // onGetDate.
                    return false
                }
            }
            else -> return super.onChildItemClick(host, view, entity, selectChildItemName)
        }
    }
}
