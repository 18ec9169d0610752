/*
 * Holds one user-level row of the function sort: a function id, its platform, its order and
 * whether it is shown, plus the version of the configuration it came from and its create and
 * update times. Rows are built through the full constructor, through the no-argument constructor
 * and setters, or by create from a FunctionSortEntity and a FunctionSortConfigEntity. Comparing
 * version with the configuration's current version tells whether the row was made from an older
 * configuration.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.entity;

import com.talravel.aidata.common.utils.SpUserInfoUtils;
import com.talravel.aidata.constants.SpConstants;

/**
 * The signed-in user's own order and visibility of one function of a platform, copied from the
 * configuration and tagged with the configuration version it was made from.
 */
public class FunctionSortUserEntity {

    /**
     * 专栏id
     */
    private Long columnId;

    /**
     * 功能id
     */
    private String functionId;

    /**
     * 平台id
     */
    private int platformId;

    /**
     * 自定义排序
     */
    private int order = 0;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 来源配置的版本
     */
    private int version = 0;

    /**
     * 创建时间
     */
    private long createTime = 0;

    /**
     * 更新时间
     */
    private long updateTime = 0;

    /**
     * 是否展示
     */
    private boolean isShow = true;

    /**
     * Every field is taken as given, with no checks. columnId may be null, and version and times
     * may be any value.
     */
    public FunctionSortUserEntity(Long columnId, String functionId, int platformId, int order, int userId,
                                  int version, long createTime, long updateTime, boolean isShow) {
        this.columnId = columnId;
        this.functionId = functionId;
        this.platformId = platformId;
        this.order = order;
        this.userId = userId;
        this.version = version;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isShow = isShow;
    }

    /**
     * Until setters run, columnId and functionId are null, platformId, order, userId, version and
     * both times are 0, and isShow is true.
     */
    public FunctionSortUserEntity() {
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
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

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * The user's row for a configured function: same function, platform and order, the config's
     * version, the stored user id, shown, and both times from one clock read.
     */
    public static FunctionSortUserEntity create(FunctionSortEntity entity, FunctionSortConfigEntity config) {
        // create never sets columnId, so it stays null on the returned row.
        FunctionSortUserEntity userEntity = new FunctionSortUserEntity();
        userEntity.setFunctionId(entity.getFunctionId());
        userEntity.setPlatformId(entity.getPlatformId());
        // The order is copied as is, so a new user row starts in the configured order.
        userEntity.setOrder(entity.getOrder());
        // The version comes from the config, not from the function entity, so the row records
        // which configuration it was copied from.
        userEntity.setVersion(config.getVersion());
        // The user id is looked up under SpConstants.USER_ID in the map that getAll returns. An
        // absent value, or one that is not an Integer (a Long or a String, for example), gives 0
        // instead of a ClassCastException.
        Object userId = new SpUserInfoUtils<>(SpConstants.USER_ID, 0).getAll().get(SpConstants.USER_ID);
        userEntity.setUserId(userId instanceof Integer ? (Integer) userId : 0);
        userEntity.setIsShow(true);
        userEntity.setCreateTime(System.currentTimeMillis());
        userEntity.setUpdateTime(userEntity.getCreateTime());
        return userEntity;
    }
}
