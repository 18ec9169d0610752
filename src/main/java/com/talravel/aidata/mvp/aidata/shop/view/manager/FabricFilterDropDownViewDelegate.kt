/*
 * Declares an empty class with no fields or methods.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager

class FabricFilterDropDownViewDelegate {
}
