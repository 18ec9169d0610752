/*
 * Holds one category's taobaoId, tiktokId and zhikuanName strings together.
 */
package com.talravel.aidata.base

class BaseCategoryChangeBean(
    var taobaoId: String,
    var tiktokId: String,
    var zhikuanName: String
)
