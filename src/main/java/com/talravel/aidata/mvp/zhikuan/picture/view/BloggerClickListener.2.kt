package com.talravel.aidata.mvp.zhikuan.picture.view

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

class BloggerClickListener(
    private val fragment: PictureDetailFragment,
    private val bloggerObj: PictureDetailBean.WeiboDataDTO.BloggerObj?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A bad blogger status stops the click before the auth check.
        if (fragment.checkBloggerStatus(bloggerObj?.status)) return

        if (fragment.checkHasZkAuth()) {
            val bloggerDetailFragment = BloggerDetailFragment().apply {
                // bloggerId is null when bloggerObj is null.
                init(20, bloggerObj?.bloggerId)
            }
            (fragment.parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        } else {
            // Without auth, a tips dialog is shown whose action opens ContractUsActivity.
            AiDataAuthTipsDialog(
                "zk",
                fragment.activity!!
            ) {
                fragment.activity!!.startActivity(
                    Intent(fragment.activity!!, ContractUsActivity::class.java)
                )
            }.show()
        }
    }
}
