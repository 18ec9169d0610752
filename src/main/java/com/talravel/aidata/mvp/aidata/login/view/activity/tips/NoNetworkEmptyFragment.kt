/*
 * Empty state for lost connectivity that shows the user's avatar in a circle. The URL is read from
 * "avatar" through SpUserInfoUtils, defaulting to "", and is passed with 28 to
 * AppUtils.formatPictureUrlFromDp before GlideUtil loads it.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity.tips

import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class NoNetworkEmptyFragment : BaseFragment() {

    override fun initWidget() {
        super.initWidget()
        val avatarUrl by SpUserInfoUtils("avatar", "")
        val url = AppUtils.formatPictureUrlFromDp(avatarUrl, 28)
        // Throws if the view does not exist yet or the layout has no ivAvatar.
        val ivAvatar2: ImageView = view?.findViewById<ImageView>(R.id.ivAvatar)!!
        GlideUtil.loadUserCircle(this, url, ivAvatar2)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_no_network
    }
}
