/*
 * Drives a subscription feed screen made of three parts: a two-column staggered picture grid, a
 * horizontal strip of recently updated bloggers, and a two-level group picker that first chooses
 * between my and team subscriptions and then a specific group. User choices are pushed into
 * SubscribeInsPresenter through setSubscribeTypeAndGroupId and its map of filter values, and
 * getFirstPictureList(true) then reloads the grid. The presenter answers through the
 * SubscribeInsContract.View callbacks below. mFirstAdapter.mPosition (0 or 1) is the shared state
 * that picks the tab, supplies the filter panel's team index and decides which incoming filter
 * events apply. initWidget creates the adapters that the presenter callbacks fill and registers
 * with EventBus, which onDestroyView undoes.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.home.view.fragment.ZkSubscriptionFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeInsContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.UpdateBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeInsPresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamFirstAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamSecondAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.UpdateBloggerAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_sub_ins.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeInsFragment : BasePictureFragment<SubscribeInsPresenter>(), SubscribeInsContract.View {
    /**
     * Adapter for the horizontal strip. onGetUpdateListSuccess fills it and appends one trailing
     * search entry.
     */
    private lateinit var mUpdateBloggerAdapter: UpdateBloggerAdapter
    /**
     * Left column of the group picker, which always holds two rows, "my" then "team". Its
     * mPosition is the current tab and is read whenever the filter panel is opened or answers.
     */
    private lateinit var mFirstAdapter: BloggerTeamFirstAdapter
    /**
     * Right column listing the open tab's groups. mSelectedId holds the chosen group's id, with -1
     * and -2 as the two "all" sentinels.
     */
    private lateinit var mSecondAdapter: BloggerTeamSecondAdapter


    /**
     * Sets type 1 (my subscriptions) without a group id, so the first load matches the picker's
     * initial state: tab 0 selected and mSelectedId -1.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
        mPresenter.setSubscribeTypeAndGroupId(1)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initStatusBar(viewStatus: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_ins
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below only
        // run while the view exists.
        EventBus.getDefault().register(this)

        attachRootRecyclerView(mRvList)

        mRvUpdate.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mUpdateBloggerAdapter = UpdateBloggerAdapter(this, R.layout.item_update_blogger)
        mRvUpdate.adapter = mUpdateBloggerAdapter
        // The entry that onGetUpdateListSuccess appends has updateType 1 and opens blogger search.
        // Any other item opens the paging view at the tapped position. Example: three bloggers
        // give four items, and position 3 opens FindBloggerFragment.
        mUpdateBloggerAdapter.setOnItemClickListener { adapter, view, position ->
            when (mUpdateBloggerAdapter.data[position].updateType) {
                1 -> {
                    //找达人
                    val mFindBloggerFragment = FindBloggerFragment()
                    // Pushes onto the parent's stack. When the parent is not a BaseZkFragment, the
                    // safe cast turns the tap into a no-op.
                    val bundle = Bundle()
                    // Forwards this fragment's own sourceType. It defaults to 1 both when the key
                    // is absent and when arguments is null.
                    bundle.putInt("sourceType", arguments?.getInt("sourceType", 1) ?: 1)
                    mFindBloggerFragment.arguments = bundle
                    (parentFragment as? BaseZkFragment)?.start(mFindBloggerFragment)
                }

                else -> {
                    /**
                     * 点击图片
                     */
                    SubscribeUpdateBloggerPageFragment().apply {
                        // Receives the tapped position and the whole strip list, including the
                        // appended search entry. If the adapter's data is not an ArrayList, the
                        // safe cast passes null.
                        initParams(position, mUpdateBloggerAdapter.data as? ArrayList<UpdateBloggerBean>)
                        (this@SubscribeInsFragment.parentFragment as? BaseZkFragment)?.start(this)
                    }
                }

            }
        }

        // Gives the strip the parent's vp, or null when the parent is not a
        // ZkSubscriptionFragment.
        mRvUpdate.setNestParent(((parentFragment as? ZkSubscriptionFragment)?.vp))

        initTeamGroup()
        mTvChoose.setOnClickListener {
            // When arguments is null, the expression gives 11 and so 1. When arguments exist
            // without platformId, it gives 0 and so 0. Only platformId 11 yields 1. tvChoose and
            // showChoose repeat this rule, and showChoose drops results whose type differs from
            // it.
            val isSelectColor = if ((arguments?.getInt("platformId", 0) ?: 11) == 11) 1 else 0

            // Turns the tab position into a 1-based index, the same numbers as groupType: 0 (my)
            // becomes 1 and 1 (team) becomes 2. mParamMap carries the last applied choices into
            // the panel.
            var teamIndex = mFirstAdapter.mPosition+1
            (parentFragment as? ZkSubscriptionFragment)?.showFliter(teamIndex, isSelectColor, mParamMap)
        }

        // Second trigger for the same filter panel, with identical arguments.
        tvChoose.setOnClickListener {
            val isSelectColor = if ((arguments?.getInt("platformId", 0) ?: 11) == 11) 1 else 0

            var teamIndex = mFirstAdapter.mPosition+1
            (parentFragment as? ZkSubscriptionFragment)?.showFliter(teamIndex, isSelectColor, mParamMap)
        }
    }

    private fun initTeamGroup() {
        // Both columns get the same height: dp2px(320f) / 2.2 truncated to Int, scaled by screen
        // height over width, then truncated again. Example: if dp2px returned 960 on a 1080x2340
        // screen, 960 / 2.2 gives 436, and 436 × 2.1667 gives 944 px.
        val mRvListFirstParams = mRvListFirst.layoutParams as ConstraintLayout.LayoutParams
        mRvListFirstParams.height =
            ((AppUtils.dp2px(320f) / 2.2).toInt() * (AppUtils.getScreenHeight().toDouble() / AppUtils.getScreenWidth())).toInt()

        val mRvListSecondParams = mRvListSecond.layoutParams as ConstraintLayout.LayoutParams
        mRvListSecondParams.height =
            ((AppUtils.dp2px(320f) / 2.2).toInt() * (AppUtils.getScreenHeight().toDouble() / AppUtils.getScreenWidth())).toInt()

        mRvListFirst.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mFirstAdapter = BloggerTeamFirstAdapter(R.layout.item_home_team)
        // Switching tab only swaps the right column's rows. mSelectedId and the presenter's type
        // are left alone, so the feed does not reload until a group is tapped.
        mFirstAdapter.setOnItemClickListener { adapter, view, position ->
            /**
             * 点击部门：我的 、团队
             */
            mFirstAdapter.mPosition = position
            val item = adapter.data[position] as BloggerGroupListBean
            // mSecondAdapter is assigned further down this method. This works because the listener
            // runs only on a tap, after initTeamGroup has returned.
            mSecondAdapter.setNewData(item.selfList)

            mFirstAdapter.notifyDataSetChanged()
        }
        mRvListFirst.adapter = mFirstAdapter


        // Placeholder data shown until getBloggerGroupList answers, in which each tab holds only
        // its "all" row. The -1 and -2 given to Self match the sentinels checked by the right
        // column's handler. onBloggerGroupListSuc rebuilds the same two rows before appending the
        // server groups.
        val firstList = ArrayList<BloggerGroupListBean>()

        val bloggerGroupListBeanL = BloggerGroupListBean(
            selfList = listOf(BloggerGroupListBean.Self(
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "全部订阅",
                -1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )),
            categoryName = "我的订阅",
            /**
             * 部门分组类型：1.我的订阅组，2.团队订阅组
             */
            groupType = 1
        )

        val bloggerGroupListBeanR = BloggerGroupListBean(
            selfList = listOf(BloggerGroupListBean.Self(
                2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "全部订阅",
                -2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )),
            categoryName = "团队订阅",
            /**
             * 部门分组类型：1.我的订阅组，2.团队订阅组
             */
            groupType = 2
        )


        firstList.add(bloggerGroupListBeanL)
        firstList.add(bloggerGroupListBeanR)

        // Set before setNewData so the first tab renders as selected.
        mFirstAdapter.mPosition = 0
        mFirstAdapter.setNewData(firstList)
        mTvType.text = "我的订阅"
        //全局唯一 值为-1代表全部我的订阅，-2代表团队订阅
        mSecondAdapter = BloggerTeamSecondAdapter(R.layout.item_home_team)
        // Starts with the "all my subscriptions" row selected, matching the type 1 set in
        // initPresenter.
        mSecondAdapter.mSelectedId = -1

        mRvListSecond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRvListSecond.adapter = mSecondAdapter
        val emptyView =
            layoutInflater.inflate(R.layout.empty_team_group, mRvListSecond, false)
        // The empty view is attached but switched off, so an empty group list shows no
        // empty_team_group layout.
        mSecondAdapter.emptyView = emptyView
        mSecondAdapter.isUseEmpty(false)
        mSecondAdapter.setOnItemClickListener { adapter, view, position ->
            /**
             * 点击团队组：全部、其他、具体团队组
             */

            val item = adapter.data[position] as BloggerGroupListBean.Self

            //值为-1代表全部我的订阅，-2代表团队订阅
            if (mSecondAdapter.mSelectedId != item.id) {
                // A null id is stored as 0. Since 0 matches neither sentinel, the else branch then
                // picks the type from groupType.
                mSecondAdapter.mSelectedId = item.id ?: 0

                when {
                    item.id == -1 -> {
                        mPresenter.setSubscribeTypeAndGroupId(1, -1)

                        mTvType.text = "我的订阅"

                    }
                    item.id == -2 -> {
                        mPresenter.setSubscribeTypeAndGroupId(2, -2)

                        mTvType.text = "团队订阅"
                    }
                    else -> {
                        //根据groupType判断这个id是我的订阅还是团队订阅
                        if (item.groupType==1) {
                            // groupType is stamped by onBloggerGroupListSuc: 1 for selfList
                            // entries and 2 for teamList entries.
                            mPresenter.setSubscribeTypeAndGroupId(1, item.id)
                        } else {
                            mPresenter.setSubscribeTypeAndGroupId(2, item.id)
                        }
                        // The header shows the group's own name, while the two sentinel rows show
                        // the tab name instead.
                        mTvType.text = item.groupName

                    }
                }

                // Closes the panel and resets the arrow after a choice, as mVShadow and mVDown do.
                mClFilter.visibility = View.GONE
                mTvDown.rotation = 0F

                //调用获取我的订阅包含的达人的数据
                mPresenter.getFirstPictureList(true)
                // Redraws the column so the highlight follows the new mSelectedId.
                mSecondAdapter.notifyDataSetChanged()
            } else {
                // Tapping the group that is already selected only closes the panel and fetches
                // nothing.
                mClFilter.visibility = View.GONE
                mTvDown.rotation = 0F
            }
        }
        //填第二次
        mSecondAdapter.setNewData(bloggerGroupListBeanL.selfList)

        mVShadow.setOnClickListener {
            mClFilter.visibility = View.GONE
            mTvDown.rotation = 0F
        }

        // Toggles the panel. A rotation of 180 marks it open and 0 marks it closed, and every path
        // that closes it resets the rotation to 0.
        mVDown.setOnClickListener {
            if (mClFilter.visibility == View.VISIBLE) {
                mClFilter.visibility = View.GONE
                mTvDown.rotation = 0F
            } else {
                mTvDown.rotation = 180F
                mClFilter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds both tabs from scratch: the "all" sentinel row first, then the server's groups,
     * each stamped with groupType so the right column's handler can choose the subscription type.
     * Null entries are skipped, and a null bean leaves each tab with only its sentinel. The
     * groupType stamp is written onto the server's own objects. mPosition and mSelectedId are left
     * unchanged.
     */
    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean?) {
        val firstList = ArrayList<BloggerGroupListBean>()

        val bloggerGroupListBeanL = BloggerGroupListBean(
            selfList = ArrayList<BloggerGroupListBean.Self>().apply {
                add(
                    BloggerGroupListBean.Self(
                        1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "全部订阅",
                        -1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
                bean?.selfList?.forEach {
                    if (it != null) {
                        it.groupType = 1
                        add(it)
                    }
                }
            },
            categoryName = "我的订阅",
            /**
             * 部门分组类型：1.我的订阅组，2.团队订阅组
             */
            groupType = 1
        )

        val bloggerGroupListBeanR = BloggerGroupListBean(
            selfList = ArrayList<BloggerGroupListBean.Self>().apply {
                add(
                    BloggerGroupListBean.Self(
                        2,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "全部订阅",
                        -2,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
                bean?.teamList?.forEach {
                    if (it != null) {
                        it.groupType = 2
                        add(it)
                    }
                }
            },
            categoryName = "团队订阅",
            /**
             * 部门分组类型：1.我的订阅组，2.团队订阅组
             */
            groupType = 2
        )

        firstList.add(bloggerGroupListBeanL)
        firstList.add(bloggerGroupListBeanR)

        mFirstAdapter.setNewData(firstList)
        // 默认填充
        mSecondAdapter.setNewData(firstList[mFirstAdapter.mPosition].selfList)
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_blogger_list_error)
    }

    override fun onGetUpdateListSuccess(resultList: ArrayList<UpdateBloggerBean>?) {
        // A null or empty result hides and clears the strip.
        if (resultList.isNullOrEmpty()) {
            if (mRvUpdate != null) { mRvUpdate.visibility = View.GONE }
            mUpdateBloggerAdapter.setNewData(null)
        } else {
            if (mRvUpdate != null) { mRvUpdate.visibility = View.VISIBLE }
            //立即查看
            resultList.add(UpdateBloggerBean(updateType = 1))
            mUpdateBloggerAdapter.setNewData(resultList)
        }
    }

    /**
     * Starts three independent requests: the first grid page, the updated-blogger strip and the
     * group list. Their callbacks fill the adapters created in initWidget.
     */
    override fun loadData() {
        mPresenter.getFirstPictureList(true)
        mPresenter.getLastUpdateBlogger()
        mPresenter.getBloggerGroupList()
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Any subscription change reloads the strip and the first grid page. The group list is not
        // refetched.
        mPresenter.getLastUpdateBlogger()
        mPresenter.getFirstPictureList(true)
    }

    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        // Event 80 reloads only the strip. Event 99 reloads the group list, and only when it
        // carries a non-blank eventObjId.
        if (event.eventId == 80) {
            mPresenter.getLastUpdateBlogger()
        }
        if (event.eventId == 99) {
            if (!event.eventObjId.isNullOrBlank()) {
                mPresenter.getBloggerGroupList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        // The empty_picture view is prepared but disabled. It is inflated with no parent, so its
        // root layout params are not applied.
        return SubscribeAdapter(requireActivity(), R.layout.item_subscribe_picture, true).apply {
            setEmptyView(layoutInflater.inflate(R.layout.empty_picture, null))
            isUseEmpty(false)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns scrolling vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // Stored in mDetailFragment before navigation. If the parent is not a BaseZkFragment, the
        // fragment is created but never shown.
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this)
        (parentFragment as? BaseZkFragment)?.start(mDetailFragment!!)
    }

    override fun startInspirationEdit(id: String) {
        // Same pattern: stored in mInspirationEditFragment, then pushed onto the parent if the
        // parent is a BaseZkFragment.
        mInspirationEditFragment= InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(id)
        (parentFragment as? BaseZkFragment)?.start(mInspirationEditFragment!!)
    }

    @Subscribe
    fun showChoose(eventBean:ChooseManagerEvent){
        // Only event 22 is handled. It applies only when eventType and eventPosition match this
        // fragment's own isSelectColor and teamIndex, computed as in the mTvChoose handler, so
        // results meant for another platform or tab are ignored.
        if (eventBean.eventId == 22) {
            val isSelectColor = if ((arguments?.getInt("platformId", 0) ?: 11) == 11) 1 else 0

            val teamIndex = mFirstAdapter.mPosition+1

            if(eventBean.eventType == isSelectColor && eventBean.eventPosition == teamIndex){
                onChooseTypeResult(eventBean.eventObj as HashMap<String, String>)
            }
        }
    }

    /**
     * Last applied filter choices. They let repeated identical results be skipped and let the
     * panel reopen with the current values.
     */
    private var mParamMap = HashMap<String, String>()
    fun onChooseTypeResult(paramsMap: HashMap<String, String>) {
        // When strMapIsEquals reports identical choices, the reload is skipped entirely.
        if (AppUtils.strMapIsEquals(mParamMap, paramsMap)) return

        //重置请求参数
        mParamMap.clear()
        // Copies into the existing map instead of keeping paramsMap, so later changes to the
        // caller's map do not leak in.
        paramsMap.forEach {
            mParamMap[it.key] = it.value
        }

        // Presenter filters are rebuilt from scratch each time, so any key not re-added here is
        // dropped. The value "不限" is treated like blank and omitted.
        mPresenter.map.clear()
        val list = ArrayList<ArrayList<String>>()

        if(!mParamMap["business"].isNullOrBlank() && mParamMap["business"] != "不限") {
            // The panel's "business" choice is sent under the key gender.
            mPresenter.map["gender"] = mParamMap["business"] ?: ""
        }

        if(!mParamMap["season"].isNullOrBlank() && mParamMap["season"] != "不限") {
            mPresenter.map["season"] = mParamMap["season"]!!
        }

        // labelMatrix rows are appended in a fixed order: category, style, color, silhouette, then
        // lining, patterns, ingredients, collar type and technology.
        addIntoList(list, "categoryFirstName", "categorySecondName")

        if(!mParamMap["blogTimeStart"].isNullOrBlank() && mParamMap["blogTimeStart"] != "不限") {
            mPresenter.map["blogTimeStart"] = mParamMap["blogTimeStart"]!!
        }
        if(!mParamMap["blogTimeEnd"].isNullOrBlank() && mParamMap["blogTimeEnd"] != "不限") {
            mPresenter.map["blogTimeEnd"] = mParamMap["blogTimeEnd"]!!
        }

        if(!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"] != "不限") {
            list.add(arrayListOf(mParamMap["styleFirstName"]!!))
        }

        if(!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"] != "不限") {
            list.add(arrayListOf(mParamMap["colorName"]!!))
        }

        if(!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"] != "不限") {
            list.add(arrayListOf(mParamMap["silhouette"]!!))
        }

        addIntoList(list, "liningFirstName", "liningSecondName")
        addIntoList(list, "patternsFirstName", "patternsSecondName")
        addIntoList(list, "ingredientsFirstName", "ingredientsSecondName")
        addIntoList(list, "collarTypeFirstName", "collarTypeSecondName")
        addIntoList(list, "technologyFirstName", "technologySecondName")

        // Drops empty rows, which addIntoList can add when the activity's map holds an empty list.
        // Example: [[a], [], [b, c]] becomes [[a], [b, c]].
        val filter = list.filter { it.size != 0 }
        mPresenter.map["labelMatrix"] = filter

        // Scrolls back to the top before the first page reloads with the new filters.
        mRvList.scrollToPosition(0)

        mPresenter.getFirstPictureList(true)
    }

    /**
     * Adds one label row for a first/second-level pair, skipped when the first level is blank or
     * "不限". If a specific second level is set, only it is added. If the second level is "不限", the
     * activity's mapped list for the first name is used, or the first name alone if that list is
     * empty or missing. If the second level is blank,
     * the mapped list is used when the key exists, otherwise the first name. Example: first "A",
     * second "不限", map A→[x, y] adds [x, y].
     */
    private fun addIntoList(list: ArrayList<ArrayList<String>>, firstName: String, secondName: String) {
        if(!mParamMap[firstName].isNullOrBlank() && mParamMap[firstName] != "不限") {
            if(!mParamMap[secondName].isNullOrBlank()) {
                if(mParamMap[secondName] != "不限") {
                    list.add(arrayListOf(mParamMap[secondName]!!))

                } else {
                    // A null lookup makes the isNotEmpty() == true check false, so the code falls
                    // back to the first name.
                    if((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]?.isNotEmpty() == true) {
                        val newList = (supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]!!
                        list.add(newList)
                    } else {
                        list.add(arrayListOf(mParamMap[firstName]!!))
                    }
                }
            } else {
                // containsKey is true even for an empty list, so this branch can add an empty row.
                // The filter in onChooseTypeResult removes that row.
                if((supportActivity as ZkHomeActivity).getmMap().containsKey(mParamMap[firstName]!!)) {
                    val newList = (supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]]!!
                    list.add(newList)
                } else {
                    list.add(arrayListOf(mParamMap[firstName]!!))
                }
            }
        }
    }

}
