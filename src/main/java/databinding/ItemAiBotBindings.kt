/*
 * Holds a hand-written ViewBinding for each chat-bot row layout, each wrapping the inflated root
 * and looking up its views once at construction. Every companion inflate uses the file's private
 * helper, which inflates without attaching so the root still gets the parent's layout params, then
 * adds the root to parent only when attach is true. Passing attach true with a null parent throws
 * a NullPointerException. Each inflate is @JvmStatic so Java can call it on the class.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.google.android.flexbox.FlexboxLayout

// The view bindings of the chat bot's rows (AIBotChatAdapter), one per item_ai_bot_* layout.

private fun inflate(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attach) parent!!.addView(it) }

class ItemAiBotReplyTextBinding(private val root: View) : ViewBinding {
    /**
     * findViewById results go into non-null properties, so an id missing from the layout fails at
     * construction.
     */
    val textView: TextView = root.findViewById(R.id.aiBotText)
    /**
     * Text replies carry their own loading image alongside the text.
     */
    val aibotReplyLoadingImageView: ImageView = root.findViewById(R.id.aiBotTextLoading)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotReplyTextBinding(inflate(inflater, R.layout.item_ai_bot_reply_text, parent, attach))
    }
}

class ItemAiBotReplyErrorTimeoutBinding(private val root: View) : ViewBinding {
    /**
     * The text, error, action-button and item-list rows all use the id aiBotText, so the same
     * lookup fits each layout.
     */
    val textView: TextView = root.findViewById(R.id.aiBotText)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotReplyErrorTimeoutBinding(inflate(inflater, R.layout.item_ai_bot_reply_error_timeout, parent, attach))
    }
}

class ItemAiBotReplyLoadingBinding(private val root: View) : ViewBinding {
    val ivAiBotReplyLoading: ImageView = root.findViewById(R.id.aiBotLoading)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotReplyLoadingBinding(inflate(inflater, R.layout.item_ai_bot_reply_loading, parent, attach))
    }
}

class ItemAiBotReplyActionButtonBinding(private val root: View) : ViewBinding {
    val textView: TextView = root.findViewById(R.id.aiBotText)
    /**
     * A plain LinearLayout; this binding puts nothing in it.
     */
    val externalLinkButtonContainer: LinearLayout = root.findViewById(R.id.aiBotLinks)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotReplyActionButtonBinding(inflate(inflater, R.layout.item_ai_bot_reply_action_button, parent, attach))
    }
}

class ItemAiBotReplyItemListBinding(private val root: View) : ViewBinding {
    val textView: TextView = root.findViewById(R.id.aiBotText)
    /**
     * No layout manager is set here, so the list lays out no items until the caller gives it one.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.aiBotList)
    val externalLinkButtonContainer: LinearLayout = root.findViewById(R.id.aiBotLinks)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotReplyItemListBinding(inflate(inflater, R.layout.item_ai_bot_reply_item_list, parent, attach))
    }
}

/**
 * The layout's root is itself the list, so root and recyclerView are one view; a root of another
 * type fails the cast in inflate with a ClassCastException.
 */
class ItemAiBotCampaignListBinding(private val root: RecyclerView) : ViewBinding {
    val recyclerView: RecyclerView = root
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotCampaignListBinding(inflate(inflater, R.layout.item_ai_bot_campaign_list, parent, attach) as RecyclerView)
    }
}

/**
 * The same pattern, with a FlexboxLayout as the layout's root.
 */
class ItemAiBotDefaultQuestionsBinding(private val root: FlexboxLayout) : ViewBinding {
    val layout: FlexboxLayout = root
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAiBotDefaultQuestionsBinding(inflate(inflater, R.layout.item_ai_bot_default_questions, parent, attach) as FlexboxLayout)
    }
}
