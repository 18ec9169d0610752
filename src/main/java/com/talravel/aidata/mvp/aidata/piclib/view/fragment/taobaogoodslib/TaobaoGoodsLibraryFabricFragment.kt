/*
 * Hosts the outer category filter for a goods list of fabrics: it keeps a root category id and a
 * list of selected category ids, shows them in two drop-downs, and publishes them to the filter
 * controller under "otherParams". initDatas fills the state from the arguments, and initWidget
 * then wires the drop-downs. getDefaultBundle sends the first filter, while initCategoryId and
 * setRootCategoryId apply later selections. Expanding either drop-down asks the parent
 * TaobaoGoodsLibraryFragment to show its category popup. Loading indicators go to the parent or
 * the activity when this fragment has no loading view of its own.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.os.Bundle
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoGoodsLibFabricGoodsListPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.DropDownView

class TaobaoGoodsLibraryFabricFragment : BaseOuterFilterFragment() {

    private var mDvRoot: DropDownView? = null

    /**
     * Default only; initDatas overwrites it from the arguments before the widgets are wired.
     */
    private var mRootId = CategoryUtils.getCurrentCategoryId("taobao")

    private var mCategoryIds = ArrayList<String>()

    private fun getRootCategoryDropDown(): DropDownView? =
        view?.findViewById(R.id.mDvRootCategory)

    private fun getCategoryDropDown(): DropDownView? =
        view?.findViewById(R.id.mDvCategory)

    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this) {
            override fun setFilterViewStubHeight() {
                mFilterViewStub.layoutParams.height = AppUtils.dp2px(44f)
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        mRootId = arguments?.getString("rootCategoryId")?:CategoryUtils.getCurrentCategoryId("taobao")
        val list = arguments?.getStringArrayList("categoryIdList")
        // A non-empty "categoryIdList" wins over a single "categoryId": with list ["a","b"] and
        // categoryId "c", the ids are ["a","b"]. When neither is present, the existing contents
        // stay.
        if (list != null && list.isNotEmpty()) {
            mCategoryIds.clear()
            mCategoryIds.addAll(list)
        }else if (!arguments?.getString("categoryId").isNullOrEmpty()){
            mCategoryIds.clear()
            mCategoryIds.add(arguments?.getString("categoryId")?:"")
        }
    }

    override fun createSubFragment(): BaseFragment =
        TaobaoFabricGoodsListFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("enable_trial_limit", true)
            //设置config
            val config = ZxhBaseListFragment.Config()
            config.rvTopDpPadding = -1
            config.batchOpDataPackConfig = BatchOpDataPackConfig(
                TaobaoFabricGoodsListFragment::class.java,
                TaobaoGoodsLibFabricGoodsListPresenter::class.java
            )
            bundle.putParcelable("extra_key_config", config)
            arguments = bundle
            setChildPresenter(TaobaoGoodsLibFabricGoodsListPresenter())
        }

    override fun initWidget() {
        super.initWidget()
        initRootCategoryId()
    }

    override fun getFilterLayoutResId(): Int =
        R.layout.layout_taobao_pic_lib_fabric_filter

    private fun initRootCategoryId() {
        // An empty root id from the arguments falls back to the current category, so the label
        // always gets a name to look up.
        if (mRootId == ""){
            mRootId = CategoryUtils.getCurrentCategoryId("taobao")
        }

        // Returning here leaves mDvRoot null, so later calls to setRootCategoryId update the
        // filter but not the label.
        val dvRoot = getRootCategoryDropDown() ?: return
        dvRoot.setContent(CategoryUtils.getTransCategoryName("taobao", true, mRootId))
        dvRoot.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                (parentFragment as TaobaoGoodsLibraryFragment).showSingleCategoryPopWindow(
                    null, null, dvRoot
                )
            }

            override fun onShrink() {

            }
        })
        mDvRoot = dvRoot
        val dvCategory = getCategoryDropDown() ?: return
        dvCategory.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                (parentFragment as TaobaoGoodsLibraryFragment).showSubCategoryPopWindow(
                    null, null, mCategoryIds, dvCategory
                )
            }

            override fun onShrink() {

            }
        })
        // The badge starts at the number of ids read from the arguments.
        dvCategory.setSelectNum(mCategoryIds.size)
    }


    /**
     * Replaces the selection and republishes it with the current root id. The map holds the
     * caller's list, not mCategoryIds.
     */
    fun initCategoryId(ids: ArrayList<String>, updateByClick: Boolean = false) {
        mCategoryIds.clear()
        mCategoryIds.addAll(ids)
        mOutFilterController.setFilterResult(
            "otherParams", mapOf(
                "rootCategoryId" to mRootId,
                "categoryIdList" to ids
            )
        )
        val categoryDropDown = getCategoryDropDown() ?: return
        categoryDropDown.setSelectNum(ids.size)
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // The default filter carries the root and sort, plus categoryIdList when categories are
        // already preselected.
        fragment?.setFilterResult("otherParams", linkedMapOf<String, Any?>("rootCategoryId" to mRootId).apply {
            if (mCategoryIds.isNotEmpty()) put("categoryIdList", mCategoryIds)
            put("sortType", "2")
        })
    }

    fun setRootCategoryId(rootId: String, id: String,isRefresh:Boolean,rootCategoryName: String?) {
        mRootId = rootId
        // A new root clears the subcategory selection. The empty mCategoryIds instance is then
        // published, and the badge is reset to zero.
        mCategoryIds.clear()
        // With no name supplied, the label shows the name derived from rootId.
        mDvRoot?.setContent( rootCategoryName?:CategoryUtils.getTransCategoryName("taobao", true, rootId))
        mOutFilterController.setFilterResult("otherParams", mapOf(
            "rootCategoryId" to mRootId,
            "categoryIdList" to mCategoryIds))
        val categoryDropDown = getCategoryDropDown() ?: return
        categoryDropDown.setSelectNum(0)
    }

    override fun showLoading() {
        // With no loading view of its own, the request goes to the parent fragment when one exists
        // and to the activity otherwise. If the cast fails, nothing is shown.
        if (mViewLoading==null) {
            if (parentFragment==null){
                (mActivity as? CommonActivity)?.showLoading()
            }else {
                (parentFragment as? CommonFragment)?.showLoading()
            }
        }else{
            super.showLoading()
        }
    }

    override fun hideLoading() {
        // Uses the same routing as showLoading, so the indicator is hidden on the same host that
        // showed it.
        if (mViewLoading==null) {
            if (parentFragment==null){
                (mActivity as? CommonActivity)?.hideLoading()
            }else {
                (parentFragment as? CommonFragment)?.hideLoading()
            }
        }else{
            super.hideLoading()
        }
    }

}
