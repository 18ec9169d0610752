/*
 * Shows the lists of groups for one type as a draggable list and lets the user switch between two
 * group lists through a popup menu. The presenter's getShopGroup result is cached in
 * mTypeGroupBean, and every list build (first load and menu switch) filters and maps that cache
 * into GroupManageBean rows for the adapter. The current list is chosen by comparing mTvGroup's
 * text with the my_group string, so the label set by the menu drives loading, clicking and saving.
 * A drag that changes the order sends the new id order through sortList. Its success posts an
 * event that this fragment and its peers use to reload.
 */
package com.talravel.aidata.mvp.aidata.group.view.fragment

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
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
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageTiktokContract
import com.talravel.aidata.mvp.aidata.group.model.GroupManageBean
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTiktokPresenter
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity
import com.talravel.aidata.mvp.aidata.group.view.adapter.GroupManageAdapter
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_group_manage.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class GroupManageTiktokFragment: BaseInjectFragment<GroupManageTiktokPresenter>(), GroupManageTiktokContract.View {

    /**
     * Built once in initRv; the empty view, click handler and drag listener all hang on this
     * instance, so replacing it would drop them.
     */
    var mGroupManageAdapter: GroupManageAdapter? = null
    /**
     * Created lazily on the first tap of mViewGroup and reused afterwards, so initRankRv runs only
     * once.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Last successful getShopGroup result, or null after a failure; menu switches and row clicks
     * read it instead of refetching.
     */
    private var mTypeGroupBean:TypeGroupBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_manage
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Pairs with the register call in initWidget so a destroyed fragment stops receiving reload
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // The type must be set before loadData calls getShopGroup, and it later decides the row
        // count label, the event id posted after sorting, and which events trigger a reload.
        mPresenter.mType=arguments?.getString("type","抖音店铺")?: "抖音店铺"
        mViewGroup.setOnClickListener {
            showRankPopWindow()
        }
        initRv()
    }

    private fun initRv(){

        mGroupManageAdapter = GroupManageAdapter().apply {
            mIsTiktok = true
        }
        mRvList.adapter = mGroupManageAdapter
        mRvList.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        mRvList.addItemDecoration(RecyclerItemDecoration(34, AppUtils.dp2px(16f)))
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mGroupManageAdapter)
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(mRvList)
        // Dragging starts by long-pressing a row (its root, mClRoot: item_group_manage has no other handle).
        mGroupManageAdapter?.enableDragItem(itemTouchHelper, R.id.mClRoot, true)
        // These two snapshots are shared by the drag callbacks: the order at drag start is
        // compared with the order at drag end.
        var beforeData = arrayListOf<GroupManageBean>()
        var afterData = arrayListOf<GroupManageBean>()
        setEmptyView()
        // Read once per initRv through the delegate; the click check uses the value captured here.
        val spMemberType by SpUserInfoUtils("memberType", "")
        // Only the user's own groups, or any group when memberType is "1" or "2", open the editor.
        mGroupManageAdapter?.setOnItemClickListener { adapter, view, position ->
            val item =   mGroupManageAdapter?.data?.get(position)
            if(item?.isSelf == true || spMemberType == "1" || spMemberType == "2") {
                // Groups with these reserved ids are not listed
                val clickedId = item?.groupId
                // The tapped row only carries display data, so the full group is looked up again
                // by id in the cached list matching the current label. If the cache is null or the
                // id is absent, the click does nothing.
                val item = if (mTvGroup.text == resources.getString(R.string.my_group)) {
                    mTypeGroupBean?.myGroupList?.filter {
                        it.groupId != "-6" && it.groupId != "-5" && it.groupId != "-3" && it.groupId != "-4"
                    }?.firstOrNull { it.groupId == clickedId }
                } else {
                    mTypeGroupBean?.teamGroupList?.filter {
                        it.groupId != "-6" && it.groupId != "-5" && it.groupId != "-3" && it.groupId != "-4"
                    }?.firstOrNull { it.groupId == clickedId }
                }
                item?.let {
                    (activity as GroupManageActivity).editTiktokGroup(it, mPresenter.mType)
                }
            }
        }
        mGroupManageAdapter?.setOnItemDragListener(object : OnItemDragListener{
            // The start snapshot, like the end one, is only taken on API 21 and above, so on older
            // devices no save is ever sent.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.translationZ=20f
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

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.translationZ=0f
                    afterData.clear()
                    mGroupManageAdapter?.data?.let { afterData.addAll(it) }
                    // Comparison is element by element through equals, so a drag that drops a row
                    // back in its place sends nothing. Example: ids [a,b,c] at start and [a,b,c]
                    // at end give no request; [b,a,c] sends one.
                    if (beforeData != afterData) {
                        sendSaveRequest(afterData)
                    }
                }

            }

        })

    }

    /**
     * Only the list for the current label is filled and the other is sent empty. Example: on the
     * team label with rows [x,y], sortList receives ([], [x,y]).
     */
    fun sendSaveRequest(afterData: ArrayList<GroupManageBean>) {
        val myGroup = arrayListOf<String>()
        val teamGroup = arrayListOf<String>()
        if (mTvGroup.text == resources.getString(R.string.my_group)) {
            afterData.forEach { item ->
                myGroup.add(item.groupId)
            }
        } else {
            afterData.forEach { item ->
                teamGroup.add(item.groupId)
            }
        }
        mPresenter.sortList(myGroup, teamGroup)
    }

    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // The window fills the screen; the root mRankCl acts as a dimmed backdrop whose tap
            // closes the menu, and the menu is pushed down by padding below.
            mRankWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            initRankRv(view)
            mRankWindow?.setOnDismissListener {
                // Resets the label and icon animation however the window closes, whether by
                // backdrop tap, outside touch, back key or item choice.
                AnimationUtil.setRankAnimation(mTvGroup, mIconGroup, false)
            }
            val rankCl = view.findViewById<ConstraintLayout>(R.id.mRankCl)
            rankCl?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        // Recomputed on every show because the list's screen position can change. The top padding
        // puts the menu at the list's top: with the list at y=400 and a status bar of 60, the
        // padding is 340.
        var location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
                0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        AnimationUtil.setRankAnimation(mTvGroup, mIconGroup, true)
        // view here is the fragment's root view; the mRvList found there serves as the anchor for
        // showing the window.
        mRankWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        val baseRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = baseRankAdapter
        // Index 0 is the my_group label and index 1 the team label; positions from the menu
        // adapter index this list.
        val list = arrayListOf<String>()
        list.add(resources.getString(R.string.my_group))
        list.add(resources.getString(R.string.team_group))
        baseRankAdapter.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            // Choosing the already selected entry only closes the menu and keeps the current rows.
            if(position == baseRankAdapter.mSelectedPosition){
                return@setOnItemClickListener
            }
            // The label must change first, because the filter below and later clicks and saves all
            // read mTvGroup's text.
            mTvGroup.text=list[position]
            val list = arrayListOf<GroupManageBean>()
            val data = if (mTvGroup.text == resources.getString(R.string.my_group)) {
                mTypeGroupBean?.myGroupList
            } else {
                mTypeGroupBean?.teamGroupList
            }
            data?.filter {
                it.groupId != "-6" && it.groupId != "-5" && it.groupId != "-3" && it.groupId != "-4"
            }?.forEach {
                // Rows come from the cached result. The count text uses shopCount for the default
                // type and streamerCount otherwise; share "2" and "3" get their own labels, while
                // any other value, null included, gets the third label. Each row is marked as mine
                // when the my_group label is current.
                list.add(GroupManageBean(it.groupName?: "", if((mPresenter.mType == "抖音店铺")) "${it.shopCount}小店" else  "${it.streamerCount}达人", it.userName?: "",
                    DateUtils.formatToYMDHM(it.createdTime?: "","yyyy.MM.dd"),
                    mTvGroup.text == resources.getString(R.string.my_group),
                    when (it.share) {
                        "2" -> {
                            "不共享"
                        }
                        "3" -> {
                            "部分可见"
                        }
                        else -> {
                            "全部可见"
                        }
                    }, it.groupId?: ""))
            }
            // Turns the empty view on so that a list with no groups left after filtering shows the
            // tip instead of a blank area.
            mGroupManageAdapter?.isUseEmpty(true)
            mGroupManageAdapter?.setNewData(list)
            baseRankAdapter.setPosition(position)
        }
        // Sets the starting label, so the first getShopGroup result is shown as the my_group list.
        mTvGroup.text=list[0]
        baseRankAdapter.setNewData(list)
    }

    /**
     * The first fetch; every later one comes from onEvent.
     */
    override fun loadData() {
        mPresenter.getShopGroup()
    }

    private fun setEmptyView(){
        val errorView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        errorView.mTvNoPictureTitle.visibility=View.GONE
        errorView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mGroupManageAdapter?.emptyView = errorView
        // Kept off until the first result arrives, so the empty tip does not flash while loading.
        mGroupManageAdapter?.isUseEmpty(false)
    }

    override fun onGetShopGroupFail(bean: TypeGroupBean?) {
        // Clearing the cache makes later menu switches and row clicks produce nothing until a load
        // succeeds.
        mTypeGroupBean = null
        mGroupManageAdapter?.setNewData(null)
        mGroupManageAdapter?.isUseEmpty(true)
    }

    /**
     * Built the same way as in the menu handler, but from the new bean, for whichever label is
     * current when the response arrives.
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        mTypeGroupBean = bean
        val list = arrayListOf<GroupManageBean>()
        val data = if (mTvGroup.text == resources.getString(R.string.my_group)) {
            bean?.myGroupList
        } else {
            bean?.teamGroupList
        }
        data?.filter {
            it.groupId != "-6" && it.groupId != "-5" && it.groupId != "-3" && it.groupId != "-4"
        }?.forEach {
            list.add(GroupManageBean(it.groupName?: "", if((mPresenter.mType == "抖音店铺")) "${it.shopCount}小店" else  "${it.streamerCount}达人", it.userName?: "",
                DateUtils.formatToYMDHM(it.createdTime?: "","yyyy.MM.dd"),
                mTvGroup.text == resources.getString(R.string.my_group), when (it.share) {
                "2" -> {
                    "不共享"
                }
                "3" -> {
                    "部分可见"
                }
                else -> {
                    "全部可见"
                }
            }, it.groupId?: ""))
        }
        mGroupManageAdapter?.isUseEmpty(true)
        mGroupManageAdapter?.setNewData(list)
    }

    override fun onSortSuc() {
        // The event id follows the type, so only fragments of the same type react in onEvent, this
        // one included, which reloads and shows the order saved on the server.
        EventBus.getDefault().post(BaseEventBean(if(mPresenter.mType == "抖音店铺") Constants.EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT else Constants.EVENT_EDIT_TIKTOK_HOST_GROUP_FOR_RESULT, extra = "sort"))
    }

    @Subscribe
    fun onEvent(bean: BaseEventBean) {
        // Each type reloads only on its own edit result event. Example: a host group event with
        // type "抖音达人" reloads, while the same event with the default type is ignored.
        if(bean.eventId == Constants.EVENT_EDIT_TIKTOK_HOST_GROUP_FOR_RESULT && mPresenter.mType == "抖音达人") {
            mPresenter.getShopGroup()
        }else if (mPresenter.mType == "抖音店铺" && bean.eventId == Constants.EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT) {
            mPresenter.getShopGroup()
        }
    }

}
