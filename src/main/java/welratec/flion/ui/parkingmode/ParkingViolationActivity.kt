package welratec.flion.ui.parkingmode

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.R
import welratec.flion.adapter.ParkingViolationObjectAdapter
import welratec.flion.databinding.ActivityParkingViolationBinding
import welratec.flion.extra.Constants
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.widget.BaseActivity

/**
 * Alarm screen for a parking-mode violation, opened by the push (type 2) with the vehicle's id and
 * number. Further violations arriving while it is open are added to its list. The alarm sounds
 * while the sound box is checked.
 */
class ParkingViolationActivity :
    BaseActivity<ActivityParkingViolationBinding>(ActivityParkingViolationBinding::inflate) {

    private lateinit var adapter: ParkingViolationObjectAdapter
    private val alViolationIds = ArrayList<Int>()
    private var alarm: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened by a full-screen notification, so it shows over the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        adapter = ParkingViolationObjectAdapter(this)
        binding.rvViolationObject.layoutManager = LinearLayoutManager(this)
        binding.rvViolationObject.adapter = adapter
        addViolation(intent)

        binding.chkSound.isChecked = helper.getParkingSound() // the user's last choice
        binding.chkSound.setOnCheckedChangeListener { _, isChecked ->
            helper.setParkingSound(isChecked)
            if (isChecked) startAlarm() else stopAlarm()
        }
        if (binding.chkSound.isChecked) startAlarm()

        binding.btnViewOnMap.setOnClickListener {
            // The parking map highlights the violating vehicles.
            startActivity(
                Intent(this, ParkingMapActivity::class.java)
                    .putExtra(Constants.VIOLATION_OBJECT_ID, alViolationIds.toIntArray())
            )
            finish()
        }
        binding.btnExit.setOnClickListener { finish() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        addViolation(intent)
    }

    /** Adds the intent's vehicle to the list; a missing id (0) or one already listed is skipped. */
    private fun addViolation(intent: Intent?) {
        val vehicleId = intent?.getIntExtra("parking_vehicle_id", 0) ?: 0
        if (vehicleId == 0 || alViolationIds.contains(vehicleId)) return
        alViolationIds.add(vehicleId)
        adapter.add(ParkingObjectDetail().apply {
            objectId = vehicleId
            objectName = intent?.getStringExtra("parking_vehicle_number") ?: ""
        })
    }

    private fun startAlarm() {
        if (alarm != null) return
        // create returns null when the tone cannot be played.
        alarm = MediaPlayer.create(this, R.raw.voice_notification)?.apply {
            isLooping = true
            start()
        }
    }

    private fun stopAlarm() {
        alarm?.release()
        alarm = null
    }

    override fun onDestroy() {
        stopAlarm()
        super.onDestroy()
    }
}
