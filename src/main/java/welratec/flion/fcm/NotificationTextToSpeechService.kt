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
    // Messages that the engine has not been given yet, each with its start id.
    private val mPending = ArrayList<Pair<String, Int>>()
    private var mIsReady = false
    override fun onCreate() {
        super.onCreate()
        // One engine reads every message of this run, so the listener below is attached to it.
        mTextToSpeech = TextToSpeech(this, this)
        mTextToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
            }

            // Each message is spoken under its start id, so the service stops only once the
            // latest message is done.
            override fun onDone(utteranceId: String?) {
                stopSelf(utteranceId!!.toInt())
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
        mPending.add(mVoiceMessage to startId)
        // Until the asynchronous onInit callback, the messages wait for it; after it, each is
        // queued at once.
        if (mIsReady) onInit(TextToSpeech.SUCCESS)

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
            mIsReady = true
            mTextToSpeech?.language = Locale.getDefault()

            for ((message, startId) in mPending) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_ADD appends to speech already queued instead of interrupting it.
                    mTextToSpeech?.speak(message, TextToSpeech.QUEUE_ADD, null, startId.toString())
                } else {
                    @Suppress("DEPRECATION")
                    mTextToSpeech?.speak(message, TextToSpeech.QUEUE_ADD, null)
                }
            }
            mPending.clear()
        }
    }
}
