/*
 * Declares the view and presenter sides of a category screen's MVP contract. The presenter
 * requests category trees, category clicks, hosts by category, hot words and Douyin category data,
 * and the view receives each result or failure.
 */
package com.talravel.aidata.mvp.aidata.selection.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics

interface TaoBaoCategoryContract {

    interface View: BaseContract.BaseView{
        fun showCateTreeSuccess(categoryTreeList: List<CategoryTreeBean.Category.ChildNode>)
        fun onRefreshHosts(result: List<TikTokCategoryHostBean>)
        fun onLoadMoreHosts(result: List<TikTokCategoryHostBean>)
        fun onWordsDataSuc(result: MutableList<HotWordsModel>?)
        /**
         * Default empty bodies let implementers skip the failure and Douyin callbacks; the
         * isRefresh flag separates a failed refresh from a failed load-more.
         */
        fun onHostLoadFailure(isRefresh: Boolean){}
        fun onGetDouyinCategoryDataSuccess(
            result: List<DouyinCategoryNode>,
            metrics: DouyinCategoryTreeMetrics,
        ) {}

        fun onGetDouyinCategoryDataFailure(message: String) {}
    }

    /**
     * Inside Presenter, View names the type parameter, not the nested View interface.
     */
    interface Presenter<View>: BaseContract.BasePresenter<View>{
        fun getCategoryTree(isTaoBao:Boolean = true)
        fun requestCategoryClick(categoryId: String,isTaoBao: Boolean = true,shouldRefreshData: Boolean = false)
        fun getTitTokHostByCategory(rootCategoryId: String,isRefresh: Boolean = true)
        fun getHotWords(rootCategoryId: String?)
        fun getDouyinCategoryData()
    }
}
