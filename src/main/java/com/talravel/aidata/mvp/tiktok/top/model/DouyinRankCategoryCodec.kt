/*
 * Turns one chosen rank category or industry into the flat key/value fields that search requests
 * carry, and reads those fields back. selection and industrySelection build the fields from a node
 * id that must exist in the category tree. restore pulls the saved keys out of an existing
 * parameter map, and selectedIds and title read the choice back for display. applyTo,
 * applyStreamerSearchCategory and query write the choice into outgoing requests, and the last two
 * strip the two marker keys first. Every path relies on savedKeys and those marker keys.
 */
package com.talravel.aidata.mvp.tiktok.top.model

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.model.DouyinInfluencerLibraryCategoryCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec

object DouyinRankCategoryCodec {
    /**
     * Holds the chosen node id, or an empty string when nothing is chosen. selectedIds checks
     * whether this key exists before any other source.
     */
    const val SELECTED_NODE = "zy_douyin_rank_category"
    private const val SELECTED_TITLE = "zy_douyin_rank_category_title"

    /**
     * These are the keys that restore copies out and that applyTo clears before it writes new
     * fields: the encoder's request keys plus five more.
     */
    private val savedKeys = DouyinCategoryFilterCodec.requestKeys + listOf(
        "newSecondCategoryIdList",
        SELECTED_NODE,
        SELECTED_TITLE,
        "categoryVersion",
        "newRootCategoryIdList",
    )

    fun selection(
        id: String?,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
    ): Map<String, Any?> {
        val fields = linkedMapOf<String, Any?>()
        // A null id means no restriction. A non-null id that is missing from the tree makes
        // require throw IllegalArgumentException.
        val nodes = id?.let { DouyinCategoryTree.pathTo(roots, it) }
        require(id == null || nodes != null) { "Category must exist in the current tree" }
        DouyinCategoryRequestEncoder.applyTo(fields, roots, listOfNotNull(id))
        fields[SELECTED_NODE] = id.orEmpty()
        // The names along the path are joined with "/", so a root A with a child B gives "A/B". A
        // null id gets the fixed fallback text instead.
        fields[SELECTED_TITLE] = nodes?.joinToString("/") { it.name } ?: "不限"
        // categoryId is set only when the path ends at a leaf. Selecting a root that has children
        // leaves it out.
        if (nodes?.lastOrNull()?.isLeaf == true) fields["categoryId"] = id
        return fields
    }

    fun industrySelection(
        id: String?,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
    ): Map<String, Any?> {
        // displayNode may resolve to a node whose id differs from the given id. The stored marker
        // and the path use node.id, not id.
        val node = id?.let { DouyinMonitorIndustryCodec.displayNode(it, roots) }
        require(id == null || node != null) { "Industry must exist in the current tree" }
        val nodes = node?.let { DouyinCategoryTree.pathTo(roots, it.id) }
        val root = nodes?.firstOrNull()
        return linkedMapOf<String, Any?>(
            "categoryVersion" to "latest",
            SELECTED_NODE to node?.id.orEmpty(),
            SELECTED_TITLE to (nodes?.joinToString("/") { it.name } ?: "不限"),
        ).apply {
            root?.let { this["newRootCategoryId"] = it.id }
            // Selecting a root sets only newRootCategoryId. A deeper node is also listed alone in
            // newSecondCategoryIdList. Unlike selection, this method never calls the encoder.
            node?.takeIf { it.id != root?.id }?.let { this["newSecondCategoryIdList"] = listOf(it.id) }
        }
    }

    fun restore(params: Map<String, Any?>): MutableMap<String, Any?>? {
        // Returns null only when no category marker is present and categoryVersion is not
        // "latest". This lets callers tell "no saved selection" apart from an empty one.
        if (
            SELECTED_NODE !in params &&
            "newRootCategoryId" !in params &&
            "newCategoryIdList" !in params &&
            "newSecondCategoryIdList" !in params &&
            "newRootCategoryIdList" !in params &&
            params["categoryVersion"] != "latest"
        ) {
            return null
        }
        // Only saved keys whose values are non-null are copied. rootCategoryId and categoryIdList
        // are then dropped, whichever source put them there.
        return savedKeys.mapNotNull { key -> params[key]?.let { key to it } }.toMap<String, Any?>().toMutableMap().apply {
            remove("rootCategoryId")
            remove("categoryIdList")
            val multiple = when (val value = this["newCategoryIdList"]) {
                is Collection<*> -> value.map(Any?::toString)
                is String -> value.split(',')
                else -> emptyList()
            }
            // categoryId is only kept when it is the single selected category
            val id = this["categoryId"]?.toString()?.takeIf { it.isNotBlank() }
            // For example, newCategoryIdList "7" with categoryId "7" keeps categoryId, while "7,8"
            // removes it. The split does not trim, so "7, 8" never matches.
            if (id == null || multiple != listOf(id)) remove("categoryId")
        }
    }

    /**
     * A present marker wins even when blank, and then the result is empty. Otherwise the order is
     * the root id list, then a non-empty second-level list, then the encoder's own reading.
     */
    fun selectedIds(fields: Map<String, Any?>): List<String> = when {
        fields.containsKey(SELECTED_NODE) ->
            listOf(fields[SELECTED_NODE].toString()).filter(String::isNotBlank)
        else -> (fields["newRootCategoryIdList"] as? Collection<*>)?.map(Any?::toString)
            ?: fields["newSecondCategoryIdList"].categoryIds().ifEmpty { null }
            ?: DouyinCategoryRequestEncoder.selectedIdsFrom(fields)
    }

    fun title(fields: Map<String, Any?>): String {
        val ids = selectedIds(fields)
        // Keeps the last two title segments joined by "-", so "A/B/C" becomes "B-C".
        val fallback = fields[SELECTED_TITLE]?.toString()
            ?.split('/')
            ?.takeLast(2)
            ?.joinToString("-")
        // The tree label is used only when exactly one id is selected and the tree yields a label.
        return ids.singleOrNull()
            ?.let { DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, it) }
            ?: fallback
            ?: if (ids.isEmpty()) "不限" else "已保存品类"
    }

    fun applyStreamerSearchCategory(
        request: MutableMap<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
    ) {
        // Only the first selected id is used. A null restore becomes an empty map, which leaves
        // the encoder's reading of that empty map.
        val selectedId = selectedIds(restore(request).orEmpty()).firstOrNull()
        val fields = request.toMutableMap().apply {
            DouyinCategoryRequestEncoder.applyTo(this, roots, listOfNotNull(selectedId))
            // With nothing selected, an explicit empty list is written instead of leaving the key
            // absent.
            if (selectedId == null) this["newCategoryIdList"] = emptyList<String>()
        }
        // The request is rebuilt entirely from the library codec's output, so any key that codec
        // does not return is lost.
        request.clear()
        request.putAll(DouyinInfluencerLibraryCategoryCodec.request(fields, roots))
        request.remove(SELECTED_NODE)
        request.remove(SELECTED_TITLE)
    }

    fun applyTo(request: MutableMap<String, Any?>, fields: Map<String, Any?>?) {
        // This key list is not savedKeys. It includes zy_douyin_category_info and leaves out the
        // encoder's request keys.
        if (fields == null) {
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "newSecondCategoryIdList",
                "zy_douyin_category_info",
                SELECTED_NODE,
                SELECTED_TITLE,
                "categoryVersion",
                "newRootCategoryIdList",
            ).forEach(request::remove)
            return
        }
        // Clearing first keeps keys from an earlier selection from surviving when the new fields
        // lack them.
        savedKeys.forEach(request::remove)
        request.putAll(fields)
    }

    // Typed for the request helpers, which take HashMap<String, Any>.
    @Suppress("UNCHECKED_CAST")
    fun query(request: Map<String, Any?>): HashMap<String, Any> =
        DouyinCategoryRequestEncoder.queryParams(request).apply {
            (this["newRootCategoryIdList"] as? Collection<*>)
                ?.let { put("newRootCategoryIdList", it.joinToString(",")) }
            (this["newSecondCategoryIdList"] as? Collection<*>)
                ?.let { put("newSecondCategoryIdList", it.joinToString(",")) }
            // Collection values are sent as comma-joined strings, and the two marker keys are
            // never sent.
            remove(SELECTED_NODE)
            remove(SELECTED_TITLE)
        } as HashMap<String, Any>

    fun copySavedFields(source: Map<String, Any?>, destination: MutableMap<String, Any?>) {
        // A null restore copies nothing. Otherwise matching destination keys are overwritten and
        // all other keys are left as they were.
        restore(source)?.let(destination::putAll)
    }

    /**
     * Accepts a collection or a comma string, trims the entries and drops blank ones. Any other
     * value gives an empty list.
     */
    private fun Any?.categoryIds(): List<String> = when (this) {
        is Collection<*> -> mapNotNull { it?.toString()?.takeIf(String::isNotBlank) }
        is String -> split(',').map(String::trim).filter(String::isNotBlank)
        else -> emptyList()
    }

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("applyStreamerSearchCategoryNonNull")
    fun applyStreamerSearchCategory(
        request: MutableMap<String, Any>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
    ) = applyStreamerSearchCategory(request as MutableMap<String, Any?>, roots)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("applyToNonNull")
    fun applyTo(request: MutableMap<String, Any>, fields: Map<String, Any?>?) =
        applyTo(request as MutableMap<String, Any?>, fields)

    /** The same for callers whose maps are typed without null values. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("copySavedFieldsNonNull")
    fun copySavedFields(source: Map<String, Any?>, destination: MutableMap<String, Any>) =
        copySavedFields(source, destination as MutableMap<String, Any?>)
}
