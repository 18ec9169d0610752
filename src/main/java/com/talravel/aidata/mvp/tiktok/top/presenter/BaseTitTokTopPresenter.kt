/*
 * Keeps the title, category ids and rank-category fields that TikTok top-list presenters set, and
 * copies those fields into a request map through DouyinRankCategoryCodec.applyTo.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

abstract class BaseTitTokTopPresenter<T : BaseContract.BaseView> : BaseTopPresenter<T>() {
    var mTopTitle = ""
    var mRootCategoryId = ""
    var mCategoryId = ""
    var mRankCategoryFields: Map<String, Any?>? = null

    /**
     * Both overloads erase to the same JVM signature, which is why the nullable one carries its
     * own JvmName.
     */
    protected fun applyRankCategory(request: MutableMap<String, Any>) {
        DouyinRankCategoryCodec.applyTo(request, mRankCategoryFields)
    }

    /** The same for requests typed with null values. */
    @JvmName("applyRankCategoryNullable")
    protected fun applyRankCategory(request: MutableMap<String, Any?>) {
        DouyinRankCategoryCodec.applyTo(request, mRankCategoryFields)
    }
}
