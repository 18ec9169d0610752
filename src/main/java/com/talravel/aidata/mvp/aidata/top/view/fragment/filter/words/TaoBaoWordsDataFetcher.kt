/*
 * Loads the options of the hot-word dimension filter item and passes every other item type to the
 * base fetcher. getData branches on itemType_2. getWordsCategory reads the current industry and
 * category selection, requests the word categories over Retrofit, puts a "不限" option first and
 * hands the list to the view.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.words

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class TaoBaoWordsDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only "item_taobao_words_dim" is handled here. Any other type falls through to
        // super.getData, so a new item type needs its own branch here or handling in the base
        // fetcher.
        return when (affectedItem.itemType_2) {
            "item_taobao_words_dim" -> getWordsCategory(affectedItem, updateItems)
            else -> super.getData(updateItems, affectedItem)
        }
    }

    /**
     * 获取热词维度
     */
    fun getWordsCategory(
        affectedItem: FilterEntity<*>,
        updateItems: List<FilterEntity<*>>
    ): BaseSubscriber<BaseResponse<ArrayList<String>>> {
        //获取一级二级分类的选择情况
        val pair = getIndustryAndCategoryId(updateItems, affectedItem)
        // A missing industry or category becomes an empty string rather than null, so the request
        // is still sent when nothing is selected.
        val industry = pair.first ?: ""
        val category = pair.second ?: ""
        return mRetrofit.getTopWordsCategory(industry, category)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                    // A null result skips the callback, so the view is not updated. Index 0 holds
                    // the no-restriction entry, so a result of ["a","b"] becomes ["不限","a","b"].
                    mData.result?.toMutableList()?.apply {
                        add(0, "不限")
                        // Each word string is passed as both constructor arguments of
                        // FilterChildItem.
                        mView?.onGetFilterItemDataSuccess(affectedItem, map {
                            FilterChildItem(it, it)
                        })
                    }
                }
            })
    }
}
