/*
 * An open RootFragment subclass that manages an action bar title and a floating action button for
 * its subclasses. setActionBar either hides the fragment's own bar and writes the title into
 * MainActivityNew's main bar, or shows the fragment's bar with the title and a back button that
 * finishes the host activity. setMainActionBarFull puts the main bar back in its opaque, full
 * layout, undoing what ActionBarControlFragment.setActionBarTransparent changes. bindFab,
 * bindScrollToTop and setFab all overwrite one fab field that hideFab and showFab act on.
 */
package kuo.android.app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kuo.android.app.model.Apps
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger

open class ActionBarFragment : RootFragment() {

    /**
     * Null until one of the bind or set methods finds a button; hideFab and showFab do nothing
     * while it is null.
     */
    private var fab : FloatingActionButton? = null
    private  val logTag = this::class.java.simpleName

    fun getFab() = fab

    fun hideFab() {
        fab?.hide()
    }

    fun showFab() {
        fab?.show()
    }

    fun setFab(fab: FloatingActionButton?) {
        this.fab = fab
    }

    private fun scrollToTopOnClick(manager: LinearLayoutManager?, view: View) {
        if (manager != null)
            manager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Stores the button only and attaches no click listener.
     */
    fun bindFab(view: View?) {
        fab = view?.findViewById(R.id.id_expandable)
    }

    // Binds the FAB so that a click scrolls the list back to the top
    open fun bindScrollToTop(manager: LinearLayoutManager?) {
        val button: FloatingActionButton? = view?.findViewById(R.id.id_expandable)
        fab = button
        // Logged at error level so a failed lookup shows up in the log.
        Logger.error(logTag, "top null : ${button == null}")
        fab?.setOnClickListener { view -> scrollToTopOnClick(manager, view) }
    }

    protected open fun restoreActionBar() {
        Logger.debug(logTag, "restoreActionBar")
        // The lookup searches the whole activity hierarchy, not just this fragment's view;
        // INVISIBLE keeps the title's space in the layout, unlike GONE.
        if(!Apps.isEnabled() ) {
            val actionBar = requireActivity().findViewById<View>(R.id.actionbar_base_layout)
            val actionBar_title : TextView? = actionBar?.findViewById(R.id.action_title)
            actionBar_title?.setText("")
            actionBar_title?.visibility = View.INVISIBLE


        }
    }

    protected open fun setActionBar(text: String) {

        Logger.debug(logTag, "setActionBar : $text")

        // activity and view are checked before requireView so it cannot throw, and the bar lookup
        // guarantees the later actionBar!!.
        if (activity == null || view == null || requireView().findViewById<View>(R.id.actionbar_base_layout) == null)
            return

        val actionBar : View? = requireView().findViewById(R.id.actionbar_base_layout)
        if(requireActivity() is MainActivityNew) {
            Logger.error(logTag, "actionbar gone")
            actionBar!!.visibility = View.GONE
            // A blank text leaves the main bar's title and its visibility as they were.
            if(text.isNotBlank()) {
                val mainActionBar = activity?.findViewById<RelativeLayout>(R.id.main_action_layout)
                val main_actionBar = mainActionBar?.findViewById<View>(R.id.actionbar_base_layout)
                val main_actionBar_title : TextView? = main_actionBar?.findViewById(R.id.action_title)
                main_actionBar_title?.text = text

                val actionBar_title : TextView? = main_actionBar?.findViewById(R.id.action_title)
                actionBar_title?.visibility = View.VISIBLE

            }
        } else {
            Logger.error(logTag, "actionbar visible")
            actionBar!!.visibility = View.VISIBLE

            val actionBar_title = actionBar.findViewById<TextView>(R.id.action_title)
            actionBar_title.text = text

            val backBtn = actionBar.findViewById<TextView>(R.id.action_function1)
            // The back button always gets this fixed label, written as Unicode escapes.
            ApplicationService.setSuperscriptTextSimple(backBtn, "\u8fd4\u56de")
            backBtn.setOnClickListener { view -> finishHostActivity(this, view) }


        }
    }


    fun setMainActionBarFull() {
        Logger.error(logTag, "setMainActionBarFull")
        // activity is checked for null first so requireActivity cannot throw here.
        if(activity!= null && requireActivity() is MainActivityNew) {
            if ((activity as MainActivityNew).findViewById<View>(R.id.main_actionbar_params) != null) {
                val params = (activity as MainActivityNew).findViewById<FrameLayout>(R.id.main_actionbar_params).layoutParams
                val layout_params = params as RelativeLayout.LayoutParams
                // Anchoring BELOW main_action_layout places the content frame under the main bar
                // again, reversing the 0 anchor set in the transparent layout.
                layout_params.addRule(RelativeLayout.BELOW, R.id.main_action_layout)
                (activity as MainActivityNew).findViewById<FrameLayout>(R.id.main_actionbar_params).layoutParams = layout_params
            }

            val mainActionBar = requireActivity().findViewById<RelativeLayout>(R.id.main_action_layout)
            val main_actionBar = mainActionBar?.findViewById<View>(R.id.actionbar_base_layout)
            main_actionBar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.actionbar_background))
            if(main_actionBar != null) {
                val params = main_actionBar.layoutParams
                // With the safe cast, params without margins just skip the top margin instead of
                // throwing.
                val layout_params = params as? ViewGroup.MarginLayoutParams
                layout_params?.topMargin = IntentKeys.ACTIONBAR_TOP_MARGIN
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {

        /**
         * Finishes the host activity only while the fragment is still attached.
         */
        private fun finishHostActivity(fragment: ActionBarFragment, view: View) {
            fragment.activity?.run {
                finish()
            }
        }
    }


}
