/*
 * Supplies the option list for each design-site filter item when that item needs data. Fixed or
 * locally built lists go straight to mView, and those branches then fall through to the base
 * getData. Lists that depend on other selections use the current gender and return the base
 * delegate's Disposable.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site.BaseSiteDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class DesignSiteDataFetcher : BaseSiteDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {

            "ZhiKuan_item_publish_time" -> {
                // The fourth FilterChildItem argument is true only for the entry whose desc equals
                // "自定义".
                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(29, false, true).map {
                    FilterChildItem(it.desc, it, false, (it.desc == "自定义"))
                })
            }

            "zhikuan_item_site_area" -> {
                // Area, classify, special category and motion scene share this pattern and differ
                // only in their label. Gender is read from updateItems so the list matches the
                // current selection.
                val gender = getGender(updateItems, affectedItem)
                return getListMenuDelegate().showFilterItemList(affectedItem, "区域", false, gender)
            }

            "zhikuan_item_site_classify" -> {
                val gender = getGender(updateItems, affectedItem)
                return getListMenuDelegate().showFilterItemList(affectedItem, "分类", false, gender)
            }

            "ZhiKuan_item_brand_type" -> return getBrandTypeList(updateItems, affectedItem)

            "ZhiKuan_item_type" -> {

                // Each string serves as both label and value. "细节" is the value the ShopBop
                // converter maps to shopbopViewType "1".
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("款式", "细节").map {
                    FilterChildItem(it, it)
                })
            }

            "zhikuan_item_site_special_category" -> {
                val gender = getGender(updateItems, affectedItem)
                return getListMenuDelegate().showFilterItemList(affectedItem, "特色品类", false, gender)
            }

            "ZhiKuan_item_gender" -> {
                val result = getCategoryFirstList(AppUtils.getString(R.string.sex), false)
                // Shoe genders are left out of this list
                mView?.onGetFilterItemDataSuccess(affectedItem, result.filterNot {
                    // The match is a substring test on itemName, so any name containing the
                    // character is removed.
                    it.itemName.contains("鞋")
                })
            }

            "zhikuan_item_site_motion_scene" -> {
                val gender = getGender(updateItems, affectedItem)
                return getListMenuDelegate().showFilterItemList(affectedItem, "运动场景", false, gender)
            }

            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
        }

        // Also reached by the publish time, view type and gender branches, since they push their
        // data without returning.
        return super.getData(updateItems, affectedItem)
    }
}
