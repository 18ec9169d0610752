/*
 * Holds a current count and a type string for a bound-blogger count change.
 */
package com.talravel.aidata.mvp.tiktok.mine.event

class BindBloggerNumChangedEvent(var currentNum: Int, var type: String)
