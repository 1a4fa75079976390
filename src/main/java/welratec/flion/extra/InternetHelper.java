/*
 * Checks connectivity and tells the user when it is missing. isNetworkAvailable asks
 * ConnectivityManager for the active network, checkRealInterNet tries a DNS lookup, and the two
 * dialog methods show alerts. The methods share no state, so they can be called in any order.
 */
package welratec.flion.extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.net.InetAddress;
import java.net.UnknownHostException;

import welratec.flion.R;

public class InternetHelper {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False when there is no active network, or when one exists but is not yet connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void openInternetDialog(final Activity mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setTitle(mContext.getString(R.string.network_connection));
        builder.setMessage(mContext.getString(R.string.internet_connection_not_available));
        builder.setPositiveButton(mContext.getString(R.string.settings), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // Starts the system settings screen in a new task rather than on top of the caller's
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        builder.setNegativeButton(mContext.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        AlertDialog dialogs = builder.create();
        // Set after create() because the dialog's window exists only once the dialog is built.
        dialogs.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogs.show();
    }

    /**
     * check internet actually available or not
     */
    public boolean checkRealInterNet() {
        // Blocks on a DNS lookup; a name that cannot be resolved lands in the catch and yields
        // false.
        try {
            InetAddress address = InetAddress.getByName("www.google.com");
            if (!address.equals("")) {
                return true;
            } else {
                return false;
            }
        } catch (UnknownHostException e) {
            return false;
        }
    }

    public void showNoInternetAccess(Context mContext) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
            // Back presses and taps outside are ignored, so only OK closes this dialog.
            builder.setCancelable(false);
            builder.setTitle(mContext.getString(R.string.network_connection));
            builder.setIcon(R.drawable.alert_licence);
            builder.setMessage(mContext.getString(R.string.no_internet_access));
            builder.setPositiveButton(mContext.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            AlertDialog dialogs = builder.create();
            dialogs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
