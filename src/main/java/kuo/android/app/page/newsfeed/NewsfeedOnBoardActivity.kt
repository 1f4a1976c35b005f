/*
 * Shows a two-image onboarding card full-screen and steps through it with one action button. The
 * first tap swaps the first image for the second. The second tap changes the second image and sets
 * the button's final text. A tap while that final text shows closes the activity.
 */
package kuo.android.app.page.newsfeed

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ImageCardBinding
import com.dradadex.projectx.R

class NewsfeedOnBoardActivity : AppCompatActivity() {
    /**
     * This is null until onCreate inflates the layout, so all view access uses safe calls.
     */
    private var binding: ImageCardBinding? = null
    /**
     * Counts taps. It is incremented before the checks, so the first tap sees 1.
     */
    private var step=0

    private fun onActionClicked(activity: NewsfeedOnBoardActivity, view: View) {
        activity.step++
        if(activity.binding?.actionText?.text=="我知道了"){
            activity.finish()
        }else{
            if(activity.step==1){
                activity.binding?.stepOneImage?.visibility = android.view.View.GONE
                activity.binding?.stepTwoImage?.visibility = android.view.View.VISIBLE
            }else if(activity.step==2){
                activity.binding?.stepTwoImage?.setImageResource(R.drawable.onboard_step_two)
                activity.binding?.actionText?.text = "我知道了"
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestFullWindow()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsfeed_on_board)
        binding?.actionText?.setOnClickListener(View.OnClickListener { view -> onActionClicked(this, view) })

    }

    fun requestFullWindow(){
        // Together these four calls make the status bar transparent and let the layout draw
        // underneath it, with a stable layout when the bars change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(this,android.R.color.transparent))
        window.getDecorView().setSystemUiVisibility( android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
