/*
 * Shows one picture entry inside a parent InspirationPictureDetailTotalFragment. It renders a
 * pager of the picture group whose height follows each image, source, blogger and metrics rows
 * chosen by platform id, the review (mark) status with buttons gated by permissions, related items
 * and related inspirations. loadData starts a site-list request, and the presenter later answers
 * through the View callbacks. bindViews picks the bean that matches mMainUrl, stores it in
 * mPictureDetailBean and mPlatformId, and rebuilds every section from it. Almost every handler
 * reads those two fields, so handlers only behave meaningfully after the first bind. EventBus
 * subscriptions, registered in initWidget and released in onDestroyView, reload the detail when
 * marks, annotations, comments or subscriptions change elsewhere.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleProcessSelectDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.BlogInspirationAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.MarkHistoryAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.RelateItemAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.PicInfoDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.ShowDesignItemDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail.*
import org.greenrobot.eventbus.EventBus
import android.net.Uri
import android.os.Handler
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.utils.CommonUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.isFastDoubleClick
import android.util.Log
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ErrorMsgDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import android.widget.TextView
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.magazine.view.activity.MagazineDetailActivity
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity
import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.PicDownloadBottomDialog
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.GuideDesignClickDialog
import android.widget.LinearLayout
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.AnnotationListActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.MarkPicManageDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.PicDeleteDialog
import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity
import com.talravel.aidata.utils.TrackLogManager
import java.util.HashMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import android.content.res.Configuration
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.SampleCreateSucDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.CommentRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.CommentListDialog
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {

    /**
     * Unique per fragment instance (a random UUID plus the class name). It is sent to the preview
     * screen as "pageId", and onEventPost only acts on UpdateCurrentBean events that carry this
     * same id, so several detail fragments alive at once do not move each other's pagers.
     */
    private val mPageID = UUID.randomUUID().toString() + javaClass.name

    /**
     * lateinit: created in initBlogInspiration, which initWidget calls. onGetBlogInspirationList
     * uses it, so that callback must not arrive before initWidget has run.
     */
    private lateinit var mBlogInspirationAdapter: BlogInspirationAdapter
    /**
     * Created on the first initMarkStatus call and reused on later refreshes, so the history
     * RecyclerView gets its adapter and layout manager only once.
     */
    private var mMarkHistoryAdapter: MarkHistoryAdapter? = null
    private var mSampleProcessSelectDialog: SampleProcessSelectDialog? = null      //生产选择dialog
    /**
     * Set whole by showSampleProcessListSuccess. It stays null until that answer arrives, and
     * upgradeSample treats null differently from an empty list.
     */
    private var mSampleProcessList: MutableList<SampleProcessBean>? = null      //生产列表

    /**
     * Holds the storage-permission subscription started in downloadPicture. onDestroyView disposes
     * it.
     */
    private var mDisposable: Disposable? = null

    /**
     * Replaced by a new adapter on every initViewPage call. downloadPicture and
     * onConfigurationChanged use it, so both need a detail to have been bound first.
     */
    private lateinit var pictureVpAdapter: PictureVpAdapter

    /**
     * Taken from the "blogId" argument. Some external-jump handlers in initBottomMarkClickEvent
     * use it directly as the note or goods id instead of a field of mPictureDetailBean.
     */
    var mBlogId: String = ""
    private var mPageIndex: Int = 0

    private var mShowDesignItemDialog: ShowDesignItemDialog? = null
    private var mRelateItemAdapter: RelateItemAdapter? = null
    /**
     * The bean currently shown. It is null until bindViews runs, and null again after a bind with
     * an empty or null list. Handlers reach it through safe calls and fall back to "", 0 or false.
     */
    internal var mPictureDetailBean: PictureDetailBean? = null    //详情数据

    /**
     * Taken from the "isOfficeInspiration" argument. When true, onGetBlogInspirationList always
     * hides the related-inspiration list.
     */
    private var mIsOfficeInspiration: Boolean = false

    /**
     * Taken from the "shareUrl" argument and passed along on every getPictureDetail reload
     * request.
     */
    internal var mShareUrl = ""

    /**
     * Taken from the "inspirationId" argument. The annotation list and comment dialog use it,
     * while reload requests use the bean's own inspirationId.
     */
    internal var mInspirationId = ""

    /**
     * Starts at PLATFORM_ID_INS. initWidget then sets it from the arguments, and bindViews
     * overwrites it with the bound bean's platformId, or 999 when there is no bean.
     */
    private var mPlatformId = ApiConstants.PLATFORM_ID_INS

    /**
     * Main image URL from the arguments. bindViews uses it to choose which bean to show, and
     * initViewPage uses it to choose the starting page.
     */
    private var mMainUrl: String = ""
    /**
     * Pager pages built by getNewDataList. The list is cleared and refilled on each rebuild, so an
     * index into it is a pager position.
     */
    private var mPicturePageList: ArrayList<PictureDetailPageBean> = ArrayList()
    /**
     * Raw detail list of the last bind, kept so onConfigurationChanged can recompute page heights
     * for a new screen width.
     */
    private var mPictureDetailBeanList: ArrayList<PictureDetailBean> = ArrayList()

    /**
     * Platform ids that let the blogger row show. Together with checkIsSite it gates that row in
     * initResourceData. The list is created empty on first access.
     */
    private val mSupportResourceBloggerPlatformIdList: ArrayList<Int> by lazy { arrayListOf<Int>() }

    // Receives all platform sites requested in loadData
    private val mSiteCallBack: SitePlatformDataSource.OnResultCallback by lazy {
        // Each result replaces the whole site list rather than appending to it, then loads the detail.
        SiteResultCallback(this)
    }

    // -999 marks a site rather than a platform
    private fun checkIsSite(platformId: Int?): Boolean {
        return platformId == ApiConstants.PLATFORM_ID_ALL_SITE
    }

    /**
     * Platform ids that let the resource-link row show, checked against the bean's platformId
     * together with checkIsSite.
     */
    private val mSupportResourceLinkPlatformIdList: ArrayList<Int> by lazy { arrayListOf<Int>() }

    /**
     * Platform ids that let the metrics row show. Unlike the other two rows, a site does not pass
     * this gate through checkIsSite.
     */
    private val mSupportResourceInfoPlatformIdList: ArrayList<Int> by lazy { arrayListOf<Int>() }


    /**
     * Uses pager item 0 while mVpList is null. Returns "" when the position is past the end of
     * mPicturePageList, for example when the list is empty.
     */
    fun getCurrentUrl(): String {
        return mPicturePageList.getOrElse(mVpList?.currentItem ?: 0) { null }?.url ?: ""
    }


    /**
     * Fills mPresenter through the fragment component. initPresenter and every presenter call
     * below depend on it.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        // Attaches this fragment as the contract View, so the presenter's results arrive in the
        // override callbacks below.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView. Every @Subscribe method in this class
        // depends on this registration.
        EventBus.getDefault().register(this)

        // The consult entry always opens ContractZxbActivity, whatever the platform.
        mLlConsult.setOnClickListener { startActivity(Intent(activity, ContractZxbActivity::class.java)) }

        // Each argument read falls back to an empty or false value when the fragment has no
        // arguments bundle.
        mIsOfficeInspiration = arguments?.getBoolean("isOfficeInspiration",false)?:false
        mBlogId = arguments?.getString("blogId", "")?:""
        mPageIndex = arguments?.getInt("index",0)?:0
        mMainUrl= arguments?.getString("mainUrl","")?:""
        mInspirationId = arguments?.getString("inspirationId","")?:""
        // Bundle.getInt returns 0 for a missing key, so the PLATFORM_ID_INS default here only
        // applies when the arguments bundle itself is null. bindViews replaces this value anyway
        // once a detail arrives.
        mPlatformId = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_INS
        mShareUrl = arguments?.getString("shareUrl")?:""

        initBlogInspiration()
    }


    /**
     * Internal rather than private, so other classes in the module can reach it, such as
     * SiteResultCallback, which is given this fragment.
     */
    internal val mSiteList: ArrayList<SitePlatformBean> = ArrayList()
    override fun loadData() {
        super.loadData()
        // The loading overlay stays until bindViews hides it. If no detail is ever bound, it
        // remains visible.
        mViewLoadingColor.visibility = View.VISIBLE
        // Registers mSiteCallBack. onDestroyView unregisters the same lazily created instance,
        // which is why the callback is held in a lazy property instead of being built per call.
        SitePlatformDataSource.getAllPlatformSites(mSiteCallBack)
    }

    /**
     * Synthetic view lookups give null once the view is destroyed. This early return keeps a late
     * answer from touching a dead layout.
     */
    override fun oncheckBlogCollectInfoSuc(result: ArrayList<CheckBlogCollectInfoBean>?) {
        if(mLlMarkStatus == null) return
        if(result == null||result.isEmpty()){
            mLlMarkStatus.visibility = View.GONE
        }else{
            // The section needs either of two permission codes from the bound bean's
            // loginUserInfo. With neither code, or with no bean yet, it stays hidden even when
            // records exist.
            if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS06") != true
                && mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS07") != true)
            {
                mLlMarkStatus.visibility = View.GONE
            }else{
                mLlMarkStatus.visibility = View.VISIBLE
                initMarkStatus(result)

                // The dialog gets the full record list, while initMarkStatus shows at most two
                // rows inline.
                mIconMarkHistoryShowAll.setOnClickListener {
                    PicInfoDialog(requireContext(), result).show()
                }
            }
        }
    }

    /**
     * A first load also asks for the comment count, answered through onGetPicCommentNum.
     * onRefreshDetailSuccess skips that request and only rebinds.
     */
    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        mPresenter.getBlogCommentCount()
        bindViews(result)
    }

    /**
     * Public so other classes can close the design-item dialog. It does nothing when no dialog is
     * open.
     */
    fun dismissDialog() {
        if (mShowDesignItemDialog?.isShowing == true) {
            mShowDesignItemDialog?.dismiss()
        }
    }

    override fun onGetSKUDetailSuccess(result: InspirationPicStyleBean?) {
        // The parent only receives non-null data, while setItemSkuInfo also accepts null and then
        // hides the related-item section. The cast requires the parent to be
        // InspirationPictureDetailTotalFragment.
        result?.let { (parentFragment as InspirationPictureDetailTotalFragment).setSkuData(it) }

        setItemSkuInfo(result)
    }

    private fun initBlogInspiration(){
        mBlogInspirationAdapter = BlogInspirationAdapter()
        // A single horizontal row. The decoration is built from 48 and 10dp converted to pixels.
        mRvInspirationList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mRvInspirationList.addItemDecoration(RecyclerItemDecoration(48,
                AppUtils.dp2px(10f)
        ))
        mRvInspirationList.adapter = mBlogInspirationAdapter

        mBlogInspirationAdapter.setOnItemClickListener { _, _, position ->
            val itemBean = mBlogInspirationAdapter.data[position]
            val intent = Intent(activity, InspirationDetailActivity::class.java)
            intent.putExtra("id", itemBean.inspirationId)
            startActivity(intent)
        }
    }

    /**
     * Picks the bean whose mainUrl equals mMainUrl, falling back to index 0 when nothing matches.
     * Example: mainUrls [a, b, c] with mMainUrl b gives index 1. With a null or empty list,
     * getOrNull yields null and every section renders its empty state.
     */
    private fun bindViews(result: ArrayList<PictureDetailBean>?) {
        var index = 0
        result?.let {
            if(it.isNotEmpty()){
                for (i in it.indices){
                    if(it[i].mainUrl == mMainUrl){
                        index = i
                        break
                    }
                }
            }
        }
        // The overlay shown by loadData is hidden on every bind, including binds that found no
        // bean.
        mViewLoadingColor?.visibility = View.GONE
        mPictureDetailBean = result?.getOrNull(index)  //详情数据
        // The bean's platform wins over the argument value, and 999 is used when there is no bean.
        // initResourceData and all click handlers read mPlatformId, so it must be set before they
        // run.
        mPlatformId = mPictureDetailBean?.platformId ?: 999;
        (parentFragment as InspirationPictureDetailTotalFragment).setDataBean(mPictureDetailBean)
        initResourceData()
        initBottomMarkClickEvent()
        // The pager comes last and is built from the whole list, not just the chosen bean.
        initViewPage(result)
    }

  // Fills the resource link, blogger and metrics rows for the current platform
  // and hides rows that do not apply.
  private fun initResourceData() {
    // The link row shows for a bean platformId in the link list, or when mPlatformId is a site.
    // The list check uses the bean's id while the site check uses mPlatformId.
    if (!mSupportResourceLinkPlatformIdList.contains(mPictureDetailBean?.platformId) && !checkIsSite(
        mPlatformId
      )
    ) {
      mLlResourceLink.visibility = View.GONE
    } else {
      // PLATFORM_ID_ZXH_ITEM entries get the goods title and, on click, zxhItemDTO.itemLink. All
      // other entries use the bean's url.
      mTvResourceLinkTitle.text = if (mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_ZXH_ITEM) {
        "商品链接"
      } else {
        "原文链接"
      }
      mLlResourceLink.visibility = View.VISIBLE

      mLlResourceLink.setOnClickListener {
        // The URI is chosen when the click happens, so it reflects whatever bean is bound at that
        // moment.
        val uriString =
          if (mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_ZXH_ITEM) {
            mPictureDetailBean?.zxhItemDTO?.itemLink
          } else {
            mPictureDetailBean?.url
          }

        // The work runs 200 ms after the click through a new Handler. The fast-double-click check
        // runs inside that delayed block, against the clicked view.
        Handler().postDelayed({
          if (it.isFastDoubleClick()) return@postDelayed
          val uri = Uri.parse(uriString)
          // When checkPlatformId is true the link opens directly with ACTION_VIEW. For the three
          // platforms it rejects, the link opens directly only if CommonUtils.checkZxhAppExist()
          // is true; otherwise it is copied and offered through a chooser.
          if (checkPlatformId(mPlatformId)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
          } else {
            if (CommonUtils.checkZxhAppExist()) {
              startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
              // This path requires a non-null link, because of the !! on uriString.
              startActivity(Intent.createChooser(clipboardToZxhApp(uriString!!), "请选择浏览器"))
            }
          }

        }, 200)
      }
    }
    // Same gating pattern as the link row, but both checks here use mPlatformId.
    if (!mSupportResourceBloggerPlatformIdList.contains(mPlatformId) && !checkIsSite(mPlatformId)) {
      mLlBlogger.visibility = View.GONE
    } else {
      mLlBlogger.visibility = View.VISIBLE
      // Title and name below depend on the bean's platformId. In most branches an empty name turns
      // the text gray (black_21), switches the title to "来源" and shows a fixed fallback label.
      // onResourceClick ignores clicks while the title reads "来源".
      val key = mPictureDetailBean?.platformId

      // Keys 37, 11, 41 and 19 share the "达人" title. The inner when picks a name field per key,
      // and key 41, the only remaining one, reads insItemDataDTO.
      if (key == 37 || key == 11 || key == 41 || key == 19) {
        mTvBloggerTitle.text = "达人"
        mTvBloggerName.text = when (key) {
          11 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.insDataDTO?.bloggerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "INS"
            }
            bloggerName
          }

          37 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.xhsDataDTO?.bloggerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "小红书"
            }
            bloggerName
          }

          19 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.dyVideoDataDTO?.streamerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "抖音作品"
            }
            bloggerName
          }

          else -> {
            var bloggerName: String = ""
            mPictureDetailBean?.insItemDataDTO?.bloggerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "INS商品"
            }
            bloggerName
          }
        }
      } else if (key == 60) {
        // No fallback here. A null shop name leaves empty text, and the visibility check further
        // down then hides the row.
        mTvBloggerTitle.text = "店铺"
        mTvBloggerName.text = mPictureDetailBean?.zxhItemDTO?.shopInfo?.shopName
      } else if (key == 49) {
        // As with key 60, a null nickname leaves the row empty and therefore hidden.
        mTvBloggerTitle.text = "达人"
        mTvBloggerName.text = mPictureDetailBean?.zxhBlogDataDTO?.nickname
      } else if (key == 50) {
        // Uses the blogger title, with the usual gray fallback when the nickname is null or empty.
        mTvBloggerTitle.text = "博主"
        var bloggerName: String = ""
        mPictureDetailBean?.pinterestDataDTO?.nickName?.let { bloggerName = it }
        if (bloggerName.isEmpty()) {
          mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
          mTvBloggerTitle.text = "来源"
          bloggerName = "Pinterest"
        }
        mTvBloggerName.text = bloggerName
      }
      else if (key == 44 || key == 51 || key == 2 || key == 9 || key == 38 || key == 43 || key == 42 || key == 48) {
        // Keys 44, 51, 2, 9, 38, 43, 42 and 48 use the brand string resource as the title. Keys
        // 42, 43 and 48 prefer brandObj.brand over brand, key 9 prefers brand over brandObj.brand,
        // and key 2 reaches the else branch and reads runwayDataDTO.brand.
        mTvBloggerTitle.text = resources.getString(R.string.brand)
        mTvBloggerName.text = when (key) {
          47 -> {
            var bloggerName: String? =
              mPictureDetailBean?.fashionMasterpieceDataDTO?.brand
            if (bloggerName.isNullOrEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
            }
            bloggerName
          }
          44 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.standaloneSiteDataDTO?.brand?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "SSENSE"
            }
            bloggerName
          }
          51 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.standaloneSiteDataDTO?.brand?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "MUSINSA"
            }
            bloggerName
          }
          42 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
              ?: mPictureDetailBean?.standaloneSiteDataDTO?.brand)?.let {
              bloggerName = it
            }

            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "N-A-P"
            }
            bloggerName
          }
          43 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand ?: mPictureDetailBean?.standaloneSiteDataDTO?.brand)?.let {
              bloggerName = it
            }

            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "发发奇"
            }
            bloggerName
          }
          48 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
              ?: mPictureDetailBean?.standaloneSiteDataDTO?.brand)?.let {
              bloggerName = it
            }

            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "SHOPBOP"
            }
            bloggerName
          }
          9 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.brandSelectedDataDTO?.brand
              ?: mPictureDetailBean?.brandSelectedDataDTO?.brandObj?.brand)?.let {
              bloggerName = it
            }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "品牌预售"
            }
            bloggerName
          }
          38 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.dewuDataDTO?.brand?.let {
              bloggerName = it
            }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "得物"
            }
            bloggerName
          }
          else -> {
            var bloggerName: String = ""
            mPictureDetailBean?.runwayDataDTO?.brand?.let {
              bloggerName = it
            }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "发布会"
            }
            bloggerName
          }
        }
      }
      else if (key == 47) {
        // columnName chooses between a brand title and a magazine title. Both branches fall back
        // to columnName itself, so a null columnName leaves the row empty and hidden.
        val columnName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
        if (columnName != "杂志" && columnName != "杂志大片") {
          mTvBloggerTitle.text = resources.getString(R.string.brand)
          var bloggerName: String? = ""
          mPictureDetailBean?.fashionMasterpieceDataDTO?.brand?.let { bloggerName = it }
          if (bloggerName.isNullOrEmpty()) {
            mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
            mTvBloggerTitle.text = "来源"
            bloggerName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
          }
          mTvBloggerName.text = bloggerName
        } else {
          mTvBloggerTitle.text = "杂志"
          var bloggerName: String? = ""
          mPictureDetailBean?.fashionMasterpieceDataDTO?.magazineName?.let { bloggerName = it }
          if (bloggerName.isNullOrEmpty()) {
            mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
            mTvBloggerTitle.text = "来源"
            bloggerName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
          }
          mTvBloggerName.text = bloggerName
        }
      }
      else if (key == 18) {
        // Shows the shop name under the "小店" title, with the gray fallback label when it is empty.
        mTvBloggerTitle.text = "小店"
        var bloggerName = ""
        mPictureDetailBean?.dyItemDataDTO?.shopName?.let { bloggerName = it }
        if (bloggerName.isEmpty()) {
          mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
          mTvBloggerTitle.text = "来源"
          bloggerName = "抖音商品"
        }
        mTvBloggerName.text = bloggerName
      }
      else if (key == 8) {
        // Uses the shop string resource as the title and itemDataDTO's shop name, with the usual
        // fallback.
        mTvBloggerTitle.text = resources.getString(R.string.shop)
        var bloggerName = ""
        mPictureDetailBean?.itemDataDTO?.shopName?.let { bloggerName = it }
        if (bloggerName.isEmpty()) {
          mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
          mTvBloggerTitle.text = "来源"
          bloggerName = "电商款式"
        }
        mTvBloggerName.text = bloggerName
      } else if (checkIsSite(mPlatformId)){
        mTvBloggerTitle.text = resources.getString(R.string.brand)
        mTvBloggerName.text = mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
      } else {
        // Every remaining key gets the gray "来源" style. Keys not handled by this when keep
        // whatever text the name view already had.
        mTvBloggerTitle.text = "来源"
        mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
        when (key) {
          7 -> {
            mTvBloggerName.text = "批发市场-${mPictureDetailBean?.wholesaleDataDTO?.marketName}"
          }
          39 -> {
            // The model part gets a leading dash only when non-empty. Example: season "A", city
            // "B", modelName "C" gives "AB街拍-C", and an empty modelName gives "AB街拍".
            val season = mPictureDetailBean?.streetSnapDataDTO?.season ?: ""
            val city = mPictureDetailBean?.streetSnapDataDTO?.city ?: ""
            var model: String = ""
            mPictureDetailBean?.streetSnapDataDTO?.modelName?.let { model = if (it.isNotEmpty()) "-$it" else "" }
            mTvBloggerName.text = "$season${city}街拍$model"
          }
          6 -> {
            val city = mPictureDetailBean?.retailDataDTO?.city
            mTvBloggerName.text = "零售市场-$city"
          }
          26 -> {
            mTvBloggerName.text = "用户上传"
          }
        }
      }

      // Hides the whole blogger row when the name ended up blank, for example a null shop name for
      // key 60.
      mLlBlogger.changeVisibleState(mTvBloggerName.text.isNotBlank())

      // Unlike the link row, this click always opens the bean's url and never a goods link. It
      // otherwise follows the same delayed, platform-dependent path.
      mLlBlogger.setOnClickListener {
        val uriString = mPictureDetailBean?.url

        Handler().postDelayed({
          if (it.isFastDoubleClick()) return@postDelayed
          val uri = Uri.parse(uriString)
          if (checkPlatformId(mPlatformId)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
          } else {
            if (CommonUtils.checkZxhAppExist()) {
              startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
              startActivity(Intent.createChooser(clipboardToZxhApp(uriString!!), "请选择浏览器"))
            }
          }

        }, 200)
      }
    }

    // The metrics row is gated on mPlatformId alone. mTvViewNum is hidden first and shown again
    // only for platforms with three metrics. INS, TAOBAO, DEWU and ZXH_ITEM show two metrics, in
    // mTvLikeNum and mTvCommitsNum.
    if (mSupportResourceInfoPlatformIdList.contains(mPlatformId)) {
      mTvViewNum.visibility = View.GONE
      mLlResourceData.visibility = View.VISIBLE
      mTvResourceDataTitle.text = "原文数据"
      when (mPlatformId) {
        ApiConstants.PLATFORM_ID_PINTEREST -> {
          val likeNum = mPictureDetailBean?.pinterestDataDTO?.likeNum ?: 0
          var collectNum = mPictureDetailBean?.pinterestDataDTO?.collectNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getNumber(likeNum)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getNumber(collectNum)}"
        }
        // Formats with getZxhNumber instead of getNumber.
        ApiConstants.PLATFORM_ID_ZXH -> {
          val likeNum = mPictureDetailBean?.zxhBlogDataDTO?.likeNum ?: 0
          val commentNum = mPictureDetailBean?.zxhBlogDataDTO?.commentNum ?: 0
          val collectNum = mPictureDetailBean?.zxhBlogDataDTO?.collectNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getZxhNumber(likeNum)}"
          mTvLikeNum.text = "评论 ${NumberUtils.getZxhNumber(commentNum)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getZxhNumber(collectNum)}"
        }
        ApiConstants.PLATFORM_ID_XHS -> {
          val likeNum = mPictureDetailBean?.xhsDataDTO?.likeNum ?: 0
          val commitNum = mPictureDetailBean?.xhsDataDTO?.commentNum ?: 0
          val collectNum = mPictureDetailBean?.xhsDataDTO?.collectNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getNumber(likeNum)}"
          mTvLikeNum.text = "评论 ${NumberUtils.getNumber(commitNum)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getNumber(collectNum)}"
        }
        ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
          val likeNum = mPictureDetailBean?.dyVideoDataDTO?.likeNum ?: 0
          val commitNum = mPictureDetailBean?.dyVideoDataDTO?.commentNum ?: 0
          // The third metric on this platform is forwardNum, labelled 转发.
          val collectNum = mPictureDetailBean?.dyVideoDataDTO?.forwardNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getNumber(likeNum)}"
          mTvLikeNum.text = "评论 ${NumberUtils.getNumber(commitNum)}"
          mTvCommitsNum.text = "转发 ${NumberUtils.getNumber(collectNum)}"
        }
        ApiConstants.PLATFORM_ID_INS -> {
          val likeNum = mPictureDetailBean?.insDataDTO?.likeNum ?: 0
          val commitNum = mPictureDetailBean?.insDataDTO?.commentNum ?: 0
          // INS passes extra positional flags (false, true) to getNumber, as does ZXH_ITEM's sales
          // count. The other platforms use getNumber's defaults.
          mTvLikeNum.text = "点赞 ${NumberUtils.getNumber(likeNum, null, null, null, false, true)}"
          mTvCommitsNum.text = "评论 ${NumberUtils.getNumber(commitNum, null, null, null, false, true)}"
        }
        ApiConstants.PLATFORM_ID_TIKTOK -> {
          val viewMonthly = mPictureDetailBean?.dyItemDataDTO?.viewMonthly ?: 0
          val saleMonthly = mPictureDetailBean?.dyItemDataDTO?.saleMonthly ?: 0
          val likeMonthly = mPictureDetailBean?.dyItemDataDTO?.likeMonthly ?: 0
          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "月浏览量 ${NumberUtils.getNumber(viewMonthly)}"
          mTvLikeNum.text = "月销量 ${NumberUtils.getNumber(saleMonthly)}"
          mTvCommitsNum.text = "月点赞 ${NumberUtils.getNumber(likeMonthly)}"
        }
        ApiConstants.PLATFORM_ID_TAOBAO -> {
          val saleMonthly = mPictureDetailBean?.itemDataDTO?.saleMonthly ?: 0
          val collect = mPictureDetailBean?.itemDataDTO?.collect ?: 0
          mTvLikeNum.text = "月销量 ${NumberUtils.getNumber(saleMonthly)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getNumber(collect)}"
        }
        ApiConstants.PLATFORM_ID_DEWU -> {
          val saleVol = mPictureDetailBean?.dewuDataDTO?.saleVolume ?: 0
          val comment = mPictureDetailBean?.dewuDataDTO?.comment ?: 0

          mTvLikeNum.text = "销量 ${NumberUtils.getNumber(saleVol)}"
          mTvCommitsNum.text = "评论 ${NumberUtils.getNumber(comment)}"
        }
        // Also renames the row title to 商品数据, and formats the sale amount with getAmountNumber.
        ApiConstants.PLATFORM_ID_ZXH_ITEM -> {
          val saleVolume = mPictureDetailBean?.zxhItemDTO?.saleVolume ?: 0
          mTvResourceDataTitle.text = "商品数据"
          mTvLikeNum.text = "销量 ${NumberUtils.getNumber(saleVolume, null, null, null, false, true)}"
          val saleAmount = mPictureDetailBean?.zxhItemDTO?.saleAmount ?: 0
          mTvCommitsNum.text = "销售额 ${NumberUtils.getAmountNumber(saleAmount)}"
        }
      }
    } else {
      mLlResourceData.visibility = View.GONE
    }

    // The outer container hides only when all three rows are hidden, so this check must run after
    // every row has been decided.
    if (mLlResourceData.visibility == View.GONE && mLlResourceLink.visibility == View.GONE && mLlBlogger.visibility == View.GONE) {
      mLlResourceInfo.visibility = View.GONE
    } else {
      mLlResourceInfo.visibility = View.VISIBLE
    }
  }

    /**
     * Click handler for the original-article icon: checks platform authorisation
     * and opens the matching detail screen.
     */
    private fun onDetailIconClick() {
        // The tracking event is sent first, so it is logged even when the click is refused.
        BuriedPointUtil.buriedPoint(context,"meinian_style_detail_icon","美念-款式详情页-功能按钮", mapOf("title" to "跳转原文"))
        // Checked before any per-platform logic. An unsupported platform only shows the error
        // dialog.
        if (AppUtils.checkIsUnSupportPlatformAuth(AppUtils.transPlatformIdIntoAuth(mPlatformId))) {
            ErrorMsgDialog(
                requireContext(),
                getString(R.string.tips_unsupport_platform)
            ).show()
            return
        }
        Log.d("mPlatformId","${mPlatformId}/${AppUtils.transPlatformIdIntoDL(mPlatformId)}")
        when (mPlatformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                // Taobao details need either of two auths. Without them, the contact screen opens
                // with a type label. An empty imageGroupEntityId shows a system-error toast
                // instead.
                if (AppUtils.checkHasAiDataAuth() || AppUtils.checkTiktokAuth()) {
                    if (mPictureDetailBean?.imageGroupEntityId.isNullOrEmpty()) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                        return
                    } else {
                        openTaobaoGoodsDetailFromPicture()
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","淘宝")
                    )
                }
            }
            // The Tiktok goods and gallery platforms both need checkTiktokAuth. They open
            // different screens and pass imageGroupEntityId under different extra keys: "itemId"
            // and "id".
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                if (AppUtils.checkTiktokAuth()) {
                    if (mPictureDetailBean?.imageGroupEntityId.isNullOrEmpty()) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        startActivity(
                            Intent(activity, TiktokGoodsDetailActivity::class.java)
                                .putExtra("itemId", mPictureDetailBean?.imageGroupEntityId ?: "")
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","抖音")
                    )
                }
            }
            ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
                if (AppUtils.checkTiktokAuth()) {
                    if (mPictureDetailBean?.imageGroupEntityId.isNullOrEmpty()) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        startActivity(
                            Intent(activity, VideoDetailActivity::class.java)
                                .putExtra("id", mPictureDetailBean?.imageGroupEntityId ?: "")
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","抖音")
                    )
                }
            }
            // Both ZXH platforms need checkHasZxhAuth. They require their own DTO to be present
            // instead of checking the entity id.
            ApiConstants.PLATFORM_ID_ZXH_ITEM -> {
                if (AppUtils.checkHasZxhAuth()) {
                    if (mPictureDetailBean?.zxhItemDTO == null) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        ZxhGoodsDetailActivity.launch(
                            context = requireActivity(),
                            itemId = mPictureDetailBean?.zxhItemDTO?.itemId ?: ""
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","知小红")
                    )
                }
            }
            ApiConstants.PLATFORM_ID_ZXH -> {
                if (AppUtils.checkHasZxhAuth()) {
                    if (mPictureDetailBean?.zxhBlogDataDTO == null) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    } else {
                        ZxhNoteDetailActivity.startActivity(
                            context = requireActivity(),
                            noteId = mPictureDetailBean?.zxhBlogDataDTO?.noteId ?: ""
                        )
                    }
                } else {
                    startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","知小红")
                    )
                }
            }
            else -> {
                // A site (checkIsSite) needs the zk-site auth, and any other platform needs its
                // own DL auth from transPlatformIdIntoDL. Example: a non-site id with its DL auth
                // passes, while a site without the site auth goes to the contact screen.
                if ((!checkIsSite(mPlatformId) || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) && (AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(mPlatformId)) || checkIsSite(mPlatformId))) {//三方平台都在mPictureDetailBean?.standaloneSiteDataDTO.platformId中
                    val sampleBeanList = ArrayList<BasePictureBean>()
                    // The new bean gets the detail's unionId as imageGroupEntityId and its
                    // imageGroupEntityId as unionId. For sites, the platform id comes from
                    // standaloneSiteDataDTO instead of mPlatformId.
                    sampleBeanList.add(
                        BasePictureBean(
                            imageGroupEntityId = mPictureDetailBean?.unionId,
                            platformId = if (checkIsSite(mPlatformId)) mPictureDetailBean?.standaloneSiteDataDTO?.platformId else mPlatformId,
                            unionId = mPictureDetailBean?.imageGroupEntityId
                        )
                    )

                    val intent = Intent(activity, PictureDetailPageActivity::class.java)
                    // Posted sticky before the activity starts, so PictureDetailPageActivity can
                    // still receive the list when it subscribes later. Index 0 selects its single
                    // entry.
                    EventBus.getDefault()
                        .postSticky(PictureDetailPageDataEvent(sampleBeanList, 0))
                    startActivity(intent)
                } else {
                    requireActivity().startActivity(
                        Intent(requireActivity(), ContractUsActivity::class.java)
                            .putExtra("type","知款")
                    )
                }
            }
        }
    }

    /**
     * Public entry point. The bottom dialog reports whether the user chose all pictures or only
     * the current one, and the download starts only after the combined storage-permission request
     * resolves.
     */
    fun downloadPicture() {
        PicDownloadBottomDialog(requireActivity()) { isAll ->
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one result covering both permissions. Granted starts the
            // download, a plain denial shows a toast, and a permanent denial points the user to
            // system settings.
            mDisposable = rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        val urls = arrayListOf<String>()
                        if(isAll){
                            // Reads the adapter's data and skips null or empty URLs. A page list
                            // with no URLs sends an empty list to startDownload.
                            pictureVpAdapter.mData.forEach {
                                if(!it.url.isNullOrEmpty()) {
                                    urls.add(it.url!!)
                                }
                            }
                        }else{
                            urls.add(pictureVpAdapter.getCurrentUrl())
                        }

                        mPresenter.startDownload(urls)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }.show()
    }

    /**
     * Missing width or height default to the screen width, and a non-positive computed height
     * falls back to the screen width. Example: on a 1080 px screen, a page whose calcPhotoHeight
     * result is 0 gets height 1080. Each page also carries the labels from formatLabelList.
     */
    private fun getNewDataList(result: ArrayList<PictureDetailBean>?) {
        val datas = arrayListOf<PictureDetailPageBean>()
        val screenWidth = AppUtils.getScreenWidth()
        result?.forEach {
            val height = it.height?:screenWidth
            val width = it.width?:screenWidth
            var realHeight = AppUtils.calcPhotoHeight(width, height, screenWidth)
            if(realHeight <=0) {
                realHeight = screenWidth
            }

            datas.add(PictureDetailPageBean(realHeight, formatLabelList(it), it.mainUrl, screenWidth, it.imageGroupIndex, it.imageGroupEntityId, it.platformId, it.itemDataDTO, it.itemExpandInfo, it.inspirationId))
        }
        // Sorting happens only with two or more pages. The result then replaces mPicturePageList
        // and is never appended to it.
        if (datas.size > 1) {
            datas.sortBy { it.index }
        }
        mPicturePageList.clear()
        mPicturePageList.addAll(datas)
    }

    /**
     * Runs on every bind. It stores the raw list for configuration changes, builds the pages,
     * shows the indicator dots only for several pages, sizes the pager to the start page, and
     * attaches a new adapter with its listeners.
     */
    private fun initViewPage(result: ArrayList<PictureDetailBean>?) {
        var mIndex = 0
        var vpHeight = 0
        mPictureDetailBeanList.clear()
        mPictureDetailBeanList.addAll(result ?: ArrayList())
        getNewDataList(result)
        // Same stable ordering as the pages, so a pager position maps to its own picture.
        val sortedResult = result?.sortedBy { it.imageGroupIndex }
        if (mPicturePageList.size > 1) {
            mHslPoint.visibility = View.VISIBLE
            mViewShadow.visibility = View.VISIBLE
            mHslPoint.addPoint(mPicturePageList.size, 1)
            // The start page is the one whose URL equals mMainUrl. With one page, or with no
            // match, it stays 0.
            for ((index, item) in mPicturePageList.withIndex()) {
                if (item.url==mMainUrl) {
                    mIndex=index
                    break
                }
            }
        } else {
            mViewShadow.visibility = View.GONE
            mHslPoint.visibility = View.GONE
        }
        val params = mVpList.layoutParams
        // The pager's first height is the start page's computed height, or the screen width when
        // there is no page at that index.
        vpHeight = mPicturePageList.getOrNull(mIndex)?.height ?: AppUtils.getScreenWidth()
        params.height = vpHeight

        // Old page views are removed before the new adapter and layout params are applied.
        mVpList.removeAllViews()
        mVpList.layoutParams = params
        pictureVpAdapter = PictureVpAdapter(mPicturePageList, mVpList)
        mVpList.adapter = pictureVpAdapter

        pictureVpAdapter.setOnTagSelected {
        }

        // Null labels are ignored, and so are taps while a design dialog is open, so quick double
        // taps do not stack dialogs.
        pictureVpAdapter.setOnTagClickListener { boxLabelRet ->
            if (null == boxLabelRet) return@setOnTagClickListener

            if (mShowDesignItemDialog?.isShowing == true) return@setOnTagClickListener

            // A new dialog is built on every accepted tap, and initRv receives the current
            // mPlatformId.
            mShowDesignItemDialog = ShowDesignItemDialog(requireContext(), this, boxLabelRet)
            mShowDesignItemDialog?.initRv(mPlatformId)
            if (mShowDesignItemDialog?.isShowing == true) return@setOnTagClickListener

            mShowDesignItemDialog?.show()

            // 记录是否已展示过设计点击引导
            var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
            // The SpUserInfoUtils delegate keeps the flag in preferences, so the guide dialog
            // appears only on the very first tag tap, not once per screen.
            if (!clickGuide) {
                clickGuide = true
                Log.d("clickGuide", "true")
                GuideDesignClickDialog(requireActivity()) {
                }.show()
            }
        }
        // The preview screen gets the tapped position, the page list as JSON, mPageID so its
        // UpdateCurrentBean events come back here, a delete flag derived from two permission
        // codes, and the collectId.
        pictureVpAdapter.setOnItemClickListener { pictureList, position ->
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra("index", position)
            intent.putExtra("dataList", GsonUtil.mGson.toJson(pictureList))
            intent.putExtra("pageId", mPageID)
            intent.putExtra("hasAuthDeletePic", mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS05") == true ||
                    mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS06") == true)
            intent.putExtra("collectId", mPictureDetailBean?.collectId ?: "")
            startActivity(intent)
        }


        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                if (null == mVpList) return
                // Only when scrolling settles does the adapter refresh the design list, 50 ms
                // later. The position is captured before the delay, and any exception inside is
                // printed and swallowed.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val currentPosition = mVpList.currentItem
                    AppUtils.runOnUIDelayed({
                        try {
                            pictureVpAdapter.notifyDesignList(currentPosition)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }, 50)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (null == mVpList) return
                // Blends the two page heights while dragging. Example: heights 800 and 1200 at
                // offset 0.25 give 800×0.75 + 1200×0.25 = 900 px. It is skipped on the last page,
                // where position + 1 would be out of range, and a null height counts as 0.
                if (position != mPicturePageList.size - 1) {
                    val newHeight = (mPicturePageList.get(position).height ?: 0) * (1 - positionOffset) +
                            (mPicturePageList.get(position + 1).height ?: 0) * positionOffset
                    val params = mVpList.layoutParams
                    params.height = newHeight.toInt()
                    mVpList.layoutParams = params
                }
            }

            override fun onPageSelected(position: Int) {
                // Moves the dot indicator to the selected page before updating that page's
                // annotation count.
                mHslPoint.selectPoint(position)


                // Indexes sortedResult by pager position; a position past its end shows 0.
                mTvAnnotation.text = "批注 ${sortedResult?.getOrNull(position)?.annotationNum ?: 0}"
            }

        })
        // Keeps up to five pages alive: 3 pages keep 3, and 8 pages keep 5.
        mVpList.offscreenPageLimit = if (mPicturePageList.size <= 5) mPicturePageList.size else 5
        // Jumps to the start page without animation. The annotation label is then written directly
        // for that page.
        mVpList.setCurrentItem(mIndex, false)
        // 显示当前图片的批注数
        mTvAnnotation.text =  "批注 ${sortedResult?.getOrNull(mVpList.currentItem)?.annotationNum ?: 0}"
        mLlAnnotation.setOnClickListener {
        }
    }

    /**
     * Looks the container up by id and returns once the view is gone. Related inspirations show
     * only when the list is non-empty and this is not an official inspiration.
     */
    override fun onGetBlogInspirationList(result: ArrayList<BlogInspirationBean>?) {
        if (view?.findViewById<View>(R.id.mLlInspiration) == null) return
        if (result != null && result.isNotEmpty() && !mIsOfficeInspiration)
        {
            view?.findViewById<LinearLayout>(R.id.mLlInspiration)!!.visibility = View.VISIBLE
            mBlogInspirationAdapter.setNewData(result)
        }
        else
        {
            view?.findViewById<LinearLayout>(R.id.mLlInspiration)!!.visibility = View.GONE
        }
    }

    // Adds a box once for every final label of type 1 it carries
    private fun formatLabelList(bean: PictureDetailBean): MutableList<PictureDetailBean.BoxLabelRet> {
        val dataList = mutableListOf<PictureDetailBean.BoxLabelRet>()
        bean.boxLabelRetList?.forEach {
            if (it == null) return@forEach
            val finalLabelArray = it.finalLabelArray ?: return@forEach
            finalLabelArray.forEach { label ->
                if (label?.type == 1) {
                    dataList.add(it)
                }
            }
        }
        return dataList
    }

    // Opens the annotation list for the pictures of this detail page
    private fun gotoAnnotationList(){
        // Sends every page URL (null ones skipped) as a Serializable list, together with the
        // current pager position and the edit flag computed below.
        val intent = Intent(activity, AnnotationListActivity::class.java)
        val urlList = mutableListOf<String>()
        mPicturePageList.forEach {
            val url = it.url ?: return@forEach
            urlList.add(url)
        }

        intent.putExtra("id", mPictureDetailBean?.collectId ?: "")
        intent.putExtra("inspirationId", mInspirationId)
        intent.putExtra("mainUrl", urlList as Serializable)
        intent.putExtra("entityId", mPictureDetailBean?.imageGroupEntityId ?: "")
        intent.putExtra("position", view?.findViewById<ViewPager>(R.id.mVpList)!!.currentItem)
        // Editing is allowed for role "1" or "2", or for role "3" when ownerStatus is 1. Example:
        // role "3" with ownerStatus 0 gives false. The apply block only logs the Boolean and
        // passes it through unchanged.
        intent.putExtra("isHasAbleEdit",
            (mPictureDetailBean?.loginUserInfo?.role == "1" ||
                    mPictureDetailBean?.loginUserInfo?.role == "2" ||
                    (mPictureDetailBean?.loginUserInfo?.role == "3" && mPictureDetailBean?.ownerStatus == 1)).apply {
                Log.d("asdasd",this.toString())
            })
        startActivity(intent)

        BuriedPointUtil.buriedPoint(
            context, "meinian_style_detail_icon",
            "美念-款式详情页-功能按钮",
            mapOf("title" to "批注")
        )

    }

    /**
     * Lets the preview screen move this pager to the index it ended on. Events with another pageId
     * are ignored.
     */
    @Subscribe
    fun onEventPost(data: UpdateCurrentBean) {
        if (data.pageId == mPageID){
            view?.findViewById<ViewPager>(R.id.mVpList)?.let {
                it.currentItem = data.index
            }
        }
    }

    /**
     * Both handled events reload the detail with the refresh flag set and the current share URL.
     * Every other eventId is ignored.
     */
    @Subscribe
    fun refresh(event: BaseEventBean) {
        when (event.eventId) {
            Constants.EVENT_INSPIRATION_ADDED -> {
                // Only reload when the event concerns this picture
                if (event.eventObj != mPictureDetailBean?.imageGroupEntityId && event.eventObj != mPictureDetailBean?.itemDataDTO?.itemId) { return }
                mPresenter.getPictureDetail(
                    mPictureDetailBean?.unionId,
                    mPictureDetailBean?.imageGroupEntityId,
                    mPictureDetailBean?.inspirationId ?: "",
                    true,
                    mShareUrl
                )
            }
            Constants.EVENT_PIC_MARK -> {
                val params = event.params
                val blogId: String = params?.get("blogId")?.toString() ?: ""
                // Values that are missing or not Int become null through the safe cast, and are
                // then compared with the bean's own values. Example: a bean with markStatus 3 and
                // markTimes 1, plus an event carrying 1 and 1, triggers a reload; an event
                // carrying 3 and 1 does nothing.
                val markStatus: Int? = params?.get("markStatus") as? Int
                val markTimes: Int? = params?.get("markTimes") as? Int
                // Only the picture whose imageGroupEntityId equals the event's blogId reacts.
                if (blogId == mPictureDetailBean?.imageGroupEntityId) {
                    // Nothing changed for this picture
                    if (markStatus == mPictureDetailBean?.markStatus && markTimes == mPictureDetailBean?.markTimes) {
                        return
                    }
                    mPresenter.getPictureDetail(
                        mPictureDetailBean?.unionId,
                        mPictureDetailBean?.imageGroupEntityId,
                        mPictureDetailBean?.inspirationId ?: "",
                        true,
                        mShareUrl
                    )
                }
            }

        }
    }

    /**
     * Updates subscription flags in place on the bound bean, without redrawing anything. Only
     * events of type "博主" count, and compareTo(false) turns true into 1 and false into 0.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        when {
            event.type != "博主" -> {
                return
            }
            // sourceType 1 targets the INS blogger object, and the event id must equal its
            // bloggerId.
            event.sourceType == 1 -> {
                val bloggerObj = mPictureDetailBean?.insDataDTO?.bloggerObj
                if (bloggerObj?.bloggerId != event.id) {
                    return
                }
                bloggerObj?.currentSubscribed = event.isSubscribed.compareTo(false)
            }
            else -> {
                // Any other sourceType compares event.id with the brand name of both brand objects
                // and updates each one that matches.
                val brandObj = mPictureDetailBean?.brandSelectedDataDTO?.brandObj
                val runWayBrandObj = mPictureDetailBean?.runwayDataDTO?.brandObj
                if (brandObj != null) {
                    if (brandObj.brand == event.id) {
                        brandObj.currentSubscribed = event.isSubscribed.compareTo(false)
                    }
                }
                if (runWayBrandObj != null) {
                    if (runWayBrandObj.brand == event.id) {
                        runWayBrandObj.currentSubscribed = event.isSubscribed.compareTo(false)
                    } else {
                        return
                    }
                }
            }
        }

    }

    /**
     * A refresh only rebinds and does not re-request the comment count.
     */
    override fun onRefreshDetailSuccess(result: java.util.ArrayList<PictureDetailBean>?) {
        bindViews(result)

    }

    /**
     * Runs again after every refresh. It first sets the status text, then hides every action
     * button and reveals only those that the status and permission codes allow.
     */
    private fun initMarkStatus(result: ArrayList<CheckBlogCollectInfoBean>) {
        //0:未标记 1:通过 2:拒绝 3:审核中
        getView()!!.findViewById<TextView>(R.id.mTvMarkStatus).text = when(mPictureDetailBean?.markStatus){
            0 -> "待提审"
            1 -> "已通过"
            // With needMarkTimes of 1 or less, or a markTimes outside 1 to 9, the text reads
            // "审核状态：已拒回". Otherwise it names the round, for example markTimes 2 gives "审核状态：二审拒回".
            2 -> "审核状态：" + (if ((mPictureDetailBean?.needMarkTimes ?: 0) <= 1) "已" else when (mPictureDetailBean?.markTimes) {
                1 -> "一审"
                2 -> "二审"
                3 -> "三审"
                4 -> "四审"
                5 -> "五审"
                6 -> "六审"
                7 -> "七审"
                8 -> "八审"
                9 -> "九审"
                else -> "已"
            }) + "拒回"
            else  -> when (mPictureDetailBean?.markTimes) {
                // Every other status, including 3 and null, names the last passed round. markTimes
                // 1 gives "一审通过", and 0 or null gives "待审核".
                1 -> "一审通过"
                2 -> "二审通过"
                3 -> "三审通过"
                4 -> "四审通过"
                5 -> "五审通过"
                6 -> "六审通过"
                7 -> "七审通过"
                8 -> "八审通过"
                9 -> "九审通过"
                else -> "待审核"
            }
        }
        // The adapter and layout manager are attached only once. Later calls just replace the
        // data.
        if (mMarkHistoryAdapter == null){
            mMarkHistoryAdapter = MarkHistoryAdapter()
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).adapter = mMarkHistoryAdapter
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).layoutManager = LinearLayoutManager(activity)
        }
        //有查看审核记录权限时显示审核记录
        if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS16") == true
                || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS16") == true){
            // The history list and show-all icon follow either of two permission codes here, but
            // the size checks at the end of this method run last.
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.VISIBLE
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.VISIBLE
        }else{
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.GONE
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.GONE
        }

        // Reset step: all five controls start hidden, so buttons from a previous status do not
        // survive a refresh.
        getView()!!.findViewById<TextView>(R.id.mTvSingleButton).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.mTvPicDelete).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.GONE
        getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
        when (mPictureDetailBean?.markStatus) {
            0 -> {
                // For a pending picture, a reviewer (either of two codes) gets approve and reject
                // buttons, a submitter gets a single submit button, and anyone else sees nothing.
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS08") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.VISIBLE
                    // When needMarkTimes equals markTimes + 1, this approval is the last one and
                    // reads "通过"; otherwise the label names the next round. Example: needMarkTimes
                    // 3 and markTimes 1 give "二审通过", while needMarkTimes 2 and markTimes 1 give
                    // "通过".
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).text =
                            if ((mPictureDetailBean?.needMarkTimes ?: 0) == (mPictureDetailBean?.markTimes ?: 0) + 1) {
                                "通过"
                            } else {
                                // 按下一轮审核次数显示按钮文字
                                when (mPictureDetailBean?.markTimes) {
                                    1 -> "二审"
                                    2 -> "三审"
                                    3 -> "四审"
                                    4 -> "五审"
                                    5 -> "六审"
                                    6 -> "七审"
                                    7 -> "八审"
                                    8 -> "九审"
                                    else -> "一审"
                                } + "通过"
                            }
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).setOnClickListener { initMarkStatusLambda15(it) }
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).setOnClickListener { initMarkStatusLambda16(it) }
                } else if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS07") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS08") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).text = "提交审核"
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).setOnClickListener { initMarkStatusLambda17(it) }
                }
            }
            // An approved picture offers only the "设为样衣" button, to holders of its codes. A
            // tracking event is sent each time the section renders with that button.
            1 -> {
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS13") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS14") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).text = "设为样衣"
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).setOnClickListener { initMarkStatusLambda20(it) }
                    BuriedPointUtil.buriedPoint(context, "meinian_style_detail_icon",
                            "美念-款式详情页-功能按钮",
                            mapOf("title" to "生成样衣"))
                }
            }
            // A rejected picture only offers delete, to holders of either of two codes.
            2 -> {
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS03") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS03") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).setOnClickListener { initMarkStatusLambda21(it) }
                }
            }
            // While in review, reviewers get approve and reject with the same label rule as the
            // pending case. Submitters instead get mTvPicDelete relabelled as a withdraw button.
            3 -> {
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS08") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.VISIBLE
                    if (mPictureDetailBean?.markStatus == 3
                            && (mPictureDetailBean?.markTimes?:0) + 1 == mPictureDetailBean?.needMarkTimes){
                        getView()!!.findViewById<TextView>(R.id.mTvComfirm).text = "通过"
                    }else{
                        getView()!!.findViewById<TextView>(R.id.mTvComfirm).text = when (mPictureDetailBean?.markTimes) {
                            1 -> "二审"
                            2 -> "三审"
                            3 -> "四审"
                            4 -> "五审"
                            5 -> "六审"
                            6 -> "七审"
                            7 -> "八审"
                            8 -> "九审"
                            else -> "一审"
                        } + "通过"
                    }
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).setOnClickListener { initMarkStatusLambda22(it) }
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).setOnClickListener { initMarkStatusLambda23(it) }
                } else if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS07") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS08") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).text = "撤回提交"
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).setOnClickListener { initMarkStatusLambda24(it) }
                } else {
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.GONE
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.GONE
                }
            }
        }

        // 审核设置入口：待提审或审核中且尚未审核过时不显示
        if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS08") == true
                || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true){
            if (mPictureDetailBean?.markStatus != 0) {
                if (mPictureDetailBean?.markStatus == 3 && (mPictureDetailBean?.markTimes ?: 0) == 0) {
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
                } else {
                    // Opens MarkPicManageDialog through initMarkStatusLambda25. This is reached
                    // only for reviewers on a picture that is neither pending nor in review at
                    // round 0.
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.VISIBLE
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).setOnClickListener { initMarkStatusLambda25(it) }
                }
            } else {
                getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
            }
        } else {
            getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
        }

        // 审核记录默认只显示前两条
        if (result.size > 2) {
            // Shows the first two records, and more than two also reveals the show-all icon. These
            // size checks run last, so they, not the permission check above, decide the final
            // visibility of the list and the icon.
            mMarkHistoryAdapter?.setNewData(result.subList(0, 2))
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.VISIBLE
        } else {
            mMarkHistoryAdapter?.setNewData(result)
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.GONE
        }
        // An empty record list hides the history list whatever permissions the user holds.
        if (result.isEmpty()) {
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.GONE
        } else {
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.VISIBLE
        }
    }

    // Click actions bound to the mark-status buttons in initMarkStatus

    private fun onMarkClick() {
        // Third argument: 1 when this round reaches needMarkTimes, otherwise 3. Fourth argument: 1
        // from status 0, otherwise markTimes + 1. Example: needMarkTimes 3, markTimes 0 and status
        // 0 send (3, 1); needMarkTimes 1 sends (1, 1).
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            if ((mPictureDetailBean?.needMarkTimes ?: 0) <= (mPictureDetailBean?.markTimes ?: 0) + 1) 1 else 3,
            if ((mPictureDetailBean?.markStatus ?: 0) == 0) 1 else (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    private fun onMarkStepClick() {
        // Sends a fixed 2 with markTimes + 1. It is bound to the reject button of a pending
        // picture.
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            2,
            (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    private fun onKeepClick() {
        // Sends 3 and 0 with both flags false. It is reached from MarkPicManageDialog through
        // onMarkManageClick.
        mPresenter.markPic(mPictureDetailBean?.inspirationId ?: "", mPictureDetailBean?.imageGroupEntityId ?: "", 3, 0, false, false)
    }

    /**
     * Passes two gates before requesting a sample: the sample-clothing preference and an approved
     * mark status.
     */
    private fun onCreateSampleClick() {
        // Read from preferences through the SpUserInfoUtils delegate. A value of 0 shows the
        // no-auth toast.
        val sampleClothingAuth by SpUserInfoUtils("meinian_sample_clothing", 0)
        if (sampleClothingAuth == 0) {
            context?.resources?.getString(R.string.no_auth)?.let { ToastUtils.showCenterToast(it) }
            return
        }
        // Only pictures with markStatus 1 continue. Any other status shows a hint toast.
        if (mPictureDetailBean?.markStatus != 1) {
            ToastUtils.showToast(getString(R.string.tips_pic_create_sample))
            return
        }
        upgradeSample()
    }

    private fun onDeleteClick() {
        // RemoveBlogCallback gets this fragment. The tracking event is sent after the dialog is
        // shown, whether or not the user confirms.
        val picDeleteDialog = PicDeleteDialog(requireContext(), RemoveBlogCallback(this))
        picDeleteDialog.show()
        BuriedPointUtil.buriedPoint(
            context,
            "meinian_style_detail_icon",
            "美念-款式详情页-功能按钮",
            mapOf("title" to "删除款式")
        )
    }

    /**
     * Serves both the submit button (status 0) and the approve button (status 3). Third argument:
     * 1 only in review on the last needed round, otherwise 3. Fourth argument: 0 from pending,
     * otherwise markTimes + 1. Example: submitting from status 0 sends (3, 0); review with
     * needMarkTimes 2 and markTimes 1 sends (1, 2).
     */
    private fun onReMarkClick() {
        var status = 3
        if ((mPictureDetailBean?.needMarkTimes ?: 0) == (mPictureDetailBean?.markTimes ?: 0) + 1
            && (mPictureDetailBean?.markStatus ?: 0) == 3
        ) {
            status = 1
        }
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            status,
            if ((mPictureDetailBean?.markStatus ?: 0) == 0) 0 else (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    /**
     * Sends the same values as onMarkStepClick (2 and markTimes + 1), but it is bound to the
     * reject button during review.
     */
    private fun onMarkAgainClick() {
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            2,
            (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    /**
     * The withdraw action sends 0 and 0, with the fifth argument set to true.
     */
    private fun onBlockClick() {
        mPresenter.markPic(mPictureDetailBean?.inspirationId ?: "", mPictureDetailBean?.imageGroupEntityId ?: "", 0, 0, true, false)
    }

    /**
     * Wires the dialog's two actions to onCreateSampleClick and onKeepClick.
     * initMarkStatusLambda25 builds the same dialog with callback objects instead.
     */
    private fun onMarkManageClick() {
        val dialog = MarkPicManageDialog(
            requireActivity(),
            { onCreateSampleClick() },
            { onKeepClick() }
        )
        dialog.show()
    }

    // Click handlers of the buttons initMarkStatus shows for each mark status

    // 待提审, reviewer: 通过 / 一审通过 ...
    private fun initMarkStatusLambda15(view: View) {
        onMarkClick()
    }

    // 待提审, reviewer: 拒回
    private fun initMarkStatusLambda16(view: View) {
        onMarkStepClick()
    }

    // 待提审, submitter: 提交审核
    private fun initMarkStatusLambda17(view: View) {
        onReMarkClick()
    }

    // 已通过: 设为样衣
    private fun initMarkStatusLambda20(view: View) {
        onCreateSampleClick()
    }

    // 已拒回: 删除
    private fun initMarkStatusLambda21(view: View) {
        onDeleteClick()
    }

    // 审核中, reviewer: 通过 / 下一轮审核通过
    private fun initMarkStatusLambda22(view: View) {
        onReMarkClick()
    }

    // 审核中, reviewer: 拒回
    private fun initMarkStatusLambda23(view: View) {
        onMarkAgainClick()
    }

    // 审核中, submitter: 撤回提交
    private fun initMarkStatusLambda24(view: View) {
        onBlockClick()
    }

    // 审核设置: 撤回上一轮审核 / 重新审核
    private fun initMarkStatusLambda25(view: View) {
        // Both callback objects get this fragment, so they can reach its bean and presenter.
        MarkPicManageDialog(requireActivity(), MarkPicDecrementCallback(this), MarkPicResetCallback(this)).show()
    }

    // Links of Xiaohongshu sources (37 小红书, 49 知小红达人笔记, 60 知小红商品) need the Xiaohongshu app;
    // every other platform's link opens directly.
    private fun checkPlatformId(platformId: Int): Boolean {
        // Returns false only for PLATFORM_ID_XHS, PLATFORM_ID_ZXH and PLATFORM_ID_ZXH_ITEM. A
        // false result routes link clicks through the checkZxhAppExist branch.
        return platformId != ApiConstants.PLATFORM_ID_XHS && platformId != ApiConstants.PLATFORM_ID_ZXH && platformId != ApiConstants.PLATFORM_ID_ZXH_ITEM
    }

    // Copies the link so it can be pasted into the Xiaohongshu app, and returns a viewer intent for it.
    private fun clipboardToZxhApp(url: String): Intent {
        // Copies first and shows a toast. The returned view intent is wrapped in a chooser by the
        // caller.
        AppUtils.copyText(requireContext(), url)
        ToastUtils.showToast("链接已复制")
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * Replaces the whole list. upgradeSample and showSampleProcessSelectDialog read it later.
     */
    override fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>) {
        mSampleProcessList = list
    }

    private fun showSampleProcessSelectDialog(callback: (SampleProcessBean) -> Unit): Boolean {
        // A null list returns false without calling back, so upgradeSample does nothing until the
        // process list has arrived.
        val processList = mSampleProcessList ?: return false
        // A single process is picked directly without showing the dialog
        if (processList.size == 1) {
            processList[0]?.let { callback(it) }
            return false
        }
        // The dialog is created once, on supportActivity, and reused. Each call replaces its
        // callback and data and preselects the first entry. The method returns true only when the
        // dialog was shown.
        if (mSampleProcessSelectDialog == null) {
            mSampleProcessSelectDialog = SampleProcessSelectDialog(supportActivity)
        }
        mSampleProcessSelectDialog?.apply {
            setOnSelectCallback { callback(it) }
            mSampleProcessList?.let {
                setData(it)
                setSelectItem(it.first())
            }
            show()
        }
        return true
    }

    private fun upgradeSample() {
        // An empty list uploads with processId "". A non-empty list goes through selection, and a
        // null list stops inside showSampleProcessSelectDialog.
        if (mSampleProcessList?.isEmpty() == true) {
            onRequestUpgradeSampleStep("")
        } else {
            showSampleProcessSelectDialog {
                onRequestUpgradeSampleStep(it.id ?: "")
            }
        }
    }

    /**
     * platformId is sent as mPlatformId text, so an unbound detail sends "999". The blogId key
     * carries the bean's imageGroupEntityId.
     */
    private fun onRequestUpgradeSampleStep(processId: String) {
        val requestParamsMap = HashMap<String, String>()
        requestParamsMap["inspirationId"] = mPictureDetailBean?.inspirationId ?: ""
        requestParamsMap["processId"] = processId
        requestParamsMap["blogId"] = mPictureDetailBean?.imageGroupEntityId ?: ""
        requestParamsMap["collectId"] = mPictureDetailBean?.collectId ?: ""
        requestParamsMap["platformId"] = mPlatformId.toString()
        mPresenter.uploadSample(requestParamsMap)
    }

    /**
     * 初始化底部按钮点击事件
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initBottomMarkClickEvent() {
        // isLock is true with either of two permission codes. It drives the edit button's
        // background, the download text color, and whether edit opens EditInspirationPicActivity
        // or shows a no-permission toast.
        val isLock =
            ((mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS05") == true)
                    || (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS06") == true))
        view!!.findViewById<LinearLayout>(R.id.mLlEdit).setBackgroundResource(if (isLock) R.drawable.bg_corner_22_line_gray_cc_1_white_shape else R.drawable.shape_fff2f2f2_radius_22dp)
        view!!.findViewById<TextView>(R.id.mTvDownload).setTextColor(Color.parseColor(if (isLock) "#FF4D4D4D" else "#FFCCCCCC"))
        view!!.findViewById<LinearLayout>(R.id.mLlEdit).setOnClickListener {
            BuriedPointUtil.buriedPoint(
                context,
                "meinian_style_detail_icon",
                "美念-款式详情页-功能按钮",
                mapOf(
                    "title" to "编辑"
                )
            )
            if (isLock) {
                val intent = Intent(activity, EditInspirationPicActivity::class.java)
                intent.putExtra("blogId", mPictureDetailBean?.imageGroupEntityId ?: "")
                intent.putExtra("unionId", mPictureDetailBean?.unionId ?: "")
                intent.putExtra("inspirationId", mPictureDetailBean?.inspirationId ?: "")
                startActivity(intent)
            } else {
                ToastUtils.showToast("暂无相关权限")
            }
        }
        // The jump row shows only for the listed platform ids. Inside, PLATFORM_ID_INS_ITEM hides
        // it again when productUrl is empty, and any id without its own icon hides it again, while
        // an icon is still loaded in both cases.
        if (mPictureDetailBean?.platformId !in listOf(11, 37, 41, 18, 8, 19, 50)) {
            view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.VISIBLE
            Glide.with(view!!.findViewById<ImageView>(R.id.mIvJump)).load(
                when (mPictureDetailBean?.platformId) {
                    ApiConstants.PLATFORM_ID_INS -> R.drawable.icon_ins
                    ApiConstants.PLATFORM_ID_INS_ITEM -> {
                        if (mPictureDetailBean?.insItemDataDTO?.productUrl.isNullOrEmpty()) {
                            view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.GONE
                        }
                        R.drawable.icon_ins_goods
                    }
                    ApiConstants.PLATFORM_ID_XHS -> R.drawable.icon_xiaohongshu
                    // 19抖音视频
                    ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> R.drawable.tiktok_outside_page
                    ApiConstants.PLATFORM_ID_TAOBAO -> R.drawable.taobao
                    // 18抖音带货
                    ApiConstants.PLATFORM_ID_TIKTOK -> R.drawable.tiktok_outside_page
                    // 50 Pinterest
                    ApiConstants.PLATFORM_ID_PINTEREST -> R.drawable.ic_logo_pinterest
                    else -> {
                        view!!.findViewById<LinearLayout>(R.id.mLlJump).visibility = View.GONE
                        R.drawable.icon_xiaohongshu
                    }
                }
            ).into(view!!.findViewById<ImageView>(R.id.mIvJump))
            // Sends the tracking event first. A null platformId then ends the click with no jump.
            view!!.findViewById<LinearLayout>(R.id.mLlJump).setOnClickListener {
                BuriedPointUtil.buriedPoint(
                    context,
                    "meinian_style_detail_icon",
                    "美念-款式详情页-功能按钮",
                    mapOf(
                        "title" to "跳转外链"
                    )
                )
                when (mPictureDetailBean?.platformId ?: return@setOnClickListener) {

                    ApiConstants.PLATFORM_ID_INS -> AppUtils.startJumpToInsDetail(
                        requireActivity(),
                        mPictureDetailBean?.insDataDTO?.blogUrl ?: ""
                    )
                    // Passes mBlogId as the note id, with noteType defaulting to "video".
                    ApiConstants.PLATFORM_ID_XHS -> AppUtils.startJumpToXhsDetail(
                        requireActivity(),
                        mBlogId,
                        mPictureDetailBean?.xhsDataDTO?.noteType ?: "video"
                    )
                    ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
                        // Needs both dyVideoDataDTO and its videoId; if either is missing, nothing
                        // happens.
                        mPictureDetailBean?.dyVideoDataDTO?.run {
                            AppUtils.startJumpToDouyinVideoDetail(
                                requireActivity(),
                                this.videoId ?: return@setOnClickListener
                            )
                        }
                    }
                    // Builds the goods page URL by appending mBlogId, and also passes mBlogId
                    // separately.
                    ApiConstants.PLATFORM_ID_TIKTOK -> {
                        //跳转到抖音详情
                        val url =
                            "https://haohuo.jinritemai.com/views/product/item2?id=" + mBlogId
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, mBlogId)
                    }
                    // Sends a track log before jumping with mBlogId.
                    ApiConstants.PLATFORM_ID_TAOBAO -> {
                        //跳转到淘宝
                        TrackLogManager.sendZhiyiTrackLog(5100021, "跳转至淘宝")
                        AppUtils.startJumpPage(requireActivity(), mBlogId, true)
                    }
                    // 50 跳转Pinterest详情
                    ApiConstants.PLATFORM_ID_PINTEREST -> {
                        AppUtils.jumpToPinterest(
                            supportActivity,
                            mPictureDetailBean?.pinterestDataDTO?.pinUrl ?: ""
                        )
                    }
                    ApiConstants.PLATFORM_ID_INS_ITEM -> AppUtils.startJumpToInsDetail(
                        requireActivity(),
                        mPictureDetailBean?.insItemDataDTO?.productUrl ?: ""
                    )
                    else -> {}
                }
            }
        }
    }

    // Opens the detail page that matches the type of the checked link
    override fun onCheckLinkResult(link: String, bean: CheckUrlBean?) {
        // A null bean does nothing. Types 5 to 1 open a Tiktok shop, a shop, a picture page,
        // Tiktok goods or Taobao goods; any other type opens the raw link in a viewer.
        bean ?: return
        when (bean.type) {
            5 -> {
                activity?.startActivity(Intent(activity, TiktokShopDetailActivity::class.java).apply {
                    putExtra("id", bean.shopId)
                })
            }
            4 -> {
                activity?.startActivity(Intent(activity, ShopDetailActivity::class.java).apply {
                    putExtra("shopInfo", GsonUtil.mGson.toJson(ShopMonitorItemBean(
                            shopId = bean.shopId,
                    )))
                })
            }
            3 -> {
                val goodsList = arrayListOf<BasePictureBean>()
                // Only the first id is used when several are given
                val storeId = if (bean.unionIds?.contains(",") == true) {
                    // Only the first comma-separated id is used. Example: "a,b" gives "a", and
                    // null gives "".
                    bean.unionIds!!.split(",")[0]
                } else {
                    bean.unionIds ?: ""
                }
                // Same rule for blog ids: "x,y" gives "x".
                val itemId = if (bean.blogIds?.contains(",") == true) {
                    bean.blogIds!!.split(",")[0]
                } else {
                    bean.blogIds ?: ""
                }
                // A null or empty platformId means PLATFORM_ID_INS; anything else is parsed, for
                // example "37" gives 37.
                val type = bean.platformId?.let { if (it.isEmpty()) ApiConstants.PLATFORM_ID_INS else it.toInt() } ?: ApiConstants.PLATFORM_ID_INS
                goodsList.add(BasePictureBean(imageGroupEntityId = itemId, platformId = type, unionId = storeId))
                val intent = Intent(activity, PictureDetailPageActivity::class.java)
                EventBus.getDefault().postSticky(PictureDetailPageDataEvent(goodsList, 0))
                startActivity(intent)
            }
            2 -> {
                // A missing itemId shows a system-error toast and leaves without opening anything.
                val itemId = bean.itemId ?: run {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return
                }
                startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).apply {
                    putExtra("itemId", itemId)
                })
            }
            1 -> {
                val itemId = bean.itemId ?: run {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return
                }
                startActivity(Intent(activity, TaoBaoGoodsDetailActivity::class.java).apply {
                    putExtra("itemId", itemId)
                })
            }
            else -> {
                val uri = Uri.parse(link)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    /**
     * The item id comes from itemDataDTO, else from imageGroupEntityId, and a blank id shows a
     * toast. New-image items open the gallery with a HomeMainGoodsBean whose mainUrl falls back to
     * mMainUrl; all others open TaoBaoGoodsDetailActivity.
     */
    private fun openTaobaoGoodsDetailFromPicture() {
        val itemData = mPictureDetailBean?.itemDataDTO
        val itemId = itemData?.itemId ?: mPictureDetailBean?.imageGroupEntityId
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        if (isTaobaoNewImageItem(itemData?.applyTags)) {
            openTaobaoNewImageGalleryDetail(HomeMainGoodsBean(
                    applyTags = itemData?.applyTags,
                    categoryId = itemData?.categoryId,
                    firstInsertTime = itemData?.firstInsertTime,
                    itemId = itemId,
                    mainUrl = mPictureDetailBean?.mainUrl ?: mMainUrl,
                    rootCategoryId = itemData?.rootCategoryId,
                    shopId = itemData?.shopId,
                    shopLogo = itemData?.shopLogo,
                    shopName = itemData?.shopName,
                    title = itemData?.itemTitle,
                    totalSaleVolume = itemData?.totalSaleVolume,
                    price = itemData?.price,
                    selectedSkuList = null,
                    isSelected = false,
                    isCheck = false
            ))
            return
        }
        val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        startActivity(intent)
    }

    /**
     * The gallery receives a JSON list with one item, initial index 0 and mode "picture".
     */
    private fun openTaobaoNewImageGalleryDetail(data: HomeMainGoodsBean) {
        startActivity(
                Intent(activity, TaobaoNewImageGalleryDetailActivity::class.java)
                        .putExtra("goodsDetailDataList", GsonUtil.mGson.toJson(arrayListOf(data)))
                        .putExtra("goodsDetailInitialIndex", 0)
                        .putExtra("goodsDetailMode", "picture")
        )
    }

    // Items tagged with an image type but no sale type open in the new image gallery
    private fun isTaobaoNewImageItem(applyTags: List<String>?): Boolean {
        // Trims each tag and drops null or blank ones. Example: [" img_type "] gives true,
        // ["img_type", "sale_type"] gives false, and null gives false.
        val tags = (applyTags ?: emptyList())
                .mapNotNull { it?.trim() }
                .filter { it.isNotEmpty() }
        return tags.contains("img_type") && !tags.contains("sale_type")
    }

    /**
     * A null bean or an empty item list hides the related-item section.
     */
    private fun setItemSkuInfo(itemBean: InspirationPicStyleBean?) {
        if (itemBean?.itemInfoDTOList.isNullOrEmpty()) {
            view!!.findViewById<ConstraintLayout>(R.id.mClEInspiration).visibility = View.GONE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.mClEInspiration).visibility = View.VISIBLE
            // The adapter and its click listener are created once. Later calls only replace the
            // data.
            if (mRelateItemAdapter == null) {
                mRelateItemAdapter = RelateItemAdapter()
                view!!.findViewById<RecyclerView>(R.id.mRvRelateItemList).layoutManager = LinearLayoutManager(activity)
                view!!.findViewById<RecyclerView>(R.id.mRvRelateItemList).adapter = mRelateItemAdapter

                mRelateItemAdapter!!
                    .setOnItemClickListener { _, _, position ->
                        val itemBean = mRelateItemAdapter!!.data[position] as InspirationPicStyleBean.ItemInfoDTO
                        // Clicks need AiData or Tiktok auth. New-image items open the gallery;
                        // others open TaoBaoGoodsDetailActivity with the item's fields as extras.
                        // Without auth, the contact screen opens with type "淘宝".
                        if (AppUtils.checkHasAiDataAuth() || AppUtils.checkTiktokAuth()) {
                            if (isTaobaoNewImageItem(itemBean.applyTags)) {
                                openTaobaoNewImageGalleryDetail(HomeMainGoodsBean(
                                        applyTags = itemBean.applyTags,
                                        collect = itemBean.collect,
                                        itemId = itemBean.itemId,
                                        mainUrl = itemBean.mainUrl,
                                        price = itemBean.price,
                                        saleVolumeMonthly = itemBean.saleMonthly?.toString(),
                                        shopId = itemBean.shopId?.toString(),
                                        shopName = itemBean.shopName,
                                        title = itemBean.itemTitle,
                                        totalSaleVolume = itemBean.totalSaleVolume?.toString(),
                                        selectedSkuList = null,
                                        isSelected = false,
                                        isCheck = false
                                ))
                            } else {
                                val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                                intent.putExtra("itemId", itemBean.itemId)
                                intent.putExtra("picUrl", itemBean.mainUrl)
                                intent.putExtra("collect", itemBean.collect)
                                intent.putExtra("price", itemBean.price)
                                intent.putExtra("shopName", itemBean.shopName)
                                intent.putExtra("title", itemBean.itemTitle)
                                intent.putExtra("saleTime", "")
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(requireActivity(), ContractUsActivity::class.java).apply {
                                putExtra("type", "淘宝")
                            }
                            startActivity(intent)
                        }
                    }
            }
            mRelateItemAdapter?.setNewData(itemBean?.itemInfoDTOList)
        }
    }

    /**
     * Public entry point. An empty id keeps the bean's current inspirationId, and the reload
     * always sets the refresh flag and passes the share URL.
     */
    fun refreshData(inspirationId:String) {
        if(inspirationId!=""){
            mPictureDetailBean?.inspirationId = inspirationId
        }
        mPresenter.getPictureDetail(mPictureDetailBean?.unionId,mPictureDetailBean?.imageGroupEntityId,mPictureDetailBean?.inspirationId?:"",isRefresh = true,shareUrl = mShareUrl)
    }

    /**
     * A false result does nothing. The dialog's callback leaves things as they are on true and
     * opens ManageSampleActivity on false.
     */
    override fun onCreateSampleReturn(sampleId: String, result: Boolean) {
        if (result) {
            val dialog = SampleCreateSucDialog(requireContext(),sampleId) {
                if(it){
                    return@SampleCreateSucDialog
                }
                val intent = Intent(activity, ManageSampleActivity::class.java)
                startActivity(intent)
            }
            dialog.show()
        }
    }

    /**
     * Forwards the tip to the parent, whose type the cast requires.
     */
    override fun onShowNoAuth(tips: String?) {
        (parentFragment as InspirationPictureDetailTotalFragment).showNoAuth(tips)
    }

    /**
     * Returns early when checkBloggerStatus is true. PLATFORM_ID_XHS opens the blogger screen with
     * type 37, and any other platform uses type 11.
     */
    override fun onCheckBloggerDetailInfoReturn(bloggerId:String,status:Int?, platformId:Int) {
        if (platformId == ApiConstants.PLATFORM_ID_XHS) {
            if (AppUtils.checkBloggerStatus(status)) {
                return
            }
            val intent = Intent(mActivity, BloggerDetailActivity::class.java)
            intent.putExtra("type", 37)
            intent.putExtra("bloggerId", bloggerId)
            mActivity?.startActivity(intent)
        } else {
            if (AppUtils.checkBloggerStatus(status)) {
                return
            }
            val intent = Intent(mActivity, BloggerDetailActivity::class.java)
            intent.putExtra("type", 11)
            intent.putExtra("bloggerId", bloggerId)
            mActivity?.startActivity(intent)
        }
    }

    /**
     * The click listener is rebound on each count update. The dialog gets the presenter's
     * mCollectId and mInspirationId, and its delete permission is set after it is shown.
     */
    override fun onGetPicCommentNum(num:Int) {
        mLlComment.setOnClickListener {
            val dialog = CommentListDialog(requireActivity(), mPresenter.mCollectId,mInspirationId)
            dialog.show()
            dialog.setDeleteAuth(mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS05") == true||mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS06") == true)
        }
        mTvComment.text = "评论 $num"
    }

    /**
     * A delete fills the map and finishes the host, which must be a PictureDetailPageActivity.
     * Both events are still posted afterwards, and only the delete event carries the map. A move
     * adopts the new inspirationId and reloads without the refresh flag.
     */
    override fun onChangeSuc(id:String,inspirationId: String,collectId:String,changeType: String) {
        val map = mutableMapOf<String,String>()

        if(changeType == "delete") {
            map["is_delete"] = "1"
            map["blogId"] = id
            map["collectId"] = collectId
            (activity as PictureDetailPageActivity).finish()
        }
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_SELECTION_COUNT))
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", inspirationId, null, null, map))
        if(changeType == "move"){
            mPictureDetailBean?.inspirationId = inspirationId
            mPresenter.getPictureDetail(mPictureDetailBean?.unionId,mPictureDetailBean?.imageGroupEntityId,inspirationId,shareUrl = mShareUrl)
        }
    }

    /**
     * Undoes what downloadPicture, loadData and initWidget set up: the permission subscription,
     * the site callback and the EventBus registration. Any open design dialog is closed as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mShowDesignItemDialog?.let {
            if(it.isShowing){
                it.dismiss()
            }
        }
        mDisposable?.dispose()
        SitePlatformDataSource.unRegisterResultCallback(mSiteCallBack)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun freshAnnotation(bean: AnnotationRefreshEvent){
        // Reacts only to type 0 events whose inspirationId and id match the bean's inspirationId
        // and collectId. It reloads without passing the refresh flag.
        if(bean.type == 0 && bean.inspirationId == mPictureDetailBean?.inspirationId && bean.id == mPictureDetailBean?.collectId){
            mPresenter.getPictureDetail(mPictureDetailBean?.unionId,mPictureDetailBean?.imageGroupEntityId,mPictureDetailBean?.inspirationId,shareUrl = mShareUrl)
        }
    }

    @Subscribe
    fun freshComment(bean: CommentRefreshEvent){
        // Same matching rule as freshAnnotation, but only the comment count is requested again.
        if(bean.type == 0 && bean.inspirationId == mPictureDetailBean?.inspirationId && bean.id == mPictureDetailBean?.collectId){
            // 更新评论数
            mPresenter.getBlogCommentCount()
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sends a tab-visibility tracking event each time the fragment becomes visible.
        BuriedPointUtil.buriedPoint(context,"meinian_style_detail_tab","美念-款式详情页-tab", mapOf("tab" to "图集"))
    }

    /**
     * A width change alters every computed page height, so pages are rebuilt from the stored raw
     * list and the pager takes the current page's height. An unchanged height returns early. Any
     * exception, such as indexing an empty page list, is caught and ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            getNewDataList(mPictureDetailBeanList)
            val newHeight = mPicturePageList[mVpList.currentItem].height
            val newHeightNew = newHeight?:0
            val params = mVpList.layoutParams
            if(params.height == newHeightNew){
                return
            }
            params.height = newHeightNew
            mVpList.layoutParams = params
            // Hands the adapter the same list instance that getNewDataList just refilled, then
            // redraws it.
            pictureVpAdapter.mData = mPicturePageList
            pictureVpAdapter.notifyDataSetChanged()
        }catch (e:Exception){

        }
   }

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_picture_detail
    }

    /**
     * Holds onResourceClick, which takes the fragment as scope and reads its bean, presenter and
     * mPlatformId.
     */
    companion object {
        // Opens the detail screen of the picture's source, chosen by the picture's platform.
        private fun onResourceClick(scope: InspirationPictureDetailFragment, view: View) {
            // Rows showing a fallback label carry the title "来源" and are ignored. The cast needs
            // the title view to exist.
            if ((scope.view?.findViewById<View>(R.id.mTvBloggerTitle) as TextView).text == "来源") {
                return
            }

            // The contact screen opens when platformId is null, when a non-site platform lacks its
            // DL auth (ZXH_ITEM is checked as 49), or when a site lacks the site auth. DEWU is let
            // through in every case. The !! is reached only after the null check on its left has
            // failed.
            if ((scope.mPictureDetailBean?.platformId == null
                        || (!AppUtils.checkHasDlPlatformAuth(
                    AppUtils.transPlatformIdIntoDL(
                        if (scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_ZXH_ITEM) 49 else scope.mPictureDetailBean?.platformId!!
                    )
                ) && !scope.checkIsSite(scope.mPlatformId))
                        || (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && scope.checkIsSite(scope.mPlatformId)))
                && scope.mPictureDetailBean?.platformId != ApiConstants.PLATFORM_ID_DEWU
            ) {
                scope.startActivity(
                    Intent(
                        scope.requireActivity(),
                        ContractUsActivity::class.java
                    )
                )
                return
            }

            when (scope.mPictureDetailBean?.platformId) {
                ApiConstants.PLATFORM_ID_INS -> {//ins
                    // INS and INS_ITEM ask with 11 and XHS with 37. The answer comes back through
                    // onCheckBloggerDetailInfoReturn.
                    scope.mPresenter.checkBloggerDetailInfo(
                        scope.mPictureDetailBean?.insDataDTO?.bloggerId
                            ?: "", 11
                    )
                }
                ApiConstants.PLATFORM_ID_INS_ITEM -> {//ins_Self
                    scope.mPresenter.checkBloggerDetailInfo(
                        scope.mPictureDetailBean?.insItemDataDTO?.bloggerId
                            ?: "", 11
                    )
                }
                ApiConstants.PLATFORM_ID_XHS -> {
                    scope.mPresenter.checkBloggerDetailInfo(
                        scope.mPictureDetailBean?.xhsDataDTO?.bloggerId ?: "", 37
                    )
                }
                ApiConstants.PLATFORM_ID_SSENSE,
                ApiConstants.PLATFORM_ID_MUSINSA,
                ApiConstants.PLATFORM_ID_BRAND,
                ApiConstants.PLATFORM_ID_DEWU,
                ApiConstants.PLATFORM_ID_PUBLISHED,
                ApiConstants.PLATFORM_ID_FARFETCH,
                ApiConstants.PLATFORM_ID_N_A_P,
                ApiConstants.PLATFORM_ID_SHOPBOP -> {
                    val bundle = Intent(
                        scope.activity,
                        BrandMainDetailActivity::class.java
                    )

                    // Each platform reads its brand from its own DTO. DEWU uses dewuDataDTO,
                    // SSENSE and MUSINSA use the plain standalone brand, FARFETCH, N_A_P and
                    // SHOPBOP prefer brandObj, PUBLISHED uses runwayDataDTO, and PLATFORM_ID_BRAND
                    // falls to brandSelectedDataDTO.
                    val mBrand = if (scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_DEWU) {
                        scope.mPictureDetailBean?.dewuDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_SSENSE || scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_MUSINSA) {
                        scope.mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_FASHION_SHOOTS) {//时装大片-品牌
                        scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_FARFETCH || scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_N_A_P || scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_SHOPBOP) {
                        scope.mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                            ?: scope.mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_PUBLISHED) {
                        scope.mPictureDetailBean?.runwayDataDTO?.brand ?: ""
                    } else {
                        scope.mPictureDetailBean?.brandSelectedDataDTO?.brand ?: ""
                    }
                    bundle.putExtra("brand", mBrand)
                    scope.startActivity(bundle)
                }
                ApiConstants.PLATFORM_ID_FASHION_SHOOTS -> {//全球杂志
                    // Columns named "杂志" or "杂志大片" open the magazine screen with its name and id.
                    // Every other column opens the brand screen.
                    if (scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName == "杂志" ||
                        scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName == "杂志大片"
                    ) {//杂志
                        val bundle = Intent(
                            scope.activity,
                            MagazineDetailActivity::class.java
                        )
                        bundle.putExtra(
                            "magazineName",
                            scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.magazineName
                                ?: ""
                        )

                        bundle.putExtra(
                            "magazineId",
                            scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.magazineId ?: ""
                        )
                        scope.startActivity(bundle)
                    } else {
                        val bundle = Intent(
                            scope.activity,
                            BrandMainDetailActivity::class.java
                        )
                        bundle.putExtra(
                            "brand",
                            scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.brand ?: ""
                        )

                        scope.startActivity(bundle)
                    }
                }
                ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
                    scope.startActivity(
                        Intent(
                            scope.activity,
                            TikTokHostDetailActivity::class.java
                        ).putExtra("id", scope.mPictureDetailBean?.dyVideoDataDTO?.streamerId ?: "")
                    )
                }
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    scope.activity?.startActivity(
                        Intent(
                            scope.activity,
                            TiktokShopDetailActivity::class.java
                        ).putExtra("id", scope.mPictureDetailBean?.dyItemDataDTO?.shopId ?: "")
                    )
                }
                ApiConstants.PLATFORM_ID_ZXH_ITEM -> {
                    ZxhShopDetailActivity.launch(
                        scope.requireContext(),
                        scope.mPictureDetailBean?.zxhItemDTO?.shopId ?: ""

                    )
                }
                ApiConstants.PLATFORM_ID_ZXH -> {
                    scope.startActivity(
                        Intent(scope.activity, ZxhHostDetailActivity::class.java)
                            .putExtra("id", scope.mPictureDetailBean?.zxhBlogDataDTO?.xhsUserId)
                    )
                }
                ApiConstants.PLATFORM_ID_TAOBAO -> {
                    // All positional arguments are null except the shop id, which falls back to
                    // itemExpandInfo's shop id and then "", and the shop name, which falls back to
                    // "".
                    val json = GsonUtil.mGson.toJson(
                        ShopMonitorItemBean(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            scope.mPictureDetailBean?.itemDataDTO?.shopId
                                ?: scope.mPictureDetailBean?.itemExpandInfo?.shopId ?: "",
                            scope.mPictureDetailBean?.itemDataDTO?.shopName ?: "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )

                    val bundle = Intent(
                        scope.mActivity,
                        ShopDetailActivity::class.java
                    )
                        .putExtra("shopInfo", json)

                    scope.startActivity(bundle)
                }
                ApiConstants.PLATFORM_ID_PINTEREST -> {
                    val bundle = Intent(
                        scope.activity,
                        BloggerDetailActivity::class.java
                    )
                    bundle.putExtra("type", 50)
                    bundle.putExtra(
                        "bloggerId",
                        scope.mPictureDetailBean?.pinterestDataDTO?.userId ?: ""
                    )
                    scope.startActivity(bundle)
                }
                // A site opens the brand screen using standaloneSiteDataDTO.brand.
                ApiConstants.PLATFORM_ID_ALL_SITE -> {
                    val bundle = Intent(
                        scope.activity,
                        BrandMainDetailActivity::class.java
                    )
                    bundle.putExtra(
                        "brand",
                        scope.mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
                    )
                    scope.startActivity(bundle)
                }
            }
        }
    }



}
