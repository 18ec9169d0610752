/*
 * Callback that calls changeFollowHost on the activity's presenter with true, reading mShopId and
 * mId when it is invoked.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

class InitSubBtn3FollowCallback(private val activity: HostDetailActivity) : Function1<String, Unit> {
    override fun invoke(itemId: String) {
        activity.mPresenter.changeFollowHost(activity.mShopId, activity.mId, true)
    }

}
