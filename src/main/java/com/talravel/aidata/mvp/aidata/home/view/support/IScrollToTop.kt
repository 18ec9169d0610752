/*
 * Contract for views that can scroll their content back to the top.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

interface IScrollToTop{
    fun scrollToTop()
}
