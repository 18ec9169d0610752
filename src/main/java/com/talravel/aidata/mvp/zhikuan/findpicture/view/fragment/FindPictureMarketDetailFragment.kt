/*
 * Shows a two-column staggered grid of pictures for one platform and turns the user's filter picks
 * into request parameters on the presenter. initWidget reads the fragment arguments to choose the
 * platform, gender, brand and blogger list, then sets up the header and the empty view. A filter
 * result from the parent's dialog is cleaned into mParamMap and rebuilt into mPresenter.mParam,
 * with a labelMatrix of label groups, before the first page is reloaded. mParamMap keeps the raw
 * picks that are handed back to the dialog, while mParam holds the request form; setName clears
 * both.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureMarketDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_find_picture_detail.*

class FindPictureMarketDetailFragment: BasePictureFragment<FindPictureMarketDetailPresenter>(), FindPictureMarketDetailContract.View {
    // Raw filter picks plus platformId, handed to showFilterChoose so the dialog can show the
    // current state; cleared and rebuilt on every filter result or gender change.
    val mParamMap = HashMap<String, String>()
    // Filled from the pageId argument in initWidget; an empty string when the argument is absent.
    private var mPageId: String = ""

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))

    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    private fun setEmptyView() {
        // Inflated without a parent; the title is hidden and a recommendation tip is shown. The
        // view is assigned but switched off with isUseEmpty(false).
        val mEmptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        mEmptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        mEmptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mPictureAdapter?.emptyView = mEmptyView
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {

        mViewLoading?.visibility = View.GONE
    }


    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        // Platform 7 only when the "type" argument equals the market string; any other or missing
        // type gives 6. mParamMap mirrors the same id as a string.
        if (arguments?.getString("type") == getString(R.string.market)) {
            mPresenter.init(7)
            mParamMap.put("platformId", "7")
        } else {
            mPresenter.init(6)
            mParamMap.put("platformId","6")
        }
        mPresenter.mGender = arguments?.getString("title")?:""
        mPageId = arguments?.getString("pageId")?:""
        val list = ArrayList<ArrayList<String>>()

        // Gender goes into the request only when non-empty; an empty labelMatrix starts with no
        // label filters.
        if (mPresenter.mGender.isNotEmpty()) {
            mPresenter.mParam["gender"] = mPresenter.mGender
        }

        mPresenter.mParam["labelMatrix"] = list

        mPresenter.mBrand = arguments?.getString("brand")?:""
        // A missing bloggerIdList falls back to an empty list.
        mPresenter.initList(arguments?.getStringArrayList("bloggerIdList")?: arrayListOf())

        initHeaderView()
        setEmptyView()
    }

    private fun initHeaderView() {
        initRb()
        mVChoose.setOnClickListener {
            // The click does nothing unless this fragment sits inside a FindPictureFragment.
            if (parentFragment is FindPictureFragment) {
                (parentFragment as FindPictureFragment).showFilterChoose(mPresenter.mType, mParamMap, mPresenter.mGender, false){
                    onChooseTypeResult(it)
                }
            }
        }

    }

    // Picks whose value is "不限" or empty are dropped, and both maps are cleared, so earlier
    // filters never carry over. Only gender, season, city, marketName and labelMatrix end up in
    // mParam. Example: {season:"X", city:"不限", colorName:"Y"} with platform 7 gives mParamMap
    // {platformId:"7", season:"X", colorName:"Y"} and a labelMatrix of [["Y"]].
    fun onChooseTypeResult(map: HashMap<String, String>){
        val selectMap = LinkedHashMap<String,String>()
        map.entries.forEach {
            if (it.value != "不限" && it.value != "") {
                selectMap[it.key] = it.value
            }
        }
        mPresenter.mParam.clear()
        mParamMap.clear()
        mParamMap.put("platformId",mPresenter.mType.toString())
        selectMap.entries.forEach {
            mParamMap[it.key] = it.value
        }
        // Groups are appended in the order category, style, color, silhouette, lining, patterns,
        // ingredients, collar type, technology.
        val list = ArrayList<ArrayList<String>>()
        if (mPresenter.mGender.isNotEmpty()) {
            mPresenter.mParam["gender"] = mPresenter.mGender
        }
        if (!mParamMap["season"].isNullOrBlank() && mParamMap["season"] != "不限") {
            mPresenter.mParam["season"] = mParamMap["season"]!!
        }
        //地区路由
        if (!mParamMap["city"].isNullOrBlank() && mParamMap["city"] != "不限") {
            mPresenter.mParam["city"] = mParamMap["city"]!!
        }
        //品类路由
        addIntoList(list, "categoryFirstName", "categorySecondName")
        //风格路由
        if (!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"] != "不限") {
            val marketStyleList = ArrayList<String>()
            // A comma list becomes one group, so "a,b" adds ["a","b"].
            marketStyleList.addAll((mParamMap["styleFirstName"] ?: "").split(","))
            list.add(marketStyleList)
        }

        if (!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"] != "不限") {
            list.add(arrayListOf(mParamMap["colorName"]!!))
        }

        if (!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"] != "不限") {
            list.add(arrayListOf(mParamMap["silhouette"]!!))
        }

        addIntoList(list, "liningFirstName", "liningSecondName")

        addIntoList(list, "patternsFirstName", "patternsSecondName")

        addIntoList(list, "ingredientsFirstName", "ingredientsSecondName")

        addIntoList(list, "collarTypeFirstName", "collarTypeSecondName")

        addIntoList(list, "technologyFirstName", "technologySecondName")

        // marketName is always sent, as "" when it was not picked.
        mPresenter.mParam.put("marketName", selectMap["marketName"] ?: "")

        // Empty groups are dropped before the list is stored, then the first page is requested
        // again.
        mPresenter.mParam["labelMatrix"] = ArrayList(list.filter{ it.isNotEmpty() })
        mPresenter.getFirstPictureList(true)
    }

    // A set second level wins and adds only that name, so first "A" with second "B" adds ["B"].
    // Otherwise the first name is expanded through CategoryUtils.map, and an empty expansion adds
    // just ["A"].
    private fun addIntoList(list: ArrayList<ArrayList<String>>, firstStr: String, secondStr: String) {
        if (!mParamMap[firstStr].isNullOrBlank() && mParamMap[firstStr] != "不限") {
            if (mParamMap[secondStr] .isNullOrBlank() || mParamMap[secondStr] == "不限") {
                list.add(
                    CategoryUtils.map[mParamMap[firstStr]]
                        ?.let { if (it.isNotEmpty()) it else arrayListOf(mParamMap[firstStr]!!) }!!
                )
            } else {
                list.add(  arrayListOf(mParamMap[secondStr]!!))
            }
        }
    }

    private fun initRb() {

        // The rank selector is hidden and the rank status is fixed to "1".
        mRgRank.visibility = View.GONE

        mPresenter.changeRankStatus("1")

    }


    fun getGender(): String {
        return mPresenter.mGender
    }

    fun setName(name: String) {
        // The same gender returns early, so no filters are cleared and no reload happens.
        if (mPresenter.mGender == name) return
        val list = ArrayList<ArrayList<String>>()
        mPresenter.mGender = name
        mPresenter.mParam.clear()
        mParamMap.clear()
        // Only platformId survives the reset; the title changes and the first page reloads with an
        // empty labelMatrix.
        mParamMap.put("platformId",mPresenter.mType.toString())
        if (mPresenter.mGender.isNotEmpty()) {
            mPresenter.mParam["gender"] = mPresenter.mGender
        }
        mPresenter.mParam["labelMatrix"] = list
        mPresenter.changeTitle(name)
        mPresenter.getFirstPictureList(true)

    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_find_picture_detail

    override fun loadData() {

    }
}
