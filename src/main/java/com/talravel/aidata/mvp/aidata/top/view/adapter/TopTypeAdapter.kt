package com.talravel.aidata.mvp.aidata.top.view.adapter

/**
 * The same adapter as [com.talravel.aidata.common.frame.adapter.TopTypeAdapter]; this name joins it.
 */
typealias TopTypeAdapter = com.talravel.aidata.common.frame.adapter.TopTypeAdapter
