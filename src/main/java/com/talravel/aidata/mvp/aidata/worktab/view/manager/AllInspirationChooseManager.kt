package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.widget.FilterItemView

class AllInspirationChooseManager(
    fragment: Fragment,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    bean: AllInspirationBean?,
    categoryData: ArrayList<FliterDataBean>? = null,
    userInfoData: ArrayList<MemberInfoBean>? = null,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit
) : InspirationImpl {

    private var mParamsMap = HashMap<String, String>()
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mAllInspirationBean: AllInspirationBean? = null

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mSourceType: Int? = 11
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mBusinessAdapter: BaseTypeAdapter? = null
    private var mInspirationMultFirstAdapter: GoodsTimeFirstAdapter? = null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null
    private var mUserInspirationMultAdapter: InspirationUserMultAdapter? = null
    private var mSortTypeAdapter: BaseTypeAdapter? = null
    private var mMarkStatusAdapter: BaseTypeAdapter? = null
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private var mUserInfoData: ArrayList<MemberInfoBean>? = null
    /**
     * Receives the current params map; kept public with mFragment so other code can reach them.
     */
    var mFunction: (HashMap<String, String>) -> Unit
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    var mFragment: Fragment
    var mBlur: Bitmap? = null

    init {
        mCategoryData = categoryData
        mFragment = fragment
        mUserInfoData = userInfoData
        mFunction = function
        mAllInspirationBean = bean
        mSourceType = sourceType
        // Entries are copied into a fresh map, so later filter edits change mParamsMap without
        // touching the caller's map; a null paramsMap leaves it empty.
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }

        // These steps run in order after every constructor argument is stored, because the setup
        // reads mFragment, mParamsMap and the data lists.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }





    @SuppressLint("SetTextI18n")
    private fun initSortType() {
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiSortType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiSortType).visibility =
            View.VISIBLE
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mFragment.context)
        val beans = ArrayList<String>()
        val arrays = mFragment.resources.getStringArray(R.array.all_inspiration_sort_array_type)
        beans.addAll(arrays)

        // Sort options come from a string resource array, so their text must match the literal
        // "最新" used as the default here.
        mSortTypeAdapter = BaseTypeAdapter(mFragment.requireActivity(), R.layout.item_goods_choose_line_text, beans )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSortTypeAdapter
        mSortTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            // Clicking the label that equals the adapter's mTitle is ignored, so the params and
            // the shown text stay unchanged.
            if (data == mSortTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mSortTypeAdapter?.select(data)
            mParamsMap["sortType"] = data
            setSortTypeText()
        }
        // When the caller passed no sortType, "最新" is preselected. It is not written into
        // mParamsMap until the user clicks.
        mSortTypeAdapter?.select(mParamsMap["sortType"] ?: "最新")
        setSortTypeText()
    }


    //重置
    private fun resetSortType() {
        // The adapter selection, the stored param and the label are all set back to "最新" together,
        // so they stay in step.
        mSortTypeAdapter?.select("最新")
        mParamsMap["sortType"] = "最新"
        setSortTypeText()
    }


    @SuppressLint("SetTextI18n")
    private fun setSortTypeText() {
        // A missing or empty sortType is shown as "最新", the same as the default selection.
        if (mParamsMap["sortType"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue("最新")
        } else {
            if (mParamsMap["sortType"] ?: "" == "最新") {
                mContentView.findViewById<FilterItemView>(R.id.mFiSortType).setValue("最新")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiSortType)
                    .setValue(mParamsMap["sortType"] ?: "")
            }
        }
    }


    private fun initUserAdapter() {
        // With zero or one member there is nothing to choose between, so the user filter row is
        // hidden.
        if ((mUserInfoData?.size ?: 0) <= 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility =
                View.GONE
        }
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mFragment.context)
        // mUserInfoData must be non-null here, or the !! throws. The adapter is built even when
        // the row is hidden.
        mUserInspirationMultAdapter = InspirationUserMultAdapter(
            R.layout.item_inspiration_mult_choose,
            mUserInfoData!!
        )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUserInspirationMultAdapter
        mUserInspirationMultAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MemberInfoBean
            // Selecting by member id; the label then shows how many members are picked.
            mUserInspirationMultAdapter?.select(bean.id)
            setUserText()
        }
    }


    /**
     * A null argument keeps the current bean. Any non-null value that is not an AllInspirationBean
     * throws ClassCastException.
     */
    override fun initData(data: Any?) {
        if (data == null) return
        this.mAllInspirationBean = data as AllInspirationBean
    }

    //重置
    private fun resetUser() {
        // Removing the key, rather than storing an empty list, leaves no user filter in the
        // params.
        mParamsMap.remove("userIdList")
        mUserInspirationMultAdapter?.clearList()
        setUserText()
    }


    @SuppressLint("SetTextI18n")
    private fun setUserText() {
        // A missing adapter counts as nothing selected. Three selected members show "已选3项", and
        // none shows an empty value.
        val select = mUserInspirationMultAdapter?.mSelectType ?: arrayListOf()
        if (select.size == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
                .setValue("已选${select.size}项")
        }
    }


    //重置
    private fun resetInspiration() {
        // Same pattern as resetUser: the key is dropped and the selection cleared before the label
        // is refreshed.
        mParamsMap.remove("inspirationIdList")
        mInspirationMultSecondAdapter?.clearList()
        setInspirationText()
    }


    @SuppressLint("SetTextI18n")
    private fun setInspirationText() {
        val select = mInspirationMultSecondAdapter?.mSelectType ?: arrayListOf()
        if (select.size == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration)
                .setValue("已选${select.size}项")
        }
    }


    private fun initMarkStatus() {
        // This row is always hidden, but its list is still built, so resetMarkStatus and
        // setMarkStatusText have an adapter to work on.
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).visibility =
            View.GONE
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // Three columns per row.
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 3)
        val beans = ArrayList<String>()
        val arrays = mFragment.resources.getStringArray(R.array.inspiration_array_mark_status)
        beans.addAll(arrays)
        mMarkStatusAdapter = BaseTypeAdapter(mFragment.activity, R.layout.item_goods_choose_text, beans)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mMarkStatusAdapter
        mMarkStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mMarkStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            // "不限" clears the mark status instead of being selected as a value.
            if (data == "不限") {
                resetMarkStatus()
                return@setOnItemClickListener
            }

            mMarkStatusAdapter?.select(data)
            // Labels map to status codes stored under markStatus, e.g. "已拒回" stores "2". A label
            // not listed here stores an empty string.
            val value =
                when (data) {
                    "待审核" -> {
                        "3"
                    }
                    "已拒回" -> {
                        "2"
                    }
                    "已通过" -> {
                        "1"
                    }
                    "未提交审核" -> {
                        "0"
                    }
                    else -> ""
                }
            mParamsMap["markStatus"] = value
            setMarkStatusText()
        }
    }


}
