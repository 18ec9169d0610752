/*
 * Shows a fabric's attribute list. The JSON string passed in the arguments is handed to the
 * injected presenter in initVariables. lazyLoadData asks the presenter for the attributes, and the
 * onShowAttrs callback from the view contract puts the result into the RecyclerView adapter. The
 * adapter is lateinit and created in initWidget, so attributes can only be shown after the widgets
 * are built.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.impl.FabricAttrInfoContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricAttrInfoPresenter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.FabricAttrItemAdapter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.item_decoration.FabricAttrInfoDecoration

class FabricAttrInfoFragment : BaseInjectFragment<FabricAttrInfoPresenter>(),
        FabricAttrInfoContract.View {

    /**
     * Assigned in initRv; calling onShowAttrs before that throws an uninitialized-property error.
     */
    private lateinit var mFabricAttrItemAdapter: FabricAttrItemAdapter

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter?.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing argument becomes an empty string, so the presenter receives a non-null value.
        mPresenter?.mFabricAttrsJson = arguments?.getString("local_fabric_attrs_json") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initRv()
    }

    private fun initRv() {
        val mRvAttr = requireView().findViewById<RecyclerView>(R.id.mRvAttr)
        mFabricAttrItemAdapter = FabricAttrItemAdapter()
        mRvAttr.addItemDecoration(FabricAttrInfoDecoration())
        mRvAttr.layoutManager = LinearLayoutManager(activity)
        mRvAttr.adapter = mFabricAttrItemAdapter
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter?.getFabricAttrs()
    }

    override fun onShowAttrs(attrs: List<FabricAttrItem>) {
        // toMutableList makes a fresh copy, so changes the adapter makes do not reach the caller's
        // list.
        mFabricAttrItemAdapter.setNewData(attrs.toMutableList())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fabric_attr_info
    }
}
