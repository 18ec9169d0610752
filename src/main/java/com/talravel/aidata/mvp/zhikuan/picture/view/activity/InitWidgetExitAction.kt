/*
 * Callable that only tells the annotation activity to leave edit mode.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

internal class InitWidgetExitAction(private val activity: AnnotationDetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.exitEdit()
    }
}
