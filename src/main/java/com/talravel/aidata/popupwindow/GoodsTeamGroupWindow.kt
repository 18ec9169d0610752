/*
 * Shows a drop-down list of groups in a PopupWindow at the top of the screen, and stores the group
 * the user picks. The first call to showGroupPopWindow inflates the layout, wires a RecyclerView
 * with HomeGroupAdapter, and creates the PopupWindow. Later calls reuse that window and only swap
 * in new data. Tapping a group that is not selected hands its type, id and name to SpUserInfoUtils
 * delegates, may send a track log, calls HomePresenter.initGroupParam, posts BaseEventBean(1) on
 * EventBus and dismisses. Every show expands mDownView and fades mBgView in, and every dismiss
 * collapses mDownView and fades mBgView out.
 */
package com.talravel.aidata.popupwindow

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.HomeGroupAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeShopActivity
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.popwindow_goods_group_list.view.*
import org.greenrobot.eventbus.EventBus

@SuppressLint("InflateParams")
class GoodsTeamGroupWindow(private var mActivity: HomeShopActivity,
                           private var mShowAtVIew: View, private var mMarginTop:Int = 0,
                           private var mMarginLeft:Int = 0,
                           private var mDownView:View,
                           private var mBgView: View, private var onPopHide: () -> Unit) {

    /**
     * Null until the first showGroupPopWindow call, then reused for every later show.
     */
    private var mGroupWindow: PopupWindow? = null

    /**
     * Created together with mGroupWindow, and later calls refresh it through setNewData.
     */
    private var mGroupAdapter: HomeGroupAdapter? = null

    /**
     * 展开pop的时候 背景渐显渐现动画
     */
    private fun openWindowAlpha() {
        val mAnimation = AnimationUtil.alphaShowAnimation(mActivity)
        // Set visible before the fade-in starts so the animation is drawn, and closeWindowAlpha
        // reverses this.
        mBgView.visibility = View.VISIBLE
        mBgView.startAnimation(mAnimation)
    }

    /**
     * 隐藏pop的时候的动画
     */
    private fun closeWindowAlpha() {
        val mAnimation = AnimationUtil.alphaHideAnimation(mActivity)
        mAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(p0: Animation?) {

            }

            // GONE is applied only after the fade-out ends; hiding earlier would cut the animation
            // off.
            override fun onAnimationEnd(p0: Animation?) {
                mBgView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mBgView.startAnimation(mAnimation)
    }

    fun showGroupPopWindow(result : MutableList<GroupTypeBean>){
        if(mGroupWindow == null){
            val window = mActivity.layoutInflater.inflate(R.layout.popwindow_goods_group_list, null)

            window.rvGroup.layoutManager = LinearLayoutManager(mActivity)
            mGroupAdapter = HomeGroupAdapter(R.layout.item_home_group)
            val itemDecoration = RecyclerItemDecoration(3, AppUtils.dp2px(1f))
            window.rvGroup.adapter = mGroupAdapter
            mGroupAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // The cast assumes the adapter holds only GroupTypeBean items, as set through
                    // setNewData.
                    val item = adapter.data[i] as GroupTypeBean
                    // Tapping the group that is already selected only closes the popup, with no
                    // stored values, log or event.
                    if (item.isSelected){
                        mGroupWindow?.dismiss()
                    }else{
                        val none = ""
                        // Each `by SpUserInfoUtils(key, default)` local is a delegated property,
                        // so the assignment below it goes to the delegate's setter under that key.
                        var teamType by SpUserInfoUtils("teamType", "")
                        teamType = item.type
                        var group by SpUserInfoUtils("groupId", "")
                        // A null groupId or name is replaced by none rather than passed on as
                        // null.
                        group = item.groupId ?: none
                        var teamName by SpUserInfoUtils("groupName","")
                        teamName = item.name ?: none
                        // The track log is sent only for type "3" with a non-blank group id; for
                        // example, type "2" never logs.
                        if (teamType == "3"){
                            if (!group.isNullOrBlank()) {
                                TrackLogManager.sendGroupTrackLog(teamName)
                            }
                        }
                        // Runs first, then event code 1 is posted, then dismiss fires the dismiss
                        // listener.
                        HomePresenter.initGroupParam()
                        EventBus.getDefault().post(BaseEventBean(1))
                        mGroupWindow?.dismiss()
                    }
                }
            }
            // Added once, in the first-call branch; the reuse branch skips it, so decorations do
            // not pile up.
            window.rvGroup.addItemDecoration(itemDecoration)
            mGroupAdapter?.setNewData(result)

            mGroupWindow = PopupWindow(window, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Runs on every dismiss, whether from an item tap or an outside touch, undoing
            // animateExpand and the fade-in.
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(mDownView)
                closeWindowAlpha()
            }

            // Outside touches and, with focus, the back key dismiss the popup.
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true

        }else{
            mGroupAdapter?.setNewData(result)
        }
        AnimationUtil.animateExpand(mDownView)
        // Placed at the top of the anchor's window, with x fixed at 0 and a y offset of
        // mMarginTop.
        mGroupWindow?.showAtLocation(mShowAtVIew, Gravity.TOP, 0, mMarginTop)
        openWindowAlpha()
    }

}
