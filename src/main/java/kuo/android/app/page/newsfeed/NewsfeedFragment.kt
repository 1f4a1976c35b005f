/*
 * Owns the post list it shares with NewsFeedAdapter. loadFeed's callback replaces the list's
 * contents and redraws every row. FlagState events from RxBus2 change one post's like state and
 * count and redraw only that row. onDestroyView disposes the bus subscription and drops the list
 * view, so later callbacks find no view to update.
 */
package kuo.android.app.page.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsFeedShimmerBinding
import app.model.ItemGroup
import app.model.NoteDetail
import com.dradadex.projectx.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kuo.android.app.model.FeedRepository
import kuo.android.app.model.FlagState
import kuo.android.app.model.RxBus2
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.callback.CouponsCallback

/**
 * The news-feed tab (and the container's news_feed page): the posts FeedRepository reads, the one named by
 * NEWS_FEED_ID first. A like given on a post's comment board (RxBus2, FlagState: feed id, liked) shows here too.
 */
class NewsfeedFragment : Fragment() {
    /**
     * The adapter holds this same instance, so it is changed only in place, never replaced.
     */
    private val notes = ArrayList<Any>()
    /**
     * Nullable so onDestroyView can drop it; the safe calls then turn a late notify into nothing.
     */
    private var list: RecyclerView? = null
    private var likes: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NewsFeedShimmerBinding.inflate(inflater, container, false)
        list = binding.root.findViewById<RecyclerView>(R.id.newsFeedList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = NewsFeedAdapter(requireActivity(), notes)
        }
        // With no NEWS_FEED_ID argument, an empty id is passed.
        FeedRepository.loadFeed(requireContext(), arguments?.getString(IntentKeys.NEWS_FEED_ID) ?: "", object : CouponsCallback<ItemGroup?> {
            override fun onResult(result: ItemGroup?) {
                // A null result leaves the list empty rather than keeping the old posts.
                notes.clear()
                result?.let { notes.addAll(it.items) }
                list?.adapter?.notifyDataSetChanged()
            }
        })
        // The returned Disposable is kept so onDestroyView can end the subscription.
        likes = RxBus2.getInstance().register(this, FlagState::class.java, Consumer { state -> onLiked(state as FlagState) })
        return binding.root
    }

    private fun onLiked(state: FlagState) {
        // indexOfFirst gives -1 when no post matches; getOrNull(-1) is null, so the next line
        // returns.
        val index = notes.indexOfFirst { (it as NoteDetail).id == state.text }
        val note = notes.getOrNull(index) as NoteDetail? ?: return
        // An event that repeats the current state is ignored, so the count never moves twice for
        // one like.
        if (note.liked == state.enabled) return
        note.liked = state.enabled
        // The count is stored as text: "12" becomes "13" on a like and "11" on an unlike, and text
        // that is not a number counts as 0.
        note.author = ((note.author.toIntOrNull() ?: 0) + if (state.enabled) 1 else -1).toString()
        list?.adapter?.notifyItemChanged(index)
    }

    override fun onDestroyView() {
        // Disposing here stops likes from reaching a fragment whose view is gone.
        likes?.dispose()
        list = null
        super.onDestroyView()
    }
}
