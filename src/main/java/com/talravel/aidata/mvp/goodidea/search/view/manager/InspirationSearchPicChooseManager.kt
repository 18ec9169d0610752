package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationUserMultAdapter
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.goodidea.search.view.adapter.TagsSelectAdapter
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

// Drives the filter panel of the inspiration picture search and reports the chosen
// parameters through mFunction.
class InspirationSearchPicChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, bean: AllInspirationBean?, categoryData: ArrayList<FliterDataBean>? = null, userInfoData: ArrayList<MemberInfoBean>? = null, tagsList: ArrayList<ImgTagsBean>? = null, function: (HashMap<String, String>) -> Unit) : InspirationSearchImpl {

    /**
     * Public and lateinit; it is assigned in init before any view setup runs.
     */
    lateinit var mActivity: Activity
    private lateinit var mContentView: View

    //全局收藏数据绑定
    private var mAllInspirationBean: AllInspirationBean? = null

    private var mInspirationMultFirstAdapter:GoodsTimeFirstAdapter?=null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter?=null

    private var mTypeAdapter: BaseTypeAdapter?=null

    private var mMarkStatusAdapter: BaseTypeAdapter?=null

    private var mBusinessAdapter: BaseTypeAdapter?=null
    private var mGoodsDateAdapter: BaseTypeAdapter?=null
    private var mStylesTypeAdapter: BaseTypeAdapter?=null
    private var mTagsSelectAdapter: TagsSelectAdapter?=null

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter?= null

    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter?= null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter?= null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter?= null

    private var mDesignStyleAdapter :BaseMultiTypeAdapter?=null
    private var mDesignColorsAdapter:ColorsTypeAdapter?=null
    private var mDesignSilhouetteAdapter:GoodsTypeAdapter?=null

    //参数
    private var mParamsMap = HashMap<String, String>()

    //模糊
    var mBlur: Bitmap?=null
    //品类数据
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    private var mSourceType  = 0

    private var mTagsList: ArrayList<ImgTagsBean>?=null
    private var mUserInfoData: ArrayList<MemberInfoBean>?=null

    private var mUserInspirationMultAdapter: InspirationUserMultAdapter?=null

    private var mFiItems: HashMap<Int, FilterItemView>?=null

    var mFunction: (HashMap<String, String>) -> Unit

    init {
        this.mCategoryData = categoryData
        this.mActivity = activity
        this.mTagsList = tagsList
        this.mUserInfoData = userInfoData
        this.mFunction = function
        this.mAllInspirationBean = bean
        // Entries are copied into mParamsMap, so later filter edits never write into the caller's
        // map.
        paramsMap?.apply {
            for (item in paramsMap.entries) {
                this@InspirationSearchPicChooseManager.mParamsMap[item.key] = item.value
            }
        }

        // Order matters: each later step looks views up through mContentView, and showView comes
        // last so it sees the listeners and filter items already in place.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    private fun initUserAdapter(){
        // With a null list or at most one member, the row is hidden. Setup below still runs.
        if((mUserInfoData?.size?:0)<=1) mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).visibility = View.GONE
        val mTimeView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).mView.findViewById<FrameLayout>(R.id.flContent))

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // Requires mUserInfoData to be non-null. Hiding the row above does not skip this line.
        mUserInspirationMultAdapter = InspirationUserMultAdapter(R.layout.item_inspiration_mult_choose, mUserInfoData!!)

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mUserInspirationMultAdapter
        mUserInspirationMultAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val memberInfoBean = adapter.data[position] as MemberInfoBean

                mUserInspirationMultAdapter?.select(memberInfoBean.id)
                // The label is refreshed from the adapter's selection count after every click.
                setUserText()
            }
        }
    }


    /**
     * 初始数据
     */
    override fun initData(data: Any?) {
        // A null argument keeps the previous bean. Any non-null value that is not an
        // AllInspirationBean throws ClassCastException.
        if (data == null)
            return
        this.mAllInspirationBean = data as AllInspirationBean
    }

    /**
     * 重置用户
     */
    private fun resetUser() {
        // Removing the key, rather than storing an empty value, leaves the user filter out of the
        // reported parameters.
        mParamsMap.remove("userIdList")
        mUserInspirationMultAdapter?.clearList()
        setUserText()
    }

    /**
     * 设置用户显示内容
     */
    private fun setUserText() {
        // A null adapter counts as zero selected, so the label is cleared.
        if ((mUserInspirationMultAdapter?.mSelectType?.size ?: 0) == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("")
            return
        }
        // For example, three selected members show "已选3项".
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).setValue("已选${mUserInspirationMultAdapter?.mSelectType?.size ?: 0}项")
    }

    /**
     * 重置灵感
     */
    private fun resetInspiration() {
        mParamsMap.remove("inspirationIdList")
        mInspirationMultSecondAdapter?.clearList()
        setInspirationText()
    }

    /**
     * 设置灵感显示内容
     */
    private fun setInspirationText() {
        if ((mInspirationMultSecondAdapter?.mSelectType?.size ?: 0) == 0) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("")
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).setValue("已选${mInspirationMultSecondAdapter?.mSelectType?.size ?: 0}项")
    }

    private fun initType() {
        val mTimeView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).mView.findViewById<FrameLayout>(R.id.flContent))
        // The platform row is hidden, but its adapter is still built so platformId keeps a
        // default.
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).visibility = View.GONE
        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_all_platforms))
        }
        mTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mTypeAdapter

        mTypeAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val type = adapter.data[position] as String
                val typeStr = AppUtils.transNameIntoPlatformId(type)
                //如果点击的平台与当前参数中平台相同，则不进行操作
                if (typeStr.toString() == mParamsMap["platformId"]){
                    return@setOnItemClickListener
                }
                mParamsMap["platformId"] = "$typeStr"
                // mSourceType mirrors platformId as an Int.
                mSourceType = typeStr
                mTypeAdapter?.select(type)
                mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).apply {
                    setTypeText(type, this)
                }
            }
        }
        mTypeAdapter?.setNewData(data)
        // The first platform is the default selection. An empty string array would throw here.
        mTypeAdapter?.select(data[0])
        resetType()
    }

    private fun initMarkStatus() {
        val mTimeView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).mView.findViewById<FrameLayout>(R.id.flContent))

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_mark_status))
        }
        mMarkStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        mTimeView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mMarkStatusAdapter

        mMarkStatusAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val type = adapter.data[position] as String
                // Only positions 1 to 3 map to a status code. Position 0 and any later position
                // map to an empty string.
                val typeStr = when(position)
                {
                    1->"1"
                    2->"2"
                    3->"3"
                    else->""
                }
                //如果点击的标记状态与当前参数中标记状态相同，则不进行操作
                if (typeStr == mParamsMap["markStatus"]){
                    return@setOnItemClickListener
                }
                mParamsMap["markStatus"] = typeStr
                mMarkStatusAdapter?.select(type)
                mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).apply {
                    setTypeText(type, this)
                }

            }
        }
        mMarkStatusAdapter?.setNewData(data)
        // The first entry is selected by default, and resetMarkStatus then sets the starting
        // parameter state.
        mMarkStatusAdapter?.select(data[0])
        resetMarkStatus()
    }

}
