package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter2
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class DesignChooseManager(private var mActivity: DesignDetailActivity) :FindPictureImpl{
    /**
     * Must be initialised before show() runs, or every findViewById below throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    private var mCategoryData: ArrayList<FliterDataBean>? = null

    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mBusinessAdapter: GoodsTypeAdapter? = null
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mBrandTypeAdapter: BaseMultiTypeAdapter2? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mSourceType: Int? = null
    private val DEFAULT_TYPE = ""

    /**
     * Rebuilds every filter row from the given params before showing the panel. Rows that don't
     * apply to souceType are hidden and reset, so stale values don't carry over.
     */
    override fun show(paramsMap: HashMap<String, String>?, title: String, data: ArrayList<FliterDataBean>?, souceType: Int, mFunction: (HashMap<String, String>) -> Unit) {

        // drop unrestricted and empty values before copying the params
        paramsMap?.filter {
            it.value !="不限"
        }?.filter {
            it.value!=""
        }.let{
            // paramsMap may be null here because this is a plain let, so a null map and a fully
            // filtered-out map both leave an empty params map.
            if(it.isNullOrEmpty()){
                mParamsMap = hashMapOf()
                return@let
            }
            // Entries equal to "不限" or "" are dropped above, so every later lookup falls back to
            // its default (for example, gender falls back to "女装").
            mParamsMap.clear()
            it.forEach {
                mParamsMap.put(it.key, it.value)
            }
        }

        mSourceType = souceType
        mSeasonAdapter?.select(mParamsMap["season"]?:"")
        setSeasonText()


        when(mSourceType){
            2->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.VISIBLE
            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.GONE
                resetShowSite()
            }
        }

        when(mSourceType){
            37->{
                mNoteTypeAdapter?.select(mParamsMap["noteType"]?:"")
                setNoteTypeText()
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
                resetNoteType()

            }
        }

        when(mSourceType){
            11->{
                mRegionAdapter?.select(mParamsMap["region"]?:"")
                setRegionText()
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
                resetRegion()

            }
        }

        // Show-site text: city alone when cityList is absent, otherwise "city cityList" (city "A"
        // with cityList "B" gives "A B").
        when(mSourceType){
            2->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.VISIBLE
                if (mParamsMap["cityList"] ?:"" == ""){
                    setShowSiteText((mParamsMap["city"] ?:"不限"))
                }else{
                    if (mParamsMap["cityList"] =="不限"){
                        setShowSiteText(mParamsMap["city"].toString())
                    }else{
                        setShowSiteText((mParamsMap["city"] ?:"")+" "+(mParamsMap["cityList"] ?:""))
                    }
                }

            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.GONE
                resetShowSite()
            }
        }
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        // load the second level of the selected first category
        mGoodsCategoryFirstAdapter?.data?.forEach {
            val select = it.name ?: ""
            if(select.isNotBlank()) {
                if (select == (mParamsMap["categoryFirstName"] ?: "")) {
                    ArrayList<ChildrenBean>().apply {
                        add(ChildrenBean(null, "不限"))
                        it.children?.let {
                            addAll(it)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(this)
                    }
                }
            }
        }

        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")


        // The goods-type row needs a gender. Without one it is hidden and its category selection
        // is reset.
        if(mParamsMap["gender"].isNullOrEmpty()||mParamsMap["gender"] =="不限"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
            resetCategory()
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
        }
        //二级
        (mParamsMap["categorySecondName"] ?: "").let {
            if(it==""){
                setCategoryText((mParamsMap["categoryFirstName"] ?: "不限"))
            }else{
                if(mParamsMap["categorySecondName"]=="不限"){
                    setCategoryText(mParamsMap["categoryFirstName"].toString())
                }else{
                    setCategoryText(((mParamsMap["categoryFirstName"] ?: "不限"))+" "+((mParamsMap["categorySecondName"] ?: "")))
                }
            }

        }

        (mParamsMap["categoryFirstName"] ?: "").let {
            // With no first category selected, the second-level list is emptied rather than left
            // from a previous show.
            if(it==""){
                mGoodsCategorySecondAdapter?.setNewData(null)

            }
        }
        //区域加载二级
        setDesignSecondAdapter(mCityFirstAdapter,mCitySecondAdapter,mParamsMap["city"] ?: "不限",mParamsMap["cityList"] ?: "",
            mContentView.findViewById<FilterItemView>(R.id.mFiShowSite))

        //业态
        mCategoryData?.let {
            // Only the item named by R.string.sex feeds the business adapter.
            for (itemData in it) {
                if(itemData.itemName ==AppUtils.getString(R.string.sex)){
                    initBussinessAdapterData(itemData)
                    mBusinessAdapter?.select(mParamsMap["gender"] ?: "女装")
                    setBusinessText()
                }
            }
        }
        // Selected again outside the loop so the adapter is still synced when mCategoryData is
        // null or has no sex item.
        mBusinessAdapter?.select(mParamsMap["gender"] ?: "女装")
        setBusinessText()
        initBusinessCategory()
        //日期
        setDateText()

        val brandTypeList = mParamsMap["brandTypeList"] ?: ""
        // An absent brandTypeList splits to a single empty string, not an empty list.
        mBrandTypeAdapter?.selectList(brandTypeList.split(","))
        setBrandTypeText(brandTypeList)
        //type
        val viewType = mParamsMap["shopbopViewType"] ?: DEFAULT_TYPE
        mTypeAdapter?.select(viewType)
        setTypeText(viewType)
        // Types 42, 43 and 48 show brand type in place of design season. Of these, only 48 also
        // shows the type row.
        when(mSourceType){
            43, 42, 48->{
                mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).visibility = View.GONE
                when(mSourceType){
                    48->{
                        mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.VISIBLE
                    }
                    else->{
                        mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE
                    }
                }

            }
            else->{
                mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility = View.GONE

            }
        }
        // The styles row is hidden while the presenter's type is "风格".
        if (mActivity.mPresenter.mType == "风格"){
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.VISIBLE
        }

        // Runs after every selection above has been applied to the adapters.
        resetDesign()
        collapseOtherItem(-1)
        showDesign()
        showView()
    }
}
