/*
 * Hosts the home screen: up to three tab root fragments in one container, a bottom tab bar, an
 * optional left drawer holding a mine fragment, and a set of one-time guide overlays. onCreate
 * builds or restores the tab fragments, passes the launch intent's enterType data to the first
 * tab, and collapses the bottom bar for those entry modes. Tab count, the drawer and the guides
 * all depend on checkHasAuth, which reads stored permission codes on every call. Guide state lives
 * in shared-preference flags accessed through SpUserInfoUtils delegates, so each guide shows once
 * across launches. A sticky EventBus event supplies the picture list, so registration must come
 * before the bundle that uses it.
 */
package com.talravel.aidata.mvp.zhikuan.home.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.MaskView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkRootFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.view.dialog.InspirationUploadTipsDialog
import com.talravel.aidata.mvp.zhikuan.home.view.fragment.ZkFirstFragment
import com.talravel.aidata.mvp.zhikuan.home.view.fragment.ZkSecondFragment
import com.talravel.aidata.mvp.zhikuan.home.view.fragment.ZkSubscriptionFragment
import com.talravel.aidata.mvp.zhikuan.home.view.fragment.ZkThirdFragment
import com.talravel.aidata.mvp.zhikuan.mine.view.fragment.MineFragment
import com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SoftKeyboardStateHelper
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.BaseTouchView
import com.talravel.aidata.widget.BottomBar
import com.talravel.aidata.widget.BottomBarTab
import com.talravel.aidata.widget.SquareView

import kotlinx.android.synthetic.main.activity_zk_home.*

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportHelper
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkHomeActivity : SupportActivity(), BaseZkRootFragment.OnBackToFirstListener {

    /**
     * Not read or written anywhere in this class; it is public for callers to fill.
     */
    var categoryData: ArrayList<FliterDataBean>? = null
    private var mLayout: View? = null
    /**
     * Holds the bar's target state, not its drawn state: show and hide flip it before their 200 ms
     * animation runs, and that is what makes repeated calls return early.
     */
    var mIsBottomBarShowing: Boolean = true
    /**
     * Index matches the bottom bar tab position, so the tab listener and
     * startCurrentFragmentInspiration index straight into it; entries can be null after a restore
     * if findFragment fails.
     */
    private val mFragments = arrayOfNulls<BaseZkRootFragment>(3)
    private var mMap = HashMap<String, ArrayList<String>>()
    private var mPictureList = ""//大图列表顺序

    /**
     * Returns the live map rather than a copy, so changes made by callers are seen by every other
     * holder of it.
     */
    fun getmMap(): HashMap<String, ArrayList<String>> {
        return mMap
    }

    private fun setListenerFotEditText(view: View){
        // Tracks keyboard state on the root drawer layout; only the close transition does anything
        // beyond logging, by broadcasting event 24 to every EventBus subscriber.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(view)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                Log.d("softKeyboardStateHelper", "000")
            }
            override fun onSoftKeyboardClosed() {
                Log.d("softKeyboardStateHelper", "1111")
                EventBus.getDefault().post(BaseEventBean(24))
            }
        })}

    /**
     * Sticky, so an event posted before this activity existed is delivered during
     * EventBus.register in onCreate; that is how mPictureList is already filled when the
     * PictureDetailPage bundle reads it. Only id 82 is handled, and its payload must be a String
     * or the cast throws.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId) {
            82 -> {
                mPictureList = event.eventObj as String
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must come before the enterType bundles below, because it triggers delivery
        // of the sticky event that sets mPictureList.
        EventBus.getDefault().register(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_zk_home)
        App.instance.addActivity(this)
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

        setListenerFotEditText(mDlHome)
        // The start tab is 2 only when the user lacks the auth codes, since only then does the bar
        // hold a third tab; any other "position" value starts on tab 0.
        var position = 0
        if (!checkHasAuth() && intent.getStringExtra("position") == "2") {
            position = 2
        }
        val firstFragment = SupportHelper.findFragment(supportFragmentManager, ZkFirstFragment::class.java)
        // Null means a fresh start; otherwise the fragment manager has restored the fragments, so
        // they are reused and only their arguments are rewritten.
        if (firstFragment == null) {
            val zkFirstFragment = ZkFirstFragment()
            // Each enterType branch passes its own keys to the first tab and collapses the bottom
            // bar by giving it 0 by 0 layout params; getEnterWay later detects these modes by that
            // zero width.
            if (intent.getStringExtra("enterType")?:"" == "ImgSearch") {
                val bundle = Bundle()
                bundle.putString("enterType", "ImgSearch")
                zkFirstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "Inspiration"){
                val bundle = Bundle()
                bundle.putString("enterType", "Inspiration")
                bundle.putString("id",intent.getStringExtra("id")?:"")
                zkFirstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "PictureDetailPage"){
                val bundle = Bundle()
                bundle.putString("enterType", "PictureDetailPage")
                bundle.putString("data", mPictureList)
                bundle.putInt("position",intent.getIntExtra("position",0))
                bundle.putString("id",intent.getStringExtra("id"))
                zkFirstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "BrandDetail"){
                val bundle = Bundle()
                bundle.putString("enterType", "BrandDetail")
                bundle.putStringArrayList("list",intent.getStringArrayListExtra("list"))
                zkFirstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "PublishDetail"){
                val bundle = Bundle()
                bundle.putString("enterType", "PublishDetail")
                bundle.putString("showId",intent.getStringExtra("showId"))
                zkFirstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else{
                mFlBottomBar.visibility = View.VISIBLE
            }
            mFragments[0] = zkFirstFragment
            mFragments[1] = ZkSecondFragment()
            mFragments[2] = ZkThirdFragment()

            // Adds all three roots to the container and shows only the one at position, so
            // switching tabs later is a show/hide, not a replace.
            loadMultipleRootFragment(R.id.mFlContainer, position,
                    mFragments[0]!!,
                    mFragments[1]!!,
                    mFragments[2]!!
            )
        } else {
            if (intent.getStringExtra("enterType")?:"" == "ImgSearch") {
                val bundle = Bundle()
                bundle.putString("enterType", "ImgSearch")
                firstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "Inspiration"){
                val bundle = Bundle()
                bundle.putString("enterType", "Inspiration")
                bundle.putString("id",intent.getStringExtra("id")?:"")
                firstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "PictureDetailPage"){
                val bundle = Bundle()
                bundle.putString("enterType", "PictureDetailPage")
                bundle.putString("data", mPictureList)
                bundle.putInt("position",intent.getIntExtra("position",0))
                bundle.putString("id",intent.getStringExtra("id"))
                firstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "BrandDetail"){
                val bundle = Bundle()
                bundle.putString("enterType", "BrandDetail")
                bundle.putStringArrayList("list",intent.getStringArrayListExtra("list"))
                firstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else if(intent.getStringExtra("enterType")?:"" == "PublishDetail"){
                val bundle = Bundle()
                bundle.putString("enterType", "PublishDetail")
                bundle.putString("showId",intent.getStringExtra("showId"))
                firstFragment.arguments = bundle
                mFlBottomBar.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }else{
                mFlBottomBar.visibility = View.VISIBLE
            }
            mFragments[0] = firstFragment
            // On restore the other two roots come from the fragment manager by class rather than
            // being created again, which avoids duplicate fragments in the container.
            mFragments[1] = SupportHelper.findFragment(supportFragmentManager, ZkSecondFragment::class.java)
            mFragments[2] = SupportHelper.findFragment(supportFragmentManager, ZkThirdFragment::class.java)
        }
        val homeItem = BottomBarTab(this)
        homeItem.setTabIcon(R.string.icon_home)
        homeItem.setTabName(getString(R.string.zhikuan))
        val subscriptionItem = BottomBarTab(this)
        subscriptionItem.setTabIcon(R.string.icon_subscription)
        subscriptionItem.setTabName(getString(R.string.subscription))
        val mineItem = BottomBarTab(this)
        mineItem.setTabIcon(R.string.icon_mine)
        mineItem.setTabName(getString(R.string.mine))

        // With both auth codes present only two tabs are added, so positions are 0 and 1 and
        // mFragments[2] is never shown through the bar.
        mBottomBar.addItem(homeItem)
        mBottomBar.addItem(subscriptionItem)
        if (!checkHasAuth()) {
            mBottomBar.addItem(mineItem)
        }
        // Set on every path; in the enterType modes the bar still takes no space because its
        // params are 0 by 0.
        mFlBottomBar.visibility = View.VISIBLE

        mBottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                // Both positions index mFragments directly, so tab order here must stay aligned
                // with the array.
                showHideFragment(mFragments[position], mFragments[prePosition])
            }

            override fun onTabReselected(position: Int) {
                val fragment = mFragments[position]
                // 如果不在该类别Fragment的主页,则回到主页;
                val count = fragment?.childFragmentManager?.backStackEntryCount
                // A count above 1 means the tab has pushed pages over its root; popping with false
                // keeps the named root child and removes everything above it.
                if ((count ?: 0) > 1) {
                    if (fragment is ZkFirstFragment) {
                        fragment.popToChild(TrendFragment::class.java, false)
                    } else if (fragment is ZkSecondFragment) {
                        fragment.popToChild(ZkSubscriptionFragment::class.java, false)
                    } else if (fragment is ZkThirdFragment) {
                        fragment.popToChild(MineFragment::class.java, false)
                    }
                }
            }

            override fun onTabUnselected(position: Int) {
            }
        })

        // Moves the bar's highlight to match the start position passed to loadMultipleRootFragment
        // above.
        if (!checkHasAuth() && intent.getStringExtra("position") == "2") {
            mBottomBar.setCurrentItem(2)
        }

        fragmentAnimator = DefaultHorizontalAnimator()

        // The drawer starts locked closed so it cannot be swiped open; with auth codes it is never
        // set up and stays locked.
        mDlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if (!checkHasAuth()) {
            initDrawerView()
            // Drawer is the screen width minus 40 dp, e.g. 1080 px screen at density 3: 1080 − 120
            // = 960 px, leaving a strip of content visible.
            val drawerWidth = AppUtils.getScreenWidth()-AppUtils.dp2px(40f)
            val lParams=mFlMine.layoutParams
            lParams.width=drawerWidth
            mFlMine.layoutParams = lParams
        }
        val mInflater = LayoutInflater.from(this)//获得LayoutInflater实例
        // Inflated against the decor view only to get its layout params; it is attached by the
        // addView call below.
        mLayout = mInflater.inflate(R.layout.item_base_onclick, (window.decorView as ViewGroup), false)
        (mLayout?.layoutParams as ViewGroup.LayoutParams).height = AppUtils.dp2px(70f) + StatusBarUtil.getStatusBarHeight(this)
        // An empty listener still makes the view clickable, so taps in this strip are consumed
        // rather than reaching views underneath.
        mLayout?.setOnClickListener {
            //不进行点击事件的处理
        }
        (window.decorView as ViewGroup).addView(mLayout)
        mLayout?.apply {
            findViewById<BaseTouchView>(R.id.mVBase)?.let { baseTouchView ->
                baseTouchView.setActivity(this@ZkHomeActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun finish() {
        // Returns without acting when the activity is already destroyed, so late finish calls from
        // callbacks do nothing.
        if (isDestroyed) {
            return
        }
        super.finish()
    }

    //回到Tab Home
    override fun onBackToFirstFragment() {
        // Selecting tab 0 goes through the bar's listener, which shows the first root and hides
        // the current one.
        mBottomBar.setCurrentItem(0)
    }

    //recyclerView实现onFling,使底部Tab能够跟随隐藏与显示
    fun attachRecyclerView(rvFling: RecyclerView) {
        rvFling.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // Positive velocityY hides the bar, zero or negative shows it; returning false
                // leaves the RecyclerView's own fling handling in place.
                if (velocityY > 0) {//下滑
                    hideBottomBar()
                } else {//上滑
                    showBottomBar()
                }
                return false
            }
        }
    }

    //设置底部Tab显示
    fun showBottomBar() {
        if (mIsBottomBarShowing) {
            return
        }
        // Slides from 77 dp below its resting place back to 0; visibility is restored at animation
        // start so the bar is seen while it moves.
        val objectAnimator = ObjectAnimator.ofFloat(mFlBottomBar, "translationY", AppUtils.dp2px(77f).toFloat(), 0f)
        mIsBottomBarShowing = true
        objectAnimator.duration = 200
        objectAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                mFlBottomBar.visibility = View.VISIBLE
            }

        })
        objectAnimator.start()
    }

    //设置底部Tab隐藏
    fun hideBottomBar() {
        if (!mIsBottomBarShowing) {
            return
        }
        // The flag flips before the animation so a showBottomBar during the slide is not skipped.
        mIsBottomBarShowing = false
        val objectAnimator = ObjectAnimator.ofFloat(mFlBottomBar, "translationY", 0f, AppUtils.dp2px(77f).toFloat())
        objectAnimator.duration = 200
        objectAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Checks the flag again because a show may have started while this animation ran;
                // hiding then would undo that show.
                if (!mIsBottomBarShowing) {
                    mFlBottomBar.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        objectAnimator.start()
    }

    fun checkHasAuth(): Boolean {
        // Delegated property read from shared preferences on every call; an empty default list
        // means the check fails.
        var userAuthCodeList: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList<String>())
        // True only when both codes are present; either one alone returns false.
        return userAuthCodeList.contains("item_collect_or_cancel") && userAuthCodeList.contains("shop_follow_or_cancel")
    }

    private fun initDrawerView() {
        val fm = supportFragmentManager
        // Looked up by the "mine" tag so a restored instance is reused instead of a second one
        // being added to the drawer frame.
        val existingMine = fm.findFragmentByTag("mine") as? com.talravel.aidata.mvp.aidata.mine.view.fragment.MineFragment
        val mineFragment = existingMine ?: com.talravel.aidata.mvp.aidata.mine.view.fragment.MineFragment()
        // executePendingTransactions runs the add at once, so mineFragment is attached before any
        // drawer callback calls refreshData.
        if (existingMine == null) fm.beginTransaction().apply {
            add(R.id.mFlMine, mineFragment, "mine")
            commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        mDlHome.setScrimColor(Color.parseColor("#55000000"))
        mDlHome.setDrawerShadow(ColorDrawable(Color.parseColor("#22000000")), Gravity.LEFT)
        mDlHome.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Shifts the content with the drawer, e.g. a 960 px drawer at offset 0.5 moves the
                // first child 480 px right.
                mDlHome.getChildAt(0).translationX = (drawerView.width * slideOffset).toInt().toFloat()
            }

            override fun onDrawerOpened(drawerView: View) {
                // Unlocked while open so the user can swipe it closed; onDrawerClosed locks it
                // again, so it can only be opened from code.
                mDlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                // Reloads the mine page each time the drawer finishes opening.
                mineFragment.refreshData()
            }

            override fun onDrawerClosed(drawerView: View) {
                mDlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })
    }

    fun showZkMineGuide() {
        //AI资料是否取消过引导工作台引导
        var worktabGuide: Boolean by SpUserInfoUtils("guide_work_tab,", false)
        // A stored true means the guide already ran; the flag is set before showing, so it shows
        // at most once.
        if (worktabGuide) {
            return
        }
        // Posted so the bar has been laid out before the guide measures it; auth is checked here
        // too, and with auth the flag stays false.
        mBottomBar.post {
            if (checkHasAuth()) {
                return@post
            }
            worktabGuide = true
            //创建引导控件
            val guideBuilder = GuideBuilder()
            guideBuilder.setTargetView(mBottomBar)
                    .setOutsideTouchable(true)
                    .isShowAtTop(true)
                    .setOverlayTarget(false)
                    .isAutoDismissWhitDelay(true)
                    .setAlpha(0)
            guideBuilder.addComponent(object : Component {
                override fun getGsView(inflater: LayoutInflater): View {
                    val squareView = SquareView(applicationContext, null, 0)
                    val layoutParams = MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The square's offsetY matches getYOffset below, keeping the marker and the
                    // text bubble at the same vertical offset.
                    layoutParams.offsetY = -9
                    layoutParams.offsetX = 80
                    layoutParams.targetAnchor = 2
                    squareView.setFullColor(AppUtils.getColor(R.color.app_color))
                    squareView.layoutParams = layoutParams
                    return squareView
                }

                override fun getView(inflater: LayoutInflater): View {
                    // Inflated with no parent, so the returned TextView has no layout params from
                    // the layout file's root.
                    val textView = inflater.inflate(R.layout.layout_guide_text, null) as TextView
                    textView.text = AppUtils.getString(R.string.guide_work_tab)
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = AppUtils.dp2px(4f).toFloat()
                    drawable.setColor(AppUtils.getColor(R.color.app_color))
                    textView.background = drawable
                    textView.setTextColor(Color.WHITE)
                    return textView
                }

                override fun getAnchor(): Int {
                    return 2
                }

                override fun getFitPosition(): Int {
                    return 48
                }

                override fun getXOffset(): Int {
                    return 0
                }

                override fun getYOffset(): Int {
                    return -9
                }
            })
            val guide = guideBuilder.createGuide()
            guide.show(this)
        }
    }


    //进来这个页面判断方式
    fun getEnterWay():Boolean{
        // With auth codes this is always false, so onResume takes the dialog path.
        return if (checkHasAuth()) {
            false
        }else{
            // Width 0 means an enterType branch in onCreate collapsed the bar, so false marks
            // those entry modes; any other width returns true.
            val lParams=mFlBottomBar.layoutParams
            (lParams as ConstraintLayout.LayoutParams).width != 0
        }
    }

    fun showCollectGuide() {
        //AI资料是否点击过灵感保存按钮
        var worktabGuide: Boolean by SpUserInfoUtils("guide_aidata_inspiration_collect,", false)
        if (worktabGuide) {
            return
        }

        // The bar may be hidden by a fling, so it is shown before the guide targets it.
        showBottomBar()
        mBottomBar.post {
            if (checkHasAuth()) {
                return@post
            }
            // Same flag that onResume checks, so setting it here stops onResume from offering this
            // guide again.
            worktabGuide = true
            //创建引导控件
            val guideBuilder = GuideBuilder()
            guideBuilder.setTargetView(mBottomBar)
                .setOutsideTouchable(true)
                .isShowAtTop(true)
                .setOverlayTarget(false)
                .isAutoDismissWhitDelay(true)
                .setAlpha(0)
            guideBuilder.addComponent(object : Component {
                override fun getGsView(inflater: LayoutInflater): View {
                    val squareView = SquareView(applicationContext, null, 0)
                    val layoutParams = MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.offsetY = -9
                    layoutParams.offsetX = 80
                    layoutParams.targetAnchor = 2
                    squareView.setFullColor(AppUtils.getColor(R.color.app_color))
                    squareView.layoutParams = layoutParams
                    return squareView
                }

                override fun getView(inflater: LayoutInflater): View {
                    val textView = inflater.inflate(R.layout.layout_guide_text, null) as TextView
                    textView.text = AppUtils.getString(R.string.guide_enter_zk_mine)
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = AppUtils.dp2px(4f).toFloat()
                    drawable.setColor(AppUtils.getColor(R.color.app_color))
                    textView.background = drawable
                    textView.setTextColor(Color.WHITE)
                    return textView
                }

                override fun getAnchor(): Int {
                    return 2
                }

                override fun getFitPosition(): Int {
                    return 48
                }

                override fun getXOffset(): Int {
                    return 0
                }

                override fun getYOffset(): Int {
                    return -9
                }
            })
            val guide = guideBuilder.createGuide()
            guide.show(this)
        }
    }

    // 创建手账入口引导
    fun showGuide() {
        var mineCreateInspirationGuide: Boolean by SpUserInfoUtils("guide_work_tab_create,", false)
        if (mineCreateInspirationGuide) {
            return
        }
        // Pushes the icon below the status bar plus 15 dp, since the overlay is drawn under a
        // transparent status bar.
        val lparams = mIconAddGuide.layoutParams as ConstraintLayout.LayoutParams
        lparams.topMargin = StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(15f)
        mClGuideCreate.visibility = View.VISIBLE
        // Empty listener makes the overlay consume taps so the screen behind cannot be used until
        // Next is pressed.
        mClGuideCreate.setOnClickListener {

        }
        mTvNext.setOnClickListener {
            mClGuideCreate.visibility = View.GONE
            // Stores the flag only on Next, so leaving the screen before then shows the guide
            // again next time.
            mineCreateInspirationGuide = true
            // Chains to the second guide, which has its own flag and may return without showing.
            showGuideSmartSort()
        }
    }

    // 智能排序引导
    private fun showGuideSmartSort() {
        var mineSmartSortInspirationGuide: Boolean by SpUserInfoUtils("guide_work_tab_smart_sort,", false)
        if (mineSmartSortInspirationGuide) {
            return
        }
        (mViewStatusSmartSort.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this)
        mClGuideSmartSort.setOnClickListener {
        }
        mClGuideSmartSort.visibility = View.VISIBLE
        mTvFinish.setOnClickListener {
            mClGuideSmartSort.visibility = View.GONE
            mineSmartSortInspirationGuide = true
        }
    }

    override fun onResume() {
        super.onResume()
        // 灵感上传提示
        var addedGuide: Boolean by SpUserInfoUtils("guide_zk_inspiration_added,", false)
        if (addedGuide) {
            addedGuide = false
            var worktabGuide: Boolean by SpUserInfoUtils("guide_aidata_inspiration_collect,", false)
            if (!worktabGuide) {//如果AI资料没有提示 则显示AI资料提示
                // Normal entries get the bar guide; entries with a collapsed bar, or users with
                // auth, get the dialog, and the flag is set so neither shows again.
                if (getEnterWay()){ //进来这个页面需要判断方式
                    showCollectGuide()
                }else{
                    worktabGuide = true
                    InspirationUploadTipsDialog(this, false) {
                    }.show()
                }
            } else {
                // Runs when the collect guide was already shown, on each time the trigger flag is
                // found true.
                ToastUtils.showClickToast()
            }
        }
    }

    fun startCurrentFragmentInspiration(): BaseZkRootFragment? {
        // Returns the root fragment of the selected tab; the bar position indexes mFragments
        // directly, so a null slot returns null.
        return mFragments[mBottomBar.getCurrentItemPosition()]
    }

}
