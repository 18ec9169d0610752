/*
 * Contract for the fashion-shoot detail screen: the presenter stores an article id and fetches its
 * info, and the view receives that info, which may be null.
 */
package com.talravel.aidata.mvp.zhikuan.fashion_shoots.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

interface FashionShootsDetailContract {
    interface Presenter<T>:BasePictureContract.Presenter<T>{
        fun getFashionShootsInfo()
        fun init(articleId: String)
    }

    interface View: BasePictureContract.View{
        fun onInfoReturnSuc(bean: BasePictureBean.FashionMasterpieceDataDTO?)
    }
}
