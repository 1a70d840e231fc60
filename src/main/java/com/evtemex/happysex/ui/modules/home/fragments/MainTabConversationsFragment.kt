package com.evtemex.happysex.ui.modules.home.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentMainTabConversationsBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.push.utils.PushHelper
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.home.adapters.ConversationsAdapter
import com.evtemex.happysex.ui.viewcallback.ConversationItemCallback
import com.evtemex.happysex.ui.viewcallback.MainCallback
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.happysex.utils.UIHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class MainTabConversationsFragment : Hilt_MainTabConversationsFragment(), ConversationItemCallback {
    private var _viewBinding: FragmentMainTabConversationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!

    private var callback: MainCallback? = null
    private val chatViewModel: ChatViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = context as? MainCallback
        // The host activity must implement MainCallback. Attaching to any other context fails here
        // rather than silently dropping unread-count updates.
        callback ?: throw RuntimeException("$context must implement MainCallback")

    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentMainTabConversationsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the fragment does not keep its old views while it outlives them.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(requireContext(), R.drawable.item_divider_online)
            })
        viewBinding.recyclerView.adapter = ConversationsAdapter(layoutInflater, this)

        viewBinding.dialogNotifySetting.setOnClickListener {
            onClickNotifySettingDialogView()
        }

        viewBinding.dialogNotifySettingOpen.setOnClickListener {
            onClickNotifySettingOpenBtn()
        }

        viewBinding.dialogNotifySettingClose.setOnClickListener {
            onClickNotifySettingDialogCloseBtn()
        }

        if (!PushHelper.isNotificationEnable(requireContext())) {
            viewBinding.dialogNotifySetting.visibility = View.VISIBLE
        }

        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed and
        // are not stacked again when the view is recreated.
        chatViewModel.loadConversationItems()
            .observe(viewLifecycleOwner, Observer(::onConversationItemsChanged))

        chatViewModel.loadMsgUnReadCount().observe(viewLifecycleOwner, Observer {
            // A null unread count is reported to the host as 0.
            callback?.onConversationUnReadCountChanged(it ?: 0)
        })

        chatViewModel.deleteConversation
            .observe(viewLifecycleOwner, Observer(::onDeleteConversationItemResourceChanged))
    }

    private fun onDeleteConversationItemResourceChanged(resource: Resource<Boolean?>) {
        showProgressDialog(
            R.string.progress_message_delete, resource
        ) {
            // Only an explicit false result shows the failure text. A null result is not treated
            // as a failure.
            if (it == false)
                showText("删除失败")
        }
    }

    private fun onConversationItemsChanged(data: List<ConversationItemEntity>?) {
        // Null and empty lists both show the empty view and leave the adapter holding whatever it
        // last displayed.
        if (data == null || data.isEmpty()) {
            UIHelper.showErrorView(viewBinding.tvEmpty, viewBinding.recyclerView)
            return
        }
        UIHelper.showContentView(viewBinding.tvEmpty, viewBinding.recyclerView)
        (viewBinding.recyclerView.adapter as ConversationsAdapter).setData(data)
    }

    override fun onClickConversationItem(conversationItemEntity: ConversationItemEntity) {
        ChatActivity.openChat(requireActivity(), conversationItemEntity.userId)
    }

    override fun onLongClickConversationItem(
        view: View,
        itemEntity: ConversationItemEntity
    ): Boolean {
        AlertDialog.Builder(requireActivity()).apply {
            // Any entry in the menu requests deletion of this item, whichever index is picked.
            setItems(R.array.message_item_menu) { _, _ ->
                chatViewModel.deleteConversationArgs.value = itemEntity
            }
        }.show()
        // Returning true consumes the long press so no click is delivered after it.
        return true
    }

    private fun onClickNotifySettingDialogView() {

    }

    private fun onClickNotifySettingDialogCloseBtn() {
        viewBinding.dialogNotifySetting.visibility = View.GONE
    }

    private fun onClickNotifySettingOpenBtn() {
        PushHelper.openNotificationSetting(requireContext())
        // The banner is hidden as soon as settings open, whether or not notifications actually get
        // enabled there.
        viewBinding.dialogNotifySetting.visibility = View.GONE
    }
}
