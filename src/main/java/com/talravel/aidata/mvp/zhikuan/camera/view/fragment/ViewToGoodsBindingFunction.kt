/*
 * Stateless singleton that binds an already inflated view to
 * FragmentPicSearchGoodsRecyclerBinding, for callers expecting a function from View to binding.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentPicSearchGoodsRecyclerBinding

internal object ViewToGoodsBindingFunction : (View) -> FragmentPicSearchGoodsRecyclerBinding {
    override fun invoke(v: View): FragmentPicSearchGoodsRecyclerBinding {
        return FragmentPicSearchGoodsRecyclerBinding.bind(v)
    }
}
