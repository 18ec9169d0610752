/*
 * Shows one picture with its annotations as numbered marks on a layer over it, and lets editors
 * add, edit and delete them. The data arrives in initVariables from a sticky AnnotationDetailBean.
 * A tap on the layer goes through onPictureTapped and a tap on a mark through
 * doAnnotationAnimation; openEditPanel fills the edit panel and saveEdit sends it to
 * AnnotationDetailPresenter. The presenter answers through the View callbacks: an upload fills
 * mEditPicUrl, and after a save or delete a fresh list arrives in onGetPicAnnotationListSuc, which
 * replaces mAnnotations and redraws the marks. mSelectedPosition ties the marks, the bottom card
 * and its buttons together.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.picture.impl.AnnotationDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationToDeletePicEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.widget.SoftKeyBoardControllerConstrainLayout
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.album.photo.PhotoPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * One picture with its annotations as numbered marks. Tapping a mark shows that annotation in the
 * card at the bottom (edit and delete for editors); with edit rights, tapping the picture elsewhere
 * places a new annotation and opens the edit panel (text and an optional picture).
 *
 * The data comes as a sticky AnnotationDetailBean posted by AnnotationListActivity.
 */
class AnnotationDetailActivity : BaseInjectActivity<AnnotationDetailPresenter>(), AnnotationDetailContract.View {

    /**
     * Empty unless the sticky bean set it. A non-empty value means the annotations belong to an
     * inspiration, which changes the request type and the fields that are saved.
     */
    var mInspirationId = ""
    var mMainUrl = ""
    private var mTargetId = ""
    private var mEntityId = ""
    private var mIsHasAuthEdit = false
    /**
     * The annotations in server order. A mark's number and the card's index are positions in this
     * list, which is replaced whole by each loaded list.
     */
    private var mAnnotations: List<PicAnnotationBean.BaseBlogAnnotationDTO> = arrayListOf()
    /**
     * Index into mAnnotations of the annotation whose card is shown, or -1 when no card is shown;
     * the card's edit and delete buttons act on it.
     */
    private var mSelectedPosition = -1

    /** The annotation being edited; null while placing a new one. */
    private var mEditing: PicAnnotationBean.BaseBlogAnnotationDTO? = null
    /**
     * Position of the annotation being placed or edited, as fractions from 0 to 1 of the marker
     * layer's width and height.
     */
    private var mNewX = 0f
    private var mNewY = 0f
    /**
     * URL of the panel's picture, empty for none. It starts as the edited annotation's picture and
     * is replaced by onUploadImgSuc after an upload.
     */
    private var mEditPicUrl = ""
    /**
     * The sticky bean, read once at start; initWidget still needs its isToCreate and
     * selectAnnotationId.
     */
    private var mPendingBean: AnnotationDetailBean? = null

    override fun getLayoutId(): Int = R.layout.activity_annotation_detail

    override fun initVariables() {
        super.initVariables()
        // Removing the sticky event consumes it, so a later start of this screen does not reuse
        // it. If none was posted, every field keeps its empty default and the load in loadData
        // stops at the presenter's guard.
        mPendingBean = EventBus.getDefault().removeStickyEvent(AnnotationDetailBean::class.java)
        mPendingBean?.let {
            mInspirationId = it.inspirationId
            mMainUrl = it.mainUrl
            mTargetId = it.targetId
            mEntityId = it.entityId
            mIsHasAuthEdit = it.isHasAuthEdit
            mAnnotations = it.bean.baseBlogAnnotationDTOList ?: arrayListOf()
        }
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
        GlideUtil.loadImage(this, mMainUrl, findViewById(R.id.mIvPicture))
        findViewById<TextView>(R.id.mTvAddTips).visibility = if (mIsHasAuthEdit) View.VISIBLE else View.GONE

        val markerLayer = findViewById<FrameLayout>(R.id.mFlMarker)
        // The layer takes every touch event (returns true) and acts only on ACTION_UP, turning the
        // point into fractions. coerceAtLeast(1) avoids dividing by zero before layout. For
        // example, a tap at x 540 on a 1080 px wide layer gives 0.5.
        markerLayer.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onPictureTapped(event.x / view.width.coerceAtLeast(1), event.y / view.height.coerceAtLeast(1))
            }
            true
        }
        // The marks are placed using the layer's width and height, which are known only after
        // layout, so drawing is posted.
        markerLayer.post { drawMarkers() }

        findViewById<TextView>(R.id.mTvItemEdit).setOnClickListener {
            // getOrNull makes the button do nothing while no card is selected (-1).
            mAnnotations.getOrNull(mSelectedPosition)?.let { startEdit(it) }
        }
        findViewById<TextView>(R.id.mTvItemDelete).setOnClickListener {
            mAnnotations.getOrNull(mSelectedPosition)?.let { DeleteAnnotationAction(it, this).invoke() }
        }
        findViewById<ImageView>(R.id.mIvAddPic).setOnClickListener {
            // Picks a single picture, with the camera allowed; the choice comes back in
            // onActivityResult.
            PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setGridColumnCount(3)
                .setPreviewEnabled(false)
                .start(this)
        }
        findViewById<TextView>(R.id.mTvCancelEdit).setOnClickListener(ExitEditClickListener(this))
        findViewById<TextView>(R.id.mTvSave).setOnClickListener { saveEdit() }

        val bean = mPendingBean
        // Creating wins over selecting: a create request with edit rights opens the panel for a
        // new annotation at the picture's centre. Otherwise the requested annotation's card is
        // shown after layout, provided that id is still in the list.
        if (bean != null && bean.isToCreate == true && mIsHasAuthEdit) {
            onPictureTapped(0.5f, 0.5f)
        } else if (bean != null && bean.selectAnnotationId.isNotEmpty()) {
            val index = mAnnotations.indexOfFirst { it.id == bean.selectAnnotationId }
            if (index >= 0) {
                findViewById<View>(R.id.mClItem).post { doAnnotationAnimation(true, index) }
            }
        }
    }

    override fun loadData() {
        // The first load closes no panel and shows no loading indicator.
        mPresenter.getPicAnnotationList(annotationType(), mMainUrl, mTargetId, false, false)
    }

    /**
     * Returns "0" when the picture belongs to an inspiration and "1" otherwise, the same choice
     * AnnotationListActivity makes.
     */
    private fun annotationType(): String = if (mInspirationId.isNotEmpty()) "0" else "1"

    /**
     * One tap does one thing, checked in this order: nothing while the edit panel is open; closing
     * the card if it is open; nothing without edit rights; otherwise a new annotation starts at
     * the tapped point.
     */
    private fun onPictureTapped(x: Float, y: Float) {
        if (findViewById<SoftKeyBoardControllerConstrainLayout>(R.id.mClEdit).visibility == View.VISIBLE) return
        if (findViewById<ConstraintLayout>(R.id.mClItem).visibility == View.VISIBLE) {
            doAnnotationAnimation(false, 0)
            return
        }
        if (!mIsHasAuthEdit) return
        mEditing = null
        // Clamped so that a point outside the picture still saves a position within 0 to 1.
        mNewX = x.coerceIn(0f, 1f)
        mNewY = y.coerceIn(0f, 1f)
        openEditPanel("", "")
    }

    private fun startEdit(item: PicAnnotationBean.BaseBlogAnnotationDTO) {
        mEditing = item
        // An annotation without a saved position is edited as if it sat at the centre. The card is
        // hidden before the panel opens.
        mNewX = item.positionX ?: 0.5f
        mNewY = item.positionY ?: 0.5f
        doAnnotationAnimation(false, 0)
        openEditPanel(item.content ?: "", item.annotationImgUrl ?: "")
    }

    private fun openEditPanel(content: String, picUrl: String) {
        mEditPicUrl = picUrl
        findViewById<EditText>(R.id.mEtAnnotation).setText(content)
        val picView = findViewById<ImageView>(R.id.mIvAddPic)
        // Clearing the drawable keeps an earlier picture from showing in a panel opened without
        // one.
        if (picUrl.isEmpty()) picView.setImageDrawable(null) else GlideUtil.loadImage(this, picUrl, picView)
        findViewById<SoftKeyBoardControllerConstrainLayout>(R.id.mClEdit).visibility = View.VISIBLE
    }

    /** Closes the edit panel without saving. */
    fun exitEdit() {
        // Clearing mEditing makes the next save add a new annotation unless startEdit runs again.
        mEditing = null
        mEditPicUrl = ""
        findViewById<EditText>(R.id.mEtAnnotation).setText("")
        findViewById<SoftKeyBoardControllerConstrainLayout>(R.id.mClEdit).visibility = View.GONE
    }

    private fun saveEdit() {
        val content = findViewById<EditText>(R.id.mEtAnnotation).text?.toString()?.trim() ?: ""
        // An annotation needs text or a picture; a picture alone is enough.
        if (content.isEmpty() && mEditPicUrl.isEmpty()) {
            ToastUtils.showToast("请输入批注内容")
            return
        }
        val map = HashMap<String, String>()
        // The id is added only when editing, which is what makes the presenter edit instead of
        // add.
        mEditing?.id?.let { map["id"] = it }
        map["targetId"] = mTargetId
        map["mainUrl"] = mMainUrl
        map["content"] = content
        map["annotationImgUrl"] = mEditPicUrl
        // Positions are sent as strings, for example "0.5".
        map["positionX"] = mNewX.toString()
        map["positionY"] = mNewY.toString()
        map["type"] = annotationType()
        // entityId and inspirationId are sent only for an inspiration's annotations.
        if (mInspirationId.isNotEmpty()) {
            map["entityId"] = mEntityId
            map["inspirationId"] = mInspirationId
        }
        // true asks for the panel to close once the save succeeds, both in
        // onModifyAnnotationListSuc and again in onGetPicAnnotationListSuc.
        mPresenter.saveAnnotation(annotationType(), map, true)
    }

    /**
     * Shows (show) the card of the annotation at position, sliding it up, or slides the card away.
     */
    fun doAnnotationAnimation(show: Boolean, position: Int) {
        val card = findViewById<ConstraintLayout>(R.id.mClItem)
        if (!show) {
            // Hiding clears the selection first, so the redraw below shows no highlighted mark.
            // The card slides down by its own height over 200 ms, then is hidden and its offset
            // reset for the next show.
            mSelectedPosition = -1
            card.animate().translationY(card.height.toFloat()).setDuration(200).withEndAction {
                card.visibility = View.GONE
                card.translationY = 0f
            }.start()
            drawMarkers()
            return
        }
        // A position outside the list leaves everything as it was.
        val item = mAnnotations.getOrNull(position) ?: return
        mSelectedPosition = position
        // The header shows the annotation's number, creator and date; for example, the first
        // annotation starts with "1. ".
        findViewById<TextView>(R.id.mTvItemCreator).text =
            "${position + 1}. ${item.creatorName ?: ""} ${DateUtils.formatToYMD(item.createdAt)}"
        findViewById<TextView>(R.id.mTvItemContent).text = item.content ?: ""
        val pic = findViewById<ImageView>(R.id.mIvItemPic)
        if (item.annotationImgUrl.isNullOrEmpty()) {
            pic.visibility = View.GONE
        } else {
            pic.visibility = View.VISIBLE
            GlideUtil.loadImage(this, item.annotationImgUrl, pic)
        }
        findViewById<TextView>(R.id.mTvItemEdit).visibility = if (mIsHasAuthEdit) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.mTvItemDelete).visibility = if (mIsHasAuthEdit) View.VISIBLE else View.GONE
        card.visibility = View.VISIBLE
        // The card starts 160 dp below its place and slides up over 200 ms.
        card.translationY = AppUtils.dp2px(160f).toFloat()
        card.animate().translationY(0f).setDuration(200).start()
        drawMarkers()
    }

    /** One numbered mark per annotation at its place; the selected one is highlighted. */
    private fun drawMarkers() {
        val layer = findViewById<FrameLayout>(R.id.mFlMarker)
        // The marks are rebuilt from scratch on every call, so their numbers and highlight match
        // the current mAnnotations and mSelectedPosition.
        layer.removeAllViews()
        val size = AppUtils.dp2px(24f)
        mAnnotations.forEachIndexed { index, item ->
            val mark = TextView(this)
            mark.text = "${index + 1}"
            mark.gravity = Gravity.CENTER
            mark.textSize = 12f
            mark.setTextColor(if (index == mSelectedPosition) 0xFFFFFFFF.toInt() else 0xFF2F54EB.toInt())
            mark.setBackgroundColor(if (index == mSelectedPosition) 0xFF2F54EB.toInt() else 0xFFFFFFFF.toInt())
            val params = FrameLayout.LayoutParams(size, size)
            // Each mark is centred on its point and kept off the left and top edges. With a 1080
            // px layer, positionX 0.5 and a 72 px mark, the margin is 540 - 36 = 504; positionX 0
            // gives -36, which is raised to 0.
            params.leftMargin = ((item.positionX ?: 0.5f) * layer.width - size / 2).toInt().coerceAtLeast(0)
            params.topMargin = ((item.positionY ?: 0.5f) * layer.height - size / 2).toInt().coerceAtLeast(0)
            mark.setOnClickListener {
                // Tapping the selected mark closes its card; tapping any other mark shows that
                // one.
                if (mSelectedPosition == index) doAnnotationAnimation(false, 0) else doAnnotationAnimation(true, index)
            }
            layer.addView(mark, params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first chosen path is used; the upload result arrives in onUploadImgSuc.
            val path = data?.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS)?.getOrNull(0) ?: return
            mPresenter.uploadImg(path)
        }
    }

    override fun onGetPicAnnotationListSuc(bean: PicAnnotationBean, isNeedExitEdit: Boolean?) {
        mAnnotations = bean.baseBlogAnnotationDTOList ?: arrayListOf()
        if (isNeedExitEdit == true) {
            exitEdit()
        }
        // If the list shrank below the selected index, for example after the last annotation was
        // deleted, the selection is dropped and the card hidden without the slide.
        if (mSelectedPosition >= mAnnotations.size) {
            mSelectedPosition = -1
            findViewById<ConstraintLayout>(R.id.mClItem).visibility = View.GONE
        }
        drawMarkers()
    }

    override fun onDeleteAnnotationSuc(mainUrl: String, collectId: String?, id: String?) {
        // Posts an AnnotationRefreshEvent for this inspiration and post so that subscribed screens
        // reload; this screen gets its own new list from the presenter's reload.
        EventBus.getDefault().post(AnnotationRefreshEvent(0, mInspirationId, mTargetId))
    }

    override fun onUploadImgSuc(url: String) {
        // The uploaded URL replaces the panel's picture; it is stored only by the next saveEdit.
        mEditPicUrl = url
        GlideUtil.loadImage(this, url, findViewById(R.id.mIvAddPic))
    }

    override fun onModifyAnnotationListSuc(mainUrl: String, collectId: String?, id: String?, isNeedExitEdit: Boolean?) {
        if (isNeedExitEdit == true) {
            exitEdit()
        }
        EventBus.getDefault().post(AnnotationRefreshEvent(0, mInspirationId, mTargetId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPictureDeleted(event: AnnotationToDeletePicEvent) {
        // Closes this screen when pictures of the post shown here are deleted.
        if (event.collectId == mTargetId) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to match the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /** The edit panel's 取消: leaves edit mode, as leaving after a save does. */
    private class ExitEditClickListener(private val activity: AnnotationDetailActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            InitWidgetExitAction(activity).invoke()
        }
    }
}
