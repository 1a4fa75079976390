/*
 * Tests how FireBaseMessagingReceiver handles FCM data messages. push() builds a RemoteMessage
 * with alert fields and any overrides, gives it to a fresh service, and returns only the
 * notifications that message added. Tests then check the channel each sound picks, the screens
 * that taps open, the broadcasts sent, the text-to-speech service, and the cases where a push
 * posts nothing.
 */
package welratec.flion

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.speech.tts.TextToSpeech
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import welratec.flion.extra.Constants
import welratec.flion.fcm.FireBaseMessagingReceiver
import welratec.flion.fcm.NotificationTextToSpeechService
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.parkingmode.ParkingViolationActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** A push as FCM hands it to the app's messaging service. */
class PushTest : AppTest() {

    /**
     * A getter, so the system service is fetched on each use.
     */
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    /** Delivers one data message; the clock moves on so that each push gets its own notification id. */
    private fun push(type: Int, sound: String, vararg more: Pair<String, String>): List<Notification> {
        // Advancing the clock also runs any tasks still pending on the main looper.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A snapshot of the notifications already posted, subtracted below.
        val before = shadowOf(manager).allNotifications
        val message = RemoteMessage.Builder("fleet@fcm.test").addData("title", "Alert $type").addData("body", "GJ01AB1001 $type")
            .addData("sound", sound).addData("alert_type", "$type").addData("vehicle_id", "101").addData("vehicle_no", "GJ01AB1001")
        // Extra pairs go in after the defaults; addData replaces a key, so "vehicle_id" to "102"
        // overrides the default 101.
        more.forEach { message.addData(it.first, it.second) }
        // A new service instance per push, created and then called directly as FCM would call it.
        Robolectric.buildService(FireBaseMessagingReceiver::class.java).create().get().onMessageReceived(message.build())
        // Subtracting the earlier set leaves only the notifications this message posted.
        return shadowOf(manager).allNotifications - before.toSet()
    }

    @Test
    fun alertPushesPostOnTheirSoundChannelAndTapOpensAlertsWhoseUpGoesHome() {
        loginAs("admin", "admin123")
        val first = push(0, "Sound2").single()
        val second = push(0, "sound5").single()
        // The channel id is the sound name in lower case, so "Sound2" becomes "sound2".
        assertEquals(listOf("sound2", "sound5"), listOf(first.channelId, second.channelId))
        // The channel plays the raw resource named after that sound.
        assertEquals("android.resource://${app.packageName}/raw/sound2", manager.getNotificationChannel("sound2").sound.toString())
        assertEquals("Alert 0", first.extras.getString(Notification.EXTRA_TITLE))
        // The "No Sound" choice makes a silent channel.
        push(0, "No Sound")
        // "No Sound" gives a channel named "no sound" with no sound.
        assertNull(manager.getNotificationChannel("no sound").sound)
        // A channel made while sound is switched off is silent.
        helper.setSound(false)
        push(0, "sound7")
        assertNull(manager.getNotificationChannel("sound7").sound)

        // The intent wrapped by the second notification's content PendingIntent.
        val tap = shadowOf(second.contentIntent).savedIntent
        val alerts = Robolectric.buildActivity(AlertActivity::class.java, tap).setup().get()
        // Up (android.R.id.home) on the alerts screen starts MainActivity.
        alerts.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(MainActivity::class.java.name, shadowOf(alerts).nextStartedActivity.component!!.className)
    }

    @Test
    fun announcementParkingAndExpiryPushesNameTheirScreens() {
        loginAs("admin", "admin123")
        // A 4 × 3 RGB image encoded as PNG in memory, served as the announcement's attachment.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 on loopback lets the system pick a free port, which the URL below reads back.
        val pictures = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        pictures.createContext("/notice.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { o -> o.write(png) } }
        pictures.start()
        // The picture server is stopped in finally, whether or not the push throws.
        val announcement = try {
            push(1, "sound1", "attachment_url" to "http://127.0.0.1:${pictures.address.port}/notice.png").single()
        } finally {
            pictures.stop(0)
        }
        // The downloaded attachment is set as the notification's big picture.
        assertNotNull(announcement.extras.get(Notification.EXTRA_PICTURE))
        assertTrue(shadowOf(announcement.contentIntent).savedIntent.getBooleanExtra("isAnnouncementFromNotification", false))

        // The bare builder the receiver posts after it gets the same id under Robolectric's clock (a device refuses it,
        // having no icon), so the parking notification is found by its channel and its full-screen intent.
        push(2, "siren")
        // A second parking push for vehicle 102.
        push(2, "siren", "vehicle_id" to "102", "vehicle_no" to "GJ01AB1002")
        assertNotNull(manager.getNotificationChannel("com.vts.marutivtrack.vts_parking_notification_id"))
        // Each vehicle's violation keeps its own extras: the later one for 102 leaves 101's intact.
        val violation = shadowOf(PendingIntent.getActivity(app, 101, Intent(app, ParkingViolationActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)).savedIntent
        assertEquals(101, violation.getIntExtra("parking_vehicle_id", 0))

        val expiry = push(3, "sound3").single()
        // An expiry push uses the channel named by its sound.
        assertEquals("sound3", expiry.channelId)
        val tap = shadowOf(expiry.contentIntent).savedIntent
        assertEquals(AlertActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("isFromObjectExpiry", false))
        val sent = shadowOf(app as Application).broadcastIntents.map { it.action }
        // The three pushes above sent these three broadcast actions.
        assertTrue(sent.containsAll(listOf(Constants.ANNOUNCEMENT_DATA, "parkingData", "objectExpiry")))
    }

    @Test
    fun voicePushIsSpoken() {
        loginAs("admin", "admin123")
        // "Voice Notification" gives the channel "voice notification".
        assertEquals("voice notification", push(0, "Voice Notification", "voice_msg" to "GJ01AB1001 is speeding").single().channelId)
        // The receiver also starts the speaking service, whose intent is reused below.
        val speak = shadowOf(app as Application).nextStartedService
        assertEquals(NotificationTextToSpeechService::class.java.name, speak.component!!.className)
        // The first start, with start id 1, creates the speech engine.
        val service = Robolectric.buildService(NotificationTextToSpeechService::class.java, speak).create().startCommand(0, 1)
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Later messages, before and after the engine is ready, go to the same engine, in turn;
        // the service stops once the latest is read.
        service.withIntent(Intent(speak).putExtra("voiceSoundData", "GJ01AB1002 left the zone")).startCommand(0, 2)
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is ready
        service.withIntent(Intent(speak).putExtra("voiceSoundData", "GJ01AB1003 is idle")).startCommand(0, 3)
        // No second engine was created.
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Messages queued before initialisation are spoken first, in arrival order.
        assertEquals(listOf("GJ01AB1001 is speeding", "GJ01AB1002 left the zone", "GJ01AB1003 is idle"),
            shadowOf(engine).spokenTextList)
        ShadowLooper.idleMainLooper()
        // The stopSelf id is the last start id, 3.
        assertEquals(3, shadowOf(service.get()).stopSelfId)
    }

    @Test
    fun pushIsDroppedWhenLoggedOutSwitchedOffOrMalformed() {
        loginAs("admin", "admin123")
        // A non-numeric alert_type posts nothing.
        assertTrue(push(0, "sound1", "alert_type" to "zero").isEmpty())
        helper.notificationSwitchState(false)
        // With the notification switch off, a valid push posts nothing.
        assertTrue(push(0, "sound1").isEmpty())
        helper.notificationSwitchState(true)
        helper.clearUserDetail()
        // After the user details are cleared, a push posts nothing even with the switch back on.
        assertTrue(push(0, "sound1").isEmpty())
    }
}
