/*
 * Supplies the option lists for this screen's filter items, picking a branch by each entity's
 * itemType_2. Publish-time options are built in place, and gender options are taken from the
 * first-level category list with some names removed. Both lists are posted straight to mView.
 * Brand type and category are handed to the base-class loaders, and their Disposable is returned.
 * Every other item, and both branches built in place, continue on to super.getData.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.musinsa

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class DesignMusinsaDataFetcher : ZkBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                //发文时间，"自定义"一项标记为自定义时间
                val data = DateParseHelper.dateGenerate(29, addCustomAtLast = true)
                    .map {
                        // Each option keeps the generated object as its payload.
                        // DesignMusinsaParamsCovert reads it back only when it is a DateBean.
                        // isCustom is true just for the entry whose desc equals "自定义".
                        FilterChildItem(
                            it.desc,
                            it,
                            isCustom = it.desc == "自定义"
                        )
                    }
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_item_brand_type" -> {
                //品牌类型
                return getBrandTypeList(updateItems, affectedItem)
            }
            "ZhiKuan_item_gender" -> {
                //服饰类型-性别
                val sex = AppUtils.getString(R.string.sex)
                val data = getCategoryFirstList(sex, false)
                // Removes every entry whose name contains 童, and the one whose name is exactly 鞋靴,
                // before posting.
                mView?.onGetFilterItemDataSuccess(affectedItem, data.filter {
                    !it.itemName.contains("童") && it.itemName != "鞋靴"
                })
            }
            "ZhiKuan_item_category" -> {
                //服饰类型-品类
                return getCategoryList(updateItems, affectedItem)
            }
        }
        // Reached after the publish-time and gender branches as well as for unmatched items,
        // because only the brand type and category branches return early.
        return super.getData(updateItems, affectedItem)
    }
}
