package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * 全部灵感选择器帮助类
 */
class AllInspirationChooseManager : InspirationImpl {

    private var mFragment: Fragment
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mBusinessAdapter: BaseTypeAdapter? = null
    private var mViewLoading: View? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private var mParamsMap: HashMap<String, String>
    private var mSourceType: Int? = null

    private lateinit var mContentView: View

    private fun onViewCreate(view: View) {
        // mContentView is lateinit; every other method reads it, so this must run first.
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        // Read from user preferences, false by default; the goods-source filter is shown only when
        // it is true.
        val isWhalePick by SpUserInfoUtils<Boolean>("isWhalePick", false)
        if(isWhalePick){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).visibility = View.GONE
        }
    }

    private fun onCategoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? ChildrenBean ?: return
        var gender = mParamsMap["categoryFirstName"] ?: ""
        val type = mParamsMap["categorySecondName"] ?: ""
        var childName = ""
        item.name?.let { name ->
            if (name.contentEquals(type)) {
                return
            } else {
                // Position 0 is the "不限" entry: childName stays empty, so categorySecondName is
                // cleared and the label shows only the first-level name.
                if (position != 0) {
                    gender += " ${item.name}"
                    childName = name
                }
                mParamsMap["categorySecondName"] = childName
                mGoodsCategorySecondAdapter?.selectName(childName)
                setCategoryText(gender)
            }
        }
    }

    private fun initCategoryData(gender: String) {
        mCategoryData?.forEach {
            if (it.itemName == "童装") {
                when (gender) {
                    "女童", "男童", "童装" -> {
                        // The tree value is serialised and parsed back with Gson to turn it into
                        // an ItemTreeValueBean.
                        var str = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val itemTreeValueBean =
                            GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java)
                        // A missing children list skips only this entry; the loop carries on with
                        // the next one.
                        if(itemTreeValueBean.children==null) return@forEach
                        var data = ArrayList<ChildrenBean>()
                        // "不限" is always at index 0; onCategoryItemClick treats position 0 as "no
                        // second-level filter".
                        data.add(ChildrenBean(null, "不限"))
                        data.addAll(itemTreeValueBean.children!!)
                        // A plain return leaves initCategoryData entirely, not just this forEach
                        // step, so a matching first-level list keeps its current selection and no
                        // later entry is checked.
                        if (mGoodsCategoryFirstAdapter?.data == data) {
                            return
                        } else {
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(data)
                        }
                    }
                }
            } else if (it.itemName == AppUtils.getString(R.string.shoes_category)) {
                when (gender) {
                    "鞋靴" -> {
                        var str = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val itemTreeValueBean =
                            GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java)
                        if(itemTreeValueBean.children==null) return@forEach
                        var data = ArrayList<ChildrenBean>()
                        data.add(ChildrenBean(null, "不限"))
                        data.addAll(itemTreeValueBean.children!!)
                        if (mGoodsCategoryFirstAdapter?.data == data) {
                            return
                        } else {
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(data)
                        }
                    }
                }
            } else if (it.itemName == AppUtils.getString(R.string.goods_type)) {
                // Shoe and children's values are handled by the branches above, so the general
                // goods tree is used only for every other gender.
                when (gender) {
                    "鞋靴", "童装", "男童", "女童" -> return@forEach
                    else -> {
                        var str = GsonUtil.mGson.toJson(it.itemTreeValue)
                        val itemTreeValueBean =
                            GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java)
                        if(itemTreeValueBean.children==null) return@forEach
                        var data = ArrayList<ChildrenBean>()
                        data.add(ChildrenBean(null, "不限"))
                        data.addAll(itemTreeValueBean.children!!)
                        if (mGoodsCategoryFirstAdapter?.data == data) {
                            return
                        } else {
                            resetCategory()
                            mGoodsCategoryFirstAdapter?.setNewData(data)
                        }
                    }
                }
            }

        }
    }
    private fun setCategoryText(selectedText: String) {
        var text = selectedText
        // Only the exact string "不限 " with one trailing space is cleared; a bare "不限" or any other
        // text is shown as is.
        if (text == "不限 ") text = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(text)
    }

    private fun initBusiness() {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // the lookups below search inside it.
        val contentViewBusiness = mFragment.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )

        contentViewBusiness.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 3)
        // "不限" is put first; clicking it resets the business filter instead of selecting a gender.
        val inspirationGender = ArrayList<String>().apply {
            this.add("不限")
            this.addAll(mFragment.resources.getStringArray(R.array.inspiration_array_gender))
        }
        mBusinessAdapter = BaseTypeAdapter(
            mFragment.requireActivity(),
            R.layout.item_goods_choose_text,
            inspirationGender
        )
        contentViewBusiness.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBusinessAdapter
        mBusinessAdapter?.setOnItemClickListener { adapter, _, position ->
            val selected = adapter.data[position] as String
            // Re-clicking the selected gender is ignored, so the category list is not rebuilt.
            if (selected == mBusinessAdapter?.mTitle) return@setOnItemClickListener
            if (selected == "不限") {
                resetBusiness()
                return@setOnItemClickListener
            }

            mBusinessAdapter?.select(selected)
            mParamsMap["gender"] = selected
            setBusinessText()
            // Changing gender swaps the first-level category list to the tree that matches it.
            initCategoryData(selected)
        }

    }

    /**
     * When mCategoryData is null, no category or design views are built, but every other filter is
     * still set up.
     */
    private fun initFiItems() {
        mCategoryData?.forEach {
            when {
                it.itemName?.equals(
                    AppUtils.getString(R.string.goods_type)
                ) == true -> {
                    initCategory(it)
                }
                it.itemName?.equals(AppUtils.getString(R.string.cloth_design_consideration)) == true -> {
                    initDesignView(it)
                }
            }
        }
        initInspiration()
        initIsTodayRecommend()
        initUserAdapter()
        initMarkStatus()
        initChildFlag()
        initDate()
        initBusiness()
        initSortType()
        initType()
    }

    private fun initType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).visibility = View.VISIBLE
        // Everything here goes through ToastUtils.mActivity with safe calls; when it is null the
        // type list is never built and no click handler is set.
        val view = ToastUtils.mActivity?.layoutInflater?.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).mView.findViewById(
                R.id.flContent
            )
        )
        view?.findViewById<RecyclerView>(R.id.rvPresell)?.layoutManager =
            LinearLayoutManager(ToastUtils.mActivity)
        val itemTextList = ArrayList<String>()
        itemTextList.addAll(AppUtils.resource.getStringArray(R.array.array_all_platforms))
        mTypeAdapter = BaseTypeAdapter(
            ToastUtils.mActivity,
            R.layout.item_goods_choose_line_text,
            itemTextList
        )
        view?.findViewById<RecyclerView>(R.id.rvPresell)?.adapter = mTypeAdapter
        // Any label not listed below maps to 39.
        mTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            //平台对应contentViewType值
            val contentViewType = when (item) {
                "全部款式" -> 0
                "淘系商品" -> 8
                "抖音商品" -> 18
                "抖音作品" -> 19
                "INS款式" -> 11
                "INS商品" -> 41
                "小红书" -> 37
                "秀场" -> 2
                "发发奇" -> 43
                "N-A-P" -> 42
                "SHOPBOP" -> 48
                "品牌预售" -> 9
                AppUtils.resource.getString(R.string.upload_inspiration) -> 26
                "批发市场" -> 7
                "零售市场" -> 6
                "得物" -> 38
                "插件采集" -> 27
                else -> 39
            }

            // platformId is stored as a string, so the int is compared in string form to skip a
            // repeat click.
            if (contentViewType.toString() == mParamsMap["platformId"]) return@setOnItemClickListener

            mParamsMap["platformId"] = contentViewType.toString()
            mSourceType = contentViewType
            mTypeAdapter?.select(item)
            setTypeText(item,mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
        }
        // resetType runs right after and selects the all_inspiration label, so the index 0
        // selection holds only if the two match.
        mTypeAdapter?.setNewData(itemTextList)
        mTypeAdapter?.select(itemTextList[0])
        resetType()
    }

    private fun resetType() {
        mTypeAdapter?.select(AppUtils.getString(R.string.all_inspiration))
        // "0" matches the contentViewType of "全部款式".
        mParamsMap["platformId"] = "0"
        mSourceType = 0
        val string = AppUtils.getString(R.string.all_inspiration)
        setTypeText(string,mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
    }
}
