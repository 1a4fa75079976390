package welratec.flion.fcm

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * Reads aloud the text passed in the "voiceSoundData" extra once the engine has initialised.
 */
class NotificationTextToSpeechService : Service(), TextToSpeech.OnInitListener {

    private var mTextToSpeech: TextToSpeech? = null
    private var mVoiceMessage: String = ""
    override fun onCreate() {
        super.onCreate()
        mTextToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
            }

            override fun onDone(utteranceId: String?) {
                stopSelf()
            }

            override fun onError(utteranceId: String?) {
            }
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val message = intent.getStringExtra("voiceSoundData")
            if (message != null) {
                // With no extra, the previous message is kept, or "" on the first start.
                mVoiceMessage = message
            }
        }
        // Speaking waits for the asynchronous onInit callback, so the message must be stored
        // before this line.
        mTextToSpeech = TextToSpeech(this, this)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        mTextToSpeech?.stop()
        // Releases the engine when the service ends.
        mTextToSpeech?.shutdown()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null

    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            mTextToSpeech?.language = Locale.getDefault()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // QUEUE_ADD appends to speech already queued instead of interrupting it.
                mTextToSpeech?.speak(mVoiceMessage, TextToSpeech.QUEUE_ADD, null, null)
            } else {
                @Suppress("DEPRECATION")
                mTextToSpeech?.speak(mVoiceMessage, TextToSpeech.QUEUE_ADD, null)
            }
        }
    }
}
