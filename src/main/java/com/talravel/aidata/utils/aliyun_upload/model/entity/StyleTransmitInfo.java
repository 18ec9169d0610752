/*
 * Carries the state of one image upload task: source and compressed file paths, image size,
 * inspiration and style ids, step and state codes, progress sizes and timestamps. The obtain
 * factories start a task with pending state and step, the current time as creation time and a
 * request type value. The long constructor rebuilds a task from stored field values. A task whose
 * parentImageId is non-empty is treated as a child of a multi-image task, and a parent can hold
 * its children in childTransmitInfoList. Runtime-only links to the upload callback, request and
 * response sit beside the stored fields, and getItemType lets a multi-type list adapter show the
 * task.
 */
package com.talravel.aidata.utils.aliyun_upload.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import java.util.List;

public class StyleTransmitInfo implements MultiItemEntity {


    /**
     * Boxed, so it may be null when no column is set; code that unboxes it must check for null
     * first.
     */
    private Long columnId;
    private String imageId;
    private String originImagePath;
    private String compressImagePath;
    private String mainUrl;
    private int imageHeight;
    private int imageWidth;
    private String inspirationId;
    private String inspirationName;
    private String styleId;

    private String fileName;
    /**
     * currentStep and currentState hold int codes taken from the Step and State enums through
     * getStep() and getState(); obtain() starts both at their PENDING codes.
     */
    private int currentStep;
    private int currentState;

    /**
     * Progress counters; both start at 0 and change only through their setters or the long
     * constructor.
     */
    private long currentSize = 0;
    private long totalSize = 0;

    /**
     * obtain() sets createTime from System.currentTimeMillis(); updateTime stays 0 until a caller
     * sets it.
     */
    private long createTime = 0;
    private long updateTime = 0;
    private int userid;

    /**
     * Holds RequestType.getValue(), and isMultiPicTask() compares it with the MULTI value.
     */
    private int requestType = 0; //请求类型，默认为0

    private int imageIndexInMulti = 0; //当前图片在多图上传模式中的位置，默认为0

    private String parentImageId = null; //多图模式下的父id，该项不为空时即代表该任务为子任务

    private boolean isRetrying;

    /**
     * Runtime link, like request and response below: the long constructor does not take it, so a
     * rebuilt task has it null until setOnUploadCallback is called.
     */
    private UploadStyleManager.OnUploadCallback mOnUploadCallback;

    private BaseUploadRequest request;
    private UploadResponse response;

    private String extraParams; //扩充字符串

    public StyleTransmitInfo() {
    }

    /**
     * Rebuilds a task from stored values. fileName comes fourth, right after originImagePath,
     * unlike the field order, so positional callers must follow this parameter list. The callback,
     * request, response, retry flag, delete-button flag and child list are not parameters and keep
     * their defaults of null or false.
     */
    public StyleTransmitInfo(Long columnId, String imageId, String originImagePath,
                             String fileName, String compressImagePath, String mainUrl,
                             int imageHeight, int imageWidth, String inspirationId,
                             String inspirationName, String styleId,
                             int currentStep, int currentState,
                             long currentSize, long totalSize, long createTime,
                             long updateTime, int userid, String extraParams, int requestType, int imageIndexInMulti, String parentImageId) {
        this.columnId = columnId;
        this.imageId = imageId;
        this.originImagePath = originImagePath;
        this.fileName = fileName;
        this.compressImagePath = compressImagePath;
        this.mainUrl = mainUrl;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.inspirationId = inspirationId;
        this.inspirationName = inspirationName;
        this.styleId = styleId;
        this.currentStep = currentStep;
        this.currentState = currentState;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userid = userid;
        this.extraParams = extraParams;
        this.requestType = requestType;
        this.imageIndexInMulti = imageIndexInMulti;
        this.parentImageId = parentImageId;
    }

    /**
     * Flag read through isShowDeleteBt(); false by default and not part of the constructor.
     */
    private boolean isShowDeleteBt;

    /**
     * Children of a multi-image task; null until setChildTransmitInfoList is called, and the
     * setter stores the given list reference itself.
     */
    private List<StyleTransmitInfo> childTransmitInfoList;

    public List<StyleTransmitInfo> getChildTransmitInfoList() {
        return childTransmitInfoList;
    }

    public void setChildTransmitInfoList(List<StyleTransmitInfo> childTransmitInfoList) {
        this.childTransmitInfoList = childTransmitInfoList;
    }

    public boolean isShowDeleteBt() {
        return isShowDeleteBt;
    }

    public void setShowDeleteBt(boolean showDeleteBt) {
        isShowDeleteBt = showDeleteBt;
    }

    public boolean isRetrying() {
        return isRetrying;
    }

    public void setRetrying(boolean retrying) {
        isRetrying = retrying;
    }

    public UploadStyleManager.OnUploadCallback getOnUploadCallback() {
        return mOnUploadCallback;
    }

    public void setOnUploadCallback(UploadStyleManager.OnUploadCallback onUploadCallback) {
        this.mOnUploadCallback = onUploadCallback;
    }

    public BaseUploadRequest getRequest() {
        return request;
    }

    public void setRequest(BaseUploadRequest request) {
        this.request = request;
    }

    public UploadResponse getResponse() {
        return response;
    }

    public void setResponse(UploadResponse response) {
        this.response = response;
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getOriginImagePath() {
        return originImagePath;
    }

    public void setOriginImagePath(String originImagePath) {
        this.originImagePath = originImagePath;
    }


    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getInspirationId() {
        return inspirationId;
    }

    public void setInspirationId(String inspirationId) {
        this.inspirationId = inspirationId;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    /**
     * Shorthand for obtain(RequestType.SINGLE).
     */
    public static StyleTransmitInfo obtain() {
        return obtain(BaseUploadRequest.RequestType.SINGLE);
    }

    /**
     * Builds a fresh task with PENDING state and step and the current time as createTime; every
     * other field keeps its default. A null requestType throws NullPointerException at getValue().
     */
    public static StyleTransmitInfo obtain(BaseUploadRequest.RequestType requestType) {

        StyleTransmitInfo styleTransmitInfo = new StyleTransmitInfo();
        styleTransmitInfo.setCurrentState(State.PENDING.getState());
        styleTransmitInfo.setCurrentStep(Step.PENDING.getStep());
        styleTransmitInfo.setCreateTime(System.currentTimeMillis());
        styleTransmitInfo.setRequestType(requestType.getValue());

        return styleTransmitInfo;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getCompressImagePath() {
        return compressImagePath;
    }

    public void setCompressImagePath(String compressImagePath) {
        this.compressImagePath = compressImagePath;
    }

    public String getInspirationName() {
        return inspirationName;
    }

    public void setInspirationName(String inspirationName) {
        this.inspirationName = inspirationName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getParentImageId() {
        return parentImageId;
    }

    public void setParentImageId(String parentImageId) {
        this.parentImageId = parentImageId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value marks a top-level task; any
     * other string, such as "abc", marks a child.
     */
    public boolean isChildInMultiRequest() {
        return !TextUtils.isEmpty(parentImageId);
    }

    /**
     * Looks only at requestType, not at parentImageId, so a child and its parent both report true
     * if both carry the MULTI value.
     */
    public boolean isMultiPicTask() {
        return requestType == BaseUploadRequest.RequestType.MULTI.getValue();
    }

    public int getImageIndexInMulti() {
        return imageIndexInMulti;
    }

    public void setImageIndexInMulti(int imageIndexInMulti) {
        this.imageIndexInMulti = imageIndexInMulti;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Fixed view type 2 for the multi-type adapter; every StyleTransmitInfo maps to the same type.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
