package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.RecommendInfoDialog
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.DateUtils

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(), HomeTiktokLibraryDetailContract.View,
        OnSearchTextChangeListener, OnFirstLoadListener {

    companion object {
        const val TITLE_ALL = "全部"
    }


    private lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter

    private var mRankWindow: PopupWindow? = null
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    private var mTitle: String = ""
    private var mPageNo = 1
    private var mMap: HashMap<String, String> = HashMap()

    private fun initGoodsAdapter() {
        mGoodsAdapter.openLoadAnimation()
        mGoodsAdapter.setEnableLoadMore(true)
        mGoodsAdapter.disableLoadMoreIfNotFullPage()
        mGoodsAdapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, _, position ->
            val goodsBean = mGoodsAdapter.data[position]
            // The preference is false when unset. The attention-shop entry shows only for these
            // users and goods types "101" or "102".
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            // Long press opens the picture action dialog for the goods item
            BasePictureDialog(
                requireContext(),
                { },
                { },
                { },
                false,
                isShowLib = true,
                isShowAttentionShop = isWhalePick && (goodsBean.goodsType == "101" || goodsBean.goodsType == "102"),
                isShowDetailCompetitor = true
            ).apply {
                setOnPicSearch { }
                setShowCollectBuy { }
            }.show()
            // Returning true consumes the long press.
            true
        }
        mGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            mPresenter.mLastItemId = mGoodsAdapter.data.last().itemId ?: ""
            getGoodsData(false)
        }, mRvList)
        mGoodsAdapter.bindToRecyclerView(mRvList)
    }

    private fun initRank() {
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        // mTitle picks the query type and the default sort. A title that matches no branch leaves
        // the presenter's defaults unchanged.
        when (mTitle) {
            TITLE_ALL -> {
                mPresenter.mQueryType = "GoodsLibraryAll"
                mTvRank.text = "昨日销量降序"
                mPresenter.setSort("desc", "saleVolumeYesterday", false)
                mGoodsAdapter.mType = mTvRank.text.toString()
            }
            "实时" -> {
                mPresenter.mQueryType = "GoodsLibraryToday"
                mTvRank.text = "今日销量降序"
                mPresenter.setSort("desc", "saleVolumeToday", false)
                mGoodsAdapter.mType = mTvRank.text.toString()
            }
            "热销" -> {
                // The hot-sale period ends yesterday.
                mMap["sortStartDate"] = DateUtils.getLastMonthDate()
                mMap["sortEndDate"] = DateUtils.getYesterdayDate()
                mPresenter.mQueryType = "GoodsLibraryHotSale"
                mTvRank.text = "本期销量降序"
                mPresenter.setSort("desc", "saleVolumeDaily", DateUtils.getDate(-30), DateUtils.getYesterdayDate(), false)
                mGoodsAdapter.mType = mTvRank.text.toString()
            }
            "推荐" -> {
                mTvInfo.visibility = View.VISIBLE
                mTvInfo.setOnClickListener {
                    RecommendInfoDialog(requireActivity()) {

                    }.show()
                }
                mPresenter.mQueryType = "GoodsLibraryRecommend"
                // "推荐" hides every rank control, so the sort popup can't be opened from this tab.
                mViewRank.visibility = View.GONE
                mIconRankDown.visibility = View.GONE
                mTvRank.visibility = View.GONE
                mGoodsAdapter.mType = "推荐"
            }
        }


    }

    private fun initHotGroup(){
        // The popup list adapter is created once and reused, so later calls only swap its data. If
        // mRankWindow is null, the adapter is still created but never attached.
        if (!::mWorkTabTypeAdapter.isInitialized) {

            mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvRankList)?.layoutManager = LinearLayoutManager(activity)
            mWorkTabTypeAdapter = BaseRankAdapter()
            mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvRankList)?.visibility = View.VISIBLE//显示列表
            mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvRankList)?.adapter = mWorkTabTypeAdapter
        }
        // Title-specific options come first, and the four price and time options are always
        // appended. Titles other than "热销" and "实时" get only those four.
        val datas = ArrayList<String>().apply {
            when (mTitle) {
                "热销" -> {
                    add("本期销量降序")
                    add("本期销售额降序")
                    add("本期浏览量降序")
                }
                "实时"->{
                    // "实时" offers hourly sorts only when both presenter sort dates are set.
                    // Otherwise it offers the daily set.
                    if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != ""){
                        add("小时销量降序")
                        add("小时销售额降序")
                    }else{
                        add("今日销量降序")
                        add("今日销售额降序")
                        add("今日浏览量降序")
                        add("带货达人数降序")
                    }

                }
            }

            add("价格降序")
            add("价格升序")
            add("收录时间降序")
            add("收录时间升序")
        }
        mWorkTabTypeAdapter.setNewData(datas)
        // This replaces any listener set by an earlier call.
        mWorkTabTypeAdapter.setOnItemClickListener { adapter, view, i ->
            val itemStr = mWorkTabTypeAdapter.data[i]
            mWorkTabTypeAdapter.setSelectPosition(itemStr)
            mTvRank.text = itemStr
            // The adapter's mType always mirrors the shown sort label.
            mGoodsAdapter.mType= mTvRank.text.toString()
            when (itemStr) {
                "本期销量降序", "今日销量降序", "小时销量降序" -> {
                    mPresenter.setSort2( "desc", "saleVolumeDaily", "", "", true)
                    mLlRank.visibility = View.GONE
                }
                "本期销售额降序", "今日销售额降序", "小时销售额降序" -> {
                    mPresenter.setSort2("desc", "saleVolumeAmountDaily", "", "", true)
                    mLlRank.visibility = View.GONE
                }
                "本期浏览量降序", "今日浏览量降序" -> {
                    mPresenter.setSort2("desc", "itemViewsDaily", "", "", true)
                    mLlRank.visibility = View.GONE
                }
                "带货达人数降序" -> {
                    mPresenter.setSort2("desc", "expertNumDay", "", "", true)
                    mLlRank.visibility = View.GONE
                }
                "价格降序" -> {
                    // mOrderIng follows the direction: 1 for desc and 0 for asc.
                    mPresenter.mOrderIng = 1
                    mPresenter.setSort2("desc", "itemPriceDaily", "", "", true)
                }
                "价格升序" -> {
                    mPresenter.mOrderIng = 0
                    mPresenter.setSort2( "asc", "itemPriceDaily", "", "", true)
                }
                "收录时间降序" -> {
                    mPresenter.mOrderIng = 1
                    mPresenter.setSort2("desc", "createTime", "", "", true)
                }
                "收录时间升序" -> {
                    mPresenter.mOrderIng = 0
                    mPresenter.setSort2("asc", "createTime", "", "", true)
                }

            }
            // A new sort refetches the list, then the popup is closed.
            getGoodsData(false, true)
            popWindowAnimator(mRvRank, mIconDown, false)
        }
    }

}
