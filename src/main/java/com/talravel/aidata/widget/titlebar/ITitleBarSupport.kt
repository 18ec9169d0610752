/*
 * Declares a single operation that creates a title bar and attaches it.
 */
package com.talravel.aidata.widget.titlebar

/**
 * 统一TitleBar 接口
 */
interface ITitleBarSupport {
    fun createAndAttachTitleBar()
}
