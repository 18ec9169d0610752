package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsTimeAdapter: BaseTypeAdapter? = null
    private var mEnterType: String? = null
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mActivity: Activity
    private var mOnChooseItemClick: OnChooseItemClick? = null


    private fun resetHotSellTime() {
        // Resetting applies only while the time filter is shown, so a hidden filter never puts
        // dates into the request.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE) return
        // Start and end are both yesterday, a one-day range that matches the "昨日" option selected
        // below.
        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        mParamsMap["date_type"] = "1"
        mGoodsTimeAdapter?.select("昨日")
        setHotSellTimeText()

    }

    private fun initCategory() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        // The first-level list starts hidden.
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setOnClickListener {
            // Category data is fetched only while the first-level list is empty, so it loads on
            // the first open and later clicks reuse it.
            if (mGoodsCategoryFirstAdapter?.run { this.data.size } ?: 0 == 0) {
                mPresenter?.getCategoryData()
            }
        }

        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond)
            .layoutManager = LinearLayoutManager(mActivity)

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)

        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)


        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // This view shows whenever the second-level list is empty, for example before any
        // first-level item is chosen.
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(view)
        //一级分类点击
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val any = adapter.data[position]
            val categoryFirst = any as? CategoryBean ?: return@setOnItemClickListener
            val firstId = categoryFirst.first?.id ?: return@setOnItemClickListener
            // Tapping the first-level item that is already selected returns at once, so filters
            // the user has set are not reset.
            if (firstId.contentEquals(mParamsMap["rootCategoryId"] ?: "")) return@setOnItemClickListener

            // The dependent filters are cleared before rootCategoryId changes, because their
            // values belong to the previous category.
            resetProperty()
            //重置搜索框其他记录
            resetYearSeason()
            resetAge()
            resetLength()
            resetShopStyle()
            resetShopType()
            // An item with an empty id passes the null check above and hides every
            // category-specific filter.
            if (categoryFirst.first?.id.isNullOrEmpty()) {
                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            } else {
                setCategoryText("")
                // 只有不是从推荐页过来的才展示年份季节
                if (mEnterType != "推荐") {
                    initYearSeasonVisity(categoryFirst.first?.id ?: "")

                    if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(categoryFirst.first?.id ?: "")) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    }
                    if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(categoryFirst.first?.id ?: "")) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    }
                }
            }
            initYearSeasonVisity(categoryFirst.first?.id ?: "")

            // This must be set before the presenter calls below, which read it from the map.
            mParamsMap["rootCategoryId"] = categoryFirst.first?.id ?: ""

            // 获取店铺类型
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")

            // A second-level choice belongs to the old first-level category, so it is cleared
            // here.
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(categoryFirst.first?.id ?: "")
            mGoodsCategorySecondAdapter?.run {
                newData(categoryFirst.second)
            }


            // The second-level list was just replaced, so it scrolls back to the top.
            inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // This keeps the second-level list in step when the first-level adapter changes its own
        // selection.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
                val any = adapter.data[position]
                val categoryBean = any as? CategoryBean.Second ?: return@setOnItemClickListener
                // 找到当前选中的一级分类
                mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.getId() }.run {
                    this.first as CategoryBean.First
                    val secondId = categoryBean.id
                    if (secondId != null) {
                        // Re-tapping the current second-level item leaves the whole listener, so
                        // onClick below is not sent either.
                        if (secondId.contentEquals(mParamsMap["categoryId"] ?: "")) return@setOnItemClickListener

                        resetProperty()

                        var resultId = ""
                        var categoryText = ""
                        // Position 0 is the "all" entry: categoryId stays empty and the property
                        // filter is hidden.
                        if (position==0){//全部项
                            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                        }else{
                            resultId = secondId

                            categoryText = categoryBean.name ?: ""
                            // 只有不是从推荐页过来的才展示属性。
                            if (mEnterType != "推荐") {
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                            }
                        }

                        mParamsMap["categoryId"] = resultId

                        mGoodsCategorySecondAdapter?.selectId(resultId)

                        setCategoryText(categoryText)
                    }

                }

                // This requires mOnChooseItemClick to be set, or the !! throws.
                mOnChooseItemClick!!.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).getTitle(),mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).getValue())

            }

        // This restores a selection that was already in mParamsMap when the view was built. It
        // only finds names if first-level data is already loaded.
        if (mParamsMap["rootCategoryId"]?.isBlank() == false){
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)

            val sb = StringBuilder()
            mGoodsCategoryFirstAdapter?.data?.forEach {
                if (rootCategoryId.isBlank()){
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }else{
                    if ((it.first?.id ?: "").isNotBlank() && rootCategoryId.contentEquals(it.first?.id?:"")) {
                        mGoodsCategorySecondAdapter?.setNewData(it.second)
                        if (categoryId.isNotBlank()) {
                            it.second?.forEach { categ ->
                                if ((categ.id ?: "").isNotBlank()){
                                    // A second-level name is shown only when its id differs from
                                    // the root id.
                                    if (categoryId.contentEquals(categ.id?:"") && (categ.id ?: "") != rootCategoryId){
                                        sb.append(categ.name)
                                    }
                                }
                            }

                        }
                    }
                }
            }

            setCategoryText(sb.toString())
        }

    }
}
