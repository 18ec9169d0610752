/*
 * Declares the loading, saving and deleting of several group kinds. Saves take a request body
 * built by the caller, and the view hears only of a loaded group or a finished edit.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import okhttp3.RequestBody
import java.util.ArrayList

interface GroupManageContract {
    interface View : BaseContract.BaseView {
        /**
         * The group may be null, so the view must handle a missing one.
         */
        fun onGetBloggerGroupInfoSuc(bean: BloggerGroupListBean.Self?)
        fun onEditSuc()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGroupInfo(groupId: String, groupType: String)
        fun deleteTiktokShopGroup(groupId: String)

        fun deleteTiktokHostGroup(groupId: String)
        /**
         * Takes a list of ids, unlike the other deletes, which each take a single group id.
         */
        fun deleteTbGroup(idsList: ArrayList<String>)
        fun saveTbGroup(type: String, requestBody: RequestBody)

        //保存店播红人分组
        fun saveTiktokHostGroup(type: String, requestBody: RequestBody)

        //保存红人分组
        fun saveBloggerGroupInfo(type: String, sourceType: String, requestBody: RequestBody)

        //保存抖音店铺分组
        fun saveTiktokShopGroup(type: String, requestBody: RequestBody)

        fun deleteBloggerGroup(groupId: String, sourceType: String)
    }
}
