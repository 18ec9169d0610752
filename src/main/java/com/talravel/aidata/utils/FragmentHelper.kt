/*
 * Builds fragments by reflection with argument bundles, and shows or adds them by tag in a
 * container. The newInstance overloads differ only in how the bundle is filled: an id plus extra
 * params, a ready bundle, or params alone.
 */
package com.talravel.aidata.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.utils.BundleUtils

object FragmentHelper {
    fun <T : Fragment> newInstance(
        clazz: Class<T>,
        id: String,
        otherParams: Map<String, *> = emptyMap<String, Any>()
    ): T {
        // Class.newInstance needs a public no-argument constructor and throws otherwise.
        val fragment = clazz.newInstance()
        val bundle = Bundle().apply {
            putString("id", id)
            BundleUtils.assignKeyAndValueToBundle(otherParams, this)
        }
        fragment.arguments = bundle
        return fragment
    }

    fun <T : Fragment> newInstance(clazz: Class<T>, bundle: Bundle): T {
        val fragment = clazz.newInstance()
        fragment.arguments = bundle
        return fragment
    }

    fun <T : Fragment> newInstance(
        clazz: Class<T>,
        params: Map<String, *> = emptyMap<String, Any>()
    ): T {
        val fragment = clazz.newInstance()
        val bundle = Bundle().apply {
            BundleUtils.assignKeyAndValueToBundle(params, this)
        }
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 动态创建Fragment并显示或添加到布局中
     */
    fun addOrShowFragment(
        fragmentManager: FragmentManager,
        @IdRes contentId: Int,
        tag: String,
        fragmentCreator: () -> BaseFragment,
        beforeFragmentAddedOrShow: ((fragment: BaseFragment) -> Unit)? = null
    ): BaseFragment {
        // Records whether the tag lookup found an existing fragment, which decides between show
        // and add below.
        var isFragmentExist = true
        val fragment: BaseFragment =
            (fragmentManager.findFragmentByTag(tag) as? BaseFragment) ?: kotlin.run {
                isFragmentExist = false
                fragmentCreator()
            }
        // Runs before the transaction, so the hook can configure the fragment before it is added
        // or shown.
        beforeFragmentAddedOrShow?.invoke(fragment)

        fragmentManager.beginTransaction()
            .apply {
                if (isFragmentExist) {
                    show(fragment)
                } else {
                    add(contentId, fragment, tag)
                }
            }
            .commitNow()
        return fragment
    }
}
