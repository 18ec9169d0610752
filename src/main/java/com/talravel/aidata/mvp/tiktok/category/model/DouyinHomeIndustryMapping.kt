/*
 * Maps Taobao and zhikuan category names onto Douyin industry categories through a fixed rule
 * table keyed by Douyin path. options builds ordered Options from the Douyin tree, and the lookup
 * functions translate between a rule, a Taobao CategoryBean and an Option, falling back to the
 * first entry when nothing matches.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

object DouyinHomeIndustryMapping {
    /**
     * A rule matches a Douyin option only when path equals that option's dash-joined node names.
     */
    data class Rule(
        val taobaoName: String,
        val oldTaobaoName: String,
        val path: String,
        val title: String,
        val oldDouyinName: String = title,
        val zhikuanName: String? = null
    )

    /**
     * left and title both hold the rule title, or the node name when no rule matched; right holds
     * the path.
     */
    data class Option(val node: DouyinCategoryNode, val left: String, val right: String, val title: String, val rule: Rule?) {
        fun categoryBean() = CategoryBean(first = CategoryBean.First(node.id, right, left))
    }

    val rules: List<Rule> = listOf(
        Rule("女装", "女装/女士精品", "服装-女装", "女装", zhikuanName = "女装"),
        Rule("男装", "男装", "服装-男装", "男装", zhikuanName = "男装"),
        Rule("户外用品", "户外/登山/野营/旅行用品", "户外装备", "户外装备"),
        Rule("居家布艺", "居家布艺", "居家日用", "居家日用"),
        Rule("童装", "童装/婴儿装/亲子装", "服装-童装", "童装", zhikuanName = "童装"),
        Rule("女鞋", "女鞋", "鞋靴-女鞋", "女鞋", zhikuanName = "鞋靴"),
        Rule("男鞋", "流行男鞋", "鞋靴-男鞋", "男鞋", zhikuanName = "鞋靴"),
        Rule("饰品", "饰品/流行首饰/时尚饰品新", "时尚饰品", "时尚饰品"),
        Rule("箱包", "箱包皮具/热销女包/男包", "箱包", "箱包"),
        Rule("运动服", "运动服/休闲服装", "服装-运动户外服装", "运动户外服装", oldDouyinName = "运动服"),
        Rule("家居服", "女士内衣/男士内衣/家居服", "服装-内衣裤袜", "内衣裤袜", oldDouyinName = "家居服"),
        Rule("服饰配件", "服饰配件/皮带/帽子/围巾", "服装-服装配饰", "服装配饰", oldDouyinName = "服饰配件"),
        Rule("童鞋", "童鞋/婴儿鞋/亲子鞋", "鞋靴-童鞋", "童鞋"),
        Rule("运动鞋", "运动鞋", "鞋靴-运动户外及功能鞋", "运动户外及功能鞋", oldDouyinName = "运动鞋"),
        Rule("婴童用品", "婴童用品", "母婴用品", "母婴用品"),
        Rule("珠宝", "珠宝/钻石/翡翠/黄金", "黄金珠宝玉石", "黄金珠宝玉石")
    )

    /**
     * Sets both the output order and the filter: an option whose path is absent here is dropped.
     */
    private val displayOrder = listOf(
        "服装-女装", "服装-男装", "服装-童装", "服装-内衣裤袜", "服装-运动户外服装",
        "服装-特殊服装", "服装-服装配饰", "服装-儿童配饰", "服装-奢品服饰",
        "鞋靴-女鞋", "鞋靴-男鞋", "鞋靴-童鞋", "鞋靴-运动户外及功能鞋",
        "鞋靴-潮鞋（鉴真）", "鞋靴-鞋配件", "鞋靴-奢品鞋靴", "箱包", "运动休闲用品",
        "居家日用", "时尚饰品", "母婴用品", "户外装备", "黄金珠宝玉石", "钟表眼镜"
    )

    // Clothing and shoe roots are expanded into their children; results follow displayOrder.
    fun options(roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots): List<Option> {
        // A root named 服装 with child 女装 yields the child; a root with null children contributes
        // nothing.
        val top = roots.flatMap { if (it.name in listOf("服装", "鞋靴")) it.children ?: emptyList() else listOf(it) }
        val all = top.map {
            val path = DouyinCategoryTree.pathTo(roots, it.id)?.map { item -> item.name }.orEmpty().joinToString("-")
            // Yields null unless exactly one rule carries this path.
            val rule = rules.singleOrNull { item -> item.path == path }
            Option(it, rule?.title ?: it.name, path, rule?.title ?: it.name, rule)
        }
        // If two nodes share a path, only the first is kept.
        return displayOrder.mapNotNull { path -> all.firstOrNull { it.right == path } }
    }
    /**
     * A null bean gives no names to compare, so the result is null.
     */
    fun ruleForTaobao(bean: CategoryBean?): Rule? = rules.firstOrNull { rule -> listOfNotNull(bean?.first?.name, bean?.first?.rootCategoryShortName).any { it == rule.taobaoName || it == rule.oldTaobaoName } }
    /**
     * With a null or unmatched rule this returns the first available bean, or null when the list
     * is empty.
     */
    fun taobaoFor(rule: Rule?, available: List<CategoryBean>): CategoryBean? = available.firstOrNull { rule != null && ruleForTaobao(it) == rule } ?: available.firstOrNull()
    // Children's and shoe names map to fixed rules; others match by zhikuanName.
    fun ruleForZhikuan(name: String): Rule? = when (name) {
        "女童", "男童", "童装" -> rules.first { it.taobaoName == "童装" }
        "鞋靴" -> rules.first { it.taobaoName == "女鞋" }
        else -> rules.firstOrNull { it.zhikuanName == name }
    }
    /**
     * Falls back to the first ordered option when the rule is null or has no matching option.
     */
    fun optionFor(rule: Rule?, roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots): Option? = options(roots).firstOrNull { rule != null && it.rule == rule } ?: options(roots).firstOrNull()
}
