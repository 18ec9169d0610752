package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site

import com.talravel.filter_ease.core.base.CommonDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 显示筛选列表
 */
class ShowFilterItemListCallback(
    private val addUnLimitAtFirst: Boolean,
    private val delegate: SiteListMenuItemDelegate,
    private val affectedItem: FilterEntity<*>
) : CommonDataFetcher.OnGetDataCallback<String> {
    override fun onGetData(list: List<String>) {
        // Copies the list. When addUnLimitAtFirst is true, "不限" becomes the first entry. Each
        // string is passed as both FilterChildItem arguments.
        val result = ArrayList<String>().apply {
            addAll(list)
            if (addUnLimitAtFirst) {
                add(0, "不限")
            }
        }
        delegate.mView?.onGetFilterItemDataSuccess(affectedItem, result.map {
            FilterChildItem(it, it)
        })
    }
}
