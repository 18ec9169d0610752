package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * Posted when pictures of a collected post (collectId) are deleted, so the annotation screens of
 * that post close or reload.
 */
class AnnotationToDeletePicEvent(val collectId: String?)
