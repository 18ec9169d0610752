/*
 * Shows a two-column staggered grid of pictures loaded by FindPictureDetailPresent, with a row of
 * sort tabs and a filter button. initPresenter reads the fragment arguments and uses them to set
 * the presenter's type (11 or 20), title, brand and blogger list, and to start its request
 * parameters. The filter buttons post a ChooseManagerEvent. The chosen filters come back through
 * onChooseTypeResult, which rebuilds the presenter's mParam and reloads from the first page. Sort
 * tabs and setName also reset the scroll position and tell the presenter to reload with a new rank
 * code or title.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

import kotlinx.android.synthetic.main.fragment_brand_main_ins_detail.*

import org.greenrobot.eventbus.EventBus

class BrandMainInsPictureDetailFragment : BasePictureFragment<FindPictureDetailPresent>(), FindPictureDetailContract.View {

    /**
     * Last filter selection with every "不限" value removed. It is cleared by onChooseTypeResult and
     * setName, and read by addIntoList.
     */
    val mParamMap = hashMapOf<String, String>()

    /**
     * The four rank tabs, filled once by initRb and restyled together by changeTypeStatus.
     */
    private val mTypeTabs by lazy { ArrayList<RadioButton>() }

    /**
     * Page id from the arguments, sent with every ChooseManagerEvent.
     */
    private var mPageId = ""

    override fun createAdapter(): BasePictureAdapter = TrendListAdapter(this, R.layout.item_base_picture)

    override fun createLayoutManager(): RecyclerView.LayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun createItemDecoration(): RecyclerItemDecoration = RecyclerItemDecoration(7, AppUtils.dp2px(4f))

    override fun initInject() {//dragger注入
        fragmentComponent.inject(this)
    }


    /**
     * The empty view shows the brand-empty text. It is registered on the adapter here but switched
     * off by isUseEmpty(false).
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_search_picture_empty, mRvList, false)
        val tvTitle = emptyView.findViewById<TextView>(R.id.mTvEmptyTips)
        tvTitle.text = getString(R.string.search_brand_empty)
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initPresenter() {//初始化presenter
        mPresenter.attachView(this)
        // A "type" argument equal to the ins_trend string gives type 11. Any other value, or a
        // missing argument, gives type 20.
        if (arguments?.getString("type") == getString(R.string.ins_trend)) {
            mPresenter.init(11)
        } else {
            mPresenter.init(20)
        }
        // Missing title, pageId or brand arguments become empty strings.
        mPresenter.mTitle = arguments?.getString("title") ?: ""
        mPageId = arguments?.getString("pageId") ?: ""

        val list = ArrayList<ArrayList<String>>()
        // Gender is only sent when a title exists. The label matrix starts empty until filters are
        // chosen.
        if (mPresenter.mTitle.isNotEmpty()) {
            mPresenter.mParam["gender"] = mPresenter.mTitle
        }
        val resultList = list.filter {
            it.size != 0
        }
        mPresenter.mParam["labelMatrix"] = resultList
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        // A missing bloggerIdList is passed on as an empty list.
        mPresenter.initList(arguments?.getStringArrayList("bloggerIdList") ?: ArrayList())
        attachRootRecyclerView(mRvList)
    }

    override fun loadData() {

    }

    override fun initStatusBar(viewStatus: View) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_brand_main_ins_detail

    override fun initWidget() {
        super.initWidget()
        initHeaderView()
        setEmptyView()
    }

    private fun initHeaderView() {
        initRb()
        // Both choose views post the same event. The code is 13 when no brand is set and 20 when
        // one is, and the page id and presenter type go with it.
        mTvChoose.setOnClickListener {
            if(mPresenter.mBrand.isEmpty()){
                EventBus.getDefault().post(ChooseManagerEvent(13,mPageId, mPresenter.mType))
            }else{
                EventBus.getDefault().post(ChooseManagerEvent(20,mPageId, mPresenter.mType))
            }
        }
        tvChoose?.setOnClickListener {
            if(mPresenter.mBrand.isEmpty()){
                EventBus.getDefault().post(ChooseManagerEvent(13,mPageId, mPresenter.mType))
            }else{
                EventBus.getDefault().post(ChooseManagerEvent(20,mPageId, mPresenter.mType))
            }
        }
    }

    /**
     * Rebuilds the presenter's parameters from a filter map. For example, {season=S1, region=不限,
     * colorName=C1} leaves mParamMap as {season=S1, colorName=C1}. mParam then gets season=S1,
     * gender (if a title exists) and labelMatrix=[[C1]].
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        val filterValue = map.filterValues {
            it != "不限"
        }
        // Both maps are cleared first so selections from an earlier call don't linger. Gender is
        // added back right after.
        mPresenter.mParam.clear()
        mParamMap.clear()
        filterValue.forEach {
            mParamMap[it.key] = it.value
        }
        val list = ArrayList<ArrayList<String>>()
        if (mPresenter.mTitle.isNotEmpty()) {
            mPresenter.mParam["gender"] = mPresenter.mTitle
        }
        if (!mParamMap["season"].isNullOrBlank()) {
            if (mParamMap["season"] != "不限") {
                mPresenter.mParam["season"] = mParamMap["season"]!!
            }
        }
        if (!mParamMap["region"].isNullOrBlank()) {
            if (mParamMap["region"] != "不限") {
                // Region goes to bloggerTags as a one-element list, not into the label matrix.
                mPresenter.mParam["bloggerTags"] = arrayListOf(mParamMap["region"]!!)
            }
        }
        // Each filter group adds at most one inner list, in this order: category, style, color,
        // silhouette, lining, patterns, ingredients, collar type, technology.
        addIntoList(list, "categoryFirstName", "categorySecondName")
        if (!mParamMap["styleFirstName"].isNullOrBlank()) {
            if (mParamMap["styleFirstName"] != "不限") {
                list.add(arrayListOf(mParamMap["styleFirstName"]!!))
            }
        }
        if (!mParamMap["colorName"].isNullOrBlank()) {
            if (mParamMap["colorName"] != "不限") {
                list.add(arrayListOf(mParamMap["colorName"]!!))
            }
        }
        if (!mParamMap["silhouette"].isNullOrBlank()) {
            if (mParamMap["silhouette"] != "不限") {
                list.add(arrayListOf(mParamMap["silhouette"]!!))
            }
        }
        addIntoList(list, "liningFirstName", "liningSecondName")
        addIntoList(list, "patternsFirstName", "patternsSecondName")
        addIntoList(list, "ingredientsFirstName", "ingredientsSecondName")
        addIntoList(list, "collarTypeFirstName", "collarTypeSecondName")
        addIntoList(list, "technologyFirstName", "technologySecondName")
        // Only non-empty inner lists are kept in labelMatrix.
        mPresenter.mParam["labelMatrix"] = list.filter {
            it.size != 0
        }
        // Scrolls to the top, then reloads from the first page with the new parameters.
        mRvList.scrollToPosition(0)
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Adds one inner list for a parent/child filter pair, and only when the parent is set and not
     * "不限". A set child gives [child]. Without a child, the host activity's getmMap supplies the
     * list stored under the parent value. For example, parent=P with map[P]=[x, y] adds [x, y].
     * The host must be a ZkHomeActivity and the map must hold the parent key, otherwise the cast
     * or !! throws.
     */
    private fun addIntoList(list: ArrayList<ArrayList<String>>, parentStr: String, childStr: String) {
        if (!mParamMap[parentStr].isNullOrBlank()) {
            if (mParamMap[parentStr] != "不限") {
                if (!mParamMap[childStr].isNullOrBlank()) {
                    if (mParamMap[childStr] != "不限") {
                        list.add(arrayListOf(mParamMap[childStr]!!))
                    } else {
                        // When the title is "鞋靴", the parent value itself is used and the map is
                        // not looked up.
                        if (mPresenter.mTitle == "鞋靴") {
                            list.add(arrayListOf(mParamMap[parentStr]!!))
                        } else {
                            if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap[parentStr]]!!.isNotEmpty()) {
                                list.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[parentStr]]!!)
                            }
                        }
                    }
                } else {
                    if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap[parentStr]]!!.isNotEmpty()) {
                        list.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[parentStr]]!!)
                    }
                }
            }
        }
    }

    /**
     * Newest is styled and checked before the listener is attached, so this first check does not
     * trigger a load. The rank is then set explicitly at the end.
     */
    private fun initRb() {
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbLike)
        mTypeTabs.add(mRbComment)
        mTypeTabs.add(mRbTranspond)
        changeTypeStatus(mRbNewest.id, mTypeTabs)
        mRgRank.check(mRbNewest.id)
        mRgRank?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            mRvList.scrollToPosition(0)
            // The rank code for each tab depends on the presenter type. Like sends 2 for type 11
            // and 5 otherwise, and Comment sends 3 or 4 the same way. Transpond only sends 6 for
            // type 20 and does nothing for other types.
            when (checkedId) {
                R.id.mRbNewest -> mPresenter.changeRankStatus("1")
                R.id.mRbLike -> {
                    if (mPresenter.mType == 11) {
                        mPresenter.changeRankStatus("2")
                    } else {
                        mPresenter.changeRankStatus("5")
                    }
                }
                R.id.mRbComment -> {
                    if (mPresenter.mType == 11) {
                        mPresenter.changeRankStatus("3")
                    } else {
                        mPresenter.changeRankStatus("4")
                    }
                }
                R.id.mRbTranspond -> {
                    if (mPresenter.mType == 20) {
                        mPresenter.changeRankStatus("6")
                    }
                }
            }
        }

        // The Transpond tab is only shown for type 20, so this reads mPresenter.mType and needs
        // initPresenter to have set it.
        if (20 == mPresenter.mType) {
            mRbTranspond.visibility = View.VISIBLE
        } else {
            mRbTranspond.visibility = View.GONE
        }
        mPresenter.changeRankStatus("1")
    }

    /**
     * Restyles every tab. The selected one gets blue bold text and the "on" background, the rest
     * get black normal text and the "off" background. All tabs are 12 sp.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            if (it.id == selectedButtonId) {
                it.setTextColor(AppUtils.getColor(R.color.blue_2f))
                val tp = it.paint
                tp.isFakeBoldText = true
                it.background = AppUtils.getDrawable(R.drawable.tab_trend_on_shape)
                it.textSize = 12f
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_4d))
                it.background = AppUtils.getDrawable(R.drawable.tab_trend_off_shape)
                val tp = it.paint
                tp.isFakeBoldText = false
                it.setTextSize(12f)

            }
        }
    }

    /**
     * Switches to a new title and drops every filter, including season and bloggerTags. It keeps
     * only gender and an empty label matrix, then scrolls to the top and lets changeTitle reload.
     */
    fun setName(name: String) {
        val list = ArrayList<ArrayList<String>>()
        mPresenter.mTitle = name
        mPresenter.mParam.clear()
        mParamMap.clear()
        if (mPresenter.mTitle.isNotEmpty()) {
            mPresenter.mParam["gender"] = mPresenter.mTitle
        }
        mPresenter.mParam["labelMatrix"] = list
        mRvList.scrollToPosition(0)
        mPresenter.changeTitle(name)
    }

}
