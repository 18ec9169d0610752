/*
 * Sends data requests for the four site items (area, classify, special category and motion scene)
 * to a shared list-menu delegate, and every other item type to the inherited fetcher. attachView
 * must run before getData, because it gives the delegate the view and this fetcher's mRetrofit.
 * The delegate is created lazily on first use.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.SiteListMenuItemDelegate
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

open class BaseSiteDataFetcher : ZkBaseDataFetcher() {

    private val mCommonListMenuItemDelegate: SiteListMenuItemDelegate by lazy {
        SiteListMenuItemDelegate()
    }

    /**
     * Subclasses may override this to supply another delegate; attachView and getData both go
     * through it, so an override is wired up the same way.
     */
    protected open fun getListMenuDelegate() = mCommonListMenuItemDelegate

    override fun attachView(view: FilterContract.View) {
        super.attachView(view)
        getListMenuDelegate().attachView(view)
        // Assigned after super.attachView returns, so the delegate holds the same Retrofit
        // reference as this fetcher.
        getListMenuDelegate().mRetrofit = mRetrofit
    }

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? =
        when (affectedItem.itemType_2) {
            "zhikuan_item_site_area" -> {
                val gender = getGender(updateItems, affectedItem)
                getListMenuDelegate().showFilterItemList(affectedItem, "区域", false, gender)
            }
            "zhikuan_item_site_classify" -> {
                val gender = getGender(updateItems, affectedItem)
                getListMenuDelegate().showFilterItemList(affectedItem, "分类", false, gender)
            }
            "zhikuan_item_site_special_category" -> {
                val gender = getGender(updateItems, affectedItem)
                getListMenuDelegate().showFilterItemList(affectedItem, "特色品类", false, gender)
            }
            "zhikuan_item_site_motion_scene" -> {
                val gender = getGender(updateItems, affectedItem)
                getListMenuDelegate().showFilterItemList(affectedItem, "运动场景", false, gender)
            }
            else -> super.getData(updateItems, affectedItem)
        }


}
