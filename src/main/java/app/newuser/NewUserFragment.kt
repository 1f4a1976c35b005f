/*
 * Shows a new-user gift event page and lets the user claim the gift or share the event. On view
 * creation it loads the event info in a background task. If the fragment is still attached, it
 * then binds the image, colours, rules dialog, share button and claim button. The claim button
 * posts the device id and a hashed token to the gift endpoint. handleRegisterResponse then either
 * opens phone verification (errCode 2006) or shows the error and message dialogs. When a started
 * activity returns, onActivityResult either posts the gift request again or replays the claim
 * click, depending on the result code.
 */
package app.newuser

import com.dradadex.projectx.R

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.android.volley.Response

import java.util.HashMap

import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.ActivityEvent
import kuo.android.app.page.login.PhoneVerifyActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.GlideHelper
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.Logger
import kuo.android.app.view.GridSpaceItemDecoration
import kuo.android.app.view.LoadingDialog
import kuo.android.app.view.ProgressHelper

import nl.komponents.kovenant.task
import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi

import org.json.JSONObject


import app.net.ApiClient

import app.databinding.ScrollListBinding

import com.dradadex.projectx.utils.Utils

class NewUserFragment :  ActionBarControlFragment() {

    private val TAG = NewUserFragment::class.java.simpleName

    /**
     * Created once in onCreateView and kept for the fragment's lifetime, so later onCreateView
     * calls reuse the same views; bindEventInfo and bindShareButton dereference it with !! and so
     * must only run after onCreateView.
     */
    private var binding: ScrollListBinding? = null

    /**
     * Rules dialog, built on the first showRuleDialog call and reused afterwards.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MyBaseAppCompatActivity.setCurrentPage("newuser")
        super.onCreate(savedInstanceState)
        ApplicationService.sendScreenView(getString(R.string.page_new_user))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(TAG, "onActivityCreated")
        setActionBar2("新人註冊禮","我的優惠券")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(TAG, "on create view")
        // Because the binding survives view recreation, the same recyclerView comes back here,
        // while a new layout manager is set on it each time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_user_event, container, false)
        }
        val layoutManager = GridLayoutManagerWithSmoothScroller(mContext, 2)
        // Every item takes 1 of the 2 columns, so each row holds two items.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        binding?.recyclerView?.setLayoutManager(layoutManager)
        binding?.recyclerView?.setNestedScrollingEnabled(false);
        // The recyclerView is reused, so this check adds the spacing decoration only once; without
        // it each onCreateView would stack another decoration and widen the gaps.
        if (binding?.recyclerView?.itemDecorationCount == 0) {
            binding?.recyclerView?.addItemDecoration(GridSpaceItemDecoration(mContext, 5, 0))
        }
        // Hidden again either in bindEventInfo or in the failUi branch of loadEventInfo.
        LoadingDialog.with(mContext).showLoading("讀取中")
        loadEventInfo()
        return binding?.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MyBaseAppCompatActivity.setCurrentPage("newuser")
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode is not checked, so these result codes are handled whatever activity returned
        // them. 14 or 25 posts the gift request and routes the reply to handleGiftResponse. 115
        // replays the claim button, which repeats its tracking call and its request.
        if (resultCode == 14 || resultCode == 25) {
            val parameters = JSONObject()
            parameters.put("device_id", ApplicationService.androidId)
            // Token is the MD5 of the android id followed by the api_token_key string; the claim
            // button builds the same pair.
            parameters.put("token", ApplicationService.md5(ApplicationService.androidId + getString(R.string.api_token_key)))
            val apiClient = ApiClient.getInstance(mContext)
            apiClient.postApi(mContext, "/user_api/get_new_user_gift", parameters, Response.Listener<JSONObject> { response ->
                handleGiftResponse(response)
            })
        } else if (resultCode == 115) {
            binding?.actionButton?.performClick()
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(TAG, "onStart")

    }

    override fun onStop() {
        super.onStop()
        Logger.debug(TAG, "onStop")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(TAG, "onDestroyView")
    }

    /**
     * Called inside the task in loadEventInfo, so the fetch runs off the UI thread.
     */
    private fun fetchEventInfo(): ActivityEvent {
        val event = ActivityEvent.fetch(mContext, "get_new_user_event_info")
        return event
    }

    fun loadEventInfo() {
        // The fetch runs in the background, and the successUi and failUi callbacks run on the UI
        // thread. isAdded stops binding, which calls getString and uses the context, once the
        // fragment is detached.
        task {
            fetchEventInfo()
        } successUi { event ->
            if (isAdded) {
                bindEventInfo(event)
            }
        } failUi { error ->
            Logger.error(TAG, "loadEventInfo failed: " + error.toString())
            LoadingDialog.hideLoading()
            ProgressHelper.hideProgress()
        }
    }

    /**
     * Hides both loading indicators before binding, so the spinner goes away as soon as data
     * arrives.
     */
    private fun bindEventInfo(event: ActivityEvent) {
        LoadingDialog.hideLoading()
        ProgressHelper.hideProgress()

        GlideHelper.getGlideManager(mContext)?.load(event.img)?.into(binding!!.iconView)
        binding!!.titleView.setTypeface(ApplicationService.getTypeface())
        // Title text is the event's description name, a space, then the event_rules string;
        // tapping it opens the rules dialog with the event's description content.
        binding!!.titleView.setText(event.descriptionName + " " + getString(R.string.event_rules))
        binding!!.titleView.setOnClickListener {
            showRuleDialog(event.descriptionContent)
        }
        binding!!.rootLayout.setBackgroundColor(ApplicationService.parseColorOrWhite(event.backgroundColor))
        bindShareButton(event)
        // Button colour comes from the event, drawn through the same colour parsing used for the
        // page background.
        val btnBackground = createRoundedBackground(event.btnColor)
        binding!!.actionButton.setBackground(btnBackground)

        binding!!.actionButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View?) {
                // The tracking event is sent before the request, so every tap is tracked even if
                // the request later fails.
                val eventParameters = HashMap<String, String>()
                eventParameters.put("ref", "a_newuser_register")
                eventParameters.put("event", "register")
                ApplicationService.sendDejavuTrackingNew(mContext, eventParameters)


                val sendParameters = JSONObject()
                sendParameters.put("device_id", ApplicationService.androidId)
                sendParameters.put("token", ApplicationService.md5(ApplicationService.androidId + getString(R.string.api_token_key)))
                val apiClient = ApiClient.getInstance(mContext)
                apiClient.postApi(mContext, "/user_api/get_new_user_gift", sendParameters, Response.Listener<JSONObject> { response ->
                    handleRegisterResponse(response)
                })
            }
        })
    }

    private fun bindShareButton(event: ActivityEvent) {
        // share_holder and its text view are looked up with optional calls, so the text setup and
        // listener are skipped if either view is absent.
        val shareButton = binding!!.root.findViewById<View>(R.id.share_holder)
        val shareText = shareButton?.findViewById<TextView>(R.id.secondary_button_txt)
        shareText?.setTypeface(ApplicationService.getTypeface())
        shareText?.setTextSize(20F)
        // Label is padded with two spaces on each side.
        shareText?.setText("  " + this.resources.getString(R.string.share_specials)+"  ")
        shareText?.setTextColor(ContextCompat.getColor(mContext, R.color.share_text_color))
        shareText?.setVisibility(View.VISIBLE)
        shareText?.setOnClickListener {
            val eventParameters = HashMap<String, String>()
            eventParameters.put("ref", "a_newuser_share")
            eventParameters.put("event", "share")
            ApplicationService.sendDejavuTrackingNew(mContext, eventParameters)

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // Shared text is the event's share wording, a space, then its share URL, offered
            // through a system chooser with no title.
            sendIntent.putExtra(Intent.EXTRA_TEXT, event.shareWording + " " + event.shareUrl)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }


    /**
     * GradientDrawable takes eight radii, an x and y pair for each of the four corners; all eight
     * are 7dp, so every corner is rounded equally.
     */
    fun createRoundedBackground(solidColor: String) : Drawable {
        val shape = GradientDrawable()
        shape.setShape(GradientDrawable.RECTANGLE)
        shape.setColor(ApplicationService.parseColorOrWhite(solidColor))
        shape.cornerRadii = floatArrayOf(Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat(), Utils.dpToPx(7).toFloat())
        return shape
    }

    private fun showRuleDialog(content: String) {
        // Built only once, so the message is the content from the first call, and later calls show
        // that same text.
        if (dialog == null) {
            val builder = AlertDialog.Builder(mContext)
            dialog = builder.setCustomTitle(null)
                    .setMessage(content.replace("\\n", "\n", false))
                    .setPositiveButton("好的") { dialog, which ->
                        dialog.dismiss()
                    }.create()
        }
        dialog?.show()
    }

    private fun handleRegisterResponse(response: JSONObject?) {
        if (response != null) {
            // errCode 2006 opens PhoneVerifyActivity with request code 0 and returns early, so no
            // error or data dialog appears; its result comes back through onActivityResult.
            if (response.optString("errCode").length > 0 && response.optString("errCode") == "2006") {
                //forward login page
                val intent = Intent()
                intent.setClass(activity!!, PhoneVerifyActivity::class.java)
                startActivityForResult(intent, 0)
                return
            }
            //alert message
            if (response.optString("errCode").length != 0 && response.optString("errCode") != "0000") {
                if (response.optString("errType") == "alert") {
                    Logger.error(TAG, "errCode : " + response.optString("errCode"))
                    ApplicationService.showMessage(this.context, response.optString("errMsg"), 18, 2)
                }
            }
            // The data dialog is checked separately from errCode, so it can appear together with
            // an error message. It is non-cancelable, so only the 關閉 button closes it.
            if (response.optJSONObject("data") != null) {
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(response.optJSONObject("data").optString("msg"))
                builder.setPositiveButton("關閉") { dialog, which ->
                    dialog.dismiss()
                }
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.show()
                // The message view exists only after show() builds the dialog's content, so this
                // lookup must follow show(); the message text is then centred.
                val messageView = dialog.findViewById<TextView>(android.R.id.message)!!
                messageView.gravity = Gravity.CENTER

            }
        }
    }

    /**
     * Handles the reply to the gift request posted from onActivityResult. It applies the same
     * error and data-dialog rules as handleRegisterResponse, but has no errCode 2006 redirect.
     */
    private fun handleGiftResponse (response: JSONObject?) {
        if (response != null) {
            //alert message
            if (response.optString("errCode").length != 0 && response.optString("errCode") != "0000") {
                if (response.optString("errType") == "alert") {
                    Logger.error(TAG, "errCode : " + response.optString("errCode"))
                    ApplicationService.showMessage(this.context, response.optString("errMsg"), 18, 2)
                }
            }
            if (response.optJSONObject("data") != null) {
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(response.optJSONObject("data").optString("msg"))
                builder.setPositiveButton("關閉") { dialog, which ->
                    dialog.dismiss()
                }
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.show()
                val messageView = dialog.findViewById<TextView>(android.R.id.message)!!
                messageView.gravity = Gravity.CENTER

            }
        }

    }
}
