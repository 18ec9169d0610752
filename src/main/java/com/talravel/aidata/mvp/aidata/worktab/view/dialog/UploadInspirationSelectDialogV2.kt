/*
 * A bottom sheet that shows inspirations as a flat list of typed rows and lets the user pick one,
 * search, expand parents or create a new one. show attaches the presenter and refreshes, and
 * dismiss detaches it. bindBlogId or bindIds should be called before show, since every request
 * carries mBlogIds. A blank keyword loads the normal list and any other keyword loads the searched
 * tree; both paths reset expansion. Expanding a parent inserts TYPE_CHILD rows right after it,
 * either from the node's own children or from a presenter request answered in
 * onSubInspirationList. Collapsing removes the run of TYPE_CHILD rows below the parent. Selection
 * is kept as ids rather than rows, so a redraw is enough to show it.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.impl.UploadInspirationSelectDialogContract
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.UploadInspirationSelectDialogPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.adapter.AdapterItem

/**
 * 选择灵感集：上次选择、全部灵感集（可展开子灵感集）和搜索结果。
 * 选中后回调 (节点, 选中的灵感集 id, 层级)：层级 1 为子灵感集（节点的 parentId 为母灵感集），2 为母灵感集。
 * “新建灵感集”回调 (母灵感集 id, 母灵感集名称)，在根目录新建时两者为空。
 * 默认已采集过当前图片的灵感集不可再选；isSelectAnyInspiration 为 true（移动、上传）时不受此限制。
 */
open class UploadInspirationSelectDialogV2(
    val mActivity: Activity,
    private val onSelectedInspirationCallback: (InspirationTreeNodeBean?, String, Int) -> Unit,
    private val onEditInspirationCallback: (String, String) -> Unit,
    private val isSelectAnyInspiration: Boolean = false
) : Dialog(mActivity), UploadInspirationSelectDialogContract.View {

    private val mPresenter = UploadInspirationSelectDialogPresenter()
    /**
     * Request parameters sent with every presenter call. bindBlogId and bindIds replace them
     * entirely and skip empty values.
     */
    private val mBlogIds = LinkedHashMap<String, String>()
    private var mTitle: String = "添加至"
    /**
     * The trimmed search text; a blank value means the non-search list.
     */
    private var mKeyword: String = ""
    /**
     * The pre-selected parent id and child id. A row shows as selected by matching these.
     */
    private var mSelectedId: String = ""
    private var mSelectedSubId: String = ""

    /** 不可选择的灵感集（如图片当前所在的灵感集） */
    protected val mDisabledIds = HashSet<String>()

    /** 已展开的母灵感集 id */
    private val mExpandedIds = HashSet<String>()

    private var mTvTitle: TextView? = null
    private var mRvList: RecyclerView? = null
    private val mAdapter = InspirationNodeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_upload_inspiration_select_v2)
        // Full width, 70% of screen height, anchored at the bottom. On a 2400 px tall screen the
        // sheet is 1680 px.
        window?.apply {
            attributes = attributes.apply {
                width = AppUtils.getScreenWidth()
                height = AppUtils.getScreenHeight() * 7 / 10
                gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.bottom_dialog_animation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        mTvTitle = findViewById(R.id.mTvTitle)
        // setText may run before onCreate, so the stored title is applied once the view exists.
        mTvTitle?.text = mTitle
        findViewById<TextView>(R.id.mTvClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.mTvCreate).setOnClickListener {
            // Create dismisses first and passes two empty strings, which means a new inspiration
            // at the root.
            dismiss()
            onEditInspirationCallback("", "")
        }
        findViewById<EditText>(R.id.mEtSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each text change triggers a full refresh with the trimmed text.
                mKeyword = s?.toString()?.trim() ?: ""
                refresh()
            }
        })
        mRvList = findViewById(R.id.mRvList)
        mRvList?.layoutManager = LinearLayoutManager(context)
        mRvList?.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Further pages always use the tree request with the current keyword and refresh set
            // to false.
            mPresenter.getSampleInspirationTree(mBlogIds, false, mKeyword)
        }, mRvList)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            onNodeClick(item)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Only the expand control is registered as a child click target, and only on rows that
            // can expand.
            if (view.id == R.id.mTvExpand) {
                toggleExpand(item, position)
            }
        }
    }

    override fun show() {
        super.show()
        // Attaching on every show pairs with the detach in dismiss, so the dialog can be shown
        // again after it has closed.
        mPresenter.attachView(this)
        refresh()
    }

    override fun dismiss() {
        mPresenter.detachView()
        super.dismiss()
    }

    private fun refresh() {
        // Expansion is reset because the new list is built without child rows.
        mExpandedIds.clear()
        if (mKeyword.isBlank()) {
            mPresenter.getInspirationList(mBlogIds, true)
        } else {
            mPresenter.getSampleInspirationTree(mBlogIds, true, mKeyword)
        }
    }

    /**
     * 绑定当前图片，用于“上次选择”和已采集状态
     */
    fun bindBlogId(blogId: String) {
        mBlogIds.clear()
        // An empty blogId leaves the parameters empty instead of sending a blank value.
        if (blogId.isNotEmpty()) {
            mBlogIds["blogId"] = blogId
        }
    }

    fun bindIds(ids: Map<String, String>) {
        mBlogIds.clear()
        ids.forEach { (key, value) ->
            if (value.isNotEmpty()) mBlogIds[key] = value
        }
    }

    fun setText(title: String) {
        mTitle = title
        mTvTitle?.text = title
    }

    /**
     * 预选：母灵感集 id 及子灵感集 id（没有子灵感集时为空）
     */
    fun setSelectId(id: String, subId: String) {
        mSelectedId = id
        mSelectedSubId = subId
        // This only redraws; nothing is reloaded, because selection is computed on each bind.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Disabled ids block a node first. Otherwise isSelectAnyInspiration allows it, and failing
     * that, a node with collected == 1 is blocked unless supportSelectWhenCollected is set. For
     * example, collected 1 with the flag false, not disabled and isSelectAnyInspiration false
     * gives false.
     */
    private fun isSelectable(node: InspirationTreeNodeBean): Boolean {
        if (mDisabledIds.contains(node.id ?: "")) return false
        if (isSelectAnyInspiration) return true
        return node.collected != 1 || node.supportSelectWhenCollected
    }

    private fun onNodeClick(item: AdapterItem<InspirationTreeNodeBean>) {
        val node = item.item ?: return
        val id = node.id ?: return
        if (!isSelectable(node)) {
            // The toast says which of the two blocks applied.
            ToastUtils.showToast(if (mDisabledIds.contains(id)) "图片已在该灵感集中" else "已采集至该灵感集")
            return
        }
        // A null, empty or "0" parentId marks a top-level inspiration (mode 2); any other value
        // marks a child (mode 1).
        val mode = if (node.parentId.isNullOrEmpty() || node.parentId == "0") 2 else 1
        onSelectedInspirationCallback(node, id, mode)
        dismiss()
    }

    private fun toggleExpand(item: AdapterItem<InspirationTreeNodeBean>, position: Int) {
        val node = item.item ?: return
        val id = node.id ?: return
        if (mExpandedIds.contains(id)) {
            mExpandedIds.remove(id)
            // 收起：移除紧随其后的子灵感集行
            while (position + 1 < mAdapter.data.size && mAdapter.data[position + 1].itemType == TYPE_CHILD) {
                mAdapter.remove(position + 1)
            }
            // Redraws the parent so its sign flips back to +.
            mAdapter.notifyItemChanged(position)
        } else {
            mExpandedIds.add(id)
            val children = node.children
            if (children.isNullOrEmpty()) {
                // When the node has no children of its own, the id stays in mExpandedIds and rows
                // are added once onSubInspirationList answers.
                mPresenter.getSubInspiration(id)
            } else {
                insertChildren(id, children)
            }
        }
    }

    private fun insertChildren(parentId: String, children: List<InspirationTreeNodeBean>) {
        // The parent is found again by id, because the list may have been refreshed while children
        // were being fetched. If the parent is no longer there, the children are dropped.
        val index = mAdapter.data.indexOfFirst { it.itemType != TYPE_CHILD && it.item?.id == parentId }
        if (index < 0) return
        // Children go right after the parent, so a parent at index 2 gets children at 3, 4 and so
        // on.
        mAdapter.addData(index + 1, children.map { AdapterItem(data = it, type = TYPE_CHILD) })
        // Redraws the parent so its sign shows −.
        mAdapter.notifyItemChanged(index)
    }

    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        // 本弹窗通过灵感集树检索，不使用按关键词分页的灵感集列表
    }

    override fun onGetSampleInspirationFailed(refresh: Boolean) {
        // A failed first page clears the list and ends paging, while a failed later page lets the
        // adapter retry.
        if (refresh) {
            mAdapter.setNewData(null)
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreFail()
        }
    }

    override fun onLoadMoreSampleInspirationSuccess(list: List<AdapterItem<InspirationTreeNodeBean>>) {
        // An empty page is taken as the end of the list.
        if (list.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.addData(list)
            mAdapter.loadMoreComplete()
        }
    }

    override fun onRefreshSampleInspirationSuccess(list: List<AdapterItem<InspirationTreeNodeBean>>, isFromSearch: Boolean) {
        mAdapter.setNewData(ArrayList(list))
        // A page made only of rows without a node, such as titles or dividers, counts as empty and
        // ends paging.
        if (list.none { it.item != null }) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onSubInspirationList(inspirationId: String, list: ArrayList<SubInspirationBean>?) {
        // Answers for a parent collapsed since the request, or with a null list, are dropped.
        if (!mExpandedIds.contains(inspirationId) || list == null) return
        // The parent name builds each child's path: parent A and child B give A/B, and a parent
        // not found gives /B.
        val parentName = mAdapter.data.firstOrNull { it.item?.id == inspirationId }?.item?.name ?: ""
        insertChildren(inspirationId, list.map {
            // parentId falls back to the requested id, so onNodeClick never treats the child as
            // top-level.
            InspirationTreeNodeBean(
                id = it.childId,
                name = it.name,
                parentId = it.pInspirationId ?: inspirationId,
                namePath = "$parentName/${it.name ?: ""}"
            )
        })
    }

    override fun showRecentSampleInspirationSuccess(mutableList: MutableList<InspirationTreeNodeBean>) {
        // 上次选择随 getInspirationList 一并返回，见 onRefreshSampleInspirationSuccess
    }

    override fun showInspirationBlogNum(blogNum: Int) {
        // 本弹窗不查询灵感集的款式数量
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun complete() {
    }

    override fun showError(msg: String?) {
        // Null messages are ignored.
        msg?.let { ToastUtils.showToast(it) }
    }

    private inner class InspirationNodeAdapter :
        BaseMultiItemQuickAdapter<AdapterItem<InspirationTreeNodeBean>, BaseViewHolder>(ArrayList()) {
        init {
            // Type 0 uses the node layout, but bindNode never gives it an expand control.
            addItemType(0, R.layout.item_upload_inspiration_select_node)
            addItemType(TYPE_TITLE, R.layout.item_upload_inspiration_select_title)
            addItemType(TYPE_NODE, R.layout.item_upload_inspiration_select_node)
            addItemType(TYPE_DIVIDER, R.layout.item_upload_inspiration_select_divider)
            addItemType(TYPE_CHILD, R.layout.item_upload_inspiration_select_node)
        }

        override fun convert(helper: BaseViewHolder, item: AdapterItem<InspirationTreeNodeBean>) {
            when (item.itemType) {
                TYPE_TITLE -> helper.setText(R.id.mTvGroupTitle, item.title ?: "")
                TYPE_DIVIDER -> {
                }
                else -> bindNode(helper, item)
            }
        }

        private fun bindNode(helper: BaseViewHolder, item: AdapterItem<InspirationTreeNodeBean>) {
            val node = item.item ?: return
            val isChild = item.itemType == TYPE_CHILD
            // Child rows are indented 40 dp instead of 16 dp.
            helper.itemView.setPadding(AppUtils.dp2px(if (isChild) 40f else 16f), 0, AppUtils.dp2px(16f), 0)
            helper.setText(R.id.mTvName, node.name ?: "")
            // The path is shown only when the node allows it and has a non-empty one.
            val showPath = node.supportPath && !node.namePath.isNullOrEmpty()
            helper.setText(R.id.mTvPath, if (showPath) node.namePath ?: "" else "")
            helper.setGone(R.id.mTvPath, showPath)

            val expandView = helper.getView<TextView>(R.id.mTvExpand)
            // Only title and divider rows skip bindNode, so this is true just for TYPE_NODE rows
            // whose parentId is null, empty or "0".
            val canExpand = !isChild && item.itemType != 0 && (node.parentId.isNullOrEmpty() || node.parentId == "0")
            // Expanded parents show −, collapsed ones show +, and all other rows show nothing.
            expandView.text = if (!canExpand) "" else if (mExpandedIds.contains(node.id ?: "")) "−" else "+"
            expandView.isClickable = canExpand
            if (canExpand) helper.addOnClickListener(R.id.mTvExpand)

            val id = node.id ?: ""
            // A parent reads as selected only when no child is pre-selected, and a child matches
            // mSelectedSubId. With ids P and C, parent P shows no label and child C shows it.
            val selected = id.isNotEmpty() && (if (isChild) id == mSelectedSubId else id == mSelectedId && mSelectedSubId.isEmpty())
            val selectable = isSelectable(node)
            helper.setText(
                R.id.mTvSelected,
                when {
                    selected -> "当前选择"
                    // Disabled rows are labelled as the current location, and other blocked rows
                    // as already collected.
                    !selectable && mDisabledIds.contains(id) -> "当前所在"
                    !selectable -> "已采集"
                    else -> ""
                }
            )
            helper.setTextColor(R.id.mTvName, if (selectable) Color.parseColor("#1F1F1F") else Color.parseColor("#BFBFBF"))
        }
    }

    companion object {
        /**
         * Row types used by the adapter, next to type 0, which is also registered with the node
         * layout.
         */
        const val TYPE_TITLE = 1
        const val TYPE_NODE = 2
        const val TYPE_DIVIDER = 3
        const val TYPE_CHILD = 4
    }
}
