/*
 * Models a category tree three levels deep, where each level is a nullable list of nodes carrying
 * an id, a name, an icon and a parent id.
 */
package com.talravel.aidata.mvp.aidata.selection.model

data class CategoryTreeBean(
        val categories: List<Category>?
){
    /**
     * Every field is nullable, so callers must handle missing lists, names and ids.
     */
    data class Category(
            val categoryId: String?,
            val categoryName: String?,
            val childNodes: List<ChildNode>?,
            val icon: Any?,
            val parentCategoryId: String?
    )
    {
        /**
         * Second level, whose childNodes hold typed SubChildNode entries.
         */
        data class ChildNode(
                val categoryId: String?,
                val categoryName: String?,
                val childNodes: List<SubChildNode>?,
                val icon: Any?,
                val parentCategoryId: String?
        ){
            /**
             * Deepest typed level, whose childNodes are List<Any>?, so any further nesting stays
             * untyped.
             */
            data class SubChildNode(
                    val categoryId: String?,
                    val categoryName: String?,
                    val childNodes: List<Any>?,
                    val icon: Any?,
                    val parentCategoryId: String?
            )
        }
    }
}
