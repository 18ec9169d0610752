/*
 * A String-keyed filter dialog fragment that plugs BlankView and BlankPresenter into
 * BaseFilterDialogFragment. Every hook it overrides has an empty body, so saving initial params,
 * placeholder processing, map conversion, selection recording, recommendation loading and item
 * refresh or override all do nothing here.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.BlankPresenter
import com.talravel.filter_ease.core.support.BlankView

internal class ImageSearchFilterFragment :
    BaseFilterDialogFragment<String, BlankView, BlankPresenter>(),
    BlankView {

    override fun initPresenter(): BlankPresenter {
        // Returns the shared BlankPresenter object rather than creating a new presenter.
        return BlankPresenter
    }

    override fun onSaveInitParamsWhenNotSetFilterValue() {

    }

    override fun onProcessPlaceHolder(list: List<FilterEntity<*>>) {

    }

    override fun coverFilterDataToMap() {
    }

    override fun recordFilterSelect() {
    }

    override fun onLoadRecommendData(affectedItem: FilterEntity<*>) {
    }

    override fun refreshRecommendList(item: FilterEntity<*>) {
    }

    override fun onRefreshFilterItemData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>) {
    }

    override fun overrideFilterItemData(oldItem: FilterEntity<*>, newValue: Any?) {
    }


}
