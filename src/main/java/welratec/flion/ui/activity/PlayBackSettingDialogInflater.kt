/*
 * Singleton function object that inflates the playback-setting dialog binding, for places
 * expecting a (LayoutInflater) -> binding factory.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.DialogLiveTrackingPlaybackSettingBinding

internal object PlayBackSettingDialogInflater : (LayoutInflater) -> DialogLiveTrackingPlaybackSettingBinding {
    override fun invoke(inflater: LayoutInflater): DialogLiveTrackingPlaybackSettingBinding =
        DialogLiveTrackingPlaybackSettingBinding.inflate(inflater)
}
