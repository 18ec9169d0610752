/*
 * Separate contract with the same single scrollToTop method as IScrollToTop.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

interface ITopScrollable {
    fun scrollToTop()
}
