/*
 * Turns incoming Firebase data messages into system notifications, but only while the session
 * reports a logged-in user and an enabled switch state. onCreate builds the SessionHelper and
 * NotificationUtils that the message path uses. onMessageReceived reads each field from the data
 * map with a default, runs checkConfigurationChanges, then hands the values to createNotification,
 * which gets a builder from NotificationUtils and posts it. Any exception on this path is printed
 * and the message is dropped.
 */
package welratec.flion.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import welratec.flion.extra.SessionHelper
import java.util.Locale

class FireBaseMessagingReceiver : FirebaseMessagingService() {
    companion object {
        /**
         * Public so other classes can compare against it; it is used when a message has no sound
         * key, and the lowercase step leaves it unchanged.
         */
        const val DEFAULT_SOUND_VALUE = "no sound"
        private const val KEY_BODY = "body"
        private const val KEY_TITLE = "title"
        private const val KEY_SOUND = "sound"
        private const val KEY_ALERT_TYPE = "alert_type"
        private const val KEY_VEHICLE_ID = "vehicle_id"
        private const val KEY_VEHICLE_NO = "vehicle_no"
        private const val KEY_ATTACHMENT_URL = "attachment_url"
        private const val KEY_SERVER_NAME = "server_name"
        private const val KEY_BASE_URL = "base_url"
        private const val KEY_SCREEN_ID = "screen_id"
        private const val KEY_FCM_SENDER_ID = "fcm_sender_id"
        private const val KEY_VOICE_MESSAGE = "voice_msg"
        private const val KEY_IP_ADDRESS = "ip_address"

        private const val ALERT_TYPE_SERVER_MIGRATION = -1
        const val ALERT_TYPE_ANNOUNCEMENT = 1
        const val ALERT_TYPE_PARKING = 2
        const val ALERT_TYPE_OBJECT_EXPIRE = 3
        const val ALERT_TYPE_REPORT_CONFIGURATION_CHANGE = 4
    }

    /**
     * Assigned in onCreate, which the system runs before any message callback, so the lateinit
     * read in onMessageReceived finds it set.
     */
    private lateinit var helper: SessionHelper
    private var mNotificationUtils: NotificationUtils? = null

    override fun onCreate() {
        super.onCreate()
        helper = SessionHelper(this)
        mNotificationUtils = NotificationUtils(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("TAG", "onNewToken: getFcmToken  -->  $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("FCM", "Call onMessageReceived\n$remoteMessage")
        try {
            // Both checks must pass; when either is false, the message is ignored without a
            // notification.
            if (helper.isLogIn) {
                if (helper.switchState) {
                    val data = remoteMessage.data
                    val title = data[KEY_TITLE] ?: ""
                    val body = data[KEY_BODY] ?: ""
                    val sound =
                        (data[KEY_SOUND] ?: DEFAULT_SOUND_VALUE).lowercase(Locale.getDefault())
                    // A missing key becomes 0, which matches none of the alert type constants; a
                    // non-numeric value throws here, the catch below swallows it, and no
                    // notification is shown.
                    val alertType = (data[KEY_ALERT_TYPE] ?: "0").toInt()
                    val vehicleId = (data[KEY_VEHICLE_ID] ?: "0").toInt()
                    val vehicleNo = data[KEY_VEHICLE_NO] ?: ""
                    val attachmentUrl = data[KEY_ATTACHMENT_URL] ?: ""
                    val voiceMsg = data[KEY_VOICE_MESSAGE] ?: ""
                    checkConfigurationChanges(data, alertType)
                    createNotification(
                        title,
                        body,
                        sound,
                        voiceMsg,
                        alertType,
                        vehicleId,
                        vehicleNo,
                        attachmentUrl
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkConfigurationChanges(data: Map<String, String>, alertType: Int) {
        // Only type 4 parses the screen id, and a bad value throws into the caller's catch before
        // createNotification runs.
        if (alertType == ALERT_TYPE_REPORT_CONFIGURATION_CHANGE) {
            // The screen id is parsed but not used further
            val screenId = (data[KEY_SCREEN_ID] ?: "0").toInt()
        }
    }

    private fun createNotification(
        title: String,
        body: String,
        soundUrl: String,
        voiceMsg: String,
        alertType: Int,
        vehicleId: Int,
        vehicleNo: String,
        attachmentUrl: String
    ) {
        try {
            val nb = mNotificationUtils?.getAndroidChannelNotification(
                helper,
                title,
                body,
                soundUrl,
                voiceMsg,
                alertType,
                vehicleId,
                vehicleNo,
                attachmentUrl
            )
            // The millisecond clock is truncated to its low 32 bits, so each notification usually
            // gets its own id. Two messages within the same millisecond share an id, and the
            // second replaces the first.
            val id = System.currentTimeMillis().toInt()

            mNotificationUtils?.manager?.notify(id, nb?.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
