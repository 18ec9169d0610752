package com.talravel.aidata.mvp.tiktok.gallery.model

/**
 * The same date range as [com.talravel.aidata.common.frame.model.DateBean]; this name joins it.
 */
typealias DateBean = com.talravel.aidata.common.frame.model.DateBean
