/*
 * Supplies the options of the column filter for this list by skipping any lookup and sending three
 * fixed labels straight to the view, each label given as both arguments of its child item.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.list

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class BrandMainFashionShootsListDataFetcher : HomeFashionShootsListDataFetcher() {
    override fun getColumnNameList(affectedItem: FilterEntity<*>): Disposable? {
            val list = ArrayList<String>()
            list.add("不限")
            list.add("广告大片")
            list.add("搭配手册")
            // Options are delivered synchronously, so there is nothing to dispose and null is
            // returned; with no view attached they are dropped.
            mView?.onGetFilterItemDataSuccess(affectedItem,list.map {
                FilterChildItem(it, it)
            })
            return null
    }
}
