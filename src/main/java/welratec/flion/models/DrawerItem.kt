package welratec.flion.models

import androidx.annotation.DrawableRes

/** A row of the settings list: its text and icon. */
class DrawerItem(val label: String, @DrawableRes val imageId: Int)
