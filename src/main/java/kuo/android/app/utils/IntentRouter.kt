/*
 * Starts the screen for each deep link destination from an intent that was already prepared,
 * taking a context, the intent and a referral value. Most methods set the target class on the
 * intent they receive and start it. Some start it for result with a fixed request code so the
 * calling Activity can tell in onActivityResult which screen returned. Any method that calls
 * startActivityForResult or overridePendingTransition casts the context to Activity and so
 * requires an Activity context. Only navigateToChatbot reads dejavuRef.
 */
package kuo.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.page.aibot.AIChatBotActivity
import kuo.android.app.page.main.MainActivityNew
import com.dradadex.projectx.R
import kuo.android.app.page.livestream.LiveStreamingActivityNew

object IntentRouter {

    fun navigateToMainPage(context: Context, indexIntent: Intent, dejavuRef: String?) {
        // setClass replaces any component already set on the intent, so earlier routing on it is
        // overridden.
        indexIntent.setClass(context, MainActivityNew::class.java)
        context.startActivity(indexIntent)
    }

    fun navigateToCampaigns(context: Context, campaignsIntent: Intent, dejavuRef: String?) {
        // Request code 645 marks a result returning from the campaigns screen.
        campaignsIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        (context as Activity).startActivityForResult(
            campaignsIntent,
            645
        )
    }

    fun navigateToChatbot(context: Context, chatbotIntent: Intent, dejavuRef: String?) {
        chatbotIntent.setClass(context, AIChatBotActivity::class.java)
        // This is the one method that forwards the referral; a null value is stored as a null
        // extra.
        chatbotIntent.putExtra("ref", dejavuRef)
        context.startActivity(chatbotIntent)
    }

    fun navigateToCoupon(context: Context, couponIntent: Intent, dejavuRef: String?) {
        // Request code 635 marks a result returning from the coupon screen.
        couponIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        (context as Activity).startActivityForResult(
            couponIntent,
            635
        )
    }

    fun navigateToFaq(context: Context, faqIntent: Intent, dejavuRef: String?) {
        // Opens the Intercom home space and shows its launcher; the context and intent are not
        // used.
        Intercom.client().present(IntercomSpace.Home)
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
    }

    fun navigateToFeedComments(context: Context, feedCommentsIntent: Intent, dejavuRef: String?) {
        feedCommentsIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(feedCommentsIntent)
    }

    fun navigateToFeeds(context: Context, feedsIntent: Intent, dejavuRef: String?) {
        feedsIntent.setClass(context, MainActivityNew::class.java)
        context.startActivity(feedsIntent)
    }

    fun navigateToFirstBuy(context: Context, firstBuyIntent: Intent, dejavuRef: String?) {
        firstBuyIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(firstBuyIntent)
    }

    fun navigateToHistory(context: Context, historyIntent: Intent, dejavuRef: String?) {
        historyIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(historyIntent)
    }

    fun navigateToHotCategory(context: Context, hotCategoryIntent: Intent, dejavuRef: String?) {
        // A from-tab intent goes to MainActivityNew as a new task, any other to the fragment
        // container; both are started for result with code 502.
        val fromTab = hotCategoryIntent.getBooleanExtra(IntentKeys.IS_FROM_TAB, false)
        if (fromTab) {
            hotCategoryIntent.setClass(context, MainActivityNew::class.java)
            hotCategoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            hotCategoryIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        }
        (context as Activity).startActivityForResult(
            hotCategoryIntent,
            502
        )
        // Called right after the start so the enter and exit animations apply to that transition.
        context.overridePendingTransition(
            R.anim.page_enter,
            R.anim.page_exit
        )
    }

    fun navigateToIndex(context: Context, indexIntent: Intent, dejavuRef: String?) {
        // The extra is compared with string resources: saved coupon starts the container for
        // result 655, calendar history for result 630, and main starts MainActivityNew; a missing
        // or other value starts nothing.
        val fragmentType = indexIntent.getStringExtra("fragmentType")
        if (fragmentType == context.getString(R.string.fragment_type_saved_coupon)) {
            indexIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
            (context as Activity).startActivityForResult(indexIntent, 655)
            context.overridePendingTransition(
                R.anim.index_enter,
                R.anim.index_exit
            )
            return
        } else if (fragmentType == context.getString(R.string.fragment_type_calendar_history)) {
            indexIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
            (context as Activity).startActivityForResult(indexIntent, 630)
            context.overridePendingTransition(
                R.anim.index_enter,
                R.anim.index_exit
            )
            return
        } else if (fragmentType == context.getString(R.string.fragment_type_main)) {
            indexIntent.setClass(context, MainActivityNew::class.java)
            context.startActivity(indexIntent)
        }
    }

    fun navigateToLive(context: Context, liveIntent: Intent, dejavuRef: String?) {
        liveIntent.setClass(context, LiveStreamingActivityNew::class.java)
        // Assigning flags replaces any flags already on the intent with CLEAR_TOP alone; the
        // request code is 0.
        liveIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        (context as Activity).startActivityForResult(liveIntent, 0)
    }

    fun navigateToLiveList(context: Context, liveIntent: Intent, dejavuRef: String?) {
        liveIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        // Any fragmentType already on the intent is overwritten with the live streaming list type.
        liveIntent.putExtra("fragmentType", context.getString(R.string.fragment_live_streaming_list))
        context.startActivity(liveIntent)
    }

    fun navigateToMyCoupons(context: Context, myCouponsIntent: Intent, dejavuRef: String?) {
        myCouponsIntent.setClass(context, MainActivityNew::class.java)
        context.startActivity(myCouponsIntent)
    }

    fun navigateToMyFavorite(context: Context, myFavoriteIntent: Intent, dejavuRef: String?) {
        myFavoriteIntent.setClass(context, MainActivityNew::class.java)
        // Unlike the other MainActivityNew routes, this one adds FLAG_ACTIVITY_NEW_TASK.
        myFavoriteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(myFavoriteIntent)
    }

    fun navigateToNewUser(context: Context, newUserIntent: Intent, dejavuRef: String?) {
        newUserIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(newUserIntent)
    }

    fun navigateToNotification(context: Context, notificationIntent: Intent, dejavuRef: String?) {
        // Request code 640 marks a result returning from the notification screen.
        notificationIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        (context as Activity).startActivityForResult(notificationIntent, 640)
    }

    fun navigateToOutside(context: Context, outsideIntent: Intent, dejavuRef: String?) {
        // No class is set, so Android resolves the target from the intent's own action and data.
        context.startActivity(outsideIntent)
    }

    fun navigateToPoint(context: Context, pointIntent: Intent, dejavuRef: String?) {
        pointIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(pointIntent)
    }

    fun navigateToRankLists(context: Context, rankListsIntent: Intent, dejavuRef: String?) {
        rankListsIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(rankListsIntent)
    }

    fun navigateToResetPwd(context: Context, resetPwdIntent: Intent, dejavuRef: String?) {
        resetPwdIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        context.startActivity(resetPwdIntent)
    }

    fun navigateToSpecial(context: Context, specialIntent: Intent, dejavuRef: String?) {
        specialIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        (context as Activity).startActivityForResult(specialIntent, 605)
    }

    fun navigateToUserCenter(context: Context, userCenterIntent: Intent, dejavuRef: String?) {
        userCenterIntent.setClass(context, MainActivityNew::class.java)
        context.startActivity(userCenterIntent)
    }

    /**
     * dejavuRef defaults to "" so callers may omit it; it has the same from-tab split as
     * navigateToHotCategory, but with request code 650.
     */
    fun navigateToWebView(context: Context, webViewIntent: Intent, dejavuRef: String? = "") {
        val fromTab = webViewIntent.getBooleanExtra(IntentKeys.IS_FROM_TAB, false)
        if (fromTab) {
            webViewIntent.setClass(context, MainActivityNew::class.java)
            webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            webViewIntent.setClass(context, MyBaseFragmentContainerActivity::class.java)
        }
        (context as Activity).startActivityForResult(webViewIntent, 650)
        context.overridePendingTransition(
            R.anim.page_enter,
            R.anim.page_exit
        )
    }

}
