/*
 * Builds the "mine" screen: a tab strip over a three-page pager, a settings entry, an add button
 * and a filter panel that other pages can open. initWidget picks the settings visibility and then
 * calls initTag. initTag builds the pages, keeps the strip and pager in sync, and wires the add
 * button to a bottom dialog. The dialog leads either to the editor fragment or, after a permission
 * check, to the upload activity. The filter panel and the dialog are each built once and reused on
 * later calls.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.WorkTabAddDialog
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.manager.InspirationDetailChooseManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseZkFragment() {

    // Built on the first showInspirationChooseView call; later calls reuse it through show.
    private var mChooseLayoutAll: InspirationImpl?=null

    // Page order matters: the add dialog reads index 0 as a ZkInpirationFragment.
    private var mFragments = arrayListOf<Fragment>()

    // Created on the first tap of the add icon and shown again on later taps.
    var mDialog: WorkTabAddDialog? = null

    // Holds only the latest permission subscription; each new request replaces it.
    var mDisposable: Disposable?= null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initWidget() {
        super.initWidget()
        // Users that pass ZkHomeActivity's auth check get no settings entry; for any other host,
        // the entry opens SettingActivity.
        if (activity is ZkHomeActivity && (activity as ZkHomeActivity).checkHasAuth()) {
            mTvMenu.visibility = View.GONE
        } else {
            mTvMenu.visibility = View.VISIBLE
            mTvMenu.setOnClickListener {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
        }

        initTag()
    }


    private fun initTag() {
        // Clearing first keeps the pages from doubling if initTag runs again.
        mFragments.clear()
        mFragments.add(ZkInpirationFragment())
        mFragments.add(ZkSmartSortAllFragment())
        mFragments.add(ZkInspirationAllFragment())
        val mTradingAreaString = arrayListOf<String>()
        mTradingAreaString.apply {
            add("灵感集")
            add("智能分类")
            add("全部采集")
        }
        val adapter = FragmentAdapter(childFragmentManager, mTradingAreaString.toTypedArray(), mFragments,false)
        mVp.adapter = adapter
        // With three pages the limit is 3, so no page is destroyed while swiping.
        mVp.offscreenPageLimit = mTradingAreaString.size

        mStl.setViewPager(mVp, mTradingAreaString.toTypedArray())
        mStl.currentTab = 0
        mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tapping a tab makes the chosen title 20sp and every other title 16sp.
                for (i in 0 until mFragments.size) {
                    if (position == i) {
                        mStl.getTitleView(i).textSize = 20f
                    } else {
                        mStl.getTitleView(i).textSize = 16f
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })

        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping repeats the tab listener's resizing, so titles match however the page
                // changes.
                for (i in 0 until mFragments.size) {
                    if (position == i) {
                        mStl.getTitleView(i).textSize = 20f
                    } else {
                        mStl.getTitleView(i).textSize = 16f
                    }
                }
            }
        })
        // Neither listener fires for the first page, so its title is enlarged here.
        mStl.getTitleView(0).textSize = 20f
        (activity as ZkHomeActivity).showGuide()

        mIconAdd.setOnClickListener {
            if(mDialog==null) {
                // A callback value of 0 opens the editor; any other value, null included, takes
                // the upload path.
                mDialog = WorkTabAddDialog(context!!,  R.layout.dialog_bottom_worktab, fun(integer: Int?) {
                    if (integer == 0) {
                        start(InspirationEditFragment())
                    } else {
                        val maxNumber = (mFragments[0] as ZkInpirationFragment).getMaxNumber()

                        // With no upload slots left, the user only sees a toast. This return
                        // leaves the callback, so the bottom bar is not hidden.
                        if (maxNumber <= 0) {
                            ToastUtils.showLongToast(getString(R.string.tips_upload_pic_max))
                            return
                        }
                        val mRxPermissions = RxPermissions(this)
                        // The three permissions come back as one combined result. The upload
                        // screen opens only when that result is granted.
                        mDisposable = mRxPermissions
                                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .subscribe {
                                    if (it.granted) {
                                        val intent = Intent(activity, UploadInspirationActivity::class.java)
                                        // The upload screen gets the slot count found above and
                                        // the "zk" type.
                                        intent.putExtra("maxNumber", maxNumber)
                                        intent.putExtra("type", "zk")
                                        startActivity(intent)
                                    } else if (it.shouldShowRequestPermissionRationale) {
                                        ToastUtils.showToast("请先授权所需权限")
                                    } else {
                                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                    }
                                }
                    }
                    // The bottom bar is hidden whenever the dialog callback runs, except on the
                    // early return above.
                    if (activity is ZkHomeActivity) {
                        (activity as ZkHomeActivity).hideBottomBar()
                    }
                })
                mDialog?.initDialog(false)
            }
            mDialog?.show()
        }
    }

    /**
     * 显示详情选择view
     */
    fun showInspirationChooseView(fragment: Fragment, categoryData:ArrayList<FliterDataBean>?=null, mParamMap: HashMap<String,String>,function: (HashMap<String,String>) -> Unit){
        if (activity is ZkHomeActivity) {
            (activity as ZkHomeActivity).hideBottomBar()
        }
        // A missing platformId becomes "0". toInt needs a decimal string, for example "3" gives 3.
        val platformId = mParamMap["platformId"]?:"0"
        val platformIntId = platformId.toInt()
        // The first call inflates the panel into flRootInspiration and passes the callback to the
        // manager. Later calls only show it again with the new params and categories.
        if(mChooseLayoutAll == null){
            layoutInflater.inflate(R.layout.all_inspiration_blur_choose_view, flRootInspiration)
             mChooseLayoutAll = InspirationDetailChooseManager(
                    fragment.requireActivity(),
                     flRootInspiration,
                    mParamMap,
                     categoryData,
                    null,
                    platformIntId,
                    function
            )

        }else{
            mChooseLayoutAll?.show(mParamMap, "", categoryData, platformIntId)
        }

    }

    /**
     * 设置状态栏占位 view 的高度为状态栏高度，并设为白色背景
     */
    override fun initStatusBar(viewStatus: View?) {
        // The height is set only when the view already has layout params. The white background is
        // applied to any non-null view.
        if (viewStatus != null && viewStatus.layoutParams != null) {
            viewStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext!!)
        }
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    // Selects a tab from outside this fragment, for example index 2 for the third page.
    fun setPage(position: Int) {
        mStl.setCurrentTab(position,false)
    }
}
