/*
 * Mutable holder pairing a string item id with an integer count; it compares by reference, not
 * value.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

class UpdateFindPerferCountBean(var itemId: String, var count: Int)
