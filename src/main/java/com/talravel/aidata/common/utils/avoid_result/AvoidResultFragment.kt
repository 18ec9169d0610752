package com.talravel.aidata.common.utils.avoid_result

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment

/**
 * The hidden fragment of AvoidResultManager: starts the activities and passes each result to the
 * callback of its request code, once.
 */
class AvoidResultFragment : Fragment() {

    private val mCallbacks = SparseArray<AvoidResultManager.OnResultCallback>()

    init {
        // Kept across configuration changes, so a result still finds its callback.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    fun startForResult(intent: Intent, requestCode: Int, callback: AvoidResultManager.OnResultCallback) {
        mCallbacks.put(requestCode, callback)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val callback = mCallbacks.get(requestCode) ?: return
        mCallbacks.remove(requestCode)
        callback.onActivityResult(requestCode, resultCode, data)
    }
}
