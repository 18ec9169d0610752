package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Drives the filter panel. Each list's click writes the chosen name into mParamsMap under
 * "noteType", "gender", "region" or "season", and a null name is stored as "不限".
 */
class DesignChooseManager:FindPictureImpl {

    private lateinit var mActivity: DesignDetailActivity

    private lateinit var mContentView:View

    private lateinit var mParamsMap:HashMap<String,String>
    /**
     * 服饰分类
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    private var mNoteTypeAdapter: GoodsTypeAdapter? = null

    private var mSourceType: Int? = null

    private var mSeasonAdapter: GoodsTypeAdapter? = null

    private var mBusinessAdapter: GoodsTypeAdapter? = null

    private var mRegionAdapter: GoodsTypeAdapter? = null


    private fun initNoteType(){
        // The note-type row is visible only when mSourceType is 37, but the adapter and list are
        // still built.
        if(mSourceType == null || mSourceType != 37){
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }

        val layoutInflater = mActivity.layoutInflater
        // inflate() with a non-null root attaches the layout to flContent and returns that root,
        // so the lookups below find mRvFliter inside the newly attached layout.
        val view = layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)

        mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter

        mNoteTypeAdapter?.setOnItemClickListener { adapter, view1, position->
            val data =  adapter.data[position] as ChildrenBean
            mNoteTypeAdapter?.select(data.name)
            mParamsMap.put("noteType",data.name?:"不限")
            setNoteTypeText()
        }

        val mutableListData:ArrayList<ChildrenBean> = arrayListOf()

        mutableListData.add(ChildrenBean(null,"不限"))
        mutableListData.add(ChildrenBean(null,"图文笔记"))
        mutableListData.add(ChildrenBean(null,"视频笔记"))

        mNoteTypeAdapter?.setNewData(mutableListData)
    }

    private fun initBusiness(bean:FliterDataBean){
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)

        mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter

        mBusinessAdapter?.setOnItemClickListener { adapter, view1, position->
            val data =  adapter.data[position] as ChildrenBean
            mBusinessAdapter?.select(data.name)
            mParamsMap.put("gender",data.name?:"不限")
            // Reset the design choices and rebuild the business category before toggling the
            // goods-type row, so they follow the new gender.
            resetDesign()
            initBusinessCategory()
            // An empty or "不限" gender hides the goods-type row and also calls resetCategory().
            if(!data.name.isNullOrEmpty() && data.name != "不限"){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }


            setBusinessText()
        }


        initBussinessAdapterData(bean)
        // If no gender is stored, only the adapter highlights "女装". mParamsMap is not written
        // here.
        mBusinessAdapter?.select(mParamsMap.get("gender") ?: "女装")

        setBusinessText()

    }

    private fun initBussinessAdapterData(bean: FliterDataBean) {
        // A null source type or any value other than 48 uses the server tree without "鞋靴". 48 gets
        // exactly two fixed entries.
        if (mSourceType == null ||mSourceType != 48) {
            // This JSON round trip turns itemTreeValue, whatever its runtime type, into an
            // ItemTreeValueBean. The local bean shadows the parameter.
            val s = GsonUtil.mGson.toJson(bean.itemTreeValue)
            val bean = GsonUtil.mGson.fromJson(s, ItemTreeValueBean::class.java)
            bean.children?.let {
                val mutableListData: ArrayList<ChildrenBean> = arrayListOf()
                // Excludes "鞋靴" from the gender choices.
                mutableListData.addAll(it.filter { it.name != "鞋靴" })
                mBusinessAdapter?.setNewData(mutableListData)
            }
        }else{
            val mutableListData: ArrayList<ChildrenBean> = arrayListOf()
            mutableListData.add(ChildrenBean(null,"女装"))
            mutableListData.add(ChildrenBean(null,"男装"))
            mBusinessAdapter?.setNewData(mutableListData)
        }
    }

    private fun initRegion(bean:FliterDataBean){
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)

        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter

        mRegionAdapter?.setOnItemClickListener { adapter, view1, position->
            val data =  adapter.data[position] as ChildrenBean
            mRegionAdapter?.select(data.name)
            mParamsMap.put("region",data.name?:"不限")
            setRegionText()
        }

        val s = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(s, ItemTreeValueBean::class.java)
        val mutableListData:ArrayList<ChildrenBean> = arrayListOf()
        mutableListData.add(ChildrenBean(null,"不限"))
        // If children is null, the adapter never gets data, not even the leading "不限" entry.
        bean.children?.let{
            mutableListData.addAll(it)
            mRegionAdapter?.setNewData(mutableListData)
        }

        // The region row is visible only when mSourceType is 11, but its list is still built.
        if(mSourceType == null || mSourceType != 11 ){
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        }
    }


    private fun initFiItems(){
        //服饰维度
        mCategoryData?.forEach{
            // itemName is matched against string resources. Unmatched items are skipped, and the
            // adapters for missing sections stay null.
            when{
                it.itemName ==AppUtils.getString(R.string.sex) ->{
                    //服装类型
                    initBusiness(it)
                }
                it.itemName == AppUtils.getString(R.string.season)  ->{

                    //季节
                    initSeason(it)
                }

                it.itemName == AppUtils.getString(R.string.show_site) ->{
                    //秀场
                    initShowSite(it)
                }
                it.itemName == AppUtils.getString(R.string.city) ->{
                    //地区
                    initRegion(it)
                }
                it.itemName == AppUtils.getString(R.string.goods_type) ->{
                    //品类
                    initCategory(it)
                }
                it.itemName == AppUtils.getString(R.string.cloth_design_consideration) ->{
                    //款式
                    initDesignView(it)
                }
            }
        }
        // These run whether or not mCategoryData is null or empty.
        initNoteType()
        initDate()
        initBrandType()
        initType()

        // Sets the initial goods-type visibility from the stored gender, with the same rule as the
        // gender click handler.
        if(mParamsMap.get("gender").isNullOrEmpty() || mParamsMap["gender"] == "不限"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }

        // Source types 42, 43 and 48 show the brand-type row and hide the design-season row. Only
        // 48 also shows the type row.
        if(mSourceType == 43 || mSourceType == 42 || mSourceType ==48){
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
            if(mSourceType ==48){
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
            }
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
        }

        if(mActivity.mPresenter.mType == "风格"){
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.VISIBLE
        }
    }


    /**
     * mContentView is lateinit, so this must run before any init method or showView(). Otherwise
     * the first access throws UninitializedPropertyAccessException.
     */
    private fun onViewCreate(view: View){
        mContentView = view
    }

    private fun showView(){
        // The panel moves from one own-height below (Y delta 1) up to its place (0) over 500 ms.
        var animationSet = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
            , Animation.RELATIVE_TO_SELF, 0f
            , Animation.RELATIVE_TO_SELF, 1f
            , Animation.RELATIVE_TO_SELF, 0f)
        animationSet.duration = 500.toLong()
        // Becomes visible before the animation starts, so the slide is drawn.
        mContentView.visibility = View.VISIBLE
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            // The dim background is set only after the slide ends.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }
            override fun onAnimationStart(animation: Animation?) {}
        })
        mContentView.startAnimation(animationSet)
    }

    companion object {

        // Item click handler of the season list
        private fun onSeasonItemClick(threeLevelManager: DesignChooseManager, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // adapter must be non-null. The !! throws on null.
            val data =  adapter?.data!![position] as ChildrenBean
            threeLevelManager.mSeasonAdapter?.select(data.name)
            threeLevelManager.mParamsMap.put("season",data.name?:"不限")
            threeLevelManager.setSeasonText()
        }
    }
}
