/*
 * Answers the column-name filter row with a fixed three-option list that is pushed straight to the
 * view, and reuses the rest of the inherited book fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.filter.book

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book.HomeBookFashionShootsDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MagazineDetailDataFetcher : HomeBookFashionShootsDataFetcher(){

    override fun getColumnNameList(affectedItem: FilterEntity<*>): Disposable? {
        var column = mutableListOf("不限","杂志", "杂志大片")
        val view = mView
        view?.onGetFilterItemDataSuccess(affectedItem,column.map {
            FilterChildItem(it,it)
        })
        // Nothing asynchronous is started, so there is no Disposable to return.
        return null
    }

}
