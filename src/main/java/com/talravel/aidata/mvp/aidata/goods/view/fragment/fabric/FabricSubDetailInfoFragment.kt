/*
 * Shows a fabric's detail pictures as a vertical list. It splits a comma-separated string from the
 * arguments into items and hands them to FabricDetailPicAdapter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.goods.view.adapter.FabricDetailPicAdapter

class FabricSubDetailInfoFragment : BaseFragment() {
    override fun initWidget() {
        super.initWidget()
        val mRvPicList = requireView().findViewById<RecyclerView>(R.id.mRvList)
        // A missing argument gives an empty list, but an empty string gives one empty item, since
        // split on "" returns [""].
        val picList = arguments?.getString("local_pic_lists")?.split(",") ?: listOf()
        mRvPicList.layoutManager = LinearLayoutManager(activity)
        val adapter = FabricDetailPicAdapter()
        mRvPicList.adapter = adapter
        adapter.setNewData(picList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fabric_sub_detail_info
    }
}
