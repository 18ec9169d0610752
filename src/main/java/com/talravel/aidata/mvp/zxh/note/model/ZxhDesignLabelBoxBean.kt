package com.talravel.aidata.mvp.zxh.note.model

/**
 * Pairs a key with its string values; both default to null.
 */
data class ZxhDesignLabelBoxBean(var key:String?=null,var valueList:List<String>?=null)
