/*
 * Handles a tap on the picture's blogger. With zk authorization it pushes BloggerDetailFragment
 * onto the parent BaseZkFragment; otherwise it shows AiDataAuthTipsDialog, whose action opens
 * ContractUsActivity.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

/**
 * Opens the Weibo blogger of the picture: the blogger's detail page with zk authorization, the
 * tips that lead to the contact page otherwise.
 */
class WbBloggerViewClick(
        private val pictureFragment: PictureDetailFragment,
        private val bloggerObj: PictureDetailBean.WeiboDataDTO.BloggerObj?
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (pictureFragment.checkHasZkAuth()) {
            (pictureFragment.parentFragment as? BaseZkFragment)?.start(BloggerDetailFragment().apply {
                // The blogger passed in wins; without one, the id comes from the picture's
                // weiboDataDTO. If the parent fragment is not a BaseZkFragment, nothing is opened.
                init(20, bloggerObj?.bloggerId ?: pictureFragment.mPictureDetailBean?.weiboDataDTO?.bloggerId)
            })
        } else {
            // The fragment must still be attached to an activity when the tap arrives, or
            // activity!! throws.
            AiDataAuthTipsDialog("zk", pictureFragment.activity!!) {
                pictureFragment.activity!!.startActivity(Intent(pictureFragment.activity!!, ContractUsActivity::class.java))
            }.show()
        }
    }
}
