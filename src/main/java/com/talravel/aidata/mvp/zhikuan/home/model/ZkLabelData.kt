package com.talravel.aidata.mvp.zhikuan.home.model

/**
 * One row of the label matrix sent with a picture query: the values chosen for one design
 * dimension (colour, style, pattern ...).
 */
typealias ZkLabelData = List<Any?>
