/*
 * Lets the user reorder and delete two lists of groups, a personal list in mRvList and a team list
 * in mTeamRvList, with each list shown by one of two tabs. The starting items come as JSON in the
 * intent extras keyed "101" and "102". Later data comes from the presenter's getShopGroup, which
 * runs whenever an event with id 99 arrives, and the finish button sends both current orders
 * through sortList. Each list keeps a backing ArrayList next to its adapter's data, and a
 * select-all flag; taps, select-all and delete keep the item flags, the two icons and the delete
 * button's enabled state in step. A member type of "3" makes the team list drag-only, with no
 * selection and no delete bar.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.group.impl.GroupSortContract
import com.talravel.aidata.mvp.aidata.group.presenter.GroupSortPresenter
import com.talravel.aidata.mvp.aidata.group.view.adapter.GroupSortAdapter
import com.talravel.aidata.mvp.aidata.group.view.dialog.GroupDeleteComfirmDialog
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_group_sort.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GroupSortActivity : BaseInjectActivity<GroupSortPresenter>(), GroupSortContract.View {

    /**
     * Backing list for the personal tab, filled from extra "101" and replaced on reload.
     * Select-all walks it by index and writes the same index in the adapter's data, so it is
     * expected to hold as many items as the adapter does.
     */
    lateinit var mGroupBeanList: ArrayList<TeamGroupBean>
    lateinit var mTeamGroupBeanList: ArrayList<TeamGroupBean>

    lateinit var mGroupSortAdapter: GroupSortAdapter
    lateinit var mTeamGroupSortAdapter: GroupSortAdapter

    /**
     * True only when every personal item is selected; it chooses which of mIvSelectedAll and
     * mIvUnSelected is shown, and it is reset to false after a delete or a reload.
     */
    var isSelectedAll = false
    var isSelectedTeamAll = false

    var mGroupDeleteComfirmDialog: GroupDeleteComfirmDialog? = null

    var mTeamGroupDeleteComfirmDialog: GroupDeleteComfirmDialog? = null

    /**
     * Read from stored user info under key "memberType", defaulting to "" when nothing is stored;
     * copied once into mMemberType in initWidget.
     */
    private val spMemberType: String by SpUserInfoUtils("memberType", "")

    /**
     * When this is "3", the team adapter is built in "team" mode, gets no tap-to-select listener,
     * and the team bottom bar stays invisible.
     */
    private var mMemberType = "1"

    /**
     * Only the personal list is cleared on failure; the team adapter keeps whatever it showed
     * before.
     */
    override fun onGetShopGroupFail(bean: TypeGroupBean?) {
        mGroupSortAdapter.setNewData(null)
    }

    /**
     * Refreshes only the list whose RecyclerView is currently visible; the hidden tab keeps its
     * old data. A null bean clears both adapters and hides both bottom bars.
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        if (bean == null) {
            mGroupSortAdapter.setNewData(null)
            mTeamGroupSortAdapter.setNewData(null)
            mClBottom.visibility = View.GONE
            mClTeamBottom.visibility = View.GONE
            return
        }
        if (mRvList.visibility == View.VISIBLE) {
            if (bean.myGroupList.isNullOrEmpty()) {
                mGroupSortAdapter.setNewData(null)
                mClBottom.visibility = View.GONE
            } else {
                // Works on a copy so that removing entries leaves the bean's own list untouched.
                val list = mutableListOf<TeamGroupBean>()
                if (!bean.myGroupList.isNullOrEmpty()) {
                    list.addAll(bean.myGroupList!!)
                }
                bean.myGroupList?.forEach {
                    // Entries with groupId "-4" or "-5" are kept out of the sortable list, e.g.
                    // ids [-4, 7, 9] leave [7, 9].
                    if (it.groupId == "-4" || it.groupId == "-5") {
                        list.remove(it)
                    }
                }
                // If only the excluded ids were present, the empty view shows and the return also
                // skips the team branch below.
                if (list.isNullOrEmpty()) {
                    mGroupSortAdapter.setNewData(null)
                    mClBottom.visibility = View.GONE
                    return
                } else {
                    mGroupBeanList.clear()
                    mGroupBeanList.addAll(list)
                    mClBottom.visibility = View.VISIBLE

                    // New data carries its own selection flags, so the all-selected icon and the
                    // delete button are reset rather than left showing the old state.
                    if (isSelectedAll) {
                        isSelectedAll = false
                        mIvSelectedAll.visibility = View.INVISIBLE
                        mIvUnSelected.visibility = View.VISIBLE
                        mTvDelete.isEnabled = false
                    }
                    mGroupSortAdapter.setNewData(list)

                }

            }
        }

        if (mTeamRvList.visibility == View.VISIBLE) {
            if (bean.teamGroupList.isNullOrEmpty()) {
                mTeamGroupSortAdapter.setNewData(null)
                mClTeamBottom.visibility = View.GONE
            } else {
                val list = mutableListOf<TeamGroupBean>()
                if (!bean.teamGroupList.isNullOrEmpty()) {
                    list.addAll(bean.teamGroupList!!)
                }
                bean.teamGroupList?.forEach {
                    // The team list instead leaves out groupId "-3" and "-6", with the same
                    // copy-then-remove steps as the personal list.
                    if (it.groupId == "-3" || it.groupId == "-6") {
                        list.remove(it)
                    }
                }
                if (list.isNullOrEmpty()) {
                    mTeamGroupSortAdapter.setNewData(null)
                    mClTeamBottom.visibility = View.GONE
                } else {
                    mTeamGroupBeanList.clear()
                    mTeamGroupBeanList.addAll(list)
                    mClTeamBottom.visibility = View.VISIBLE
                    mTeamGroupSortAdapter.setNewData(list)
                    if (isSelectedTeamAll) {
                        isSelectedTeamAll = false
                        mIvTeamSelectedAll.visibility = View.INVISIBLE
                        mIvTeamUnSelected.visibility = View.VISIBLE
                        mTvTeamDelete.isEnabled = false
                    }
                }
            }
        }

    }

    /**
     * Because this activity is still registered with EventBus, the posted event with id 99 also
     * reaches its own onEvent, which calls getShopGroup before finish runs.
     */
    override fun onSortSuc() {
        EventBus.getDefault().post(BaseEventBean(99))
        finish()
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets the presenter deliver the onGetShopGroup and onSortSuc callbacks
        // to this activity.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    /**
     * Order matters here: the click listeners are set before the adapters exist, which works
     * because they only read the lateinit adapters when clicked, after this method has returned.
     * EventBus registration is paired with the unregister call in onDestroy.
     */
    override fun initWidget() {
        super.initWidget()

        EventBus.getDefault().register(this)

        mMemberType = spMemberType

        // A missing extra becomes "", which leaves the list empty and the personal bottom bar
        // hidden.
        var ids = intent.getStringExtra(101.toString()) ?: ""

        mGroupBeanList = arrayListOf<TeamGroupBean>()
        if (ids != "") {
            // The anonymous TypeToken keeps the generic element type, so Gson builds TeamGroupBean
            // items rather than plain maps.
            val type = object : TypeToken<ArrayList<TeamGroupBean>>() {}.type
            val list = GsonUtil.mGson.fromJson<ArrayList<TeamGroupBean>>(ids, type)
            if (list.isNullOrEmpty()) {
                mClBottom.visibility = View.GONE
            } else {
                mGroupBeanList.addAll(list)
                mClBottom.visibility = View.VISIBLE
            }
        } else {
            mClBottom.visibility = View.GONE
        }

        // The team bottom bar is not set here; its visibility is decided when the team tab is
        // checked.
        ids = intent.getStringExtra(102.toString()) ?: ""

        mTeamGroupBeanList = arrayListOf<TeamGroupBean>()
        if (ids != "") {
            val type = object : TypeToken<ArrayList<TeamGroupBean>>() {}.type
            val list = GsonUtil.mGson.fromJson<ArrayList<TeamGroupBean>>(ids, type)
            if (!list.isNullOrEmpty()) {
                mTeamGroupBeanList.addAll(list)
            }
        }

        // Sends both lists' groupIds in the order the adapters now hold them after any dragging; a
        // null groupId is sent as "". For example, dragging [5, 7, 9] into [9, 5, 7] sends ["9",
        // "5", "7"].
        mTvFinish.setOnClickListener {
            val memberGroup = arrayListOf<String>()
            mGroupSortAdapter.data.forEach {
                memberGroup.add(it.groupId ?: "")
            }
            val teamGroup = arrayListOf<String>()
            mTeamGroupSortAdapter.data.forEach {
                teamGroup.add(it.groupId ?: "")
            }
            mPresenter.sortList(memberGroup, teamGroup)
        }

        // The dialog is built once and cached; the lambda given to it holds the delete steps and
        // reads the adapter's data each time, so it always sees the current selection.
        mTvDelete.setOnClickListener {
            if (mGroupDeleteComfirmDialog == null) {
                mGroupDeleteComfirmDialog = GroupDeleteComfirmDialog(this) {
                    val ids = arrayListOf<String>()
                    val deleteList = mutableListOf<TeamGroupBean>()
                    val originList = mutableListOf<TeamGroupBean>()
                    originList.addAll(mGroupSortAdapter.data)
                    originList.forEach {
                        if (it.isSelected ?: false) {
                            deleteList.add(it)
                            ids.add(it.groupId ?: "")
                        }
                    }

                    // Selected items are removed from the screen right away, without waiting on
                    // the result of deleteGroup; removal matches by equality on TeamGroupBean.
                    deleteList.forEach {
                        mGroupBeanList.remove(it)
                        originList.remove(it)
                    }
                    // Given [5, 7, 9] with 7 and 9 selected, ids is ["7", "9"] and the adapter is
                    // left showing [5].
                    mPresenter.deleteGroup(ids)

                    isSelectedAll = false
                    mIvSelectedAll.visibility = View.INVISIBLE
                    mIvUnSelected.visibility = View.VISIBLE
                    mTvDelete.isEnabled = false

                    if (originList.isNullOrEmpty()) {
                        mClBottom.visibility = View.GONE
                    } else {
                        mClBottom.visibility = View.VISIBLE
                    }

                    mGroupSortAdapter.setNewData(originList)
                }
            }
            // Checking isShowing stops a quick second tap from calling show on a dialog that is
            // already open.
            if (mGroupDeleteComfirmDialog?.isShowing != true) {
                mGroupDeleteComfirmDialog?.show()
            }
        }

        mTvTeamDelete.setOnClickListener {
            if (mTeamGroupDeleteComfirmDialog == null) {
                mTeamGroupDeleteComfirmDialog = GroupDeleteComfirmDialog(this) {
                    val ids = arrayListOf<String>()
                    val deleteList = mutableListOf<TeamGroupBean>()
                    val originList = mutableListOf<TeamGroupBean>()
                    originList.addAll(mTeamGroupSortAdapter.data)
                    originList.forEach {
                        if (it.isSelected ?: false) {
                            deleteList.add(it)
                            ids.add(it.groupId ?: "")
                        }
                    }

                    deleteList.forEach {
                        mTeamGroupBeanList.remove(it)
                        originList.remove(it)
                    }

                    isSelectedTeamAll = false
                    mIvTeamSelectedAll.visibility = View.INVISIBLE
                    mIvTeamUnSelected.visibility = View.VISIBLE
                    mTvTeamDelete.isEnabled = false

                    mPresenter.deleteGroup(ids)

                    if (originList.isNullOrEmpty()) {
                        mClTeamBottom.visibility = View.GONE
                    } else {
                        mClTeamBottom.visibility = View.VISIBLE
                    }

                    mTeamGroupSortAdapter.setNewData(originList)
                }
            }
            if (mTeamGroupDeleteComfirmDialog?.isShowing != true) {
                mTeamGroupDeleteComfirmDialog?.show()
            }
        }

        // The if-expression's last value becomes the new isSelectedAll, so each tap flips it and
        // sets every item's flag to match.
        mViewSelected.setOnClickListener {
            isSelectedAll = if (isSelectedAll) {
                mIvSelectedAll.visibility = View.INVISIBLE
                mIvUnSelected.visibility = View.VISIBLE
                // Indexes the adapter's data with positions from mGroupBeanList, so both lists are
                // updated at the same position.
                mGroupBeanList.forEachIndexed { index, teamGroupBean ->
                    teamGroupBean.isSelected = false
                    mGroupSortAdapter.data[index].isSelected = false
                }
                mGroupSortAdapter.notifyDataSetChanged()

                mTvDelete.isEnabled = false
                false
            } else {
                mTvDelete.isEnabled = true
                mIvSelectedAll.visibility = View.VISIBLE
                Log.d("mIvSelected", "4")
                mIvUnSelected.visibility = View.INVISIBLE
                mGroupBeanList.forEachIndexed { index, teamGroupBean ->
                    teamGroupBean.isSelected = true
                    mGroupSortAdapter.data[index].isSelected = true
                }
                mGroupSortAdapter.notifyDataSetChanged()

                true
            }
        }

        // Same toggle as the personal list, applied to the team backing list, team adapter and
        // team icons.
        mViewTeamSelected.setOnClickListener {
            isSelectedTeamAll = if (isSelectedTeamAll) {
                mIvTeamSelectedAll.visibility = View.INVISIBLE
                mIvTeamUnSelected.visibility = View.VISIBLE
                mTeamGroupBeanList.forEachIndexed { index, teamGroupBean ->
                    teamGroupBean.isSelected = false
                    mTeamGroupSortAdapter.data[index].isSelected = false
                }
                mTeamGroupSortAdapter.notifyDataSetChanged()

                mTvTeamDelete.isEnabled = false
                false
            } else {
                mTvTeamDelete.isEnabled = true
                isSelectedTeamAll = true
                Log.d("mIvSelected", "4")
                mIvTeamSelectedAll.visibility = View.VISIBLE
                mIvTeamUnSelected.visibility = View.INVISIBLE
                mTeamGroupBeanList.forEachIndexed { index, teamGroupBean ->
                    teamGroupBean.isSelected = true
                    mTeamGroupSortAdapter.data[index].isSelected = true
                }
                mTeamGroupSortAdapter.notifyDataSetChanged()

                true
            }
        }

        // The touch listener toggles one item on a short press, then recomputes whether all items
        // are now selected.
        mGroupSortAdapter = GroupSortAdapter(this, R.layout.item_sort_group).apply {

            // a short press (down then up within the fast-click window) toggles the item's selection
            setTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The result of this call is discarded; it is called for its effect on the
                    // isFastClick call made at ACTION_UP.
                    AppUtils.isFastClick()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    if (AppUtils.isFastClick()) {
                        val pos = mRvList.getChildAdapterPosition(v)
                        val item = mGroupSortAdapter.data[pos]
                        item.isSelected = !(item.isSelected ?: false)
                        // Copies the new flag to the backing entry with the same groupId, so
                        // select-all and delete see the same selection as the adapter.
                        mGroupBeanList.forEach {
                            if (it.groupId == item.groupId) {
                                it.isSelected = item.isSelected
                            }
                        }
                        mGroupSortAdapter.notifyDataSetChanged()

                        // Collects the unselected items; an empty result means every item is
                        // selected. For example, with two of three items already selected, tapping
                        // the third leaves this list empty and sets isSelectedAll to true.
                        val list = mutableListOf<TeamGroupBean>()
                        mGroupSortAdapter.data.forEach {
                            if (!(it.isSelected ?: false)) {
                                list.add(it)
                            }
                        }

                        // Delete is enabled whenever at least one item is selected, independent of
                        // the select-all flag.
                        mTvDelete.isEnabled = mGroupSortAdapter.data.filter { it.isSelected ?: false }.isNotEmpty()

                        if (list.isNullOrEmpty()) {
                            isSelectedAll = true
                            Log.d("mIvSelected", "1")
                            mIvSelectedAll.visibility = View.VISIBLE
                            mIvUnSelected.visibility = View.INVISIBLE
                        } else {
                            isSelectedAll = false
                            Log.d("mIvSelected", "2")
                            mIvSelectedAll.visibility = View.INVISIBLE
                            mIvUnSelected.visibility = View.VISIBLE
                        }
                    }
                }
                // Returns false for every event, so the touch is never reported as handled.
                false
            }
        }

        // Dragging is limited to up and down. enableDragItem starts a drag by long-pressing the
        // view with id mClRoot in each row.
        ItemDragAndSwipeCallback(mGroupSortAdapter).apply {
            dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }.let {
            val itemTouchHelper = ItemTouchHelper(it)
            itemTouchHelper.attachToRecyclerView(mRvList)
            mGroupSortAdapter.enableDragItem(itemTouchHelper, R.id.mClRoot, true)
            mGroupSortAdapter.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                }

                // Lowers the row back to its resting elevation once it is dropped; translationZ
                // exists only from Lollipop on, hence the version check.
                override fun onItemDragEnd(p0: RecyclerView.ViewHolder?, p1: Int) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (p0 != null) {
                            p0.itemView.translationZ = 0f
                        }
                    }
                }

                @SuppressLint("NewApi")
                override fun onItemDragStart(p0: RecyclerView.ViewHolder?, p1: Int) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (p0 != null) {
                            p0.itemView.translationZ = 20f
                        }

                    }
                }
            })
        }
        mRvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRvList.adapter = mGroupSortAdapter
        // Shows the items parsed from extra "101"; when it is empty, the empty view set in
        // setEmptyView appears.
        mGroupSortAdapter.setNewData(mGroupBeanList)

        // The third argument is "team" only for member type "3", and an empty string otherwise.
        mTeamGroupSortAdapter = GroupSortAdapter(this, R.layout.item_sort_group, if (mMemberType == "3") "team" else "")

        mTeamRvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        ItemDragAndSwipeCallback(mTeamGroupSortAdapter).apply {
            dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }.let {
            val itemTouchHelper = ItemTouchHelper(it)
            itemTouchHelper.attachToRecyclerView(mTeamRvList)
            mTeamGroupSortAdapter.enableDragItem(itemTouchHelper, R.id.mClRoot, true)
            // Only users whose type is not "3" can tap team rows to select them; type "3" can
            // still drag to reorder.
            if (mMemberType != "3") {
                mTeamGroupSortAdapter.setTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        AppUtils.isFastClick()
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        if (AppUtils.isFastClick()) {
                            val pos = mTeamRvList.getChildAdapterPosition(v)
                            val item = mTeamGroupSortAdapter.data[pos]
                            item.isSelected = !(item.isSelected ?: false)
                            mTeamGroupBeanList.forEach {
                                if (it.groupId == item.groupId) {
                                    it.isSelected = item.isSelected
                                }
                            }
                            mTeamGroupSortAdapter.notifyDataSetChanged()

                            val list = mutableListOf<TeamGroupBean>()
                            mTeamGroupSortAdapter.data.forEach {
                                if (!(it.isSelected ?: false)) {
                                    list.add(it)
                                }
                            }

                            mTvTeamDelete.isEnabled = mTeamGroupSortAdapter.data.filter { it.isSelected ?: false }.isNotEmpty()


                            // As in the personal list, an empty list of unselected items means the
                            // whole team list is selected.
                            if (list.isNullOrEmpty()) {
                                isSelectedTeamAll = true
                                mIvTeamSelectedAll.visibility = View.VISIBLE
                                mIvTeamUnSelected.visibility = View.INVISIBLE
                            } else {
                                isSelectedTeamAll = false
                                mIvTeamSelectedAll.visibility = View.INVISIBLE
                                mIvTeamUnSelected.visibility = View.VISIBLE
                            }
                        }
                    }
                    false
                }
            }
            mTeamGroupSortAdapter.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                }

                override fun onItemDragEnd(p0: RecyclerView.ViewHolder?, p1: Int) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (p0 != null) {
                            p0.itemView.translationZ = 0f
                        }
                    }
                }

                @SuppressLint("NewApi")
                override fun onItemDragStart(p0: RecyclerView.ViewHolder?, p1: Int) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (p0 != null) {
                            p0.itemView.translationZ = 20f
                        }

                    }
                }
            })
        }
        mTeamRvList.adapter = mTeamGroupSortAdapter
        mTeamGroupSortAdapter.setNewData(mTeamGroupBeanList)


        // The back button finishes without sending any order, so reordering is dropped unless the
        // finish button is used.
        mTvBack.setOnClickListener {
            finish()
        }

        // Both empty views are set after the adapters exist, since each is assigned onto its
        // adapter.
        setEmptyView()
        setTeamEmptyView()

        initTab()

    }

    /**
     * mRbMine is checked before any listener is attached, so this first check does not run the tab
     * logic; the initial bars keep the state set in initWidget. The two buttons uncheck each other
     * by hand.
     */
    private fun initTab() {
        mRbMine.isChecked = true
        mRbMine.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mRbTeam.isChecked = false
                mRvList.visibility = View.VISIBLE
                mTeamRvList.visibility = View.GONE

                if (mGroupSortAdapter.data.isNullOrEmpty()) {
                    // An empty list makes the bar INVISIBLE here, which keeps its space, while
                    // reloads and deletes use GONE.
                    mClBottom.visibility = View.INVISIBLE
                } else {
                    mClBottom.visibility = View.VISIBLE
                }
                // Recomputes the delete button from the current flags, since selection may have
                // changed while the other tab was shown.
                mTvDelete.isEnabled = mGroupSortAdapter.data.filter { it.isSelected ?: false }.isNotEmpty()
                mClTeamBottom.visibility = View.GONE
            }
        }

        mRbTeam.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mRbMine.isChecked = false
                mRvList.visibility = View.GONE
                mTeamRvList.visibility = View.VISIBLE

                // For member type "3" the team bar is never shown, even when the list has items.
                if (mTeamGroupSortAdapter.data.isNullOrEmpty() || mMemberType == "3") {
                    mClTeamBottom.visibility = View.INVISIBLE
                } else {
                    mClTeamBottom.visibility = View.VISIBLE
                }
                mTvTeamDelete.isEnabled = mTeamGroupSortAdapter.data.filter { it.isSelected ?: false }.isNotEmpty()
                mClBottom.visibility = View.GONE
            }
        }

    }

    /**
     * Any event with id 99 reloads the groups, including the one this activity posts in onSortSuc.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == 99) {
            mPresenter.getShopGroup()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    private fun setEmptyView() {
        // The personal list's empty view has a button that opens EditGroupActivity.
        val emptyView = layoutInflater.inflate(R.layout.empty_group_create, mRvList, false)
        emptyView.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            startActivity(Intent(this, EditGroupActivity::class.java))
        }
        mGroupSortAdapter.emptyView = emptyView
    }

    private fun setTeamEmptyView() {
        // The team empty view has no click handling.
        val emptyView = layoutInflater.inflate(R.layout.empty_team_group_sort, mTeamRvList, false)
        mTeamGroupSortAdapter.emptyView = emptyView
    }

    override fun initStatusBar() {
        // The window draws under a transparent status bar with light mode set, and mView is given
        // the status bar's height to hold the content below it.
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        mView.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * Every finish, including from the back button and after onSortSuc, closes with the
     * activity_pop_close exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_pop_close)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_sort
    }

}
