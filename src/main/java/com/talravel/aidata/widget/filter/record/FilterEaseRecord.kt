package com.talravel.aidata.widget.filter.record

/**
 * 联想记录帮助类的旧包名，实现在 com.talravel.filter_ease.core.record
 */
typealias BaseAssociatedRecordHelper = com.talravel.filter_ease.core.record.BaseAssociatedRecordHelper
