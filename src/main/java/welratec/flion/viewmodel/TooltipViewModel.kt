package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.flion.models.TooltipItem

/** The latest tooltip of the followed vehicle, shared by the tooltip tabs. */
class TooltipViewModel : ViewModel() {
    val tooltipData = MutableLiveData<TooltipItem>()
}
