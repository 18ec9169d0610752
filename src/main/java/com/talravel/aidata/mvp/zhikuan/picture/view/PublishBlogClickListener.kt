/*
 * Handles a tap that opens the publish detail page for the runway show of the current picture.
 * When checkHasZkAuth passes, a PublishDetailFragment initialised with the show id is pushed
 * through the parent BaseZkFragment. If the parent is not a BaseZkFragment, nothing opens. Without
 * auth, the auth tips dialog appears, and its confirm action starts the contact screen.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment

class PublishBlogClickListener(private val pictureFragment: PictureDetailFragment,
                               private val pictureDetailBean: PictureDetailBean?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (pictureFragment.checkHasZkAuth()) {
            (pictureFragment.parentFragment as? BaseZkFragment)?.start(PublishDetailFragment().apply {
                // A null bean, runway data or show id becomes an empty string, so the page is
                // still started.
                initPublish(pictureDetailBean?.runwayDataDTO?.showId ?: "")
            })

        } else {
            AiDataAuthTipsDialog("zk", pictureFragment.activity!!) {
                pictureFragment.activity!!.startActivity(Intent(pictureFragment.activity!!, ContractUsActivity::class.java))
            }.show()
        }
    }
}
