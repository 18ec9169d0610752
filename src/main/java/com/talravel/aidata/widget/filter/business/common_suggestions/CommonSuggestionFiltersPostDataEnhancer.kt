/*
 * Saves the item types a user picked for a filter as option ids on the server. The item types are
 * converted to option ids first. The request is sent only when the name is not blank and at least
 * one id results, with a JSON body holding the page and the ids.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.DataEnhancerContext

/**
 * 保存用户常用建议筛选器 筛选项
 */
class CommonSuggestionFiltersPostDataEnhancer : BaseCommonSuggestionFilterDataEnhancer() {
    override fun onExecute(context: DataEnhancerContext) {
        val filterName = context.params.getStringValue("type_filter_name")
        // A missing or non-list value becomes an empty list. The cast is unchecked, so element
        // types are not verified.
        val filterItemTypges = context.params["type_filter_item_types"] as? List<String> ?: emptyList()
        if (filterName.isBlank()) {
            KhLog.d("onExecute filterName is Illegal")
            return
        }

        // This first mapping call also caches the converter that mapFilterNameToPage may use
        // below.
        val optionIds = mapItemTypesToOptionIds(filterName,filterItemTypges)

        if (optionIds.isEmpty()){
            KhLog.d("onExecute optionIds is empty")
            return
        }

        val params = mutableMapOf<String,Any>()
        params["page"] = mapFilterNameToPage(filterName)
        params["options"] = optionIds

        // Serialised with GsonUtil.mGson into a JSON request body, e.g.
        // {"page":"…","options":["a","b"]}.
        val body = GsonUtil.mGson.toJson(params).let {
            NetworkUtils.buildJsonMediaType(it)
        }

        val filter = mRetrofit
            .saveCommonSuggestionFilters(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView) {
                // onError is overridden without calling super, so BaseSubscriber's own error
                // handling is skipped, and onSuccess ignores the returned flag.
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(mData: BaseResponse<Boolean>) {
                }
            })
    }
}
