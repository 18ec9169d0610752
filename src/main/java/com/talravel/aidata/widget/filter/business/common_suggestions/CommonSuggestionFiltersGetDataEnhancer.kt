/*
 * Fetches the options a user has saved for a filter and pushes the most used ones back to the view
 * as item types. The filter name from the context params is turned into a page for the request.
 * The same name is reused in the callback to map option ids back through the cached converter.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.CommonSuggestionBean
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.DataEnhancerContext

/**
 * 获取用户历史使用常用建议筛选器 筛选项
 */
class CommonSuggestionFiltersGetDataEnhancer : BaseCommonSuggestionFilterDataEnhancer() {
    override fun onExecute(context: DataEnhancerContext) {
        val filterName = context.params.getStringValue("type_filter_name")
        // A blank name yields no page, so nothing is requested.
        if (filterName.isBlank()) {
            return
        }

        val filter = mRetrofit
            .getCommonSuggestionFilters(mapFilterNameToPage(filterName))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<CommonSuggestionBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<CommonSuggestionBean>) {
                    // Keeps the five highest usage counts. For example, usages 9,7,7,3,2,1 keep
                    // the first five. Null options are dropped after the cut, so fewer than five
                    // may reach the view, and a null result or option list skips the callback
                    // entirely.
                    mData.result?.options?.sortedByDescending {
                        it.usage
                    }?.take(5)?.mapNotNull {
                        it.option
                    }?.let {
                        mView?.onRefreshCommonSuggestionFilters(mapOptionIdsToItemTypes(filterName,it))
                    }
                }
            })

        // Registered with mRxManager so the request can be disposed along with the manager's other
        // subscriptions.
        mRxManager.add(filter)

    }
}
