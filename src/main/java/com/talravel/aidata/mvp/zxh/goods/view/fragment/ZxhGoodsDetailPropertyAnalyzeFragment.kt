/*
 * Shows a property analysis table for one goods item. The goods id comes from the fragment
 * arguments and is stored on the injected presenter. When the base class calls lazyLoadData, the
 * presenter is asked for the data, and it answers through onShowGoodsDetailPropertyAnalyze. That
 * callback places a fixed header row of type 2 before one type 1 row per bean. Row type also
 * decides where dividers are drawn.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.mvp.zxh.goods.impl.ZxhGoodsDetailPropertyAnalyzeContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailPropertyAnalyzePresenter
import com.talravel.aidata.mvp.zxh.goods.view.adapter.PropertyAnalyzeItem
import com.talravel.aidata.mvp.zxh.goods.view.adapter.ZxhGoodsDetailPropertyAnalyzeAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.LineDividerItemDecoration
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.frag_zxh_goods_detail_property_analyze.*

class ZxhGoodsDetailPropertyAnalyzeFragment :
    BaseInjectLazyLoadFragment<ZxhGoodsDetailPropertyAnalyzePresenter>(),
    ZxhGoodsDetailPropertyAnalyzeContract.View {

    // Created in initPropertyAnalyzeRv. The divider callback and onShowGoodsDetailPropertyAnalyze
    // both dereference it, so they must not run before initWidget.
    private lateinit var mAdapter: ZxhGoodsDetailPropertyAnalyzeAdapter

    override fun initInject() {
        super.initInject()
        // Fills mPresenter, which initPresenter and initVariables then use directly.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing "id" argument, or a missing arguments bundle, leaves the presenter with an
        // empty id rather than null.
        mPresenter.mGoodsId = arguments?.getString("id") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initPropertyAnalyzeRv()
    }

    private fun initPropertyAnalyzeRv() {
        mAdapter = ZxhGoodsDetailPropertyAnalyzeAdapter()
        mRvList.layoutManager = LinearLayoutManager(activity)
        mRvList.adapter = mAdapter

        // 添加分割线
        mRvList.addItemDecoration(
            LineDividerItemDecoration(
                AppUtils.getColor(R.color.gray_f0),
                marginLeft = AppUtils.dp2px(16f),
                marginRight = AppUtils.dp2px(16f),
                controller = object : LineDividerItemDecoration.DividerDrawController {
                    // A divider is drawn under type 1 data rows only. The type 2 header gets none,
                    // and a position with no item returns false.
                    override fun shouldDrawDivider(position: Int): Boolean {
                        return mAdapter.getItem(position)?.let { item ->
                            item.type != 2
                        } ?: false
                    }
                }
            ))
        // The empty view is registered but switched off, so it doesn't appear while the list is
        // still empty before the first response. It is switched back on when data arrives.
        mAdapter.setEmptyView(R.layout.layout_empty_data, mRvList)
        mAdapter.isUseEmpty(false)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        mPresenter.getPropertyAnalyze()
    }

    override fun onShowGoodsDetailPropertyAnalyze(data: List<ZxhGoodsDetailPropertyAnalyzeBean>) {
        // The container becomes visible on any response, including an empty one.
        mYcAnalyzeContainer.changeVisibleState(true)
        val temp = mutableListOf<PropertyAnalyzeItem>()
        // The header is added only when there is data. Three beans give four rows: the header plus
        // three type 1 rows. An empty list gives no rows, so the empty view now shows.
        if (data.isNotEmpty()) {
            temp.add(
                PropertyAnalyzeItem(
                    type = 2,
                    item = ZxhGoodsDetailPropertyAnalyzeBean(
                        itemPropertyValue = "当前商品属性",
                        propertyName = "属性名",
                        shopHotPropertyValue = "店铺热门属性值"
                    )
                )
            )
        }

        val datas = data.map {
            PropertyAnalyzeItem(type = 1, item = it)
        }
        temp.addAll(datas)
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(temp)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_zxh_goods_detail_property_analyze
    }
}
