/*
 * Shows the no-network empty state and fills ivAvatar with the user's circular avatar. The URL is
 * read from SpUserInfoUtils under "avatar" (empty by default), passed with 28 through
 * AppUtils.formatPictureUrlFromDp, and then loaded by GlideUtil.loadUserCircle.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.SpUserInfoUtils

class NoNetworkEmptyFragment : BaseFragment() {
    override fun initWidget() {
        super.initWidget()
        val avatarUrl by SpUserInfoUtils("avatar", "")
        val s = AppUtils.formatPictureUrlFromDp(avatarUrl, 28)
        GlideUtil.loadUserCircle(
            this,
            s,
            requireView().findViewById(R.id.ivAvatar)
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_no_network

}
