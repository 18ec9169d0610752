/*
 * Function object that binds a view to FragmentSearchGoodsRecyclerBinding by delegating to a
 * lambda.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.view.View

import com.talravel.aidata.databinding.FragmentSearchGoodsRecyclerBinding

internal object SearchGoodsFragmentBinding : (View) -> FragmentSearchGoodsRecyclerBinding by { view: View ->
    FragmentSearchGoodsRecyclerBinding.bind(view)
}
