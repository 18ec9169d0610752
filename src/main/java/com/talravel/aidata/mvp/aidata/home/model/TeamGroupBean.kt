package com.talravel.aidata.mvp.aidata.home.model

/**
 * The same group bean as [com.talravel.aidata.common.frame.model.TeamGroupBean]; this name joins it.
 */
typealias TeamGroupBean = com.talravel.aidata.common.frame.model.TeamGroupBean
