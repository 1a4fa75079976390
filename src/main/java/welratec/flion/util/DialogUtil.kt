/*
 * Builds and shows plain AlertDialogs and reports each button press through a listener interface
 * that the caller supplies. Nothing is returned, so callers react only through the listener. Each
 * show function sets the title, the cancelable flag and the buttons, then shows the dialog at
 * once. Closing a cancelable dialog with back or an outside touch calls no listener method,
 * because no cancel listener is set.
 */
package welratec.flion.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Plain alert dialogs that report the pressed button to a listener.
 */
object DialogUtil {

    /** A dialog with one button; pressing it calls negativeButtonPressed. */
    interface AlertButtonDialogInterface {
        fun negativeButtonPressed()
    }

    /**
     * Listener for a two-button dialog: one method per button.
     */
    interface AlertButtonsDialogInterface {
        fun positiveButtonPressed()
        fun negativeButtonPressed()
    }

    interface singleSelectionDialogInterface {
        fun positiveButtonPressed(position: Int)
        fun negativeButtonPressed()
    }

    /**
     * The single button sits in the negative slot, whatever text it shows.
     */
    fun showSingleButtonDialog(
        context: Context,
        title: String,
        message: String,
        buttonText: String,
        cancelable: Boolean,
        listener: AlertButtonDialogInterface
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setNegativeButton(buttonText) { _, _ -> listener.negativeButtonPressed() }
            .show()
    }

    /**
     * Any button press closes the dialog after its listener method returns.
     */
    fun showMultipleButtonDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        listener: AlertButtonsDialogInterface
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> listener.positiveButtonPressed() }
            .setNegativeButton(negativeText) { _, _ -> listener.negativeButtonPressed() }
            .show()
    }

    /** The first item starts selected; OK reports the selected position. */
    fun singleSelectionDialog(
        context: Context,
        title: String,
        positiveText: String,
        negativeText: String,
        items: Array<String>,
        cancelable: Boolean,
        listener: singleSelectionDialogInterface
    ) {
        // Both click lambdas capture selected. Tapping a row only updates it and does not close
        // the dialog. OK then reports the last row tapped. If no row was tapped, selected is still
        // 0, so OK reports position 0.
        var selected = 0
        AlertDialog.Builder(context)
            .setTitle(title)
            .setCancelable(cancelable)
            .setSingleChoiceItems(items, selected) { _, which -> selected = which }
            .setPositiveButton(positiveText) { _, _ -> listener.positiveButtonPressed(selected) }
            .setNegativeButton(negativeText) { _, _ -> listener.negativeButtonPressed() }
            .show()
    }
}
