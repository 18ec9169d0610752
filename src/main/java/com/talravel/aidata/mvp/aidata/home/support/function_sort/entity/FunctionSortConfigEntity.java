package com.talravel.aidata.mvp.aidata.home.support.function_sort.entity;

/**
 * One row per platform: the version of that platform's function sort configuration. Saving a
 * change raises the version, so user rows with an older version know they must be synced.
 */
public class FunctionSortConfigEntity {

    /**
     * 专栏id
     */
    private Long columnId;

    /**
     * 平台id
     */
    private int platformId;

    /**
     * 配置版本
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

    public FunctionSortConfigEntity(Long columnId, int platformId, int version, long createTime, long updateTime) {
        this.columnId = columnId;
        this.platformId = platformId;
        this.version = version;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public FunctionSortConfigEntity() {
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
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

    /**
     * A fresh config: version 0, both times from one clock read.
     */
    public static FunctionSortConfigEntity obtain() {
        FunctionSortConfigEntity config = new FunctionSortConfigEntity();
        config.setCreateTime(System.currentTimeMillis());
        config.setUpdateTime(config.getCreateTime());
        return config;
    }
}
