package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDetailSkuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(),
    TiktokGoodsDetailSubContract.View,
    TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    private var mSkuAdapter: GoodsDetailSkuAdapter? = null
    private var mSkuData = arrayListOf<GoodsSkuTrendBean>()
    private var mCurrentSkuInfoType = "0"
    private var mSKuInfoCloseStatus = "0"

    private fun initSkuView() {
        view!!.findViewById<RecyclerView>(R.id.mRvSkuInfoList).layoutManager = LinearLayoutManager(activity)
        mSkuAdapter = GoodsDetailSkuAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.mRvSkuInfoList).adapter = mSkuAdapter
        view!!.findViewById<RecyclerView>(R.id.mRvSkuInfoList)
            .addItemDecoration(RecyclerItemDecoration(5, AppUtils.dp2px(10f)))
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // places the empty view itself.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_data, view?.findViewById<ViewGroup>(R.id.mRvSkuInfoList), false
        )
        // A type change keeps the current close status, and an expand change keeps the current
        // type, so each switch alters only one of the two values.
        mSkuAdapter?.setFunction {
            setAddSkuData(it, mSKuInfoCloseStatus)
        }
        mSkuAdapter?.setExpandFunction {
            setAddSkuData(mCurrentSkuInfoType, it)
        }
        mSkuAdapter?.setEmptyView(emptyView)
        view!!.findViewById<RadioGroup>(R.id.rgSkuDay).setOnCheckedChangeListener { radioGroup: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.mRbSkuNewMonth -> {
                    mPresenter.getTiktokGoodsDetailSkuDistribution("1")
                }
                R.id.rbSkuAll -> {
                    mPresenter.getTiktokGoodsDetailSkuDistribution("2")
                }
            }
        }
    }

    private fun setSkuData(data: ArrayList<GoodsSkuTrendBean>?) {
        if (data.isNullOrEmpty()) {
            mSkuData.clear()
            mSkuAdapter?.setNewData(null)
        } else {
            // This keeps a reference to the caller's list rather than a copy.
            mSkuData = data
            mSkuAdapter?.mSwitchColor = false
            mSkuAdapter?.mSwitchLength = false
            // New data always starts from type "0" and close status "0", consistent with both
            // switch flags being reset just above.
            setAddSkuData("0","0")
        }
    }
}
