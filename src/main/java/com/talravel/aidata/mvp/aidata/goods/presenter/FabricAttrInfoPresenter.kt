/*
 * Parses the JSON string held in mFabricAttrsJson into a list of FabricAttrItem and passes it to
 * the attached view, so that field must be set before getFabricAttrs is called.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.FabricAttrInfoContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class FabricAttrInfoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<FabricAttrInfoContract.View>(),
    FabricAttrInfoContract.Presenter<FabricAttrInfoContract.View> {

    var mFabricAttrsJson = ""

    override fun getFabricAttrs() {
        // Any parse failure is swallowed, so the view then gets no callback at all.
        try {
            val list = GsonUtil.mGson.fromJson<List<FabricAttrItem>>(
                mFabricAttrsJson,
                object : TypeToken<List<FabricAttrItem>>() {}.type
            )
            mView?.onShowAttrs(list)
        } catch (e: Exception) {
        }
    }

}
