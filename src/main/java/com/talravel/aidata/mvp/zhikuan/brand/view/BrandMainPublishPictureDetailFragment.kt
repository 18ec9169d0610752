/*
 * Shows a two-column grid of brand picture results that the injected presenter loads page by page,
 * and turns filter choices into presenter request parameters. initWidget copies the fragment
 * arguments into the presenter and sets up the adapter, empty view and load-more hook. loadData,
 * onChooseTypeResult and setName each restart from the first page. The presenter reports back
 * through the four list callbacks, which decide whether the empty view shows and whether more
 * pages may be requested. An item click opens a brand detail or a publish detail in the parent
 * fragment, depending on the type argument.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.BrandTrendAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_find_picture_brand.*
import org.greenrobot.eventbus.EventBus

class BrandMainPublishPictureDetailFragment : BaseZkInjectFragment<FindPictureBrandDetailPresent>(), FindPictureBrandDetailContract.View {

    /**
     * A failed or empty first page turns the empty view on, stops load-more and clears the data so
     * the empty view becomes visible.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mBrandTrendAdapter.isUseEmpty(true)
        mBrandTrendAdapter.loadMoreEnd()
        mBrandTrendAdapter.setNewData(null)
    }

    /**
     * A failed next page only stops load-more, so the items already shown stay in place.
     */
    override fun onListResultNextError() {
        mBrandTrendAdapter.loadMoreEnd()
    }

    /**
     * A first-page result replaces all data and turns the empty view on only for a null or empty
     * list. noMore chooses between loadMoreEnd and loadMoreComplete, and only loadMoreComplete
     * lets the adapter ask for another page.
     */
    override fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        hideLoading()
        if (list.isNullOrEmpty()) {
            mBrandTrendAdapter.isUseEmpty(true)
        }
        mBrandTrendAdapter.setNewData(list)
        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    /**
     * Later pages are appended. An empty page sets the empty-view flag without touching the data
     * already shown.
     */
    override fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mBrandTrendAdapter.addData(list)
        } else {
            mBrandTrendAdapter.isUseEmpty(true)
        }
        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_picture_brand
    }
    /**
     * Assigned in initWidget, so any list callback that arrives before it runs throws an
     * uninitialized-property error.
     */
    private lateinit var mBrandTrendAdapter: BrandTrendAdapter
    /**
     * Holds the last filter map with every "不限" entry removed. It is rebuilt on each
     * onChooseTypeResult call.
     */
    val mParamMap = HashMap<String, String>()
    /**
     * Passed as the second argument of every ChooseManagerEvent posted from the choose buttons.
     */
    private var mPageId = ""
    private var mCategoryName = ""

    override fun initWidget() {
        super.initWidget()
        // The type falls back to the brand_select string. It decides the adapter mode, the click
        // target and the third event argument.
        mPresenter.mType = arguments?.getString("type") ?: getString(R.string.brand_select)
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        // The title goes to the presenter and is also kept in mCategoryName.
        mPresenter.init(arguments?.getString("title") ?: "")
        mCategoryName = arguments?.getString("title") ?: ""
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mPageId = arguments?.getString("pageId") ?: ""
        // The first argument is true only when the type equals the brand_select string.
        mBrandTrendAdapter = BrandTrendAdapter(mPresenter.mType == getString(R.string.brand_select), R.layout.item_brand_base_picture)
        mRvList.adapter = mBrandTrendAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(4f)))
        setEmptyView(mBrandTrendAdapter)
        // The empty view stays hidden until a result arrives, so an empty list during loading does
        // not show the empty tips.
        mBrandTrendAdapter.isUseEmpty(false)
        // Scrolling to the end asks the presenter for the next page, and its result comes back
        // through onAddListResult or onListResultNextError.
        mBrandTrendAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mPresenter.getNextPageSearch() }, mRvList)
        if (mPresenter.mType == getString(R.string.brand_select)) {
            // Null brand, season or gender become "". The detail is started through the parent, so
            // nothing opens unless the parent is a BaseZkFragment.
            mBrandTrendAdapter.setOnItemClickListener { adapter, _, i ->
                val brand = (adapter.data[i] as BrandTrendBean).brand
                val season = (adapter.data[i] as BrandTrendBean).season
                val gender = (adapter.data[i] as BrandTrendBean).gender
                (parentFragment as? BaseZkFragment)?.start(BrandDetailFragment().apply {
                    initBrand(brand ?: "", season ?: "", gender ?: "")
                })
            }
        } else {
            // Any other type opens the publish detail by showId.
            mBrandTrendAdapter.setOnItemClickListener { adapter, _, i ->
                val showId = (adapter.data[i] as BrandTrendBean).showId
                (parentFragment as? BaseZkFragment)?.start(
                        PublishDetailFragment().apply {
                            initPublish(showId ?: "" )
                        }
                )
            }
        }

        attachRootRecyclerView(mRvList)
        initHeaderView()
        mTvChoose.setOnClickListener {
            if(mPresenter.mBrand.isEmpty()){
                // Code 13 is posted when no brand is set and 20 when one is. The third argument is
                // 9 for the brand-select type and 2 otherwise.
                EventBus.getDefault().post(ChooseManagerEvent(13, mPageId, if(mPresenter.mType == getString(R.string.brand_select)) 9 else 2))
            }else{
                EventBus.getDefault().post(ChooseManagerEvent(20, mPageId, if(mPresenter.mType == getString(R.string.brand_select)) 9 else 2))
            }
        }
        // tvChoose may be absent from the layout, hence the safe call. It posts the same events
        // but compares the type with a literal rather than the resource string.
        tvChoose?.setOnClickListener {
            if(mPresenter.mBrand.isEmpty()){
                EventBus.getDefault().post(ChooseManagerEvent(13, mPageId, if(mPresenter.mType == "品牌精选") 9 else 2))
            }else{
                EventBus.getDefault().post(ChooseManagerEvent(20, mPageId, if(mPresenter.mType == "品牌精选") 9 else 2))
            }
        }
    }

    override fun loadData() {
        // The empty flag is reset before each first-page load so the empty view stays hidden while
        // loading.
        mBrandTrendAdapter.isUseEmpty(false)
        mPresenter.getFirstPage()
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initStatusBar(viewStatus: View) {
    }

    private fun setEmptyView(adapter: BrandTrendAdapter) {
        // The view is inflated against mRvList without attaching it, so its layout params fit the
        // RecyclerView.
        val emptyView: View = layoutInflater.inflate(R.layout.layout_search_picture_empty, mRvList, false)
        emptyView.findViewById<TextView>(R.id.mTvEmptyTips).text = getString(R.string.search_brand_empty)
        adapter.emptyView = emptyView
        adapter.isUseEmpty(false)
    }

    /**
     * Example: {"season"->"A","city"->"不限"} leaves only season in mParamMap. mParam then gets
     * gender, season and an empty labelMatrix before the first page reloads.
     */
    fun onChooseTypeResult(map:HashMap<String,String>){
        val linkedMapOf = linkedMapOf<String, String>()
        map.forEach outside@ { key: String, s: String ->
            if (s == "不限") {
                // Acts like continue: the "不限" entry is skipped.
                return@outside
            } else {
                linkedMapOf[key] = s
            }
        }
        val list = arrayListOf<ArrayList<String>>()
        // Clearing mParam drops earlier filters. Gender is put back every time from
        // mPresenter.mGender.
        mPresenter.mParam.clear()
        mParamMap.clear()
        linkedMapOf.forEach {
            mParamMap[it.key] = it.value
        }
        mPresenter.mParam["gender"] = mPresenter.mGender
        if (!mParamMap["season"].isNullOrBlank() && mParamMap["season"] != "不限") {
            mPresenter.mParam["season"] = mParamMap["season"]!!
        }
        if (!mParamMap["showClassify"].isNullOrBlank() && mParamMap["showClassify"] != "不限") {
            mPresenter.mParam["showClassify"] = mParamMap["showClassify"]!!
        }
        // A chosen cityList wins. Otherwise the single city is sent, and it is replaced by the
        // host activity's list for that city when that list exists and is non-empty.
        if (!mParamMap["city"].isNullOrBlank() && mParamMap["city"] != "不限") {
            if (!mParamMap["cityList"].isNullOrBlank() && mParamMap["cityList"] != "不限") {
                mPresenter.mParam["cityList"] = arrayListOf(mParamMap["cityList"]!!)
            } else {
                mPresenter.mParam["cityList"] = arrayListOf(mParamMap["city"]!!)
                // These casts require the host activity to be a ZkHomeActivity, or they throw
                // ClassCastException.
                if ((supportActivity as ZkHomeActivity).getmMap().containsKey(mParamMap["city"])) {
                    if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap["city"]]!!.isNotEmpty()) {
                        mPresenter.mParam["cityList"] = (supportActivity as ZkHomeActivity).getmMap()[mParamMap["city"]]!!
                    }
                }
            }
        }
        // Each single-level label becomes a one-element inner list of the label matrix.
        if(!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"]!="不限"){
            list.add(arrayListOf(mParamMap["styleFirstName"]!!))
        }
        if(!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"]!="不限"){
            list.add(arrayListOf(mParamMap["colorName"]!!))
        }
        if(!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"]!="不限"){
            list.add(arrayListOf(mParamMap["silhouette"]!!))
        }
        // Two-level labels are resolved by addIntoList.
        addIntoList(list, "liningFirstName", "liningSecondName")
        addIntoList(list, "patternsFirstName","patternsSecondName")
        addIntoList(list, "ingredientsFirstName","ingredientsSecondName")
        addIntoList(list, "collarTypeFirstName","collarTypeSecondName")
        addIntoList(list, "technologyFirstName","technologySecondName")

        if(!mParamMap["brand"].isNullOrBlank() && mParamMap["brand"]!="不限"){
            mPresenter.mParam["brand"] = mParamMap["brand"]!!
        }
        // Inner lists of size zero are dropped before the matrix is handed to the presenter.
        val arrayListOf = arrayListOf<ArrayList<String>>()
        arrayListOf.addAll(list.filter {
            it.size!=0
        })
        mPresenter.mParam["labelMatrix"] = arrayListOf
        // The list scrolls back to the top so the reloaded first page starts in view.
        mRvList.scrollToPosition(0)
        mPresenter.getFirstPage()
    }
    /**
     * If the first name is set, a chosen second name is added alone. When the second name is "不限"
     * and the gender is "鞋靴", the first name is added alone. Otherwise the activity's sub-list for
     * the first name is added when non-empty. A missing map key throws on the !! operator.
     */
    private fun addIntoList(list: ArrayList<ArrayList<String>>, firstName: String, secondName: String) {
        if (!mParamMap[firstName].isNullOrBlank() && mParamMap[firstName] != "不限") {
            if (!mParamMap[secondName].isNullOrBlank()) {
                if (mParamMap[secondName] != "不限") {
                    list.add(arrayListOf(mParamMap[secondName]!!))
                } else if (mPresenter.mGender == "鞋靴") {
                    list.add(arrayListOf(mParamMap[firstName]!!))
                } else {
                    // No second-level choice: use all sub-options of the first-level name
                    if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]!!.isNotEmpty()) {
                        list.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]!!)
                    }
                }
            } else {
                // A blank second name takes the same sub-list lookup, with the same non-empty
                // check and the same !! throw on a missing key.
                if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]!!.isNotEmpty()) {
                    list.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]!!)
                }
            }
        }
    }

    /**
     * Resets the category in the presenter and reloads from the first page. It needs the presenter
     * already injected.
     */
    fun setName(categoryName: String){
        mCategoryName = categoryName
        mPresenter.init(categoryName)
        mPresenter.getFirstPage()
    }

    private fun initHeaderView() {
    }
}
