/*
 * Decides what tapping a blogger row on the picture detail page does, reading and updating state
 * held on PictureDetailFragment. If the status check blocks the click, nothing more happens.
 * Without auth, it shows the auth tips dialog, which leads to the contact screen. With auth, it
 * opens the blogger detail page, or, for a blogger not yet included, shows a toast or the include
 * dialog. Confirming that dialog submits the include request and sets status 1 and finishedHistory
 * 0 on the fragment's bean.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.BloggerIncludeDialog
import com.talravel.aidata.utils.ToastUtils

class InsBloggerClickListener(
        private val pictureFragment: PictureDetailFragment,
        private val bloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?,
) : View.OnClickListener {

    /** The page whose blogger row this listener serves. */
    val fragment: PictureDetailFragment
        get() = pictureFragment

    override fun onClick(view: View) {
        // Only the constructor's bloggerObj feeds this check; every later branch reads the
        // fragment's current mPictureDetailBean instead, so the two can differ.
        if (pictureFragment.checkBloggerStatus(bloggerObj?.status)) {
            return
        } else {
            if (pictureFragment.checkHasZkAuth()) {
                // 已授权
                if (pictureFragment.mPictureDetailBean?.insDataDTO?.includedFlag == "1") {
                    // 已纳入
                    (pictureFragment.parentFragment as? BaseZkFragment)?.start(BloggerDetailFragment().apply {
                        // The detail page opens only when the parent is a BaseZkFragment;
                        // otherwise as? yields null and the click does nothing.
                        init(11,
                                pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerId)
                    })
                } else {
                    // 未纳入
                    if (pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.status == 1) {
                        // 纳入中
                        if (pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory == 0 ||
                                pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory == 1) {
                            // With status 1, a finishedHistory of 0 or 1 gives only this toast;
                            // any other value, null included, falls through to the include dialog.
                            ToastUtils.showToast("博主正在收录中")
                        } else {
                            BloggerIncludeDialog(pictureFragment.context!!) {
                                pictureFragment.applyBloggerInclude(
                                        pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerId
                                                ?: "",
                                        pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.nickName
                                                ?: "")
                                // Updating the bean after submitting means a second tap reaches
                                // the status 1 branch with finishedHistory 0 and shows the toast
                                // instead of another dialog.
                                pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.status = 1
                                pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory = 0
                            }.show()
                        }
                    } else {
                        // 未纳入
                        BloggerIncludeDialog(pictureFragment.context!!) {
                            pictureFragment.applyBloggerInclude(
                                    pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerId ?: "",
                                    pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.nickName
                                            ?: "")
                            // Same request and local status update as the in-progress branch; a
                            // missing id or nickname is sent as an empty string.
                            pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.status = 1
                            pictureFragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory = 0
                        }.show()
                    }
                }
            } else {
                // 未授权
                AiDataAuthTipsDialog("zk",
                        pictureFragment.activity!!) {
                    pictureFragment.activity!!.startActivity(Intent(pictureFragment.activity!!, ContractUsActivity::class.java))
                }.show()
            }
        }
    }
}
