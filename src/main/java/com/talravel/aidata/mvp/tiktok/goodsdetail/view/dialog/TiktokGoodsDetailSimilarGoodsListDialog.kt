/*
 * Shows a bottom dialog with a paged list of same-style goods under a 30-day sales summary line.
 * initView creates one shared request map holding paging and sort parameters. show() then adds
 * sameClothes to that map and uses it to ask the presenter for both the summary and page 1. The
 * presenter answers through onGetGoodsSummaryInfoSuc and onGetGoodsListSuccess, and load-more
 * reuses the same map with a raised page number. show() writes into the lateinit map, so it relies
 * on initView having run first.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.LoadingRootView
import com.talravel.aidata.databinding.DialogTiktokGoodsSimilarGoodsBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSimilarGoodsListContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSimilarGoodsListPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSimilarGoodsAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * 描述：同款商品列表
 */
class TiktokGoodsDetailSimilarGoodsListDialog(activity: Activity, itemId: String, sameClothes: String) :
    BaseBottomDialog<DialogTiktokGoodsSimilarGoodsBinding>(
        activity,
        R.layout.dialog_tiktok_goods_similar_goods,
        DialogTiktokGoodsSimilarGoodsBinding::inflate
    ), TiktokGoodsDetailSimilarGoodsListContract.View {
    private val mActivity = activity
    private val mSameClothes = sameClothes
    private val mItemId = itemId

    /**
     * Created on the first show() and kept afterwards, so attachView runs only once per dialog.
     */
    private var mPresent: TiktokGoodsDetailSimilarGoodsListPresenter? = null
    /**
     * The summary request and every list request receive this same map instance, and load-more
     * changes its pageNo entry in place.
     */
    private lateinit var mHashMap: HashMap<String, Any>
    private lateinit var mTiktokGoodsDetailSimilarGoodsAdapter: TiktokGoodsDetailSimilarGoodsAdapter

    /**
     * Starts at 1 to match the page show() requests, so the first load-more asks for page 2.
     */
    private var mPagoNo: Int = 1

    override fun initView(rootView: View) {
        mRootView = rootView
        mHashMap = HashMap()
        mHashMap["pageNo"] = "1"
        mHashMap["pageSize"] = "20"
        // 排序规则：近30天销量降序
        mHashMap["sortField"] = "saleVolume30day"
        mHashMap["sortType"] = "desc"
        mBinding.mIconClose.setOnClickListener {
            dismiss()
        }
        // The container is sized to 90% of the screen height, for example 1800 px on a 2000 px
        // screen.
        mBinding.mCl.layoutParams.height = (AppUtils.getScreenHeight() * 0.9F).toInt()
        //初始化recyclerView
        initRv()
    }

    private fun initRv() {
        mBinding.mRvSimilarGoodsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mTiktokGoodsDetailSimilarGoodsAdapter = TiktokGoodsDetailSimilarGoodsAdapter()
        // Each load-more raises the counter and writes it into the map before requesting, so after
        // page 3 the next call sends pageNo 4.
        mTiktokGoodsDetailSimilarGoodsAdapter.setOnLoadMoreListener({
            mPagoNo++
            mHashMap["pageNo"] = mPagoNo
            mPresent?.getSimilarGoodsList(mPagoNo, mHashMap)
        }, mBinding.mRvSimilarGoodsList)
        mBinding.mRvSimilarGoodsList.adapter = mTiktokGoodsDetailSimilarGoodsAdapter
        mTiktokGoodsDetailSimilarGoodsAdapter.setOnItemClickListener { _, _, position ->
            val bean = mTiktokGoodsDetailSimilarGoodsAdapter.data[position]
            val picUrl = bean.picUrl
            val itemId = bean.itemId
            val goodsPrice = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.title
            val latestSaleDate = bean.latestSaleDate
            val goodsType = bean.goodsType
            // With no itemId, neither branch below can build a target, so an error toast is shown
            // and nothing opens.
            if (itemId == null) {
                ToastUtils.showToast(
                    context.resources.getString(R.string.system_error)
                )
                return@setOnItemClickListener
            }
            if (bean.isRecorded == true) {
                KhLog.e(GsonUtil.mGson.toJson(bean))
                // A goodsType of "101" or "102" opens TaoBaoGoodsDetailActivity, and any other
                // value, null included, opens TiktokGoodsDetailActivity; both receive the same
                // extras.
                val intent: Intent =
                    if (goodsType == "101" || goodsType == "102")
                        Intent(mActivity, TaoBaoGoodsDetailActivity::class.java)
                    else
                        Intent(mActivity, TiktokGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("price", goodsPrice)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", latestSaleDate)
                mActivity.startActivity(intent)
            } else {
                // Goods that are not recorded open outside this screen: "101"/"102" through
                // startJumpPage, all others through a product URL built from itemId.
                if (goodsType == "101" || goodsType == "102")
                    AppUtils.startJumpPage(mActivity, itemId, true)
                else {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
                    AppUtils.startJumpToDouyinGoodsDetail(mActivity, url, itemId)
                }
            }
        }
    }

    override fun show() {
        super.show()
        if (mPresent == null) {
            mPresent = TiktokGoodsDetailSimilarGoodsListPresenter()
            mPresent?.attachView(this)
        }
        mHashMap["sameClothes"] = mSameClothes
        // The two requests are started back to back, so if both call showLoading the loading
        // counter reaches 2.
        mPresent!!.getTaobaoGoodsSummaryInfoBean(mHashMap)
        mPresent!!.getSimilarGoodsList(1, mHashMap)
    }

    override fun onGetGoodsSummaryInfoSuc(bean: SimilarGoodsSummaryInfoBean?) {
        // A null bean or a null amount makes the amount fall back to 0L before formatting; the
        // volume is passed to NumberUtils as it is, possibly null.
        mBinding.mTvInfo.text =
            "近30天合计销量 ${NumberUtils.getNumber(bean?.saleVolume30day)}件，销售额 ${NumberUtils.getAmountNumber((bean?.saleAmount30day ?: 0L).toString())}元"
    }

    override fun onGetGoodsListSuccess(pageNo: Int, result: ArrayList<MonitorTiktokGoodsBean>?) {
        // A null or empty page signals that no more pages exist. Otherwise page 1 replaces the
        // list contents and later pages are appended.
        if (result.isNullOrEmpty()) {
            mTiktokGoodsDetailSimilarGoodsAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1) {
                mTiktokGoodsDetailSimilarGoodsAdapter.setNewData(result)
            } else {
                mTiktokGoodsDetailSimilarGoodsAdapter.addData(result)
            }
            mTiktokGoodsDetailSimilarGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * complete, showError and showInvalidAccount do nothing here, so a failed request leaves the
     * current list unchanged.
     */
    override fun complete() {
    }

    override fun showError(msg: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    /**
     * Counts showLoading calls that have not yet been matched by hideLoading. Two requests raise
     * it to 2; the first hide lowers it to 1 and the overlay stays visible, and only the second
     * hide, reaching 0, hides it.
     */
    private var mCount: Int = 0
    /**
     * Assigned in initView; before that, the null-safe lookups below change nothing.
     */
    private var mRootView: View? = null
    override fun hideLoading() {
        --mCount
        if (mCount == 0) {
            mRootView?.findViewById<LoadingRootView>(R.id.viewLoading)?.visibility = View.GONE
        }
    }

    override fun showLoading() {
        mCount++
        mRootView?.findViewById<LoadingRootView>(R.id.viewLoading)?.visibility = View.VISIBLE
    }

}
