package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

/** 空操作动作。 */
private val NoOpAction: () -> Unit = {}
