/*
 * Overall search contract: the presenter takes keywords for guess lists and for brand search, and
 * the view has guess callbacks for bloggers, shops and brands plus a brand list callback.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBrandBean
import com.talravel.aidata.mvp.aidata.search.model.GuessShopBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

interface TotalSearchContract {
    interface View : BaseContract.BaseView {
        /**
         * Only the blogger guess carries a sourceType; every result bean or list here may arrive
         * null.
         */
        fun onSearchGuessBloggerSuc(sourceType: Int, bean: GuessBloggerBean?)
        fun onSearchGuessShopSuc(bean: GuessShopBean?)
        fun onSearchGuessBrandSuc(bean: GuessBrandBean?)
        fun onSearchBrandListSuc(list: List<BrandMainInfoBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun searchGuessList(keyWords: String)
        fun searchBrand(keyWords: String)
    }

}
