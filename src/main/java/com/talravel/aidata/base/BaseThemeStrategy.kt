package com.talravel.aidata.base

/**
 * The same theme strategy as [com.talravel.aidata.common.frame.base.BaseThemeStrategy]; this name
 * joins it.
 */
typealias BaseThemeStrategy = com.talravel.aidata.common.frame.base.BaseThemeStrategy
