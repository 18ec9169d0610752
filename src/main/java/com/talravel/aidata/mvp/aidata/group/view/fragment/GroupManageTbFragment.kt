/*
 * Shows the user's shop groups as a drag-sortable list, switching between the my_group and
 * team_group sets through a popup menu above the list. The presenter's getShopGroup result is
 * cached in mTypeGroupBean, and every display path drops groupIds "-6", "-5", "-3" and "-4" before
 * mapping the rest to GroupManageBean rows. When a drag changes the row order, the new id order
 * goes to the presenter's sortList. A successful sort posts EVENT_EDIT_GROUP_FOR_RESULT, which
 * this fragment's own subscriber receives to reload. Which set is shown, edited or saved is
 * decided only by comparing mTvGroup's text with the my_group string, so that title text serves as
 * the shared selection state.
 */
package com.talravel.aidata.mvp.aidata.group.view.fragment

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageTbContract
import com.talravel.aidata.mvp.aidata.group.model.GroupManageBean
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTbPresenter
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity
import com.talravel.aidata.mvp.aidata.group.view.adapter.GroupManageAdapter
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_group_manage.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class GroupManageTbFragment : BaseInjectFragment<GroupManageTbPresenter>(), GroupManageTbContract.View {
    /**
     * Last successful getShopGroup response. The click handler looks groups up here, so after a
     * failed load it is null and taps open nothing.
     */
    private var mTypeGroupBean: TypeGroupBean? = null
    var mGroupManageAdapter: GroupManageAdapter? = null
    /**
     * Built on first show and reused afterwards, so initRankRv and the window listeners are set up
     * only once.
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

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Needed for onEvent to receive reload events, including the one this fragment posts
        // itself after a sort; it is unregistered in onDestroy.
        EventBus.getDefault().register(this)

        mViewGroup.setOnClickListener {
            showRankPopWindow()
        }

        initRv()
    }

    private fun initRv() {
        mGroupManageAdapter = GroupManageAdapter()
        mRvList.adapter = mGroupManageAdapter

        mRvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mRvList.addItemDecoration(RecyclerItemDecoration(34, AppUtils.dp2px(16f)))

        /**
         * 设置拖拽排序相关
         */
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mGroupManageAdapter)
        // Rows can only be dragged up or down.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(mRvList)
        // Dragging starts by long-pressing a row (its root, mClRoot: item_group_manage has no other handle).
        mGroupManageAdapter?.enableDragItem(itemTouchHelper, R.id.mClRoot, true)

        // Snapshots of the adapter list taken at drag start and drag end. ArrayList equality
        // compares elements in order, so any reordering makes them differ, while a drag that ends
        // where it began sends nothing.
        val beforeData = ArrayList<GroupManageBean>()
        val afterData = ArrayList<GroupManageBean>()

        // The empty view is attached but disabled, so no empty message appears before the first
        // load result.
        setEmptyView()

        // Read from user preferences with default "". A value of "1" allows editing every row, not
        // only rows whose isSelf is true.
        val spMemberType by SpUserInfoUtils("memberType", "")

        mGroupManageAdapter?.setOnItemClickListener { _, _, position ->
            /**
             * 不是本人通过的只能查看，不能编辑，所以屏蔽
             */
            if (mGroupManageAdapter?.data?.get(position)?.isSelf == true || spMemberType == "1") {
                // The group is looked up by the tapped row's id, so rows reordered by dragging
                // still open the same group here. Otherwise the wrong group is opened for
                // editing.
                val rowGroupId = mGroupManageAdapter?.data?.get(position)?.groupId
                // The cached list is filtered the same way the rows were built, then matched on
                // groupId. A null groupId becomes "", just as it did when the row was built.
                val item = if (mTvGroup.text == resources.getString(R.string.my_group)) {
                    mTypeGroupBean?.myGroupList?.filterNot {
                        listOf("-6", "-5", "-3", "-4").contains(it.groupId)
                    }?.firstOrNull { (it.groupId ?: "") == rowGroupId }
                } else {
                    mTypeGroupBean?.teamGroupList?.filterNot {
                        listOf("-6", "-5", "-3", "-4").contains(it.groupId)
                    }?.firstOrNull { (it.groupId ?: "") == rowGroupId }
                }
                // If no cached group matches, the tap does nothing.
                if (item != null) {
                    (activity as GroupManageActivity).editTbGroup(item)
                }
            }
        }

        mGroupManageAdapter?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // translationZ exists only from API 21 up, so both the lift and the snapshot are
                // done inside this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.translationZ = 20f
                    beforeData.clear()
                    beforeData.addAll(mGroupManageAdapter?.data ?: ArrayList())
                }
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.translationZ = 0f
                    afterData.clear()
                    afterData.addAll(mGroupManageAdapter?.data ?: ArrayList())
                    // Only a real change in order reaches the server.
                    if (beforeData != afterData) {
                        sendSaveRequest(afterData)
                    }
                }
            }

        })
    }

    /**
     * Collects the ids in the displayed order for whichever set the title names and leaves the
     * other list empty. For example, dragging my-group rows A, B, C into B, A, C calls
     * sortList(["B","A","C"], []).
     */
    fun sendSaveRequest(data: ArrayList<GroupManageBean>) {
        val myId = ArrayList<String>()
        val teamId = ArrayList<String>()

        if (mTvGroup.text == resources.getString(R.string.my_group)) {
            data.forEach {
                myId.add(it.groupId)
            }

        } else {
            data.forEach {
                teamId.add(it.groupId)
            }
        }

        mPresenter.sortList(myId, teamId)
    }

    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val windowView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // A full-screen, focusable window. Tapping its mRankCl background or outside it
            // dismisses it, and dismissing reverses the title animation.
            mRankWindow = PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initRankRv(windowView)

            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvGroup, mIconGroup, false)
            }

            windowView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }

            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

        // Padding moves the menu so it starts at the list's top on screen, less the status bar
        // height. For example, a list at y=300 with a 60 px status bar gives a top padding of 240.
        val loc = IntArray(2)
        mRvList.getLocationOnScreen(loc)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, loc[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)

        // The arrow animation plays forward here and in reverse in the dismiss listener set above.
        AnimationUtil.setRankAnimation(mTvGroup, mIconGroup, true)
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(windowView: View) {
        windowView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)

        val adapter = BaseRankAdapter()
        windowView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = adapter

        val rankList = ArrayList<String>()
        rankList.add(resources.getString(R.string.my_group))
        rankList.add(resources.getString(R.string.team_group))

        adapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Tapping the entry already selected only closes the menu.
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // The title must change first, because choosing the set and the boolean passed to each
            // row both read it.
            mTvGroup.text = rankList[position]

            val groupList = ArrayList<GroupManageBean>()
            val item = if (mTvGroup.text == resources.getString(R.string.my_group)) {
                mTypeGroupBean?.myGroupList
            } else {
                mTypeGroupBean?.teamGroupList
            }
            // Each row's subtitle joins shopCount and itemCount, and the date is formatted with
            // "yyyy.MM.dd". Share code "2" and "3" get their own labels, and any other value,
            // including null, gets the third label.
            item?.filterNot {
                listOf("-6", "-5", "-3", "-4").contains(it.groupId)
            }?.forEach {
                groupList.add(GroupManageBean(it.groupName ?: "",
                        "${it.shopCount}店铺｜${it.itemCount}商品", it.userName
                        ?: "", DateUtils.formatToYMDHM((it.createdTime
                        ?: ""), "yyyy.MM.dd"), (mTvGroup.text == resources.getString(R.string.my_group)), when (it.share) {
                    "2" -> "不共享"
                    "3" -> "部分可见"
                    else -> "全部可见"
                }, it.groupId ?: ""))
            }

            // Turned on now so that an empty set shows the empty tips instead of a blank list.
            mGroupManageAdapter?.isUseEmpty(true)
            mGroupManageAdapter?.setNewData(groupList)

            // Stores the new selection on the menu adapter so the next tap on it is skipped above.
            adapter.position = position
        }
        // The title starts on the first entry, my_group, when the menu is first built.
        mTvGroup.text = rankList[0]
        adapter.setNewData(rankList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_manage
    }

    override fun loadData() {
        mPresenter.getShopGroup()
    }

    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mGroupManageAdapter?.emptyView = emptyView
        mGroupManageAdapter?.isUseEmpty(false)
    }

    /**
     * Clears both the cache and the rows, then shows the empty view.
     */
    override fun onGetShopGroupFail(bean: TypeGroupBean?) {
        mTypeGroupBean = null
        mGroupManageAdapter?.setNewData(null)
        mGroupManageAdapter?.isUseEmpty(true)
    }

    /**
     * Caches the response and builds rows the same way as a menu switch, for the set the title
     * currently names.
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        mTypeGroupBean = bean
        val groupList = ArrayList<GroupManageBean>()

        val item = if (mTvGroup.text == resources.getString(R.string.my_group)) {
            bean?.myGroupList
        } else {
            bean?.teamGroupList
        }
        item?.filterNot {
            listOf("-6", "-5", "-3", "-4").contains(it.groupId)
        }?.forEach {
            groupList.add(GroupManageBean(it.groupName ?: "",
                    "${it.shopCount}店铺｜${it.itemCount}商品", it.userName
                    ?: "", DateUtils.formatToYMDHM((it.createdTime
                    ?: ""), "yyyy.MM.dd"), (mTvGroup.text == resources.getString(R.string.my_group)), when (it.share) {
                "2" -> "不共享"
                "3" -> "部分可见"
                else -> "全部可见"
            }, it.groupId ?: ""))
        }

        mGroupManageAdapter?.isUseEmpty(true)
        mGroupManageAdapter?.setNewData(groupList)
    }

    /**
     * The "sort" event reaches this fragment's own onEvent, which reloads the groups, and any
     * other subscriber of that event.
     */
    override fun onSortSuc() {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_EDIT_GROUP_FOR_RESULT, null, "sort"))
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Any edit-result event, whether posted here after sorting or elsewhere, triggers a full
        // reload.
        if (event.eventId == Constants.EVENT_EDIT_GROUP_FOR_RESULT) {
            mPresenter.getShopGroup()
        }
    }
}
