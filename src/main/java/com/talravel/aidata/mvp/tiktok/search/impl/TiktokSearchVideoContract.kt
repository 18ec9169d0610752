/*
 * Declares the presenter and view for the video search list. The presenter takes sort and keyword
 * settings and fetches videos, with showLoading true by default. It can also look up one host by
 * id. The view receives pages through onVideoDataSuc, where the list may be null, plus keyword
 * suggestions as untyped items.
 */
package com.talravel.aidata.mvp.tiktok.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean

import java.util.ArrayList

interface TiktokSearchVideoContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 请求视频数据列表
         */
        fun getVideoList(showLoading: Boolean = true)

        /**
         * 设置排序
         */
        fun setSort(sortType: String, sortField: String)

        /**
         * 设置关键字查询
         */
        fun setKeyWords(keyWords: String)

        /**
         * 查询单个达人信息
         */
        fun getHostInfo(id: String)
    }

    /**
     * Unlike the list callbacks, onHostInfoSuc takes a non-null bean, so a host lookup that finds
     * nothing has no success callback here.
     */
    interface View : BaseContract.BaseView {
        /**
         * 视频数据
         */
        fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?)

        /**
         * 列表关键词联想搜索
         */
        fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?)

        /**
         * 单个达人数据
         */
        fun onHostInfoSuc(bean: HostInfoBean)
    }
}
