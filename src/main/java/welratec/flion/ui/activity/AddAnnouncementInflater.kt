/*
 * Supplies a function object that inflates the add-announcement screen's view binding from a
 * LayoutInflater.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater

import welratec.flion.databinding.ActivityAddAnnouncementBinding

internal object AddAnnouncementInflater : (LayoutInflater) -> ActivityAddAnnouncementBinding {
    override fun invoke(p1: LayoutInflater) = ActivityAddAnnouncementBinding.inflate(p1)
}
