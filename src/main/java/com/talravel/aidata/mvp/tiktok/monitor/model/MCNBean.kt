package com.talravel.aidata.mvp.tiktok.monitor.model

/** The same MCN bean as the Douyin libraries use. */
typealias MCNBean = com.talravel.aidata.mvp.aidata.lib.model.MCNBean
