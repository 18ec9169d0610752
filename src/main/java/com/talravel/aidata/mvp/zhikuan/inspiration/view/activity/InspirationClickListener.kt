package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

/** The inspiration picker's click listener of the add-into-inspiration screen. */
internal typealias InspirationClickListener = InspirationCollectClickListener
