package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

// Builds the filter lists for Taobao live, goods status, year season, length and age: each one
// inflates its layout, sets up a grid or line list with its adapter and handles item clicks.
class GoodsHomeChooseManager: GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>

    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null

    private lateinit var mAgeData: ArrayList<String>
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null
    private lateinit var mLengthData: ArrayList<String>
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null
    private lateinit var mYearSeasonData: ArrayList<String>
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private fun initTaobaoLive(){
        // With a non-null root, inflate attaches the layout to flContent and returns that root, so
        // later lookups search inside flContent.
        val taobaoLiveView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).mView.findViewById<FrameLayout>(
            R.id.flContent))
        val taobaoLiveDaysRV = taobaoLiveView.findViewById<RecyclerView>(R.id.rvPresell)
        taobaoLiveDaysRV.layoutManager = LinearLayoutManager(mActivity)
        val taobaoLiveData = ArrayList<String>()
        taobaoLiveData.add("不限")
        taobaoLiveData.add("参与过淘宝直播的商品")
        taobaoLiveData.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, taobaoLiveData)
        taobaoLiveView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String

                // Clicking the option that is already active does nothing. "不限" has no such check,
                // so it always clears both flags.
                if (("1" == mParamsMap["isLiveItem"]) &&
                    clickTitle.equals("参与过淘宝直播的商品")) {
                    return
                }

                if (("1" == mParamsMap["isNotLiveItem"]) &&
                        clickTitle.equals("未参与过淘宝直播的商品")) {
                    return
                }

                // The two flags are mutually exclusive: at most one is "1" and the other is set to
                // "". "不限" sets both to "".
                if (clickTitle.equals("参与过淘宝直播的商品")){
                    mParamsMap.put("isNotLiveItem", "")
                    mParamsMap.put("isLiveItem", "1")
                }else if (clickTitle.equals("未参与过淘宝直播的商品")){
                    mParamsMap.put("isNotLiveItem", "1")
                    mParamsMap.put("isLiveItem", "")
                }else{
                    mParamsMap.put("isNotLiveItem", "")
                    mParamsMap.put("isLiveItem", "")

                }

                // Map, adapter selection and header text are updated in this order, so the header
                // reads the new map values.
                mGoodsTaobaoLiveAdapter?.select(clickTitle)
                mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
                setTaobaoLiveText()
            }
        }
    }

    private fun initGoodsStatus(){

        val goodsStatusView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).mView.findViewById<FrameLayout>(
            R.id.flContent))
        val goodsStatusRV = goodsStatusView.findViewById<RecyclerView>(R.id.rvPresell)
        goodsStatusRV.layoutManager = LinearLayoutManager(mActivity)

        val goodsStatusData = ArrayList<String>()
        goodsStatusData.add("不限")
        goodsStatusData.add("在售")
        goodsStatusData.add("已下架")

        mGoodsStatusAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsStatusData)
        goodsStatusView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                // A click on the title the adapter already holds in mTitle leaves the map
                // untouched.
                if (clickTitle.equals(mGoodsStatusAdapter?.mTitle)){
                    return
                }

               // Each label maps to a status code: "在售" gives "2", "已下架" gives "3", and "不限" or
               // any other title gives "" (no filter).
               val statusNumber = when(clickTitle){
                    "在售" ->"2"
                    "已下架" ->"3"
                   else -> ""

                }
                mParamsMap.put("saleTypeStatus", statusNumber)

                mGoodsStatusAdapter?.select(clickTitle)
                mGoodsStatusAdapter?.notifyDataSetChanged()
                setGoodsStatusText()
            }
        }

    }

    private fun initYearSeason(){
        val yearSeasonView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).mView.findViewById<FrameLayout>(
            R.id.flContent))

        // Season data is loaded on demand once a root category has been chosen
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Data is requested only while the list is still empty, so later clicks reuse the
                // first result.
                if(!mYearSeasonData.isEmpty()){
                    return
                }
                // Without a root category, a toast is shown and no request is sent.
                if (mParamsMap["rootCategoryId"].isNullOrBlank()){
                    ToastUtils.showCenterSingleLongToast(
                        mActivity.resources.getString(
                            R.string.selecet_category_begin
                        )
                    )
                    return
                }

                // The non-blank check above guarantees that the non-null assertion holds.
                val categoryId = mParamsMap["rootCategoryId"]!!
                mPresenter?.getSeasonDate(categoryId)
            }
        })

        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // The adapter wraps mYearSeasonData itself. The property must be initialised before this
        // method runs, or the lateinit access throws.
        mGoodsYearSeaonAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                // "不限" is stored as "", so it never equals the stored value and is always
                // reapplied.
                if (clickTitle.equals(mParamsMap["yearSeason"])){
                    return
                }

                // "不限" is stored as "", which clears the filter. Any other title is stored as
                // shown, e.g. a tapped season label is put into "yearSeason" unchanged.
                val yearSeasons = if(clickTitle.equals("不限")) "" else clickTitle
                mParamsMap["yearSeason"] = yearSeasons

                mGoodsYearSeaonAdapter?.select(clickTitle)
                mGoodsYearSeaonAdapter?.notifyDataSetChanged()
                setYearSeasonText()
            }
        }

    }

    private fun initLength(){

        val lengthView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.fiFitLength).mView.findViewById<FrameLayout>(
            R.id.flContent))
        // This must run before the adapter is built, because mLengthData is lateinit and is read
        // on the next lines.
        initLengthData()

        // Three columns. Unlike the season and age grids, it uses the line-style item layout.
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mLengthData)
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                // "不限" is stored as "", so repeated taps on it are not filtered out here.
                if (clickTitle.equals(mParamsMap["length"])){
                    return
                }

                val length = if(clickTitle.equals("不限")) "" else clickTitle

                mParamsMap["length"] = length

                mGoodsLengthAdapter?.select(clickTitle)
                mGoodsLengthAdapter?.notifyDataSetChanged()
                setLengthText()
            }
        }
    }

    private fun initAge(){

        val ageView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.fiFitAge).mView.findViewById<FrameLayout>(
            R.id.flContent))

        // Age data is loaded on demand once a root category has been chosen
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Age data is fetched once. A non-empty mAgeData means the request already
                // returned.
                if(!mAgeData.isEmpty()){
                    return
                }
                if (mParamsMap["rootCategoryId"].isNullOrBlank()){
                    ToastUtils.showCenterSingleLongToast(
                        mActivity.resources.getString(
                            R.string.selecet_category_begin
                        )
                    )
                    return
                }

                val categoryId = mParamsMap["rootCategoryId"]!!
                mPresenter?.getAgeData(categoryId)
            }
        })

        ageView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        // Like the season list, the adapter is bound to mAgeData, which must already be
        // initialised.
        mGoodsAgeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mAgeData)
        ageView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsAgeAdapter
        mGoodsAgeAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                // The duplicate check compares against the adapter's mTitle rather than the map
                // value.
                if (clickTitle.equals(mGoodsAgeAdapter?.mTitle)){
                    return
                }

                // "不限" clears the "age" filter by storing "". Other titles are stored verbatim.
                val age = if(clickTitle.equals("不限")) "" else clickTitle

                mParamsMap.put("age", age)

                mGoodsAgeAdapter?.select(clickTitle)
                mGoodsAgeAdapter?.notifyDataSetChanged()
                setAgeText()
            }
        }
    }

}
