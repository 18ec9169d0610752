/*
 * Lets a pager ask a topic page to load data when that page is selected.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.fragment

interface OnTopicPageSelectListener {
    fun requestData()
}
