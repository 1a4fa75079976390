/*
 * Maps a LayoutInflater to a newly inflated PlaybackActivityBinding through a stateless singleton
 * function object.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.PlaybackActivityBinding

internal object PlayBackActivityInflater : (LayoutInflater) -> PlaybackActivityBinding {
    override fun invoke(inflater: LayoutInflater): PlaybackActivityBinding =
        PlaybackActivityBinding.inflate(inflater)
}
