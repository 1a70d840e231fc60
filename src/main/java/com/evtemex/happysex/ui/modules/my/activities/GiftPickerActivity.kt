/*
 * Shows a three-column grid of gifts and sends a chosen gift, with a count, to the user ID passed
 * in the launch intent. The companion open() builds that intent with an entry animation, and
 * onCreate reads the ID, sets up the grid adapter and observes two view-model streams. The
 * gift-list stream drives the progress dialog and switches between the grid and the empty or error
 * text. Tapping a gift opens a count prompt; its positive click calls sentGiftArgs, and the
 * sentGift stream then either closes the screen on success or shows an error text.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityGiftPickerBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.dialog.GiftNumPromptDialogFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.listeners.GiftNumPromptDialogListener
import com.evtemex.happysex.ui.modules.my.adapters.GiftPickerListAdapter
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity
import com.evtemex.happysex.ui.viewcallback.GiftItemCallback
import com.evtemex.happysex.ui.viewmodel.GiftViewModel
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.kotlin.util.Size
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class GiftPickerActivity : Hilt_GiftPickerActivity(), GiftItemCallback, GiftNumPromptDialogListener {

    private lateinit var viewBinding: ActivityGiftPickerBinding
    private lateinit var mListAdapter: GiftPickerListAdapter
    /**
     * Recipient ID read from the PARAM1 extra in onCreate and passed unchanged to every
     * sentGiftArgs call.
     */
    private lateinit var mUserId: String
    /**
     * Shared by the gift-list observer to show and hide loading; it must be assigned before the
     * observers in onCreate start delivering.
     */
    private lateinit var dialog: ProgressDialog

    private val giftViewModel: GiftViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGiftPickerBinding.inflate(this.layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()
        setMenu1Text(R.string.action_recharge) {
            openRecharge()
        }

        // The key must match the one written by open(), otherwise the extra is absent.
        mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()

        // Created before the observers on the last lines of onCreate, because a LOADING emission
        // calls dialog.show().
        dialog = progressDialog()

        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)

        // The grid manager replaces the linear one set just above, so the list always lays out in
        // COLUMN_SIZE columns.
        val gridLayoutManager = GridLayoutManager(this, COLUMN_SIZE)
        viewBinding.contentView.recyclerView.layoutManager = gridLayoutManager
        val spacingSize =
            resources.getDimensionPixelSize(R.dimen.gift_item_space_size)

        viewBinding.contentView.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                COLUMN_SIZE,
                spacingSize,
                false
            )
        )

        // Square cell side in pixels, using integer division: with a 1080 px screen and 30 px
        // spacing, (1080 - 30) / 3 = 350, so each cell is 350 x 350.
        val itemSize =
            (UIHelper.getScreenWidth(applicationContext) - spacingSize) / COLUMN_SIZE

        mListAdapter = GiftPickerListAdapter(
            this.layoutInflater,
            this,
            Size(itemSize, itemSize)
        )
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // Both streams are tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        giftViewModel.loadGiftList().observe(this) { onLoadGiftListResourceChanged(it) }
        giftViewModel.sentGift.observe(this) { onSentGiftResourceChanged(it) }
    }

    /**
     * Applies the close animations that pair with the open animations chosen in open().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.image_selection_close_enter,
            R.anim.image_selection_close_exit
        )
    }

    private fun openRecharge() {
        startActivity(Intent(this, RechargeActivity::class.java))
    }

    /**
     * On a true result it shows a "gift sent successfully" message and closes the screen; any
     * other result shows a "gift sending failed" message and the screen stays open.
     */
    private fun onSentGiftResourceChanged(resource: Resource<Boolean>) {
        showProgressDialog(R.string.progress_message_sent_gift, resource) {
            if (it.isTrue) {
                showText("礼物发送成功")
                finish()
            } else {
                showText("发送礼物出错")
            }
        }
    }

    /**
     * Only SUCCESS, LOADING and ERROR change the UI; any other status leaves the dialog and list
     * as they are.
     */
    private fun onLoadGiftListResourceChanged(resource: Resource<List<GiftItemEntity>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                onLoadCompleted(resource.data)
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_loading)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()
                onLoadFailed(resource.message)
            }
            else -> {}
        }
    }

    /**
     * A null message leaves the empty-text view blank while the list is hidden.
     */
    private fun onLoadFailed(errorMessage: String?) {
        viewBinding.contentView.recyclerView.visibility = View.GONE
        viewBinding.contentView.tvEmpty.visibility = View.VISIBLE
        viewBinding.contentView.tvEmpty.text = errorMessage
    }

    /**
     * A null or empty list shows the empty-text string instead of the grid; otherwise null entries
     * are dropped before the adapter receives the data.
     */
    private fun onLoadCompleted(data: List<GiftItemEntity>?) {
        if (data.isNullOrEmpty()) {
            viewBinding.contentView.recyclerView.visibility = View.GONE
            viewBinding.contentView.tvEmpty.setText(R.string.error_my_favorite_empty)
            viewBinding.contentView.tvEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.contentView.recyclerView.visibility = View.VISIBLE
            viewBinding.contentView.tvEmpty.text = null
            viewBinding.contentView.tvEmpty.visibility = View.GONE
            mListAdapter.data = data.filterNotNull()
        }
    }

    /**
     * Only the gift's ID, name and image URL are passed to the prompt; the index is not used.
     */
    override fun onClickGiftItem(index: Int, itemEntity: GiftItemEntity) {
        GiftNumPromptDialogFragment.open(
            activity = this,
            giftId = itemEntity.giftId,
            name = itemEntity.name,
            imgUrl = itemEntity.imgUrl
        )
    }

    companion object {
        private const val COLUMN_SIZE = 3

        /**
         * Starts this screen for userId with a custom entry animation; finish() plays the matching
         * exit animation.
         */
        fun open(activity: Activity, userId: String) {
            val options = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit
            )
            val intent = Intent(activity, GiftPickerActivity::class.java).apply {
                putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            }
            ActivityCompat.startActivity(activity, intent, options.toBundle())
        }
    }

    override fun onGiftNumPromptPositiveClick(
        giftId: String,
        name: String,
        imgUrl: String,
        num: Int
    ) {
        // A blank gift ID or a count of zero or less sends nothing and gives no feedback.
        if (giftId.isNotBlank() && num > 0) {
            giftViewModel.sentGiftArgs(
                userId = mUserId,
                giftId = giftId,
                name = name,
                imgUrl = imgUrl,
                count = num
            )
        }
    }

    /**
     * A negative click from the prompt takes no action on this screen.
     */
    override fun onGiftNumPromptNegativeClick(
        giftId: String,
        name: String,
        imgUrl: String,
        num: Int
    ) {

    }
}
