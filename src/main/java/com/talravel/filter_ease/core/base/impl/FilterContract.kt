/*
 * Pairs a view and a presenter for a filter screen. The presenter takes entity lists and a filter
 * name so it can load item data and recommendations and record selections. The view's methods
 * receive the affected entity with its child items, placeholder changes, or a list of suggestion
 * strings.
 */
package com.talravel.filter_ease.core.base.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

interface FilterContract {
    interface View : BaseContract.BaseView {
        fun onGetFilterItemDataSuccess(affectedItem: FilterEntity<*>, dataList: List<FilterChildItem<*>>)
        fun onNotifyPlaceHolderFilterEntityDataChanged(affectedItem: FilterEntity<*>)
        fun onRefreshCommonSuggestionFilters(suggestionFilters: List<String>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>)
        fun loadRecommendList(filterName: String, affectedItem: FilterEntity<*>)
        fun recordFilterSelect(filterName: String, list: List<FilterEntity<*>>, mDataMap: Map<String, Any>)
    }
}
