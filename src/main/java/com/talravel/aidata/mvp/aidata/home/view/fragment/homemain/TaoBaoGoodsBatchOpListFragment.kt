/*
 * Shows Taobao goods in a two-column grid, and lets the user pick items for batch actions when the
 * config enables it. initVariables reads the card style and sort field from the batch-op initer's
 * request params, then hands the other params to the presenter to restore its query. createAdapter
 * uses those two values, so they only take effect if they are set before the adapter is built.
 * Checkbox taps go to the batch-op delegate, and empty pages close load-more, possibly behind a
 * trial restriction view.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTaoBaoGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TaobaoNewImageGalleryAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.ListFragmentBatchSelectedOp
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.TaoBaoListFragmentBatchSelectedOp
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * @description : 淘宝商品列表【支持批量操作】
 */
open class TaoBaoGoodsBatchOpListFragment : ZxhBaseListFragment<HomeMainGoodsBean, ProxyHomeTaoBaoGoodsBeanPresenter>() {
    //<editor-fold desc="变量">
    /*自定义属性-适配器类型，决定商品信息卡片呈现样式*/
    protected var mAdapterType = ""
    /*自定义属性-适配器-排序字段*/
    private var mAdapterSortType: String = ""
    /*批量操作-点击实现委托*/
    protected override var mListFragmentBatchSelectedOp: ListFragmentBatchSelectedOp = TaoBaoListFragmentBatchSelectedOp()
    //</editor-fold>

    //<editor-fold desc="骨架 初始化">
    override fun initVariables() {
        super.initVariables()
        /*初始化自定义属性*/
        if (!mConfig.enableListBatchOp || mListFragmentBatchOpDataIniter == null) return

        /*初始化自定义属性-来自外部【小心引用类型赋值拷贝】*/
        val requestParams = mListFragmentBatchOpDataIniter!!.getIniterRequestParams()?.toMutableMap() ?: mutableMapOf()
        /*初始化自定义属性-适配器类型，决定商品信息卡片呈现样式*/
        mAdapterType = requestParams.getStringValue("local_taobao_adapter_type").ifBlank { "3" }
        // The local_ keys only set up this view, so they are removed before the map goes to the
        // presenter. For example, {local_taobao_adapter_type: "", keyword: k} gives the card type
        // "3" and leaves {keyword: k}. Because the map is a copy, the initer's own params stay
        // untouched.
        requestParams.remove("local_taobao_adapter_type")
        /*初始化自定义属性-适配器-排序字段*/
        mAdapterSortType = requestParams.getStringValue("local_taobao_adapter_sort_type").ifBlank { "" }
        // What is left of the map is passed to restoreStateFromFinalRequestParams with false.
        requestParams.remove("local_taobao_adapter_sort_type")

        /*初始化自定义属性-对接恢复*/
        mPresenter.restoreStateFromFinalRequestParams(requestParams as Map<String, Any>, false)
    }

    override fun initInject() {
        super.initInject()
        // Injection fills mPresenter, which initVariables and initPresenter both use.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        /*初始化presenter*/
        mPresenter.attachView(this)
    }
    //</editor-fold>

    //<editor-fold desc="列表组件">
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(supportActivity as Context, 2)
    }

    override fun createAdapter(): BaseQuickAdapter<HomeMainGoodsBean, *> {
        // Only the exact value "new_image_gallery" selects the gallery adapter. Any other type,
        // including the default "3", uses the goods adapter with the sort field.
        return if (mAdapterType == "new_image_gallery") {
            TaobaoNewImageGalleryAdapter(requireActivity())
        } else {
            HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, mAdapterType).apply {
                mSortFiled = mAdapterSortType
            }
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerItemDecoration(73, AppUtils.dp2px(5f))
    }
    //</editor-fold>

    override fun setAdapterListener() {
        // With batch ops off, no child-click listener is set, so checkbox taps do nothing.
        if (!mConfig.enableListBatchOp) return
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_aidata_checkbox -> {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    // Only the tapped row is redrawn, so its checkbox shows the new selection
                    // state.
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * The body is empty, so a long press on an item does nothing in this list.
     */
    override fun onItemLongClick(position: Int) {
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<HomeMainGoodsBean>?) {
        // Page 1 clears the trial wrapper before the base class handles the results, so a
        // refreshed list does not keep the previous restriction view.
        if (pageNo == 1) mTrialRestrictionViewDelegate?.resetWrapper()
        super.onGetDataListSuc(pageNo, result)
        if (result == null || result.isEmpty()) {
            // For a null or empty page, the delegate's answer is passed to loadMoreEnd, which
            // hides the end footer when true. With no delegate, false is passed and the footer
            // stays visible.
            val loadMoreEnd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(loadMoreEnd)
        }
    }
}
