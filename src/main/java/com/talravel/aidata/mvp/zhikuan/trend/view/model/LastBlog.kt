package com.talravel.aidata.mvp.zhikuan.trend.view.model

/** The same picture bean as the brand pages use. */
typealias LastBlog = com.talravel.aidata.mvp.zhikuan.findbrand.model.LastBlog
