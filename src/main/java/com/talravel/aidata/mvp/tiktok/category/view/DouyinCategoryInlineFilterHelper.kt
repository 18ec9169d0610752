/*
 * Draws the category selector filter inline: a title row with a selection count, quick rows of
 * three cells (unlimited, up to seven recent leaves, an expand toggle) and, when expanded, up to
 * four scrolling columns that walk the category tree. Checks live in a multi-selection or, in
 * single mode, a single-selection object. Clicks change it, save() writes the encoded ids back to
 * the entity and calls onAfterChildItemClick, and render() rebuilds the whole item. The expanded
 * path and column scroll offsets are kept per entity between binds. Confirming records the chosen
 * ids as quick history, and the first bind starts a one-time remote tree load.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryQuickHistory
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySingleSelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterRecordInfo
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

/**
 * Deepest level in the subtree. A leaf returns its own level, so a level-1 node whose deepest
 * descendants sit at level 3 gives 3.
 */
private fun DouyinCategoryNode.maxLevel(): Int =
    children.orEmpty().maxOfOrNull(DouyinCategoryNode::maxLevel) ?: level

fun resolveDouyinCategoryInlineCascade(
    visibleRoots: List<DouyinCategoryNode>,
    hideSingleVisibleRoot: Boolean
): DouyinCategoryInlineCascade {
    // A root is scoped only when hiding is requested and exactly one root is visible. Its children
    // then fill the first column.
    val scopedRoot = visibleRoots.singleOrNull().takeIf { hideSingleVisibleRoot }
    val roots = if (scopedRoot != null) scopedRoot.children.orEmpty() else visibleRoots
    // Scoped columns are the depth below the root clamped to 1..4. For example, level 1 with
    // leaves at level 3 gives 2, and a leaf root gives 0, clamped to 1. Unscoped always uses 4.
    val columns = scopedRoot?.let { (it.maxLevel() - it.level).coerceIn(1, 4) } ?: 4
    return DouyinCategoryInlineCascade(roots, scopedRoot, columns)
}

/**
 * All roles share one glyph and size, so only the rotation tells them apart: flipped for expanded,
 * turned sideways for a next level.
 */
fun resolveDouyinCategoryInlineArrowVisual(role: DouyinCategoryInlineArrowRole) =
    DouyinCategoryInlineArrowVisual(
        R.string.icon_filter_expand_down,
        12f,
        when (role) {
            DouyinCategoryInlineArrowRole.COLLAPSED -> 0f
            DouyinCategoryInlineArrowRole.EXPANDED -> 180f
            DouyinCategoryInlineArrowRole.NEXT_LEVEL -> -90f
        }
    )

class DouyinCategoryInlineFilterHelper(
    private val host: BaseFilterDialogFragment<*,*,*>,
    internal val singleSelection: Boolean = false,
    private val visibleRootsProvider: (List<DouyinCategoryNode>) -> List<DouyinCategoryNode> = { it },
    private val hideSingleVisibleRootFromCascade: Boolean = false
) : BaseFilterItemHelper(host.requireContext(), FilterLayoutType.TITLE_INLINE_SELECTOR) {
    // Set on the first load attempt, so each helper requests the remote tree at most once.
    private var requestedRemoteTree = false
    // For each entity, the id of the expanded node in each cascade column, indexed by column. Weak
    // keys drop entries along with their entities.
    private val paths = WeakHashMap<FilterEntity<*>, MutableList<String>>()
    // For each entity, the scroll Y of up to four columns, reused when the item is bound again.
    private val scrollPositions = WeakHashMap<FilterEntity<*>, IntArray>()
    private val ink = Color.rgb(51, 51, 51)
    private val historyType = "douyin_goods_category_v2_leaf_history"

    // Recently confirmed leaf ids, persisted through the host's record store (newest first).
    private fun history() = DouyinCategoryQuickHistory(
        { host.mDataFetcher?.getRecordList("", historyType, null, "", 15, false).orEmpty().mapNotNull { it.levelFirstValue } },
        { ids -> host.mDataFetcher?.let { d -> val old = d.getRecordList("", historyType, null, "", 15, false); val now = System.currentTimeMillis(); d.record(old.toMutableList(), ids.mapIndexed { i, id -> FilterRecordInfo.obtain().also { it.filterItemType = historyType; it.levelFirstValue = id; it.updateTime = now - i } }) } }, 15)

    // Only inline category items count. Ids from all of them are flattened and handed to the
    // history together with the current tree.
    override fun onFilterConfirmed(items: List<FilterEntity<*>>) {
        val confirmed = items.filter { it.layoutType == FilterLayoutType.TITLE_INLINE_SELECTOR }
        history().confirm(
            DouyinCategoryStore.roots,
            confirmed.filterIsInstance<SelectorFilterEntity<Any>>().flatMap { DouyinCategoryFilterCodec.selectedIds(it.selectChildItem.firstOrNull()?.item) })
    }


    override fun getItemLayoutId() = R.layout.filter_item_douyin_category_inline

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val entity = item as? SelectorFilterEntity<Any> ?: return
        val root = helper.itemView as LinearLayout
        // Holders are reused, so the old views are removed before rebuilding.
        root.removeAllViews()
        val allRoots = DouyinCategoryStore.roots
        // An empty filtered list falls back to every root rather than showing nothing.
        val visibleRoots = visibleRootsProvider(allRoots).ifEmpty { allRoots }
        val cascade = resolveDouyinCategoryInlineCascade(visibleRoots, hideSingleVisibleRootFromCascade)
        val scopedRoot = cascade.scopedRoot
        val cascadeRoots = cascade.roots
        val cascadeColumnCount = cascade.columnCount
        val selectedIds = DouyinCategoryFilterCodec.selectedIds(entity.selectChildItem.firstOrNull()?.item)
        // Built over all roots, not just the visible ones, so stored ids outside the visible scope
        // still count.
        val selection = DouyinCategorySelection(allRoots, selectedIds)
        // Single mode keeps only the first stored id that still exists in the tree.
        val single = DouyinCategorySingleSelection(selectedIds.firstOrNull { DouyinCategoryTree.pathTo(allRoots, it) != null })

        // Seven recents plus the unlimited cell and the toggle give at most nine cells, which is
        // three rows.
        val recent = history().items(visibleRoots).take(7)
        // Used to fold the tree path. With scoped root R, a selected leaf L under child A gives
        // the tree path R, A, L, which is stored as A, L.
        val cascadeRootIds = cascadeRoots.mapTo(HashSet()) { it.id }
        // Expanded cascade path, starting at the first node that is one of the cascade roots.
        val path = paths.getOrPut(item) {
            (selectedIds.firstOrNull { DouyinCategoryTree.pathTo(allRoots, it) != null } ?: cascadeRoots.firstOrNull()?.id)
                .let { DouyinCategoryTree.pathTo(allRoots, it.orEmpty()) }.orEmpty()
                .let { nodes -> buildList { var folded = false; nodes.forEach { node -> if (folded) add(node) else if (node.id in cascadeRootIds) { add(node); folded = true } } } }
                .map { it.id }.toMutableList()
        }
        // A stored path that no longer starts at a cascade root, for example after the tree or
        // scope changed, restarts at the first cascade root.
        if (path.firstOrNull() !in cascadeRootIds) path.clear().also { cascadeRoots.firstOrNull()?.let { path += it.id } }
        val columns = mutableListOf<ScrollView>()
        // Four slots, the largest possible column count.
        val scrollOffsets = scrollPositions.getOrPut(item) { IntArray(4) }
        // Single mode yields only CHECKED or UNCHECKED, never PARTIAL.
        fun state(node: DouyinCategoryNode) = if (singleSelection) {
            if (node.id == single.selectedId) DouyinCategorySelection.CheckState.CHECKED else DouyinCategorySelection.CheckState.UNCHECKED
        } else {
            selection.state(node)
        }
        // Records the live scroll offsets, stores the encoded ids (blank becomes null), marks the
        // data finished and calls onAfterChildItemClick. Callers run render() afterwards.
        fun save() {
            columns.forEachIndexed { i, c -> scrollOffsets[i] = c.scrollY }
            val ids = if (singleSelection) listOfNotNull(single.selectedId) else selection.selectedIds()
            entity.childItem = DouyinCategoryFilterValue.encode(ids).ifBlank { null }; entity.dataState = FilterEntity.DataState.FINISH; onAfterChildItemClick(root, item)
        }

        // lateinit lets the lambda call itself from the click listeners it creates.
        lateinit var render: () -> Unit
        // The first render restores the saved offsets; later renders keep the offsets of the
        // columns about to be torn down.
        render = {
        val restoredScrollOffsets = if (columns.isEmpty()) scrollOffsets.toList() else columns.map { it.scrollY }
        columns.clear(); root.removeAllViews()
        val radio = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL; addView(label(item.groupName, 14f).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(0, 0, 0, 0) }, LinearLayout.LayoutParams(0, dp(30), 1f))
            // Multi mode counts selectedNodes, not deepSelectedCount; the badge appears only above
            // zero.
            val count = if (singleSelection) if (single.selectedId == null) 0 else 1 else selection.selectedNodes().size
            if (count > 0) addView(PriceTextView(context).apply {
                id = R.id.mTvMutiChooseNum; text = count.toString(); textSize = 12f; gravity = Gravity.CENTER; includeFontPadding = false; setSingleLine()
                minWidth = dp(16); setPadding(dp(4), 0, dp(4), 0); setTextColor(ContextCompat.getColor(context, R.color.black_4d))
                setBackgroundResource(R.drawable.choose_num_text_shape); contentDescription = "已选${count}项品类"
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16)))
        }; root.addView(radio)
        // Some stored ids no longer exist in the category tree.
        if (selectedIds.any { DouyinCategoryTree.pathTo(allRoots, it) == null } && DouyinCategoryFilterCodec.selectedIds(entity.selectChildItem.firstOrNull()?.item) == selectedIds) {
            // Shown only while the entity still holds the ids read at bind. Once a save changes
            // the value, the next render drops the hint.
            root.addView(label("原类目筛选已保留，请重新选择新品类", 11f).apply { setTextColor(Color.GRAY) })
        }

        // Quick rows of three: "unlimited", recent leaves, then the expand toggle.
        val actions = recent.size + 2
        for (chunk in (0 until actions).step(3)) LinearLayout(context).also { row ->
            for (index in chunk until chunk + 3) {
                // Empty weighted cells pad the last row. For example, five recents give seven
                // cells: a third row of one cell and two blanks.
                if (index >= actions) { row.addView(View(context), LinearLayout.LayoutParams(0, dp(42), 1f)); continue }
                // Index 0 is unlimited, the last index is the toggle, and the indexes between map
                // to recent[index - 1].
                val first = index == 0; val last = index == actions - 1; val node = recent.getOrNull(index - 1)
                val box = LayoutInflater.from(context).inflate(R.layout.filter_item_base_filter_type, row, false)
                val bg=box.findViewById<View>(R.id.mLlChild); val text=box.findViewById<TextView>(com.talravel.aidata.common.R.id.tv_title); val arrow=box.findViewById<TextView>(R.id.mIconExpandDown)
                // A checked recent shows its selectedLabel; others show their plain name.
                text.text = when { first -> "不限"; last -> "展开更多"; node != null -> if (state(node) == DouyinCategorySelection.CheckState.CHECKED) DouyinCategoryTree.selectedLabel(allRoots, node.id) else node.name; else -> "" }
                // In single mode, unlimited reads as selected when nothing or the scoped root is
                // chosen. In multi mode, it reads as selected when the entity's stored value is
                // empty. The toggle follows isExpand.
                val selected = if (first) if (singleSelection) single.selectedId == null || single.selectedId == scopedRoot?.id else DouyinCategoryFilterCodec.selectedIds(entity.selectChildItem.firstOrNull()?.item).isEmpty() else if (last) item.isExpand else node?.let { state(it) == DouyinCategorySelection.CheckState.CHECKED } == true
                bg.setBackgroundResource(mThemeStrategy?.filterTagBg ?: R.drawable.selector_filter_item_radius_4dp_bg)
                val textColor = ContextCompat.getColorStateList(context, mThemeStrategy?.filterTagTextColor ?: R.color.selector_filter_item_text); text.setTextColor(textColor); arrow.setTextColor(textColor)
                box.isSelected=selected; bg.isSelected = selected; text.isSelected = selected; text.paint.isFakeBoldText = selected; arrow.isSelected = selected
                // Only the toggle has an arrow; other cells add their selected state to the spoken
                // text.
                arrow.visibility = if (last) View.VISIBLE else View.GONE; if (last) configureArrow(arrow, if (item.isExpand) DouyinCategoryInlineArrowRole.EXPANDED else DouyinCategoryInlineArrowRole.COLLAPSED); box.contentDescription = if (last) text.text else "${text.text}，${if (selected) "已选中" else "未选中"}"
                box.setOnClickListener {
                    // The toggle only flips expansion. In single mode, unlimited passes the scoped
                    // root to single.select with true; in multi mode, it resets the selection. A
                    // recent toggles or selects its leaf. Each of these is followed by save and
                    // render.
                    if (last) { item.isExpand = !item.isExpand; render(); onAfterChildItemExpandClick(box,item) }
                    else if (first) { if (singleSelection) single.select(scopedRoot, true) else selection.reset(); save(); render() } else node?.let { if (singleSelection) single.select(it) else selection.toggle(it); save(); render() }
                }
                row.addView(box, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }; root.addView(row)
        }
        if (item.isExpand) {
        val expanded = LinearLayout(context)
        // Roots named 服装 go first, and sortedBy is stable, so the rest keep their order. selected
        // starts as the scoped root, which is the parent for column 0's unlimited row.
        var nodes = cascadeRoots.sortedBy { if (it.name == "服装") 0 else 1 }; var selected: DouyinCategoryNode? = scopedRoot
        // Each pass fills one column, then moves nodes to the children of the path node picked in
        // that column.
        for (column in 0 until cascadeColumnCount) {
            // Keeps the parent from intercepting vertical drags inside a column.
            val scroll = object : ScrollView(context) {
                override fun dispatchTouchEvent(e: MotionEvent): Boolean {
                    if (e.actionMasked == MotionEvent.ACTION_DOWN) parent.requestDisallowInterceptTouchEvent(true)
                    // Releasing on up or cancel hands drags back to the parent.
                    return super.dispatchTouchEvent(e).also { if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) parent.requestDisallowInterceptTouchEvent(false) }
                }
            }.apply { isFillViewport = true; isVerticalScrollBarEnabled = false; setBackgroundResource(if (column == 0) R.color.gray_f7 else R.color.white) }
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            // Column 0 always has an unlimited row; later columns get one only when the previous
            // column's path node has children.
            if (column == 0 || selected?.isLeaf == false) {
                val parent = selected
                // Column 0 uses the scoped root's state, or CHECKED when nothing is selected.
                // Later columns use the parent's state, which is non-null because this branch
                // needs a selected non-leaf.
                val st = if (column == 0) scopedRoot?.let(::state) ?: if (if (singleSelection) single.selectedId == null else selection.selectedIds().isEmpty()) DouyinCategorySelection.CheckState.CHECKED else DouyinCategorySelection.CheckState.UNCHECKED else state(parent!!)
                val unlimited = cascadeLabel("不限", st)
                LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL; minimumHeight = dp(44); contentDescription = parent?.let { it.name + "，" }.orEmpty() + unlimited.contentDescription
                    if (column == 0 && path.isEmpty() && st != DouyinCategorySelection.CheckState.UNCHECKED) setBackgroundResource(R.color.white)
                    // In single mode, selects the parent (null in an unscoped column 0); in multi
                    // mode, calls toggleUnlimited on it.
                    setOnClickListener { if (singleSelection) single.select(parent, true) else selection.toggleUnlimited(parent); save(); render() }
                    addView(unlimited, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)); addSelectionMark(this, st); content.addView(this, LinearLayout.LayoutParams(-1, -2))
                }
            }
            nodes.forEach { node ->
                LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL; minimumHeight = dp(44); if (column == 0 && !node.isLeaf && path.getOrNull(column) == node.id) setBackgroundResource(R.color.white)
                    // The highlight marks both the expanded non-leaf in this column and any
                    // checked or partial node.
                    val inPath = !node.isLeaf && path.getOrNull(column) == node.id || state(node) != DouyinCategorySelection.CheckState.UNCHECKED
                    val view = cascadeLabel(node.name, state(node)); if (inPath) view.setTextColor(mThemeStrategy?.themeColor ?: ContextCompat.getColor(view.context, R.color.blue_2f54eb)); contentDescription = view.contentDescription
                    setOnClickListener {
                        // Cuts the path at this column and appends the node, so path A, B, C plus
                        // a click in column 0 leaves only the new node. Deeper columns scroll back
                        // to the top. subList stays in range because column c only has nodes when
                        // the path holds index c - 1.
                        path.subList(column, path.size).clear(); path.add(node.id); for (next in column + 1 until cascadeColumnCount) columns.getOrNull(next)?.scrollTo(0, 0)
                        // Only leaves change the selection; a non-leaf click just opens the next
                        // column.
                        if (node.isLeaf) { if (singleSelection) single.select(node) else selection.toggle(node); save() }
                        render()
                    }
                    addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)); addSelectionMark(this, state(node))
                    if (!node.isLeaf) {
                        val arrow = IconFontTextView(context); configureArrow(arrow, DouyinCategoryInlineArrowRole.NEXT_LEVEL); arrow.gravity = Gravity.CENTER; arrow.setTextColor(if (inPath) mThemeStrategy?.themeColor ?: ContextCompat.getColor(arrow.context, R.color.blue_2f54eb) else Color.GRAY)
                        addView(arrow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)))
                    }; content.addView(this)
                }
            }
            // A divider goes before column 2 and every later column; column 0 is set apart by its
            // gray background.
            scroll.addView(content); if (column >= 2) expanded.addView(View(context).apply { setBackgroundColor(Color.rgb(240, 241, 243)) }, LinearLayout.LayoutParams(dp(1), dp(240)))
            expanded.addView(scroll, LinearLayout.LayoutParams(0, dp(240), 1f)); columns += scroll; scroll.restoreScrollBeforeFirstDraw(restoredScrollOffsets.getOrElse(column) { 0 })
            // Live offsets keep scrollOffsets current for the next rebuild.
            scroll.setOnScrollChangeListener { _, _, y, _, _ -> scrollOffsets[column] = y }
            // A missing path entry leaves selected null and the next column empty.
            selected = nodes.firstOrNull { it.id == path.getOrNull(column) }; nodes = selected?.children.orEmpty()
        }
        FrameLayout(context).apply {
            // The border is also drawn as foreground and the outline clips, so column backgrounds
            // stay inside the rounded corners.
            setBackgroundResource(R.drawable.bg_corner_4_line_gray_f0_0_5_shape); foreground = ContextCompat.getDrawable(context, R.drawable.bg_corner_4_line_gray_f0_0_5_shape); clipToOutline = true
            addView(expanded, FrameLayout.LayoutParams(-1, -2))
        }.also { root.addView(it, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(4); bottomMargin = dp(4) }) }
        }
        }
        // Runs on every bind; loadRemoteTree itself requests only once.
        render(); loadRemoteTree(hostAdapter)
    }
    private fun loadRemoteTree(hostAdapter: FilterAdapter) {
        if (!requestedRemoteTree && !DouyinCategoryStore.hasRemoteData) {
            requestedRemoteTree = true
            var disposable: Disposable? = null
            // Disposes the request if the host is destroyed first.
            val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) disposable?.dispose() }
            // doFinally drops the lifecycle observer. Success refreshes the whole list only while
            // the host is attached, so convert rebinds with the new roots. Errors are ignored.
            disposable = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryListV2().compose(rxSchedulerHelper()).doFinally { host.lifecycle.removeObserver(observer) }
                .subscribe({ if (it.success == true && DouyinCategoryStore.update(it.result) != null && host.isAdded) hostAdapter.notifyDataSetChanged() }, {})
                .also { host.lifecycle.addObserver(observer) }
        }
    }

    private fun configureArrow(view: TextView, role: DouyinCategoryInlineArrowRole) {
        val style = resolveDouyinCategoryInlineArrowVisual(role)
        view.setText(style.glyphResId)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp)
        view.includeFontPadding = false
        view.setPadding(dp(1), dp(1), dp(1), dp(1))
        view.rotation = style.rotationDegrees
    }

    // INVISIBLE rather than GONE keeps the 12dp slot, so checked and unchecked rows line up.
    private fun addSelectionMark(row: LinearLayout, state: DouyinCategorySelection.CheckState) {
        ImageView(context).apply {
            setImageResource(R.drawable.ic_douyin_category_selected_line); scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = if (state == DouyinCategorySelection.CheckState.CHECKED) View.VISIBLE else View.INVISIBLE
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }.also { row.addView(it, LinearLayout.LayoutParams(dp(12), dp(12)).apply { gravity = Gravity.CENTER_VERTICAL }) }
    }

    // A zero offset needs no work; otherwise the offset is applied once, just before the first
    // draw, when the content has been laid out.
    private fun ScrollView.restoreScrollBeforeFirstDraw(offsetY: Int) {
        if (offsetY == 0) return
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing a listener from a dead observer throws, hence the isAlive check.
                if (this@restoreScrollBeforeFirstDraw.viewTreeObserver.isAlive) {
                    this@restoreScrollBeforeFirstDraw.viewTreeObserver.removeOnPreDrawListener(this)
                }
                this@restoreScrollBeforeFirstDraw.scrollTo(0, offsetY)
                return true
            }
        })
    }

    // Partial nodes take the selected color, and only checked ones are bold. The spoken text names
    // all three states.
    private fun cascadeLabel(value: String, state: DouyinCategorySelection.CheckState) = label(value, 11f).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(6), dp(4), dp(4), dp(4))
        maxLines = Int.MAX_VALUE
        minHeight = dp(44)
        setTextColor(ContextCompat.getColorStateList(context, mThemeStrategy?.filterTagTextColor ?: R.color.selector_filter_item_text))
        isSelected = state != DouyinCategorySelection.CheckState.UNCHECKED
        setTypeface(null, if (state == DouyinCategorySelection.CheckState.CHECKED) Typeface.BOLD else Typeface.NORMAL)
        contentDescription = "$value，${when (state) { DouyinCategorySelection.CheckState.CHECKED -> "已选中"; DouyinCategorySelection.CheckState.PARTIAL -> "部分选中"; else -> "未选中" }}"
    }

    // Rounds to the nearest pixel: 44dp at density 2.75 gives 121.5, truncated to 121.
    private fun dp(value: Int) = (value * context.resources.displayMetrics.density + 0.5f).toInt()
    // Base label: at most two lines, centered, in the default ink color, without font padding.
    private fun label(value: String, size: Float) = TextView(context).apply { text = value; textSize = size; gravity = Gravity.CENTER; maxLines = 2; setTextColor(ink); setPadding(dp(3), dp(2), dp(3), dp(2)); includeFontPadding = false }
}
