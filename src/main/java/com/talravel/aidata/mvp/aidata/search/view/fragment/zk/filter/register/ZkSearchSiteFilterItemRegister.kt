/*
 * Defines the filter entries for a dialog with an empty base map: category, the shared only-suit
 * entry, a jump-out site selector and a publish-time entry, followed by the base class entries.
 * onChildItemClick routes two cases. The custom child of publish time opens a date picker, as in
 * the other date-filter register. A blank child name on the site entry launches
 * SiteSelectorListActivity, pre-filled with the current selection. Both paths write the result
 * into the entity and then call host.notifyEntityDataChanged so the dialog reflects it.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.base.selector.SiteSelectorListActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * @description : 服饰站点
 */
class ZkSearchSiteFilterItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister(emptyMap()) {
    private var mDatePickManager = DatePickerManager.getInstance(activity)
    /**
     * Lazy, so the result manager is created only on the first site-selector launch.
     */
    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * Entries are appended in display order; the site entry is a ListJumpSelectorFilterEntity
     * whose expand-more text reads "全部站点".
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        //只显示穿搭商品
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        //服饰站点
        list.add(
            ListJumpSelectorFilterEntity(
                "ZhiKuan_item_site_platform",
                "服饰站点",
                uiOption = UIOptionBean(expandMoreText = "全部站点")
            )
        )

        //发布时间
        list.add(
            FilterEntity<DateBean>(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )

        // Base class entries come after the four entries added here.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when {
            //筛选项是发布时间 && 其子项是自定义、 则选择日期
            entity.itemType_2 == "ZhiKuan_item_publish_time" &&
                    selectChildItemName == "自定义" -> {
                pickDate(host, entity, selectChildItemName)
                //阻止默认事件处理
                return false
            }
            // This branch does not return early, so after launching the selector the method still
            // returns true and the dialog's default handling runs too.
            entity.itemType_2 == "ZhiKuan_item_site_platform" &&
                    selectChildItemName.isBlank() -> {
                siteSelector(host, entity, selectChildItemName)
            }
        }
        // Reached for every click not consumed by the publish-time custom branch.
        return true
    }

    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        entity ?: return
        // The existing range, if any, prefills the picker; with none selected both bounds are
        // empty strings.
        val dateBean = entity.selectChildItem.firstOrNull()?.item as DateBean?
        //找到自定义子项，用于回填选择的日期
        val customChildItem = entity.childItems.firstOrNull { childItem ->
            childItem.isCustomItem
        } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(
            dateBean?.startDate ?: "",
            dateBean?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                override fun onCancel() {
                }

                // The range is set on the custom child first, so when updateSelectByName selects
                // that child it already holds the picked dates.
                override fun onGetDate(startDate: String, endDate: String) {
                    val dateBean = DateBean(startDate, endDate)
                    //1.子项选中的数据进行更新，用于数据回填
                    customChildItem?.item = dateBean

                    //执行更新这个动作：
                    //1.先做单选的数据清理
                    //2.再回调
                    entity.updateSelectByName(
                        "自定义"
                    )
                    host.notifyEntityDataChanged(entity)
                }
            },
            mapOf("isZk" to true, "isContainToday" to true)
        )
    }

    fun siteSelector(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        if (entity.itemType_2 == "ZhiKuan_item_site_platform") {

            // Current selections are sent under "extra_select_bean_list", the same key the result
            // is read back from.
            val intent = Intent(
                activity,
                SiteSelectorListActivity::class.java
            )
            //回填
            intent.putParcelableArrayListExtra(
                "extra_select_bean_list",
                entity.selectChildItem.map {
                    // Each selected itemName carries both id and display name; splitRenameItemName
                    // unpacks them, and a missing key becomes an empty string rather than null.
                    val map = FilterChildItem.splitRenameItemName(it.itemName)
                    KeywordsBean(map["key_id"].orEmpty(), map["key_item_name"].orEmpty())
                }.toArrayList()
            )
            // The callback fires only for this launch; 19 is the request code handed to
            // AvoidResultManager.
            mAvoidResultManager.startForResult(
                intent,
                19,
                object : AvoidResultManager.OnResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // A cancelled or failed result leaves the entity's selection untouched.
                        if (resultCode == Activity.RESULT_OK) {
                            val selectedSite = data?.getParcelableArrayListExtra<KeywordsBean>(
                                "extra_select_bean_list"
                            ).orEmpty()
                            // Each returned site's name and id are packed back into one itemName
                            // with renameItemName, the form that splitRenameItemName unpacks on
                            // the next launch, and the whole list is handed to
                            // updateSelectByNameCollection; missing data yields an empty list.
                            val mapList = selectedSite.map { keywordsBean ->
                                FilterChildItem.renameItemName(keywordsBean.name, keywordsBean.id)
                            }
                            entity.updateSelectByNameCollection(mapList)
                            host.notifyEntityDataChanged(entity)
                        }
                    }
                }
            )
        }
    }
}
