/*
 * Handles the result of one image download in a sequence of urls. On success it either starts the
 * download at index + 1 through AppUtils.downloadSinglePic or shows the completion toast. Both
 * error paths show a failure toast. All toasts are posted through AppUtils.runOnUI.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.widget.EmptyView

class DownloadSinglePicSubscriber(private val urlList: List<String>, private val index: Int, view: EmptyView?) : BaseSubscriber<Any>(view as BaseContract.BaseView?) {
    override fun onSuccess(mData: Any) {
        // With a null base context, no toast is shown and the chain stops here.
        if (App.instance.baseContext == null) {
            return
        }
        AppUtils.runOnUI(Runnable {
            // More urls remain while lastIndex > index. For example, with 3 urls and index 1,
            // lastIndex 2 > 1, so the toast shows 2/3 and index 2 is fetched. When index 2
            // succeeds, the success toast shows.
            if (urlList.lastIndex > index) {
                ToastUtils.showToast("正在下载：${index + 1}/${urlList.size}")
                AppUtils.downloadSinglePic(urlList, index + 1)
            } else {
                ToastUtils.showToast(AppUtils.getString(R.string.download_success))
            }
        })
    }

    /**
     * Unlike the Throwable overload, this path has no base-context check.
     */
    override fun onError() {
        super.onError()
        AppUtils.runOnUI(Runnable {
            ToastUtils.showToast(AppUtils.getString(R.string.download_error))
        })
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        e.printStackTrace()
        if (App.instance.baseContext == null) {
            return
        }
        AppUtils.runOnUI(Runnable {
            ToastUtils.showToast(AppUtils.getString(R.string.download_error))
        })
    }
}
