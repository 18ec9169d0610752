/*
 * Inflates guide page layouts so that each view can carry its own entry and exit animation
 * settings. It installs its own Factory2, which builds each tag's view by reflection and reads the
 * GuidePagesView float attributes into a GuidePageAttrTag. That tag is stored on the view. Views
 * with at least one nonzero attribute are also added to a list the caller supplies, which it can
 * read once inflation is done.
 */
package com.talravel.aidata.mvp.aidata.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.guide.model.GuidePageAttrTag

class GuidePageLayoutInflater:LayoutInflater {


    /**
     * Holds the list passed to the constructor, so the caller sees every view added here; it is
     * never cleared.
     */
    private lateinit var mCustomAttrView:MutableList<View>


    /**
     * A null list is replaced by a new empty one, so views collected there are not visible to the
     * caller.
     */
    constructor(context:Context,customAttrView:MutableList<View>?):super(context){
        // Set before any inflate call, so every tag in the layout goes through Factory2Imp.
        factory2 = Factory2Imp()
        mCustomAttrView = customAttrView?: mutableListOf()
    }

    private constructor(original:LayoutInflater,newContext:Context):super(original,newContext)

    /**
     * The clone gets its own empty list, so views it inflates are not added to the list given to
     * this inflater.
     */
    override fun cloneInContext(newContext: Context?): LayoutInflater {
        return GuidePageLayoutInflater(context,null)
    }

    inner class Factory2Imp: Factory2{
        override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
        ): View? {

            // A name without a dot is a framework shortcut, and each prefix is tried in order:
            // "TextView" resolves as android.widget.TextView on the first try, while "View" fails
            // as android.widget.View and succeeds as android.view.View.
            val view: View? = if (!name.contains(".")) {
                val prefixs = PREFIXS
                var v: View? = null
                for (s in prefixs) {
                    v = createView(s + name, context, attrs)
                    if (v != null)
                        break
                }
                v
            } else {
                // Fully qualified names, such as custom views, are loaded as written.
                createView(name, context, attrs)
            }
            // When no view was built, null is returned and LayoutInflater creates the view its own
            // way, so that view gets no tag and is not collected.
            view?.let {
                // Attributes missing from the tag read as 0f, which isEmpty treats as not set.
                val ta = context.obtainStyledAttributes(attrs, R.styleable.GuidePagesView)
                val tag = GuidePageAttrTag()
                tag.xIn = ta.getFloat(R.styleable.GuidePagesView_src_xIn,0f)
                tag.xOut = ta.getFloat(R.styleable.GuidePagesView_src_xOut,0f)
                tag.yIn = ta.getFloat(R.styleable.GuidePagesView_src_yIn,0f)
                tag.yOut = ta.getFloat(R.styleable.GuidePagesView_src_yOut,0f)
                tag.aStartIn = ta.getFloat(R.styleable.GuidePagesView_src_aStartIn,0f)
                tag.aEndIn = ta.getFloat(R.styleable.GuidePagesView_src_aEndIn,0f)
                tag.aStartOut = ta.getFloat(R.styleable.GuidePagesView_src_aStartOut,0f)
                tag.aEndOut = ta.getFloat(R.styleable.GuidePagesView_src_aEndOut,0f)
                tag.scaleStartIn = ta.getFloat(R.styleable.GuidePagesView_src_scaleStartIn,0f)
                tag.scaleEndIn = ta.getFloat(R.styleable.GuidePagesView_src_scaleEndIn,0f)
                tag.scaleStartOut = ta.getFloat(R.styleable.GuidePagesView_src_scaleStartOut,0f)
                tag.scaleEndOut = ta.getFloat(R.styleable.GuidePagesView_src_scaleEndOut,0f)
                ta.recycle()
                // The tag is stored even when all values are zero; only the list below is
                // filtered.
                view.setTag(R.id.guide_page_attr_tag_id,tag)
                if (!tag.isEmpty()){
                    mCustomAttrView.add(view)
                }
            }
            return view
        }

        /**
         * The older Factory entry point reuses the same logic with no parent.
         */
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return onCreateView(null, name, context, attrs)
        }

        /**
         * Needs a public (Context, AttributeSet) constructor; any failure, such as an unknown
         * class, yields null so the next prefix can be tried.
         */
        private fun createView(name: String, context: Context, attributeSet: AttributeSet): View? {
            return try {
                Class.forName(name).getConstructor(
                    Context::class.java,
                    AttributeSet::class.java
                ).newInstance(
                    context,
                    attributeSet
                ) as View
            } catch (e: Exception) {
                null
            }
        }

    }


    companion object{

        /**
         * Order matters: a name is tried with each of these in turn.
         */
        val PREFIXS =
            arrayOf("android.widget.", "android.view.", "android.webkit.")
    }

}
