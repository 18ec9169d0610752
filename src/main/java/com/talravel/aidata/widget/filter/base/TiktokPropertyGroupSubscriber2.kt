/*
 * Maps a category-property list response onto filter groups for one filter entry and reports them
 * through the fetcher's view. Every response item first becomes a PropertyBean that carries its
 * label twice and its children list. Beans whose propertyName is null or empty are then skipped,
 * and each remaining bean yields a group titled by its propertyName. On an unsuccessful response
 * or an error, onGetFilterItemDataSuccess is still called, with an empty group list.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokCategoryPropertyBean
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

class TiktokPropertyGroupSubscriber2(private val fetcher: TiktokBaseDataFetcher,
                                     private val affectedItem: FilterEntity<*>,
                                     view: FilterContract.View?
) : BaseSubscriber<BaseListResponse<TiktokCategoryPropertyBean>>(view as BaseContract.BaseView?, true) {
    override fun onSuccess(mData: BaseListResponse<TiktokCategoryPropertyBean>) {
        if (mData.success == true) {
            val list = ArrayList<PropertyBean>()
            mData.result?.forEach {
                list.add(
                    PropertyBean(
                        -1,
                        it.label,
                        it.label,
                        ArrayList(it.children?.toList() ?: ArrayList())
                    )
                )
            }
            fetcher.mView?.let { view ->
                view.onGetFilterItemDataSuccess(affectedItem,
                    list.filter { !it.propertyName.isNullOrEmpty() }.map {
                        FilterChildItemGroup(
                            it.propertyName ?: "", it, null,
                            it.propertyValue?.map { FilterChildItem(it, it) })
                    })
            }
        } else {
            fetcher.mView?.let {
                it.onGetFilterItemDataSuccess(
                    affectedItem,
                    ArrayList<FilterChildItemGroup<PropertyBean, String>>()
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        // super.onError runs before the view is given an empty group list for this entry.
        super.onError(e)
        fetcher.mView?.let {
            it.onGetFilterItemDataSuccess(
                affectedItem,
                ArrayList<FilterChildItemGroup<PropertyBean, String>>()
            )
        }
    }
}
