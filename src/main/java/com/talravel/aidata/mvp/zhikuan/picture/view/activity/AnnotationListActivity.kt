/*
 * Pages through the pictures of one collected post and lists the annotations of the picture on
 * screen. Each page change clears the list and asks AnnotationListPresenter for that picture's
 * annotations; onGetPicAnnotationListSuc drops replies for a picture no longer shown. Opening or
 * creating an annotation hands the loaded data to AnnotationDetailActivity as a sticky event. An
 * AnnotationRefreshEvent for this post triggers a reload. Deleting goes through a confirmation
 * dialog and then the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.ItemAnnotationListBinding
import com.talravel.aidata.mvp.zhikuan.picture.impl.AnnotationListContract
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationToDeletePicEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationListPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.AnnotationDeleteTipsDialog
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * The annotations of the pictures of a collected post. The pictures page sideways; below them is
 * the list of the current picture's annotations. With edit rights (isHasAbleEdit) annotations can
 * be added or deleted; tapping one opens it on AnnotationDetailActivity.
 *
 * Extras: id (the collected post, the annotations' target), inspirationId, mainUrl (the picture
 * URLs), entityId, position (the picture shown first), isHasAbleEdit.
 */
class AnnotationListActivity : BaseInjectActivity<AnnotationListPresenter>(), AnnotationListContract.View {

    private var mTargetId = ""
    private var mInspirationId = ""
    private var mEntityId = ""
    private var mIsHasAbleEdit = false
    /**
     * Picture URLs taken from the mainUrl extra; mPosition indexes into this list.
     */
    private val mUrlList = ArrayList<String>()
    private var mPosition = 0
    /**
     * The last list loaded for the current picture; null after a page change until the next one
     * arrives.
     */
    private var mAnnotationBean: PicAnnotationBean? = null
    private lateinit var mAdapter: AnnotationListAdapter

    override fun getLayoutId(): Int = R.layout.activity_annotation_list

    override fun initVariables() {
        super.initVariables()
        mTargetId = intent.getStringExtra("id") ?: ""
        mInspirationId = intent.getStringExtra("inspirationId") ?: ""
        mEntityId = intent.getStringExtra("entityId") ?: ""
        mIsHasAbleEdit = intent.getBooleanExtra("isHasAbleEdit", false)
        // Any extra value that is not a List leaves mUrlList empty.
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("mainUrl") as? List<String>)?.let { mUrlList.addAll(it) }
        // Clamped into the list: with 3 pictures a position of 5 becomes 2, and with no pictures
        // it becomes 0.
        mPosition = intent.getIntExtra("position", 0).coerceIn(0, (mUrlList.size - 1).coerceAtLeast(0))
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        findViewById<ConstraintLayout>(R.id.mClTitle).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener { finish() }

        val pager = findViewById<ViewPager>(R.id.mVpPicture)
        // Taps on a picture do nothing on this screen.
        val pagerAdapter = PicturePagerAdapter(mUrlList, this, { _, _ -> })
        pagerAdapter.mImageScaleType = ImageView.ScaleType.FIT_CENTER
        pager.adapter = pagerAdapter
        // The start page is set before the listener is added, so it triggers no load; loadData
        // loads it instead. mAdapter is assigned below and is read only on later page changes.
        pager.currentItem = mPosition
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mPosition = position
                // The old picture's list is cleared at once so it is not shown under the new
                // picture.
                mAnnotationBean = null
                mAdapter.setNewData(arrayListOf())
                updatePageIndex()
                loadAnnotations()
            }
        })
        updatePageIndex()

        mAdapter = AnnotationListAdapter()
        val list = findViewById<RecyclerView>(R.id.mRvAnnotationList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        // Opens the detail screen on the tapped annotation.
        mAdapter.setOnItemClickListener { _, _, position ->
            openDetail(mAdapter.data[position].id ?: "", isToCreate = false)
        }

        findViewById<TextView>(R.id.mTvAnnotationListTitle).text = "批注"
        val addView = findViewById<TextView>(R.id.mTvAddNewAnnotation)
        addView.text = "添加批注"
        addView.visibility = if (mIsHasAbleEdit) View.VISIBLE else View.GONE
        addView.setOnClickListener { openDetail("", isToCreate = true) }
    }

    override fun loadData() {
        loadAnnotations()
    }

    /**
     * Returns an empty string when there are no pictures.
     */
    private fun currentUrl(): String = mUrlList.getOrNull(mPosition) ?: ""

    /** "0" for annotations inside an inspiration, "1" otherwise, as the server tells them apart. */
    private fun annotationType(): String = if (mInspirationId.isNotEmpty()) "0" else "1"

    private fun loadAnnotations() {
        mPresenter.getPicAnnotationList(annotationType(), currentUrl(), mTargetId)
    }

    private fun updatePageIndex() {
        // Shows, for example, "2/3" on the second of three pictures; blank for a single picture.
        findViewById<TextView>(R.id.mTvPageIndex).text =
            if (mUrlList.size > 1) "${mPosition + 1}/${mUrlList.size}" else ""
    }

    /**
     * Opens the picture on the detail screen, on the annotation selectId or, with isToCreate, ready
     * to place a new one. The data goes as a sticky event the detail screen reads when it starts.
     */
    private fun openDetail(selectId: String, isToCreate: Boolean) {
        // If the first list has not arrived yet, an empty bean for the current picture is sent.
        val bean = mAnnotationBean ?: PicAnnotationBean(currentUrl(), mTargetId, arrayListOf())
        // Posted as sticky before the activity starts, so the detail screen's initVariables finds
        // it; isToEdit is always false from here.
        EventBus.getDefault().postSticky(
            AnnotationDetailBean(
                bean, selectId, currentUrl(), mIsHasAbleEdit, mInspirationId, mEntityId, mTargetId,
                isToEdit = false, isToCreate = isToCreate
            )
        )
        startActivity(Intent(this, AnnotationDetailActivity::class.java))
    }

    private fun deleteAnnotation(item: PicAnnotationBean.BaseBlogAnnotationDTO) {
        AnnotationDeleteTipsDialog(this) {
            val map = HashMap<String, String>()
            // The annotation's own targetId and entityId win over this screen's values.
            map["id"] = item.id ?: ""
            map["targetId"] = item.targetId ?: mTargetId
            map["mainUrl"] = currentUrl()
            map["type"] = annotationType()
            if (mInspirationId.isNotEmpty()) {
                map["entityId"] = item.entityId ?: mEntityId
                map["inspirationId"] = mInspirationId
            }
            mPresenter.deleteAnnotation(annotationType(), map)
        }.show()
    }

    override fun onGetPicAnnotationListSuc(bean: PicAnnotationBean) {
        // A reply for another picture is dropped, for example when the user paged on before it
        // arrived; a reply with no mainUrl is accepted.
        if (bean.mainUrl != null && bean.mainUrl != currentUrl()) return
        mAnnotationBean = bean
        mAdapter.setNewData(bean.baseBlogAnnotationDTOList ?: arrayListOf())
    }

    override fun onDeleteAnnotationListSuc(mainUrl: String, collectId: String?, id: String?) {
        // This screen is itself subscribed, so the event also reloads this list when its id
        // matches mTargetId.
        EventBus.getDefault().post(AnnotationRefreshEvent(0, mInspirationId, mTargetId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnnotationRefresh(event: AnnotationRefreshEvent) {
        // Only events for this post trigger a reload.
        if (event.id == mTargetId) {
            loadAnnotations()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPictureDeleted(event: AnnotationToDeletePicEvent) {
        if (event.collectId == mTargetId) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** One annotation row: its number, creator and date, text, and a delete button for editors. */
    private inner class AnnotationListAdapter :
        BaseQuickAdapter<PicAnnotationBean.BaseBlogAnnotationDTO, BaseViewHolder>(R.layout.item_annotation_list) {
        override fun convert(helper: BaseViewHolder, item: PicAnnotationBean.BaseBlogAnnotationDTO?) {
            val binding = ItemAnnotationListBinding.bind(helper.itemView)
            // The number is the row's adapter position plus one. mIvSlip shows only when the
            // annotation has a picture, and the delete button appears only for editors.
            binding.mTvNum.text = "${helper.adapterPosition + 1}"
            binding.mTvCreatorName.text = "${item?.creatorName ?: ""} ${DateUtils.formatToYMD(item?.createdAt)}"
            binding.mTvDetail.text = item?.content ?: ""
            binding.mIvSlip.visibility = if (item?.annotationImgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.mTvDelete.visibility = if (mIsHasAbleEdit) View.VISIBLE else View.GONE
            binding.mTvDelete.setOnClickListener { item?.let { deleteAnnotation(it) } }
        }
    }
}
