/*
 * Wraps FragmentPicSearchGoodsRecyclerBinding.bind in a single shared (View) -> binding function
 * object, so it can be passed wherever such a function is expected.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentPicSearchGoodsRecyclerBinding

internal object BindPicSearchGoodsRecyclerBinding : kotlin.jvm.functions.Function1<View, FragmentPicSearchGoodsRecyclerBinding> {
    override fun invoke(view: View): FragmentPicSearchGoodsRecyclerBinding = FragmentPicSearchGoodsRecyclerBinding.bind(view)
}
