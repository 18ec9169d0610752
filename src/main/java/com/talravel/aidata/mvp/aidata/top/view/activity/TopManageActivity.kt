/*
 * Shows one ranking fragment per platform in a single container, and a popup list for switching
 * between platforms. initWidget reads the platform id and an optional type from the intent and
 * passes them to changeFragmentByTag. That method shows the fragment already registered under the
 * id's string tag, or adds one built by newInstanceByTag, and hides the one shown before.
 * changeTopType opens a full-screen popup, built once and then reused. Its list either opens
 * ContractUsActivity for a locked entry or switches the fragment. The header views turn dark while
 * the popup is open and are restored when it closes.
 */
package com.talravel.aidata.mvp.aidata.top.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopPlatformTypeAdapter
import com.talravel.aidata.mvp.aidata.top.view.fragment.TaobaoTopFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopFragment
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.InsTopFragment
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.XhsTopFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils

class TopManageActivity:BaseActivity(){
    /**
     * Tag of the fragment now visible; -1 means none yet, so the first changeFragmentByTag call
     * always goes ahead.
     */
    private var mLastFragmentTag = -1
    /**
     * The intent's type is handed once, to the first Taobao or Tiktok fragment created, and then
     * cleared, so fragments created later get an empty type.
     */
    private var mTargetPage = ""

    /**
     * Cached instances that newInstanceByTag reuses; onActivityResult forwards date results to the
     * Taobao one.
     */
    private var mTaobaoTopFragment: TaobaoTopFragment?=null
    private var mTiktokTopFragment: TiktokTopFragment?=null
    private var mXhsTopFragment: XhsTopFragment?=null
    private var mInsTopFragment: InsTopFragment?=null

    /** The count of loads in progress (CommonActivity.mLoadingCount); the title fragments ignore taps while it is above 0. */
    fun getMLoadingCount(): Int = mLoadingCount


    override fun getLayoutId(): Int {
        return R.layout.activity_top_manage
    }

    /**
     * The status bar is made transparent with dark text; the popup's dismiss listener sets dark
     * mode back after changeTopType switches to light.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Only 11, 18 and 37 are kept, and anything else becomes 8, including a missing extra:
        // platformId 5 gives 8.
        val fragmentTag = intent.getIntExtra("platformId", 8).let { if (it == 11 || it == 18 || it == 37) it else 8 }
        val type = intent.getStringExtra("type")
        // Must be set before changeFragmentByTag, because newInstanceByTag reads it while building
        // the first fragment.
        mTargetPage = type?:""
        changeFragmentByTag(fragmentTag)
    }

    fun changeFragmentByTag(fragmentTag: Int) {
        // Asking for the tag already on screen does nothing, so the visible fragment is never
        // hidden or added twice.
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The tag is the platform id as a decimal string, so id 18 is stored as "18".
        if (fragmentManager.findFragmentByTag(fragmentTag.toString()) != null) {
            fragmentTransaction.show(fragmentManager.findFragmentByTag(fragmentTag.toString())!!)
        } else {
            fragmentTransaction.add(
                R.id.mFrameContent,
                newInstanceByTag(fragmentTag),
                fragmentTag.toString()
            )
        }
        // On the first call the tag is "-1", which matches no fragment, so nothing is hidden.
        fragmentManager.findFragmentByTag(mLastFragmentTag.toString())?.let {
            fragmentTransaction.hide(it)
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved;
        // executePendingTransactions applies the change at once, so later lookups by tag find the
        // added fragment.
        fragmentTransaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    // Platform ids: 8 Taobao, 11 INS, 18 Tiktok, 37 Xiaohongshu; anything else falls back to Taobao
    private fun newInstanceByTag(fragmentTag: Int): Fragment {
        // Only the 8 and 18 branches attach a bundle with the type; the else branch builds a
        // Taobao fragment without arguments.
        return when (fragmentTag) {
            37 -> {
                mXhsTopFragment?: XhsTopFragment().also { mXhsTopFragment = it }
            }
            8->{
                mTaobaoTopFragment?:TaobaoTopFragment().also {
                    mTaobaoTopFragment=it
                    val bundle = Bundle()
                    bundle.putString("type",mTargetPage)
                    // Clearing the type here makes it reach only the first fragment that receives
                    // it.
                    mTargetPage = ""
                    it.arguments=bundle
                }
            }
            18->{
                mTiktokTopFragment?:TiktokTopFragment().also {
                    mTiktokTopFragment=it
                    val bundle = Bundle()
                    bundle.putString("type",mTargetPage)
                    mTargetPage = ""
                    it.arguments=bundle
                }
            }
            11->{
                mInsTopFragment?:InsTopFragment().also {
                    mInsTopFragment=it
                }
            }
            else->{
                mTaobaoTopFragment?:TaobaoTopFragment().also {
                    mTaobaoTopFragment=it
                }
            }
        }

    }

    /**
     * The popup, its content view and its adapter are created on the first changeTopType call and
     * kept for later calls.
     */
    private var mWindow: PopupWindow? = null
    private var mWindowContentView: View? = null
    private var mTopPlatformTypeAdapter: TopPlatformTypeAdapter? = null

    /**
     * platform is the title the list highlights, iv is the arrow that is animated, and viewList
     * holds the header views that are recoloured while the popup is open.
     */
    fun changeTopType(platform: String, iv: IconFontTextView, viewList: ArrayList<View>){
        if (mWindow == null) {
            mWindowContentView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mWindowContentView?.apply {
                initSystemAdapter(this)
            }
            mWindow = PopupWindow(
                mWindowContentView,
                -1, -1
            )
            mWindowContentView?.findViewById<ConstraintLayout>(R.id.mSingleCl)?.apply {
                // A tap on the backdrop layout closes the popup.
                setOnClickListener {
                    mWindow!!.dismiss()
                }
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            // The list is pushed down 44 dp from the top of the popup.
            val mRvSingleList = mWindowContentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList)
            (mRvSingleList?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                AppUtils.dp2px(
                    44f
                )
        }
        // The listener is set again on every call, because it must undo the changes to this call's
        // iv and viewList.
        mWindow?.setOnDismissListener {
            AnimationUtil.animateCollapse(iv)
            viewList.forEach {
                if (it is IconFontTextView) {
                    it.setTextColor(resources.getColor(R.color.white))
                } else if (it is TextView) {
                    it.setTextColor(resources.getColor(R.color.white))
                } else if (it is ImageView) {
                    // The colour set here is replaced right away by the background drawable on the
                    // next line.
                    it.setBackgroundColor(resources.getColor(R.color.black_00_00))
                    it.setBackgroundResource(R.drawable.bg_taobao_top)
                }
            }
            StatusBarUtil.setDarkMode(this)

        }
        AnimationUtil.animateExpand(iv)

        // Marks the current platform in the list before the popup is shown.
        mTopPlatformTypeAdapter?.setTitle(platform)
        viewList.forEach {
            if (it is IconFontTextView) {
                it.setTextColor(resources.getColor(R.color.black_21))
            } else if (it is TextView) {
                it.setTextColor(resources.getColor(R.color.black_21))
            } else if (it is ImageView) {
                it.setBackgroundColor(resources.getColor(R.color.white))
            }
        }
        StatusBarUtil.setLightMode(this)
        // The popup is shown at the top of iv's window with no offset.
        mWindow?.showAtLocation(iv, Gravity.TOP,0 , 0)
    }

    private fun initSystemAdapter(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList).apply {
            layoutManager = LinearLayoutManager(this@TopManageActivity, LinearLayoutManager.VERTICAL, false)
            mTopPlatformTypeAdapter = TopPlatformTypeAdapter()
            mTopPlatformTypeAdapter?.apply {
                // Locked entries (isFree false) open ContractUsActivity with the activity title as
                // its "type" extra; free entries are mapped to a platform id and switched to.
                setFunction { bean, isFree ->
                    if (!isFree){
                        val intent = Intent(this@TopManageActivity, ContractUsActivity::class.java)
                        intent.putExtra("type",this@TopManageActivity.title)
                        startActivity(intent)
                    }else{
                        mTopPlatformTypeAdapter?.setTitle(bean)
                        // The title is mapped back to a platform id: "抖音排行榜" gives 18, and any
                        // title not listed gives 8.
                        val id = when(bean){
                            "INS排行榜"-> 11
                            "抖音排行榜"-> 18
                            "小红书排行榜"-> 37
                            "淘系排行榜"-> 8
                            else->8
                        }
                        changeFragmentByTag(id)
                    }
                    // The popup closes in both branches, which runs the dismiss listener that
                    // restores the header.
                    mWindow?.dismiss()
                }
            }
            // Platforms the user is authorized for come first, the others after them
            val rankList = ArrayList<String>()
            // Each title is added exactly once: first the authorized ones in the order Taobao,
            // Tiktok, INS, Xiaohongshu, then the rest in the same order.
            if (AppUtils.checkHasAiDataAuth()){
                rankList.add("淘系排行榜")
            }
            if (AppUtils.checkTiktokAuth()){
                rankList.add("抖音排行榜")
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
                rankList.add("INS排行榜")
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs")){
                rankList.add("小红书排行榜")
            }
            if (!AppUtils.checkHasAiDataAuth()){
                rankList.add("淘系排行榜")
            }
            if (!AppUtils.checkTiktokAuth()){
                rankList.add("抖音排行榜")
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
                rankList.add("INS排行榜")
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs")){
                rankList.add("小红书排行榜")
            }
            adapter = mTopPlatformTypeAdapter
            mTopPlatformTypeAdapter?.setNewData(rankList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the Taobao date request are passed on; if no Taobao fragment
        // exists yet, the result is dropped.
        if (requestCode == ApiConstants.TAOBAO_TOP_DATE_GET && resultCode == Activity.RESULT_OK) {
            data?.let {
                mTaobaoTopFragment?.onDateGetResult(requestCode, resultCode, it)
            }
        }
    }
}
