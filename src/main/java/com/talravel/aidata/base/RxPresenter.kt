/*
 * Base presenter that looks up a Context through the attached view. It also builds request headers
 * that carry trial-limit values when isTrialLimitEnable is true. configHeaders reads through to
 * getConfigHeaders, so overriding that method changes the property as well.
 */
package com.talravel.aidata.base

import android.app.Activity
import android.content.Context
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.CommonPresenter

open class RxPresenter<T : BaseContract.BaseView> : CommonPresenter<T>() {

    var isTrialLimitEnable = false

    /**
     * 获取绑定到当前View上的Context对象
     * 要注意内存泄漏的问题
     */
    fun getContext(): Context? {
        // Null when no view is attached or the view is neither an Activity nor a Fragment.
        val view = mView ?: return null
        return when (view) {
            is Activity -> view
            is Fragment -> view.context
            else -> null
        }
    }

    /** The trial-limit request headers, for callers that read them as a property. */
    val configHeaders: MutableMap<String, String>
        @JvmName("configHeadersValue") get() = getConfigHeaders()

    open fun getConfigHeaders(): MutableMap<String, String> {
        if (isTrialLimitEnable) {
            return mutableMapOf(
                "trial_limit" to "1",
                "trial_limit_max_num" to "50",
            )
        } else {
            return ArrayMap(1)
        }
    }

}
