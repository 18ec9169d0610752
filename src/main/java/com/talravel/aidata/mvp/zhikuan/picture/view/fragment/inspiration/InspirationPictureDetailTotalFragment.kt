/*
 * Shows one saved picture as a set of tab pages (gallery, info and an optional duplicate check)
 * under a top bar with back, download, image search and a popup menu. initWidget reads the launch
 * arguments, then builds the top bar and the ViewPager; the pages receive the same arguments. The
 * host later passes a PictureDetailBean to setDataBean, which feeds the pages and decides which
 * menu items appear. Menu actions either call the presenter to move or delete the picture, whose
 * result returns through onChangeSuc as EventBus refresh events, or open the collect flow.
 * setDataBean and setSkuData index into the pages, so they must run after initViewPager.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailTotalContract
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailTotalPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.PicDeleteDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail_total.*
import kotlinx.android.synthetic.main.system_menu_list.view.*
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class InspirationPictureDetailTotalFragment : BaseInjectFragment<InspirationPictureDetailTotalPresenter>(),
    InspirationPictureDetailTotalContract.View {
    /**
     * Child pages in tab order, filled once by initViewPager; the top bar, setDataBean and
     * setSkuData reach them by position, with index 0 expected to be the gallery page.
     */
    private var mFragments: ArrayList<Fragment> = arrayListOf()

    private lateinit var mSystemMenuAdapter: SystemMenuAdapter

    private var mIsOfficeInspiration: Boolean = false

    private var mBlogId = ""

    private var mPageIndex = 0

    //采购权限标记
    private val mIsWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)

    /**
     * Null until the host calls setDataBean; menu actions fall back to empty strings for missing
     * ids.
     */
    var mPictureDetailBean: PictureDetailBean? = null

    private var mWindow: PopupWindow? = null

    /**
     * Replaced first by the "platformId" argument in initWidget and again by the bean's platformId
     * in setDataBean.
     */
    private var mPlatformId = ApiConstants.PLATFORM_ID_INS

    private var mMainUrl = ""

    private var mShareUrl = ""

    override fun initWidget() {
        super.initWidget()
        // Without arguments every field keeps its default.
        arguments?.let {
            mIsOfficeInspiration = it.getBoolean("isOfficeInspiration", false)
            mBlogId = it.getString("blogId", "") ?: ""
            mPageIndex = it.getInt("index", 0)
            mMainUrl = it.getString("mainUrl", "") ?: ""
            mShareUrl = it.getString("shareUrl") ?: ""
        }
        // The elvis fallback applies only when there are no arguments; a bundle lacking
        // "platformId" yields 0 from getInt.
        mPlatformId = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_NONE
        initTopBar()
    }

    /**
     * Shows the no-permission layer and hides image search; a non-empty tip replaces the title
     * text, and the duplicate tab is hidden as well.
     */
    fun showNoAuth(tips:String?){
        mClNoAuth.visibility = View.VISIBLE
        mIconPictureSearch.visibility = View.GONE
        if (!tips.isNullOrEmpty()){
            tv_title.visibility = View.GONE
            tv_persmission_tip.text = tips
        }
        hideDuplicationFragmentTab()
    }

    private fun hideDuplicationFragmentTab(){
        // A third title exists only when the duplicate page was built, that is, when there are
        // three pages.
        if (mFragments.size == 3){
            mStl.getTitleView(2 ).visibility = View.GONE
        }
    }

    private fun initTopBar() {
        mTvBack.setOnClickListener { activity?.finish() }
        mIconMenu.setOnClickListener {
            showPopWindow()
        }
        mIconPictureDownLoad.setOnClickListener {
            // Downloads only when page 0 is the gallery fragment and is currently resumed.
            val fragment = mFragments[0] as? InspirationPictureDetailFragment
            if (fragment?.isResumed == true) {
                fragment.downloadPicture()
                BuriedPointUtil.buriedPoint(
                    context,
                    "meinian_style_detail_icon",
                    "美念-款式详情页-功能按钮",
                    mapOf(Pair("title", "下载"))
                )
            }
        }
        mIconPictureSearch.setOnClickListener {
            // requestEachCombined emits one result: granted only if all three are granted,
            // rationale if any was denied without "don't ask again", otherwise the denial is
            // permanent and the user is pointed to system settings.
            RxPermissions(mActivity as FragmentActivity).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
                .subscribe {
                    when {
                        it.granted -> {
                            val intent = Intent(mActivity, CameraActivity::class.java)
                            // For the all-site platform the id comes from the standalone site data
                            // and may be null; otherwise the bean's platformId is used, then this
                            // fragment's own.
                            val platformId: Int? = if (mPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
                                mPictureDetailBean?.standaloneSiteDataDTO?.platformId
                            } else {
                                mPictureDetailBean?.platformId ?: mPlatformId
                            }
                            // The cast selects the Serializable overload so a nullable Int can be
                            // passed.
                            intent.putExtra("platformId", platformId as Serializable?)
                            // URL priority: the gallery's current image, then the bean's main URL,
                            // then the mainUrl argument.
                            intent.putExtra(
                                "url", (mFragments[0] as? InspirationPictureDetailFragment)?.getCurrentUrl()
                                    ?: mPictureDetailBean?.mainUrl ?: mMainUrl
                            )
                            startActivity(intent)
                        }

                        it.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")

                        else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            // Tracked on every click, before the permission result arrives.
            BuriedPointUtil.buriedPoint(
                context,
                "meinian_style_detail_icon",
                "美念-款式详情页-功能按钮",
                mapOf(Pair("title", "图搜"))
            )
        }
        initViewPager()
    }

    private fun initViewPager() {
        // Keeps a second initWidget call from appending another set of pages.
        if (mFragments.size != 0) {
            return
        }
        val list = arrayListOf<String>()
        list.addAll(resources.getStringArray(R.array.array_inspiration_pic_detail_title))
        // Only the stored value 1 keeps the duplicate tab; with 0 the title "查重" is dropped and
        // two pages are built.
        val duplicateImages:Int by SpUserInfoUtils("meinian_duplicate_images",0)
        if (duplicateImages !=1){
           list.remove("查重")
        }
        // Each known title adds one page that shares this fragment's arguments.
        list.forEach {
            when (it) {
                "图集" -> {
                    mFragments.add(InspirationPictureDetailFragment().apply { arguments = this@InspirationPictureDetailTotalFragment.arguments })
                }
                "查重" -> {
                    mFragments.add(InspirationPictureDetailStyleDuplicationFragment().apply { arguments = this@InspirationPictureDetailTotalFragment.arguments })
                }
                "详情" -> {
                    mFragments.add(InspirationPictureDetailInfoFragment().apply { arguments = this@InspirationPictureDetailTotalFragment.arguments })
                }
            }
        }
        val adapter = RemoveableFragmentAdapter(childFragmentManager, list.toTypedArray(), mFragments, false)
        mVp.adapter = adapter
        mVp.canScrollHorizontally(false)
        // A limit equal to the page count keeps every page alive while swiping.
        mVp.offscreenPageLimit = list.size
        mStl.setViewPager(mVp, list.toTypedArray())
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Search and download are shown only on the first page and only while the menu icon is
            // visible; the selected title is bolded.
            override fun onPageSelected(position: Int) {
                mIconPictureSearch.visibility =
                    if (position == 0 && mIconMenu.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                mIconPictureDownLoad.visibility =
                    if (position == 0 && mIconMenu.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                list.forEachIndexed { index, _ ->
                    mStl.getTitleView(index).typeface =
                        if (position == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        })
        // onPageSelected does not fire for the starting page, so its title is bolded here.
        mStl.getTitleView(mVp.currentItem).typeface = Typeface.DEFAULT_BOLD
    }

    private fun showPopWindow() {
        // The menu is blocked while any loading is in progress.
        if (mLoadingCount > 0) {
            return
        }
        // The popup is built lazily once and reused; -1 means MATCH_PARENT, so the full-screen
        // backdrop mCl can dismiss it on tap.
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(view)
            mWindow = PopupWindow(view, -1, -1)
            view.mCl.setOnClickListener { mWindow!!.dismiss() }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            (mIconMenu.layoutParams as ConstraintLayout.LayoutParams).let {
                (view.svUp.layoutParams as ConstraintLayout.LayoutParams).topMargin = it.topMargin + AppUtils.dp2px(40F)
            }
        }
        // Items are rebuilt on each opening so that the latest bean's permissions apply.
        val list = arrayListOf<String>()
        list.add("返回首页")
        list.add("采集")
        if (mIsWhalePick && mPlatformId == ApiConstants.PLATFORM_ID_TAOBAO) {
            list.add("采买")
        }
        // Either permission code adds "移动"; else-if keeps it to one entry when both codes are
        // present.
        mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.also {
            if (it.contains("FS04")) {
                list.add("移动")
            }else if (it.contains("FCS04")) {
                list.add("移动")
            }
        }
        mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.also {
            if (it.contains("FS03")) {
                list.add("删除")
            }else if (it.contains("FCS03")) {
                list.add("删除")
            }
        }
        (mWindow?.contentView?.mLlContent?.layoutParams as ConstraintLayout.LayoutParams).height =
            AppUtils.dp2px(50F) * list.size + AppUtils.dp2px(20F)
        mSystemMenuAdapter.setNewData(list)
        mWindow?.showAtLocation(mIconMenu, Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(view: View) {
        mSystemMenuAdapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(activity)
        view.mRvList.adapter = mSystemMenuAdapter
        // Dispatch is by label text, so these strings must match those added in showPopWindow.
        mSystemMenuAdapter.setOnItemClickListener { adapter, view, position ->
            when (mSystemMenuAdapter.data[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
                "采集" -> {
                    showCollectDialog()
                    BuriedPointUtil.buriedPoint(context, "meinian_style_detail_icon", "美念-款式详情页-功能按钮",
                        mapOf(Pair("title", "采集款式")))
                }
                "采买" -> {
                    showCollectDialog(true)
                }
                "移动"->{
                    UploadInspirationSelectDialogV2(
                        requireActivity(),
                        { _: InspirationTreeNodeBean?, showPath: String, textColor: Int ->
                            mPresenter.movePicIntoInspiration(mPictureDetailBean?.imageGroupEntityId, mPictureDetailBean?.inspirationId
                                ?: "",
                                showPath)
                        }, { id, name ->
                            val intent = Intent(activity, InspirationEditActivity::class.java)
                            // The parent folder is passed only when both id and name are
                            // non-empty.
                            if (id.isNotEmpty() && name.isNotEmpty()) {
                                intent.putExtra("parentId", id)
                                intent.putExtra("parentName", name)
                            }
                            startActivity(intent)
                        }, true).apply {
                        bindBlogId(mBlogId)
                        setText("移动至")
                        show()
                    }
                    BuriedPointUtil.buriedPoint(context, "meinian_style_detail_icon", "美念-款式详情页-功能按钮",
                        mapOf(Pair("title", "移动款式")))
                }
                "删除"->{
                    PicDeleteDialog(requireContext()){
                        // Runs after confirmation; the result arrives through onChangeSuc with
                        // type "delete".
                        mPresenter.removeBlogfromInspiration(mPictureDetailBean?.imageGroupEntityId ?: "",mPictureDetailBean?.inspirationId ?: "",mPictureDetailBean?.collectId ?: "")
                    }.show()
                    BuriedPointUtil.buriedPoint(context, "meinian_style_detail_icon", "美念-款式详情页-功能按钮",
                        mapOf(Pair("title", "删除款式")))
                }
            }
            // Closes the menu after any item.
            mWindow?.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_picture_detail_total
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Role "0" hides the duplicate tab. The platform defaults to INS when the bean or its id is
     * null. Index 1 is expected to be the info page, and the duplicate page at index 2 receives
     * the collect id.
     */
    fun setDataBean(bean: PictureDetailBean?) {
        mPictureDetailBean = bean
        if(bean?.loginUserInfo?.role == "0")hideDuplicationFragmentTab()
        mPlatformId = mPictureDetailBean?.platformId ?: ApiConstants.PLATFORM_ID_INS
        bean?.let {
            (mFragments[1] as InspirationPictureDetailInfoFragment).setPictureBean(it)
            if (mFragments.size == 3){
                (mFragments[2] as InspirationPictureDetailStyleDuplicationFragment).run {
                    setCollectId(bean.collectId?:"")
                }
            }
        }
    }

    /**
     * 采集或采买款式
     */
    private fun showCollectDialog(isCollectBuy:Boolean = false) {
        // Ignores repeated taps that come too quickly.
        if (AppUtils.isFastClick()) {
            return
        }
        // Builds a single-item list, which is serialized to JSON in the sticky event below.
        val list = arrayListOf<AddIntoInspirationBlogBean>()
        list.add(
            AddIntoInspirationBlogBean(
                mPictureDetailBean?.imageGroupEntityId ?: "",
                mPlatformId, inspirationId = mPictureDetailBean?.inspirationId ?: ""
            )
        )
        val map: MutableMap<String, Any?> = HashMap()

        val dataSource = AppUtils.transPlatformIdIntoName(mPlatformId, true)
        map["dataSource"] = dataSource
        map["source"] = "美念再次采集"
        BuriedPointUtil.buriedPoint(context,"collect_click","采集点击",map)
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        // Item details and the "isItem" extra are set only when itemDataDTO exists: "1" for buy,
        // "0" for collect.
        val whalePickBean = WhalePickBean().apply {
            if (mPictureDetailBean?.itemDataDTO != null) {
                mainUrl = mPictureDetailBean?.mainUrl
                mPictureDetailBean?.itemDataDTO!!.let {
                    itemName = it.itemTitle
                    shopId = it.shopId
                    shopName = it.shopName
                    itemId = it.itemId
                    categoryId = it.categoryId
                    price = it.price
                }
                intent.putExtra("isItem", if(isCollectBuy) "1" else "0")
            }
        }
        // A sticky event is also delivered to subscribers that register later, so the activity
        // started afterwards can receive it.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list),
            whalePick = GsonUtil.mGson.toJson(whalePickBean)))
        intent.putExtra("url", mPictureDetailBean?.mainUrl)
        // Collect first tries quickCollect and opens the manual page only through the callback;
        // buy opens the page directly.
        if (!isCollectBuy){
            mQuickCollectManager.registerOnCollectByManualCallback {
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(list)
        }else{
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    /**
     * Delete adds tracking params and finishes the host activity, which is cast to
     * PictureDetailPageActivity; the refresh events below are still posted. Move stores the new
     * inspirationId and refreshes the gallery page.
     */
    override fun onChangeSuc(id: String, inspirationId: String, collectId: String, changeType: String) {
        val map = LinkedHashMap<String,String>()
        if (changeType == "delete"){
            map["is_delete"] = "1"
            map["blogId"] = id
            map["collectId"] = collectId
            (activity as PictureDetailPageActivity).finish()
        }
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_SELECTION_COUNT))
        EventBus.getDefault().post(
            BaseEventBean(
                Constants.EVENT_REFRESH_INSPIRATION,
                "",
                inspirationId,
                params = map
            )
        )
        if (changeType == "move"){
            mPictureDetailBean?.inspirationId = inspirationId
            (mFragments[0] as InspirationPictureDetailFragment?)?.refreshData(inspirationId)
        }
    }

    /**
     * Forwards SKU data to the info page, which is expected at index 1.
     */
    fun setSkuData(bean: InspirationPicStyleBean) {
        (mFragments[1] as InspirationPictureDetailInfoFragment).setSkuData(bean)
    }
}
