package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager:BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mEnterType: String? = null
    private lateinit var mActivity: Activity
    private lateinit var mParamsMap:HashMap<String, String>
    private lateinit var mContentView: View

    //日期adapter
    private var mGoodsDateAdapter:GoodsDateAdapter?=null
    //销售价格adapter
    private var mGoodsPriceAdapter:GoodsPriceAdapter?=null
    //属性adapter
    private var mGoodsPropertyFirstAdapter:GoodsPropertyFirstAdapter?=null

    //上市年季adapter
    private var mGoodsYearSeaonAdapter:GoodsDateAdapter?=null
    //年龄adapter
    private var mGoodsAgeAdapter:GoodsDateAdapter?=null
    //长度adapter
    private var mGoodsLengthAdapter:GoodsDateAdapter?=null

    //收藏数adapter
    private var mGoodsFollowCountAdapter:GoodsFollowCountAdapter?=null
    //一级类目adapter
    private var mGoodsCategoryFirstAdapter:GoodsCategoryFirstAdapter?=null
    //二级类目adapter
    private var mGoodsCategorySecondAdapter:GoodsCategorySecondAdapter?=null

    private lateinit var mFollowCountMinTextListener:TextChangedListener
    private lateinit var mFollowCountMaxTextListener:TextChangedListener
    private lateinit var mFollowCountData:List<FollowBean>//收藏数
    /**
     * 重置收藏数
     */
    private fun resetFollowCount() {
        // Follow count and price store "" for "no limit", while date, year season, age and length
        // remove their keys. Readers of mParamsMap see both forms.
        mParamsMap["minCollect"]=""
        mParamsMap["maxCollect"]=""

        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")

        mGoodsFollowCountAdapter?.select("","")

        setFollowCountText()
    }
    /**
     * 重置类目
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"]=""
        mParamsMap["categoryId"]=""
        //一级类目和二级类目都同时恢复成默认状态
        mGoodsCategoryFirstAdapter?.selectId("")
        // Passing null clears the second-level list, because no first-level category stays
        // selected.
        mGoodsCategorySecondAdapter?.newData(null)

        setCategoryText("")
    }
    private fun resetDate(){
        mParamsMap.remove("startDate")
        mParamsMap.remove("endDate")

        setDateText()
    }
    private fun resetYearSeason(){
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")

        setYearSeasonText()
    }
    private fun resetAge(){
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.select("不限")

        setAgeText()
    }
    private fun resetLength(){
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")

        setLengthText()
    }
    private fun setDateText(){
        var startDate = mParamsMap["startDate"] ?: ""
        var endDate = mParamsMap["endDate"] ?: ""
        val strArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val stringBuilder = StringBuilder()
        when{
            // Preset ranges are matched against dates computed now, so a range saved on an earlier
            // day falls through to the custom option. The array needs at least four entries.
            startDate==DateUtils.getSevenBeforeDate()&&endDate==DateUtils.getYesterdayDate()->{
                stringBuilder.append(strArray[0])
                mGoodsDateAdapter?.select(strArray[0])
            }
            startDate==DateUtils.getDate(-15)&&endDate==DateUtils.getYesterdayDate()->{
                stringBuilder.append(strArray[1])
                mGoodsDateAdapter?.select(strArray[1])
            }
            startDate==DateUtils.getLastMonthDate()&&endDate==DateUtils.getYesterdayDate()->{
                stringBuilder.append(strArray[2])
                mGoodsDateAdapter?.select(strArray[2])
            }
            else->{
                // Equal dates show as one day instead of "X至X". After resetDate both are empty, so
                // the value is blank and the custom option is selected.
                if (startDate==endDate){
                    stringBuilder.append(startDate)
                }else{
                    stringBuilder.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(strArray[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
            .setValue(stringBuilder.toString())
    }

    private fun resetPrice() {
        mParamsMap["minPrice"]=""
        mParamsMap["maxPrice"]=""

        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")

        mGoodsPriceAdapter?.select("","")

        setPriceText()
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        mGoodsPropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * For this entry type the first category is dropped, which throws on an empty list; if only
     * one was returned, result[0] then throws as well.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        if(mEnterType == "商品库热销"){
            result.removeAt(0)
            mGoodsCategoryFirstAdapter?.setNewData(result)
            // With no saved root category, the first remaining one is selected by default;
            // otherwise the saved id is restored.
            if(mParamsMap["rootCategoryId"].isNullOrBlank()){
                mGoodsCategoryFirstAdapter?.selectId(result[0].first?.id?:"")
            }else{
                mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"]?:"")
            }
            initRootCategoryId()
        }else{
            mGoodsCategoryFirstAdapter?.setNewData(result)
        }
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    private fun initFollowCount() {
        // mFollowCountMinTextListener and mFollowCountMaxTextListener are lateinit, so they must
        // be assigned before this runs or an UninitializedPropertyAccessException is thrown.
        mFollowCountData=initFollowData()

        // Inflating with a non-null root attaches the layout to flContent and returns that root,
        // so the lookups below search the attached views.
        val followLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        followLayout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        followLayout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager= GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter= GoodsFollowCountAdapter(mActivity,R.layout.item_goods_choose_text, mFollowCountData)
        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter=mGoodsFollowCountAdapter

        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(min,max)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as FollowBean
            // Tapping the preset that is already active leaves the typed fields and the map
            // untouched.
            if (bean.minFollow==mParamsMap["minCollect"]&&bean.maxFollow== mParamsMap["maxCollect"]){
                //同一个条件不做任何处理
                return@setOnItemClickListener
            }
            // Typed bounds are cleared so a preset and manual input are never shown together.
            followLayout.findViewById<EditText>(R.id.etMinFollow).setText("")
            followLayout.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"]=bean.minFollow?:""
            mParamsMap["maxCollect"]=bean.maxFollow?:""

            mGoodsFollowCountAdapter?.select(bean.minFollow,bean.maxFollow)

            // This redraws the grid so the highlight moves to the tapped preset.
            mGoodsFollowCountAdapter?.notifyDataSetChanged()

            setFollowCountText()

        }
    }

    /**
     * The first entry, with both bounds empty, stands for no limit and matches the ("","")
     * selection made by resetFollowCount.
     */
    private fun initFollowData(): List<FollowBean> {
        val childList=ArrayList<FollowBean>()
        childList.add(FollowBean("","","不限"))
        childList.add(FollowBean("100","","100以下"))
        childList.add(FollowBean("200","100","100~200"))
        childList.add(FollowBean("1000","200","200~1000"))
        childList.add(FollowBean("5000","1000","1000~5000"))
        childList.add(FollowBean("10000","5000","5000~10000"))
        childList.add(FollowBean("","10000","10000以上"))
        return  childList
    }

    private fun saveFollowCount(
        minFollow: Int?,
        maxFollow: Int?
    ) {
        var min=minFollow
        var max=maxFollow

        // Reversed bounds are swapped. For example, min 500 and max 100 are stored as 100 and 500.
        // A null bound is stored as "".
        if(min!=null&&max!=null){
            if (min>max){
                val exchange=min
                min=max
                max=exchange
            }
        }

        mParamsMap["minCollect"]= min?.toString() ?: ""
        mParamsMap["maxCollect"]= max?.toString() ?: ""

        mGoodsFollowCountAdapter?.select(min?.toString(),max?.toString())

        setFollowCountText()
    }

    private fun setFollowCountText() {
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        val valueBuilder=StringBuilder()

        when{
            (minFollow.isNullOrBlank()||minFollow.isNullOrEmpty())&&(maxFollow.isNullOrBlank()||maxFollow.isNullOrEmpty())->{//不限
            }
            !minFollow.isNullOrBlank()&&!maxFollow.isNullOrBlank()->{
                when{
                    // Equal bounds show a single number, so 100 and 100 become "100" and 100 and
                    // 500 become "100~500".
                    minFollow==maxFollow->{
                        valueBuilder.append(minFollow)
                    }
                    else->{
                        valueBuilder.append(minFollow).append("~").append(maxFollow)
                    }
                }
            }
            !minFollow.isNullOrBlank()->{
                //说明大于某个分数
                valueBuilder.append(minFollow).append("以上")
            }
            !maxFollow.isNullOrBlank()->{
                //说明小于某个分数
                valueBuilder.append(maxFollow).append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(valueBuilder.toString())
    }

}
