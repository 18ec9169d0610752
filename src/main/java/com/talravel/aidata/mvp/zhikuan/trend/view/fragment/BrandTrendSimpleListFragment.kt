/*
 * Shows trend pictures in a two-column staggered grid, with the data requested through
 * BrandTrendSimpleListPresent and shown by TrendListAdapter. The platformId argument, or 9 when it
 * is absent, is passed to the presenter and decides which empty view is built. Filter choices come
 * in through onChooseTypeResult, which rebuilds the presenter's mParam as a "gender" entry and a
 * "labelMatrix" list of label groups, then reloads the first page. Detail, inspiration-edit and
 * find-picture screens are started on the grandparent fragment, and only when that fragment is a
 * BaseZkFragment.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.trend.impl.BrandTrendSimpleListConstant
import com.talravel.aidata.mvp.zhikuan.trend.present.BrandTrendSimpleListPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.layout_circle_recycler.*
import me.yokeyword.fragmentation.ISupportFragment

class BrandTrendSimpleListFragment : BasePictureFragment<BrandTrendSimpleListPresent>(), BrandTrendSimpleListConstant.View {
    /**
     * Filter choices left after "不限" entries are removed; refilled on each onChooseTypeResult and
     * exposed through getmMap.
     */
    private val mParamMap = hashMapOf<String, String>()
    override fun createAdapter(): BasePictureAdapter {
        return TrendListAdapter(this, R.layout.item_base_picture)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // Spacing between grid items is 4dp converted to pixels; the 0x07 flag value is passed
        // through as given.
        return RecyclerItemDecoration(0x07, AppUtils.dp2px(4f))
    }

    override fun loadData() {
        // The true argument is also used when a filter change reloads from the first page.
        mPresenter.getFirstPictureList(true)
    }

    override fun initWidget() {
        super.initWidget()
        // The presenter is initialised with the platform id before any data request is made with
        // it.
        mPresenter.init(arguments?.getInt("platformId") ?: 9)
        setEmptyView()
    }

    private fun setEmptyView() {
        val view:View
        // Platform 9 gets the brand empty layout and opens FindPictureFragment at position 3. Any
        // other platform gets the publish layout and position 2.
        if((arguments?.getInt("platformId") ?: 9) == 9){
            view = layoutInflater.inflate(R.layout.layout_trend_brand_empty,mRvList,false)
            view.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
                val fragment = FindPictureFragment()
                fragment.arguments = Bundle().apply { putInt("position",3);putInt("isSimple",1) }
                (this.parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment as ISupportFragment)
            }
        }else{
            view = layoutInflater.inflate(R.layout.layout_trend_publish_empty,mRvList,false)
            view.findViewById<TextView>(R.id.mTvSubscribes).setOnClickListener {
                val fragment = FindPictureFragment()
                fragment.arguments = Bundle().apply { putInt("position",2);putInt("isSimple",1) }
                (this.parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment as ISupportFragment)
            }
        }

        mPictureAdapter?.setEmptyView(view)
        // The empty view is registered here but kept hidden, because the adapter is told not to
        // use it.
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    override fun initStatusBar(viewStatus: View) {

    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // Hands the list to the base class, which needs the view binding for mRvList to already
        // exist.
        attachRootRecyclerView(mRvList)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        mDetailFragment = PictureDetailPageFragment()
        // The detail page receives the whole list and the start index, so it can page through
        // neighbouring pictures.
        this.mDetailFragment?.initPictureList(data, index, this)
        (parentFragment?.parentFragment as? BaseZkFragment)?.start(mDetailFragment!!)
    }

    override fun startInspirationEdit(id: String) {
        mInspirationEditFragment = InspirationEditFragment()
        this.mInspirationEditFragment!!.setIdList(id)
        (parentFragment?.parentFragment as? BaseZkFragment)?.start(mInspirationEditFragment!!)
    }

    /**
     * 查询
     */
    fun onChooseTypeResult(map: HashMap<String, String>){
        // A value of "不限" means no restriction for that key, so such entries never reach
        // mParamMap.
        val resultMap = map.filter {
            it.value != "不限"
        }
        // Both maps are cleared first, so filters from an earlier query do not carry over.
        mPresenter.mParam.clear()
        mParamMap.clear()
        resultMap.forEach {
            mParamMap[it.key] = it.value
        }
        val labelList = arrayListOf<ArrayList<String>>()

        if(!mParamMap["business"].isNullOrBlank() && mParamMap["business"] != "不限"){
            // The "business" choice is sent to the server under the key "gender".
            mPresenter.mParam["gender"] = mParamMap["business"] ?: ""
        }

        addIntoList(labelList,"categoryFirstName","categorySecondName")
        if(!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"] != "不限"){
            labelList.add(arrayListOf(mParamMap["styleFirstName"]!!))
        }
        if(!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"] != "不限"){
            labelList.add(arrayListOf(mParamMap["colorName"]!!))
        }
        if(!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"] != "不限"){
            labelList.add(arrayListOf(mParamMap["silhouette"]!!))
        }
        addIntoList(labelList,"liningFirstName","liningSecondName")
        addIntoList(labelList,"patternsFirstName","patternsSecondName")
        addIntoList(labelList,"ingredientsFirstName","ingredientsSecondName")
        addIntoList(labelList,"collarTypeFirstName","collarTypeSecondName")
        addIntoList(labelList,"technologyFirstName","technologySecondName")
        // Each inner list is one label group. Empty groups are dropped before the list is stored.
        mPresenter.mParam["labelMatrix"] = labelList.filter {
            it.isNotEmpty()
        }
        // Scrolls back to the top so the reloaded first page is visible from its start.
        mRvList.scrollToPosition(0)
        mPresenter.getFirstPictureList(true)
    }

    private fun addIntoList(list: ArrayList<ArrayList<String>>, key:String, key2:String){
        // Adds at most one label group for a first-level/second-level key pair.
        if (!mParamMap[key].isNullOrBlank() && mParamMap[key] != "不限") {
            if(mParamMap[key2].isNullOrBlank()){
                // With no second-level choice, the group is the first-level name's child list from
                // ZkHomeActivity's map. For example, "A" mapped to [a1, a2] adds [a1, a2]. If that
                // child list is empty, the group is just [A]. The activity must be a
                // ZkHomeActivity whose map has an entry for the name, or the cast or !! throws.
                if((supportActivity as ZkHomeActivity).getmMap()[mParamMap[key]]!!.isNotEmpty()){
                    list.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[key]]!!)
                }else{
                    list.add(arrayListOf(mParamMap[key]!!))
                }
            }else if(mParamMap[key2] != "不限"){
                // A concrete second-level choice narrows the group to that single value, for
                // example [a1].
                list.add(arrayListOf(mParamMap[key2]!!))
            }else{
                if((supportActivity as ZkHomeActivity).getmMap()[mParamMap[key]]!!.isNotEmpty()){
                    list.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[key]]!!)
                }else{
                    list.add(arrayListOf(mParamMap[key]!!))
                }
            }
        }
    }


    fun getmMap(): HashMap<String, String> {
        // Returns the live map itself, so changes made by the caller affect this fragment's filter
        // state.
        return mParamMap
    }

}
