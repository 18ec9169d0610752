/*
 * Holds one function's custom sort record: column, platform, function id, sold-out flag, order,
 * and creation and update times in milliseconds. Identity rests only on functionId plus
 * platformId, so equals and hashCode treat records with the same pair as one entry whatever their
 * order, column, flag or times. obtain stamps both times from the current clock, while the
 * constructors take them as given or leave them at zero.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.entity;

import java.util.Objects;

public class FunctionSortEntity {

    /**
     * 专栏id
     */
    private Long columnId;

    /**
     * 是否已下架
     */
    private boolean isSoldOut;

    /**
     * 平台id
     */
    private int platformId;

    /**
     * 功能id
     */
    private String functionId;

    /**
     * 创建时间
     */
    private long createTime = 0;

    /**
     * 更新时间
     */
    private long updateTime = 0;

    /**
     * 自定义排序
     */
    private int order = 0;

    /**
     * Parameters run columnId, functionId, isSoldOut, platformId, order, createTime, updateTime,
     * which is not the field order, so check positions when calling.
     */
    public FunctionSortEntity(Long columnId, String functionId, boolean isSoldOut, int platformId, int order, long createTime, long updateTime) {
        this.columnId = columnId;
        this.functionId = functionId;
        this.isSoldOut = isSoldOut;
        this.platformId = platformId;
        this.order = order;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public FunctionSortEntity() {
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public boolean getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public static FunctionSortEntity obtain() {
        FunctionSortEntity functionSortEntity = new FunctionSortEntity();
        functionSortEntity.setCreateTime(System.currentTimeMillis());
        // Copies createTime instead of reading the clock again, so a fresh entity's two times
        // always match.
        functionSortEntity.setUpdateTime(functionSortEntity.getCreateTime());
        return functionSortEntity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FunctionSortEntity))
            return false;
        FunctionSortEntity other = (FunctionSortEntity) obj;
        // Objects.equals lets two null functionIds match; for example, functionId "a" on platform
        // 1 with order 3 equals functionId "a" on platform 1 with order 7.
        return Objects.equals(this.functionId, other.functionId) && this.platformId == other.platformId;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Uses the same two fields as equals so equal entities hash alike; a null functionId adds
        // 0, e.g. null id on platform 2 gives 31 * (31 * 1 + 0) + 2 = 963.
        result = prime * result + ((functionId == null) ? 0 : functionId.hashCode());
        result = prime * result + platformId;
        return result;
    }
}
