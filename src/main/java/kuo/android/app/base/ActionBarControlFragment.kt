/*
 * An open RootFragment subclass that sets up the fragment's own action bar view
 * (actionbar_base_layout) with a title, a back button that finishes the host activity and an
 * optional search button, and binds a floating action button that scrolls a linear list back to
 * its top. Both bar setup methods return early when Apps.isEnabled() is true or when the activity,
 * view or bar view is missing. When the host is MainActivityNew they hide the fragment's bar
 * instead, and the transparent variant also restyles the activity's main bar. An isFinished flag
 * goes into the saved state and is read back in onCreate.
 */
package kuo.android.app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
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
import com.dradadex.projectx.utils.IntentUtils
import kuo.android.app.model.Apps
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.view.CircularTextView

open class ActionBarControlFragment  : RootFragment() {

    private  val logTag = ActionBarControlFragment::class.java.simpleName

    /**
     * Assigned only in onAttach and only when the context is an Activity, so reading it before
     * that, or under a non-Activity context, throws UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: Activity
    /**
     * False on a fresh fragment; onCreate sets it to true when the saved bundle holds true under
     * "isFinished".
     */
    private var isFinished : Boolean = false
    private var fab : FloatingActionButton? = null
    private var toolbar : View? = null

    fun getToolbar() = toolbar
    fun setToolbar(toolbar: View?) {
        this.toolbar = toolbar
    }
    fun getFab() = fab
    fun setFab(fab: FloatingActionButton?) {
        this.fab = fab
    }
    fun isFinished() = isFinished

    /**
     * Replaces any button stored through setFab with the one found in the fragment's view; if the
     * view or button is missing, fab becomes null and no listener is attached.
     */
    open fun bindScrollToTop(manager: LinearLayoutManager?) {
        fab = view?.findViewById(R.id.id_expandable)
        fab?.setOnClickListener { view -> scrollToTopOnClick(manager, view) }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            hostActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // getBoolean returns false when the key is absent, so a bundle saved without the flag
            // leaves isFinished false.
            if (savedInstanceState.getBoolean("isFinished")) {
                Logger.debug(logTag, "isFinished")
                isFinished = true
            }
        }
    }

    open fun setActionBar2(title : String?, backLabel: String?) {
        Logger.debug(logTag, "setActionBar")

        // While Apps.isEnabled() is true the bar is left exactly as it is.
        if(Apps.isEnabled())
            return

        // The null checks on activity and view come before requireView so it cannot throw, and the
        // bar lookup here is what keeps the later actionBar!! from throwing.
        if (activity == null || view == null || requireView().findViewById<View>(R.id.actionbar_base_layout) == null)
            return

        val actionBar : View? = requireView().findViewById(R.id.actionbar_base_layout)
        // Under MainActivityNew only the fragment's own bar is hidden; its title and back button
        // are not set.
        if(requireActivity() is MainActivityNew) {
            actionBar!!.visibility = View.GONE
            return
        }

        val actionBar_title = actionBar!!.findViewById<TextView>(R.id.action_title)
        actionBar_title.text = title


        val backBtn = actionBar.findViewById<TextView>(R.id.action_function1)
        // backLabel becomes the back button's label and is passed on as given, null included.
        ApplicationService.setSuperscriptTextSimple(backBtn, backLabel)
        backBtn.setOnClickListener {
            view -> finishOnClick(this, view)
        }

    }

    fun setActionBarTransparent(title: String?, setIcon: Boolean, infoUrl: String?) {
        Logger.debug(logTag, "setActionBarTransparent : $title")

        if(Apps.isEnabled())
            return

        if (activity == null || view == null || requireView().findViewById<View>(R.id.actionbar_base_layout) == null)
            return

        val actionBar : View? = requireView().findViewById(R.id.actionbar_base_layout)
        // This cast throws ClassCastException if the bar's parent gives it params without margins.
        val params = actionBar!!.layoutParams as ViewGroup.MarginLayoutParams
        if(requireActivity() is MainActivityNew) {
            actionBar.visibility = View.GONE
            if ((activity as MainActivityNew).findViewById<View>(R.id.main_actionbar_params) != null) {
                val layout_params = (activity as MainActivityNew).findViewById<FrameLayout>(R.id.main_actionbar_params).layoutParams
                val paramsLayout = layout_params as RelativeLayout.LayoutParams
                // Passing 0 as the anchor clears the BELOW rule, so the content frame is no longer
                // placed under the main bar and can start at the top behind the transparent bar;
                // ActionBarFragment.setMainActionBarFull puts the rule back.
                paramsLayout.addRule(RelativeLayout.BELOW, 0)
                (activity as MainActivityNew).findViewById<FrameLayout>(R.id.main_actionbar_params).layoutParams = layout_params
            }

            // Both the main bar and its inner container get the transparent colour, and the host
            // is then cast to MyBaseAppCompatActivity, so a MainActivityNew that is not one throws
            // here.
            val mainActionBar = requireActivity().findViewById<RelativeLayout>(R.id.main_action_layout)
            val main_actionBar = mainActionBar?.findViewById<View>(R.id.actionbar_base_layout)
            main_actionBar?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.actionbar_transparent))
            if(main_actionBar != null) {
                val main_actionBar_container = main_actionBar.findViewById<RelativeLayout>(R.id.actionbar_base_container)
                main_actionBar_container?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.actionbar_transparent))
            }

            (activity as MyBaseAppCompatActivity).onActionBarTransparent()
            return
        }


        val actionBar_title : TextView? = actionBar.findViewById(R.id.action_title)
        actionBar_title!!.text = title
        actionBar_title.visibility = View.VISIBLE

        val btn : TextView? = actionBar.findViewById(R.id.action_function1)
        ApplicationService.setCustomTypefaceText(btn, "")
        // The casts that follow require action_function1 to be a CircularTextView; its stroke is
        // removed and its fill matches action_button_transparent so only the glyph shows.
        btn!!.setOnClickListener { view -> finishOnClickAlt(this, view) }

        (btn as CircularTextView).setStrokeWidth(0)
        (btn).setStrokeColor(ContextCompat.getColor(mContext, R.color.action_button_transparent))
        (btn).setSolidColor(ContextCompat.getColor(mContext, R.color.action_button_transparent))

        // When setIcon is false the right button is not touched and keeps whatever state it had.
        if(setIcon) {
            // The safe calls tolerate a missing action_function2, but the non-null cast below
            // requires it to exist.
            val right_btn: CircularTextView? = actionBar.findViewById(R.id.action_function2)
            right_btn?.typeface = ApplicationService.getIconTypeface()
            right_btn?.text = resources.getString(R.string.search_icon)
            right_btn?.setOnClickListener { view -> openSearchOnClick(this, infoUrl, view) }

            (right_btn as CircularTextView).setStrokeWidth(0)
            right_btn.setStrokeColor(ContextCompat.getColor(mContext, R.color.action_button_transparent))
            right_btn.setSolidColor(ContextCompat.getColor(mContext, R.color.action_button_transparent))

            right_btn.visibility = View.VISIBLE
        }




    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // True is written every time state is saved, so any fragment recreated from a saved bundle
        // reports isFinished() as true.
        outState.putBoolean("isFinished", true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        /**
         * Does nothing once the fragment is detached and activity is null.
         */
        private fun finishOnClick(fragment: ActionBarControlFragment, view: View) {
            fragment.activity?.run {
                finish()
            }
        }

        private fun finishOnClickAlt(fragment: ActionBarControlFragment, view: View) {
            fragment.activity?.run {
                finish()
            }

        }

        private fun openSearchOnClick(fragment: ActionBarControlFragment, infoUrl: String?, view: View) {
            // The fragment's mContext must be an Activity for this cast; a null infoUrl is passed
            // on as an empty string.
            IntentUtils.intentToSearchAutoSuggestForResult(fragment.mContext as Activity, Intent(), infoUrl?:"", null)
        }

        /**
         * Offset 0 puts the first item flush with the top edge; a null manager makes the click a
         * no-op.
         */
        private fun scrollToTopOnClick(manager: LinearLayoutManager?, view: View) {
            if (manager != null)
                manager.scrollToPositionWithOffset(0, 0)
        }

    }


}
