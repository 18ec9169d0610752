/*
 * Wraps a PackAnnouncePresenter for a fixed pack type so that a screen can fetch updated packs,
 * report clicks and read the pack waiting to be shown. Call attach before anything else, because
 * it gives the presenter its view and pack type. Call detach when the view goes away.
 */
package com.talravel.aidata.mvp.aidata.home.support

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.PackBean
import com.talravel.aidata.mvp.aidata.home.presenter.PackAnnouncePresenter

class PackAnnounceDelegate(val packType: String) {

    private val mPresenter = PackAnnouncePresenter()

    private var mView: BaseContract.BaseView? = null

    private var mCallback: OnResultCallback? = null

    fun attach(view: BaseContract.BaseView) {
        mView = view
        mPresenter.attachView(view)
        mPresenter.mPackType = packType
    }

    fun reportClick(id: String) {
        mPresenter.reportPackClick(id)
    }

    /**
     * The industry argument is stored in the presenter's mGender field before the request starts.
     */
    fun getUpdatePacks(industry: String) {
        mPresenter.mGender = industry
        mPresenter.getUpdatePacks()
    }

    /**
     * The callback is held here and also passed to the presenter.
     */
    fun registerResultCallback(callback: OnResultCallback) {
        mCallback = callback
        mPresenter.mCallback = callback
    }

    fun getPendingShowPack(): PackBean? {
        return mPresenter.getPendingShowPack()
    }

    /**
     * Both references are cleared so that the delegate no longer holds the view or the callback.
     */
    fun detach() {
        mView = null
        mCallback = null
        mPresenter.detachView()
    }

    interface OnResultCallback {
        fun onPacksRefresh()
    }
}
