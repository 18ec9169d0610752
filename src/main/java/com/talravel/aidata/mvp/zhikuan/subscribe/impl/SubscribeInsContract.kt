/*
 * Extends the picture contracts for a subscription feed: the presenter takes Bundle arguments and
 * an optional subscribe type and group id, then loads recently updated bloggers and a blogger
 * group list, each answered by view callbacks.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import android.os.Bundle

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.UpdateBloggerBean

interface SubscribeInsContract{

    interface Presenter<T : BasePictureContract.View> : BasePictureContract.Presenter<T> {

        fun getLastUpdateBlogger()

        fun setSubscribeTypeAndGroupId(subscribeType: Int?=null,groupId:Int?=null)

        fun getBloggerGroupList()

        fun initParams(arguments: Bundle?)
    }

    interface View : BasePictureContract.View {

        fun onGetUpdateListSuccess(resultList: ArrayList<UpdateBloggerBean>?)

        fun onBloggerGroupListSuc(bean:BloggerGroupListBean?)

        fun onBloggerGroupListError()

    }

}
