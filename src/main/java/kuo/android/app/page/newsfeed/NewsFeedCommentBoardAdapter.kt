/*
 * Renders one feed post and its comment thread in a single RecyclerView. The shared allList mixes
 * an ItemDetail header, FeedComment rows and the marker strings "space" and "progressBar", and
 * getItemViewType turns each entry into one of four view types. The header row binds the author, a
 * follow button, an image pager, a coupon or product footer, a like button and sharing. Comment
 * rows bind a like toggle, a reply button and tappable "@N樓" tags. A tapped tag is checked against
 * totalFloors, fetched from the floor API while the loading flag blocks other requests, and shown
 * in a dialog whose own tags open the next dialog and cancel the current one.
 */
package kuo.android.app.page.newsfeed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.addDeleteLine
import com.bumptech.glide.Glide
import app.databinding.FragmentOrderRatingBinding
import app.databinding.ItemOrderViewBinding
import app.databinding.ShopCartEmptyBaseBinding
import app.feed.CoverPagerAdapter
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.FlagState
import kuo.android.app.model.GeneralCoupons
import kuo.android.app.model.RxBus1
import kuo.android.app.model.RxBus2
import kuo.android.app.model.TextState
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.GlideHelper
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.Logger
import kuo.android.app.utils.RoundedCornersTransformation
import kuo.android.app.utils.Tools
import kuo.android.app.view.LoadingDialog
import kuo.android.app.view.MyEMVideoView
import kuo.android.app.view.SpaceItemDecoration
import app.net.ApiClient
import net.RequestClient
import org.json.JSONObject
import app.model.CouponPage
import app.model.FeedComment
import app.model.ItemDetail
import com.dradadex.projectx.R
import java.util.HashMap
import java.util.regex.Pattern

// 提供動態牆內留言板的顯示資訊
class NewsFeedCommentBoardAdapter(
    private val context: Context,// 呼叫此 Adapter 的主頁面
    private val layoutManager: GridLayoutManagerWithSmoothScroller,// 布局情況
    private var allList: ArrayList<Any>,// 內容
    private var feedPosition: String,// 目前在動態全體中的順位
    private var feedId: String,// 目前的動態id
    private var totalFloors: Int,// 此討論串總樓層數
    private val sendCommentEditText: EditText// 留言輸入框
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only as the log tag in onCreateViewHolder.
     */
    private val tag: String = NewsFeedCommentBoardAdapter::class.java.simpleName

    // 動態內容列表的初始置頂項(紀錄粉專資料)
    private var feedViewType = 0

    // 動態內容列表的順位項(紀錄留言資料)
    private val commentViewType = 1

    // 動態內容列表的間隙項
    private val spaceViewType = 2

    // 載入進度條頁尾
    private val progressViewType = 3

    // 追蹤狀態變化界面
    private var subscribeListener: SubscribeUiListener? = null

    // 是否在載入中
    private var loading = false

    /**
     * Drops the last entry, expected to be the "progressBar" marker added by addProgressBar, and
     * reports its old index. With 11 entries, index 10 is removed, the size becomes 10, and
     * notifyItemRemoved(10) names the removed slot. The caller passes the list, which must be the
     * same object as allList.
     */
    fun removeProgressBar(allList: ArrayList<Any>) {
        allList.removeAt(allList.size - 1)
        notifyItemRemoved(allList.size)
    }

    /**
     * Stores one listener. A later call replaces it, and the follow handler in onBindViewHolder
     * calls it after each follow or unfollow.
     */
    fun setSubscribeListener(onUpdateSubscribeUIListener: SubscribeUiListener) {
        this.subscribeListener = onUpdateSubscribeUIListener
    }

    // 跳出某樓層的頂部視窗
    fun showFloorFromTag(tagWord: String) {
        // Takes the first run of digits in the tag as the floor. For example "@12樓" gives 12, and
        // a tag with no digits gives -1, which the range check below rejects.
        val pattern = Pattern.compile("[0-9]+")
        val matcher = pattern.matcher(tagWord)
        // 若有取得到數值則此數值即為查詢樓層
        val destinationFloor: Int = if (matcher.find()) {
            matcher.group().toInt()
        } else {
            -1
        }
        // The guard runs after parsing but before the loading dialog opens, so a blocked call
        // shows nothing.
        if (loading)
            return
        loading = true
        // 顯示 dialog
        LoadingDialog.with(context).show("資料讀取中")
        // Only floors below totalFloors are requested. With totalFloors 12, "@11樓" is fetched and
        // "@12樓" goes to the not-found message. A parsed number is never negative, so -1 is the
        // only value below zero.
        if (destinationFloor != -1 && destinationFloor < totalFloors) {
            // Sends a GET to the base URL plus "/api/floor" with feedId and sortKey set to the
            // floor number. The response is cast to a nullable JSONObject and handed to
            // onFloorLoaded.
            RequestClient.getInstance(context).getApi(
                context,
                ApplicationService.getBaseUrl() + "/api",
                "/floor?feedId=" + feedId + "&sortKey=" + destinationFloor,
            ) { response ->
                onFloorLoaded(response as JSONObject?)
            }
        } else {
            // No callback will run on this path, so the loading flag and the loading dialog are
            // reset here directly.
            loading = false
            LoadingDialog.close()
            ApplicationService.showMessage(context, "很抱歉，此樓層並不存在QAQ", 18, 3)
        }
    }

    /**
     * Clears the loading state and closes the loading dialog first, so every outcome ends the
     * request. A null response or a status other than "success" shows the not-found message.
     * Otherwise the data object is parsed into a new FeedComment and shown in a dialog with a
     * working like toggle.
     */
    private fun onFloorLoaded(
        response: JSONObject?
    ) {
        loading = false
        LoadingDialog.close()
        if (response == null) {
            ApplicationService.showMessage(context, "很抱歉，此樓層並不存在QAQ", 18, 3)
            return
        }
        // optString returns an empty string when "status" is missing, so a missing status also
        // ends in the not-found message.
        if (response.optString("status") == "success") {
            val feedComment = FeedComment()
            val data = response.optJSONObject("data")
            feedComment.parseFromJson(data!!)
            // The dialog is built inside apply, so findViewById and dismiss refer to the dialog,
            // while the adapter's context is reached through the labelled this.
            val dialog = Dialog(context, R.style.MyDialogTransparent).apply {
                setContentView(R.layout.alert_page_info)
                val alertPageLayout =
                    findViewById<ConstraintLayout>(R.id.alertPageLayout)
                val pageImage =
                    findViewById<ImageView>(R.id.pageImage)
                val pageName =
                    findViewById<TextView>(R.id.pageName)
                val attentionImage =
                    findViewById<ImageView>(R.id.attentionImage)
                val attentionText = findViewById<TextView>(R.id.attentionText)
                val floorText = findViewById<TextView>(R.id.floorText)
                val dateText = findViewById<TextView>(R.id.dateText)
                val messageText = findViewById<TextView>(R.id.messageText)
                // Tapping the outer layout closes the dialog.
                alertPageLayout.setOnClickListener { v: View -> dismiss() }
                // The request manager may be null, and then the safe calls skip loading the
                // avatar.
                val requestManager = GlideHelper.getGlideManager(this@NewsFeedCommentBoardAdapter.context)
                requestManager?.load(feedComment.avatarImg)?.into(pageImage)
                pageName.text = feedComment.userName
                if (feedComment.liked) {
                    attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up_blue)
                } else {
                    attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up)
                }
                // Toggles the like on the comment shown in the dialog. The request body carries
                // feedId, the comment's sortKey as "floor", and the new like value.
                attentionImage.setOnClickListener(object : ClickListener() {
                    override fun onSingleClick(v: View) {
                        val isLogin = ApiClient.getInstance(this@NewsFeedCommentBoardAdapter.context)
                            .hasUserToken()
                        // A user who is not logged in is sent to LoginActivity with request code
                        // 0, and the like state does not change. The context is cast to Activity
                        // for this call.
                        if (!isLogin) {
                            val intent = Intent()
                            intent.setClass(this@NewsFeedCommentBoardAdapter.context, LoginActivity::class.java)
                            (this@NewsFeedCommentBoardAdapter.context as Activity).startActivityForResult(intent, 0)
                            return
                        }
                        val jsonObject = JSONObject()
                        jsonObject.put("feedId", feedId)
                        jsonObject.put("floor", feedComment.sortKey)
                        // The comment is currently liked, so this branch unlikes it. It updates
                        // the icon and lowers the count but never below zero: a count of 0 becomes
                        // -1 and is reset to 0.
                        if (feedComment.liked) {
                            val mapDejavu = HashMap<String, String?>()
                            mapDejavu["ref"] = "a_feed_$feedPosition"
                            mapDejavu["event"] = "dislikeComment"
                            mapDejavu["feed_id"] = feedId
                            ApplicationService.sendDejavuTrackingNew(this@NewsFeedCommentBoardAdapter.context, mapDejavu)
                            attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up)
                            feedComment.liked = false
                            jsonObject.put("like", false)
                            feedComment.likes = feedComment.likes - 1
                            if (feedComment.likes < 0) {
                                feedComment.likes = 0
                            }
                            attentionText.text = feedComment.likes.toString()

                            // The dialog's FeedComment is parsed fresh from the response and is a
                            // separate object from the one in allList. Every list entry with the
                            // same sortKey gets the same minus one and loses its liked state, so the
                            // board matches the dialog once it is closed.
                            for (i in 0 until allList.size) {
                                if (allList[i] is FeedComment) {
                                    if ((allList[i] as FeedComment).sortKey ==
                                        feedComment.sortKey
                                    ) {
                                        (allList[i] as FeedComment).likes = (allList[i] as FeedComment).likes - 1
                                        (allList[i] as FeedComment).liked = false
                                    }
                                }
                            }
                            // Rebinds every row so the board shows the counts just changed in
                            // allList.
                            this@NewsFeedCommentBoardAdapter.notifyDataSetChanged()
                        } else {
                            val mapDejavu = HashMap<String, String?>()
                            mapDejavu["ref"] = "a_feed_$feedPosition"
                            mapDejavu["event"] = "likeComment"
                            mapDejavu["feed_id"] = feedId
                            ApplicationService.sendDejavuTrackingNew(this@NewsFeedCommentBoardAdapter.context, mapDejavu)
                            attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up_blue)
                            feedComment.liked = true
                            jsonObject.put("like", true)
                            // No clamp is needed here because the count only goes up.
                            feedComment.likes = feedComment.likes + 1
                            attentionText.text = feedComment.likes.toString()

                            // Same sync as the unlike branch, in the other direction: every list
                            // entry with this sortKey gains one like and is marked liked.
                            for (i in 0 until allList.size) {
                                if (allList[i] is FeedComment) {
                                    if ((allList[i] as FeedComment).sortKey ==
                                        feedComment.sortKey
                                    ) {
                                        (allList[i] as FeedComment).likes = (allList[i] as FeedComment).likes + 1
                                        (allList[i] as FeedComment).liked = true
                                    }
                                }
                            }
                            this@NewsFeedCommentBoardAdapter.notifyDataSetChanged()
                        }
                        // The request goes out after the local state has changed. The callback is
                        // empty, so the reply is not read and the changed counts stay as they are
                        // whatever the server returns.
                        ApiClient.peekInstance()
                            .postJson(
                                this@NewsFeedCommentBoardAdapter.context,
                                ApplicationService.getBaseUrl(),
                                "/api/likeComment",
                                jsonObject
                            ) {}
                    }
                })
                // 讚數
                attentionText.text = feedComment.likes.toString()
                // 對應樓層
                floorText.text = feedComment.floor
                // 日期
                dateText.text = feedComment.pastTime
                // 內容
                highlightReplyLinksWithDialog(messageText, feedComment, this)
            }
            dialog.show()
        } else {
            ApplicationService.showMessage(context, "很抱歉，此樓層並不存在QAQ", 18, 3)
        }
    }

    // 跳出某樓層的頂部視窗，並且關閉原本的頂部視窗
    fun showFloorFromTagWithDialog(tagWord: String, prevDialog: Dialog) {
        // Parses the tag the same way as showFloorFromTag and shares the same loading flag, so a
        // request from the board blocks one from a dialog and the reverse.
        val pattern = Pattern.compile("[0-9]+")
        val matcher = pattern.matcher(tagWord)
        // 若有取得到數值則此數值即為查詢樓層
        val destinationFloor: Int = if (matcher.find()) {
            matcher.group().toInt()
        } else {
            -1
        }
        if (loading)
            return
        loading = true
        // 顯示 dialog
        LoadingDialog.with(context).show("資料讀取中")
        // Uses the same totalFloors bound as showFloorFromTag.
        if (destinationFloor != -1 && destinationFloor < this.totalFloors) {
            // Routes the response, together with the dialog that was tapped, to
            // onFloorLoadedAndCancel.
            RequestClient.getInstance(context).getApi(
                context,
                ApplicationService.getBaseUrl() + "/api",
                "/floor?feedId=" + feedId + "&sortKey=" + destinationFloor,
            ) { response ->
                onFloorLoadedAndCancel(prevDialog, response as JSONObject?)
            }
        } else {
            loading = false
            LoadingDialog.close()
            ApplicationService.showMessage(context, "很抱歉，此樓層並不存在QAQ", 18, 3)
        }
    }

    /**
     * Builds the same floor dialog as onFloorLoaded. It also closes prevDialog, but only after a
     * successful load; on a null or failed response prevDialog stays open under the message.
     */
    private fun onFloorLoadedAndCancel(
        prevDialog: Dialog,
        response: JSONObject?
    ) {
        loading = false
        LoadingDialog.close()
        if (response == null) {
            ApplicationService.showMessage(context, "很抱歉，此樓層並不存在QAQ", 18, 3)
            return
        }
        if (response.optString("status") == "success") {
            val feedComment = FeedComment()
            val data = response.optJSONObject("data")
            feedComment.parseFromJson(data!!)
            val dialog = Dialog(context, R.style.MyDialogTransparent).apply {
                setContentView(R.layout.alert_page_info)
                val alertPageLayout =
                    findViewById<ConstraintLayout>(R.id.alertPageLayout)
                val pageImage =
                    findViewById<ImageView>(R.id.pageImage)
                val pageName =
                    findViewById<TextView>(R.id.pageName)
                val attentionImage =
                    findViewById<ImageView>(R.id.attentionImage)
                val attentionText = findViewById<TextView>(R.id.attentionText)
                val floorText = findViewById<TextView>(R.id.floorText)
                val dateText = findViewById<TextView>(R.id.dateText)
                val messageText = findViewById<TextView>(R.id.messageText)
                alertPageLayout.setOnClickListener { v: View -> dismiss() }
                val requestManager = GlideHelper.getGlideManager(this@NewsFeedCommentBoardAdapter.context)
                requestManager?.load(feedComment.avatarImg)?.into(pageImage)
                pageName.text = feedComment.userName
                if (feedComment.liked) {
                    attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up_blue)
                } else {
                    attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up)
                }
                attentionImage.setOnClickListener(object : ClickListener() {
                    override fun onSingleClick(v: View) {
                        val isLogin = ApiClient.getInstance(this@NewsFeedCommentBoardAdapter.context)
                            .hasUserToken()
                        if (!isLogin) {
                            val intent = Intent()
                            intent.setClass(this@NewsFeedCommentBoardAdapter.context, LoginActivity::class.java)
                            (this@NewsFeedCommentBoardAdapter.context as Activity).startActivityForResult(intent, 0)
                            return
                        }
                        val jsonObject = JSONObject()
                        jsonObject.put("feedId", feedId)
                        jsonObject.put("floor", feedComment.sortKey)
                        if (feedComment.liked) {
                            val mapDejavu = HashMap<String, String?>()
                            mapDejavu["ref"] = "a_feed_$feedPosition"
                            mapDejavu["event"] = "dislikeComment"
                            mapDejavu["feed_id"] = feedId
                            ApplicationService.sendDejavuTrackingNew(this@NewsFeedCommentBoardAdapter.context, mapDejavu)
                            attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up)
                            feedComment.liked = false
                            jsonObject.put("like", false)
                            feedComment.likes = feedComment.likes - 1
                            if (feedComment.likes < 0) {
                                feedComment.likes = 0
                            }
                            attentionText.text = feedComment.likes.toString()

                            // Same sortKey-based sync as in onFloorLoaded: the dialog's comment is
                            // its own parsed copy, so list entries with this sortKey are changed to
                            // match.
                            for (i in 0 until allList.size) {
                                if (allList[i] is FeedComment) {
                                    if ((allList[i] as FeedComment).sortKey ==
                                        feedComment.sortKey
                                    ) {
                                        (allList[i] as FeedComment).likes = (allList[i] as FeedComment).likes - 1
                                        (allList[i] as FeedComment).liked = false
                                    }
                                }
                            }
                            this@NewsFeedCommentBoardAdapter.notifyDataSetChanged()
                        } else {
                            val mapDejavu = HashMap<String, String?>()
                            mapDejavu["ref"] = "a_feed_$feedPosition"
                            mapDejavu["event"] = "likeComment"
                            mapDejavu["feed_id"] = feedId
                            ApplicationService.sendDejavuTrackingNew(this@NewsFeedCommentBoardAdapter.context, mapDejavu)
                            attentionImage.setImageResource(R.drawable.ic_reaction_thumb_up_blue)
                            feedComment.liked = true
                            jsonObject.put("like", true)
                            feedComment.likes = feedComment.likes + 1
                            attentionText.text = feedComment.likes.toString()

                            // Matches the like direction in onFloorLoaded: every list entry with
                            // this sortKey gains one like and is marked liked before the full
                            // rebind.
                            for (i in 0 until allList.size) {
                                if (allList[i] is FeedComment) {
                                    if ((allList[i] as FeedComment).sortKey ==
                                        feedComment.sortKey
                                    ) {
                                        (allList[i] as FeedComment).likes = (allList[i] as FeedComment).likes + 1
                                        (allList[i] as FeedComment).liked = true
                                    }
                                }
                            }
                            this@NewsFeedCommentBoardAdapter.notifyDataSetChanged()
                        }
                        ApiClient.peekInstance()
                            .postJson(
                                this@NewsFeedCommentBoardAdapter.context,
                                ApplicationService.getBaseUrl(),
                                "/api/likeComment",
                                jsonObject
                            ) {}
                    }
                })
                // 讚數
                attentionText.text = feedComment.likes.toString()
                // 對應樓層
                floorText.text = feedComment.floor
                // 日期
                dateText.text = feedComment.pastTime
                // 內容
                highlightReplyLinksWithDialog(messageText, feedComment, this)
            }

            // The new dialog is shown before the previous one is cancelled.
            dialog.show()
            prevDialog.cancel()
        } else {
            ApplicationService.showMessage(context, "很抱歉，此樓層並不存在QAQ", 18, 3)
        }
    }

    /**
     * Writes the follow state into the header entry at index 0 and rebinds every row, so the
     * follow button redraws from sold. An empty list is left alone. The cast requires the first
     * entry to be an ItemDetail.
     */
    fun updateSubscribed(isSubscribed: Boolean) {
        if (allList.size > 0) {
            (allList[0] as ItemDetail).sold = isSubscribed
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * An ItemDetail is the header, and the strings "space" and "progressBar" are compared by
     * equality. Any other entry falls through to the comment type, and onBindViewHolder then casts
     * it to FeedComment.
     */
    override fun getItemViewType(position: Int): Int {
        return if (allList[position] is ItemDetail) {
            feedViewType
        } else if (allList[position] == "space") {
            spaceViewType
        } else if (allList[position] == "progressBar") {
            progressViewType
        } else {
            commentViewType
        }
    }

    /**
     * Branches on the holder class. Space and progress holders fall through both branches, so
     * nothing is bound for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedViewHolder) {
            val feedItemDetail = allList[position] as ItemDetail
            val binding = holder.binding
            val requestManager = GlideHelper.getGlideManager(context)
            // An empty avatarUrl loads the bundled placeholder drawable instead.
            if (feedItemDetail.priceInfo.avatarUrl != "") {
                requestManager
                    ?.load(feedItemDetail.priceInfo.avatarUrl)
                    ?.into(binding.avatarImage)
            }else {
                requestManager
                    ?.load(R.drawable.no_image_available)
                    ?.into(binding.avatarImage)
            }
            binding.nameText.text = feedItemDetail.priceInfo.displayName
            binding.priceUnitText.text = feedItemDetail.priceInfo.description
            // Tapping the header only sends a tracking event.
            binding.headerLayout.setOnClickListener { v: View? ->
                val event: MutableMap<String, String?> = HashMap()
                event["event"] = "click"
                event["ref"] = "a_feed_author"
                ApplicationService.sendDejavuTrackingNew(context, event)
            }

            // 更新追蹤狀態
            if (feedItemDetail.sold) {
                // sold is read as the follow state. Both branches set the background, text color
                // and label, so a recycled view never keeps the other state.
                binding.pageText.background = null
                binding.pageText.setTextColor(Color.parseColor("#444444"))
                binding.pageText.text = "關注中"
            } else {
                binding.pageText.background =
                    context.resources.getDrawable(R.drawable.bg_button_number)
                binding.pageText.setTextColor(Color.parseColor("#ffffff"))
                binding.pageText.text = "關注"
            }

            // 隨 status 更新後端追蹤狀態，此過程會刷新 RXBus
            // 並透過 RXBus 更新主頁狀態
            binding.pageText.setOnClickListener(object : ClickListener() {
                override fun onSingleClick(v: View) {
                    // 若未登入，則需進入登入頁面
                    val isLogin = ApiClient.getInstance(context).hasUserToken()
                    if (!isLogin) {
                        val intent = Intent()
                        intent.setClass(context, LoginActivity::class.java)
                        (context as Activity).startActivityForResult(intent, 0)
                        return
                    }
                    // Following happens at once, while unfollowing first asks for confirmation.
                    // Each path changes the button, posts to RxBus1, calls the listener, flips
                    // sold and then posts to subscribeFeed.
                    if (!feedItemDetail.sold) {
                        // 更新dejavu
                        val mapDejavu = HashMap<String, String?>()
                        mapDejavu["event"] = "follow"
                        mapDejavu["ref"] = "a_feed_$feedPosition"
                        mapDejavu["feed_id"] = feedItemDetail.title
                        ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                        binding.pageText.background = null
                        binding.pageText.setTextColor(Color.parseColor("#444444"))
                        binding.pageText.text = "關注中"
                        // 更新 rxbus 數值
                        val textState = TextState()
                        textState.text = feedItemDetail.priceInfo.authorId
                        textState.enabled = true
                        if (RxBus1.instance != null) {
                            RxBus1.instance!!.post(textState)
                        }
                        // 更新動態頁內的狀態
                        if (subscribeListener != null) {
                            subscribeListener!!.onSubscribeChanged(true)
                        }
                        // 更新動態內容的追蹤狀態
                        feedItemDetail.sold = true
                        // 更新後端關注數量
                        val jsonObject = JSONObject()
                        jsonObject.put("authorId", feedItemDetail.priceInfo.authorId)
                        jsonObject.put("subscribe", true)
                        // The reply callback is empty, so the button and sold keep the new state
                        // whatever the server returns.
                        ApiClient.peekInstance()
                            .postJson(
                                context,
                                ApplicationService.getBaseUrl(),
                                "/api/subscribeFeed",
                                jsonObject
                            ) {}
                    } else {
                        // Only the positive button reverts the follow. The negative button just
                        // dismisses the dialog.
                        val mDialog = AlertDialog.Builder(context)
                        mDialog.setMessage("確定要取消關注我嗎TAT")
                        mDialog.setPositiveButton("是") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // 更新dejavu
                            val mapDejavu = HashMap<String, String?>()
                            mapDejavu["event"] = "unfollow"
                            mapDejavu["ref"] = "a_feed_$feedPosition"
                            mapDejavu["feed_id"] = feedItemDetail.title
                            ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                            binding.pageText.background =
                                context.resources.getDrawable(R.drawable.bg_button_number)
                            binding.pageText.setTextColor(Color.parseColor("#ffffff"))
                            binding.pageText.text = "關注"
                            // 更新 rxbus 數值
                            val textState = TextState()
                            textState.text = feedItemDetail.priceInfo.authorId
                            textState.enabled = false
                            if (RxBus1.instance != null) {
                                RxBus1.instance!!.post(textState)
                            }
                            // 更新動態頁內的狀態
                            if (subscribeListener != null) {
                                subscribeListener!!.onSubscribeChanged(false)
                            }
                            // 更新動態內容的追蹤狀態
                            feedItemDetail.sold = false
                            // 更新後端關注數量
                            val jsonObject = JSONObject()
                            jsonObject.put("authorId", feedItemDetail.priceInfo.authorId)
                            jsonObject.put("subscribe", false)
                            ApiClient.peekInstance()
                                .postJson(
                                    context,
                                    ApplicationService.getBaseUrl(),
                                    "/api/subscribeFeed",
                                    jsonObject
                                ) {}
                        }
                        // 取消
                        mDialog.setNegativeButton("否") { dialogInterface, i -> dialogInterface.dismiss() }
                        val mDialogShow: androidx.appcompat.app.AlertDialog = mDialog.create()
                        mDialogShow.show()
                    }
                }
            })

            // Sends a tracking event and then opens the system share chooser with plain text.
            // trimIndent turns the body into the fixed sentence followed by feedItemDetail.status
            // on the next line.
            binding.actionIcon.setOnClickListener { v ->
                val event: MutableMap<String, String?> = HashMap()
                event["event"] = "share"
                event["ref"] = "a_feed_$feedPosition"
                event["feed_id"] = feedItemDetail.title

                ApplicationService.sendDejavuTrackingNew(context, event)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val body = """
                    我看到超棒的貼文分享給你～快來看看樂購商城 APP 的夯動態消息吧！
                    ${feedItemDetail.status}
                    """.trimIndent()
                intent.putExtra(Intent.EXTRA_TEXT, body)
                context.startActivity(Intent.createChooser(intent, "Share App Link Via :"))
            }

            // The image pager appears only when there are images. A single image hides the page
            // counter until a page is selected, because onPageSelected always makes it visible.
            if (feedItemDetail.images.size > 0) {
                binding.tagLayout.visibility = View.VISIBLE
                if (feedItemDetail.images.size == 1) {
                    binding.timeText.visibility = View.GONE
                } else {
                    binding.timeText.visibility = View.VISIBLE
                }
                //新增列表，避免傳值只傳地址而被其他Class干預
                val items: ArrayList<Any> = ArrayList()
                items.addAll(feedItemDetail.images)
                val adapter = CoverPagerAdapter(
                    context,
                    items,
                    position,
                    feedItemDetail.title,
                    binding.timeText
                )
                binding.photoPager.adapter = adapter
                // The counter starts on the first page, for example "1/3" for three images.
                binding.timeText.text = "1/" + feedItemDetail.images.size
                // setOnPageChangeListener replaces the single stored listener, so rebinding this
                // row does not stack listeners.
                binding.photoPager.setOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // The tracking ref includes the page index, for example "a_feed_3_2". The
                    // counter shows pos + 1 over the total, so pos 1 of 3 shows "2/3". Videos on
                    // all other pages are then stopped.
                    override fun onPageSelected(pos: Int) {
                        val mapDejavu = HashMap<String, String?>()
                        mapDejavu["event"] = "swipe"
                        mapDejavu["ref"] = "a_feed_${feedPosition}_$pos"
                        mapDejavu["feed_id"] = feedItemDetail.title
                        ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                        binding.timeText.visibility = View.VISIBLE
                        binding.timeText.text =
                            (pos + 1).toString() + "/" + feedItemDetail.images.size

                        // The row view is looked up by adapter position. It is null when the row
                        // is off screen, and then no video is stopped.
                        val coverPageView = layoutManager.findViewByPosition(position)
                        if (coverPageView != null) {
                            // ViewPager children are not kept in page order and only the loaded
                            // pages exist, so pageOfChild maps each child index to its page. Child
                            // slots that getChildAt returns as null are skipped.
                            for (i in 0 until feedItemDetail.images.size) {
                                if (pos != pageOfChild(coverPageView.findViewById<ViewPager>(R.id.photoPager), i)) {
                                    if (layoutManager.findViewByPosition(position)
                                            ?.findViewById<ViewPager?>(R.id.photoPager)!!
                                            .getChildAt(i) != null
                                    ) {
                                        // For each child on a page other than the selected one,
                                        // this stops the video, shows container_2 again and resets
                                        // closeIcon_2 to the play image.
                                        val coverPlayer =
                                            layoutManager.findViewByPosition(position)
                                                ?.findViewById<ViewPager?>(R.id.photoPager)!!
                                                .getChildAt(i)
                                                .findViewById<MyEMVideoView>(R.id.videoView_2)
                                        // 更新播放器狀態
                                        coverPlayer.stop()
                                        layoutManager.findViewByPosition(position)
                                            ?.findViewById<ViewPager?>(R.id.photoPager)!!
                                            .getChildAt(i)
                                            .findViewById<RelativeLayout>(R.id.container_2)
                                            .visibility =
                                            View.VISIBLE
                                        // 更新觀看照片或影片狀態
                                        layoutManager.findViewByPosition(position)
                                            ?.findViewById<ViewPager?>(R.id.photoPager)!!
                                            .getChildAt(i)
                                            .findViewById<ImageView>(R.id.closeIcon_2)
                                            .setImageResource(R.drawable.button_play_button_rationed)
                                    }
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            } else {
                // With no images the whole tag and pager block is hidden.
                binding.tagLayout.visibility = View.GONE
            }

            // One review shows a single coupon card, more than one fills the horizontal list, and
            // none hides the footer.
            binding.actionText.text = feedItemDetail.price
            if (feedItemDetail.reviews.size > 0) {
                binding.footerLayout.visibility = View.VISIBLE
                if (feedItemDetail.reviews.size == 1) {
                    binding.starLayout.visibility = View.VISIBLE
                    binding.itemList.visibility = View.GONE
                    // The single review is cast to CouponPage, so reviews holding one entry must
                    // hold a CouponPage.
                    val coupon = feedItemDetail.reviews[0] as CouponPage
                    // Rounds only the left corners with radius 20 and margin 0. CenterCrop runs
                    // first within the MultiTransformation.
                    val leftTop = RoundedCornersTransformation(
                        20,
                        0,
                        RoundedCornersTransformation.CornerType.TOP_LEFT
                    )
                    val leftBottom = RoundedCornersTransformation(
                        20,
                        0,
                        RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                    )
                    val multi = MultiTransformation(
                        CenterCrop(),
                        leftTop,
                        leftBottom
                    )
                    // Glide is only started while the activity is alive.
                    if (ApplicationService.isActivityAlive(context)) {
                        Glide.with(context)
                            .load((feedItemDetail.reviews[0] as CouponPage).imageUrl)
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(binding.starIcon)
                    }
                    binding.starText.text = coupon.title

                    // hasMore selects the price block. Without it, only the validity text is shown
                    // and both price fields are cleared.
                    if (coupon.hasMore) {
                        // In plain price mode the struck-through footer text is shown and no
                        // coupon is applied.
                        if (Tools.isPlainPriceMode()){
                            if (coupon.validity != ""){
                                binding.priceText.text = coupon.validity
                            }
                            else {
                                binding.priceText.text = ""
                            }
                            binding.totalText.text = coupon.footer.addDeleteLine()
                            binding.emptyText.text = coupon.tagText
                        }
                        else{
                            // value is the struck-through original price. It is "$" plus subtitle
                            // by default and "$" plus imageUrl (the price) when a first-page coupon applies.
                            var value = SpannableString("$" + coupon.subtitle)
                            //如果已經不是第一頁
                            if (coupon.pageIndex != "0"){
                                // After the first page no coupon is worked out. The label prompts
                                // for a further discount and imageUrl is shown as the price.
                                binding.priceText.text = "點我再折"
                                binding.emptyText.text = "$" + coupon.imageUrl
                                value = SpannableString("$" + coupon.subtitle)
                            }
                            else{
                                //如果第一頁也無法使用
                                if (coupon.coupons.size == 0 || (coupon.findCouponTag("item_coupon") == null && coupon.findCouponTag("all_site") == null)) {
                                    // With no coupons, or none tagged item_coupon or all_site, the
                                    // plain price is shown under a fixed label.
                                    binding.priceText.text = "超值優惠價"
                                    binding.emptyText.text = "$" + coupon.imageUrl
                                    value = SpannableString("$" + coupon.subtitle)
                                }
                                else{
                                    //處理第一頁優惠券
                                    if (coupon.pageIndex == "0" && coupon.findCouponTag("item_coupon") != null){
                                        val couponTag = coupon.findCouponTag("item_coupon")!!
                                        binding.priceText.text = (ApplicationService.formatPrice(couponTag.percent) + "折")
                                        binding.emptyText.text = "$" + ApplicationService.calculatePrice(ApplicationService.parseDoubleOrZero(coupon.imageUrl), couponTag.percent)
                                        value = SpannableString("$" + coupon.imageUrl)
                                    }
                                    //處理第一頁優惠券
                                    else if (coupon.pageIndex == "0" && coupon.findCouponTag("all_site") != null){
                                        val couponTag = coupon.findCouponTag("all_site")!!
                                        // The general coupon is looked up by nextCursor as a
                                        // string. The smaller of its discount and the all_site
                                        // percent is used: a discount of 8.5 against a percent of
                                        // 9 shows 8.5.
                                        val tag = GeneralCoupons.getInstance().findCoupon(coupon.nextCursor.toString())
                                        if (tag != null){
                                            if (tag.discount < couponTag.percent){
                                                binding.priceText.text = ApplicationService.formatPrice(tag.discount) +"折"
                                                binding.emptyText.text = "$" + ApplicationService.calculatePrice(ApplicationService.parseDoubleOrZero(coupon.imageUrl), tag.discount)
                                            }
                                            else{
                                                binding.priceText.text = (ApplicationService.formatPrice(couponTag.percent) + "折")
                                                binding.emptyText.text = "$" + ApplicationService.calculatePrice(ApplicationService.parseDoubleOrZero(coupon.imageUrl), couponTag.percent)
                                            }
                                        }
                                        else{
                                            binding.priceText.text = "超值優惠價"
                                            binding.emptyText.text = "$" + coupon.imageUrl
                                        }
                                        value = SpannableString("$" + coupon.imageUrl)
                                    }
                                }
                            }
                            // The span covers the whole original-price string, and the subclass
                            // also sets the strike flag on the paint directly.
                            value.setSpan(object : StrikethroughSpan() {
                                override fun updateDrawState(paint: TextPaint) {
                                    super.updateDrawState(paint)
                                    paint.isStrikeThruText = true
                                }
                            }, 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.totalText.text = value
                        }
                    }
                    else{
                        // validity is treated as missing when it is null, empty or the literal
                        // text "null". In that case priceText is hidden.
                        if (coupon.validity!=null && coupon.validity != "" && coupon.validity != "null"){
                            binding.priceText.text = coupon.validity
                        }
                        else{
                            binding.priceText.visibility = View.GONE
                        }
                        binding.emptyText.text = ""
                        binding.totalText.text = ""
                    }
                    // Before opening coupon.rule, this sets the tracker page and label on the host
                    // activity. The context must be a MyBaseAppCompatActivity.
                    binding.starLayout.setOnClickListener { view ->
                        val activity = context as MyBaseAppCompatActivity
                        activity.tracker.setPage("a_feed_$feedPosition")
                        activity.tracker.label = feedItemDetail.title
                        activity.openLink(coupon.rule)
                    }
                } else {
                    // More than one review builds a new horizontal adapter over a copied list on
                    // every bind.
                    binding.starLayout.visibility = View.GONE
                    binding.itemList.visibility = View.VISIBLE
                    //新增列表，避免傳值只傳地址而被其他Class干預
                    val items: ArrayList<Any> = ArrayList()
                    items.addAll(feedItemDetail.reviews)
                    val adapter =
                        NewsFeedCommentBoardItemHorizontalAdapter(context, items, feedPosition)
                    binding.itemList.adapter = adapter
                }
            } else {
                binding.footerLayout.visibility = View.GONE
            }

            // isLiked holds the post's like state, and coverImage holds the like count as decimal
            // text.
            if (feedItemDetail.isLiked) {
                binding.footerIcon.setImageResource(R.drawable.ic_like_filled)
            } else {
                binding.footerIcon.setImageResource(R.drawable.ic_like_outline)
            }
            binding.actionLayout.setOnClickListener(object : ClickListener() {
                override fun onSingleClick(v: View) {
                    val isLogin = ApiClient.getInstance(context).hasUserToken()
                    if (!isLogin) {
                        val intent = Intent()
                        intent.setClass(context, LoginActivity::class.java)
                        (context as Activity).startActivityForResult(intent, 0)
                        return
                    }
                    // The FlagState posted on RxBus2 carries the post's title and the new liked
                    // state.
                    val liked = FlagState()
                    if (feedItemDetail.isLiked) {
                        val mapDejavu = HashMap<String, String?>()
                        mapDejavu["event"] = "dislike"
                        mapDejavu["ref"] = "a_feed_$feedPosition"
                        mapDejavu["feed_id"] = feedItemDetail.title
                        ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                        feedItemDetail.isLiked = false
                        binding.footerIcon.setImageResource(R.drawable.ic_like_outline)
                        // The count text is parsed, changed by one and written back, so "12"
                        // becomes "11" on unlike and "13" on like.
                        feedItemDetail.coverImage = (feedItemDetail.coverImage.toInt() - 1).toString()
                        val jsonObject = JSONObject()
                        jsonObject.put(
                            "feedId", feedItemDetail.title
                        )
                        jsonObject.put("like", false)
                        jsonObject.put("action", "likeFeed")
                        ApiClient.peekInstance().postJson(
                            context,
                            ApplicationService.getBaseUrl(),
                            "/api/likeFeed",
                            jsonObject
                        ) { }

                        // 更新 rxbus 數值
                        liked.text = feedItemDetail.title
                        liked.enabled = false
                    } else {
                        val mapDejavu = HashMap<String, String?>()
                        mapDejavu["event"] = "like"
                        mapDejavu["ref"] = "a_feed_$feedPosition"
                        mapDejavu["feed_id"] = feedItemDetail.title
                        ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                        feedItemDetail.isLiked = true
                        binding.footerIcon.setImageResource(R.drawable.ic_like_filled)
                        feedItemDetail.coverImage = (feedItemDetail.coverImage.toInt() + 1).toString()
                        val jsonObject = JSONObject()
                        jsonObject.put("feedId", feedItemDetail.title)
                        jsonObject.put("like", true)
                        jsonObject.put("action", "likeFeed")
                        ApiClient.peekInstance().postJson(
                            context,
                            ApplicationService.getBaseUrl(),
                            "/api/likeFeed",
                            jsonObject
                        ) {}

                        // 更新 rxbus 數值
                        liked.text = feedItemDetail.title
                        liked.enabled = true
                    }
                    // Redraws the counter after the toggle, since the bind-time text below is not
                    // run again.
                    binding.footerText.text = SpannableString(feedItemDetail.coverImage + " 讚")
                    if (RxBus2.instance != null) {
                        RxBus2.instance!!.post(liked)
                    }
                }
            })
            // trimIndent removes the blank first and last lines of the raw string, leaving text
            // such as "12 讚".
            binding.footerText.text = SpannableString(
                """
                    ${feedItemDetail.coverImage} 讚
                    """.trimIndent()
            )
            binding.commentText.text = SpannableString(
                """
                    ${feedItemDetail.shopInfo?.name} 留言
                    """.trimIndent()
            )
            // 點擊留言時切換軟鍵盤
            binding.photoLayout.setOnClickListener {
                // Sends a tracking event and toggles the soft keyboard. Unlike the reply button,
                // it does not focus the comment box or change its text.
                val mapDejavu = HashMap<String, String?>()
                mapDejavu["event"] = "leaveComment"
                mapDejavu["ref"] = "a_feed_$feedPosition"
                mapDejavu["feed_id"] = feedItemDetail.title
                ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                (sendCommentEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    0,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            // trimIndent removes the blank lines and leading spaces, leaving shopName followed by
            // "觀看".
            binding.priceValueText.text = SpannableString(
                """
    ${feedItemDetail.shopName} 觀看
    """.trimIndent()
            )
            binding.dateText.text = feedItemDetail.unit
            // Each bind of the header clears available on the ItemDetail.
            feedItemDetail.available = false
        } else if (holder is CommentViewHolder) {
            // 內文排序的顯示內容
            val feedComment = allList[position] as FeedComment
            // Both branches set the background, so a recycled row never keeps another comment's
            // highlight.
            if (feedComment.highlight) {
                holder.binding.headerLayout.setBackgroundColor(Color.parseColor("#fff6da"))
            } else {
                holder.binding.headerLayout.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            holder.binding.countText.text = feedComment.userName
            if (feedComment.liked) {
                holder.binding.statusIcon.setImageResource(R.drawable.ic_reaction_thumb_up_blue)
            } else {
                holder.binding.statusIcon.setImageResource(R.drawable.ic_reaction_thumb_up)
            }
            // The board row's like toggle changes only this row and its FeedComment, without
            // calling notify. Unliking clamps the count at zero, like the dialog version.
            holder.binding.statusIcon.setOnClickListener { v: View ->
                val isLogin: Boolean = ApiClient.getInstance(context).hasUserToken()
                if (!isLogin) {
                    val intent = Intent()
                    intent.setClass(context, LoginActivity::class.java)
                    (context as Activity).startActivityForResult(intent, 0)
                    return@setOnClickListener
                }
                val jsonObject = JSONObject()
                jsonObject.put("feedId", feedId)
                jsonObject.put("floor", feedComment.sortKey)
                if (feedComment.liked) {
                    val mapDejavu = HashMap<String, String?>()
                    mapDejavu["ref"] = "a_feed_$feedPosition"
                    mapDejavu["event"] = "dislikeComment"
                    mapDejavu["feed_id"] = feedId
                    ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_reaction_thumb_up)
                    feedComment.liked = false
                    jsonObject.put("like", false)
                    feedComment.likes = feedComment.likes - 1
                    if (feedComment.likes < 0) {
                        feedComment.likes = 0
                    }
                    holder.binding.priceText.text = feedComment.likes.toString()
                } else {
                    val mapDejavu = HashMap<String, String?>()
                    mapDejavu["ref"] = "a_feed_$feedPosition"
                    mapDejavu["event"] = "likeComment"
                    mapDejavu["feed_id"] = feedId
                    ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_reaction_thumb_up_blue)
                    feedComment.liked = true
                    jsonObject.put("like", true)
                    feedComment.likes = feedComment.likes + 1
                    holder.binding.priceText.text = feedComment.likes.toString()
                }
                // The likeComment callback is empty, so the local count is kept whatever the reply
                // is.
                ApiClient.peekInstance()
                    .postJson(context, ApplicationService.getBaseUrl(), "/api/likeComment", jsonObject) { }
            }
            // 讚數
            holder.binding.priceText.text = feedComment.likes.toString()
            // 點選後可以回覆
            if (feedComment.floor != "" && feedComment.floor != "null") {
                holder.binding.infoText.visibility = View.VISIBLE
            } else {
                holder.binding.infoText.visibility = View.GONE
            }
            // Focuses the comment box, forces the keyboard open and appends "@" plus the floor and
            // a space to any text already typed, so "hi" with floor F becomes "hi@F ". The caret
            // is then moved to the end.
            holder.binding.infoText.setOnClickListener { v: View ->
                val mapDejavu = HashMap<String, String?>()
                mapDejavu["ref"] = "a_feed_$feedPosition"
                mapDejavu["event"] = "replyComment"
                mapDejavu["feed_id"] = feedId
                ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                sendCommentEditText.requestFocus()
                val inputMethodManager = sendCommentEditText.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
                sendCommentEditText.setText(sendCommentEditText.text.toString() + "@" + feedComment.floor + " ")
                sendCommentEditText.setSelection(sendCommentEditText.text.length)
            }
            // The request manager may be null, and then the avatar is not loaded.
            val requestManager = GlideHelper.getGlideManager(context)
            requestManager?.load(feedComment.avatarImg)?.into(holder.binding.avatarImage)

            // 內文監控
            highlightReplyLinks(holder.binding.titleText, feedComment)
            // 樓層
            holder.binding.dateText.text = feedComment.floor
            //顯示日期資訊
            holder.binding.nameText.text = feedComment.pastTime
        }
    }

    /**
     * Logs every view type it is asked to create. Each binding is inflated without a parent. The
     * progress type reuses NewsFeedAdapter.ProgressViewHolder with its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger.error(tag, "viewType : $viewType")
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return if (viewType == feedViewType) {
            // 提供動態牆內留言板的顯示資訊
            FeedViewHolder(FragmentOrderRatingBinding.inflate(inflater))
        } else if (viewType == spaceViewType) {
            // 動態內容列表的間隙項
            SpaceViewHolder(ShopCartEmptyBaseBinding.inflate(inflater))
        } else if (viewType == progressViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.differentkindprogressbar, null)
            // 載入進度條頁尾
            NewsFeedAdapter.ProgressViewHolder(view)
        } else {
            // 動態內容列表的順位項
            CommentViewHolder(ItemOrderViewBinding.inflate(inflater))
        }
    }

    /**
     * Appends the "progressBar" marker, which getItemViewType maps to the loading footer, and
     * reports the new last index. Ten entries become eleven and index 10 is inserted.
     * removeProgressBar undoes this.
     */
    fun addProgressBar(allList: ArrayList<Any>) {
        allList.add("progressBar")
        notifyItemInserted(allList.size - 1)
    }

    // 顏色反映回復雙方資訊
    fun highlightReplyLinks(commentTextView: TextView, comment: FeedComment) {
        val pattern = Pattern.compile("@\\d+樓")
        // find reply info
        val matcher = pattern.matcher(comment.comment)
        val value = SpannableString(comment.comment)
        while (matcher.find()) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // Reads the span's bounds back from the TextView text, passes the tag text it
                // covers to showFloorFromTag, and that method extracts the digits.
                override fun onClick(v: View) {
                    val tv = v as TextView
                    val s = tv.text as Spanned
                    val start = s.getSpanStart(this)
                    val end = s.getSpanEnd(this)
                    val mapDejavu = HashMap<String, String?>()
                    mapDejavu["ref"] = "a_feed_$feedPosition"
                    mapDejavu["event"] = "seeReplyComment"
                    mapDejavu["feed_id"] = feedId
                    ApplicationService.sendDejavuTrackingNew(context, mapDejavu)
                    //點擊後跳到該回覆者資訊
                    showFloorFromTag(s.subSequence(start, end).toString())
                }

                // Keeps the link color but removes the underline that ClickableSpan draws by
                // default.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            value.setSpan(
                clickableSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            value.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDarkBlue
                    )
                ), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        commentTextView.isClickable = true
        commentTextView.movementMethod = LinkMovementMethod.getInstance()
        commentTextView.text = value
    }

    // 顏色反映回復雙方資訊
    fun highlightReplyLinksWithDialog(
        commentTextView: TextView,
        comment: FeedComment,
        prevDialog: Dialog
    ) {
        val pattern = Pattern.compile("@\\d+樓")
        // find reply info
        val matcher = pattern.matcher(comment.comment)
        val value = SpannableString(comment.comment)
        while (matcher.find()) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(v: View) {
                    val tv = v as TextView
                    val s = tv.text as Spanned
                    val start = s.getSpanStart(this)
                    val end = s.getSpanEnd(this)
                    val mapDejavu = HashMap<String, String?>()
                    mapDejavu["ref"] = "a_feed_$feedPosition"
                    mapDejavu["event"] = "seeReplyComment"
                    mapDejavu["feed_id"] = feedId
                    ApplicationService.sendDejavuTrackingNew(context, mapDejavu)

                    //點擊後跳到該回覆者資訊
                    showFloorFromTagWithDialog(s.subSequence(start, end).toString(), prevDialog)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            value.setSpan(
                clickableSpan,
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            value.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDarkBlue
                    )
                ), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        commentTextView.isClickable = true
        commentTextView.movementMethod = LinkMovementMethod.getInstance()
        commentTextView.text = value
    }

    // 由子 view 的版面位置推算其對應的頁面索引
    private fun pageOfChild(pager: ViewPager, index: Int): Int {
        // A child slot that does not exist falls back to its own index.
        val child = pager.getChildAt(index) ?: return index
        // The distance from one page to the next is the content width plus pageMargin. With width
        // 1080, no padding and no margin, a child at left 2160 gives 2160 / 1080 = 2, so it is
        // page 2. A stride of zero or less, as before layout, falls back to the index.
        val stride = pager.width - pager.paddingLeft - pager.paddingRight + pager.pageMargin
        return if (stride > 0) Math.round((child.left - pager.paddingLeft).toFloat() / stride) else index
    }

    /**
     * The header's follow handler calls it with true after a follow and false after a confirmed
     * unfollow.
     */
    interface SubscribeUiListener {
        fun onSubscribeChanged(value: Boolean)
    }

    // 提供動態牆內留言板的顯示資訊
    inner class FeedViewHolder(val binding: FragmentOrderRatingBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * The horizontal layout manager and the 5 dp item spacing are set once per holder, so
         * rebinding does not add more decorations.
         */
        init {
            binding.itemList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.itemList.addItemDecoration(
                SpaceItemDecoration(
                    context,
                    Utils.dpToPx(5.0f).toInt(),
                    0
                )
            )
        }
    }

    // 提供動態內容列表的留言板間隙資訊
    inner class SpaceViewHolder(val binding: ShopCartEmptyBaseBinding)
        : RecyclerView.ViewHolder(binding.root)

    // 提供動態內容列表的順位項資訊
    inner class CommentViewHolder(val binding: ItemOrderViewBinding)
        : RecyclerView.ViewHolder(binding.root)
}
