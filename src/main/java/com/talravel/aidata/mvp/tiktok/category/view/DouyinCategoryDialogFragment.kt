/*
 * Shows a category tree as up to four side-by-side columns inside a full-screen, transparent
 * dialog whose panel is pinned just below an on-screen anchor. It also offers a keyword search
 * list in place of the columns. Opening a node in one column fills the next column with its
 * children. Picks go either into a multi-select model confirmed with a button, or into a
 * single-pick model that submits at once. The active path is kept in mActiveIds and redrawn by
 * renderColumns. The result goes back through the parent fragment manager as a string list of ids
 * under RESULT_KEY.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.FixDialogFragment
import com.talravel.aidata.databinding.DialogDouyinCategoryCascadeBinding
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySingleSelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.utils.AppUtils

/**
 * 抖音行业四级联动面板，各层级以可横向滚动的列展示。
 */
class DouyinCategoryDialogFragment : FixDialogFragment() {

    /**
     * Read from arguments on each access, so it is false when arguments are missing or the flag
     * was never set.
     */
    private val singleSelection: Boolean
        get() = arguments?.getBoolean(ARG_SINGLE_SELECTION) == true

    private val selectionWithinSingleRoot: Boolean
        get() = arguments?.getBoolean(ARG_SELECTION_WITHIN_SINGLE_ROOT) == true

    private lateinit var mBinding: DialogDouyinCategoryCascadeBinding
    /**
     * Roots after the optional extra root and the root-only filters have been applied, so every
     * lookup below works on the displayed tree.
     */
    private var mRoots: List<DouyinCategoryNode> = emptyList()
    private var mNodesById: Map<String, DouyinCategoryNode> = emptyMap()
    private lateinit var mSelection: DouyinCategorySelection
    /**
     * Kept as a fallback result: while the tree is empty, currentSelectedIds returns these ids so
     * that saving or submitting does not wipe the caller's selection.
     */
    private var mInitialSelectedIds: ArrayList<String> = arrayListOf()
    private var mSingleSelection = DouyinCategorySingleSelection()
    /**
     * One slot per column, holding the id of the node opened in that column. Null means nothing is
     * open there, and every deeper column is then hidden.
     */
    private val mActiveIds = arrayOfNulls<String>(COLUMN_COUNT)
    private lateinit var mColumnViews: List<RecyclerView>
    private lateinit var mColumnAdapters: List<DouyinCategoryNodeAdapter>
    private lateinit var mSearchAdapter: DouyinCategoryNodeAdapter
    /**
     * The column last asked for by revealColumn. It is re-applied after the scroller's width
     * changes, so the same column stays in view.
     */
    private var mRevealedColumn = 0

    override fun getContentViewId(): Int = R.layout.dialog_douyin_category_cascade

    override fun onViewBinding(view: View) {
        mBinding = DialogDouyinCategoryCascadeBinding.bind(view)
    }

    /**
     * The order matters. Roots and the id map must exist before the selection model, adapters must
     * exist before initActivePath and renderColumns, and saved state wins over the launch
     * arguments.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mRoots = visibleRoots(DouyinCategoryStore.roots)
        mNodesById = DouyinCategoryTree.flatten(mRoots).associateBy(DouyinCategoryNode::id)
        mInitialSelectedIds = ArrayList(
            savedInstanceState?.getStringArrayList(STATE_SELECTED_IDS)
                ?: arguments?.getStringArrayList(ARG_SELECTED_IDS)
                ?: emptyList()
        )
        mSelection = DouyinCategorySelection(
            mRoots,
            mInitialSelectedIds,
            selectionWithinSingleRoot
        )
        // The selection model may reduce the given ids to those it accepts, so its own output
        // becomes the new starting list for both modes.
        if (selectionWithinSingleRoot) {
            mInitialSelectedIds = ArrayList(mSelection.selectedIds())
        }
        mSingleSelection = DouyinCategorySingleSelection(mInitialSelectedIds.firstOrNull())
        initAdapters()
        initActions()
        // Column widths depend on the scroller's width, so on any width change they are
        // recomputed. The reveal is then posted so it runs after the new widths are laid out.
        mBinding.mHsvColumns.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                updateColumnWidths()
                mBinding.mHsvColumns.post { revealColumn(mRevealedColumn) }
            }
        }
        initActivePath(savedInstanceState?.getStringArrayList(STATE_ACTIVE_IDS))
        renderColumns(restoreSelection = true)
        renderContent(mBinding.mEtSearch.text?.toString().orEmpty())
    }

    override fun initDialogConfig(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val hostWindow = requireActivity().window
            statusBarColor = hostWindow.statusBarColor
            navigationBarColor = hostWindow.navigationBarColor
            // Keeps only the light status-bar and light navigation-bar flags from the host window,
            // so the system bar icon colours match the screen underneath.
            decorView.systemUiVisibility = hostWindow.decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.TOP
            layoutParams.y = 0
            layoutParams.dimAmount = 0f
            layoutParams.windowAnimations = 0
            attributes = layoutParams
            // The root fills the whole window, so a tap that reaches it rather than the panel
            // closes the dialog.
            mBinding.root.setOnClickListener { dismiss() }
            mBinding.root.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val rootLocation = IntArray(2)
                mBinding.root.getLocationOnScreen(rootLocation)
                // Bundle.getInt returns 0 when no anchor was passed. Example: anchor bottom at
                // screen y 300 and root at screen y 100 gives anchorTop 200. The result is then
                // clamped to the root's height.
                val anchorTop = (arguments?.getInt(ARG_ANCHOR_TOP) ?: 0) - rootLocation[1]
                val panelTop = anchorTop.coerceIn(0, bottom - top)
                
                // 调整蒙层顶部外边距
                val overlayParams = mBinding.mCategoryOverlay.layoutParams as ViewGroup.MarginLayoutParams
                if (overlayParams.topMargin != panelTop) {
                    overlayParams.topMargin = panelTop
                    mBinding.mCategoryOverlay.layoutParams = overlayParams
                }

                // 调整面板高度，防止超出屏幕底部
                val availableHeight = (bottom - top) - panelTop
                val maxHeight = (AppUtils.getScreenHeight() * 0.65f).toInt()
                // 底部预留 48dp
                val safetyOffset = AppUtils.dp2px(48f)
                // Worked example: root height 2000 and panelTop 200 give an available height of
                // 1800. With a screen height of 2400 the cap is 1560. If 48dp is 144px, the space
                // is 1800 - 144 = 1656, so the panel gets 1560. It never goes below 0.
                val targetHeight = minOf(maxHeight, (availableHeight - safetyOffset).coerceAtLeast(0))
                
                // Layout params are only reassigned on a real change, because reassigning them
                // inside a layout listener would request another layout each time.
                if (mBinding.mCategoryPanel.layoutParams.height != targetHeight) {
                    val panelParams = mBinding.mCategoryPanel.layoutParams
                    panelParams.height = targetHeight
                    mBinding.mCategoryPanel.layoutParams = panelParams
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog (back press or outside tap) also reports to mOnDismissCallback, if
        // one is set.
        mOnDismissCallback?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both the selection and the opened path are saved, and initView reads them back ahead of
        // the arguments.
        outState.putStringArrayList(STATE_SELECTED_IDS, ArrayList(currentSelectedIds()))
        outState.putStringArrayList(STATE_ACTIVE_IDS, ArrayList(mActiveIds.filterNotNull()))
        super.onSaveInstanceState(outState)
    }

        /** 更新行业树数据，保留当前已选行业。 */
        fun updateCategoryTree(roots: List<DouyinCategoryNode>) {
                // Does nothing if the view is gone, if the binding was never bound, or if
                // DouyinCategoryTree.validate returns null for the new roots.
                if (view == null || !::mBinding.isInitialized || DouyinCategoryTree.validate(roots) == null) {
                        return
                }
                // The selection is captured before the roots are replaced, so it can carry over
                // into the new tree.
                val selectedIds = currentSelectedIds()
                mRoots = visibleRoots(roots)
                mNodesById = DouyinCategoryTree.flatten(mRoots).associateBy(DouyinCategoryNode::id)
                mSelection = DouyinCategorySelection(
                    mRoots,
                    selectedIds,
                    selectionWithinSingleRoot
                )
                mInitialSelectedIds = ArrayList(mSelection.selectedIds())
                initAdapters()
                // Passing null drops the old opened path, so it is seeded again from the
                // carried-over selection.
                initActivePath(null)
                renderColumns(restoreSelection = true)
                renderContent(mBinding.mEtSearch.text?.toString().orEmpty())
        }

    /**
     * Both an id and a name must be in the arguments. Any existing root with that id is removed,
     * and the extra node is added last as a level-1 node with no children.
     */
    private fun withAdditionalRoot(roots: List<DouyinCategoryNode>): List<DouyinCategoryNode> {
        val additionalId = arguments?.getString(ARG_ADDITIONAL_ROOT_ID) ?: return roots
        val additionalName = arguments?.getString(ARG_ADDITIONAL_ROOT_NAME) ?: return roots
        return roots.filter { it.id != additionalId } + DouyinCategoryNode(
            id = additionalId,
            name = additionalName,
            level = 1
        )
    }

    private fun visibleRoots(roots: List<DouyinCategoryNode>): List<DouyinCategoryNode> {
        val prepared = withAdditionalRoot(roots)
        return when {
            // The strict flag is checked first, so it wins when both root-only flags are set.
            arguments?.getBoolean(ARG_STRICT_ROOT_SELECTION_ONLY) == true ->
                DouyinCategoryTree.rootOnly(prepared)
            arguments?.getBoolean(ARG_ROOT_SELECTION_ONLY) == true ->
                DouyinMonitorIndustryCodec.displayTree(prepared)
            else -> prepared
        }
    }

    /**
     * May run more than once (see updateCategoryTree). Each run builds fresh adapters bound to the
     * current mSelection.
     */
    private fun initAdapters() {
        mColumnViews = listOf(
            mBinding.mRvLevel1,
            mBinding.mRvLevel2,
            mBinding.mRvLevel3,
            mBinding.mRvLevel4
        )
        mColumnAdapters = mColumnViews.mapIndexed { level, recyclerView ->
            DouyinCategoryNodeAdapter(
                selection = mSelection,
                singleSelection = singleSelection,
                selectedSingleId = { mSingleSelection.selectedId },
                columnIndex = level,
                showFullPath = false,
                onNavigate = { navigate(level, it) },
                onToggle = ::toggle,
                onUnlimited = ::selectUnlimited
            ).also {
                recyclerView.setBackgroundResource(if (level == 0) R.color.white else R.color.gray_fa)
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = it
                // The itemDecorationCount check stops a second divider from being added when
                // adapters are rebuilt. The divider is a 1px line on the left edge of the third
                // and fourth columns.
                if (level >= 2 && recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        private val dividerPaint = Paint().apply { color = Color.parseColor("#EEEEEE") }

                        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                            // 在列左侧绘制分隔线
                            canvas.drawRect(0f, 0f, 1f, parent.height.toFloat(), dividerPaint)
                        }
                    })
                }
            }
        }
        // The search list has no column index and shows full paths. Opening a node from it jumps
        // the columns to that node's path.
        mSearchAdapter = DouyinCategoryNodeAdapter(
            selection = mSelection,
            singleSelection = singleSelection,
            selectedSingleId = { mSingleSelection.selectedId },
            columnIndex = null,
            showFullPath = true,
            onNavigate = ::navigateFromSearch,
            onToggle = ::toggle,
            onUnlimited = ::selectUnlimited
        )
        mBinding.mRvSearchResult.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRvSearchResult.adapter = mSearchAdapter
    }

    private fun initActions() {
        mBinding.mTvReset.setOnClickListener { clearAllFromRoot() }
        // The reset/confirm bar is hidden in single mode, because a pick there submits straight
        // away.
        mBinding.mClButton.visibility = if (singleSelection) View.GONE else View.VISIBLE
        mBinding.mTvConfirm.setOnClickListener { submitSelection() }
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // The content is redrawn on every keystroke. A blank keyword brings the columns back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                renderContent(s?.toString().orEmpty())
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Saved ids are used first, and ids no longer in the tree are dropped. Otherwise the path
     * leads to the single pick, or to the first selected node in multi mode.
     */
    private fun initActivePath(savedActiveIds: ArrayList<String>?) {
        val validSavedIds = savedActiveIds?.mapNotNull(mNodesById::get).orEmpty()
        val seedPath = if (singleSelection) {
            mSingleSelection.selectedId?.let(mSelection::pathTo).orEmpty()
        } else {
            mSelection.selectedNodes().firstOrNull()?.let { mSelection.pathTo(it.id) }.orEmpty()
        }
        val path = validSavedIds.ifEmpty { seedPath }
        var children = mRoots
        for (level in 0 until COLUMN_COUNT) {
            // A node is kept only if it is a child of the node kept one level up. After the first
            // mismatch, the children list is empty, so every deeper level becomes null.
            val node = path.getOrNull(level)?.takeIf { candidate -> children.any { it.id == candidate.id } }
            // Leaves are never marked as open, because they have no children to show in a next
            // column.
            mActiveIds[level] = node?.takeIf { !it.isLeaf }?.id
            children = node?.children.orEmpty()
        }
    }

    private fun navigate(level: Int, node: DouyinCategoryNode) {
        mActiveIds[level] = node.id
        // Opening a node closes every deeper column. Their lists are scrolled to the top after the
        // new items are submitted.
        for (nextLevel in level + 1 until COLUMN_COUNT) mActiveIds[nextLevel] = null
        renderColumns()
        for (nextLevel in level + 1 until COLUMN_COUNT) mColumnViews[nextLevel].scrollToPosition(0)
        // level + 1 can be 4 for the last column. revealColumn clamps this to the last visible
        // column.
        revealColumn(level + 1, animated = true)
    }

    private fun toggle(node: DouyinCategoryNode) {
        if (singleSelection) {
            // If select returns true, the pick is submitted and the dialog closes. Otherwise the
            // columns open along the node's path instead.
            if (mSingleSelection.select(node)) submitSelection() else navigateFromSearch(node)
        } else {
            mSelection.toggle(node)
            notifySelectionChanged()
        }
    }

    private fun submitSelection() {
        mBinding.mEtSearch.clearFocus()
        AppUtils.hideInputMethod(requireContext(), mBinding.mEtSearch)
        // Sent to the parent fragment manager under RESULT_KEY. The receiver reads the ids from
        // RESULT_SELECTED_IDS.
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            Bundle().apply { putStringArrayList(RESULT_SELECTED_IDS, ArrayList(currentSelectedIds())) }
        )
        dismiss()
    }

    /**
     * In multi mode, a null parent stands for the top-level "unlimited" entry and clears
     * everything. With a parent, the parent node itself is toggled.
     */
    private fun selectUnlimited(parent: DouyinCategoryNode?) {
        if (singleSelection) {
            mSingleSelection.select(parent, unlimited = true)
            submitSelection()
        } else if (parent == null) {
            clearAllFromRoot()
        } else {
            toggle(parent)
        }
    }

    private fun navigateFromSearch(node: DouyinCategoryNode) {
        val path = mSelection.pathTo(node.id).orEmpty()
        mActiveIds.fill(null)
        // Path positions match column levels, so each non-leaf node on the path becomes the opened
        // node of its column.
        path.forEachIndexed { index, pathNode ->
            if (!pathNode.isLeaf) mActiveIds[index] = pathNode.id
        }
        // Clearing the text triggers the TextWatcher with a blank keyword, which hides the search
        // list and shows the columns again.
        mBinding.mEtSearch.text?.clear()
        mBinding.mEtSearch.clearFocus()
        AppUtils.hideInputMethod(requireContext(), mBinding.mEtSearch)
        renderColumns(restoreSelection = true)
    }

    private fun currentSelectedIds(): List<String> = when {
        singleSelection -> listOfNotNull(mSingleSelection.selectedId)
        // With an empty tree, the selection model has nothing to hold, so the ids it was given are
        // passed through unchanged.
        mRoots.isEmpty() -> mInitialSelectedIds
        else -> mSelection.selectedIds()
    }

    /**
     * Resets both selection models whatever the mode, then closes all columns and scrolls back to
     * the first.
     */
    private fun clearAllFromRoot() {
        mSingleSelection.select(null, unlimited = true)
        mSelection.toggleUnlimited(null)
        mActiveIds.fill(null)
        renderColumns()
        mColumnViews.forEach { it.scrollToPosition(0) }
        revealColumn(0)
        notifySelectionChanged()
    }

    private fun notifySelectionChanged() {
        // Every column is refreshed, not only the one tapped. The search list is then filtered
        // again so its checked marks match the new selection.
        mColumnAdapters.forEach(RecyclerView.Adapter<*>::notifyDataSetChanged)
        renderContent(mBinding.mEtSearch.text?.toString().orEmpty())
    }

    /**
     * The scroll is posted so it runs after pending layout. The target is read from
     * mRevealedColumn when the post runs, so the latest request wins.
     */
    private fun revealColumn(level: Int, animated: Boolean = false) {
        mRevealedColumn = level
        mBinding.mHsvColumns.post {
            val lastVisibleIndex = mColumnViews.indexOfLast { it.isVisible }.coerceAtLeast(0)
            val target = mRevealedColumn.coerceIn(0, lastVisibleIndex)
            // Lines up the target column's right edge with the viewport's right edge. Example:
            // 360px columns in a 1080px viewport and target 3 (right edge 1440) give x = 360. For
            // the first columns x is clamped to 0.
            val x = (mColumnViews[target].right - mBinding.mHsvColumns.width).coerceAtLeast(0)
            if (animated) mBinding.mHsvColumns.smoothScrollTo(x, 0) else mBinding.mHsvColumns.scrollTo(x, 0)
        }
    }

    private fun updateColumnWidths() {
        val availableWidth = mBinding.mHsvColumns.width
        if (availableWidth <= 0) return
        // At most three columns share the width. Example: 1080px with four visible columns gives
        // 360px each, so the fourth is reached by scrolling. With no visible column the count
        // becomes 1, giving full width.
        val visibleCount = mColumnViews.count { it.isVisible }.coerceIn(1, 3)
        val width = (availableWidth / visibleCount).coerceAtLeast(1)
        // Hidden columns get the same width, so they already fit when they appear.
        mColumnViews.forEach { recyclerView ->
            val params = recyclerView.layoutParams
            if (params.width != width) {
                params.width = width
                recyclerView.layoutParams = params
            }
        }
    }

    /**
     * Walks down from the roots. Each column shows the children of the node opened in the column
     * before it, and a column with no children is hidden.
     */
    private fun renderColumns(restoreSelection: Boolean = false) {
        val primarySelectedId = currentSelectedIds().firstOrNull()
        val selectedPath = primarySelectedId?.let(mSelection::pathTo).orEmpty()
        var children = mRoots
        var selectedParent: DouyinCategoryNode? = null
        repeat(COLUMN_COUNT) { level ->
            val visible = children.isNotEmpty()
            mColumnViews[level].isVisible = visible
            mColumnAdapters[level].submitList(
                items = children,
                activeId = mActiveIds[level],
                parent = selectedParent
            )
            if (restoreSelection) {
                // The opened node is preferred. Otherwise the node on the path to the first
                // selected id is used, so a closed selection is still scrolled into view.
                val selectedId = mActiveIds[level] ?: selectedPath.getOrNull(level)?.id
                val selectedIndex = children.indexOfFirst { it.id == selectedId }
                if (selectedIndex >= 0) {
                    (mColumnViews[level].layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset((selectedIndex - 1).coerceAtLeast(0), 0)
                }
            }
            selectedParent = children.firstOrNull { it.id == mActiveIds[level] }
            children = selectedParent?.children.orEmpty()
        }
        updateColumnWidths()
        if (restoreSelection) {
            // Shows the column after the deepest opened one. Example: opened ids [a, b, null,
            // null] reveal column 2. The index is capped at 3.
            revealColumn((mActiveIds.indexOfLast { it != null } + 1).coerceAtMost(COLUMN_COUNT - 1))
        }
    }

    private fun renderContent(keyword: String) {
        // An empty tree always shows the load-failure message, whatever the keyword.
        if (mRoots.isEmpty()) {
            mBinding.mHsvColumns.isVisible = false
            mBinding.mRvSearchResult.isVisible = false
            mBinding.mTvState.isVisible = true
            mBinding.mTvState.setText(R.string.douyin_category_load_failure)
            return
        }
        if (keyword.isBlank()) {
            mBinding.mHsvColumns.isVisible = true
            mBinding.mRvSearchResult.isVisible = false
            mBinding.mTvState.isVisible = false
            return
        }
        val results = mSelection.search(keyword)
        // The search list has no opened node and no parent row.
        mSearchAdapter.submitList(results, null, null)
        mBinding.mHsvColumns.isVisible = false
        mBinding.mRvSearchResult.isVisible = true
        // The search list stays visible when there are no results, with the no-result message
        // shown above it.
        mBinding.mTvState.isVisible = results.isEmpty()
        if (results.isEmpty()) mBinding.mTvState.setText(R.string.douyin_category_no_result)
    }

    companion object {
        const val RESULT_KEY = "douyin_category_selection_result"
        const val RESULT_SELECTED_IDS = "douyin_category_selected_ids"

        private const val ARG_SELECTED_IDS = "selected_ids"
        private const val ARG_SINGLE_SELECTION = "single_selection"
        private const val ARG_ADDITIONAL_ROOT_ID = "additional_root_id"
        private const val ARG_ADDITIONAL_ROOT_NAME = "additional_root_name"
        private const val ARG_ROOT_SELECTION_ONLY = "root_selection_only"
        private const val ARG_STRICT_ROOT_SELECTION_ONLY = "strict_root_selection_only"
        private const val ARG_SELECTION_WITHIN_SINGLE_ROOT = "selection_within_single_root"
        private const val ARG_ANCHOR_TOP = "anchor_top"
        private const val STATE_SELECTED_IDS = "state_selected_ids"
        private const val STATE_ACTIVE_IDS = "state_active_ids"
        private const val COLUMN_COUNT = 4

        /**
         * In single mode only the first given id is passed on. The anchor and the extra root are
         * written only when given.
         */
        fun newInstance(
            selectedIds: Collection<String>,
            singleSelection: Boolean = false,
            additionalRoot: DouyinCategoryNode? = null,
            rootSelectionOnly: Boolean = false,
            strictRootSelectionOnly: Boolean = false,
            selectionWithinSingleRoot: Boolean = false,
            anchorTop: Int? = null
        ): DouyinCategoryDialogFragment {
            return DouyinCategoryDialogFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putStringArrayList(
                        ARG_SELECTED_IDS,
                        ArrayList(if (singleSelection) selectedIds.take(1) else selectedIds)
                    )
                    bundle.putBoolean(ARG_SINGLE_SELECTION, singleSelection)
                    bundle.putBoolean(ARG_ROOT_SELECTION_ONLY, rootSelectionOnly)
                    bundle.putBoolean(ARG_STRICT_ROOT_SELECTION_ONLY, strictRootSelectionOnly)
                    bundle.putBoolean(ARG_SELECTION_WITHIN_SINGLE_ROOT, selectionWithinSingleRoot)
                    anchorTop?.let { bundle.putInt(ARG_ANCHOR_TOP, it) }
                    additionalRoot?.let {
                        bundle.putString(ARG_ADDITIONAL_ROOT_ID, it.id)
                        bundle.putString(ARG_ADDITIONAL_ROOT_NAME, it.name)
                    }
                }
            }
        }

        /**
         * Uses the bottom edge of the host view's mTvTitle as the anchor. requireView throws if
         * the host has no view yet.
         */
        fun drawerAnchorTop(host: Fragment): Int {
            val anchor = host.requireView().findViewById<View>(com.talravel.filter_ease.R.id.mTvTitle)
            return anchorBottom(anchor)
        }

        /**
         * Returns a screen-space y value, which matches the getLocationOnScreen offset used when
         * the panel is placed.
         */
        fun anchorBottom(anchor: View): Int {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            return location[1] + anchor.height
        }
    }
}
