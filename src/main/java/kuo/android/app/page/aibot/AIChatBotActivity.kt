/*
 * Runs the chat bot screen. onCreate wires the list, the input and the buttons, then observes the
 * view model. User questions come back through chatMessages, replies through messageFlow, and
 * timeouts through errorMessage, and each becomes a row in AIBotChatAdapter. Every way of asking,
 * whether typed text, a suggested question, a campaign or a retry, goes through ask(), which
 * checks the text and canSend before posting over SSE with the session id. Row actions reach
 * onAction. An add to cart fetches the commodity, opens the package sheet and then posts the cart
 * line from onSubmitBtnClick. finish() closes the bot session before the activity ends.
 */
package kuo.android.app.page.aibot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatBotActivityBinding
import com.dradadex.projectx.R
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.SelectedPackageData
import kotlinx.coroutines.launch

/**
 * The AI chat bot (utils.IntentRouter.navigateToChatbot): opens a session, sends typed and suggested
 * questions, shows the streamed answers through AIBotChatAdapter, retries a timed-out answer, adds a
 * recommended product to the cart through the package sheet, and closes the session on leaving.
 */
class AIChatBotActivity : AppCompatActivity(), AIBotChatAdapter.ChatActionListener,
    PackagesSelectBottomSheetDialog.PackageSelectListener {

    private val viewModel by lazy { ViewModelProvider(this)[AIChatBotActivityViewModel::class.java] }
    private lateinit var chatAdapter: AIBotChatAdapter
    private lateinit var input: EditText
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatBotActivityBinding.inflate(layoutInflater, null, false).root)
        // The adapter gets the activity's lifecycleScope and this activity as the listener for row
        // actions, text selection and shown messages.
        chatAdapter = AIBotChatAdapter(lifecycleScope, this)
        // A new row lands below the rows in view (the reply texts that don't type report no onMessageShown): bring it in.
        chatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onMessageShown()
        })
        list = findViewById<RecyclerView>(R.id.aiBotRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }
        input = findViewById(R.id.aiBotInput)
        findViewById<View>(R.id.aiBotSendButton).setOnClickListener { ask(input.text.toString()) }
        findViewById<View>(R.id.aiBotCloseButton).setOnClickListener { finish() }

        viewModel.chatMessages.observe(this) { chatAdapter.addAskChat(it) }
        viewModel.errorMessage.observe(this) { chatAdapter.addTimeoutChat(it) }
        viewModel.loadingState.observe(this) { chatAdapter.setLoading(it) }
        viewModel.toastLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // This uses plain launch rather than launchWhenStarted, so reply rows are still collected
        // while the activity is in the background, until lifecycleScope ends when the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.messageFlow.collect { chatAdapter.addReplyChat(it) } }
        // onCreate runs again after a configuration change while the ViewModel is kept, so these
        // two calls then repeat against the same ViewModel.
        viewModel.fetchAIBotConfig()
        viewModel.initAiChatBot()
    }

    private fun ask(text: String?) {
        // Blank text such as "   " or a view model that can't send yet returns early and leaves
        // the input as it was.
        if (text.isNullOrBlank() || !viewModel.canSend) return
        input.setText("")
        // The user's message is added before the session id is read, so if getOrGenerateSessionId
        // returns null the question shows but nothing is posted.
        viewModel.addUserMessage(text)
        viewModel.postChatToAIBotWithSSE(text, viewModel.getOrGenerateSessionId() ?: return)
    }

    override fun onAction(action: ChatAction) {
        // Question and Retry both pass through ask(), so a retry is subject to the same blank and
        // canSend checks. Item taps do nothing.
        when (action) {
            is ChatAction.Question -> ask(action.text)
            is ChatAction.Retry -> ask(action.text)
            is ChatAction.LinkClick -> action.url?.let { url ->
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            // The sheet opens on the product's first package, one piece.
            is ChatAction.AddToCart -> lifecycleScope.launchWhenStarted {
                val commodity = action.product.commodity
                // If the result isn't CommodityData, the coroutine ends here without opening a
                // sheet and without calling hideLoading.
                val data = viewModel.fetchCommodityInfo(commodity?.displayId, commodity?.id) as? CommodityData ?: return@launchWhenStarted
                viewModel.hideLoading()
                PackagesSelectBottomSheetDialog().apply {
                    // A commodity with no packages gives a null package id.
                    setSelectedPackage(SelectedPackageData(data.commodity?.packages?.firstOrNull()?.id, 1, null, data))
                    setPackageSelectListener(this@AIChatBotActivity)
                }.showNow(supportFragmentManager, getString(R.string.packagesSelect))
            }
            is ChatAction.Item -> Unit
        }
    }

    override fun onSubmitBtnClick(data: PackagesSelectBottomSheetDialog.SubmitBtnAction) {
        if (data !is PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart) return
        lifecycleScope.launch {
            // Loading is hidden only when postAddToCart returns a non-null result.
            if (viewModel.postAddToCart(data.addToCartParameter) != null) viewModel.hideLoading()
        }
    }

    override fun onPackageDialogDismiss(data: SelectedPackageData?) {}

    override fun onTextSelected(text: String) {
        // Selected text only fills the input. The user still has to press send.
        input.setText(text)
    }

    override fun onMessageShown() {
        list.scrollToPosition(chatAdapter.itemCount - 1)
    }

    override fun finish() {
        // The close button and any other path into finish() end the session first, using the
        // current session id, which may be null.
        viewModel.closeAIBot(viewModel.sessionIdData.value)
        super.finish()
    }
}
