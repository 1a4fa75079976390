/*
 * Turns one incoming alert (title, body, sound name, alert type, vehicle data and image URL) into
 * a NotificationCompat.Builder that the caller posts, except parking alerts, which this class
 * shows itself. getAndroidChannelNotification first registers a channel named after the sound on
 * Android O and above. It then branches on alertType to send broadcasts, optionally download an
 * announcement image, or hand parking alerts to startActivityForNotification. Sound and voice
 * handling follow the SessionHelper sound and vibrate flags, once on the channel and once on the
 * builder for older devices. announcementBitmap is instance state: the announcement branch writes
 * it, and the style choice later in the same call reads it.
 */
package welratec.flion.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import welratec.flion.R
import welratec.flion.extra.Constants
import welratec.flion.extra.SessionHelper
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.parkingmode.ParkingViolationActivity

class NotificationUtils(base: Context) : ContextWrapper(base) {
    companion object {
        const val ANDROID_CHANNEL_ID = "com.vts.marutivtrack.vts.ANDROID"
        /**
         * Sound value that asks for spoken text instead of a tone; when it matches, ignoring case,
         * the voice message is passed to NotificationTextToSpeechService.
         */
        const val VOICE_NOTIFICATION_KEY = "Voice Notification"
    }

    /**
     * Written only when an announcement alert (type 1) carries an http or https URL, to the
     * decoded image or to null.
     */
    var announcementBitmap: Bitmap? = null
    private var mManager: NotificationManager? = null

    /**
     * Fetches the system NotificationManager on first access and returns the cached instance
     * afterwards.
     */
    val manager: NotificationManager?
        get() {
            if (mManager == null) {
                mManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return mManager
        }

    /**
     * The channel's id and name are both the sound string, so each distinct sound gets its own
     * channel. Re-creating an existing channel id does not change its sound, so sound choices are
     * fixed per sound name.
     */
    fun createChannels(
        sound: String,
        voiceMessage: String,
        helper: SessionHelper
    ) {
        // create new notification channel
        val key = sound
        val androidChannel = NotificationChannel(
            key,
            sound,
            NotificationManager.IMPORTANCE_HIGH
        )
        var soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (!sound.equals("", ignoreCase = true)) {
            soundUri =
                Uri.parse(
                    ((("android.resource://" + applicationContext.packageName
                            ) + "/raw/") + sound)
                )
        }
        val builder =
            AudioAttributes.Builder()
        val audioAttributes =
            builder
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        // The channel plays a tone only when the session allows sound and the name is not "no
        // sound"; in every other case the sound is removed.
        if (helper.isSound) {
            if (!sound.equals("no sound", ignoreCase = true)) {
                androidChannel.setSound(soundUri, audioAttributes)
            } else {
                androidChannel.setSound(null, null)
            }
        } else {
            // A new channel has the platform's default sound unless it is taken away.
            androidChannel.setSound(null, null)
        }
        // On O and above the voice service starts here, during channel setup, before the builder
        // is even returned.
        if (sound.equals(VOICE_NOTIFICATION_KEY, ignoreCase = true)) {
            val intent = Intent(this, NotificationTextToSpeechService::class.java)
            intent.putExtra("voiceSoundData", voiceMessage)
            startService(intent)
        }
        // Sets whether notifications posted to this channel should display notification lights, on devices that support that feature.
        androidChannel.enableLights(true)
        //Sets whether notification posted to this channel should vibrate.
        androidChannel.enableVibration(helper.isVibrate)
        //Sets the notification light color for notifications posted to this channel, if the device supports this feature.
        androidChannel.lightColor = Color.GREEN
        //Sets whether notifications posted to this channel can appear on the lockscreen or not, and if so, whether they should appear in a redacted form.
        androidChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        manager?.createNotificationChannel(androidChannel)
    }

    /**
     * Returns the builder without posting it; the caller must call notify. For alertType 2 it
     * posts its own notification and returns a builder that has only its channel set. May throw
     * InterruptedException and blocks the calling thread while an announcement image downloads.
     */
    @Throws(InterruptedException::class)
    fun getAndroidChannelNotification(
        helper: SessionHelper,
        title: String,
        body: String,
        sound: String,
        voiceMessage: String, alertType: Int, vehicleId: Int,
        vehicleNo: String,
        imageUrl: String
    ): Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel with id sound must exist before a builder on that channel is posted on O
            // and above.
            createChannels(sound, voiceMessage,helper)
        }
        val notification =
            Builder(
                applicationContext,
                sound
            )

        // Tapping the notification opens AlertActivity; the extras set below tell it which kind of
        // alert was tapped.
        val intent = Intent(this, AlertActivity::class.java)
        // Type 0 and any unknown value are plain alerts, 1 is an announcement, 2 a parking
        // violation and 3 an object expiry.
        when(alertType) {
            0-> intent.putExtra("isFromNotification", true)
            1-> {
                // For project id "48" an announcement is treated like a plain alert: no broadcast
                // and no image download.
                if (helper.selectedProjectId != "48") {
                    intent.putExtra("isAnnouncementFromNotification", true)
                    val announcementIntent = Intent()
                    announcementIntent.action = Constants.ANNOUNCEMENT_DATA
                    sendBroadcast(announcementIntent)
                    // runBlocking waits for the IO download so the bitmap is set before the style
                    // is chosen below.
                    runBlocking {
                        // Together the two checks pass any non-empty string; whitespace-only
                        // values are then rejected by the scheme checks.
                        if (imageUrl.isNotBlank() || imageUrl.isNotEmpty()) {
                            if (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl)) {
                                announcementBitmap = withContext(Dispatchers.IO) {
                                    val url =  URL(imageUrl)
                                    try {
                                        // A failed open or read yields null, and so does data
                                        // BitmapFactory cannot decode; either way the text style
                                        // is used. use closes the stream.
                                        url.openStream().use { BitmapFactory.decodeStream(it) }
                                    } catch (e: Exception) {
                                        null
                                    }
                                }

                            }
                        }
                    }
                }else{
                    intent.putExtra("isFromNotification", true)
                }
            }
            2-> {
                // Parking alerts are shown by startActivityForNotification, then the vehicle id
                // and number are broadcast; the early return skips the content intent, icons and
                // text.
                startActivityForNotification(vehicleId,vehicleNo,body)
                val intent = Intent()
                intent.action = "parkingData"
                intent.putExtra("parking_vehicle_id", vehicleId)
                intent.putExtra("parking_vehicle_number", vehicleNo)
                sendBroadcast(intent)
                return notification
            }
            // Object-expiry alerts mark the intent and broadcast "objectExpiry" with no extras.
            3-> {
                intent.putExtra("isFromObjectExpiry", true)
                val objectExpiryIntent = Intent()
                objectExpiryIntent.action = "objectExpiry"
                sendBroadcast(objectExpiryIntent)
            }
            else-> intent.putExtra("isFromNotification", true)
        }

        val resultPendingIntent: PendingIntent?

        resultPendingIntent = if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Read as off/on durations in milliseconds: wait 500, vibrate 500, wait 500, and so on. On
        // O and above the channel's vibration setting governs instead.
        val Vibrate = longArrayOf(500, 500, 500, 500, 500)
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        notification.setSmallIcon(R.drawable.ic_bell_notification)
        notification.setLargeIcon(icon)
        // Announcements use a big picture when an image was decoded; every other case shows the
        // full body as big text.
        if(alertType != 1){
            notification.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }else{
            announcementBitmap.let {
                if(it == null){
                    notification.setStyle(NotificationCompat.BigTextStyle().bigText(body))
                }else{
                    notification.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
                }
            }
        }
        notification.setTicker("" + applicationContext.getString(R.string.app_name))
        notification.setWhen(System.currentTimeMillis())
        notification.setContentText(body)
        notification.setContentTitle(title)
        notification.setAutoCancel(true)

        // Set Notification Sound on lower API Devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            var soundUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Below O there are no channels, so the sound is set on the builder. Voice alerts get
            // no builder tone here, only the speech service.
            if (!sound.equals("", ignoreCase = true)) {
                soundUri =
                    Uri.parse(
                        ((("android.resource://" + applicationContext.packageName
                                ) + "/raw/") + sound)
                    )
            }
            if (sound.equals(VOICE_NOTIFICATION_KEY, ignoreCase = true)) {
                val intents = Intent(this, NotificationTextToSpeechService::class.java)
                intents.putExtra(
                    "voiceSoundData",
                    voiceMessage
                )
                startService(intents)
            } else {
                if (helper.isSound) {
                    if (!sound.equals("no sound", ignoreCase = true)) {
                        notification.setSound(soundUri)
                    }
                }
            }
        }
        // Set Priority for Heads-up Notifications
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Needed for heads-up display only before O; from O on the channel's high importance
            // does this.
            notification.priority = NotificationCompat.PRIORITY_HIGH
        }

        if (helper.isVibrate) {
            notification.setVibrate(Vibrate)
        }

        notification.setContentIntent(resultPendingIntent)
        notification.setGroupSummary(true)


        return notification
    }

    /**
     * Removes every notification this app has posted, not just those built here.
     */
    fun cancelAllNotification() {
        manager?.cancelAll()
    }

    /**
     * From Android 10 (Q) apps in the background generally cannot start activities, so there it
     * posts a full-screen-intent notification. Below Q it starts ParkingViolationActivity
     * directly, with FLAG_ACTIVITY_NEW_TASK because this context is not an activity.
     */
    private fun startActivityForNotification(
        parkingVehicleId: Int,
        parkingVehicleNumber: String,
        body: String
    ) {
        // Points to the voice_notification raw resource by its numeric id; used as the parking
        // channel's alarm tone.
        val alarmSound: Uri =
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.voice_notification)
        val mNotificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var mBuilder: Builder? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes =
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                // The parking channel is created only when missing, so its sound and alarm usage
                // are set once and kept afterwards.
                var channel: NotificationChannel? =
                    mNotificationManager.getNotificationChannel("com.vts.marutivtrack.vts_parking_notification_id")
                if (channel == null) {
                    channel = NotificationChannel(
                        "com.vts.marutivtrack.vts_parking_notification_id",
                        "com.vts.marutivtrack.vts_parking_notification_name",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.setSound(alarmSound, audioAttributes)
                    mNotificationManager.createNotificationChannel(channel)
                }
                mBuilder = Builder(
                    this,
                    "com.vts.marutivtrack.vts_parking_notification_id"
                )
            } else {
                mBuilder = Builder(
                    this,
                    ANDROID_CHANNEL_ID
                )
            }
            val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

            mBuilder.setSmallIcon(R.drawable.ic_bell_notification)
                .setContentTitle(applicationContext.getString(R.string.parking_violation))
                .setLargeIcon(icon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body)).setContentText(body)
                .setPriority(Notification.PRIORITY_HIGH)
            // The full-screen intent may be launched directly by the system, for example when the
            // device is locked. Ongoing keeps it from being swiped away, and auto-cancel removes
            // it when tapped.
            mBuilder.setFullScreenIntent(
                openParkingViolationScreen(parkingVehicleId, parkingVehicleNumber),
                true
            ).setCategory(Notification.CATEGORY_CALL).setAutoCancel(true).setOngoing(true)
            val notification = mBuilder.build()

            // Each parking alert gets a new id from the truncated current time, so it does not
            // replace an earlier one still shown.
            mNotificationManager.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            val intents = Intent(this, ParkingViolationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("parking_vehicle_id", parkingVehicleId)
                .putExtra("parking_vehicle_number", parkingVehicleNumber)

            startActivity(intents)
        }
    }

    /**
     * Builds the full-screen PendingIntent that opens ParkingViolationActivity with the vehicle id
     * and number.
     */
    private fun openParkingViolationScreen(
        parkingVehicleId: Int,
        parkingVehicleNumber: String
    ): PendingIntent? {
        val intents = Intent(this, ParkingViolationActivity::class.java)
        intents.putExtra("parking_vehicle_id", parkingVehicleId)
        intents.putExtra("parking_vehicle_number", parkingVehicleNumber)
        var fullScreenPendingIntent: PendingIntent? = null
        // The vehicle id is the request code, so each vehicle keeps its own extras in its pending
        // full-screen intent.
        fullScreenPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this,
                parkingVehicleId,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                parkingVehicleId,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return fullScreenPendingIntent
    }

}
