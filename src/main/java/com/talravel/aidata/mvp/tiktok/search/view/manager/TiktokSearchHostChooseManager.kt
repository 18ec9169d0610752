/*
 * Runs a full-screen filter panel that slides up over a blurred screenshot of the activity and
 * edits search parameters held in one string map. The constructor copies the incoming parameters,
 * attaches a presenter, builds every collapsible section, links the sections so that opening one
 * closes the rest, asks the presenter for category and area data, then calls show. Each section's
 * click handler writes its code into mParamsMap and updates the section's summary text. show
 * rebuilds every section from a fresh copy of a given map before sliding the panel in. The confirm
 * button hides the panel and hands the map to the stored callback, while the reset button clears
 * every section.
 */
package com.talravel.aidata.mvp.tiktok.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Acts as the presenter's view, and mFunction receives the parameter map when the user confirms.
 * The map's values are codes such as "1"/"0", raw numbers or area names, and an empty string means
 * no filter for that key.
 */
class TiktokSearchHostChooseManager(var mActivity: Activity,
                                    view: View,
                                    paramsMap: HashMap<String,String>?=null,
                                    private  var mFunction:(data:HashMap<String, String>) ->Unit):
    TiktokBaseManagerContract.View,
    TiktokBaseManagerImpl {
    private lateinit var mContentView: View
    /**
     * Holds the working filter state, and every section reads and writes it by key. show swaps in
     * a new HashMap each time, so a map passed earlier to mFunction is not modified by later show
     * calls.
     */
    private var mParamsMap= HashMap<String,String>()
    /**
     * Kept so that dismiss can recycle the blurred screenshot once the ImageView no longer shows
     * it.
     */
    var mBlur: Bitmap?=null
    private var mFansCountAdapter:GoodsSaleCountAdapter?=null
    /**
     * Preset fan-count ranges shown in the grid. isSaleExistList also compares against them to
     * decide whether a stored range is a preset or a typed one.
     */
    private var mFansCount:List<SaleBean>?=null
    private var mPresenter: TiktokBaseManagerPresenter?=null

    /**
     * Copy of the last non-empty area list delivered by onFromAreaSuc; an empty delivery leaves it
     * as it was.
     */
    private val mAreaBean=ArrayList<TiktokFromAreaBean>()
  private var mIsVideoGoodsAdapter: BaseTypeAdapter?=null
  private var mIsLiveGoodsAdapter:BaseTypeAdapter?=null
  private var mIsBrandGoodsAdapter:BaseTypeAdapter?=null
  private var mIsRecommendAdapter:BaseTypeAdapter?=null
  private var mFansGenderAdapter: BaseTypeAdapter?=null
  private var mHostGenderAdapter: BaseTypeAdapter?=null
  private var mFansFromAreaAdapter:FromAreaAdapter?=null
  private var mHostAreaSecondAdapter:TiktokAreaSecondAdapter?=null
  private var mHostAreaFirstAdapter:TiktokAreaFirstAdapter?=null
  /**
   * Maps keys 2 to 10 to the collapsible sections. collapseOtherItem and hide use the same keys
   * that addStatusListener passes.
   */
  private var mFiItems:HashMap<Int, FilterItemView>?=null
  private var mViewLoading:View?=null

  /**
   * The watchers are held as fields so show can remove these exact instances before it fills the
   * boxes, and add them back afterwards.
   */
  private val mSaleCountMinTextListener= TextChangedListener(1)

  private val mSaleCountMaxTextListener= TextChangedListener(2)


  /**
   * Order matters here. initRootView only uses the passed view, but onViewCreate sets
   * mContentView, and addStatusListener and show both read mContentView, so they must run after
   * it.
   */
  init {
    // Copies entries rather than keeping the caller's map, so edits in the panel don't change the
    // caller's map.
    if (paramsMap!=null){
      for (item in paramsMap){
        mParamsMap[item.key]=item.value
      }
    }
    initPresenter()
    initRootView(view)
    onViewCreate(view)
      addStatusListener()
    // The two data requests only fill adapters when their callbacks arrive. show below therefore
    // runs before onFromAreaSuc has filled the area adapters.
    mPresenter?.getCategoryData()
    mPresenter?.getFromAreaList()
    show(mParamsMap, "", mFunction)
  }
  override fun showCoopBrandList(data: List<HostCoopShopBean>) {
    super.showCoopBrandList(data)
  }

  override fun showCoopShopList(data: List<HostCoopShopBean>) {
    super.showCoopShopList(data)
  }
  /**
   * Each SaleBean carries two bounds plus a label. An empty string stands for an open bound, and
   * the first entry, with both bounds empty, means no limit.
   */
  private fun initFansCountData():List<SaleBean>{
    val beans=ArrayList<SaleBean>()
    beans.add(SaleBean("","","不限"))
    beans.add(SaleBean("100000","","10万以下"))
    beans.add(SaleBean("500000","100000","10-50(万)"))
    beans.add(SaleBean("1000000","500000","50-100(万)"))
    beans.add(SaleBean("5000000","1000000","100-500(万)"))
    beans.add(SaleBean("10000000","5000000","500-1000(万)"))
    beans.add(SaleBean("","10000000","1000万以上"))
    return beans
  }

  /**
   * Inflates the range editor into the section's content frame. It wires the two number boxes and
   * a three-column preset grid whose height is fixed at 150dp; the cast expects the grid's parent
   * to be a ConstraintLayout.
   */
  private fun initFansCount(){
    mFansCount=initFansCountData()
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_goods_sale_count,mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById(R.id.flContent))
    view.findViewById<EditText>(R.id.etMinSale).hint="最低"
    view.findViewById<EditText>(R.id.etMaxSale).hint="最高"
    view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
    view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
    view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager=GridLayoutManager(mActivity,3)
    mFansCountAdapter=GoodsSaleCountAdapter(mActivity,R.layout.item_goods_choose_text,mFansCount)
    view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter=mFansCountAdapter
    val params=view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams
    (params as ConstraintLayout.LayoutParams).height=AppUtils.dp2px(150F)

    // Starts with the preset whose bounds are both empty highlighted. show later re-selects from
    // the stored parameters.
    mFansCountAdapter?.select("","")
    mFansCountAdapter?.setOnItemClickListener { adapter, view1, position ->
      val bean=mFansCount!![position]
      // Clicking the preset that is already stored does nothing.
      if (bean.minSale==mParamsMap["fansLower"] && bean.maxSale==mParamsMap["fansHigher"]){
        return@setOnItemClickListener
      }
      // Clearing the boxes runs the text watchers, which store the typed (now empty) bounds. The
      // preset bounds are written after this so they win.
      view.findViewById<EditText>(R.id.etMinSale).setText("")
      view.findViewById<EditText>(R.id.etMaxSale).setText("")
      mParamsMap["fansLower"]=bean.minSale?:""
      mParamsMap["fansHigher"]=bean.maxSale?:""

      mFansCountAdapter?.select(bean.minSale?:"",bean.maxSale?:"")
      mFansCountAdapter?.notifyDataSetChanged()
      setFansCountText()
    }



  }

  /**
   * mType 1 watches the lower box and 2 the upper box. Either one re-reads the other box and saves
   * both bounds together.
   */
  inner class TextChangedListener(private val mType:Int): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
      if (s!=null){
        // Drops one leading zero when more text follows. Changing s inside afterTextChanged runs
        // the watchers again, so "007" becomes "07" and then "7".
        if (s.length>1 && s.startsWith("0")){
          s.delete(0,1)
        }
        when(mType){
          1->{ minSaleCount(s)}
          2->{maxSaleCount(s)}
        }
      }
    }

    private fun maxSaleCount(s: Editable) {
      // toIntOrNull yields null for an empty box, for non-digits or for a number beyond Int range,
      // and saveSaleCount stores null as "".
      val maxSale = s.toString().toIntOrNull()
      val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
      saveSaleCount(minSale, maxSale)
    }

    private fun minSaleCount(s: Editable) {
      val minSale = s.toString().toIntOrNull()
      val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
      saveSaleCount(minSale, maxSale)
    }
  }

  /**
   * Orders the two typed bounds before storing them. Example: lower 500 and upper 200 are saved as
   * fansLower "200" and fansHigher "500". An empty box leaves its bound as "".
   */
  private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
    var min=minSale
    var max=maxSale
    if (min!=null && max!=null && min>max){
      val temp=min
      min=max
      max=temp
    }
    mParamsMap["fansLower"]=min?.toString()?:""
    mParamsMap["fansHigher"]=max?.toString()?:""
    // Passes the bounds as strings to the preset grid's selection. setFansCountText calls select
    // again with the stored values.
    mFansCountAdapter?.select("${min}","${max}")
    setFansCountText()
  }

  /**
   * Builds the section's summary from the stored bounds: "以上" after a lone lower bound, "以下" after
   * a lone upper bound, a single number when both are equal, otherwise "lower-upper".
   */
  private fun setFansCountText(){
    val minSale = mParamsMap["fansLower"]
    val maxSale = mParamsMap["fansHigher"]
    val text=StringBuilder()

    when{
      // If only one bound is set, that bound alone is shown. If neither is set, the text stays
      // empty.
      minSale.isNullOrBlank() || maxSale.isNullOrBlank()->{
        if (!minSale.isNullOrBlank()){
          text.append(NumberUtils.getNumberWithoutPoint(minSale)).append("以上")
        }else if (!maxSale.isNullOrBlank()){
          text.append(NumberUtils.getNumberWithoutPoint(maxSale)).append("以下")
        }
      }
      else->{
        if (minSale==maxSale){
          text.append(NumberUtils.getNumberWithoutPoint(minSale))
        }else{
          val min=NumberUtils.getNumberWithoutPoint(minSale,"(万)")
          val max=NumberUtils.getNumberWithoutPoint(maxSale,"(万)")
          when{
            // When both formatted bounds end in the three-character "(万)" suffix, it is cut from
            // the lower one so the unit appears only once, after the upper bound.
            min.contains("(万)") && max.contains("(万)")->{
              val substring = min.substring(0, min.length - 3)
              text.append(substring).append("-").append(max)
            }
            // If only the upper bound takes the suffix, the upper bound is formatted again without
            // the suffix argument.
            !min.contains("(万)") && max.contains("(万)")->{
              text.append(min).append("-").append(NumberUtils.getNumberWithoutPoint(maxSale))
            }else->{
            text.append(NumberUtils.getNumberWithoutPoint(minSale)).append("-").append(NumberUtils.getNumberWithoutPoint(maxSale))
          }
          }
        }
      }
    }
    mFansCountAdapter?.select(minSale,maxSale)
    mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(text.toString())
  }

  /**
   * Removes both keys and empties the boxes. Emptying the boxes runs the watchers, which can write
   * empty bounds back under the same keys.
   */
  private fun resetFansCount(){
    mParamsMap.remove("fansLower")
    mParamsMap.remove("fansHigher")
    mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
    mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
    mFansCountAdapter?.select("","")
    setFansCountText()
  }

  /**
   * Builds the fans' province list. Its rows come later, from onFromAreaSuc, and a choice is
   * stored under "fansProvince".
   */
  private fun initFromArea(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val data=ArrayList<String>()
    data.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource))
    mFansFromAreaAdapter=FromAreaAdapter(R.layout.item_goods_choose_line_text)
    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mFansFromAreaAdapter
    mFansFromAreaAdapter?.setOnItemClickListener { adapter, view1, position ->
      val data=adapter.data[position] as TiktokFromAreaBean

      val name=data.province
      // Re-clicking the selected province is ignored.
      if (name==mFansFromAreaAdapter?.mSelectName)
        return@setOnItemClickListener

      // The "不限" row stores an empty string, so the summary text is blank and the filter is off.
      var text=if (data.province.equals("不限")) "" else data.province ?: ""

      mParamsMap["fansProvince"]=text
      mFansFromAreaAdapter?.selectName(text)

      setFansFromArea(text)
    }
    setFansFromArea("")

  }

  private fun setFansFromArea(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).setValue(text)
  }
  private fun resetFansFromArea(){
    mParamsMap.remove("fansProvince")
    mFansFromAreaAdapter?.selectName("")
    setFansFromArea("")
  }


  /**
   * Three fixed rows, each mapped by its index: row 1 stores "1", row 2 stores "0", and the "不限"
   * row stores "", all under "hasGoodsProduct".
   */
  private fun initIsVideoGoods(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val list=ArrayList<String>()
    list.add("不限")
    list.add("有作品带货")
    list.add("无作品带货")

    mIsVideoGoodsAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text,list)

    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mIsVideoGoodsAdapter
    //1是,0否
    mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, view1, position ->
      val data=adapter.data[position] as String

      // Clicking the row that is already selected leaves everything unchanged.
      if (data==mIsVideoGoodsAdapter?.mTitle)
        return@setOnItemClickListener
      var text="${if (data=="不限") "" else data }"

      // Maps by position in list. Example: "无作品带货" is index 2, so "0" is stored; show maps "0"
      // back to the same label.
      val value=when(list.indexOf(data)){
        1-> "1"
        2->"0"
        else -> ""
      }

      mParamsMap["hasGoodsProduct"]=value
      mIsVideoGoodsAdapter?.select(data)
      setIsVideoText(text)
    }
    setIsVideoText("")

  }

  private fun setIsVideoText(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(text)
  }
  /**
   * Each reset method removes its key, clears the row selection and blanks the summary.
   * onLeftClick runs all nine of them.
   */
  private fun resetIsVideo(){
    mParamsMap.remove("hasGoodsProduct")
    mIsVideoGoodsAdapter?.select("")
    setIsVideoText("")
  }
  /**
   * Rows come from a string array resource, but the codes still follow position: index 1 stores
   * "1" and index 2 stores "0". The labels in show must match those array entries for the
   * selection to be restored.
   */
  private fun initIsRecommend(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val list=ArrayList<String>()
     list.addAll(mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend))
    mIsRecommendAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text,list)
    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mIsRecommendAdapter
    //1是,0否
    mIsRecommendAdapter?.setOnItemClickListener { adapter, _, position ->
      val data=adapter.data[position] as String

      if (data==mIsRecommendAdapter?.mTitle)
        return@setOnItemClickListener
      val text="${if (data=="不限") "" else data }"

      val value=when(list.indexOf(data)){
        1-> "1"
        2->"0"
        else -> ""
      }

      mParamsMap["isRecommend"]=value
      mIsRecommendAdapter?.select(data)
      setIsRecommend(text)
    }
    setIsRecommend("")
  }
  private fun setIsRecommend(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(text)
  }
  private fun resetIsRecommend(){
    mParamsMap.remove("isRecommend")
    mIsRecommendAdapter?.select("")
    setIsRecommend("")
  }

  /**
   * The host gender uses codes "1" and "2", not the "1"/"0" pair of the yes/no sections; show
   * decodes the same pair.
   */
  private fun initHostGender(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val list=ArrayList<String>()
    list.add("不限")
    list.add("男")
    list.add("女")
    mHostGenderAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text,list)
    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mHostGenderAdapter
    mHostGenderAdapter?.setOnItemClickListener { adapter, _, position ->
      val data=adapter.data[position] as String

      if (data==mHostGenderAdapter?.mTitle)
        return@setOnItemClickListener

      val text="${if (data=="不限") "" else data }"
      val value=when(list.indexOf(data)){
        1-> "1"
        2->"2"
        else -> ""
      }
      mParamsMap["gender"]=value
      mHostGenderAdapter?.select(data)
      setHostGender(text)
    }
    setHostGender("")
  }
  private fun setHostGender(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).setValue(text)
  }
  private fun resetHostGender(){
    mParamsMap.remove("gender")
    mHostGenderAdapter?.select("")
    setHostGender("")
  }


  /**
   * Same pattern as the host gender, stored under "fansGender" with codes "1" and "2".
   */
  private fun initFansGender(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val list=ArrayList<String>()
    list.add("不限")
    list.add("男性粉丝更多")
    list.add("女性粉丝更多")
    mFansGenderAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text,list)
    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mFansGenderAdapter
    mFansGenderAdapter?.setOnItemClickListener { adapter, view1, position ->
      val data=adapter.data[position] as String

      if (data==mFansGenderAdapter?.mTitle)
        return@setOnItemClickListener
      val text="${if (data=="不限") "" else data }"
      val value=when(list.indexOf(data)){
        1-> "1"
        2->"2"
        else -> ""
      }
      mParamsMap["fansGender"]=value
      mFansGenderAdapter?.select(data)
      setFansGender(text)
    }
    setFansGender("")
  }
  private fun setFansGender(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).setValue(text)
  }
  private fun resetFansGender(){
    mParamsMap.remove("fansGender")
    mFansGenderAdapter?.select("")
    setFansGender("")
  }

  /**
   * Yes/no section for "hasGoodsLive", with row 1 as "1" and row 2 as "0".
   */
  private fun initIsLiveGoods(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val list=ArrayList<String>()
    list.add("不限")
    list.add("有直播带货")
    list.add("无直播带货")
    mIsLiveGoodsAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text,list)
    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mIsLiveGoodsAdapter
    mIsLiveGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
      val data = adapter.data[position] as String
      if (data==mIsLiveGoodsAdapter?.mTitle)
        return@setOnItemClickListener
      val text="${
        when (data) {
          "不限" -> ""
          else -> data
        }
      }"
      val value=when(list.indexOf(data)){
        1-> "1"
        2->"0"
        else -> ""
      }
      mParamsMap["hasGoodsLive"] = value
      mIsLiveGoodsAdapter?.select(data)
      setIsLiveText(text)
    }
    setIsLiveText("")
  }
  private fun setIsLiveText(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).setValue(text)
  }
  private fun resetIsLive(){
    mParamsMap.remove("hasGoodsLive")
    mIsLiveGoodsAdapter?.select("")
    setIsLiveText("")
  }
  /**
   * Slides the panel up from one full own height below its resting place to zero over 500 ms. The
   * dimmed background is applied only after the slide ends, so it doesn't move with the content.
   */
  private fun showView(){

    val animation= TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 1f,
      Animation.RELATIVE_TO_SELF, 0f)
    animation.duration=500
    mContentView.visibility=View.VISIBLE
    animation.setAnimationListener(object :Animation.AnimationListener{
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
      }
    })
    mContentView.startAnimation(animation)
  }

  /**
   * mContentView must be set before the init calls, because each of them looks up its section
   * through it.
   */
  private fun onViewCreate(view: View){
    mContentView=view
    mViewLoading=view.findViewById(R.id.viewLoading)
    initIsLiveGoods()
    initIsVideoGoods()
    initFansCount()
    initFromArea()
    initFansGender()
    initHostGender()
    initIsRecommend()
    initHostArea()
    initIsBrandGoods()
  }
  /**
   * Yes/no section for "hasOfficialBrand": the "只看品牌官方" row stores "1" and the "不看品牌官方" row stores
   * "0".
   */
  private fun initIsBrandGoods(){
    val inflater =mActivity.layoutInflater
    val view=inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById(R.id.flContent))
    view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
    val list=ArrayList<String>()
    list.add("不限")
    list.add("只看品牌官方")
    list.add("不看品牌官方")

    mIsBrandGoodsAdapter= BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text,list)

    view.findViewById<RecyclerView>(R.id.rvPresell).adapter=mIsBrandGoodsAdapter
    //1是,0否
    mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
      val data=adapter.data[position] as String

      if (data==mIsBrandGoodsAdapter?.mTitle)
        return@setOnItemClickListener
      val text="${if (data=="不限") "" else data }"
      val value=when(list.indexOf(data)){
        1-> "1"
        2->"0"
        else -> ""
      }
      mParamsMap["hasOfficialBrand"]=value
      mIsBrandGoodsAdapter?.select(data)
      setIsBrandGoodsText(text)
    }

    setIsBrandGoodsText("")
  }
  private fun setIsBrandGoodsText(text:String){
    mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(text)
  }
  private fun resetIsBrandGoods(){
    mParamsMap.remove("hasOfficialBrand")
    mIsBrandGoodsAdapter?.select("")
    setIsBrandGoodsText("")
  }
  /**
   * Two-level picker in which the first list holds provinces and the second holds the chosen
   * province's cities. The city list shows a prompt view while it is empty. Province and city are
   * stored under "province" and "city".
   */
  private fun initHostArea(){
      val inflater =mActivity.layoutInflater
      val view=inflater.inflate(R.layout.layout_goods_category,mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).mView.findViewById(R.id.flContent))
      view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager=LinearLayoutManager(mActivity)
      view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager=LinearLayoutManager(mActivity)
      mHostAreaSecondAdapter=TiktokAreaSecondAdapter(R.layout.item_goods_second)
      mHostAreaFirstAdapter=TiktokAreaFirstAdapter(R.layout.item_goods_first)
      view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter=mHostAreaFirstAdapter
      view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter=mHostAreaSecondAdapter
      val empty=mActivity.layoutInflater.inflate(R.layout.empty_category_list,null)
      (empty as TextView).text=mActivity.resources.getString(R.string.select_province_first)
      mHostAreaSecondAdapter?.setEmptyView(empty)
    mHostAreaFirstAdapter?.setOnItemClickListener { adapter, _, position ->
      val data=adapter.data[position] as? TiktokFromAreaBean ?: return@setOnItemClickListener
      val firstSave=mParamsMap["province"]?:""
      // The "不限" row clears both levels. Any other name that differs from the stored province
      // replaces it, drops the stored city, loads that province's cityArr into the second list and
      // scrolls it to the top.
      when(val name=data.province ?: return@setOnItemClickListener){
        "不限"->{
          resetHostArea()
        }else -> {
          if (name.contentEquals(firstSave))
            return@setOnItemClickListener
          mParamsMap.remove("city")
          mParamsMap["province"]=name
          mHostAreaFirstAdapter?.selectName(name)
          setHostArea()
          mHostAreaSecondAdapter?.selectId("")
          view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
          mHostAreaSecondAdapter?.setNewData(data.cityArr)
        }
      }


      }
    mHostAreaSecondAdapter?.setOnItemClickListener { adapter, _, position ->
        val name=adapter.data[position] as String
      // Compares against the stored city, or "" when none is stored.
      if (name== mParamsMap["city"]?:"")
        return@setOnItemClickListener
        // the first city entry stands for the whole province
        mParamsMap["city"]= if (position==0) "" else name
        mHostAreaSecondAdapter?.selectId(if (position==0) "" else name)
        setHostArea()
      }

    // Restores a province and city that came in through the constructor map. The first list may
    // not have its rows yet at this point.
    if (!mParamsMap["province"].isNullOrBlank()){
      val province=mParamsMap["province"]?:""
      val city= mParamsMap["city"]?:""
      mHostAreaFirstAdapter?.selectName(province)
      mHostAreaSecondAdapter?.selectId(city)
      setHostArea()
    }
  }

  /**
   * Stores empty strings instead of removing the keys, so the map handed to mFunction still holds
   * "province" and "city".
   */
  private fun resetHostArea(){
    mParamsMap["province"]=""
    mParamsMap["city"]=""
    mHostAreaFirstAdapter?.selectName("")
    mHostAreaSecondAdapter?.newData(null)
    setHostArea()
  }

  /**
   * The city wins over the province. Example: province set with city "" shows the province, and
   * both empty shows nothing.
   */
  private fun setHostArea(){
    var text=""
    if (!mParamsMap["city"].isNullOrEmpty()) {
      text = mParamsMap["city"].toString()
    } else {
      if (!mParamsMap["province"].isNullOrEmpty())
        text=mParamsMap["province"].toString()
    }
    mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).setValue(text)
  }

  /**
   * Collapses every registered section except the one keyed by item, so at most one section stays
   * expanded after an expand.
   */
  fun collapseOtherItem(item:Int){
    if (mFiItems!=null){
      for (e in mFiItems!!){
        if (e.key!=item){
          if (!e.value.isCollapse()){
            e.value.changeStatus()
          }
        }

      }
    }
  }
  /**
   * Each listener reacts only to expansion, passing its own key from mFiItems. Collapse events
   * trigger nothing, so changeStatus calls in collapseOtherItem don't start another round of
   * collapsing.
   */
  private fun addStatusListener(){
    mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(2)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(3)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(4)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(5)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(6)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(7)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(8)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(9)
        }
      }
    })

    mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
      override fun onStatusChange(isCollapse: Boolean) {
        if (!isCollapse){
          collapseOtherItem(10)
        }
      }
    })
  }


  /**
   * Returns a short label for four specific category names and passes every other name through
   * unchanged.
   */
  private fun changeName(name:String)=when(name){
    "童装/婴儿装/亲子装"-> "童装"
    "流行男鞋"-> "男鞋"
    "童鞋/婴儿鞋/亲子鞋"->"童鞋"
    "女装/女士精品"-> "女装"
    else -> name
  }

  /**
   * Draws the activity's decor view into a bitmap and blurs it with radius 20 as the panel
   * backdrop. Bitmap.createBitmap throws for a zero width or height, so the window must already be
   * laid out.
   */
  private fun initRootView(view: View){
    val decorView=mActivity.window.decorView
    val bitmap= Bitmap.createBitmap(decorView.width,decorView.height,Bitmap.Config.ARGB_8888)
    val canvas= Canvas(bitmap)
    decorView.draw(canvas)
    mBlur= BlurBitmap.blur(mActivity,bitmap,20F)
    view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
    val height=StatusBarUtil.getStatusBarHeight(mActivity)
    // Sizes the spacer view to the status bar height.
    view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height=height
    view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
      // isFastClick drops taps that come too close together, so a double tap can't start two hide
      // animations.
      if (AppUtils.isFastClick())
        return@setOnClickListener
      hide()
    }

    mFiItems= HashMap()
    mFiItems!![2]=view.findViewById(R.id.mFiFansCount)
    mFiItems!![3]=view.findViewById(R.id.mFiHostArea)
    mFiItems!![4]=view.findViewById(R.id.mFiHostGender)
    mFiItems!![5]=view.findViewById(R.id.mFiFansArea)
    mFiItems!![6]=view.findViewById(R.id.mFiFansGender)
    mFiItems!![7]=view.findViewById(R.id.mFiIsBrandGoods)
    mFiItems!![8]=view.findViewById(R.id.mFiIsZhiyiRecommend)
    mFiItems!![9]=view.findViewById(R.id.mFiIsLiveGoods)
    mFiItems!![10]=view.findViewById(R.id.mFiIsVideoGoods)

    view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object :
      LeftRightButton.OnButtonClick{
      // Hides first, then passes mParamsMap itself, not a copy, to the callback.
      override fun onRightClick() {
        if (AppUtils.isFastClick())
          return
      hide()
        mFunction.invoke(mParamsMap)
      }

      // Clears all nine sections, but the panel stays open.
      override fun onLeftClick() {
       resetIsVideo()
        resetIsLive()
        resetHostArea()
        resetIsRecommend()
        resetFansGender()
        resetHostGender()
        resetFansFromArea()
        resetIsBrandGoods()
        resetFansCount()
      }
    })
  }

  private fun initPresenter(){
    mPresenter = TiktokBaseManagerPresenter()
    mPresenter?.attachView(this)
  }
  /**
   * Hides only when the panel is visible, then detaches the presenter so later presenter results
   * don't reach this view.
   */
  override fun dismiss() {
    if (mContentView.visibility==View.VISIBLE){
      hide()
    }
    mPresenter?.detachView()
    // mIvBlur is cleared before recycling, so this is meant as the last use of the panel.
    mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
    if (mBlur!=null && !mBlur!!.isRecycled) mBlur!!.recycle()
  }

  /**
   * Reverse of showView: the background goes clear as the slide starts, the content moves down one
   * own height in 500 ms, and at the end every expanded section collapses and the panel is set to
   * GONE.
   */
  override fun hide() {
    val animation= TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF, 0f,
      Animation.RELATIVE_TO_SELF,0f,
      Animation.RELATIVE_TO_SELF, 1f)
    animation.duration=500
    animation.setAnimationListener(object :Animation.AnimationListener{
      override fun onAnimationStart(animation: Animation?) {
        mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))

      }

      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        if (mFiItems!=null){
          for (item in mFiItems!!){
            if (!item.value.isCollapse()){
              item.value.changeStatus()
            }
          }
        }
        mContentView.visibility=View.GONE


      }
    })
    mContentView.startAnimation(animation)
  }

  /**
   * Rebuilds every section from a fresh copy of paramsMap, replaces the confirm callback, scrolls
   * to the top and slides the panel in. The type argument is not read here.
   */
  override fun show(paramsMap: HashMap<String, String>, type: String,function:(data:HashMap<String,String>)->Unit) {
    mParamsMap=HashMap()
    if (paramsMap!=null){
      for (item in paramsMap){
        mParamsMap[item.key]=item.value
      }
    }
    mFunction=function
    mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)
    // The watchers are removed while the boxes are filled. Otherwise each setText would run
    // saveSaleCount and overwrite the bounds just loaded.
    mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
    mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
    val fansLower=mParamsMap["fansLower"]?:""
    val fansHigh=mParamsMap["fansHigher"]?:""
    mFansCountAdapter?.select(fansLower,fansHigh)
    // A stored range that matches a preset leaves the boxes blank, with the preset highlighted. A
    // range typed by the user, such as 2000 to 8000, is written back into the boxes.
    val isExit=isSaleExistList(fansLower,fansHigh)
    mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).setText(if (isExit) "" else fansLower)
    mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isExit) "" else fansHigh)
   setFansCountText()

    val province=mParamsMap["province"]?:""
    mHostAreaFirstAdapter?.selectName(province)
    mHostAreaSecondAdapter?.selectId(mParamsMap["city"]?:"")
    if (province==""){
      mHostAreaSecondAdapter?.setNewData(null)
    }else{
      // Looks up the stored province in the first list's rows to refill the cities. If the area
      // list has not arrived or the name is missing, this yields null.
      val data=mHostAreaFirstAdapter?.data?.filter { it?.province==province }?.firstOrNull()?.cityArr
      mHostAreaSecondAdapter?.setNewData(data)
    }

    setHostArea()


    val isLive=mParamsMap["hasGoodsLive"]?:""
    // Decodes each stored code back to the exact row label the click handlers use, so select and
    // the summary match. Unknown or missing codes become "".
    val liveName=when(isLive){
      "1"->"有直播带货"
      "0"->"无直播带货"
      else -> ""
    }
    mIsLiveGoodsAdapter?.select(liveName)
    setIsLiveText(liveName)

    val hasBrand=mParamsMap["hasOfficialBrand"]?:""
    val brandName=when(hasBrand){
      "1"->"只看品牌官方"
      "0"->"不看品牌官方"
      else -> ""
    }
    mIsBrandGoodsAdapter?.select(brandName)
    setIsBrandGoodsText(brandName)

    val isRecommend=mParamsMap["isRecommend"]?:""
    val recommendName=when(isRecommend){
      "1"->"只看知衣推荐"
      "0"->"不看知衣推荐"
      else -> ""
    }
    mIsRecommendAdapter?.select(recommendName)
    setIsRecommend(recommendName)

    val hasProduct=mParamsMap["hasGoodsProduct"]?:""
    val productName=when(hasProduct){
      "1"->"有作品带货"
      "0"->"无作品带货"
      else -> ""
    }
    mIsVideoGoodsAdapter?.select(productName)
    setIsVideoText(productName)

    val fansGender=mParamsMap["fansGender"]?:""
    val fansName=when(fansGender){
      "1"->"男性粉丝更多"
      "2"->"女性粉丝更多"
      else -> ""
    }
    mFansGenderAdapter?.select(fansName)
    setFansGender(fansName)

    val gender=mParamsMap["gender"]?:""
    val genderName=when(gender){
      "1"->"男"
      "2"->"女"
      else -> ""
    }
    mHostGenderAdapter?.select(genderName)
    setHostGender(genderName)

    val fansProvince=mParamsMap["fansProvince"]?:""
    mFansFromAreaAdapter?.selectName(fansProvince)
    setFansFromArea(fansProvince)

    // The watchers go back on only now that the boxes hold their loaded values.
    mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
    mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)


    showView()
  }

  /**
   * Returns true only when the pair equals the two bounds of a preset. With min and max both "",
   * the preset with both bounds empty matches.
   */
  private fun isSaleExistList(min:String,max:String):Boolean{
    var isExit=false
    if (mFansCount!=null){
      for (item in mFansCount!!){
        if (item.minSale==null && item.maxSale==null){
          continue
        }else
        if (item.minSale==min && item.maxSale==max){
          isExit=true
          break
        }
      }
    }
    return isExit
  }

  override fun showLoading() {
    mViewLoading?.visibility=View.VISIBLE
  }

  override fun hideLoading() {
    mViewLoading?.visibility=View.GONE
  }

  override fun complete() {
  }

  override fun showError(errorMsg: String?) {
  }

  override fun onCategoryDataSuc(data: ArrayList<CategoryBean>) {
  }

  override fun onMCNDataSuc(data: ArrayList<MCNBean>) {
  }

  /**
   * Both area adapters receive the delivered list even when it is empty, but mAreaBean only takes
   * a non-empty one.
   */
  override fun onFromAreaSuc(data: ArrayList<TiktokFromAreaBean>) {
    if (!data.isNullOrEmpty()){
      mAreaBean.clear()
      mAreaBean.addAll(data)
    }
    mHostAreaFirstAdapter?.setNewData(data)
    mFansFromAreaAdapter?.setNewData(data)
  }

  override fun onStyleDataSuc(data: ArrayList<String>) {
  }

  override fun onDatePickerResult(startDate: String, endDate: String) {
  }

  override fun showInvalidAccount(type: Int) {
  }
}
