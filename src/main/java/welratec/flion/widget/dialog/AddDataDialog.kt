/*
 * Collects a list of mobile numbers or email addresses in a non-cancelable dialog, chosen by the
 * flag set through setSmsValidation. Text typed into the search field is checked for emptiness,
 * duplication and format, then appended to the adapter. The apply menu item saves a copy of the
 * adapter's list into alTemp and hands the list, with a short summary from getName, to the
 * registered integration. Navigation and back both push alTemp back into the adapter, so entries
 * added or removed since the last apply are discarded. Every dismiss clears the query and hides
 * the keyboard.
 */
package welratec.flion.widget.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.R
import welratec.flion.adapter.AlertAddActionAdapter
import welratec.flion.databinding.LayDialogAddDataBinding
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogAddDataIntegration

class AddDataDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
    private lateinit var mContext: Context
    /**
     * Chooses phone or email validation in the add handler and the hint and keyboard type set in
     * show; it is read on each click and each show, so it can change between showings.
     */
    private var isSms: Boolean = false
    private var integration: DialogAddDataIntegration? = null
    var adapter: AlertAddActionAdapter? = null
        private set
    lateinit var binding: LayDialogAddDataBinding
    /**
     * The last applied list; it starts empty, so cancelling before any apply resets the adapter to
     * an empty list.
     */
    var alTemp = ArrayList<String>()


    init {
        binding = LayDialogAddDataBinding.inflate(LayoutInflater.from(context))
        this.setCancelable(false)
        setContentView(binding.root)
        mContext = context
        binding.btnAdd.setOnClickListener {
            if (isSms) {
                val mobileNumber = binding.searchDataDialog.query.toString()
                if (TextUtils.isEmpty(mobileNumber)) {
                    Utility.makeToast(context, context.getString(R.string.please_enter_mobile_number))
                    return@setOnClickListener
                }

                // Duplicates are rejected before format validation, so an entry already in the
                // adapter is never added twice.
                if (adapter?.isContainData(mobileNumber)!!) {
                    Utility.makeToast(context, context.getString(R.string.mobile_number_already_added))
                    return@setOnClickListener
                }
                if (Utility.isValidNumber(mobileNumber)) {
                    adapter?.add(mobileNumber)
                    binding.searchDataDialog.setQuery("", false)
                } else Utility.makeToast(
                    context,
                    context.getString(R.string.mobile_number_must_be_between_10_to_15)
                )
            } else {
                val getEmail = binding.searchDataDialog.query.toString()
                if (getEmail.equals("", ignoreCase = true)) {
                    Utility.makeToast(context, context.getString(R.string.please_enter_email))
                    return@setOnClickListener
                }

                if (adapter?.isContainData(getEmail)!!) {
                    Utility.makeToast(context, context.getString(R.string.email_already_added))
                    return@setOnClickListener
                }
                if (Utility.isValidEmail(getEmail)) {
                    adapter?.add(getEmail)
                    binding.searchDataDialog.setQuery("", false)

                } else Utility.makeToast(context, context.getString(R.string.enter_valid_email))
            }
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            adapter?.setCancelData(alTemp)
            dismiss()
        }
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_apply && this.isShowing) {
                binding.searchDataDialog.clearFocus()
                // ArrayList(...) makes a copy, so later adds and removals in the adapter leave
                // this saved state alone until the next apply.
                alTemp = ArrayList(adapter?.getAll()!!)
                if (integration != null)
                    integration?.onApplyClick(adapter?.getAll()!!, getName(adapter?.getAll()!!))
                binding.searchDataDialog.setQuery("", true)
                dismiss()
            }
            // Returning false reports the menu click as not consumed.
            return@setOnMenuItemClickListener false
        }
        adapter = AlertAddActionAdapter()
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = LinearLayoutManager(context)
        // Removes the tapped row, then scrolls to the same position so the list stays near where
        // the item was.
        adapter?.onRemoveItemClick = {
            adapter?.removeItemAtPosition(it)
            binding.rvData.smoothScrollToPosition(it)
        }
    }

    fun setTitle(title: String) {
        binding.toolbar.toolbar.title = title
    }

    override fun onBackPressed() {
        adapter?.setCancelData(alTemp)
        dismiss()
        super.onBackPressed()
    }

    override fun dismiss() {
        binding.searchDataDialog.setQuery("", false)
        binding.searchDataDialog.clearFocus()
        Utility.hideKeyboard(mContext, binding.btnAdd)
        super.dismiss()
    }

    /**
     * The hint and input type are set after super.show on every showing, so a flag changed by
     * setSmsValidation takes effect the next time the dialog opens.
     */
    override fun show() {
        super.show()
        if (isSms) {
            binding.searchDataDialog.queryHint = mContext.getString(R.string.mobile_number)
            binding.searchDataDialog.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.searchDataDialog.queryHint = mContext.getString(R.string.email)
            binding.searchDataDialog.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        binding.rvData.smoothScrollToPosition(0)
    }


    fun setClickIntegration(integration: DialogAddDataIntegration) {
        this.integration = integration
    }

    fun setSmsValidation(isSms: Boolean) {
        this.isSms = isSms
    }

    /**
     * Builds the summary passed to onApplyClick. More than two items give the first item plus the
     * count of the rest, e.g. [a, b, c] gives "a +2". Otherwise the items are joined by commas
     * without spaces, e.g. [a, b] gives "a,b", and an empty list gives an empty string.
     */
    fun getName(checkItemList: ArrayList<String>): String {
        return if (checkItemList.size > 2) {
            checkItemList[0] + " +" + (checkItemList.size - 1)
        } else {
            val b = StringBuilder()
            for (str: String? in checkItemList) {
                if (b.isNotEmpty()) {
                    b.append("," + str)
                } else {
                    b.append(str)
                }
            }
            b.toString()
        }
    }


}
