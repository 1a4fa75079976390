package welratec.flion.interfaces;

import android.view.View;

/** Told which view of the vehicle info sheet was tapped. */
public interface BottomSheetClickIntegration {
    void onClickBottomSheetView(View view);
}
