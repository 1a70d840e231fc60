/*
 * Shows a plain alert dialog with a contacts string as its message. open puts the string in the
 * arguments bundle, onCreate reads it into a field, and onCreateDialog builds the AlertDialog from
 * that field.
 */
package com.evtemex.happysex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.ui.base.BaseActivity

class ContactsDialogFragment : DialogFragment() {

    companion object {

        fun open(activity: BaseActivity, contactsValue: String?) {
            val fragmentDialog = ContactsDialogFragment()

            val bundle = Bundle()
            // Keep this key in step with the one read in onCreate; keeping the value in arguments
            // lets it be read again when the fragment is recreated.
            bundle.putString("contactsValue", contactsValue)
            fragmentDialog.arguments = bundle

            fragmentDialog.show(activity.supportFragmentManager, "dialog_contacts")
        }
    }

    private var contactsValue: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contactsValue = requireArguments().getString("contactsValue")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(contactsValue)
        return builder.create()
    }

}
