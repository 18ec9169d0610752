/*
 * Holds one saved filter condition: its column id, name, item type, two level values, category
 * names, shop, platform, create and update times, and user id. FilterRecordInfoDao stores it in
 * the FILTER_RECORD_INFO table, reading rows back through the twelve-argument constructor and
 * writing them through the getters. New records come from obtain(), which stamps the current user
 * id and time. Equality compares only the condition's content and user, so a new record can match
 * a stored one whatever their ids, names or times.
 */
package com.talravel.filter_ease.core.model;

import com.google.common.base.Objects;
import com.talravel.filter_ease.FilterEase;
import com.talravel.filter_ease.config.recommend_record.impl.UserInfoService;

public class FilterRecordInfo {
    /**
     * Primary key, the table's "id" column; it is null until the DAO inserts the record and writes
     * the row id back.
     */
    private Long columnId;

    private String filterName;   //条件
    private String filterItemType; //query item type
    private String levelFirstValue;
    private String levelSecondValue;

    private String rootCategoryName;
    private String categoryNames;

    private String shopId;
    /**
     * Starts at 0 for records built with the no-arg constructor or obtain(); the full constructor
     * and setPlatformId can still set it to null, which the DAO stores as SQL NULL.
     */
    private Long platformId = 0L;

    /**
     * Both times stay 0 with the no-arg constructor; obtain() fills them with the current time in
     * milliseconds.
     */
    private long createTime = 0;  /*条件的创建时间*/
    private long updateTime = 0; /*条件的更新时间*/
    private int userid; /*用户的id*/

    public FilterRecordInfo() {
    }

    /**
     * 一个完整的条件数据对象
     *
     * @param columnId          列id
     * @param filterName        条件名称
     * @param filterItemType    条件类型
     * @param levelFirstValue   第一级值
     * @param levelSearchValue  第二级值
     * @param rootCategoryName  根品类名称
     * @param categoryNames     品类name集合string
     * @param shopId            商店id
     * @param shopPlatformId    平台id
     * @param createTime        创建时间
     * @param updateTime        更新时间
     * @param userId            用户id
     */
    public FilterRecordInfo(Long columnId, String filterName, String filterItemType, String levelFirstValue,
                            String levelSearchValue, String rootCategoryName, String categoryNames,
                            String shopId, Long shopPlatformId, long createTime, long updateTime, int userId) {
        // Arguments arrive in table column order, as the DAO's readEntity passes them;
        // levelSearchValue becomes levelSecondValue and shopPlatformId becomes platformId.
        this.columnId = columnId;
        this.filterName = filterName;
        this.filterItemType = filterItemType;
        this.levelFirstValue = levelFirstValue;
        this.levelSecondValue = levelSearchValue;
        this.rootCategoryName = rootCategoryName;
        this.categoryNames = categoryNames;
        this.shopId = shopId;
        this.platformId = shopPlatformId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userid = userId;
    }

    /**
     * 获取一个默认的条件数据对象
     */
    public static FilterRecordInfo obtain() {
        FilterRecordInfo recordInfo = new FilterRecordInfo();
        // userid is part of equality, so a record only matches stored records of the same user id.
        // The user id comes from the UserInfoService set in FilterEase's record config, 0 without one.
        UserInfoService userInfoService = FilterEase.INSTANCE.getRecordRecommendConfig().getUserInfoService();
        recordInfo.setUserid(userInfoService == null ? 0 : userInfoService.getUserId());
        // The two times read the clock separately, so updateTime may be a millisecond later than
        // createTime.
        recordInfo.createTime = System.currentTimeMillis();/*创建时间*/
        recordInfo.updateTime = System.currentTimeMillis();/*更新时间*/
        return recordInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterItemType() {
        return filterItemType;
    }

    public void setFilterItemType(String filterItemType) {
        this.filterItemType = filterItemType;
    }

    public String getLevelFirstValue() {
        return levelFirstValue;
    }

    public void setLevelFirstValue(String levelFirstValue) {
        this.levelFirstValue = levelFirstValue;
    }

    public String getLevelSecondValue() {
        return levelSecondValue;
    }

    public void setLevelSecondValue(String levelSecondValue) {
        this.levelSecondValue = levelSecondValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterRecordInfo that = (FilterRecordInfo) obj;
        // Compares every field except columnId, filterName, createTime and updateTime; Guava's
        // Objects.equal treats two nulls as equal, and userid is boxed for the call. Example: two
        // records with the same type, categories, shop, platform, levels and user 7 are equal even
        // if one has id 3 and the other has no id.
        return Objects.equal(that.filterItemType, filterItemType)
                && Objects.equal(that.rootCategoryName, rootCategoryName)
                && Objects.equal(that.categoryNames, categoryNames)
                && Objects.equal(that.shopId, shopId)
                && Objects.equal(that.platformId, platformId)
                && Objects.equal(that.levelFirstValue, levelFirstValue)
                && Objects.equal(that.levelSecondValue, levelSecondValue)
                && Objects.equal(that.userid, userid);
    }

    public String getRootCategoryName() {
        return rootCategoryName;
    }

    public void setRootCategoryName(String rootCategoryName) {
        this.rootCategoryName = rootCategoryName;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Long shopPlatformId) {
        this.platformId = shopPlatformId;
    }
}
