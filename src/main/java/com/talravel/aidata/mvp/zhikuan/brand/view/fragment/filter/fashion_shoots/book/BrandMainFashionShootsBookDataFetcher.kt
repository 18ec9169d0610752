/*
 * Supplies the column filter's options from a fixed local list, with no request. The three labels
 * go straight to the attached view, and the method returns null because nothing is subscribed.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.book

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book.HomeBookFashionShootsDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class BrandMainFashionShootsBookDataFetcher : HomeBookFashionShootsDataFetcher() {
    override fun getColumnNameList(affectedItem: FilterEntity<*>): Disposable? {
        val dataList = mutableListOf<String>()
        dataList.add("不限")
        dataList.add("广告大片")
        dataList.add("搭配手册")


        // If no view is attached, the options are silently dropped. Each label is passed as both
        // FilterChildItem arguments.
        mView?.run {
            onGetFilterItemDataSuccess(affectedItem, dataList.map {
                FilterChildItem(it, it)
            })
        }

        return null
    }
}
