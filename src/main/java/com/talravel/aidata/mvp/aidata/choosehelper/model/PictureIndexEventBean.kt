/*
 * Pairs a position with an index and, as a data class, compares by value.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class PictureIndexEventBean (
    var position : Int,
    var index : Int
)
