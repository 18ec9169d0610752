package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

/** The type chooser's click listener of the inspiration detail page. */
typealias ChooseClickListener = InspirationChooseClickListener
