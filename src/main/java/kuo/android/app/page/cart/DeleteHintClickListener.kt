package kuo.android.app.page.cart

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.tracking.CartTrackingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class DeleteHintClickListener(private val fragment: CartFragmentPx) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Tracking fires before the delete starts, whatever its outcome.
        CartTrackingManager.ConfirmDeleteItem(
            fragment.fViewModel.getCouponItems().joinToString(","),
            fragment.fViewModel.getRecommendItems().joinToString(",")
        )
        // Deletion runs off the main thread and is cancelled with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.deleteCartItemsInEditMode()
        }
    }
}
