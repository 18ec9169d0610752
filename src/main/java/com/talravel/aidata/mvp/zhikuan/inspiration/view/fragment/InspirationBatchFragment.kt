/*
 * Shows the pictures of one inspiration in a two-column grid for batch selection and sends
 * download, mark, remove or collect requests for the chosen set through InspirationBatchPresenter.
 * Selection lives in each item's selectFlag plus mSelectedAll. When select-all is on, the id list
 * sent out holds the items the user left unselected; otherwise it holds the selected ones. Tapping
 * a picture toggles its flag instead of opening a detail view, and each tap updates the select-all
 * icon and switches the four action buttons together. setId has to run before initWidget, which
 * copies the id to the presenter; presenter callbacks then reset the selection, start downloads or
 * leave the screen.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationBatchContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationBatchPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationBatchAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationPicDeleteDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_inspiration_batch.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InspirationBatchFragment : BasePictureFragment<InspirationBatchPresenter>(),
    InspirationBatchContract.View {

    /**
     * Copied into the presenter once in initWidget, so a setId call after that point does not
     * reach the presenter.
     */
    private var mId = ""
    /**
     * When true, batch requests are built from the unselected ids, which act as exclusions from
     * the whole inspiration, and newly loaded pages arrive already flagged as selected.
     */
    var mSelectedAll: Boolean = false
    /**
     * Created on the first remove click and reused afterwards; dismissed in onDestroyView if it is
     * still showing.
     */
    var mInspirationPicDeleteDialog: InspirationPicDeleteDialog? = null
    fun setId(id: String) {
        mId = id
    }

    override fun getLayoutId(): Int = R.layout.fragment_inspiration_batch

    override fun initStatusBar(viewStatus: View) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    override fun initRootBottomBar() {

    }

    fun hideBottomTab() {
        val homeActivity = activity
        if (homeActivity is ZkHomeActivity) {
            homeActivity.hideBottomBar()
        }
    }

    override fun initWidget() {
        super.initWidget()
        hideBottomTab()
        (activity as? ZkHomeActivity)?.mIsBottomBarShowing = true
        // Pairs with unregister in onDestroyView; refreshDialog receives events only in between.
        EventBus.getDefault().register(this)
        mTvBack.setOnClickListener { pop() }
        mPresenter.mInspirationId = mId
        mLlSelectAll.setOnClickListener {
            // The current state is read from the label text: if it holds the unselected icon
            // string, this click selects everything.
            if (mTvSelected.text == resources.getString(R.string.icon_unselected)) {//全选
                mTvSelected.text = resources.getString(R.string.icon_selected)
                Glide.with(requireView().findViewById<ImageView>(R.id.mIconSelect))
                    .load(R.drawable.icon_options).into(requireView().findViewById(R.id.mIconSelect))
                mSelectedAll = true
                // Only loaded items can be flagged here; pages loaded later are flagged by
                // onAddListResult while mSelectedAll stays true.
                mPictureAdapter?.data?.forEach { it.selectFlag = true }
                setButtonEnable(true)
            } else {//取消全选
                mTvSelected.text = resources.getString(R.string.icon_unselected)
                Glide.with(requireView().findViewById<ImageView>(R.id.mIconSelect))
                    .load(R.drawable.icon_unselected_all)
                    .into(requireView().findViewById(R.id.mIconSelect))
                mSelectedAll = false
                mPictureAdapter?.data?.forEach { it.selectFlag = false }
                setButtonEnable(false)
            }
            mPictureAdapter?.notifyDataSetChanged()
        }
        mLlDownload.setOnClickListener {//下载
            // The label's enabled state, kept by setButtonEnable, is the guard against acting when
            // nothing is selected.
            if (!mTvDownload.isEnabled) return@setOnClickListener
            TrackLogManager.sendAiDataTrackLog(5100010, "下载")
            val selectList = mPictureAdapter?.data?.filter { it.selectFlag == true }
            val unSelectList = mPictureAdapter?.data?.filter { it.selectFlag == false }
            val list = ArrayList<String>()
            // Example: with select-all on, items A, B and C, and B tapped off, list is [B];
            // without select-all and A and C tapped on, list is [A, C]. Null ids become empty
            // strings.
            if (mSelectedAll) {
                unSelectList?.forEach {
                    list.add(it.imageGroupEntityId ?: "")
                }
                // Download passes operation 3, which onBatchImgSuc handles by clearing the
                // selection and starting the download.
                mPresenter.BatchImg(mSelectedAll, list, 3)
            } else {
                selectList?.forEach {
                    list.add(it.imageGroupEntityId ?: "")
                }
                mPresenter.BatchImg(mSelectedAll, list, 3)
            }


        }
        mLlMark.setOnClickListener {//标记
            if (!mTvMark.isEnabled) return@setOnClickListener
            TrackLogManager.sendAiDataTrackLog(5100010, "标记")
            val selectList = mPictureAdapter?.data?.filter { it.selectFlag == true }
            val unSelectList = mPictureAdapter?.data?.filter { it.selectFlag == false }

            val list = ArrayList<String>()
            if (mSelectedAll) {
                unSelectList?.forEach {
                    list.add(it.imageGroupEntityId ?: "")
                }
                // Mark passes 4, so on success onBatchImgSuc takes its else branch, posting event
                // 10 and popping.
                mPresenter.BatchImg(mSelectedAll, list, 4)
            } else {
                selectList?.forEach {
                    list.add(it.imageGroupEntityId ?: "")
                }
                mPresenter.BatchImg(mSelectedAll, list, 4)
            }


        }
        mLlReMove.setOnClickListener {//移除
            if (!mTvReMove.isEnabled) return@setOnClickListener
            if (mInspirationPicDeleteDialog == null) {
                // The lambda reads the adapter when the user confirms, not when the dialog is
                // built, so the reused dialog always sends the current selection.
                mInspirationPicDeleteDialog = InspirationPicDeleteDialog(context!!) {
                    val selectList = mPictureAdapter?.data?.filter { it.selectFlag == true }
                    val unSelectList = mPictureAdapter?.data?.filter { it.selectFlag == false }
                    val list = ArrayList<String>()

                    if (mSelectedAll) {
                        unSelectList?.forEach {
                            list.add(it.imageGroupEntityId ?: "")
                        }
                        // Remove passes 2 and, like mark, ends in the else branch of
                        // onBatchImgSuc.
                        mPresenter.BatchImg(mSelectedAll, list, 2)

                    } else {
                        selectList?.forEach {
                            list.add(it.imageGroupEntityId ?: "")
                        }
                        mPresenter.BatchImg(mSelectedAll, list, 2)
                    }
                    mInspirationPicDeleteDialog?.dismiss()

                }
            }
            if (mInspirationPicDeleteDialog?.isShowing != true) {
                mInspirationPicDeleteDialog?.show()
            }
            TrackLogManager.sendAiDataTrackLog(5100010, "移除")

        }
        mLlCollect.setOnClickListener {//采集
            if (!mTvCollect.isEnabled) return@setOnClickListener
            // Stops a second quick click from opening the collect screen twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            TrackLogManager.sendAiDataTrackLog(5100010, "采集")
            val selectList = mPictureAdapter?.data?.filter { it.selectFlag == true }
            val unSelectList = mPictureAdapter?.data?.filter { it.selectFlag == false }
            val list = ArrayList<String>()
            val intent = Intent(activity as Context, AddIntoInspirationActivity::class.java)
            if (mSelectedAll) {
                unSelectList?.forEach {
                    list.add(it.imageGroupEntityId ?: "")
                }
            } else {
                selectList?.forEach {
                    list.add(it.imageGroupEntityId ?: "")
                }
            }
            // Item details come from the first entry of selectList; under select-all every loaded
            // item is flagged, so this is the first loaded item still checked.
            val bean = WhalePickBean()
            if (selectList?.getOrNull(0)?.itemDataDTO != null) {
                bean.mainUrl = selectList.getOrNull(0)?.mainUrl
                bean.itemName = selectList.getOrNull(0)?.itemDataDTO?.itemTitle
                bean.shopId = selectList.getOrNull(0)?.itemDataDTO?.shopId
                bean.shopName = selectList.getOrNull(0)?.itemDataDTO?.shopName
                bean.price = selectList.getOrNull(0)?.itemDataDTO?.price
                bean.itemId = selectList.getOrNull(0)?.itemDataDTO?.itemId
            }
            // A sticky event stays stored after posting, so a subscriber registered after the
            // startActivity below can still receive it; event 104 carries the id list as JSON and
            // the bean as JSON in eventSubObj.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    104,
                    GsonUtil.mGson.toJson(list),
                    eventSubObj = GsonUtil.mGson.toJson(bean)
                )
            )
            intent.putExtra("url", selectList?.getOrNull(0)?.mainUrl ?: "")
            intent.putExtra("selectAll", mSelectedAll)
            // isItem is "1" only when the first selected item has itemDataDTO, which is the same
            // condition that filled the bean above.
            if (null != selectList?.getOrNull(0)?.itemDataDTO)
                intent.putExtra("isItem", "1")
            else
                intent.putExtra("isItem", "0")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }


    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun createAdapter(): BasePictureAdapter {
        return InspirationBatchAdapter(requireActivity(), R.layout.item_inspiration_batch)
    }

    override fun setLongClick() {
        // The empty view is attached but isUseEmpty(false) keeps it from being shown, and the
        // long-click handler does nothing.
        val view = LayoutInflater.from(activity!!).inflate(R.layout.empty_picture, null)
        val emptyText = view.findViewById<TextView>(R.id.mTvNoPicture)
        emptyText.text = "你还没有采集或上传过图片哦"
        mPictureAdapter?.setEmptyView(view)
        mPictureAdapter?.isUseEmpty(false)
        mPictureAdapter?.longClickEvent {}

    }

    /**
     * A tap toggles the tapped item's selectFlag instead of opening a detail screen; a null flag
     * counts as unselected and becomes true.
     */
    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        mPictureAdapter?.data?.getOrNull(index)
            ?.apply { selectFlag = mPictureAdapter?.data?.getOrNull(index)?.selectFlag != true }
        mPictureAdapter?.notifyItemChanged(index)
        val unSelectList = mPictureAdapter?.data?.filter { it.selectFlag == false }
        // The icon shows all-selected only when no loaded item is unselected, which also holds for
        // an empty grid because the filter result is then empty.
        if (unSelectList != null && unSelectList.isEmpty()) {
            mTvSelected.text = resources.getText(R.string.icon_selected)
            Glide.with(requireView().findViewById<ImageView>(R.id.mIconSelect)).load(R.drawable.icon_options)
                .into(requireView().findViewById(R.id.mIconSelect))
        } else {
            mTvSelected.text = resources.getText(R.string.icon_unselected)
            Glide.with(requireView().findViewById<ImageView>(R.id.mIconSelect))
                .load(R.drawable.icon_unselected_all)
                .into(requireView().findViewById(R.id.mIconSelect))
        }
        val selectList = mPictureAdapter?.data?.filter { it.selectFlag == true }
        // Buttons stay enabled while mSelectedAll is true, even if every item was tapped off,
        // since the request then lists exclusions; otherwise they follow whether anything is
        // selected.
        if (!mSelectedAll && selectList != null) {
            if (selectList.isEmpty()) {
                setButtonEnable(false)
            } else {
                setButtonEnable(true)
            }
        } else setButtonEnable(true)
    }

    /**
     * Called by the presenter after a batch request succeeds, with operateType being the value the
     * click handler passed to BatchImg.
     */
    override fun onBatchImgSuc(result: Any?, operateType: Int) {
        when (operateType) {
            3 -> {
                mTvSelected.text = resources.getString(R.string.icon_unselected)
                Glide.with(requireView().findViewById<ImageView>(R.id.mIconSelect))
                    .load(R.drawable.icon_unselected_all)
                    .into(requireView().findViewById(R.id.mIconSelect))
                mPictureAdapter?.data?.forEach {
                    it.selectFlag = false
                }
                mPictureAdapter?.notifyDataSetChanged()
                mSelectedAll = false
                setButtonEnable(false)
                // The selection is cleared before this check, so a null result still resets the
                // screen.
                if (result == null) return
                if (result is ArrayList<*>) {
                    // A list result is taken as strings to download; downloadSuc later pops the
                    // fragment when the presenter reports completion.
                    mPresenter.startDownload(result as ArrayList<String>)
                }
            }
            // Operation 1 is accepted with no change to the screen.
            1 -> {

            }
            else -> {
                // Any other operation, including 2 and 4 sent from this screen, posts event 10
                // with an empty payload before leaving.
                EventBus.getDefault().post(BaseEventBean(10, ""))
                pop()
            }
        }
    }

    override fun downloadSuc() {
        pop()
    }

    /**
     * The icon and label of all four actions switch together, and the click handlers check each
     * label's state.
     */
    private fun setButtonEnable(isEnable: Boolean) {
        mTvIconMark.isEnabled = isEnable
        mTvMark.isEnabled = isEnable
        mTvIconDownload.isEnabled = isEnable
        mTvDownload.isEnabled = isEnable
        mTvIconCollect.isEnabled = isEnable
        mTvCollect.isEnabled = isEnable
        mTvIconReMove.isEnabled = isEnable
        mTvReMove.isEnabled = isEnable
    }

    override fun onAddListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        // Flags a newly loaded page before the base class adds it, so paging after select-all
        // keeps the grid consistent with mSelectedAll.
        if (mSelectedAll)
            data?.forEach {
                it.selectFlag = true
            }
        super.onAddListResult(data, noMore, isNotTrueEmpty)
    }

    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        // The same rule for a fresh first page: under select-all, it arrives already checked.
        if (mSelectedAll)
            data?.forEach {
                it.selectFlag = true
            }
        super.onNewListResult(data, noMore, isNotTrueEmpty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ZkHomeActivity)?.mIsBottomBarShowing = false
        // Must match the register call in initWidget; otherwise EventBus would keep delivering
        // events to a fragment without a view.
        EventBus.getDefault().unregister(this)


        // Dismissing here keeps the dialog from staying on screen after the fragment's view is
        // gone.
        if (mInspirationPicDeleteDialog?.isShowing == true) {
            mInspirationPicDeleteDialog?.dismiss()
        }
    }

    @Subscribe
    fun refreshDialog(eventBean: BaseEventBean) {
        // Only event 112 is acted on; every other BaseEventBean reaching this subscriber is
        // ignored.
        if (eventBean.eventId == 112) {
            pop()
        }
    }

}
