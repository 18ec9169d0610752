/*
 * Bottom sheet of actions for one picture, offering the same choices in two views: fixed rows in
 * the layout, whose visibility show() sets, and a five-column grid whose labels generateFunctions
 * builds from the same flags. Constructor flags and the setters fill the fields. Callbacks that
 * come from setters are lateinit, so each must be set before its entry is tapped. Every tap in
 * either view runs its callback and then dismisses the dialog.
 */
package com.talravel.aidata.base

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBasePictureBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.BaseMeinianLongClickAdapter
import com.talravel.aidata.utils.AppUtils

/**
 * Nullable flags count only when they are exactly true, or exactly false for isGoodsDownload. So a
 * null isShowDownload or isGoodsDownload hides every download entry.
 */
class BasePictureDialog(context: Context,
                        onCollect: () -> Unit,
                        onDownLoad: () -> Unit,
                        onRemove: () -> Unit,
                        isShowRemove: Boolean,
                        isShowMark: Boolean? = false,
                        isMark: Boolean? = false,
                        isShowUnLike: Boolean? = false,
                        isShowCollectBuy: Boolean? = false,
                        isShowMoveOn: Boolean? = false,
                        isShowDownload: Boolean? = true,
                        isShowCollect: Boolean? = true,
                        isGoodsDownload: Boolean? = true,
                        isShowShield: Boolean = false,
                        isWhalePick: Boolean = false,
                        isShowWhaleGoods: Boolean = false,
                        isShowPicSearch: Boolean = false,
                        isOpenSimilar: Boolean = false,
                        isShowReport: Boolean = false,
                        isShowSearchCommodity: Boolean = false,
                        isShowSharePicUrl: Boolean = false,
                        isShowShare: Boolean = false,
                        isShowBatch: Boolean = false,
                        isWhalePickList: Boolean = false,
                        isCloseTagRemoveWhalePick: Boolean = false,
                        isReverseSimpleImageSearch: Boolean = false)
    : BaseBottomDialog<DialogBasePictureBinding>(context,
        R.layout.dialog_base_picture,
        DialogBasePictureBinding::inflate) {

    // Created in initRvFunctionView; refreshFunctions needs it to exist already.
    private lateinit var mAdapter: BaseMeinianLongClickAdapter

    private var mOnCollect: () -> Unit = onCollect
    // This callback and the next three have no default value. Tapping their entries before
    // setShowUnLike, setShowMark, setShowCollectBuy or setShowMoveOn has run throws
    // UninitializedPropertyAccessException.
    lateinit var mOnUnLike: () -> Unit
    lateinit var mOnMark: () -> Unit
    lateinit var mOnCollectBuy: () -> Unit
    lateinit var mOnMoveOn: () -> Unit
    private var mOnDownLoad: () -> Unit = onDownLoad
    private var mOnRemove: () -> Unit = onRemove
    private var mIsShowMoveOn: Boolean? = isShowMoveOn
    private var mIsShowCollect: Boolean? = isShowCollect
    private var mIsShowRemove: Boolean = isShowRemove
    private var mIsShowUnLike: Boolean? = isShowUnLike
    private var mIsShowMark: Boolean? = isShowMark
    private var mIsMark: Boolean? = isMark
    // Whale-pick goods can be bought ("采买") as well as collected.
    private var mIsShowCollectBuy: Boolean? = isShowCollectBuy == true || isWhalePick || isShowWhaleGoods || isWhalePickList
    // Works together with mIsGoodsDownload to choose which download entry appears. Download on
    // with goods-download false shows mLlDownload; download on with goods-download true shows
    // mLlDownloadPic.
    private var mIsDownload: Boolean? = isShowDownload
    private var mIsGoodsDownload: Boolean? = isGoodsDownload
    private var mIsShowShield: Boolean = isShowShield
    // Opening similar pictures is the picture search ("图搜") entry.
    // Searching goods by this picture ("搜同款") is the same picture search entry.
    // Searching by this picture ("以图搜") is the same picture search entry too.
    private var mIsShowPicSearch: Boolean = isShowPicSearch || isOpenSimilar || isShowSearchCommodity || isReverseSimpleImageSearch
    // This dialog shows no whale-pick tag to close; the flag is kept for callers that ask for it.
    private val mIsCloseTagRemoveWhalePick: Boolean = isCloseTagRemoveWhalePick
    // This dialog has no share entry; the flags are kept for callers that ask for one.
    private val mIsShowShare: Boolean = isShowShare || isShowSharePicUrl
    // The batch row shows once setShowBatch gives it a callback.
    private val mIsShowBatch: Boolean = isShowBatch
    // This dialog has no report entry; the flag is kept for callers that ask for one.
    private val mIsShowReport: Boolean = isShowReport
    // Constructor flags can turn the picture-search entry on without this callback; setOnPicSearch
    // is what assigns it.
    lateinit var mOnPicSearch: () -> Unit

    // Drives both the shield label and the value handed to mShieldCallback, which is always the
    // opposite of this.
    private var mCurrentIsShield: Boolean = false
    lateinit var mShieldCallback: (isShield: Boolean) -> Unit

    // Only setShowBatch sets this to true; both the batch row and the grid's batch entry depend on
    // it.
    private var enableBatchOp: Boolean = false
    lateinit var mBatchCallback: () -> Unit

    private lateinit var mRvList: RecyclerView
    // Stays null until initView runs; show() skips all visibility updates while it is null.
    private var mRootView: View? = null

    // Forces the picture-search entry on, whatever the constructor flags said.
    fun setOnPicSearch(onPicSearch:  () -> Unit) {
        mIsShowPicSearch = true
        mOnPicSearch = onPicSearch
    }

    // Stores the current state only. The shield entry still appears only when isShowShield was
    // passed to the constructor.
    fun setShieldFunction(isCurrentShield: Boolean, callback: (Boolean) -> Unit) {
        mShieldCallback = callback
        mCurrentIsShield = isCurrentShield
    }

    fun setShowUnLike(unlike: () -> Unit) {
        mOnUnLike = unlike
    }

    fun setShowMoveOn(moveOn: () -> Unit) {
        mOnMoveOn = moveOn
    }

    fun setShowCollectBuy(onCollectBuy: () -> Unit) {
        mOnCollectBuy = onCollectBuy
    }

    fun setShowMark(mark:  () -> Unit) {
        mOnMark = mark
    }

    /**
     * Switches the remove entry on or off, e.g. once the picture has left its inspiration; the
     * grid picks it up the next time the dialog starts.
     */
    fun isShowRemove(isShow: Boolean) {
        mIsShowRemove = isShow
    }

    // Turns batch on and supplies its callback in one step, so the entry never shows without a
    // handler.
    fun setShowBatch(batch:  () -> Unit) {
        enableBatchOp = true
        mBatchCallback = batch
    }

    // Visibility is applied after super.show() and again on every show, so flag changes made
    // between shows take effect.
    override fun show() {
        super.show()
        mRootView?.let {
            mBinding.mLlReMove.visibility = if (mIsShowRemove) VISIBLE else GONE
            mBinding.mLlMark.visibility = if (mIsShowMark == true) VISIBLE else GONE
            // The label reflects the current state: an already-marked picture gets the undo
            // wording.
            if (mIsMark == true) mBinding.mTvMark.text = "取消审核" else mBinding.mTvMark.text = "审核"
            mBinding.mLlCollectBuy.visibility = if (mIsShowCollectBuy == true) VISIBLE else GONE
            // The two download rows exclude each other. For example, isShowDownload=true with
            // isGoodsDownload=false shows this row and hides mLlDownloadPic.
            mBinding.mLlDownload.visibility =
                if (mIsGoodsDownload == false && mIsDownload == true) VISIBLE else GONE
            mBinding.mLlShield.visibility = if (mIsShowShield) VISIBLE else GONE
            // While the picture is shielded, the row offers cancel_shield; otherwise it offers
            // shield.
            mBinding.mTvShield.text =
                if (mCurrentIsShield) AppUtils.getString(R.string.cancel_shield) else AppUtils.getString(R.string.shield)
            mBinding.mLlDownloadPic.visibility =
                if (mIsGoodsDownload == true && mIsDownload == true) VISIBLE else GONE
            mBinding.mLlUnLike.visibility = if (mIsShowUnLike == true) VISIBLE else GONE
            mBinding.mLlMoveOn.visibility = if (mIsShowMoveOn == true) VISIBLE else GONE
            mBinding.mLlCollect.visibility = if (mIsShowCollect == true) VISIBLE else GONE
            mBinding.mLlPicSearch.visibility = if (mIsShowPicSearch) VISIBLE else GONE
            mBinding.mLlBatch.visibility = if (enableBatchOp) VISIBLE else GONE
        }
    }

    // Wires every fixed row to its callback followed by dismiss, then builds the grid.
    override fun initView(rootView: View) {
        mRootView = rootView
        mRvList = mBinding.mRvLongFunctionList
        mBinding.mLlMoveOn.setOnClickListener {
            mOnMoveOn.invoke()
            dismiss()
        }

        mBinding.mLlMark.setOnClickListener {
            mOnMark.invoke()
            dismiss()
        }

        mBinding.mLlUnLike.setOnClickListener {
            mOnUnLike.invoke()
            dismiss()
        }

        mBinding.mLlCollect.setOnClickListener {
            mOnCollect.invoke()
            dismiss()
        }

        mBinding.mLlCollectBuy.setOnClickListener {
            mOnCollectBuy.invoke()
            dismiss()
        }

        mBinding.mLlDownload.setOnClickListener {
            mOnDownLoad.invoke()
            dismiss()
        }

        mBinding.mLlShield.setOnClickListener {
            // Sends the target state rather than the current one: a shielded picture (true) sends
            // false.
            mShieldCallback.invoke(!mCurrentIsShield)
            dismiss()
        }

        mBinding.mLlDownloadPic.setOnClickListener {
            mOnDownLoad.invoke()
            dismiss()
        }

        mBinding.mLlPicSearch.setOnClickListener {
            mOnPicSearch.invoke()
            dismiss()
        }

        mBinding.mLlReMove.setOnClickListener {
            mOnRemove.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.mLlBatch.setOnClickListener {
            mBatchCallback.invoke()
            dismiss()
        }

        initRvFunctionView()
    }

    private fun initRvFunctionView() {
        mAdapter = BaseMeinianLongClickAdapter()
        // With five columns, a sixth label wraps onto a second row.
        mRvList.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        mRvList.adapter = mAdapter
        mAdapter.setNewData(generateFunctions())
        // The tapped label chooses the callback, so these strings must match the ones
        // generateFunctions adds.
        mAdapter.setOnItemClickListener { adapter, view1, position ->
            when (mAdapter.data[position]) {
                "采集" -> mOnCollect.invoke()
                "采买" -> mOnCollectBuy.invoke()
                "下载" -> mOnDownLoad.invoke()
                "屏蔽" ->  mShieldCallback.invoke(!mCurrentIsShield)
                "图搜" -> mOnPicSearch.invoke()
                "移动" -> mOnMoveOn.invoke()
                "移除" -> mOnRemove.invoke()
                "不喜欢" -> mOnUnLike.invoke()
                "批量" -> mBatchCallback.invoke()
            }
            // Runs even when no label matched, so every grid tap closes the dialog.
            dismiss()
        }
    }

    // Order is fixed and "采集" always comes first. With the defaults plus isWhalePick=true and
    // isGoodsDownload=false, the list is 采集, 下载, 采买.
    private fun generateFunctions(): List<String> {
        var functions = mutableListOf<String>()
        functions.add("采集")
        // Only one of this line and the goods-download line below can add "下载". This one places it
        // before "采买".
        if (mIsGoodsDownload == false && mIsDownload == true) functions.add("下载")
        if (mIsShowCollectBuy == true) functions.add("采买")
        // For goods downloads, "下载" comes after "采买" instead.
        if (mIsGoodsDownload == true && mIsDownload == true) functions.add("下载")
        if (enableBatchOp) functions.add("批量")
        if (mIsShowShield) functions.add("屏蔽")
        if (mIsShowPicSearch) functions.add("图搜")
        if (mIsShowRemove) functions.add("移除")
        if (mIsShowUnLike == true) functions.add("不喜欢")
        return functions
    }

    private fun refreshFunctions() {
        mAdapter.setNewData(generateFunctions())
    }

    // Rebuilds the grid on each start, so setters called after construction show up in it.
    override fun onStart() {
        super.onStart()
        refreshFunctions()
    }
}
