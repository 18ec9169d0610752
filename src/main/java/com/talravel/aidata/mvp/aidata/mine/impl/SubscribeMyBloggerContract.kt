/*
 * Declares the subscribed-blogger screen: the presenter is set up from a Bundle, then loads
 * summary info, a blogger group list and a paged blogger list. List results come in a new-list
 * form and an add-list form, each with a noMore flag. Failures split into an empty-list error and
 * a next-page error.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import android.os.Bundle
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean

interface SubscribeMyBloggerContract {
    interface View: BaseContract.BaseView {
        /**
         * result may be null, so the view must handle having no info.
         */
        fun bindInfoData(result: SubscribeBloggerInfoBean?)
        fun setTipsDialogBtnVisibility()

        fun onBloggerGroupListSuc(bean: BloggerGroupListBean)

        fun onBloggerGroupListError()

        fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)
        fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean)
        fun onListResultEmptyError()
        fun onListResultNextError()
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        /**
         * arguments is nullable here, unlike in SubscribeMySiteContract.
         */
        fun initParams(arguments: Bundle?)
        /**
         * Both loaders default isShowLoading to false.
         */
        fun getSubscribeBloggerInfo(isShowLoading: Boolean = false)
        fun getFirstPageList(isShowLoading: Boolean = false)
        fun getNextPageList()

        fun getBloggerGroupList()
    }
}
