/*
 * Exposes LayoutCircleRecyclerBinding.bind as a (View) -> binding function value that callers can
 * pass around.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.view.View
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding

internal object CircleRecyclerBindFunction : (View) -> LayoutCircleRecyclerBinding {
    override fun invoke(it: View): LayoutCircleRecyclerBinding =
        LayoutCircleRecyclerBinding.bind(it)
}
