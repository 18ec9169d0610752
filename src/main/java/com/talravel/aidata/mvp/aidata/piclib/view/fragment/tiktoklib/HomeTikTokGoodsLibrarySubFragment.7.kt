package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokSecondAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
    HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {

    private var mRankWindow: PopupWindow? = null

    //分组adapter
    private var mGroupAdapter: TiktokFirstAdapter? = null
    private var mSecondAdapter: TiktokSecondAdapter? = null
    private lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter

    /**
     * Keys are the group names held in mSortList; each value is the list of options shown in the
     * second column for that group.
     */
    private val mMapSort: HashMap<String, ArrayList<TiktokLibraryActivityBean>> = HashMap()
    /**
     * Activity text of the last applied option; choosing it again skips the re-sort.
     */
    private var mCurrentRank = ""
    private val mSortList: ArrayList<String> = ArrayList()

    /**
     * Requires mRankWindow to be created and the fragment view to contain mTvRank; both are
     * dereferenced with !! and throw otherwise.
     */
    private fun initGroup() {
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListFirst).visibility = View.VISIBLE
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListSecond).visibility = View.VISIBLE
        //分组布局
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListFirst).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = TiktokFirstAdapter(R.layout.item_home_team)
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListFirst).adapter = mGroupAdapter
        mSecondAdapter = TiktokSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.setSelectPosition(position)
            // The group adapter's data is mSortList itself, so the clicked position indexes it
            // directly; both must stay in the same order.
            mSecondAdapter?.setNewData(mMapSort[mSortList[position]])
        }
        mGroupAdapter?.setNewData(mSortList)
        // getOrNull keeps an empty mSortList from throwing; the second list then gets null data.
        mSecondAdapter?.setNewData(mMapSort[mSortList.getOrNull(0)])
        // The highlighted option starts from whatever mTvRank currently shows.
        mSecondAdapter?.setGroupId(view?.findViewById<TextView>(R.id.mTvRank)!!.text.toString())
        mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        //添加无数据的图片
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.emptyView = emptyView
        // The empty view is attached but not shown while isUseEmpty is false.
        mSecondAdapter?.isUseEmpty(false)
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TiktokLibraryActivityBean
            // Re-selecting the current option changes nothing but still refreshes and closes the
            // window below.
            if (bean.activity != mCurrentRank) {
                mSecondAdapter?.setGroupId(bean.activity)
                // Returns the list to the top so the newly sorted results start from the first
                // item.
                view?.findViewById<RecyclerView>(R.id.mRvDataList)!!.scrollToPosition(0)
                view?.findViewById<TextView>(R.id.mTvRank)!!.text = mSecondAdapter?.mGroupId
                mCurrentRank = bean.activity
                // The sort field depends on the selected group, read from mGroupAdapter.mPosition;
                // !! throws if that adapter is null.
                when (mSortList[mGroupAdapter?.mPosition!!]) {
                    "浏览量" -> {
                        // An empty endDate means a rolling window; the label is the option text,
                        // and an option missing from this list relabels without calling setSort.
                        if (bean.endDate.isEmpty()) {
                            mGoodsAdapter.setMType(bean.activity)
                            when (bean.activity) {
                                "近7天浏览量降序" -> mPresenter.setSort("desc", "viewNum7day", "", "")
                                "近30天浏览量降序" -> mPresenter.setSort("desc", "viewNum30day", "", "")
                                "昨日浏览量降序" -> mPresenter.setSort("desc", "viewNumYesterday", "", "")
                                "近3天浏览量降序" -> mPresenter.setSort("desc", "viewNum3day", "", "")
                                "近15天浏览量降序" -> mPresenter.setSort("desc", "viewNum15day", "", "")
                                "总浏览量降序" -> mPresenter.setSort("desc", "viewNumTotal", "", "")
                            }
                        } else {
                            // A non-empty endDate marks an activity option: a fixed label, plus
                            // its start and end dates passed as the range.
                            mGoodsAdapter.setMType("活动浏览量")
                            mPresenter.setSort("desc", "viewNumFestival", bean.startDate, bean.endDate)
                        }
                    }
                    "销量" -> {
                        if (bean.endDate.isEmpty()) {
                            mGoodsAdapter.setMType(bean.activity)
                            when (bean.activity) {
                                "近7天销量降序" -> mPresenter.setSort("desc", "saleVolume7day", "", "")
                                "近30天销量降序" -> mPresenter.setSort("desc", "saleVolume30day", "", "")
                                "昨日销量降序" -> mPresenter.setSort("desc", "saleVolumeYesterday", "", "")
                                "近3天销量降序" -> mPresenter.setSort("desc", "saleVolume3day", "", "")
                                "近15天销量降序" -> mPresenter.setSort("desc", "saleVolume15day", "", "")
                                "总销量降序" -> mPresenter.setSort("desc", "saleVolumeTotal", "", "")
                            }
                        } else {
                            mGoodsAdapter.setMType("活动销量")
                            mPresenter.setSort("desc", "saleVolumeFestival", bean.startDate, bean.endDate)
                        }
                    }
                    "销售额" -> {
                        if (bean.endDate.isEmpty()) {
                            mGoodsAdapter.setMType(bean.activity)
                            when (bean.activity) {
                                "近7天销售额降序" -> mPresenter.setSort("desc", "saleAmount7day", "", "")
                                "近30天销售额降序" -> mPresenter.setSort("desc", "saleAmount30day", "", "")
                                "昨日销售额降序" -> mPresenter.setSort("desc", "saleAmountYesterday", "", "")
                                "近3天销售额降序" -> mPresenter.setSort("desc", "saleAmount3day", "", "")
                                "近15天销售额降序" -> mPresenter.setSort("desc", "saleAmount15day", "", "")
                                "总销售额降序" -> mPresenter.setSort("desc", "saleAmountTotal", "", "")
                            }
                        } else {
                            mGoodsAdapter.setMType("活动销售额")
                            mPresenter.setSort("desc", "saleAmountFestival", bean.startDate, bean.endDate)
                        }
                    }
                    else -> {
                        // Options outside the three metric groups never pass dates, even if the
                        // bean has them.
                        mGoodsAdapter.setMType(bean.activity)
                        when (bean.activity) {
                            "收录时间降序" -> mPresenter.setSort("desc", "firstRecordTime", "", "")
                            "收录时间升序" -> mPresenter.setSort("asc", "firstRecordTime", "", "")
                            "带货达人数降序" -> mPresenter.setSort("desc", "hasGoodsStreamerNum", "", "")
                            "评论数降序" -> mPresenter.setSort("desc", "commentNum", "", "")
                            "价格降序" -> mPresenter.setSort("desc", "goodsPrice", "", "")
                            "价格升序" -> mPresenter.setSort("asc", "goodsPrice", "", "")
                        }
                    }
                }
            }
            // Runs for every click, including a re-selection, so the adapter always redraws with
            // its current type.
            mGoodsAdapter.notifyDataSetChanged()
            mRankWindow?.dismiss()
        }
    }
}
