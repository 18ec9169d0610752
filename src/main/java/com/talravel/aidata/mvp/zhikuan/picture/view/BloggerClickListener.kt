/*
 * Handles a click on a blogger's subscribe or include control on the picture detail screen. If the
 * picture's blogger is already included, it puts the subscribe button into loading and asks the
 * presenter to toggle the subscription. Otherwise it shows a toast while inclusion is underway, or
 * opens an include dialog whose callback requests inclusion and updates the fragment's shared
 * detail bean.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.BloggerIncludeDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LoadingButton
import android.content.Intent
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog

internal class BloggerClickListener(
    val fragment:PictureDetailFragment,
    private val bloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Clicks are ignored whenever AppUtils.isFastClick reports true.
        if (AppUtils.isFastClick()) {
            return
        }
        if (fragment.mPictureDetailBean?.insDataDTO?.includedFlag == "1") {
            fragment.view!!.findViewById<LoadingButton>(R.id.mTvSubscribe)
                .changeStatus(LoadingButton.STATUS_LOADING)
            // The first argument is true only when currentSubscribed is 1, so a null bloggerObj
            // passes false and a null blogger id.
            fragment.mPresenter.changSubscribeStatus(
                bloggerObj?.currentSubscribed == 1, bloggerObj?.bloggerId, 1
            )
        } else {
            // This reads the fragment's bean rather than the constructor's bloggerObj. Example:
            // status 1 with finishedHistory 2 opens the dialog, and finishedHistory 0 shows the
            // toast.
            if (fragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.status == 1) {
                // A finishedHistory of 0 or 1 means inclusion is already in progress
                if (fragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory != 0 &&
                    fragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory != 1
                ) {
                    BloggerIncludeDialog(fragment.context!!, BloggerIncludeFromHistoryCallback(this)).show()
                    return
                }
                ToastUtils.showToast("博主正在收录中")
                return
            }
            // Any status other than 1, including a missing bloggerObj, reaches this dialog.
            BloggerIncludeDialog(fragment.context!!, BloggerIncludeFromStatusCallback(this))
                .show()
        }
    }
}
