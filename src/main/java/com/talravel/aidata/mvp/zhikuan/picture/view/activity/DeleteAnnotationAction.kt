/*
 * Callable that deletes the annotation in bean through the activity's presenter. An empty id skips
 * the request and only leaves edit mode.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.widget.SoftKeyBoardControllerConstrainLayout

internal class DeleteAnnotationAction(
    private val bean: PicAnnotationBean.BaseBlogAnnotationDTO,
    private val activity: AnnotationDetailActivity,
) :
    () -> Unit {
    override fun invoke() {
        if (bean.id == "") {
            activity.exitEdit()
            return
        }
        val paramal = HashMap<String, String>()
        paramal["id"] = bean.id.toString()
        paramal["targetId"] = bean.targetId ?: ""
        paramal["mainUrl"] = activity.mMainUrl
        // Without an inspiration the type is "1". With one, the type is "0" and entityId and
        // inspirationId are added. The presenter's first argument repeats the same choice.
        if (activity.mInspirationId == "") {
            paramal["type"] = "1"
        } else {
            paramal["entityId"] = bean.entityId ?: ""
            paramal["inspirationId"] = activity.mInspirationId
            paramal["type"] = "0"
        }
        activity.mPresenter.deleteAnnotation(
            if (activity.mInspirationId.isNotEmpty()) {
                "0"
            } else {
                "1"
            },
            paramal,
            activity.findViewById<SoftKeyBoardControllerConstrainLayout>(R.id.mClEdit).visibility == View.VISIBLE
        )
        // The item panel is animated closed only when it is currently visible.
        if (activity.findViewById<ConstraintLayout>(R.id.mClItem).visibility == View.VISIBLE) {
            activity.doAnnotationAnimation(false, 0)
        }
    }
}
