/*
 * Supplies the option lists for the Ins image-search filter rows when the panel asks for them.
 * getData switches on the affected entity's itemType_2 and hands a list of FilterChildItem
 * straight to mView, with no background work. The lists come from DateParseHelper date beans, the
 * base class's city list, or fixed strings. An unknown itemType_2 produces no callback, and the
 * method always returns null.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.ins

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class InsDataFetcher: ZkBaseDataFetcher() {
    /**
     * Every branch calls mView with the safe-call operator, so if no view is attached the options
     * are silently dropped.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {

            "item_image_search_publish_time" -> {
                // the "自定义" entry opens the custom date picker
                val dateList = DateParseHelper.dateGenerate(28, addCustomAtLast = true)
                    .map { bean -> FilterChildItem(bean.desc, bean, isCustom = bean.desc == "自定义") }
                // Only the bean whose desc is exactly "自定义" gets isCustom;
                // InsFilterItemRegister.onChildItemClick compares against the same literal.
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
            "item_image_search_blogger_area" -> {
                // Built from the R.string.city resource by the base class; InsParamsConvert later
                // sends only the selected items that are ChildrenBean.
                val citeData = getCategoryFirstList(AppUtils.getString(R.string.city))
                mView?.onGetFilterItemDataSuccess(affectedItem, citeData)
            }
            "item_image_search_mode" -> {
                // Label and payload are the same string; InsParamsConvert maps "搜同款" to "2" and
                // "搜相似" to "1", so renaming one here changes what is sent.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "搜同款", "搜相似")
                    .map { FilterChildItem(it, it) })
            }
            "item_image_search_subscribe_status" -> {
                // InsParamsConvert turns "已监控" into "1" and "未监控" into "2", and anything else into
                // "".
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "已监控", "未监控")
                    .map { FilterChildItem(it, it) })
            }

            "item_image_search_gender" -> {
                // The chosen string, "不限" included, is sent unchanged as the gender parameter.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "男士", "女士", "男童", "女童", "儿童")
                    .map { FilterChildItem(it, it) })
            }
        }
        return null
    }
}
