/*
 * Shows the user's blogger groups in a list that can be reordered by dragging, with a popup menu
 * that switches between the two group lists. loadData asks the presenter for the groups.
 * onBloggerGroupListSuc caches the response and turns the list that matches the mTvGroup header
 * text into GroupManageBean rows. When a drag ends, snapshots taken before and after are compared,
 * and a changed order is posted through sendSaveRequest. The cached mBloggerGroupListBean is
 * shared by the click, save and menu-switch paths. The EventBus registration made in initWidget is
 * undone in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.group.view.fragment

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageBloggerContract
import com.talravel.aidata.mvp.aidata.group.model.GroupManageBean
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManageBloggerPresenter
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity
import com.talravel.aidata.mvp.aidata.group.view.adapter.GroupManageAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

import kotlinx.android.synthetic.main.fragment_group_manage.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class GroupManageBloggerFragment : BaseInjectFragment<GroupManageBloggerPresenter>(),
    GroupManageBloggerContract.View {
    /**
     * Read from the "sourceType" argument, with 1 as the default. It is sent with every request,
     * compared as a string against event sub-objects, and the value 8 changes the count suffix on
     * each row.
     */
    private var mSourceType = 1

    /**
     * Latest successful server response. It is null before the first load and after an error, so
     * clicks find no group and a save sends an empty list for the list not on screen.
     */
    private var mBloggerGroupListBean: BloggerGroupListBean? = null

    var mGroupManageAdapter: GroupManageAdapter? = null

    /**
     * Created on the first showRankPopWindow call and reused after that.
     */
    private var mRankWindow: PopupWindow? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_group_manage

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Both the getInt default and the elvis operator give 1, so a missing arguments bundle
        // behaves like sourceType 1.
        mSourceType = arguments?.getInt("sourceType", 1) ?: 1
        mViewGroup.setOnClickListener {
            showRankPopWindow()
        }
        initRv()

    }

    private fun initRv() {
        mGroupManageAdapter = GroupManageAdapter()
        mRvList.adapter = mGroupManageAdapter
        mRvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                34,
                AppUtils.dp2px(16f)
            )
        )

        // Only vertical drag moves are allowed, and dragging is enabled on each item's mRootView
        // view.
        val callback = ItemDragAndSwipeCallback(mGroupManageAdapter)
        callback.dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mRvList)
        mGroupManageAdapter?.enableDragItem(helper, R.id.mRootView, true)
        // These snapshots are captured by the drag listener below. They hold the adapter's rows in
        // display order, so comparing them detects a reorder.
        val beforeData = ArrayList<GroupManageBean>()
        val afterData = ArrayList<GroupManageBean>()
        setEmptyView()

        // Only the user's own groups, or any group when the stored memberType is "1", open the
        // editor. The full group is looked up by id string, first in selfList and then in
        // teamList, so groupId "12" matches an entry whose id is 12.
        mGroupManageAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemBean = mGroupManageAdapter?.data?.get(position)
            // The delegate reads the stored value again on each click, so a change to memberType
            // takes effect without rebuilding the list.
            val spMemberType: String by SpUserInfoUtils("memberType", "")
            if (itemBean?.isSelf == true || spMemberType == "1") {
                val groupItem = mBloggerGroupListBean?.selfList?.firstOrNull {
                    it.id.toString() == itemBean?.groupId
                } ?: mBloggerGroupListBean?.teamList?.firstOrNull {
                    it.id.toString() == itemBean?.groupId
                }
                if (groupItem != null) {
                    (activity as GroupManageActivity).editBloggerGroup(groupItem, mSourceType.toString())
                }
            }
        }

        mGroupManageAdapter?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {
                // The snapshot is taken only on API 21 and above, and onItemDragEnd has the same
                // guard, so on older devices a drag never triggers a save.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.setTranslationZ(20f)

                    beforeData.clear()
                    mGroupManageAdapter?.data?.let { beforeData.addAll(it) }
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragEnd(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.setTranslationZ(0f)

                    afterData.clear()
                    mGroupManageAdapter?.data?.let { afterData.addAll(it) }
                    // ArrayList equality compares the elements pairwise in order. If a row is
                    // dropped back where it started, both lists are equal and no request is sent.
                    if (beforeData != afterData) {
                        sendSaveRequest(afterData)
                    }
                }
            }
        })

    }


     /**
      * Posts the full ordering of both lists. The displayed rows go under the key that matches the
      * header, and the other list's ids come from the cached response in its server order. For
      * example, with "my group" shown, rows ordered 3,1,2 and team ids 7,8, the map is
      * myGroupIdList ["3","1","2"], teamGroupIdList ["7","8"], and sourceType 1.
      */
     fun sendSaveRequest(beanList: ArrayList<GroupManageBean>)
    {
        val array = ArrayList<String?>()
        beanList.forEach {
            array.add(it.groupId)
        }

        val map = HashMap<String, Any>()
        // Which key gets the dragged order is decided by comparing the header text, so the header
        // must always match the list the adapter is showing.
        if (mTvGroup.text == resources.getString(R.string.my_group)) {
            map["myGroupIdList"] = array
            val teamArray = ArrayList<String>()
            mBloggerGroupListBean?.teamList?.forEach {
                it?.id?.let { it1 ->
                    teamArray.add(it1.toString())
                }
            }

            map["teamGroupIdList"] = teamArray
        } else {
            map["teamGroupIdList"] = array
            val myArray = ArrayList<String>()
            mBloggerGroupListBean?.selfList?.forEach {
                it?.id?.let { it1 ->
                    myArray.add(it1.toString())
                }
            }

            map["myGroupIdList"] = myArray
        }
        map["sourceType"] = mSourceType
        val gson = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(gson)
        mPresenter.saveGroupIndex(body)
    }

    private fun showRankPopWindow() {
        if (null == mRankWindow) {
            val view = layoutInflater.inflate(
                R.layout.pop_window_rank_menu_list,
                null
            )
            // -1 is MATCH_PARENT for both width and height, so the window covers the screen and
            // its background can catch taps.
            mRankWindow = PopupWindow(view, -1, -1)
            initRankRv(view)
            // Plays the header animation in reverse when the menu closes, whatever the cause.
            mRankWindow?.setOnDismissListener {
                //点击消失动画
                AnimationUtil.setRankAnimation(mTvGroup, mIconGroup, false)
            }
            val llBg = view.findViewById<ConstraintLayout>(R.id.mRankCl)
            llBg?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.setOutsideTouchable(true)
            mRankWindow?.setFocusable(true)
        }
        // The padding is recalculated on every show: the list's screen y minus the status bar
        // height. For example, a list at y 300 with a 60px status bar gives a top padding of 240,
        // so the menu content starts where the list starts.
        val array = IntArray(2)
        mRvList.getLocationOnScreen(array)
        mRankWindow?.contentView?.let {
            it.findViewById<ConstraintLayout>(R.id.mRankCl)
                ?.setPadding(0, array[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        }

        AnimationUtil.setRankAnimation(mTvGroup, mIconGroup, true)
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)

    }

    /**
     * Builds the two-entry menu. Index 0 is the "my group" string and index 1 is the "team group"
     * string, and the click handler relies on this order.
     */
    private fun initRankRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        val baseRankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = baseRankAdapter

        val rankList = ArrayList<String>()
        rankList.add(resources.getString(R.string.my_group))
        rankList.add(resources.getString(R.string.team_group))
        baseRankAdapter.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            // Picking the entry that is already selected only closes the menu.
            if (position == baseRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // The header is updated before the rows are built, so both the list choice and the
            // isSelf flag on each row follow the new selection.
            mTvGroup.text = rankList[position]

            val list = ArrayList<GroupManageBean>()

            val beanList = if(mTvGroup.text==resources.getString(R.string.my_group)){
                mBloggerGroupListBean?.selfList
            }else{
                mBloggerGroupListBean?.teamList
            }
            beanList?.forEach {
                val groupName = it.groupName?:""
                val groupId = it.id?:0
                // This row mapping matches the one in onBloggerGroupListSuc. cooperation 0 and 1
                // each get their own label, and any other value, including null, gets the third
                // label.
                val groupPerson = (it.bloggerNum?:0).toString() + (if(mSourceType== 8) "站点" else "博主")
                val groupUser = it.userName?:""
                val createTie = it.createdAt?:""
                val bean = GroupManageBean(groupName,
                    groupPerson, groupUser, DateUtils.formatToYMDHM(createTie, "yyyy.MM.dd"),
                    mTvGroup.text==resources.getString(R.string.my_group),

                    if(it?.cooperation==0){ "不共享"}
                    else if(it?.cooperation==1){"部分可见"}
                    else "全部可见",
                    groupId.toString())
                list.add(bean)
            }
            // The empty view is turned on here because setEmptyView disabled it until real data is
            // known.
            mGroupManageAdapter?.isUseEmpty(true)
            mGroupManageAdapter?.setNewData(list)
            baseRankAdapter.setPosition(position)
        }
        /////////////////需要跟进初始值来处理
        mTvGroup.text = rankList[0]
        baseRankAdapter.setNewData(rankList)
    }

    override fun loadData() {
        mPresenter.getBloggerGroupList(mSourceType)
    }

    /**
     * Builds the placeholder shown for an empty list, but leaves it disabled so it does not appear
     * before the first response arrives.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val tv = emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle)
        tv.visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
            getString(R.string.recommend_empty_tips)
        mGroupManageAdapter?.emptyView = emptyView
        mGroupManageAdapter?.isUseEmpty(false)
    }

    /**
     * Replaces the cached response and rebuilds the rows for the list named by the header. A null
     * createdAt becomes "" before DateUtils formats it as yyyy.MM.dd, and a null id becomes "0".
     */
    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean) {
        mBloggerGroupListBean = bean
        val list = ArrayList<GroupManageBean>()
        val beanList = if(mTvGroup.text==resources.getString(R.string.my_group)){
            bean?.selfList
        }else{
            bean?.teamList
        }

        beanList?.forEach {
            val groupName = it.groupName ?: ""
            val groupId = it.id ?: 0
            val groupPerson =
                (it.bloggerNum ?: 0).toString() + (if (mSourceType == 8) "站点" else "博主")
            val groupUser = it.userName ?: ""
            val createTie = it.createdAt ?: ""
            val formatData = DateUtils.formatToYMDHM(createTie, "yyyy.MM.dd")
            val bean = GroupManageBean(groupName,
                groupPerson,
                groupUser,
                formatData,
                mTvGroup.text == resources.getString(R.string.my_group),

                if (it?.cooperation == 0) {
                    "不共享"
                } else if (it?.cooperation == 1) {
                    "部分可见"
                } else "全部可见",
                groupId.toString())

            list.add(bean)
        }
        mGroupManageAdapter?.isUseEmpty(true)
        mGroupManageAdapter?.setNewData(list)
    }

    /**
     * Clears the cache and the rows, then enables the empty view so the failure shows as an empty
     * list.
     */
    override fun onBloggerGroupListError() {
        mBloggerGroupListBean=null
        mGroupManageAdapter?.setNewData(null)
        mGroupManageAdapter?.isUseEmpty(true)
    }

    /**
     * Reloads only when the edit event's sub-object equals this fragment's source type as a
     * string. For example, mSourceType 8 matches "8", so fragments with other source types ignore
     * the event.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if(event.eventId==Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT&&mSourceType.toString()==event.eventSubObj){
            mPresenter.getBloggerGroupList(mSourceType)
        }
    }
}
