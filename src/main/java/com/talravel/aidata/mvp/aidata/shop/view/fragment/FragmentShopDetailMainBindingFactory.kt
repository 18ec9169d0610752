/*
 * Function object that binds an inflated shop detail view to its generated view binding.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentShopDetailMainBinding

internal object FragmentShopDetailMainBindingFactory : (View) -> FragmentShopDetailMainBinding {
    override fun invoke(p1: View): FragmentShopDetailMainBinding = FragmentShopDetailMainBinding.bind(p1)
}
