/*
 * Turns an inflated fragment root view into its FragmentCameraBinding through the generated bind,
 * for use wherever a (View) -> binding function is expected.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.view.View

import com.talravel.aidata.databinding.FragmentCameraBinding

internal object CameraSearchFragmentViewBinder : (View) -> FragmentCameraBinding {
    override fun invoke(view: View): FragmentCameraBinding {
        return FragmentCameraBinding.bind(view)
    }


}
