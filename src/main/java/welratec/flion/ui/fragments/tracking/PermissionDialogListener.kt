/*
 * Dialog callback: the positive button asks the activity to open all permissions; the negative
 * does nothing.
 */
package welratec.flion.ui.fragments.tracking

import welratec.flion.util.DialogUtil

class PermissionDialogListener(private val activity: SingleVehicleActivity) :
        DialogUtil.AlertButtonsDialogInterface {
    override fun positiveButtonPressed() {
        activity.openAllPermissions()
    }

    override fun negativeButtonPressed() {}


}
