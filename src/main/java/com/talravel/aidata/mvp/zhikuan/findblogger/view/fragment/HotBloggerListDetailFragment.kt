/*
 * Shows a paged list of bloggers for the source type and title passed in the arguments, and lets
 * the user filter the list, open a blogger's detail page and subscribe to bloggers. requestData
 * fetches the filter data once. The presenter then calls initFliter, which writes defaults from
 * the first category into mPresenter.mParam and mParamMap and starts the search. Pages come back
 * through onNewListResult or onAddListResult, and failures through the two error callbacks. Filter
 * choices and subscription changes arrive over EventBus, which is registered in initWidget and
 * unregistered in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.HotBloggerListDetailContract
import com.talravel.aidata.mvp.zhikuan.findblogger.present.HotBloggerListDetailPresent
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HotBloggerListDetailFragment : BaseZkInjectFragment<HotBloggerListDetailPresent>(), HotBloggerListDetailContract.View,OnPageSelectListener{
    private lateinit var mSearchBloggerAdapter: SearchBloggerAdapter
    /**
     * Set after the first fetch, so later requestData calls reload nothing and the current list
     * and filter stay as they are.
     */
    private var mIsInited = false
    /**
     * Kept from initFliter: entry 0 supplies the fallback defaults in onChooseTypeResult, and the
     * whole list is sent with each ChooseManagerEvent 14.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private val mParamMap = HashMap<String, String>()//选择的参数
    /**
     * initWidget leaves the empty view off, so it can only appear after the first response, from
     * here or from onNewListResult.
     */
    override fun onListResultEmptyError() {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.loadMoreEnd()
        mSearchBloggerAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSearchBloggerAdapter.loadMoreEnd()
    }

    /**
     * setNewData replaces every row, and noMore decides whether load-more ends or stays armed for
     * the next page.
     */
    override fun onNewListResult(list: List<CommonBloggerBean>?, noMore: Boolean) {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.setNewData(list)
        if (noMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }

    }

    /**
     * A null or empty page adds no rows but still settles the load-more state.
     */
    override fun onAddListResult(list: List<CommonBloggerBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mSearchBloggerAdapter.addData(list)
        }
        if (noMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * Needs a non-null list whose first entry has an item name and an itemTreeValue with at least
     * one child, because the !! calls below throw otherwise.
     */
    override fun initFliter(list: ArrayList<FliterDataBean>?) {
        // itemTreeValue is serialized to JSON and parsed again so it can be read as an
        // ItemTreeValueBean.
        val mItemTreeValueBean= GsonUtil.mGson.fromJson(GsonUtil.mGson.toJson(list?.get(0)?.itemTreeValue),ItemTreeValueBean::class.java)
        (mPresenter.mParam as MutableMap<String, Any?>)["gender"]=list?.get(0)?.itemName
        (mPresenter.mParam as MutableMap<String, Any?>)["type"]=mItemTreeValueBean.children?.get(0)?.name
        (mPresenter.mParam as MutableMap<String, Any?>)["bloggerTag"]=mItemTreeValueBean.children?.get(0)?.name

        mParamMap["gender"]=list?.get(0)?.itemName!!
        mParamMap["type"]=mItemTreeValueBean.children?.get(0)!!.name?:""
        mParamMap["bloggerTag"]=mItemTreeValueBean.children?.get(0)!!.name?:""

        // For item name "A" and first child name "B", the label reads "A-B".
        requireView().findViewById<TextView?>(R.id.mTvFliter)?.text="${list?.get(0)?.itemName}-${mItemTreeValueBean.children?.get(0)!!.name?:""}"

        // Uses the same argument defaults as initWidget: type 1 and title "推荐".
        mPresenter.setSearchParams(arguments?.getInt("type")?:1,arguments?.getString("title")?:"推荐")

        mCategoryData=list
    }
    /**
     * Posts one status event per loaded row, and refreshSubUiStatus below updates each matching
     * row from those events.
     */
    override fun refreshSubAllUiStatus(isSub: Boolean, sourceType: Int) {
        mSearchBloggerAdapter.data.forEach {
            EventBus.getDefault().post(SubscribeStatusChangeEventBean(it.bloggerId, isSub, sourceType))
        }
        ToastUtils.showToast("一键订阅成功")

    }

    override fun initWidget() {
        super.initWidget()
        // mSourceType selects the detail init code (11 for type 1, 20 otherwise), the
        // subscribe-all call, and which filter results showChoose accepts.
        mPresenter.mSourceType=arguments?.getInt("type")?:1
        mPresenter.mBloggerTag=arguments?.getString("title")?:"推荐"
        // Both @Subscribe methods depend on this registration, which onDestroyView undoes.
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        mSearchBloggerAdapter = SearchBloggerAdapter(this,R.layout.item_search_blogger)
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mSearchBloggerAdapter
        setEmptyView(mSearchBloggerAdapter)
        mSearchBloggerAdapter.isUseEmpty(false)
        // The next page reaches the adapter through onAddListResult or onListResultNextError.
        mSearchBloggerAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, requireView().findViewById<RecyclerView>(R.id.mRvList))

        mSearchBloggerAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as CommonBloggerBean
            // Rows with status 3 or 0 show a toast and are not opened.
            if (checkBloggerStatus(data)) return@setOnItemClickListener

            val bloggerDetailFragment = BloggerDetailFragment()
            if (mPresenter.mSourceType == 1) {
                bloggerDetailFragment.init(11,mSearchBloggerAdapter.data[position].bloggerId)
            } else {
                bloggerDetailFragment.init(20,mSearchBloggerAdapter.data[position].bloggerId)
            }

            (parentFragment?.parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        }
        // Goes through the same status check and navigation as the item click, but receives the
        // bean directly instead of a position.
        mSearchBloggerAdapter.setOnClickListener {
            if (checkBloggerStatus(it)) return@setOnClickListener
            val bloggerDetailFragment = BloggerDetailFragment()
            if (mPresenter.mSourceType == 1) {
                bloggerDetailFragment.init(11,it.bloggerId)
            } else {
                bloggerDetailFragment.init(20,it.bloggerId)
            }

            (parentFragment?.parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        }
        mSearchBloggerAdapter.setOnSubscribeChangeListener {
            // Passes whether the row is subscribed now (currentSubscribed == 1), and uses source
            // type 1 when the row has none.
            mPresenter.changSubscribeStatus(it.currentSubscribed == 1, it.bloggerId, it.sourceType?:1)
        }
        initHeaderView()
        attachRootRecyclerView(requireView().findViewById<RecyclerView>(R.id.mRvList))
    }

    /**
     * Both choose views post the same event 14, carrying the current categories and source type.
     */
    private fun initHeaderView() {
        requireView().findViewById<TextView?>(R.id.tvBloggerChoose)?.setOnClickListener {
            EventBus.getDefault()
                    .post(ChooseManagerEvent(14, mCategoryData, mPresenter.mSourceType))
        }
        requireView().findViewById<IconFontTextView?>(R.id.mTvBloggerChoose)?.setOnClickListener {
            EventBus.getDefault()
                .post(ChooseManagerEvent(14, mCategoryData, mPresenter.mSourceType))
        }

        //一键订阅全部博主
        requireView().findViewById<TextView>(R.id.mTvSubscribeAll).setOnClickListener {
            // Source type 2 uses the Wb subscribe-all call, and any other type uses the Ins call.
            if (mPresenter.mSourceType==2){
                mPresenter.subWbBloggerAll()
            }else{
                mPresenter.subInsBloggerAll()
            }

        }
    }

    /**
     * Returns true when the row must not be opened. Status 3 and status 0 each show their own
     * toast, and every other status returns false.
     */
    private fun checkBloggerStatus(commonBloggerBean: CommonBloggerBean): Boolean {
        when (commonBloggerBean.status) {
            3 -> {
                ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_including))
                return true
            }
            0 -> {
                ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_deleted))
                return true
            }
            else -> return false
        }
    }




    override fun requestData() {
        if (!mIsInited){
            mPresenter.getFliterData()
            mIsInited=true
        }


    }





    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_blogger_picture_recycler
    }

    override fun initStatusBar(viewStatus: View?) {

    }
    /**
     * Inflated with mRvList as its parent but not attached to it, and kept hidden until a result
     * arrives.
     */
    private fun setEmptyView(adapter: SearchBloggerAdapter) {
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_search_blogger_empty,requireView().findViewById<RecyclerView>(R.id.mRvList),false))
        adapter.isUseEmpty(false)
    }


    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Converts the Boolean into the 1/0 form stored in currentSubscribed.
        val newSubStatus = if (event.isSubscribed) 1 else 0

        mSearchBloggerAdapter.data.forEach {
            // A row changes only when both the source type and the blogger id match, so the same
            // id under another source keeps its state.
            if (event.sourceType == it.sourceType && event.id == it.bloggerId) {
                it.currentSubscribed = newSubStatus
            }
        }
        mSearchBloggerAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        // Acts only on eventId 15 when the eventType equals this page's source type, and casts
        // eventObj to a string map without checking it.
        if (eventBean.eventId == 15 && mPresenter.mSourceType == eventBean.eventType) {
            val map = eventBean.eventObj as HashMap<String, String>
            onChooseTypeResult(map)

        }

    }
    /**
     * "不限" values are removed before counting. For example, {gender: "不限", type: "X"} leaves one
     * entry, so subscribe-all is hidden and neither map changes.
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        val newMap = map.filter {
            it.value != "不限"
        }
        if (newMap.size < 2) {
            //如果选中的参数不足2个，则将不允许他订阅
            requireView().findViewById<TextView?>(R.id.mTvSubscribeAll)?.visibility=View.GONE
            return
        }
        requireView().findViewById<TextView?>(R.id.mTvSubscribeAll)?.visibility=View.VISIBLE
        // mParam is rebuilt below, but putAll only merges into mParamMap, so keys from earlier
        // choices stay unless they are overwritten.
        mPresenter.mParam.clear()
        mParamMap.putAll(newMap)
        // If mParamMap lacks gender or type, mParam stays empty when setSearchParams runs at the
        // end.
        if (mParamMap.containsKey("gender") && mParamMap.containsKey("type")) {
            // A blank gender or type falls back to the first category's name and first child, as
            // in initFliter. Type 1 writes that child to "type", and other types write it to
            // "bloggerTag".
            if (mParamMap["gender"].isNullOrBlank() || mParamMap["type"].isNullOrBlank()) {

                val mItemTreeValueBean = GsonUtil.mGson.fromJson(GsonUtil.mGson.toJson(mCategoryData?.get(0)?.itemTreeValue), ItemTreeValueBean::class.java)
                (mPresenter.mParam as MutableMap<String, Any?>)["gender"] = mCategoryData?.get(0)?.itemName
                if (mPresenter.mSourceType == 1) {
                    (mPresenter.mParam as MutableMap<String, Any?>)["type"] = mItemTreeValueBean.children?.get(0)?.name
                } else {
                    (mPresenter.mParam as MutableMap<String, Any?>)["bloggerTag"] = mItemTreeValueBean.children?.get(0)?.name
                }
                mParamMap["gender"] = mCategoryData?.get(0)?.itemName!!
                if (mPresenter.mSourceType == 1) {
                    mParamMap["type"] = mItemTreeValueBean.children?.get(0)!!.name ?: ""
                } else {
                    mParamMap["bloggerTag"] = mItemTreeValueBean.children?.get(0)!!.name ?: ""
                }

                requireView().findViewById<TextView?>(R.id.mTvFliter)?.text = "${mCategoryData?.get(0)?.itemName}-${mItemTreeValueBean.children?.get(0)!!.name ?: ""}"

            } else {
                (mPresenter.mParam as MutableMap<String, Any?>)["gender"] = mParamMap["gender"]
                // For source types other than 1, the chosen "type" value is sent as bloggerTag.
                if (mPresenter.mSourceType == 1) {
                    (mPresenter.mParam as MutableMap<String, Any?>)["type"] = mParamMap["type"]
                } else {
                    (mPresenter.mParam as MutableMap<String, Any?>)["bloggerTag"] = mParamMap["type"]
                }
                // Shows gender and type from mParamMap. For example, gender "A" and type "B" give
                // "A-B".
                requireView().findViewById<TextView?>(R.id.mTvFliter)?.text = "${mParamMap["gender"]}-${mParamMap["type"]}"
            }
        }
        // Restarts the search with the unchanged source type and tag, using the mParam just
        // rebuilt.
        mPresenter.setSearchParams(mPresenter.mSourceType,mPresenter.mBloggerTag)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initWidget, so events stop reaching this fragment after
        // its view is gone.
        EventBus.getDefault().unregister(this)
    }
}
