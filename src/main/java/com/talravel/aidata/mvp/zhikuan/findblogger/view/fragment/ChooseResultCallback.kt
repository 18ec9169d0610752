/*
 * Copies a new filter selection into both the fragment's and the presenter's maps, then refreshes
 * the filter UI and reloads bloggers from the first page.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import com.talravel.aidata.mvp.zhikuan.findblogger.present.BloggerLibListPresent

private class ChooseResultCallback(private val view:BloggerLibListFragment):(Map<String,Any>)->Unit {
    override fun invoke(params: Map<String, Any>) {
        // Map equality compares contents, so an unchanged selection skips the clearing and the
        // reload.
        if (params == view.mChooseResultParams){
            return
        }
        view.mChooseResultParams.clear()
        view.mPresenter.mFilterParam.clear()

        view.mChooseResultParams.putAll(params)
        view.mPresenter.mFilterParam.putAll(params)

        view.quickSyncParams()
        view.setFilterNum()
        view.mPresenter.getBloggerList(isRefreshPage = true,isShowLoading = true)

    }
}
