/*
 * Uploads each chosen picture as its own style into one inspiration set. initWidget reads the
 * picture paths and the preselected set from the intent and shows the pictures in a four-column
 * grid. On upload, it hands the set id, set name and paths to the app-wide UploadStyleManager and
 * closes. The chosen set lives in mInspirationId, mInspirationName and mPInspirationId. The
 * selector dialog rewrites these fields and updateInspirationText renders them.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityUploadInspirationBinding
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.UploadStyleAdapter
import com.talravel.aidata.utils.ToastUtils

/**
 * 一图一款上传：选中的每张图片各作为一个款式上传到所选灵感集，上传交给传输列表在后台进行。
 * extras：picList 图片路径，inspirationId/inspirationName/pInspirationId 预选的灵感集，
 * notShowInspirationSelector 为 true 时不能更换灵感集
 */
class UploadSinglePicIntoStyleActivity : BaseActivity() {

    private val mBinding by viewBinding(ActivityUploadInspirationBinding::inflate)
    private val mPicList = ArrayList<String>()
    private var mInspirationId = ""
    private var mInspirationName = ""
    private var mPInspirationId = ""

    override fun getLayoutId(): Int = R.layout.activity_upload_inspiration

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
    }

    override fun initWidget() {
        super.initWidget()
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("picList") as? List<String>)?.let { mPicList.addAll(it) }
        mInspirationId = intent.getStringExtra("inspirationId") ?: ""
        mInspirationName = intent.getStringExtra("inspirationName") ?: ""
        mPInspirationId = intent.getStringExtra("pInspirationId") ?: ""
        // The extra is negated, so when the flag is absent the set can be changed.
        val canChangeInspiration = !intent.getBooleanExtra("notShowInspirationSelector", false)

        mBinding.mTvTitle.text = "上传图片"
        mBinding.mEtDes.visibility = View.GONE
        mBinding.mViewCantUpload.visibility = View.GONE
        mBinding.mTvBack.setOnClickListener { finish() }

        mBinding.mRvList.layoutManager = GridLayoutManager(this, 4)
        val adapter = UploadStyleAdapter(this, true)
        mBinding.mRvList.adapter = adapter
        // The adapter gets a copy of the list rather than mPicList itself.
        adapter.setNewData(ArrayList(mPicList))

        mBinding.mClInspiration.visibility = View.VISIBLE
        updateInspirationText()
        // When the set is fixed, the arrow is hidden and mTvChange gets no click listener at all.
        mBinding.itvDown.visibility = if (canChangeInspiration) View.VISIBLE else View.GONE
        if (canChangeInspiration) {
            mBinding.mTvChange.setOnClickListener { showInspirationSelectDialog() }
        }

        mBinding.mTvUpload.setOnClickListener {
            // Pictures are checked before the set, so with neither chosen only the picture prompt
            // appears.
            when {
                mPicList.isEmpty() -> ToastUtils.showToast(getString(R.string.tips_select_upload_pic))
                mInspirationId.isEmpty() -> ToastUtils.showToast(getString(R.string.tips_select_upload_inspiration))
                else -> {
                    // mPInspirationId is not passed on. It only affects the displayed text and the
                    // dialog's preselection.
                    App.instance.mApiComponent.getUploadStyleManager()
                        .uploadSinglePicToStyle(mInspirationId, mInspirationName, mPicList)
                    ToastUtils.showToast("正在上传款式")
                    // The activity closes right after handing off, without waiting for any upload
                    // result.
                    finish()
                }
            }
        }
    }

    private fun showInspirationSelectDialog() {
        UploadInspirationSelectDialogV2(this, { node, selectedId, mode ->
            mInspirationId = selectedId
            mInspirationName = node?.name ?: ""
            // Only mode 1 keeps the node's parent id. Any other mode clears it, so the text loses
            // its ".../" prefix and the dialog later preselects by the set id alone.
            mPInspirationId = if (mode == 1) node?.parentId ?: "" else ""
            updateInspirationText()
        }, { parentId, parentName ->
            val intent = Intent(this, InspirationEditActivity::class.java)
            // The parent extras are sent only when both the id and the name are non-empty.
            // Otherwise the edit screen starts without them.
            if (parentId.isNotEmpty() && parentName.isNotEmpty()) {
                intent.putExtra("parentId", parentId)
                intent.putExtra("parentName", parentName)
            }
            startActivity(intent)
        }, true).apply {
            show()
            // With a parent known, the dialog preselects the pair (parent, child). Otherwise the
            // set id goes first and the second id is empty.
            if (mPInspirationId.isNotEmpty()) setSelectId(mPInspirationId, mInspirationId) else setSelectId(mInspirationId, "")
        }
    }

    private fun updateInspirationText() {
        // A blank parent id, "0" and "-1" all mean no parent. For example, parent "7" with the
        // name "Dresses" shows ".../Dresses", while parent "0" shows "Dresses".
        val hasParent = !(mPInspirationId.isBlank() || mPInspirationId == "0" || mPInspirationId == "-1")
        mBinding.mTvInspiration.text = when {
            mInspirationName.isEmpty() -> "请选择上传的灵感集"
            hasParent -> ".../$mInspirationName"
            else -> mInspirationName
        }
    }
}
