/*
 * Shows up to six users from a list as avatar cards and lets the user submit or close. onAttach
 * requires the host context to implement HiGroupDialogListener; onCreate reads the parcelable list
 * from arguments, defaulting to empty. onViewCreated hides all six card slots and then fills one
 * per list entry in order, with the first entry also choosing the title. Submit passes the userId
 * of every item in the list, including any past the sixth, while close reports a cancel; both
 * dismiss before calling the listener.
 */
package com.evtemex.happysex.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.DialogViewHiGroupBinding
import com.evtemex.happysex.kotlin.loadWithCircleCrop
import com.evtemex.happysex.ui.listeners.HiGroupDialogListener
import com.evtemex.happysex.ui.modules.home.GroupHiItem
import com.evtemex.happysex.utils.TimeDisplayUtils

class HiGroupDialogFragment : DialogFragment() {

    private var _viewBinding: DialogViewHiGroupBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!

    private var mListener: HiGroupDialogListener? = null

    /**
     * Cached from the binding in onCreateView so updateItem1 can set the title; unlike the
     * binding, it is not cleared in onDestroyView.
     */
    private lateinit var tvDialogTitle: TextView

    private lateinit var data: List<GroupHiItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HiGroupDialogListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement HiGroupDialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list becomes empty, so data is always initialized and onViewCreated then shows
        // no cards.
        data = arguments?.getParcelableArrayList<GroupHiItem>("data") ?: arrayListOf()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = DialogViewHiGroupBinding.inflate(layoutInflater, container, false)

        dialog?.setCanceledOnTouchOutside(false)

        tvDialogTitle = viewBinding.dialogTitle

        viewBinding.dialogClose.setOnClickListener { onClickDialogClose() }

        viewBinding.dialogButton1.setOnClickListener { onClickSubmitBtn() }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slots start INVISIBLE rather than GONE, so unused ones still take up their layout space.
        viewBinding.item1.visibility = View.INVISIBLE
        viewBinding.item2.visibility = View.INVISIBLE
        viewBinding.item3.visibility = View.INVISIBLE
        viewBinding.item4.visibility = View.INVISIBLE
        viewBinding.item5.visibility = View.INVISIBLE
        viewBinding.item6.visibility = View.INVISIBLE

        if (data.isNotEmpty()) {
            updateItem1(data[0])
            // Example: with 3 items, slots 1 to 3 are filled and 4 to 6 stay invisible; a seventh
            // item or later gets no card.
            data.size.let {
                if (1 < it) updateItem2(data[1])
                if (2 < it) updateItem3(data[2])
                if (3 < it) updateItem4(data[3])
                if (4 < it) updateItem5(data[4])
                if (5 < it) updateItem6(data[5])
            }
        }
    }

    private fun updateItem1(itemEntity: GroupHiItem) {
        viewBinding.item1.visibility = View.VISIBLE
        updateAvatar(itemEntity, viewBinding.headImg1, viewBinding.tvAge1, viewBinding.tvBodyHeight1)

        // The title follows the first item's type only; any value other than "0" or "1" leaves the
        // title as inflated.
        itemEntity.type.let {
            when (it) {
                "0" -> {
                    tvDialogTitle.setText(R.string.dialog_title_hi_group_0)
                }
                "1" -> {
                    tvDialogTitle.setText(R.string.dialog_title_hi_group_1)
                }
            }
        }
    }

    private fun updateItem2(itemEntity: GroupHiItem) {
        viewBinding.item2.visibility = View.VISIBLE
        updateAvatar(itemEntity, viewBinding.headImg2, viewBinding.tvAge2, viewBinding.tvBodyHeight2)
    }

    private fun updateItem3(itemEntity: GroupHiItem) {
        viewBinding.item3.visibility = View.VISIBLE
        updateAvatar(itemEntity, viewBinding.headImg3, viewBinding.tvAge3, viewBinding.tvBodyHeight3)
    }

    private fun updateItem4(itemEntity: GroupHiItem) {
        viewBinding.item4.visibility = View.VISIBLE
        updateAvatar(itemEntity, viewBinding.headImg4, viewBinding.tvAge4, viewBinding.tvBodyHeight4)
    }

    private fun updateItem5(itemEntity: GroupHiItem) {
        viewBinding.item5.visibility = View.VISIBLE
        updateAvatar(itemEntity, viewBinding.headImg5, viewBinding.tvAge5, viewBinding.tvBodyHeight5)
    }

    private fun updateItem6(itemEntity: GroupHiItem) {
        viewBinding.item6.visibility = View.VISIBLE
        updateAvatar(itemEntity, viewBinding.headImg6, viewBinding.tvAge6, viewBinding.tvBodyHeight6)
    }

    /**
     * Fills one card: the avatar with a default drawable, the age derived from the birthday, and
     * the height, each text built from a string format resource.
     */
    private fun updateAvatar(
        itemEntity: GroupHiItem,
        ivAvatar: ImageView,
        tvAge: TextView,
        tvBodyHeight: TextView
    ) {
        ivAvatar.loadWithCircleCrop(itemEntity.avatar, R.drawable.ic_user_avatar_default)
        tvAge.text = getString(
            R.string.age_format_zh,
            TimeDisplayUtils.getAge(itemEntity.birthday)
        )
        tvBodyHeight.text = getString(R.string.body_height_format, itemEntity.height)
    }

    private fun onClickDialogClose() {
        // Dismisses before notifying, so the listener runs after the dialog has been asked to
        // close.
        dismiss()
        mListener?.cancelHiGroup()
    }

    private fun onClickSubmitBtn() {
        dismiss()
        // Collects userIds from the whole list, not just the six entries shown as cards, in list
        // order.
        val list = data.map {
            it.userId
        }
        mListener?.submitHiGroup(list)
    }

}
