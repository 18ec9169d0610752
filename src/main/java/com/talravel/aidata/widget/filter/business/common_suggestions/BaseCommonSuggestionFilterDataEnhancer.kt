/*
 * Shared base for the common-suggestion enhancers that translates between the front end's filter
 * names and item types and the server's page names and option ids. A converter is chosen from the
 * filter name on first use and cached in mSuggestionDataConvert. Each public mapping method calls
 * createAndGetCommonSuggestionDataConvert first, so the lateinit field is set before it is read.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions

import com.talravel.aidata.widget.filter.base.BaseDataEnhancer
import com.talravel.aidata.widget.filter.business.common_suggestions.data_convert.BaseCommonSuggestionDataConvert
import com.talravel.aidata.widget.filter.business.common_suggestions.data_convert.DefaultTaobaoCommonSuggestionDataConvert
import com.talravel.aidata.widget.filter.business.common_suggestions.data_convert.TaoBaoHotSaleCommonSuggestionDataConvert

abstract class BaseCommonSuggestionFilterDataEnhancer : BaseDataEnhancer() {

    protected open fun createAndGetCommonSuggestionDataConvert(filterName: String): BaseCommonSuggestionDataConvert {
        // Once set, the converter is kept even if a later call passes a different filter name, so
        // one enhancer instance serves one filter kind.
        if (this::mSuggestionDataConvert.isInitialized) {
            return mSuggestionDataConvert
        }
        // Only the first listed name gets TaoBaoHotSaleCommonSuggestionDataConvert; every other
        // name, blank included, falls back to DefaultTaobaoCommonSuggestionDataConvert.
        mSuggestionDataConvert = when (filterName) {
            "款式库-淘系-热销" -> {
                TaoBaoHotSaleCommonSuggestionDataConvert()
            }

            else -> {
                DefaultTaobaoCommonSuggestionDataConvert()
            }
        }
        return mSuggestionDataConvert
    }

    protected lateinit var mSuggestionDataConvert: BaseCommonSuggestionDataConvert


    /**
     * 将前端传过来的 筛选器名字 转为 page类型
     * @param filterName 筛选器名字
     * @return page类型
     */
    fun mapFilterNameToPage(filterName: String): String {
        // Called for its side effect, so the else branch below can read mSuggestionDataConvert
        // without an UninitializedPropertyAccessException.
        createAndGetCommonSuggestionDataConvert(filterName)
        // The four listed names get fixed page strings here; any other name is delegated to the
        // converter.
        return when (filterName) {
            "榜单-淘系-商品" -> "榜单-淘系-商品榜"
            "榜单-淘系-品牌" -> "榜单-淘系-品牌榜"
            "榜单-淘系-店铺" -> "榜单-淘系-店铺榜"
            "榜单-淘系-热词" -> "榜单-淘系-热词榜"
            else -> mSuggestionDataConvert.mapFilterNameToOptionPage(filterName)
        }
    }

    fun mapItemTypesToOptionIds(
        filterName: String,
        itemTypes: List<String>
    ): List<String> {
        createAndGetCommonSuggestionDataConvert(filterName)
        return mSuggestionDataConvert.mapItemTypesToOptionIds(itemTypes)
    }

    fun mapOptionIdsToItemTypes(
        filterName: String,
        optionIds: List<String>
    ): List<String> {
        createAndGetCommonSuggestionDataConvert(filterName)
        return mSuggestionDataConvert.mapOptionIdsToItemTypes(optionIds)
    }

}
