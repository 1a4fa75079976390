/*
 * Collects Android helpers: stateless static functions for toasts and snackbars, blank and numeric
 * checks on text fields, permission checks, `LatLng` geometry (distances, headings, offsets,
 * sampled corner points, interpolation), map markers and phrase building for alert descriptions.
 * Instance methods share the `Context` passed to the constructor, a `SessionHelper` built from it
 * and one lazily created `MediaPlayer`. `startMediaPlayer` must run before `stopMediaPlayer` can
 * stop anything. `setMapProvider` reads two stored JSON strings (the provider list and the saved
 * selection), picks a provider on the application instance and may write the list or selection
 * back.
 */
package welratec.flion.extra;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.welratec.report.detail.core.ReportEditText;
import com.vicmikhailau.maskededittext.MaskedEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import welratec.flion.R;
import welratec.flion.models.MapTypeBean;
import welratec.flion.models.TooltipItem;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.widget.PasswordTextInputEditText;

public class Utility {
    /**
     * Used by `startMediaPlayer` to create the player and by `setCheckMapType` to build its own
     * `SessionHelper`.
     */
    private final Context mContext;
    /**
     * Created on the first `startMediaPlayer` call; `stopMediaPlayer` releases it and sets it to
     * null, so the next start builds a fresh player instead of touching a released one.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Built once in the constructor; `setMapProvider` and `setMapKeyAndProvider` read and write
     * the stored map data through it.
     */
    private SessionHelper helper;

    public Utility(Context context) {
        this.mContext = context;
        helper = new SessionHelper(context);
    }

    /**
     * method to fade in animation
     *
     * @param view
     */
    public static void animationFadeIn(View view) {
        // Opacity rises from 0 to 1 over 3000 ms, and the accelerate interpolator makes the start
        // slow and the end fast. `setAnimation` only attaches the animation; unlike
        // `startAnimation` it does not invalidate the view, so it plays on the view's next draw.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(3000);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        view.setAnimation(fadeIn);
    }

    /**
     * method to show toast
     *
     * @param mContext
     * @param message
     */
    public static void makeToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * method to show toast at the end of the screen
     *
     * @param mContext
     * @param message
     */
    public static void makeToastfilter(Context mContext, String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        // Places the toast at the end edge, offset 50 pixels inward horizontally and 0 vertically.
        toast.setGravity(Gravity.END, 50, 0);
        toast.show();
    }

    /**
     * Method to show snackbar
     *
     * @param view
     * @param message
     */
    public static void makeSnake(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * method to check if edit text is validate or not
     *
     * @param editText EditText to check
     * @return return true if valid is present otherwise false
     */
    public static boolean isEditTextEmpty(android.widget.EditText[] editText) {
        // Returns `true` only when every field holds non-whitespace text and returns `false` at
        // the first blank one; the empty first branch just lets the loop continue. An empty array
        // yields `true`.
        for (android.widget.EditText anEditText : editText) {
            if (anEditText
                    .getText().toString().trim().length() > 0) {

            } else {
                return false;
            }
        }
        return true;
    }

    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static String generateFileName(String fileName) {
        return fileName + "_" + System.currentTimeMillis();
    }

    /**
     * method to check if edit text is validate or not
     *
     * @param editText EditText to check
     * @param msg      Message for error
     * @return return true if valid is present otherwise false
     */
    public static boolean isEditTextEmpty(EditText editText, String msg, View baseContainer) {
        // A field holding only spaces counts as blank because of the trim. On blank input it shows
        // the message on `baseContainer` and moves focus to the field so the user lands on it.
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        } else {
            makeSnake(baseContainer, msg);
            editText.requestFocus();
            return false;
        }
    }

    /**
     * method to check if edit text is validate or not
     *
     * @param editText EditText to check
     * @return return true if valid is present otherwise false
     */
    public static boolean isEditTextEmpty(EditText editText) {
        // After trimming, `"   "` gives `false` and `" a "` gives `true`.
        return editText.getText().toString().trim().length() > 0;
    }

    /**
     * method to check if edit text is validate or not
     *
     * @param editText EditText to check
     * @param msg      Message for error
     * @return return true if valid is present otherwise false
     */
    public static boolean isEditTextEmpty(Context mContext, EditText editText, String msg) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        } else {
            // Same check as the snackbar version, but it reports through a toast on the given
            // context.
            makeToast(mContext, msg);
            editText.requestFocus();
            return false;
        }
    }

    public static boolean isValidNumber(EditText editText, View baseContainer, String msg, int mobileLength) {
        // The pattern is rebuilt on each call from `mobileLength`. With 10 it becomes `[0-9]{10}`,
        // so exactly ten ASCII digits must remain after trimming; `"98765 43210"` fails because of
        // the inner space.
        Pattern TEXTVIEW_PATTERN = Pattern.compile("[0-9]{" + mobileLength + "}");
        boolean status = TEXTVIEW_PATTERN.matcher(editText.getText().toString().trim()).matches();
        if (!status) {
            makeSnake(baseContainer, msg);
        }
        return status;
    }

    public static boolean isValidNumber(String digit) {
        // Accepts 6 to 20 digits with no sign and no trimming: `"123456"` passes, while `"12345"`
        // and `" 123456"` fail.
        Pattern TEXTVIEW_PATTERN = Pattern.compile("[0-9]{6,20}");
        return TEXTVIEW_PATTERN.matcher(digit).matches();
    }

    public static boolean isValidMinusNumber(String digit) {
        // `true` whenever the text cannot be parsed as a `long`. `"-5"` gives `false` because
        // `parseLong` accepts a minus sign, `"abc"` gives `true`, and a value past the `long`
        // range also gives `true`.
        return !isNumeric(digit);
    }

    public static boolean isNumeric(String str) {
        try {
            // Accepts an optional leading sign within the `long` range. Null, empty or overflowing
            // text throws `NumberFormatException`, which turns into `false`.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isDefaultVehicleType(String value) {
        // `true` when the value matches none of the ten listed names. The comparison is
        // case-sensitive, so `"car"` gives `true`, and a null value throws.
        return !value.equals("Bike") && !value.equals("Bus") && !value.equals("Car") && !value.equals("Taxi") && !value.equals("AirAmbulance") && !value.equals("Ambulance") && !value.equals("Bicycle") && !value.equals("SailingShip") && !value.equals("Truck") && !value.equals("TankerTruck");
    }

    /**
     * This and the next three checks are case-sensitive substring tests, so any package name that
     * contains the token matches.
     */
    public static boolean isIndianTruckerApp(String pkgName) {
        return pkgName.contains("indiantrucker");
    }

    public static boolean isGPSRetailApp(String pkgName) {
        return pkgName.contains("gpsdeskretail");
    }

    public static boolean isWTSApp(String pkgName) {
        return pkgName.contains("weapon");
    }

    public static boolean isFindMeeApp(String pkgName) {
        return pkgName.contains("findme");
    }


    public static boolean hasPermission(Context mContext, String[] permissions) {
        // `true` only if every permission is granted; it stops at the first missing one. An empty
        // array gives `true`.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mContext, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean checkValidTimeHHmmValue(String digit) {
        return true;
    }

    public boolean checkValidTimeHHmmssValue(String digit) {
        return true;
    }

    public static int convertHHmmToMinute(String HHmm) {
        // `"08:30"` gives 8*60+30 = 510. Any text after a second colon is ignored, so `"08:30:15"`
        // also gives 510. Text without a colon throws `ArrayIndexOutOfBoundsException`, and
        // non-digit parts throw `NumberFormatException`.
        String[] array = HHmm.split(":");
        return Integer.parseInt(array[0]) * 60 + Integer.parseInt(array[1]);
    }


    public static ArrayList<LatLng> getSquarePoint(LatLng latLngPointsGeo,
                                                   double dRadius) {
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        // The radius is in kilometres, so `dRadius` must be in kilometres too.
        double EarthRadius = 6378.7;

        double latitude = latLngPointsGeo.latitude;
        double longitude = latLngPointsGeo.longitude;

        // Angular distance in radians, then converted to degrees of latitude. For 1 km:
        // 1/6378.7*57.2958 ≈ 0.008983°.
        double latRadian = dRadius / EarthRadius;
        double DegLatRadian = latRadian * 57.295827908797776;

        // Longitude degrees cover less ground as latitude grows, so the span is divided by
        // `cos(latitude)`. At 60° the cosine is 0.5 and the longitude offset doubles; near the
        // poles it grows without bound.
        double longRadians = DegLatRadian / Math.cos(latitude * 0.017453277777777776);

        for (int i = 0; i < 361; i++) {
            double Xcircle = latitude + (DegLatRadian * Math.sin(i * 0.017453277777777776));
            double Ycircle = longitude + (longRadians * Math.cos(i * 0.017453277777777776));

            // keep only the four diagonal corners
            if (i % 45 == 0) {
                // The kept angles are 45, 135, 225 and 315, giving the corners in the order NE,
                // NW, SW, SE. Each axis offset is scaled by 0.707, so the corners lie on the
                // circle of radius `dRadius`. For 1 km each corner sits about 0.00635° from the
                // centre in latitude.
                if (i != 0 && i != 90 && i != 180 && i != 270 && i != 360) {
                    points.add(new LatLng(Xcircle, Ycircle));
                }
            }
        }
        return points;
    }


    public static void highlightNoData(String textToHighlight, int startIndex, int endIndex, TextView tvNoDataAvailable) {


        // The red colour and bold style cover `startIndex` up to, but not including, `endIndex`;
        // indices outside the text make `setSpan` throw. For example, `("No data", 0, 2)` styles
        // `"No"`. The different span flags only matter if text is later inserted at the span
        // edges.
        Spannable text = Spannable.Factory.getInstance().newSpannable(textToHighlight);
        CharacterStyle bcs = new StyleSpan(Typeface.BOLD);
        text.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(bcs, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNoDataAvailable.setText(text, TextView.BufferType.SPANNABLE);

    }

    public static boolean isLanguageAvailableInMobile(String languageItem) {
        Locale[] availableLocales = Locale.getAvailableLocales();
        // convert to string
        String localelist = Arrays.toString(availableLocales);
        // A substring match against the joined list such as `"[en, en_US, ...]"`, so `"en"`
        // matches any locale whose name contains it.
        return localelist.contains(languageItem);
    }


    /**
     * Method to hide keyboard
     *
     * @param mContext
     * @param view
     */
    public static void hideKeyboard(Context mContext, View view) {
        try {
            // A missing service or a null view throws; the exception is caught and printed,
            // leaving the keyboard as it was.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void makeLongToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public static int getMarkerHeightWidth(Context mContext, int size) {
        // Multiplies dp by screen density and truncates: size 40 at density 2.75 gives 110. This
        // differs from `dpToPx`, which rounds.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return ((int) (size * scale));

    }

    public static float getAngleFromTwoCordinate(LatLng startLatLng, LatLng endLatLng) {
        // Heading in degrees clockwise from north, in the range -180 to 180, narrowed to `float`.
        return (float) SphericalUtil.computeHeading(startLatLng, endLatLng);
    }

    public static boolean isNeedAngleReset(String vIcon) {
        // `"male"` and `"female"` are matched whole and case-insensitively; the other two tokens
        // are case-sensitive substring matches.
        return vIcon.equalsIgnoreCase("male") ||
                vIcon.equalsIgnoreCase("female") ||
                vIcon.contains("pistol") || vIcon.contains("raifal");
    }

    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // Rounds the converted value: 16 dp at density 3 gives 48 px, and at density 2.625 gives
        // 42.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics()));
    }

    public static String getPortValueFromName(String displayName, TooltipItem tooltipItem) {
        // Lowercasing lets `"GPS"` and `"Gps"` both select the GPS port. Any other name returns
        // `"na"`.
        switch (displayName.toLowerCase()) {
            case "ignition":
                return tooltipItem.getIgnitionPort();
            case "ac":
                return tooltipItem.getAcPort();
            case "gps":
                return tooltipItem.getGpsPort();
            case "door":
                return tooltipItem.getDoorPort();
            case "fuel":
                return tooltipItem.getFuelPort();
            case "power":
                return tooltipItem.getPowerPort();
            default:
                return "na";
        }
    }

    public static String getOnOffFromLanguage(Context mContext, String onOff) {
        // Only `"on"` in any case maps to the on string; everything else, including unexpected
        // values, maps to off.
        if (onOff.equalsIgnoreCase("on")) {
            return mContext.getString(R.string.on);
        }
        return mContext.getString(R.string.off);
    }

    public static Marker addGeoFenceMarkerInMap(LatLng latLngPoint, Context mContext, GoogleMap mGoogleMap, String geoName, int geofenceColor) {
        IconGenerator markerGenerator = new IconGenerator(mContext);
        // The icon is rotated 90° while its content is rotated back by -90°, so the bubble's frame
        // is turned but the text stays upright.
        markerGenerator.setRotation(90);
        markerGenerator.setContentRotation(-90);
        markerGenerator.setStyle(IconGenerator.STYLE_WHITE);
        Bitmap iconBitmap = markerGenerator.makeIcon(geoName);
        Marker marker;

        // An anchor of (0, 0.5) puts the icon's left-edge midpoint on the point, so the label
        // extends to the right of it.
        marker = mGoogleMap.addMarker(new MarkerOptions().position(latLngPoint).icon(BitmapDescriptorFactory.fromBitmap(iconBitmap)).anchor(0, 0.5f));

        return marker;
    }

    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        // Great-circle destination formula. `heading` is in degrees clockwise from north and
        // `distance` is in metres. Example: from (0,0) with heading 0 and 1000 m, latitude moves
        // about 1000/6373403 rad ≈ 0.00899° and longitude stays 0.
        heading = Math.toRadians(heading);
        // 6373403 is the radius of the Earth in meters
        double distanceRadians = distance / 6373403;
        double fromLatitudeRadians = Math.toRadians(from.latitude);
        double fromLongitudeRadians = Math.toRadians(from.longitude);
        double cosDistance = Math.cos(distanceRadians);
        double sinDistance = Math.sin(distanceRadians);
        double sinFromLatitude = Math.sin(fromLatitudeRadians);
        double cosFromLatitude = Math.cos(fromLatitudeRadians);
        double sinLatitude = cosDistance * sinFromLatitude + sinDistance * cosFromLatitude * Math.cos(heading);
        double dLongitude = Math
                .atan2(sinDistance * cosFromLatitude * Math.sin(heading), cosDistance - sinFromLatitude * sinLatitude);
        // `LatLng` wraps longitude into -180..180, so a step across the antimeridian still gives a
        // valid point.
        return new LatLng(Math.toDegrees(Math.asin(sinLatitude)), Math.toDegrees(fromLongitudeRadians + dLongitude));
    }

    /**
     * Measures each point's distance to the southwest corner of the bounds and returns the point
     * with the greatest distance. Ties keep the earlier point because the comparison is strict. An
     * empty list throws at `get(0)`.
     */
    public static LatLng checkNearestPoint(LatLngBounds latLngBounds, final ArrayList<LatLng> latLngs) {
        LatLng start = latLngBounds.southwest;
        double tmpDistance = 0;
        LatLng tmpPoint = latLngs.get(0);
        for (LatLng endPoint : latLngs) {
            double distance = SphericalUtil.computeDistanceBetween(endPoint, start);
            // Seeds the running value from the first point. If a point lies exactly on the corner,
            // its distance is 0, so the next point seeds again.
            if (tmpDistance == 0) {
                tmpDistance = distance;
                tmpPoint = endPoint;
            }
            if (distance > tmpDistance) {
                tmpDistance = distance;
                tmpPoint = endPoint;
            }
        }
        return tmpPoint;
    }


    public static void dismissNotification(Context mContext, int id) {
        NotificationManager notificationManager = ((NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE));

        // The lookup result is checked for null before cancelling the notification with the given
        // id.
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public static String getSavedItems(ListView listView) {
        // The adapter must be set. The `toString` values of checked rows are joined with commas
        // and no spaces: rows "A" and "C" checked give `"A,C"`, and none checked gives `""`.
        int cntChoice = listView.getAdapter().getCount();
        String getSelectedItem = "";
        for (int i = 0; i < cntChoice; i++) {
            if (listView.isItemChecked(i)) {
                // The first selected value is added without a leading comma.
                if (getSelectedItem.length() > 0) {
                    getSelectedItem = getSelectedItem + "," + listView.getItemAtPosition(i);
                } else {
                    getSelectedItem = getSelectedItem + listView.getItemAtPosition(i);
                }
            }
        }
        return getSelectedItem;
    }

    public static String getSavedIdItems(ListView listView, ArrayList<String> idList) {
        int cntChoice = 0;
        // A missing adapter gives a count of 0, so the method returns `""`.
        cntChoice = listView.getAdapter() != null ? listView.getAdapter().getCount() : 0;
        String getSelectedItem = "";
        for (int i = 0; i < cntChoice; i++) {
            if (listView.isItemChecked(i)) {
                if (getSelectedItem.length() > 0) {
                    // `idList` is indexed by row position, so it must reach the highest checked
                    // position. Rows 0 and 2 checked with ids `[7, 8, 9]` give `"7,9"`.
                    getSelectedItem = getSelectedItem + "," + idList.get(i);
                } else {
                    getSelectedItem = idList.get(i);
                }
            }
        }
        return getSelectedItem.equals("") ? "" : getSelectedItem;
    }

    public static String getFormatDate(String format, Long eventTime) {
        // `Locale.ENGLISH` keeps month and day names in English whatever the device language; the
        // time zone is the device default. An invalid pattern throws here, outside the `try`. A
        // null `eventTime` fails when unboxed inside the `try` and returns `""`.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        String uiDateTime = "";
        try {
            uiDateTime = sdf.format(new Date(eventTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uiDateTime;
    }


    public static SimpleDateFormat getUserDateFormat(Context mContext, String dateFormat) {
        // A new formatter is made on each call because `SimpleDateFormat` is not thread-safe and
        // must not be shared across threads.
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH);
    }


    public static double getDistance(double lat1, double lat2, double lon1, double lon2) {
        // Haversine formula with the radius in kilometres, converted to metres below. Both
        // latitudes come before both longitudes in the parameter list. Example: points one degree
        // of latitude apart give about 111,195 m.
        final int R = 6371; // Radius of the earth
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * StrictMath.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c * 1000; // convert to meters

        double height = 0;

        // With `height` 0, `sqrt(d² + 0)` equals `d`, so the result is the surface distance. A
        // nonzero height would be combined with it as the sides of a right triangle.
        distance = Math.pow(distance, 2) + Math.pow(height, 2);

        return Math.sqrt(distance);
    }


    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns `false` before the pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static Boolean isSingleCompanyUser() {
        // The company entry in the application's filter table must exist and be an `ArrayList`.
        // Zero or one entries count as a single company.
        ArrayList filter = (ArrayList) VTSApplication.instance.getHtFilter().get(Constants.TYPE_FILTER_COMPANY);
        return filter.size() <= 1;
    }

    public String getTextString(String alertStatus, ReportEditText ed1, String first, String comma) {
        // Empty field returns `alertStatus` unchanged with no separator. Otherwise, for example
        // `("Speed", "80", "above", ",")` gives `"Speed above 80,"`.
        if (ed1.getText().toString().equals("")) {
            return alertStatus;
        } else {
            return alertStatus + " " + first + " " + ed1.getText().toString() + comma;
        }
    }

    public String getTextString(String alertStatus, MaskedEditText ed1, String first, String comma) {
        // Same phrase building as the `ReportEditText` version, using the masked field's current
        // text.
        if (ed1.getText().toString().equals("")) {
            return alertStatus;
        } else {
            return alertStatus + " " + first + " " + ed1.getText().toString() + comma;
        }
    }


    public String getTextString(Context mContext, String alertStatus, String between, MaskedEditText ed1, PasswordTextInputEditText ed2, String comma) {
        // Four cases: both fields empty returns `alertStatus` alone; only the second filled gives
        // status + "and" + second (the `between` word is dropped); only the first filled gives
        // status + between + first; both filled gives `"Speed between 40 and 80;"`, with "and"
        // taken from string resources.
        if ((ed1.getText().toString().equals("")) && (ed2.getText().toString().equals(""))) {
            return alertStatus;
        } else if ((ed1.getText().toString().equals(""))) {
            return alertStatus + " " + mContext.getString(R.string.and) + " " + ed2.getText().toString() + comma;
        } else if ((ed2.getText().toString().equals(""))) {
            return alertStatus + " " + between + " " + ed1.getText().toString() + comma;
        } else {
            return alertStatus + " " + between + " " + ed1.getText().toString() + " " + mContext.getString(R.string.and) + " " + ed2.getText().toString() + comma;
        }
    }


    public String getTextString(Context mContext, String alertStatus, String between, PasswordTextInputEditText ed1, PasswordTextInputEditText ed2, String comma) {
        // Same four-way phrase building as the overload above, for two password fields.
        if ((ed1.getText().toString().equals("")) && (ed2.getText().toString().equals(""))) {
            return alertStatus;
        } else if ((ed1.getText().toString().equals(""))) {
            return alertStatus + " " + mContext.getString(R.string.and) + " " + ed2.getText().toString() + comma;
        } else if ((ed2.getText().toString().equals(""))) {
            return alertStatus + " " + between + " " + ed1.getText().toString() + comma;
        } else {
            return alertStatus + " " + between + " " + ed1.getText().toString() + " " + mContext.getString(R.string.and) + " " + ed2.getText().toString() + comma;
        }
    }

    public String getTextString(Context mContext, String alertStatus, String between, MaskedEditText ed1, MaskedEditText ed2, String comma) {
        // Same four-way phrase building, for two masked fields.
        if ((ed1.getText().toString().equals("")) && (ed2.getText().toString().equals(""))) {
            return alertStatus;
        } else if ((ed1.getText().toString().equals(""))) {
            return alertStatus + " " + mContext.getString(R.string.and) + " " + ed2.getText().toString() + comma;
        } else if ((ed2.getText().toString().equals(""))) {
            return alertStatus + " " + between + " " + ed1.getText().toString() + comma;
        } else {
            return alertStatus + " " + between + " " + ed1.getText().toString() + " " + mContext.getString(R.string.and) + " " + ed2.getText().toString() + comma;
        }
    }


    public static void showInAppReviewDialog(Context context) {
        // The review request runs asynchronously; on success the flow is launched with `context`
        // cast to `MainActivity`, so any other context throws `ClassCastException`. The completion
        // listener runs whether or not Play actually showed the dialog.
        ReviewManager reviewManager = ReviewManagerFactory.create(context);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {

                Task<Void> flow = reviewManager.launchReviewFlow((MainActivity) context, task.getResult());
                flow.addOnCompleteListener(task1 -> {
                    // The review flow has finished
                    Log.d("App Review TAG", "Review dialog not showing");
                });
            } else {

                // The review request failed
                Log.d("App Review TAG", "There is some is issue");
            }
        });
    }

    public boolean isGoogleMapsInstalled(Context mContext) {
        try {
            // Installation is detected by looking up the package; `NameNotFoundException` means
            // absent. On Android 11 and later the lookup only sees packages the app is allowed to
            // query.
            mContext.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Haversine formula with the radius in miles, then converted at 1609 m per mile. The result is
     * narrowed to `float`, keeping about seven significant digits. Example: 0.001° of latitude
     * gives about 0.0691 mi, which is about 111.2 m.
     */
    private double calculatedDistance(LatLng prelatlng, LatLng curlatlng) {
        double latDistance = Math.toRadians(curlatlng.latitude - prelatlng.latitude);
        double lonDistance = Math.toRadians(curlatlng.longitude - prelatlng.longitude);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(prelatlng.latitude)) * Math.cos(Math.toRadians(curlatlng.latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // distance in miles, using 3958.75 as the radius of the earth in miles
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 3958.75;

        double METER_PER_MILE = 1609;
        return new Double(c * METER_PER_MILE).floatValue();
    }

    public ArrayList<LatLng> duplicateLatLngs(LatLng prevLatLng, LatLng curLatlng) {
        // With a value of 1 the outer loop runs exactly once.
        final int niTimeFrame = 1;
        ArrayList<LatLng> alDuplicateLatLng = new ArrayList<>();
        for (int m = 1; m < niTimeFrame + 1; m++) {
            final double dDistance = calculatedDistance(prevLatLng, curLatlng);
            // The ratio that we need times distance between both repositories and we apply to get related distance LatLng;
            double dRatio = 1 / dDistance;
            // Applying ratio for get corresponding distance right between both latitude;
            double Lat = (curLatlng.latitude - prevLatLng.latitude) * dRatio;
            // Applying ratio for get corresponding distance right between both longitude;
            double Lon = (curLatlng.longitude - prevLatLng.longitude) * dRatio;
            // Above 1 m, it steps from `prevLatLng` toward `curLatlng` by one-metre increments,
            // recomputing the remaining distance after each step. For points 5 m apart it adds
            // points at 1/5, 2/5, 3/5 and 4/5 of the way, then stops once 1 m remains. Identical
            // points make `dRatio` infinite, but the else branch then never applies the resulting
            // NaN steps.
            if (dDistance > 1) {
                LatLng dtempLatLng = prevLatLng;
                double dtempDistance = dDistance;
                while (dtempDistance > 1) {
                    dtempLatLng = new LatLng(dtempLatLng.latitude + Lat, dtempLatLng.longitude + Lon);
                    dtempDistance = calculatedDistance(dtempLatLng, curLatlng);
                    alDuplicateLatLng.add(dtempLatLng);
                }
            } else {
                alDuplicateLatLng.add(prevLatLng);
            }
        }
        // The current point is appended last in both branches, so two close points yield `[prev,
        // cur]`.
        alDuplicateLatLng.add(curLatlng);
        return alDuplicateLatLng;

    }


    public Bitmap getMapMarker(Context context, int id) {
        // The drawable becomes the icon background with no text, so the bitmap's size comes from
        // the drawable itself; `id` must be a drawable resource.
        IconGenerator markerGenerator = new IconGenerator(context);
        Drawable myDrawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        markerGenerator.setBackground(myDrawable);
        return markerGenerator.makeIcon();
    }

    public void setCheckMapType(GoogleMap mGoogleMap) {
        // Reads the saved position: 1 normal, 2 satellite, 3 terrain, 4 hybrid. Any other value
        // leaves the map type unchanged, and a null map is ignored.
        SessionHelper helper = new SessionHelper(mContext);
        if (null != mGoogleMap) {
            switch (helper.getMapTypePosition()) {
                case 1:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case 2:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case 3:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
                case 4:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
            }
        }
    }

    public void setStatusBarColor(Activity activity, int color) {
        // `color` is a resource id resolved through `ContextCompat`. Below API 21 nothing changes;
        // on API 21 and 22 the colour is immediately replaced with black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.black));
        }

    }

    public void startMediaPlayer() {
        // The player is created once and reused. `MediaPlayer.create` returns null if creation
        // fails, and the next line would then throw.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mContext, R.raw.siren);
        }
        // Looping keeps the siren repeating until `stopMediaPlayer` is called.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    public void stopMediaPlayer() {
        // It only acts while the player is playing; a player created but not playing is kept.
        // Releasing frees the native resources, and nulling the field lets the next start create a
        // new player.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void setMapProvider() {
        // Without a stored provider list, OSM is chosen and nothing else is read.
        if (!helper.getMapProviderMainData().isEmpty()) {

            ArrayList<MapTypeBean> alMaps = new Gson().fromJson(helper.getMapProviderMainData(), new TypeToken<ArrayList<MapTypeBean>>() {
            }.getType());
            // Gson returns null for a null or empty stored selection, which leads to the fallback
            // at the bottom.
            MapTypeBean mMapData = new Gson().fromJson(helper.getMapProviderData(), MapTypeBean.class);
            ArrayList<Integer> idArray = new ArrayList<>();

            // The list's ids are collected to test whether the saved selection still exists in the
            // current list.
            for (MapTypeBean data : alMaps) {
                idArray.add(data.getMapId());
            }
            if (mMapData != null) {
                // A saved id that is no longer in the list is replaced by the list's default
                // entry.
                if (!idArray.contains(mMapData.getMapId())) {
                    setMapKeyAndProvider(alMaps);
                } else {

                    // Id 1 selects Google and stores its Android key; any other id selects OSM.
                    if (mMapData.getMapId() == 1) {
                        VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
                        helper.setMapKey(mMapData.getKeys().getAndroidKey());
                    } else {
                        VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_OSM);
                    }

                    if (!alMaps.isEmpty()) {
                        // Marks only the saved id as default and then persists the list, so the
                        // list's default flags match the saved selection.
                        for (MapTypeBean data : alMaps) {
                            data.setDefaultMap(data.getMapId() == mMapData.getMapId());
                        }
                    }

                    String mapData = new Gson().toJson(alMaps);
                    helper.setMapProviderMainData(mapData);
                }
            } else {
                setMapKeyAndProvider(alMaps);
            }
        } else {
            VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_OSM);
        }
    }

    private void setMapKeyAndProvider(ArrayList<MapTypeBean> alMaps) {
        // Every entry flagged as default is processed in order, so if several are flagged the last
        // one wins. If none is flagged, nothing is stored and the provider is left unchanged.
        for (MapTypeBean data : alMaps) {
            if (data.isDefaultMap()) {

                String maps = new Gson().toJson(data);
                helper.setMapProviderData(maps);

                if (data.getMapId() == 1) {
                    VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
                    helper.setMapKey(data.getKeys().getAndroidKey());
                } else {
                    VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_OSM);
                }
            }
        }
    }
}
