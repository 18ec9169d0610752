/*
 * Shows one inspiration collection: a collapsing header with cover, creator and stats above a
 * two-column staggered grid of its pictures, with data fetched through the presenter. initWidget
 * wires the header, sort tabs, mark switch and filter panel. loadData asks the presenter for the
 * collection info, which comes back through initInsPirationInfo to fill the header.
 * onEnterAnimationEnd then loads the filter categories and the first picture page. Filter choices
 * come back in onChooseTypeResult, which rebuilds the presenter's mParam from scratch and reloads
 * page one. EventBus is registered in initWidget and unregistered in onDestroyView, and keeps mark
 * status and deletions in step with other screens.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.worktab.model.UploadEventBean
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailPictureContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailPicturePresent
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationManageDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationPicDeleteDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationShareDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.manager.InspirationDetailChooseManager
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.AppUtils.dp2px
import com.talravel.aidata.utils.AppUtils.getColor
import com.talravel.aidata.utils.AppUtils.isFastClick
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.TrackLogManager

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.android.synthetic.main.fragment_inspiration_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InspirationDetailFragment : BasePictureFragment<InspirationDetailPicturePresent>(), InspirationDetailPictureContract.View {

    /**
     * When true, back actions finish the whole activity instead of popping this fragment; it
     * becomes true only through setBackWay.
     */
    internal var mBackToFinish = false

    fun setBackWay() {
        mBackToFinish = true
    }

    /**
     * True when a stored "shareUrl" is non-empty at init; initInsPirationInfo resets it to false
     * for the creator or a listed collaborator, which decides whether the edit button shows.
     */
    internal var mIsVisitor = false
    var mInspirationPicDeleteDialog: InspirationPicDeleteDialog? = null
    var mInspirationManageDialog: InspirationManageDialog? = null
    /**
     * Filter categories for the choose panel: onListResultSuc/Error replace the whole list when it
     * is non-null, and the gender-list callbacks append a shoes tab, so the order of these
     * callbacks shapes the content.
     */
    private var mCategoryData = arrayListOf<FliterDataBean>()
    /**
     * Built on the first showInspirationChooseView call and reused on every later call.
     */
    private var mChooseLayoutAll: InspirationImpl? = null
    /**
     * Holds the first latest blog's mainUrl, or "" if there is none; the share button attaches the
     * cover bitmap only when this is non-blank.
     */
    private var mFirstMainUrl: String = ""
    private lateinit var mInspirationDetailAdapter: InspirationDetailAdapter

    /**
     * setId must run before initPresenter reads this, or the lateinit access throws.
     */
    internal lateinit var mId: String
    /**
     * Holds a one-shot copy of the deep link entry type; "picturedetail" makes initInsPirationInfo
     * open the picture detail page and then resets it to "".
     */
    private var mType = ""


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        // The typed reference is kept so mark updates can reach the adapter's data directly.
        mInspirationDetailAdapter = InspirationDetailAdapter(requireActivity(), R.layout.item_inspiration_picture)
        return mInspirationDetailAdapter
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // This id is overwritten with the loaded bean's id in initInsPirationInfo.
        mPresenter.mId = mId
    }

    fun setId(id: String) {
        mId = id
    }

    override fun initWidget() {
        super.initWidget()
        TrackLogManager.sendAiDataTrackLog(5100003)
        EventBus.getDefault().register(this)
        val url by SpUserInfoUtils("shareUrl", "")
        // Any non-empty stored share url counts as visitor mode until the info load proves
        // otherwise.
        mIsVisitor = url != ""
        initHeaderView()
        // 读取一次深度链接入口类型后清空
        var type by SpUserInfoUtils("deepEnterType", "")
        mType = type
        // Assigning through the delegate is what clears the stored entry; mType keeps the copy
        // used later.
        type = ""
        mInspirationDetailAdapter.setEmptyView(
            LayoutInflater.from(activity!!).inflate(R.layout.empty_picture, null).apply {
                findViewById<TextView>(R.id.mTvNoPicture).text = "你还没有采集或上传过图片哦"
            }
        )
        // The empty view is attached but switched off here, so an empty list shows no placeholder.
        mInspirationDetailAdapter.isUseEmpty(false)
        attachRootRecyclerView(mRvList)
        mTvIdeasNameTitle.requestFocus()
        mRvList.setBackgroundColor(getColor(R.color.white))
        // Checked maps to mIsMarked 1 and unchecked to 0; the same value is logged as a string,
        // and the list reloads from page one with the mark filter applied.
        mSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPresenter.mIsMarked = 1
                TrackLogManager.sendAiDataTrackLog(5100020, "1")
            } else {
                mPresenter.mIsMarked = 0
                TrackLogManager.sendAiDataTrackLog(5100020, "0")
            }
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * Kept so a tap while the share dialog is already showing is ignored.
     */
    private var mDialog: InspirationShareDialog?= null

    private fun initHeaderView() {
        mTvIdeasBack.setOnClickListener {
            if (mBackToFinish) {
                supportActivity.finish()
            } else {
                pop()
            }
        }
        mTvIdeasEdit.setOnClickListener {
            if (!isFastClick()) {
                // A new edit fragment is built on each tap and started from the parent fragment;
                // if the parent is not a BaseZkFragment, the safe cast skips the start.
                mInspirationEditFragment = InspirationEditFragment()
                mInspirationEditFragment!!.setId(mPresenter.mId)
                (parentFragment!! as? BaseZkFragment)?.start(mInspirationEditFragment!!)
                (activity as? ZkHomeActivity)?.hideBottomBar()
            }
        }

        mTvShare.setOnClickListener {
            if (isFastClick()) {
                return@setOnClickListener
            }
            if (mDialog?.isShowing == true) {
                return@setOnClickListener
            }
            // The share dialog gets the cover bitmap only when the image view has a drawable and a
            // first main url was loaded; otherwise it gets null.
            var firstUserImage: Bitmap? = null
            if (mIvCoverShare.drawable != null && mFirstMainUrl.isNotBlank()) {
                firstUserImage = mIvCoverShare.drawable?.toBitmap()
            }
            // mLink stays "" until onLinkSuc has run after the info load.
            mDialog = InspirationShareDialog(
                requireActivity(),
                R.layout.dialog_invite,
                mLink,
                mTvIdeasNameTitle.text.toString(),
                mTvUserName.text.toString(),
                firstUserImage
            )
            mDialog?.initBlur()
            mDialog?.show()
        }
        // The toolbar spans status bar plus 44dp: a 72px status bar with dp2px(44f) = 132px at 3x
        // density gives 204px.
        mToolbar.layoutParams.height = StatusBarUtil.getStatusBarHeight(context!!) + dp2px(44f)
        (mIdeasToolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = StatusBarUtil.getStatusBarHeight(context!!)
        (mTvIdeasName.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(context!!) + dp2px(56f)
        mAbl.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // 接近完全折叠时隐藏头部信息，显示标题栏名称
                val absVerticalOffset = Math.abs(verticalOffset)
                // Ten pixels of slack treat "nearly collapsed" as collapsed: with totalScrollRange
                // 600, any offset of -590 or beyond hides the header texts and shows the title.
                if (absVerticalOffset >= appBarLayout.totalScrollRange - 10) {
                    initVisiable(false)
                    mIvBottom.visibility = View.GONE
                    mTvIdeasNameTitle.visibility = View.VISIBLE
                } else {
                    initVisiable(true)
                    mIvBottom.visibility = View.VISIBLE
                    mTvIdeasNameTitle.visibility = View.GONE
                }
            }
        })
        // 排序方式
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbEarliest)

        // Newest is checked and styled before the group listener is attached, so this initial
        // check does not call setRank.
        mRbNewest.isChecked = true
        changeTypeStatus(mRbNewest.id, mTypeTabs)

        // On a sort change the tabs are restyled, the list jumps to the top, and the presenter
        // gets rank "1" for newest or "2" for earliest.
        mRgRank?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            mRvList.scrollToPosition(0)
            when (checkedId) {
                mRbNewest.id -> {
                    TrackLogManager.sendAiDataTrackLog(5100018, "最新")
                    mPresenter.setRank("1")
                }
                mRbEarliest.id -> {
                    TrackLogManager.sendAiDataTrackLog(5100018, "最早")
                    mPresenter.setRank("2")
                }
            }
        }
        mViewChoose.setOnClickListener(ChooseClickListener(this))
    }

    private val mTypeTabs = ArrayList<RadioButton>()
    /**
     * Only the tab whose id equals checkedId turns def_black and fake-bold; every other tab turns
     * black_4d and plain.
     */
    private fun changeTypeStatus(checkedId: Int, tabs: List<RadioButton>) {
        tabs.forEach {
            if (it.id != checkedId) {
                it.setTextColor(getColor(R.color.black_4d))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(getColor(R.color.def_black))
                it.paint.isFakeBoldText = true
            }
        }
    }
    /**
     * platformId comes from the last applied filters, defaulting to "0", and toInt throws on a
     * non-numeric value. The function is handed over only when the panel is first inflated into
     * mFlRoot; later calls reuse the manager through show without passing it.
     */
    internal fun showInspirationChooseView(function: (HashMap<String, String>) -> Unit) {
        (activity as ZkHomeActivity).hideBottomBar()
        val pId = (mParamMap["platformId"] ?: "0").toInt()
        if (mChooseLayoutAll == null)
        {
            layoutInflater.inflate(R.layout.all_inspiration_blur_choose_view, mFlRoot)
            mChooseLayoutAll = InspirationDetailChooseManager(
                requireActivity(), mFlRoot, mParamMap, mCategoryData
                , null, pId, function
            )
        } else {
            mChooseLayoutAll?.show(mParamMap, "", mCategoryData, pId)
        }
    }

    private var mParamMap = hashMapOf<String, String>()
    /**
     * Entries equal to 不限 are dropped, and the rest replace mParamMap. mPresenter.mParam is then
     * cleared and refilled key by key, so filters from the previous choice never linger.
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        val params = map.filter { it.value != "不限" }
        val mutableList = arrayListOf<ArrayList<String>>()
        mPresenter.mParam.clear()
        mParamMap.clear()
        params.forEach {
            mParamMap[it.key] = it.value
        }
        // A platformId of "0", given or defaulted, means no platform, so the key is removed rather
        // than sent.
        mPresenter.mParam["platformId"] = mParamMap["platformId"] ?: "0"
        if (mPresenter.mParam["platformId"] == "0") {
            mPresenter.mParam.remove("platformId")
        }
        // season
        if (mParamMap["season"].isNullOrBlank().not() && mParamMap["season"] != "不限") {
            mPresenter.mParam["season"] = mParamMap["season"].toString()
        }

        // region
        if (mParamMap["region"].isNullOrBlank().not() && mParamMap["region"] != "不限") {
            // The region choice is sent under the bloggerTags key as a one-element list.
            mPresenter.mParam["bloggerTags"] = arrayListOf<String>(mParamMap["region"].toString())
        }

        if (mParamMap["showClassify"].isNullOrBlank().not() && mParamMap["showClassify"] != "不限") {
            mPresenter.mParam["showClassify"] = mParamMap["showClassify"].toString()
        }

        // 城市
        if (mParamMap["city"].isNullOrBlank().not() && mParamMap["city"] != "不限") {
            // cityList
            if (mParamMap["cityList"].isNullOrBlank().not() && mParamMap["cityList"] != "不限") {
                mPresenter.mParam["cityList"] = arrayListOf<String>(mParamMap["cityList"].toString())
            } else {
                mPresenter.mParam["cityList"] = arrayListOf<String>(mParamMap["city"].toString())
                val zkActivity = supportActivity as ZkHomeActivity
                if (zkActivity.getmMap().containsKey(mParamMap["city"])) {
                    val mCityList = zkActivity.getmMap()[mParamMap["city"].toString()]
                    if (mCityList!!.isNotEmpty()) {
                        mPresenter.mParam["cityList"] = zkActivity.getmMap()[mParamMap["city"].toString()]!!
                    }
                }
            }
        }

        // 风格
        if (mParamMap["styleFirstName"].isNullOrBlank().not() && mParamMap["styleFirstName"] != "不限") {
            mutableList.add(arrayListOf<String>(mParamMap["styleFirstName"].toString()))
        }

        // 颜色
        if (mParamMap["colorName"].isNullOrBlank().not() && mParamMap["colorName"] != "不限") {
            mutableList.add(arrayListOf<String>(mParamMap["colorName"].toString()))
        }

        // 廓形
        if (mParamMap["silhouette"].isNullOrBlank().not() && mParamMap["silhouette"] != "不限") {
            mutableList.add(arrayListOf<String>(mParamMap["silhouette"].toString()))
        }

        // 款式
        addIntoList(mutableList, "categoryFirstName", "categorySecondName")

        // 里料
        addIntoList(mutableList, "liningFirstName", "liningSecondName")

        // 图案
        addIntoList(mutableList, "patternsFirstName", "patternsSecondName")

        // 成分
        addIntoList(mutableList, "ingredientsFirstName", "ingredientsSecondName")

        // 领型
        addIntoList(mutableList, "collarTypeFirstName", "collarTypeSecondName")

        // 技术工艺
        addIntoList(mutableList, "technologyFirstName", "technologySecondName")

        // 品牌
        if (mParamMap["brand"].isNullOrBlank().not() && mParamMap["brand"] != "不限") {
            mPresenter.mParam["brand"] = mParamMap["brand"].toString()
        }
        // labelMatrix is always set, as an empty list when no tag filter was chosen.
        mPresenter.mParam["labelMatrix"] = mutableList
        mRvList.scrollToPosition(0)
        mPresenter.getFirstPictureList(true)
    }

    /**
     * The second-level choice wins as a one-element list. Otherwise the first-level name is
     * expanded through the activity's map, so "A" mapped to [x, y] adds [x, y], and an empty
     * mapped list falls back to [A]. The !! throws when the map has no entry for the name.
     */
    private fun addIntoList(list: ArrayList<ArrayList<String>>, firstName: String, secondName: String) {
        if (mParamMap[firstName].isNullOrBlank().not() && mParamMap[firstName] != "不限") {
            if (mParamMap[secondName].isNullOrBlank().not() && mParamMap[secondName] != "不限") {
                list.add(arrayListOf<String>(mParamMap[secondName].toString()))
            } else {
                val zkActivity = supportActivity as ZkHomeActivity
                val mSubList = zkActivity.getmMap()[mParamMap[firstName].toString()]
                if (mSubList!!.isNotEmpty()) {
                    list.add(zkActivity.getmMap()[mParamMap[firstName].toString()]!!)
                } else {
                    list.add(arrayListOf<String>(mParamMap[firstName].toString()))
                }
            }
        }
    }

    /**
     * The result arrives in initInsPirationInfo.
     */
    override fun loadData() {
        mPresenter.loadInspirationInfo()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Category and first-page loads wait until the enter animation ends.
        mPresenter.loadCategoryList()
        mPresenter.getFirstPictureList(true)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, dp2px(4f))
    }

    /**
     * Left empty; the status bar offset comes from the heights and margins set in initHeaderView.
     */
    override fun initStatusBar(viewStatus: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_detail
    }

    /**
     * A null bean leaves mId as the string "null".
     */
    override fun initInsPirationInfo(bean: InspirationDetailBean?) {
        mId = bean?.id.toString()
        // The deep link path builds a picture from the stored unionId and blogId, opens its detail
        // page, then clears both entries and mType, so this happens only once.
        if (mType == "picturedetail") {
            val pictureBean = BasePictureBean()
            var unionId by SpUserInfoUtils("unionId", "")
            pictureBean.unionId = unionId
            var blogId by SpUserInfoUtils("blogId", "")
            pictureBean.imageGroupEntityId = blogId
            mDetailFragment = PictureDetailPageFragment()
            mDetailFragment?.initPictureList(arrayListOf(pictureBean), 0, this, mId)
            start(mDetailFragment!!)
            unionId = ""
            blogId = ""
            mType = ""
        }
        mIvBlur.layoutParams.height = dp2px(44f) + StatusBarUtil.getStatusBarHeight(
            activity!!
        )
        mViewBlur.layoutParams.height = dp2px(44f) + StatusBarUtil.getStatusBarHeight(
            activity!!
        )
        val options = RequestOptions.bitmapTransform(BlurTransformation(25, 10))
        if (bean?.lastBlogList?.getOrNull(0)?.mainUrl.isNullOrBlank().not()) {
            Glide.with(activity!!).load(bean?.lastBlogList?.getOrNull(0)?.mainUrl).into(mIvCoverShare)
        }
        mFirstMainUrl = bean?.lastBlogList?.getOrNull(0)?.mainUrl ?: ""
        // The cover is coverImgUrl when non-empty, else the first latest blog's mainUrl, else "".
        val url = bean?.coverImgUrl.takeIf { it?.isNotEmpty() == true } ?: if ((bean?.lastBlogList?.size ?: 0) > 0) bean?.lastBlogList?.getOrNull(0)?.mainUrl else ""
        Glide.with(mIvIdeasBg).asBitmap().load(url)
            .apply(options)
            .into(mIvIdeasBg)
        val optionss = RequestOptions.bitmapTransform(BlurTransformation(25, 10))
        Glide.with(mIvBlur).asBitmap().load(url)
            .apply(optionss)
            .into(mIvBlur)

        // Blur alpha is twice the collapsed fraction while at most half collapsed: a 0.25 fraction
        // gives 0.5. Past 0.5 alpha is not updated, so it keeps the last value set.
        mAbl.addOnOffsetChangedListener { appBarLayout, i ->
            val fl = Math.abs(i.toFloat() / appBarLayout.totalScrollRange)
            if (fl <= 0.5) {
                mIvBlur.alpha = fl * 2
                mViewBlur.alpha = fl * 2
            }
        }

        if (!url.isNullOrBlank()) {
            GlideUtil.loadRoundedImage(
                url ?: "", mIvCover,
                dp2px(90f), dp2px(8f),
                R.drawable.bg_conner_8_f4_shape, R.drawable.bg_conner_8_f4_shape
            )
            mIvCover.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // userId is stored as a number but compared as a string against the userList and creator
        // ids.
        val userId by SpUserInfoUtils("userId", 0)
        Log.d("userId====", userId.toString())
        val user = bean?.userList!!.filter { it.userId == userId.toString() }
        // Upload and share show only for the creator or a listed user; either match also clears
        // the visitor flag, which enables editing below.
        if (user.isEmpty() && bean.creator?.userId != userId.toString()) {
            mTvUpload.visibility = View.GONE
            mTvShare.visibility = View.GONE
        }else {
            mTvShare.visibility = View.VISIBLE
            mTvUpload.visibility = View.VISIBLE
            mIsVisitor = false
        }
        if (mIsVisitor) {
            mTvIdeasEdit.visibility = View.GONE
        } else {
            mTvIdeasEdit.visibility = View.VISIBLE
            mTvIdeasEdit.setOnClickListener(ManageDialogClickListener(this, bean, userId))
        }
        mTvUpload.setOnClickListener(UploadClickListener(this, bean))
        // A positive cooperation value shows the "N人协作" badge, with N being userList's size.
        if ((bean.cooperation ?: 0) > 0) {
            mTvSign.visibility = View.VISIBLE
            mViewLine.visibility = View.VISIBLE
            mTvSign.text = "${bean.userList?.size}人协作"
        } else {
            mTvSign.visibility = View.GONE
            mViewLine.visibility = View.GONE
        }
        GlideUtil.loadUserCircle(this, bean.creator?.avatar, mIvHead)
        mTvIdeasName.text = bean.name
        mTvUserName.text = bean.creator?.userName
        mTvIdeaInfo.text = bean.introduction ?: ""
        // An updatedAt like "D T" shows only "D"; a value without a space, or null, is appended
        // whole.
        if (bean.updatedAt != null && bean.updatedAt!!.contains(" ")) {
            mTvEditTime.text = AppUtils.getString(R.string.edit_time) + bean.updatedAt!!.split(" ")[0]
        } else {
            mTvEditTime.text = AppUtils.getString(R.string.edit_time) + bean.updatedAt
        }
        mTvStyleNum.text = "${bean.blogNum}"
        (mIdeasToolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = StatusBarUtil.getStatusBarHeight(mContext!!)
        // This replaces the back listener set in initHeaderView with one that finishes via
        // activity?.finish.
        mTvIdeasBack.setOnClickListener {
            if (mBackToFinish) {
                activity?.finish()
            } else {
                pop()
            }
        }
        // The presenter id is synced with the loaded bean before getLink, whose result arrives in
        // onLinkSuc.
        mPresenter.mId = bean.id.toString()
        mTvIdeasNameTitle.text = bean.name
        mPresenter.getLink()
    }

    /**
     * The home's bottom bar stays hidden while a picture's long-press dialog shows.
     */
    override fun onOnDialogStatusChanged(isShow: Boolean) {
        val homeActivity = activity as? ZkHomeActivity ?: return
        if (isShow) homeActivity.hideBottomBar() else homeActivity.showBottomBar()
    }

    override fun removeFromInspiration(imageGroupEntityId: String?) {
        mPresenter.removeBlogfromInspiration(imageGroupEntityId, mPresenter.mId)
    }

    /**
     * Any exception raised while toggling visibility is swallowed.
     */
    fun initVisiable(isShow: Boolean) {
        try {
            if (isShow) {
                mTvIdeasName.visibility = View.VISIBLE
                mTvIdeaInfo.visibility = View.VISIBLE
                mTvEditTime.visibility = View.VISIBLE
                mTvStyleNum.visibility = View.VISIBLE
                mTvIdeaStyle.visibility = View.VISIBLE
            } else {
                mTvIdeasName.visibility = View.GONE
                mTvIdeaInfo.visibility = View.GONE
                mTvEditTime.visibility = View.GONE
                mTvStyleNum.visibility = View.GONE
                mTvIdeaStyle.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Open dialogs are dismissed. With mBackToFinish set, the activity finishes in both branches;
     * the enterType branch also logs the entry and clears it when the presenter's mUrl is
     * non-empty.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (mInspirationManageDialog != null && mInspirationManageDialog!!.isShowing) {
            mInspirationManageDialog?.dismiss()
        }
        if (mInspirationPicDeleteDialog != null && mInspirationPicDeleteDialog!!.isShowing) {
            mInspirationPicDeleteDialog?.dismiss()
        }
        if (mBackToFinish) {
            if (mPresenter.mUrl != "") {
                var enterType by SpUserInfoUtils("enterType", "")
                Log.d("enterType", enterType)
                activity?.finish()
                enterType = ""
            } else {
                activity?.finish()
            }

        }
    }

    /**
     * An upload event from source "aiData" finishes the activity; any other source pops this
     * fragment.
     */
    @Subscribe
    fun finishToUpload(eventBean: UploadEventBean) {
        if (eventBean.eventSource == "aiData") {
            supportActivity.finish()
        } else {
            pop()
        }
    }

    override fun startInspirationEdit(s: String) {
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(s)
        start(mInspirationEditFragment!!)
    }

    /**
     * A null list is ignored.
     */
    override fun startPictureDetail(datas: MutableList<BasePictureBean>?, index: Int) {
        val data = datas ?: return
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this, mPresenter.mId)
        start(mDetailFragment!!)
    }

    /**
     * The long-click action receives the stored isWhalePick flag.
     */
    override fun setLongClick() {
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        mPictureAdapter
            ?.longClickEvent(InspirationDetailLongClickAction(this, isWhalePick))
    }

    /**
     * A non-null list replaces mCategoryData on success and on error alike.
     */
    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        if (list != null) {
            mCategoryData = list
        }
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        if (list != null) {
            mCategoryData = list
        }
    }

    override fun onBackPressedSupport(): Boolean {
        if (mFlRoot.visibility == View.VISIBLE && mChooseLayoutAll != null) {
            mChooseLayoutAll?.hide()
            return true
        }
        if (mBackToFinish) {
            supportActivity.finish()
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Changed items are rebroadcast as event 113 so other screens sync. When refresh receives that
     * echo, the markStatus check finds the status already equal and stops, so no loop starts.
     */
    override fun onChangeMark(imageGroupEntityId: String, markStatus: Int) {
        mInspirationDetailAdapter.data.forEachIndexed { index, it ->
            if (it.imageGroupEntityId == imageGroupEntityId && it.markStatus != markStatus) {
                it.markStatus = markStatus
                EventBus.getDefault().post(BaseEventBean(113, it.imageGroupEntityId, eventSubObj = it.markStatus))
                mInspirationDetailAdapter.notifyItemChanged(index)
            }
        }
    }

    private var mLink = ""
    /**
     * The returned link is wrapped into the visitor share page address as its shareUrl query
     * value.
     */
    override fun onLinkSuc(link: String?) {
        mLink = "https://data.example/visitor/insColl/detail/h5?shareUrl=$link"
    }

    /**
     * The error and success callbacks both append the same shoes category tab.
     */
    override fun onGenderListResultError(bean: ItemTreeValueBean) {
        mCategoryData.add(FliterDataBean(tabName = getString(R.string.shoes_category), dateBean = bean))
    }

    override fun onGenderListResultSuc(bean: ItemTreeValueBean) {
        mCategoryData.add(FliterDataBean(tabName = getString(R.string.shoes_category), dateBean = bean))
    }

    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        super.onNewListResult(data, noMore, isNotTrueEmpty)
    }


    @Subscribe
    fun refresh(event: BaseEventBean) {
        if (event.eventId == 113) {
            mInspirationDetailAdapter.data.forEachIndexed {index, it ->
                if (it.imageGroupEntityId == event.eventObj && it.markStatus != event.eventSubObj) {
                    it.markStatus = event.eventSubObj as Int
                    EventBus.getDefault().post(BaseEventBean(113, it.imageGroupEntityId, eventSubObj = it.markStatus))
                    mInspirationDetailAdapter.notifyItemChanged(index)

                }
            }
        } else if (event.eventId == 10) {
            if (event.eventObj == "delete") {
                if (mBackToFinish) {
                    supportActivity.finish()
                } else {
                    pop()
                }
            } else {
                mPresenter.loadInspirationInfo()
                mPresenter.getFirstPictureList(true)
            }
        }
    }
}
