package com.talravel.aidata.base

/**
 * The same event as [com.talravel.aidata.common.frame.base.BaseEventBean]; this name joins it, so
 * subscribers of either name receive every post.
 */
typealias BaseEventBean = com.talravel.aidata.common.frame.base.BaseEventBean
