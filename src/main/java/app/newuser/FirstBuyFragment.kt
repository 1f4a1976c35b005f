/*
 * Shows the first-purchase offer. onCreateView inflates the page and wires its button back to the
 * main screen. It then fetches the offer off the main thread, and once the fetch succeeds it fills
 * the title, the text and the picture on the UI thread.
 */
package app.newuser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import kuo.android.app.model.ActivityEvent
import kuo.android.app.page.main.MainActivityNew
import nl.komponents.kovenant.task
import nl.komponents.kovenant.ui.successUi

/**
 * The first-purchase offer (link /firstbuy, members only): the offer's picture, name and text from
 * activity_api/get_first_buy_info; its button goes shopping on the main screen.
 */
class FirstBuyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_firstbuy, container, false)
        view.findViewById<View>(R.id.mainPageButton).setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP brings a running main screen forward and drops the
            // activities above it. Finishing the host activity removes this page as well.
            startActivity(Intent(requireContext(), MainActivityNew::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            activity?.finish()
        }
        val appContext = requireContext().applicationContext
        // The application context is taken before the task starts, so the background fetch doesn't
        // hold the fragment's context. The isAdded check skips filling the views if the fragment
        // was detached before the answer came. With no failure handler, a failed fetch leaves the
        // views as the layout draws them.
        task { ActivityEvent.fetch(appContext, "get_first_buy_info") } successUi { event ->
            if (isAdded) {
                view.findViewById<TextView>(R.id.mainPageTitle).text = event.descriptionName
                view.findViewById<TextView>(R.id.mainPageMessage).text = event.descriptionContent
                Glide.with(this).load(event.img).into(view.findViewById<ImageView>(R.id.mainPageImage))
            }
        }
        return view
    }
}
