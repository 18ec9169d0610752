/*
 * Gives the associate helper and the two item click callbacks their core support types under this
 * package.
 */
package com.talravel.aidata.widget.filter.support

/**
 * 筛选支持类的旧包名，实现在 com.talravel.filter_ease.core.support
 */
typealias AssociateHelper = com.talravel.filter_ease.core.support.AssociateHelper
typealias OnItemClickCallback = com.talravel.filter_ease.core.support.OnItemClickCallback
typealias OnItemExpandClickCallBack = com.talravel.filter_ease.core.support.OnItemExpandClickCallBack
