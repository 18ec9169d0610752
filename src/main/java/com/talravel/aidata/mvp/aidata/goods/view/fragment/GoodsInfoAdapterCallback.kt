/*
 * A function object the detail fragment hands out; each call shifts mSvUp by its start margin and
 * reveals two views that were hidden.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.view.View
import android.view.ViewGroup

import com.talravel.aidata.utils.AppUtils

// Aligns mSvUp with the clicked view and shows the question panel and mask
class GoodsInfoAdapterCallback(private val fragment: TaoBaoGoodsDetailFragment) : (View?) -> Unit {
    override fun invoke(btnView: View?) {

        val intArray = IntArray(2)
        // A null view leaves both coordinates at zero, so mSvUp then sits only the 10 dp offset
        // from the start edge.
        btnView?.getLocationOnScreen(intArray)

        val binding = fragment.mBinding
        val layoutParams = binding.mSvUp.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.marginStart =  intArray[0] + AppUtils.dp2px(10f)

        binding.mSvUp.layoutParams = layoutParams

        binding.mSvUp.invalidate()
        binding.mClQuestion.visibility = View.VISIBLE

        binding.mViewMask.visibility = View.VISIBLE
    }

}
