/*
 * Declares the topic detail contract on top of the picture-list contract: the presenter takes a
 * topic id and name, loads topic info, changes rank or toggles subscription, and the view receives
 * the loaded topic.
 */
package com.talravel.aidata.mvp.zhikuan.topic.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean

interface TopicDetailContract {
    interface View : BasePictureContract.View {
        fun onInfoReturnSuc(info: TopicBean?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(topicId: String, topicName: String)
        fun getTopicInfo()
        fun changeRankStatus(rankStatus: String)

        /**
         * isSub is the current state: true unsubscribes, false subscribes.
         */
        fun changSubscribeStatus(isSub: Boolean, topicId: String)
    }
}
