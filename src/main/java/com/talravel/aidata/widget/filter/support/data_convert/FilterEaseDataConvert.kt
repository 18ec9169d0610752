/*
 * Points the display conversion interface and its default class at their core data_convert types.
 */
package com.talravel.aidata.widget.filter.support.data_convert

/**
 * 显示数据转换的旧包名，实现在 com.talravel.filter_ease.core.support.data_convert
 */
typealias IDataDisplayConvert = com.talravel.filter_ease.core.support.data_convert.IDataDisplayConvert
typealias DefaultDataDisplayConvert = com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert
