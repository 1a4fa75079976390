/*
 * STAND-IN part of the fleet server (see FleetServer): parking mode. A device (its FCM key, sent
 * at login) parks the user's stopped vehicles; the parked ones are kept in the fleet's "parking"
 * list with the place they were parked at. The real server also watches the parked vehicles and
 * pushes a violation when one moves; this stand-in sends no push.
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

final class ParkingMethods {

    private ParkingMethods() {
    }

    private static JsonObject parked(FleetServer s, String fcmKey, JsonElement vehicleId) {
        for (JsonElement e : ConfigMethods.list(s, "parking")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("fcmKey").getAsString().equals(fcmKey) && p.get("vehicleId").equals(vehicleId)) return p;
        }
        return null;
    }

    /** The user's vehicles that have reported, where they are and whether this device parked them. */
    static JsonObject getParkingMapObjectData(FleetServer s, FleetServer.Req r) {
        JsonObject user = FleetMethods.user(s, r.need("UserId"));
        String fcmKey = String.valueOf(r.get("fcm_key"));
        JsonArray data = new JsonArray();
        for (JsonObject v : FleetMethods.vehiclesOf(s, user)) {
            JsonObject last = FleetMethods.lastPosition(v);
            if (last == null) continue;
            double lat = last.get("lat").getAsDouble(), lon = last.get("lon").getAsDouble();
            data.add(ConfigMethods.row("objectId", v.get("id"), "objectNumber", v.get("number"), "imeiNo", v.get("imei"),
                    "location", String.format(Locale.ENGLISH, "%.4f, %.4f", lat, lon), "vehicleType", v.get("type"),
                    "vehicleStatus", v.get("status"), "lat", lat, "lon", lon,
                    "parkingOnOff", parked(s, fcmKey, v.get("id")) != null));
        }
        return FleetServer.success(data);
    }

    /** Parks (parking_mode 1) or unparks the vehicles of vehicle_data for the device of fcm_key; only a stopped vehicle is parked. */
    static JsonObject setParking(FleetServer s, FleetServer.Req r) {
        String fcmKey = r.need("fcm_key");
        JsonObject user = s.find("users", "fcmKey", fcmKey);
        if (user == null) throw new FleetServer.Fail("This device is not logged in");
        JsonArray parking = ConfigMethods.list(s, "parking");
        boolean on = false;
        for (JsonElement e : JsonParser.parseString(r.need("vehicle_data")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject v = s.find("vehicles", "id", item.get("vehicle_id").getAsString());
            if (v == null || !FleetMethods.vehiclesOf(s, user).contains(v)) throw new FleetServer.Fail("Unknown vehicle");
            on = item.get("parking_mode").getAsInt() == 1;
            if (on && !v.get("status").getAsString().equals("STOP")) {
                throw new FleetServer.Fail(v.get("number").getAsString() + " is not stopped and cannot be parked");
            }
            JsonObject old = parked(s, fcmKey, v.get("id"));
            if (old != null) parking.remove(old);
            if (on) parking.add(ConfigMethods.row("vehicleId", v.get("id"), "fcmKey", fcmKey, "lat", item.get("lat"), "lng", item.get("lng")));
        }
        return FleetServer.envelope("SUCCESS", on ? "Parking mode on" : "Parking mode off");
    }
}
