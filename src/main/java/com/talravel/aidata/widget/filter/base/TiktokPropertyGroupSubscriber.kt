/*
 * Converts a category-property list response into grouped filter choices and delivers them to the
 * fetcher's view. Each response entry is wrapped in a PropertyBean built from its label and a copy
 * of its children. Every bean with a non-empty propertyName then becomes a group whose children
 * are its value strings. A false success flag and a thrown error both produce an empty group list
 * for the entry.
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

class TiktokPropertyGroupSubscriber(private val fetcher: TiktokBaseDataFetcher,
                                    private val affectedItem: FilterEntity<*>,
                                    view: FilterContract.View?) : BaseSubscriber<BaseListResponse<TiktokCategoryPropertyBean>>(view as BaseContract.BaseView?, true) {
    override fun onSuccess(mData: BaseListResponse<TiktokCategoryPropertyBean>) {
        if (mData.success == true) {
            val list = ArrayList<PropertyBean>()
            mData.result?.forEach {
                // The children are copied into a new ArrayList, and a null children list becomes
                // an empty one.
                list.add(PropertyBean(-1, it.label, it.label, ArrayList(it.children?.toList() ?: ArrayList())))
            }
            fetcher.mView?.let { view ->
                view.onGetFilterItemDataSuccess(affectedItem, list.filter { !it.propertyName.isNullOrEmpty() }.map { FilterChildItemGroup(it.propertyName ?: "", it, null, it.propertyValue?.map { FilterChildItem(it, it) }) })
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
        // The base error handling runs first, and then the entry is still answered, with no
        // groups.
        super.onError(e)
        fetcher.mView?.let {
            it.onGetFilterItemDataSuccess(
                affectedItem,
                ArrayList<FilterChildItemGroup<PropertyBean, String>>()
            )
        }
    }
}
