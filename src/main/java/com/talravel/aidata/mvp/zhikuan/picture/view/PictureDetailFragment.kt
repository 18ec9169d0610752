/*
 * Shows the detail screen for one picture group. It also keeps a row of action buttons and the
 * host's bottom bar in step with scrolling. initWidget registers this fragment on EventBus and
 * asks the presenter for details using the ids stored by setData. onGetDetailSuccess then hands
 * the list to bindViews, which builds the two child tabs and the image pager, and picks the bean
 * whose mainUrl matches mMainUrl. It then chooses a header layout and a subscribe behaviour from
 * that bean's platformId. Subscribe changes come back as SubscribeStatusChangeEventBean, and the
 * preview screen reports its position with UpdateCurrentBean, filtered by mPageID.
 * computeIsShowBottom compares the window positions of mClCenter and mClBottom to decide which
 * action row shows and whether the activity's bottom tab is shown.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ItemSkuBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LoadingButton
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_picture_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Every presenter call uses mPresenter!!, so initInject and initPresenter must have run before
 * initWidget or any button handler, or the call throws.
 */
class PictureDetailFragment : BaseZkInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    /**
     * Sent as the first argument of getPictureDetail in initWidget. It stays empty unless setData
     * ran first.
     */
    private var mUnionId = ""

    /**
     * Sent as the second argument of getPictureDetail. Like mUnionId, it is only filled by
     * setData.
     */
    private var mBlogId = ""

    /**
     * The bean chosen in bindViews. Later reads such as showCollectDialog and refreshSubUiStatus
     * act on this object, and refreshSubUiStatus changes its subscribe fields in place.
     */
    internal var mPictureDetailBean: PictureDetailBean? = null

    /**
     * Compared with mRootViewPager's current item to tell whether this fragment is the page the
     * outer pager shows. Only then may computeIsShowBottom change the host bottom tab.
     */
    private var mPageIndex: Int = 0

    /**
     * A random UUID followed by the class name, so each instance gets its own id. It is handed to
     * the preview fragment, and onEventPost ignores UpdateCurrentBean events carrying any other
     * id.
     */
    private val mPageID = "${UUID.randomUUID()}${javaClass.name}"

    /**
     * The URL of the image the user opened. It picks the starting bean and the starting pager
     * page; when nothing matches, both fall back to index 0.
     */
    private var mMainUrl = ""

    /**
     * Index 0 must hold PictureDesignFragment and index 1 PictureSimiarPicFragment, because the
     * tag and page callbacks cast by position.
     */
    private var mFragments = arrayListOf<Fragment>()

    /**
     * The outer pager this fragment lives in. While it is null, the current-page check compares -1
     * with mPageIndex.
     */
    private var mRootViewPager: ViewPager? = null

    private var mCollectDialog: BaseCollectDialog? = null

    /**
     * The cached window y of mClBottom. Zero means it has not been measured yet, so
     * computeIsShowBottom takes its measuring path.
     */
    private var mBottomViewTop = 0

    /**
     * Assigned only in initViewPage. Reading it earlier, for example from a download click before
     * details arrive, throws UninitializedPropertyAccessException.
     */
    internal lateinit var pictureVpAdapter: PictureVpAdapter

    private var mIsAdd = false

    /**
     * Holds the latest permission subscription so onDestroyView can dispose it. Each download
     * click replaces it with a new one.
     */
    private var mDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_picture_detail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter!!.attachView(this)
    }

    /**
     * Must be called before initWidget runs, since the detail request and the first image choice
     * read these values.
     */
    fun setData(unionId: String, blogId: String, pageIndex: Int, mainUrl: String) {
        mUnionId = unionId
        mBlogId = blogId
        mPageIndex = pageIndex
        mMainUrl = mainUrl
    }

    /**
     * Keeps the base status bar setup, then paints the status view white.
     */
    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    override fun onGetSKUDetailSuccess(result: ItemSkuBean?) {

    }

    override fun onGetTagSuccess(result: ArrayList<PicTagBean>?) {

    }

    override fun onChangeMark(markStatus: Int) {

    }

    override fun onBoxSuc(list: ArrayList<ImgBoxBean>?, url: String) {

    }

    override fun onRefreshDetailSuccess(result: ArrayList<PictureDetailBean>?) {

    }

    /**
     * Every shown detail response goes through bindViews, so a second response rebinds the whole
     * screen.
     */
    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        bindViews(result)

    }

    /**
     * Wires tabs, image pager, header and buttons from the response. It then defers the bottom-bar
     * check until mClCenter has been laid out.
     */
    private fun bindViews(result: ArrayList<PictureDetailBean>?) {
        val titles = arrayListOf<String>()
        titles.add(resources.getString(R.string.design_consideration))
        // The two titles must stay in the same order as the fragments in mFragments.
        titles.add("相似灵感")
        // Child fragments are created only once, so rebinding reuses them and the index casts
        // elsewhere stay valid.
        if (mFragments.isEmpty()) {
            mFragments.add(PictureDesignFragment())
            mFragments.add(PictureSimiarPicFragment())
        }

        val topPicAdapter = FragmentAdapter(childFragmentManager, titles.toTypedArray(), mFragments, false)
        mVp.adapter = topPicAdapter
        mStl.setViewPager(mVp, titles.toTypedArray())
        // Setting the limit to the title count (2) keeps both tab fragments alive while the user
        // switches tabs.
        mVp.offscreenPageLimit = titles.size
        // Selects tab 1 and then tab 0, so the strip ends on tab 0 through a real selection change
        // even if 0 was already current.
        mStl.currentTab = 1
        mStl.currentTab = 0

        initViewPage(result)

        // indexOfFirst returns -1 when no mainUrl equals mMainUrl, which keeps 0. For example,
        // with URLs [a, b, c] and mMainUrl b, the index becomes 1.
        var currentIndex = 0
        result?.indexOfFirst {
            it.mainUrl == mMainUrl
        }?.let {
            if (it != -1) {
                currentIndex = it
            }
        }

        // An empty or null list gives null here. The when below then falls to its else branch,
        // because a null platformId matches no number.
        mPictureDetailBean = result?.getOrNull(currentIndex)

        mTvSubscribe.visibility = View.VISIBLE

        // Makes the container focusable and focuses it, so focus starts on it when the screen
        // binds.
        mCl.isFocusable = true
        mCl.isFocusableInTouchMode = true
        mCl.requestFocus()


        // Each platformId gets its own layout set and fill method. Only 11, 20, 9 and 2 keep the
        // subscribe button visible.
        when (mPictureDetailBean?.platformId) {
            11 -> {//ins--
                initInsBlogger(mPictureDetailBean)
                initInsBlog(mPictureDetailBean)

                changeVisibility("ins")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE

                // The button starts selected only when currentSubscribed is exactly 1; null or any
                // other value shows it unselected.
                val bloggerBean = mPictureDetailBean?.insDataDTO?.bloggerObj
               if(bloggerBean?.currentSubscribed==1){
                   mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
               }else{
                   mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
               }
                mTvSubscribe.setOnClickListener(BloggerClickListener(this, bloggerBean))
            }
            20 -> {//wb--
                initWbBloggerView(mPictureDetailBean)
                initWbBlog(mPictureDetailBean)

                // Reuses the "ins" layout. initWbBlog, called above, has already set the remark
                // count text and made the remark views visible.
                changeVisibility("ins")

                val bloggerBean = mPictureDetailBean?.weiboDataDTO?.bloggerObj
                if(bloggerBean?.currentSubscribed==1){
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
                }else{
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
                }
                // The lambda captures this bloggerBean, and refreshSubUiStatus changes its
                // currentSubscribed field in place. So the next click sends the updated state. The
                // button stays in loading until refreshSubUiStatus sets it again.
                mTvSubscribe.setOnClickListener {
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
                    mPresenter!!.changSubscribeStatus(bloggerBean?.currentSubscribed==1,bloggerBean?.bloggerId,2)
                }
            }
            9 -> {//品牌自媒体
                val brandMainInfo = mPictureDetailBean?.brandSelectedDataDTO?.brandObj
                changeVisibility("brand")
                initBrandBlog(mPictureDetailBean)
                if(brandMainInfo?.currentSubscribed==1){
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
                }else{
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
                }
                mTvSubscribe.setOnClickListener{
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
                    // Brand subscriptions pass the brand field as id with type 3. Blogger
                    // subscriptions from platform 20 pass bloggerId with type 2.
                    mPresenter!!.changSubscribeStatus(brandMainInfo?.currentSubscribed==1,brandMainInfo?.brand,3)
                }
            }
            2 -> {
                val runwayBrand = mPictureDetailBean?.runwayDataDTO?.brandObj
                changeVisibility("brand")
                initPublishBlog(mPictureDetailBean)
                if(runwayBrand?.currentSubscribed==1){
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
                }else{
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
                }
                mTvSubscribe.setOnClickListener{
                    mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
                    mPresenter!!.changSubscribeStatus(runwayBrand?.currentSubscribed==1,runwayBrand?.brand,3)
                }
            }
            26 -> {
                // Platforms 26, 6 and 7 hide the subscribe button. changeVisibility with "my"
                // takes its else branch, which also hides the download and collect buttons.
                changeVisibility("my")
                mTvSubscribe.visibility = View.GONE
                initMyBlog(mPictureDetailBean)
            }
            6 -> {
                changeVisibility("market")
                mTvSubscribe.visibility = View.GONE
                initRetailMarket(mPictureDetailBean)
            }
            7 -> {
                changeVisibility("market")
                mTvSubscribe.visibility = View.GONE
                initMarket(mPictureDetailBean)
            }
            else -> {
                changeVisibility("goods")
                mTvSubscribe.visibility = View.GONE
                initGoodsBlog(mPictureDetailBean)
            }
        }
        // The top and bottom download buttons share one handler. Both save only the page the image
        // pager currently shows.
        mTvDownload.setOnClickListener {
            downloadPicture(result)
        }
        mTvBottomDownload.setOnClickListener {
            downloadPicture(result)
        }
        mTvCollect.setOnClickListener {
            showCollectDialog()
        }
        mTvBottomCollect.setOnClickListener {
            showCollectDialog()
        }
        // Posting waits until mClCenter is laid out, so getLocationInWindow returns real
        // coordinates instead of 0.
        mClCenter.post {
            computeIsShowBottom((mRootViewPager?.currentItem ?: -1) == mPageIndex)
        }
    }

    /**
     * First shows all four action buttons, then sets every header view for the given type. Types
     * other than "brand", "ins" and "market" (such as "my" and "goods") hide the action buttons
     * again.
     */
    private fun changeVisibility(type: String?) {
        mTvDownload.visibility = View.VISIBLE
        mTvCollect.visibility = View.VISIBLE
        mTvBottomDownload.visibility = View.VISIBLE
        mTvBottomCollect.visibility = View.VISIBLE
        when (type) {
            "brand" -> {
                mTvBrandCnName.visibility = View.VISIBLE
                mTvBrandEnName.visibility = View.VISIBLE
                mTvPublishName.visibility = View.VISIBLE
                mTvIconMorePublish.visibility = View.VISIBLE

                mIvHead.visibility = View.GONE
                mTvTitle.visibility = View.GONE
                mTvName.visibility = View.GONE
                mTvIconLike.visibility = View.GONE
                mTvLike.visibility = View.GONE
                mTvComment.visibility = View.GONE
                mTvIconComment.visibility = View.GONE
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            "ins" -> {
                mTvBrandCnName.visibility = View.GONE
                mTvBrandEnName.visibility = View.GONE
                mTvPublishName.visibility = View.GONE
                mTvIconMorePublish.visibility = View.GONE
                mTvTitle.visibility = View.GONE
                mIvHead.visibility = View.VISIBLE
                mTvName.visibility = View.VISIBLE
                mTvIconLike.visibility = View.VISIBLE
                mTvLike.visibility = View.VISIBLE
                mTvComment.visibility = View.VISIBLE
                mTvIconComment.visibility = View.VISIBLE
                mTvRemark.visibility = View.VISIBLE
                mTvIconRemark.visibility = View.VISIBLE
            }
            "market" -> {
                mTvBrandCnName.visibility = View.GONE
                mTvBrandEnName.visibility = View.GONE
                mTvPublishName.visibility = View.VISIBLE
                mTvIconMorePublish.visibility = View.GONE
                mIvHead.visibility = View.GONE
                mTvTitle.visibility = View.GONE
                mTvName.visibility = View.VISIBLE
                mTvIconLike.visibility = View.GONE
                mTvLike.visibility = View.GONE
                mTvComment.visibility = View.GONE
                mTvIconComment.visibility = View.GONE
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            else -> {
                mTvBrandCnName.visibility = View.GONE
                mTvBrandEnName.visibility = View.GONE
                mTvPublishName.visibility = View.VISIBLE
                mTvIconMorePublish.visibility = View.GONE
                mTvDownload.visibility = View.GONE
                mTvCollect.visibility = View.GONE
                mTvBottomDownload.visibility = View.GONE
                mTvBottomCollect.visibility = View.GONE
                mTvTitle.visibility = View.VISIBLE
                mIvHead.visibility = View.VISIBLE
                mTvName.visibility = View.VISIBLE
                mTvIconLike.visibility = View.GONE
                mTvLike.visibility = View.GONE
                mTvComment.visibility = View.GONE
                mTvIconComment.visibility = View.GONE
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
        }
    }


    /**
     * requestEachCombined emits one combined result. granted is true only when both storage
     * permissions are granted. shouldShowRequestPermissionRationale is true when a denied
     * permission can still be asked again. The last branch covers permissions the system will no
     * longer prompt for.
     */
    private fun downloadPicture(result: java.util.ArrayList<PictureDetailBean>?) {
        mDisposable = RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it.granted) {
                        val urls = ArrayList<String>()

                      // Only the page the image pager currently shows is downloaded, as a
                      // one-element list.
                      urls.add(pictureVpAdapter.getCurrentUrl())


                        mPresenter!!.startDownload(urls)
                    } else if (it.shouldShowRequestPermissionRationale) {//拒绝但可再次弹出
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
    }

    /**
     * Fast repeat taps are ignored. The group id is posted as a sticky event before the activity
     * starts, so the new activity can still receive it when it registers later.
     */
    private fun showCollectDialog() {
        if (AppUtils.isFastClick()) {
            return
        }
        val target = Intent(activity, AddIntoInspirationActivity::class.java)
        val groupEntityIdList = ArrayList<String>()
        // A null entity id becomes an empty string, so the posted JSON list always has exactly one
        // element.
        val itemObj = mPictureDetailBean?.imageGroupEntityId ?: ""
        groupEntityIdList.add(itemObj)
        EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(groupEntityIdList)))
        target.putExtra("url", mPictureDetailBean?.mainUrl)
        target.putExtra("isItem","0");

        activity?.startActivity(target)
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

    }


    /**
     * Passes the list on only while a collect dialog exists; otherwise the result is dropped.
     */
    override fun onAddInspirationListResult(resultList: ArrayList<InspirationBean>?, noMore: Boolean) {
        mCollectDialog?.addData(resultList)
    }

    /**
     * Posts event code 10 on every change. The isAdd flag can only switch mIsAdd on, never back
     * off.
     */
    override fun onChangeSuc(id: String, isAdd: Boolean) {
        EventBus.getDefault().post(BaseEventBean(10, ""))
        mCollectDialog?.changeSuc(id)
        if (isAdd) {
            mIsAdd = true
        }
    }

    /**
     * The description shows only when the text is not blank. Comment, like and forward counts go
     * through AppUtils.formatBloggerTotalNumber as strings.
     */
    private fun initWbBlog(pictureDetailBean: PictureDetailBean?) {
        val des = pictureDetailBean?.weiboDataDTO?.textContent
        if (des.isNullOrBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }

        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvComment.text = AppUtils.formatBloggerTotalNumber(pictureDetailBean?.weiboDataDTO?.commentNum.toString())
        mTvLike.text = AppUtils.formatBloggerTotalNumber(pictureDetailBean?.weiboDataDTO?.likeNum.toString())
        mTvRemark.text = AppUtils.formatBloggerTotalNumber(pictureDetailBean?.weiboDataDTO?.forwardNum.toString())
        mTvRemark.visibility = View.VISIBLE
        mTvIconRemark.visibility = View.VISIBLE
    }

    /**
     * Loads the blogger's head image sized for 32 dp. Taps on the header area go to
     * WbBloggerViewClick with the same blogger object.
     */
    private fun initWbBloggerView(pictureDetailBean: PictureDetailBean?) {
        val bloggerBean = pictureDetailBean?.weiboDataDTO?.bloggerObj
        GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(bloggerBean?.headImg, 32), mIvHead)
        mTvName.text = pictureDetailBean?.weiboDataDTO?.bloggerObj?.nickName
        mViewBloggerClick.setOnClickListener(WbBloggerViewClick(this, bloggerBean))
    }

    /**
     * Status 3 and status 0 each show their own toast and return true. Every other value, null
     * included, returns false silently.
     */
    fun checkBloggerStatus(status: Int?): Boolean {
        when (status) {
            3 -> {
                ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_including))
                return true
            }
            0 -> {
                ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_deleted))
                return true
            }
        }
        return false
    }

    /**
     * Like initWbBlog, but the remark row stays hidden and only comment and like counts are
     * filled.
     */
    private fun initInsBlog(pictureDetailBean: PictureDetailBean?) {
        val des = pictureDetailBean?.insDataDTO?.textContent
        if (des.isNullOrBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvRemark.visibility = View.GONE
        mTvIconRemark.visibility = View.GONE

        mTvComment.text = AppUtils.formatBloggerTotalNumber(pictureDetailBean?.insDataDTO?.commentNum?.toString())
        mTvLike.text = AppUtils.formatBloggerTotalNumber(pictureDetailBean?.insDataDTO?.likeNum.toString())

    }


    /**
     * The English name falls back to the brand code when enName is null or empty. The publish line
     * joins season and gender with no separator, so "A" and "B" give "AB".
     */
    private fun initBrandBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvDes.visibility = View.GONE
        if (pictureDetailBean?.brandSelectedDataDTO?.brandObj?.cnName.isNullOrEmpty()) {
            mTvBrandCnName.visibility = View.GONE
        } else {
            mTvBrandCnName.visibility = View.VISIBLE
            mTvBrandCnName.text = pictureDetailBean?.brandSelectedDataDTO?.brandObj?.cnName
        }

        mTvBrandEnName.text = if (pictureDetailBean?.brandSelectedDataDTO?.brandObj?.enName.isNullOrEmpty()) {
            pictureDetailBean?.brandSelectedDataDTO?.brandObj?.brand ?: ""
        } else {
            pictureDetailBean?.brandSelectedDataDTO?.brandObj?.enName
        }

        mViewBrandClick.setOnClickListener(BrandBlogClickListener(
                this@PictureDetailFragment,
                pictureDetailBean
        ))

        mTvPublishName.text = StringBuilder().append(pictureDetailBean?.brandSelectedDataDTO?.season
                ?: "").append(pictureDetailBean?.brandSelectedDataDTO?.originGender ?: "").toString()

        // Taps on the publish line go to BrandBlogFallbackClickListener, and taps on the brand
        // area go to BrandBlogClickListener.
        mVPublishName.setOnClickListener(BrandBlogFallbackClickListener(
                this@PictureDetailFragment,
                pictureDetailBean
        ))
    }


    /**
     * The date comes from the item's saleTime, not from sourceTime. A shop name longer than 7
     * characters is cut to its first 7 plus "..", so a 10-character name shows 7 characters and
     * "..".
     */
    private fun initGoodsBlog(pictureDetailBean: PictureDetailBean?) {
        //基本信息
        //上新时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.itemDataDTO?.saleTime ?: "")
        if (pictureDetailBean?.itemDataDTO?.shopName.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            var name = pictureDetailBean?.itemDataDTO?.shopName
                    ?: ""
            mTvName.text = name
            mTvName.text = if (name.length > 7) StringBuilder().append(name.subSequence(0, 7)).append("..").toString() else name

        }
        // Clears brand and publish text left over from an earlier bind. The empty click listener
        // also replaces any listener an earlier bind attached to the publish area.
        mTvBrandEnName.text = ""


        GlideUtil.loadUserCircle(
                this,
                pictureDetailBean?.itemDataDTO?.shopLogo,
                mIvHead
        )

        mTvDes.visibility = View.GONE

        mTvTitle.text = pictureDetailBean?.itemDataDTO?.itemTitle ?: ""
        if (pictureDetailBean?.itemDataDTO?.itemTitle.isNullOrEmpty()) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
        }

        mTvType.visibility = View.VISIBLE
        mTvType.text = "电商款式"

        mTvPublishName.text = ""
        mVPublishName.setOnClickListener {
        }
    }


    /**
     * The name shows only when marketName is non-empty, with a fixed prefix. The type line is
     * season followed by gender, with missing parts treated as empty.
     */
    private fun initMarket(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        if (pictureDetailBean?.wholesaleDataDTO?.marketName.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            mTvName.text =
                    StringBuilder().append("批发市场-").append(pictureDetailBean?.wholesaleDataDTO?.marketName)
                            .toString()
        }
        mTvTitle.visibility = View.GONE

        mTvType.text = StringBuilder()

                .append(pictureDetailBean?.wholesaleDataDTO?.season ?: "")
                .append(pictureDetailBean?.wholesaleDataDTO?.originGender ?: "")
                .toString()

        mTvDes.visibility = View.GONE


        mTvType.visibility = View.VISIBLE

        mTvPublishName.text = ""
        mVPublishName.setOnClickListener {
        }
    }


    /**
     * The type line is season plus gender, followed by "," and the brand only when a brand is
     * present. So "S", "G" and "B" give "SG,B", and without a brand they give "SG".
     */
    private fun initRetailMarket(pictureDetailBean: PictureDetailBean?) {
        //基本信息
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        if (pictureDetailBean?.retailDataDTO?.city.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            mTvName.text = StringBuilder()
                    .append("零售市场-")
                    .append(pictureDetailBean?.retailDataDTO?.city).toString()
        }
        mTvTitle.visibility = View.GONE
        //商品信息
        mTvDes.visibility = View.GONE

        //详细信息
        mTvType.visibility = View.VISIBLE

        var typeText = StringBuilder()
                .append(pictureDetailBean?.retailDataDTO?.season ?: "")
                .append(pictureDetailBean?.retailDataDTO?.originGender ?: "").toString()

        if (!pictureDetailBean?.retailDataDTO?.brand.isNullOrEmpty()) {
            typeText = StringBuilder()
                    .append(typeText).append(",")
                    .append(pictureDetailBean?.retailDataDTO?.brand ?: "").toString()
        }
        mTvType.text = typeText

        mTvPublishName.text = ""
        mVPublishName.setOnClickListener {
        }

    }


    /**
     * The date comes from uploadTime, and the name uses the same 7-character cut as initGoodsBlog.
     * Title and description each show only when they are not blank.
     */
    private fun initMyBlog(pictureDetailBean: PictureDetailBean?) {
        //基本信息
        //上新时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.userUploadDataDTO?.uploadTime)
        if (pictureDetailBean?.userUploadDataDTO?.userObj?.userName.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            var name = pictureDetailBean?.userUploadDataDTO?.userObj?.userName
                    ?: ""
            mTvName.text = if (name.length > 7) StringBuilder().append(name.subSequence(0, 7)).append("..").toString() else name
        }
        var tagList = arrayListOf<String>()

        if (tagList.size > 0) {
            val adapter = FindShopTagsAdapter()
            mRvTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mRvTag.adapter = adapter
            mRvTag.visibility = View.VISIBLE
            adapter.setNewData(tagList)
        } else {
            mRvTag.visibility = View.GONE
        }

        mTvTitle.text = pictureDetailBean?.userUploadDataDTO?.title ?: ""


        if (pictureDetailBean?.userUploadDataDTO?.title.isNullOrBlank()) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
        }
        mTvDes.text = pictureDetailBean?.userUploadDataDTO?.desc ?: ""
        if (pictureDetailBean?.userUploadDataDTO?.desc.isNullOrBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
        }

        GlideUtil.loadUserCircle(
                this,
                pictureDetailBean?.userUploadDataDTO?.userObj?.avatar,
                mIvHead
        )

        mTvType.visibility = View.VISIBLE

        mTvType.text = "用户上传"

        mTvPublishName.text = ""
        mVPublishName.setOnClickListener {
        }


    }


    /**
     * The English name tries brandObj.enName when it is non-empty, otherwise brandObj.brand, then
     * runwayDataDTO.brand, then "". The publish line joins season, city, showClassify and gender,
     * then adds a fixed suffix.
     */
    private fun initPublishBlog(pictureDetailBean: PictureDetailBean?) {
        //基本信息
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        mTvDes.visibility = View.GONE

        if (pictureDetailBean?.runwayDataDTO?.brandObj?.cnName.isNullOrEmpty()) {
            mTvBrandCnName.visibility = View.GONE
        } else {
            mTvBrandCnName.visibility = View.VISIBLE
            mTvBrandCnName.text = pictureDetailBean?.runwayDataDTO?.brandObj?.cnName
        }

        mTvBrandEnName.text = if (pictureDetailBean?.runwayDataDTO?.brandObj?.enName.isNullOrEmpty()) {
            pictureDetailBean?.runwayDataDTO?.brandObj?.brand
                    ?: pictureDetailBean?.runwayDataDTO?.brand ?: ""
        } else {
            pictureDetailBean?.runwayDataDTO?.brandObj?.enName
                    ?: pictureDetailBean?.runwayDataDTO?.brand ?: ""
        }

        mViewBrandClick.setOnClickListener(PublishBlogClickListener(
                this@PictureDetailFragment,
                pictureDetailBean
        ))

        mTvPublishName.text = StringBuilder().append(pictureDetailBean?.runwayDataDTO?.season
                ?: "").append(pictureDetailBean?.runwayDataDTO?.city ?: "").append(
                pictureDetailBean?.runwayDataDTO?.showClassify ?: ""
        ).append(pictureDetailBean?.runwayDataDTO?.originGender ?: "").append("发布会")
                .toString()
        mVPublishName.setOnClickListener(
                PublishBlogClickListenerAlt(this@PictureDetailFragment, pictureDetailBean)
        )
    }

    /**
     * Reads the stored list under "userAuthCodeList" through the SpUserInfoUtils delegate, which
     * defaults to an empty list. Returns true only if that list contains "dl_ins".
     */
    fun checkHasZkAuth(): Boolean {
        val userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList<String>())
        return userAuthCode.contains("dl_ins")
    }


    /**
     * Same header setup as initWbBloggerView, but reads the blogger from insDataDTO. Taps go to
     * InsBloggerClickListener.
     */
    private fun initInsBlogger(pictureDetailBean: PictureDetailBean?) {
        val bloggerBean = pictureDetailBean?.insDataDTO?.bloggerObj
        GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(bloggerBean?.headImg, 32), mIvHead)
        mTvName.text = pictureDetailBean?.insDataDTO?.bloggerObj?.nickName
        mViewBloggerClick.setOnClickListener(InsBloggerClickListener(this, bloggerBean))
    }


    /**
     * Every page is as wide as the screen. A missing width or height is replaced by the screen
     * width, which makes the ratio square. A computed height of 0 or less also falls back to the
     * screen width.
     */
    private fun initViewPage(result: java.util.ArrayList<PictureDetailBean>?) {

        val width = AppUtils.getScreenWidth()
        val realPicList = arrayListOf<PictureDetailPageBean>()

        result?.forEach {
            realPicList.add(PictureDetailPageBean(
                    height = AppUtils.calcPhotoHeight(it.width ?: width, it.height ?: width, width).let { if (it <= 0) width else it },
                    width = width,
                    labels = formatLabelList(it),
                    url = it.mainUrl,
                    index = it.imageGroupIndex,
                    imageGroupEntityId = it.imageGroupEntityId,
                    itemDataDTO = it.itemDataDTO
            )
            )
        }

        // Pages are sorted by imageGroupIndex, so the starting page is looked up in the sorted
        // list rather than in the raw response order.
        if (realPicList.size > 1)
            realPicList.sortBy { it.index }

        var currentIndex = 0

        // Dots and URL matching are used only for two or more pages. A single page stays at index
        // 0 with the dots hidden.
        if (realPicList.size > 1) {
            mHslPoint.visibility = View.VISIBLE
            mHslPoint.addPoint(realPicList.size)
            realPicList.indexOfFirst {
                it.url == mMainUrl
            }.let {
                if (it != -1) {
                    currentIndex = it
                }
            }
        } else {
            mHslPoint.visibility = View.GONE
        }
        // The pager starts at the height of the starting page, or at the screen width when there
        // are no pages.
        val vpParams = mVpList.layoutParams
        vpParams.height = realPicList.getOrNull(currentIndex)?.height ?: width
        mVpList.layoutParams = vpParams

        pictureVpAdapter = PictureVpAdapter(realPicList, mVpList)
        mVpList.adapter = pictureVpAdapter

        pictureVpAdapter.setOnTagClickListener {
        }
        // Every tag selection first goes to the design tab. A null selection clears the similar
        // tab and stops there. Otherwise the similar tab gets the current URL, a fixed platform id
        // list and the selected box. The second argument to setMap is true only while the similar
        // tab is visible.
        pictureVpAdapter.setOnTagSelected {
            Log.d("pictureVpAdapter", (it == null).toString())
            (mFragments[0] as PictureDesignFragment).initDesignData(it)



            if (it == null) {
                (mFragments[1] as PictureSimiarPicFragment).clearMap()
                return@setOnTagSelected
            }

            val map = HashMap<String, Any>()
            map["mainUrl"] = pictureVpAdapter.getCurrentUrl()
            val platformList = ArrayList<Int>()
            platformList.add(11)
            platformList.add(20)
            platformList.add(2)
            platformList.add(9)
            platformList.add(7)
            platformList.add(6)
            map["platformIdList"] = platformList
            map["box"] = it
            (mFragments[1] as PictureSimiarPicFragment).setMap(map, mVp.currentItem == 1)
        }

        // The preview gets the full page list as JSON plus this instance's mPageID, so its
        // UpdateCurrentBean events find this pager. The preview opens only when the parent is a
        // BaseZkFragment.
        pictureVpAdapter.setOnItemClickListener { dataList, index ->
            val pictureFragment = PreviewPictureFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putString("dataList", GsonUtil.mGson.toJson(dataList))
            bundle.putString("pageId", mPageID)
            pictureFragment.arguments = bundle
            (parentFragment as? BaseZkFragment)?.start(pictureFragment)

        }
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each switch to the second tab asks the similar fragment to refresh.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    (mFragments[1] as PictureSimiarPicFragment).refresh()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mVpList.addOnPageChangeListener(PictureDetailPageChangeListener(this, realPicList))

        // Moves to the starting page without animation, after the page-change listener is
        // attached.
        mVpList.setCurrentItem(currentIndex, false)
    }


    /**
     * A ret is added once for each of its labels with type 1. So a ret with two such labels
     * appears twice, and a ret with none, or a null ret, is skipped.
     */
    private fun formatLabelList(bean: PictureDetailBean): List<PictureDetailBean.BoxLabelRet> {
        val labelList = arrayListOf<PictureDetailBean.BoxLabelRet>()

        bean.boxLabelRetList?.forEach { ret ->
            if (ret != null) {
                ret.finalLabelArray?.forEach {
                    if (it?.type == 1) {
                        labelList.add(ret)
                    }
                }
            }
        }
        return labelList
    }

    /**
     * Registration here is paired with unregister in onDestroyView. Each app bar offset change
     * re-runs the bottom check with isScroll set, passing verticalOffset as scrollY.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mPresenter!!.getPictureDetail(mUnionId, mBlogId)
        mTvBack.setOnClickListener {
            (parentFragment as? BaseZkFragment)?.pop()
        }
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            computeIsShowBottom((mRootViewPager?.currentItem ?: -1) == mPageIndex, true, verticalOffset)
        })
    }


    override fun initRootBottomBar() {

    }

    /**
     * Updates the cached subscribe flag and the button only when the event's id matches the shown
     * blogger or brand. sourceType 1 checks the insDataDTO blogger, 2 the weiboDataDTO blogger,
     * and any other value the brand objects.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        val result = if (event.isSubscribed) 1 else 0
        when (event.sourceType) {
            1 -> {
               val bloggerBean = mPictureDetailBean?.insDataDTO?.bloggerObj
                if(bloggerBean?.bloggerId!=event.id){
                    return
                }else{
                   bloggerBean?.currentSubscribed = result
                }
            }
            2 -> {
               val bloggerBean = mPictureDetailBean?.weiboDataDTO?.bloggerObj
                if(bloggerBean?.bloggerId!=event.id){
                    return
                }else{
                   bloggerBean?.currentSubscribed = result
                }
            }
            else -> {
                val brand = mPictureDetailBean?.brandSelectedDataDTO?.brandObj
                val runwayBrand = mPictureDetailBean?.runwayDataDTO?.brandObj
                // A brandObj that is present but does not match returns before runwayBrand is
                // checked. When both brand objects are null, nothing returns and the button is
                // still updated.
                if(brand!=null){
                    if(brand.brand!=event.id){
                        return
                    }else{
                       brand.currentSubscribed = result
                    }
                }
                if(runwayBrand!=null){
                    if(runwayBrand.brand!=event.id){
                        return
                    }else{
                       runwayBrand.currentSubscribed = result
                    }
                }
            }
        }
        mTvSubscribe.changeStatus(if(event.isSubscribed)LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
    }


    /**
     * On the first call mBottomViewTop is 0. mClBottom is then made INVISIBLE instead of GONE so
     * it takes part in layout, and its position is read after a post. mClBottom shows only when
     * the center row lies below the bottom row's top. The host tab is shown when the gap exceeds
     * 100 dp on that first measure, and 70 dp after that. For example, with the bottom at 1500 px,
     * the center at 1300 px and density 1, the gap is 200 px, which is over both, so the tab shows
     * unless a scroll passed scrollY of 0 or less.
     */
    private fun computeIsShowBottom(isCurrent: Boolean = true, isScroll: Boolean = false, scrollY: Int = 0) {
        // Synthetic view lookups return null once the view is gone, so a late post or callback
        // ends here instead of crashing.
        if (mClCenter == null) {
            return
        }
        val centerViewTop = IntArray(2).run {
            mClCenter.getLocationInWindow(this)
            this[1]
        }

        if (mBottomViewTop == 0) {
            if (mClBottom.visibility == View.GONE) {
                mClBottom.visibility = View.INVISIBLE
            }
            mClBottom.post {
                val location = IntArray(2).run {
                    if (mClBottom == null) {
                        return@post
                    }
                    mClBottom.getLocationInWindow(this)
                    this[1]
                }



                mBottomViewTop = location
                if (centerViewTop > mBottomViewTop) {
                    mClBottom.visibility = View.VISIBLE
                } else {
                    mClBottom.visibility = View.GONE
                }

                // Not being the visible page still updates mClBottom, but the shared host bottom
                // tab is left alone.
                if (!isCurrent) {
                    return@post
                }
                if (mBottomViewTop - centerViewTop > AppUtils.dp2px(100f)) {
                    if (isScroll) {
                        if (scrollY > 0) {
                            showBottomTab()
                        } else {
                            hideBottomTab()
                        }
                    } else {
                        showBottomTab()
                    }
                } else {
                    hideBottomTab()
                }


            }
        } else {
            if (centerViewTop > mBottomViewTop) {
                mClBottom.visibility = View.VISIBLE
            } else {
                mClBottom.visibility = View.GONE
            }

            if (!isCurrent) {
                return
            }
            if (mBottomViewTop - centerViewTop > AppUtils.dp2px(70f)) {
                if (isScroll) {
                    if (scrollY > 0) {
                        showBottomTab()
                    } else {
                        hideBottomTab()
                    }
                } else {
                    showBottomTab()
                }
            } else {
                hideBottomTab()
            }
        }

    }

    /**
     * Does nothing when the activity is not a ZkHomeActivity.
     */
    fun showBottomTab() {
        (activity as? ZkHomeActivity)?.showBottomBar()
    }

    fun hideBottomTab() {
        (activity as? ZkHomeActivity)?.hideBottomBar()
    }


    /**
     * Treats this fragment as the visible page whatever the value of mRootViewPager.
     */
    fun onPageChange() {
        computeIsShowBottom(true)
    }


    /**
     * Must be set for the page check in bindViews and in the app bar listener to pass.
     */
    fun setRootViewPager(vpList: ViewPager?) {
        mRootViewPager = vpList
    }

    /**
     * Only events carrying this instance's mPageID move the pager. mVpList being null after the
     * view is destroyed skips the move.
     */
    @Subscribe
    fun onEventPost(event: UpdateCurrentBean) {
        if (event.pageId == mPageID && mVpList != null) {
            mVpList.currentItem = event.index
        }
    }

    /**
     * An empty nickName ends the call before any presenter request is made.
     */
    fun applyBloggerInclude(bloggerId: String, nickName: String) {
        if (nickName == "") {
            return
        }
        mPresenter!!.applyBloggerInclude(bloggerId,nickName)

    }


    /**
     * Disposes the pending permission request and unregisters from EventBus, ending the
     * registration made in initWidget.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }
}
