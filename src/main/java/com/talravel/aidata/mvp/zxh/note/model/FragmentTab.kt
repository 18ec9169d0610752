package com.talravel.aidata.mvp.zxh.note.model

import com.talravel.aidata.base.BaseFragment

/**
 * Pairs a tab title with its fragment; enable is mutable and defaults to true.
 */
data class FragmentTab(
    val title:String,
    val fragment: BaseFragment,
    var enable:Boolean = true
)
