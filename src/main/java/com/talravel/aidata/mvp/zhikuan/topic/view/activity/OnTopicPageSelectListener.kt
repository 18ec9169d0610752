/*
 * A page that can load its data when its tab is selected.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity

interface OnTopicPageSelectListener {
    fun requestData()
}
