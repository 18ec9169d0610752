/*
 * Manages bound streamer hosts: list users, list followed streamers for a stream id, unbind, and
 * refresh host info. Both list callbacks accept nullable lists. The unbind and refresh callbacks
 * carry no data back.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean

interface MineTiktokHostContract {
    interface View : BaseContract.BaseView {
        fun onGetStreamUserList(result: ArrayList<StreamerUserBean>?)
        fun onGetStreamFollowedList(result: ArrayList<StreamerFollowedBean>?)
        fun unBindingHostSuc()
        fun refreshHostInfoSuc()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getStreamerUserList()
        fun getStreamerFollowedList(streamId:String)
        fun unBindingHost(streamId:String)
        fun refreshHostInfo(streamId:String)
    }
}
