/*
 * Supplies the filter framework with an ordered list of sort rules, one for each filter item key.
 * The base sorter passes a mutable list to onInflateSortList, and this class appends one
 * FilterEntitySortRule per itemType in a fixed sequence. It keeps no state of its own. The keys
 * are plain strings written exactly like the itemType values the register classes use, for example
 * ZhiKuan_item_category and ZhiKuan_item_season.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

/**
 * A subclass of BaseFilterEntitySorter whose only added behaviour is the rule list below.
 */
class ZkSearchEntitySort : BaseFilterEntitySorter() {
    /**
     * Rules are appended in the order written, so an entry's position in this method is its
     * position in ruleList, and moving a line reorders that key against all the others. Nothing
     * here clears or deduplicates the list, so adding a key twice puts two rules for it in the
     * list.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        // Gender comes first. The category and season entities in the registers name this key in
        // their affectedRule.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_gender"))//性别
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_category"))//品类(多选)
        ruleList.add(FilterEntitySortRule("zhikuan_item_image_search_only_suit"))//只看套装
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_site_platform"))//站点和平台
        // Key prefixes in this list vary in case (zhikuan_, ZhiKuan_, Zhikuan_). Each string is
        // passed as written, so copy keys character for character when adding or moving a rule.
        ruleList.add(FilterEntitySortRule("Zhikuan_item_category_of_industry"))//行业分类
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_column_name"))//专栏名称
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_publish_type"))//内容发布类型
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_season"))//发布季度
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_year_month"))//发布月份
        // This line and the next three are four distinct area keys that share one label. Each gets
        // its own rule, in the order listed.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_area"))//地域
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_ins_area"))//地域
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fashion_shoots_area"))//地域
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_runway_area"))//地域
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_type"))//专栏内容
        ruleList.add(FilterEntitySortRule("ZhiKuan_shopbop_view_type"))//视图类型
        ruleList.add(FilterEntitySortRule("zhikuan_item_position"))//图片位置
        ruleList.add(FilterEntitySortRule("zhikuan_item_detail_type"))//图片类型
        ruleList.add(FilterEntitySortRule("zhikuan_item_brand_tonality"))// 品牌调性
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_brand_type"))//品牌类型
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_brand"))//品牌
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_wholesale_market"))//所属批发市场
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_post_type"))//内容类型
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_note_type"))//帖子类型
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_publish_time"))//发布时间
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_time"))//内容更新时间
        ruleList.add(FilterEntitySortRule("zhikuan_item_only_show_lower_power_pop"))//只看低力度流行
        ruleList.add(FilterEntitySortRule("zhikuan_item_only_large_size"))//只看大码单品
        ruleList.add(FilterEntitySortRule("zhikuan_item_show_no_monitor_blog"))//只看未监控的博主
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger_blog"))//只看特色博主
        ruleList.add(FilterEntitySortRule("zhikuan_item_not_show_stars_notes"))//不看明星笔记
        // The interval keys for picture, like, comment and collect counts and the two fan ratios
        // are kept consecutive.
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_pic_num"))//配图张数
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_like_num"))//点赞数
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_comment_num"))//评论数
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_collect"))//收藏数
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_like_fans_ratio"))//粉赞比
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_interactive_fan_ratio"))//粉互比
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_style"))//风格
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_body_type"))//体型
        ruleList.add(FilterEntitySortRule("zhikuan_item_feature_area"))//特色地域
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_identify"))//身份
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_type"))//博主类型
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_skin_color"))//肤色
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_fans"))//粉丝量
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_gender"))//粉丝性别
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_age"))//粉丝年龄
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_frequency"))//更新频率
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_month_view_count"))//展示次数
        // This key differs from zhikuan_item_show_no_monitor_blog above even though the label is
        // the same, so the two keys need separate rules.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_not_show_subscribe_blogger"))//只看未监控的博主
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger"))//只看特色博主
        // The design_considerations keys close the list, so they rank after every other key here.
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color"))//颜色
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fashion_style"))//风格
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color_style"))//配色方式
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_pattern"))//图案
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_lining"))//里料
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_ingredients"))//成分
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_technology"))//工艺
        // This key is upper-case after the prefix and is used exactly as written.
        ruleList.add(FilterEntitySortRule("ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"))//廓形
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_collar_type"))//领型
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_sleeve_type"))//袖型
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_outside_sleeve"))//袖身
    }
}
