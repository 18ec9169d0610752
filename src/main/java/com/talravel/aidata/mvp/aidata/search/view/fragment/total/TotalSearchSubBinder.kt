/*
 * Turns an inflated root view into FragmentSearchTotalSubBinding through the generated bind
 * method, so this object works as a view-to-binding function.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.view.View
import com.talravel.aidata.databinding.FragmentSearchTotalSubBinding

/**
 * 总搜索子页viewBinding
 */
internal object TotalSearchSubBinder : (View) -> FragmentSearchTotalSubBinding {

    override fun invoke(view: View): FragmentSearchTotalSubBinding {

        return FragmentSearchTotalSubBinding.bind(view)
    }

}
