/*
 * Shows a group-management screen with one tab per platform the current user is authorised for,
 * and opens a dialog to create or edit a group on the selected platform. `initWidget` reads the
 * tab titles from a string array, drops the titles whose permission check fails, and builds a
 * matching fragment for each title that remains. It then wires those fragments into the ViewPager
 * and tab strip. The add icon in the title bar calls `createGroup`, which turns the current tab
 * title into a type code for `GroupEditDialog`. The public `edit*` methods convert a group bean
 * into a `GroupEditBean` and open the same dialog prefilled. All of these share
 * `mGroupEditDialog`, and a new dialog is made only when none is showing.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.group.model.GroupEditBean
import com.talravel.aidata.mvp.aidata.group.view.dialog.GroupEditDialog
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageBloggerFragment
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTbFragment
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTiktokFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokGoodsDetailFragmentAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_group_manage.*

/**
 * 分组管理
 */
class GroupManageActivity : BaseActivity() {

    //编辑分组Dialog
    private var mGroupEditDialog: GroupEditDialog? = null

    // Built on the first tap of the right title-bar icon and reused on every later tap.
    private var mSettingWindow: PopupWindow? = null

    // `mFragments` and `mTitles` are parallel lists: the fragment at index i backs the tab titled
    // `mTitles[i]`, and `createGroup` reads the title at the ViewPager's current index.
    private val mFragments = arrayListOf<Fragment>()
    private val mTitles = arrayListOf<String>()

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(true)
            .titleViewBackgroundColor(Color.WHITE)
            .titleLayout(R.layout.title_bar_choose_template_manage)
            .setTitle("分组管理")
            .setRightIconOnClickListener {
                showPopWindow(it)
            }
            .setOnClickListener(R.id.mIconAdd) {
                createGroup()
            }
            .build()
    }

    override fun initWidget() {
        super.initWidget()

        // Titles are later removed by exact string match, so each literal below must equal an
        // entry in this array; removing a title that is absent leaves the list unchanged.
        mTitles.addAll(resources.getStringArray(R.array.array_group_manage_platform))
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            mTitles.remove("淘系")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mTitles.remove("INS博主")
        }
        if (!AppUtils.checkHasVisibleXhsAuth()) {
            mTitles.remove("小红书博主")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            mTitles.remove("Pinterest博主")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
            mTitles.remove("站点")
        }

        // A single Douyin permission hides both Douyin tabs together.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mTitles.remove("抖音店铺")
            mTitles.remove("抖音达人")
        }

        // With no titles, the ViewPager never gets an adapter, and `createGroup` then returns
        // early because `getOrNull` finds no title.
        if (mTitles.size == 0) {
            return
        }

        mFragments.clear()
        // Each title should match one of these branches, since a title with no branch adds no
        // fragment and the two lists would no longer line up.
        for (itemTitle in mTitles) {
            when (itemTitle) {
                "INS博主" -> {
                    // The blogger fragment is shared by the INS, Xiaohongshu, Pinterest and site
                    // tabs, told apart by `sourceType` 1, 5, 7 and 8. `createGroup` sends these
                    // same codes to the dialog.
                    mFragments.add(GroupManageBloggerFragment().apply {
                        arguments = Bundle().apply {
                            this.putInt(
                                "sourceType", 1
                            )
                        }
                    })
                }
                "小红书博主" -> {
                    mFragments.add(GroupManageBloggerFragment().apply {
                        arguments = Bundle().apply {
                            this.putInt(
                                "sourceType", 5
                            )
                        }
                    })
                }
                "Pinterest博主" -> {
                    mFragments.add(GroupManageBloggerFragment().apply {
                        arguments = Bundle().apply {
                            this.putInt(
                                "sourceType", 7
                            )
                        }
                    })
                }
                "抖音店铺" -> {
                    // The Douyin fragments receive their own tab title as the `type` argument
                    // rather than a numeric code.
                    mFragments.add(GroupManageTiktokFragment().apply {
                        arguments = Bundle().apply {
                            this.putString("type", itemTitle)
                        }
                    })
                }
                "抖音达人" -> {
                    mFragments.add(GroupManageTiktokFragment().apply {
                        arguments = Bundle().apply {
                            this.putString("type", itemTitle)
                        }
                    })
                }
                "淘系" -> {
                    mFragments.add(GroupManageTbFragment())
                }
                "站点" -> {
                    mFragments.add(GroupManageBloggerFragment().apply {
                        arguments = Bundle().apply {
                            this.putInt(
                                "sourceType", 8
                            )
                        }
                    })
                }

            }
        }

        if (mTitles.size == 0) {
            return
        }

        val adapter = TiktokGoodsDetailFragmentAdapter(supportFragmentManager, mFragments, false)
        // The optional `type` extra picks the starting tab by title. A missing extra, or a title
        // removed above, gives -1 from `indexOf`, which is clamped to 0. For example, "淘系" without
        // Taobao permission opens the first tab.
        var currentPosition = mTitles.indexOf(intent.getStringExtra("type") ?: "")
        if (currentPosition < 0) {
            currentPosition = 0
        }

        mVp.adapter = adapter
        // Setting the limit to the tab count keeps every tab's fragment alive instead of
        // recreating it when the user swipes away.
        mVp.offscreenPageLimit = mTitles.size
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Only the selected tab title is bold; every other title is reset to the default
            // typeface.
            override fun onPageSelected(position: Int) {
                for (i in 0 until mFragments.size) {
                    when (position) {
                        i -> {
                            mStl.getTitleView(i).typeface = Typeface.DEFAULT_BOLD
                        }
                        else -> {
                            mStl.getTitleView(i).typeface = Typeface.DEFAULT
                        }
                    }
                }
            }

        })

        // The strip is bound before the start tab is chosen. The loop below sets the initial bold
        // title directly, because selecting the page already shown does not fire `onPageSelected`.
        mStl.setViewPager(mVp, mTitles.toTypedArray())
        mVp.currentItem = currentPosition

        for (i in 0 until mFragments.size) {
            when (currentPosition) {
                i -> {
                    mStl.getTitleView(i).typeface = Typeface.DEFAULT_BOLD
                }
                else -> {
                    mStl.getTitleView(i).typeface = Typeface.DEFAULT
                }
            }
        }
    }

    // The window fills the screen (-1 by -1), so tapping the dimmed `mCl` background acts as
    // dismiss. The `svUp` top margin is the anchor's layout height plus 28dp, which places the
    // menu below the title bar.
    private fun showPopWindow(anchorView: View) {
        if (mSettingWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSettingSystemAdapter(view)
            mSettingWindow = PopupWindow(view, -1, -1).apply {
                setOnDismissListener {
                }
            }

            view.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mSettingWindow!!.dismiss()
            }
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            val layoutParams = anchorView.layoutParams
            val lp = view.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = layoutParams.height + AppUtils.dp2px(28f)

        }
        mSettingWindow?.showAtLocation(
            anchorView, Gravity.TOP, 0, 0
        )

    }

    // The menu holds one entry, which returns to the app's first activity. Any item click also
    // dismisses the popup, and `mLlContent` is fixed at 65dp to fit that single row.
    private fun initSettingSystemAdapter(view: View) {
        //设置弹框
        val adapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = adapter
        val data = mutableListOf("返回首页")
        val params = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams
        val layoutParams = params as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(65f)
        adapter.setOnItemClickListener { _, _, position ->
            when (data[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
            }
            mSettingWindow?.dismiss()
        }
        adapter.setNewData(data)
    }

    // Maps the current tab to the dialog's type. For example, "Pinterest博主" gives "7", while
    // "抖音店铺" or "淘系" fall through to `else` and pass the title itself.
    private fun createGroup() {
        // Blogger platforms are keyed by their source type, the others by their title
        val type = when (val name = mTitles.getOrNull(mVp.currentItem) ?: return) {
            "INS博主" -> {
                "1"
            }
            "Pinterest博主" -> {
                "7"
            }
            "站点" -> {
                "8"
            }
            "小红书博主" -> {
                "5"
            }
            "微博博主" -> {
                "2"
            }
            else -> {
                name
            }
        }
        // While a dialog is showing, further requests are ignored; otherwise the field is replaced
        // by a fresh dialog.
        if (mGroupEditDialog?.isShowing == true) {
            return
        }
        mGroupEditDialog = GroupEditDialog(this, type)
        // The keyboard is opened from the show listener, that is, once the dialog is on screen.
        mGroupEditDialog?.setOnShowListener {
            mGroupEditDialog?.openKeyboard(this)
        }
        mGroupEditDialog?.show()
    }


    // User ids are turned into strings, and null users or null ids are skipped. A null
    // `cooperation` becomes "0", and a null `id` appears as the text "null" through string
    // interpolation.
    fun editBloggerGroup(data: BloggerGroupListBean.Self, type: String) {
        val users = arrayListOf<String>()
        if ((data.userList?.size ?: 0) > 0) {
            data.userList?.forEach { user ->
                user?.userId?.let { users.add("$it") }
            }
        }
        val sendData = GroupEditBean(
            "${data.id}", data.groupName ?: "", "${data.cooperation ?: 0}", users
        )

        if (mGroupEditDialog?.isShowing == true) {
            return
        }
        mGroupEditDialog = GroupEditDialog(this, type)
        mGroupEditDialog?.setOnShowListener {
            mGroupEditDialog?.openKeyboard(this)
        }
        mGroupEditDialog?.show()
        // The dialog is prefilled only after it has been created and shown.
        mGroupEditDialog?.initGroupData(sendData)

    }

    // Converts the Douyin group's `memberIds` and name into the same bean that the blogger groups
    // use.
    fun editTiktokGroup(data: TeamGroupBean, type: String) {
        val users = arrayListOf<String>()
        if ((data.memberIds?.size ?: 0) > 0) {
            data.memberIds?.forEach { user ->
                users.add(user)
            }
        }
        // `share` is remapped: "1" becomes "2", "2" becomes "0", and any other value, including
        // null, becomes "1".
        val sendData = GroupEditBean(
            "${data.groupId}",
            data.groupName ?: "",
            "${if (data.share == "1") "2" else if (data.share == "2") "0" else "1"}",
            users
        )

        if (mGroupEditDialog?.isShowing == true) {
            return
        }
        mGroupEditDialog = GroupEditDialog(this, type)
        mGroupEditDialog?.setOnShowListener {
            mGroupEditDialog?.openKeyboard(this)
        }
        mGroupEditDialog?.show()
        mGroupEditDialog?.initGroupData(sendData)

    }

    // Builds the bean the same way as `editTiktokGroup`, but always opens the dialog with type
    // "淘系" instead of a caller-supplied type.
    fun editTbGroup(data: TeamGroupBean) {
        val users = arrayListOf<String>()
        if ((data.memberIds?.size ?: 0) > 0) {
            data.memberIds?.forEach { user ->
                users.add(user)
            }
        }
        val sendData = GroupEditBean(
            "${data.groupId}",
            data.groupName ?: "",
            "${if (data.share == "1") "2" else if (data.share == "2") "0" else "1"}",
            users
        )

        if (mGroupEditDialog?.isShowing == true) {
            return
        }
        mGroupEditDialog = GroupEditDialog(this, "淘系")
        mGroupEditDialog?.setOnShowListener {
            mGroupEditDialog?.openKeyboard(this)
        }
        mGroupEditDialog?.show()
        mGroupEditDialog?.initGroupData(sendData)

    }

    // Supplies the layout containing `mVp` and `mStl` used in `initWidget`.
    override fun getLayoutId(): Int {
        return R.layout.activity_group_manage
    }

}
