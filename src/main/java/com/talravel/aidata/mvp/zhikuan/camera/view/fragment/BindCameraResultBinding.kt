/*
 * Exposes the generated binding's bind function as a singleton function object that maps a root
 * View to its binding.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentCameraResultBinding

internal object BindCameraResultBinding : (View) -> FragmentCameraResultBinding by FragmentCameraResultBinding::bind
