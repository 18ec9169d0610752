/*
 * Answers the column-name filter row of the magazine list screen with a fixed three-option list
 * that is pushed straight to the view, and reuses the rest of the inherited list fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.filter.list

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MagazineDetailListDataFetcher : HomeFashionShootsListDataFetcher() {

    override fun getColumnNameList(affectedItem: FilterEntity<*>): Disposable? {
        var column = mutableListOf("不限","杂志", "杂志大片")
        val view = mView
        view?.onGetFilterItemDataSuccess(affectedItem,column.map {
            FilterChildItem(it,it)
        })
        // No request is made, so no Disposable is returned.
        return null
    }

}
