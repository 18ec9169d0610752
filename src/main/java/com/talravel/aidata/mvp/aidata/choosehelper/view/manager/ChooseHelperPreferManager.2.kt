package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ShopGroupsSecondAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.widget.FilterItemView

// Builds the shop group text and the filter lists for shop style, market type, JuHuaSuan, TikTok,
// market style and Taobao live.
class ChooseHelperPreferManager(
    ac:Activity, v:View,paramsMap:HashMap<String, String>,lifecycleRegistry: Lifecycle, selectedMyGroupList: ArrayList<TeamGroupBean>,selectedTeamGroupList:ArrayList<TeamGroupBean>
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl
{
    private var mActivity=ac
    private lateinit var mContentView: View
    private var mParamsMap=paramsMap
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter?=null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter?=null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter?=null
    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter?=null
    private var mGoodsTTStatusAdapter: BaseTypeAdapter?=null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter?=null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter?=null
    private var mSelectedMyGroupList= selectedMyGroupList
    private var mSelectedTeamGroupList= selectedTeamGroupList

    init {
        mContentView = v
    }

    private fun setShopGroupText(){
        var text=""
        mSelectedMyGroupList.forEach {
            // The group with id "-4" is always shown with the fixed label instead of its
            // groupName.
            text += if(it.groupId == "-4"){
                "我的监控、"
            }else{
                "${it.groupName}、"
            }

        }
        mSelectedTeamGroupList.forEach {
            // The group with id "-3" is always shown with the fixed label instead of its
            // groupName.
            text += if(it.groupId == "-3"){
                "团队监控、"
            }else{
                "${it.groupName}、"
            }

        }
        // Drops the trailing "、" left by the loops, e.g. groups A and B build "A、B、" and become
        // "A、B". With both lists empty the text stays "" and the filter shows an empty value.
        if (text.length > 1) {
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).setValue(text)
    }
    private fun resetShopGroup(){
        // The lists are cleared in place, and they are the instances passed to the constructor, so
        // the caller's lists become empty too.
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        // The adapter is given the now-empty lists so its checked state matches the cleared
        // selection before the text is rebuilt.
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList,mSelectedTeamGroupList)
        setShopGroupText()
    }
    private fun initShopStyle(){
        //店铺风格
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        // With a root given, inflate attaches the layout to fl and returns fl itself, so the
        // lookups below search inside the FrameLayout. Each call appends another copy, so each
        // init method is meant to run once per content view.
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        // The shop style adapter starts with an empty list, so the list shows no rows until items
        // are added to mShopStyleList.
        val mShopStyleList=ArrayList<String>()
        mGoodsShopStyleAdapter=GoodsShopTypeAdapter(mActivity,R.layout.item_mult_choose, mShopStyleList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            // The adapter tracks the chosen style itself; no key in mParamsMap is written here.
            mGoodsShopStyleAdapter?.select(item)
            setShopStyleText()
        }
    }
    private fun initMarketType(){
        //店铺类型
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("淘宝")
        dataList.add("天猫")
        mGoodsMarketTypeAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            if(item==mParamsMap["shopType"])return@setOnItemClickListener
            // shopType is "1" for 天猫, "0" for 淘宝 and "" for 不限. Any label not listed here falls
            // into the empty value.
            when(item){
                "天猫"->mParamsMap["shopType"]="1"
                "淘宝"->mParamsMap["shopType"]="0"
                else->mParamsMap["shopType"]=""
            }
            mGoodsMarketTypeAdapter?.select(item)
            // Redraws every row so the previous selection mark is cleared as well as the new one
            // set.
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }
    }
    private fun initJuHuaSuan(){
        //是否参与聚划算
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("参与过聚划算的商品")
        dataList.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            // Clicking the option whose flag is already "1" returns early, so the adapter
            // selection and the filter text are left untouched.
            if("1"==mParamsMap["isJhsItem"]&&item=="参与过聚划算的商品")return@setOnItemClickListener
            if("1"==mParamsMap["isNotJhsItem"]&&item=="未参与过聚划算的商品")return@setOnItemClickListener
            when(item){
                "参与过聚划算的商品"->{
                    // isJhsItem and isNotJhsItem are kept mutually exclusive: at most one holds
                    // "1", and "不限" clears both to "".
                    mParamsMap["isNotJhsItem"]=""
                    mParamsMap["isJhsItem"]="1"
                }
                "未参与过聚划算的商品"->{
                    mParamsMap["isNotJhsItem"]="1"
                    mParamsMap["isJhsItem"]=""
                }
                else->{
                    mParamsMap["isNotJhsItem"]=""
                    mParamsMap["isJhsItem"]=""
                }
            }
            mGoodsJuHuaSuanAdapter?.select(item)
            setJUHUASUANText()
        }
    }
    private fun initTT(){
        //是否抖音商品
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiTTGoods).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("是")
        dataList.add("否")
        mGoodsTTStatusAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsTTStatusAdapter
        mGoodsTTStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            // Options are matched against dataList entries, so the flags depend on list order:
            // index 1 sets isTiktok and index 2 sets isNotTiktok.
            if("1"==mParamsMap["isTiktok"]&&item==dataList[1])return@setOnItemClickListener
            if("1"==mParamsMap["isNotTiktok"]&&item==dataList[2])return@setOnItemClickListener
            when(item){
                dataList[1]->{
                    // isTiktok and isNotTiktok never both hold "1"; choosing one clears the other,
                    // and "不限" clears both.
                    mParamsMap["isNotTiktok"]=""
                    mParamsMap["isTiktok"]="1"
                }
                dataList[2]->{
                    mParamsMap["isNotTiktok"]="1"
                    mParamsMap["isTiktok"]=""
                }
                else->{
                    mParamsMap["isNotTiktok"]=""
                    mParamsMap["isTiktok"]=""
                }
            }
            mGoodsTTStatusAdapter?.select(item)
            setTikTikText()
        }
    }
    private fun initMarketStyle(){
        //商场款
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("与商场同款商品")
        dataList.add("与商场不同款商品")
        mGoodsMarketStyleAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            // Same early return as the other yes/no filters: re-clicking the active option does
            // nothing.
            if("1"==mParamsMap["isMallItem"]&&item=="与商场同款商品")return@setOnItemClickListener
            if("1"==mParamsMap["isNotMallItem"]&&item=="与商场不同款商品")return@setOnItemClickListener
            when(item){
                "与商场同款商品"->{
                    // isMallItem and isNotMallItem are kept mutually exclusive, and "不限" clears
                    // both to "".
                    mParamsMap["isNotMallItem"]=""
                    mParamsMap["isMallItem"]="1"
                }
                "与商场不同款商品"->{
                    mParamsMap["isNotMallItem"]="1"
                    mParamsMap["isMallItem"]=""
                }
                else->{
                    mParamsMap["isNotMallItem"]=""
                    mParamsMap["isMallItem"]=""
                }
            }
            mGoodsMarketStyleAdapter?.select(item)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }
    }
    private fun initTaobaoLive(){
        //是否参与过淘宝直播的商品
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("参与过淘宝直播的商品")
        dataList.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsTaobaoLiveAdapter
        // Handling for this filter is delegated to initTaobaoLiveItemClick with the same adapter,
        // view and position.
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, clickedView, position ->
            initTaobaoLiveItemClick(this, adapter, clickedView, position)
        }
    }
}
