/*
 * Reads the feed id, title and post id that NewsFeedAdapter puts in the intent, observes
 * FeedViewModel's result, and only then asks it to load. Each result fills the header (avatar,
 * page name, follow text) and replaces the list adapter with one built from the post, a "space"
 * gap and the comments. Follow changes made inside the adapter come back through
 * SubscribeUiListener and update the same title text.
 */
package kuo.android.app.page.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.CartListBinding
import app.feed.FeedViewModel
import app.model.ResultWrapper
import com.dradadex.projectx.R
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.GlideHelper
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.IntentKeys

/**
 * A post's comment board (the container's news_feed_comment_board page): the page that posted it with its follow
 * state, then the post (NewsFeedCommentBoardAdapter's header), a gap and the comments, floor 1 first (the post
 * itself is floor 0, so a post with n comments has n + 1 floors). The comment box takes a reply's "@n樓".
 */
class NewsFeedCommentBoardFragment : Fragment() {
    /**
     * Set at the start of onCreateView; showSubscribed and the observer read it afterwards.
     */
    private lateinit var binding: CartListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_newsfeed_commentboard, container, false)
        // A missing argument becomes an empty id, which is still passed to loadFeeds.
        val feedId = arguments?.getString(IntentKeys.COMMENT_BOARD_FEED_ID).orEmpty()
        // A one-column grid reads as a plain list; the same manager is passed to the adapter.
        val layoutManager = GridLayoutManagerWithSmoothScroller(requireContext(), 1)
        binding.itemList.layoutManager = layoutManager
        // The title from the intent shows until a result replaces it with the page's own name.
        binding.subtitleText.text = arguments?.getString(IntentKeys.COMMENT_BOARD_TITLE).orEmpty()
        val model = ViewModelProvider(this)[FeedViewModel::class.java]
        // Tied to the view's lifecycle, so results that arrive after the view is destroyed are not
        // delivered.
        model.getFeeds().observe(viewLifecycleOwner) { result: ResultWrapper? ->
            if (result == null) {
                // Seconds 3 is above 2, so this is a long toast in 18 sp text; the header and list
                // stay as they were.
                ApplicationService.showMessage(context, "很抱歉，讀取失敗", 18, 3)
                return@observe
            }
            val post = result.detail
            GlideHelper.getGlideManager(requireActivity())?.load(post.priceInfo.avatarUrl.ifEmpty { R.drawable.no_image_available })?.into(binding.avatar)
            binding.subtitleText.text = post.priceInfo.displayName
            showSubscribed(post.sold)
            // The order fixes the positions: the post at 0, the "space" gap at 1, and the comments
            // from 2 on.
            val allList = ArrayList<Any>(listOf(post, "space"))
            allList.addAll(result.items)
            val adapter = NewsFeedCommentBoardAdapter(requireActivity(), layoutManager, allList,
                arguments?.getString(IntentKeys.COMMENT_BOARD_POST_ID) ?: "0", feedId,
                (post.shopInfo.name.toIntOrNull() ?: 0) + 1, binding.searchInput)
            adapter.setSubscribeListener(object : NewsFeedCommentBoardAdapter.SubscribeUiListener {
                override fun onSubscribeChanged(value: Boolean) = showSubscribed(value)
            })
            // Each result builds a new adapter and drops the previous one.
            binding.itemList.adapter = adapter
        }
        model.loadFeeds(requireContext(), feedId, "", "")
        return binding.root
    }

    private fun showSubscribed(subscribed: Boolean) {
        binding.titleText.text = if (subscribed) "關注中" else "關注"
    }
}
