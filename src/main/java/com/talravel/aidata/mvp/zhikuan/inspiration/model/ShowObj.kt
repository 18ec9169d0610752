/*
 * An empty class with no properties that, unlike a data class, compares by identity.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * Because equality is by reference, two RunwayDataDTO values with distinct ShowObj instances are
 * never equal.
 */
class ShowObj {

}
