/*
 * STAND-IN part of the fleet server (see FleetServer): the fleet's status and positions as the
 * dashboard, the vehicle list, the live map and its filter read them, the drivers' numbers and the
 * user's geofences. Every answer is worked out from the in-memory fleet and the request's fields.
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FleetMethods {

    static final String[] STATUSES = {"RUNNING", "STOP", "INACTIVE", "IDLE", "NODATA"};

    private FleetMethods() {
    }

    /** The user with this id, or a failure. */
    static JsonObject user(FleetServer s, String id) {
        JsonObject user = s.find("users", "id", id);
        if (user == null) throw new FleetServer.Fail("Unknown user " + id);
        return user;
    }

    /** The vehicles the user may see: all for a user of no company (0), else those of the user's company and branch. */
    static List<JsonObject> vehiclesOf(FleetServer s, JsonObject user) {
        String company = user.get("companyId").getAsString(), branch = user.get("branchId").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.fleet().getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (!company.equals("0") && !company.equals(v.get("companyId").getAsString())) continue;
            if (!branch.equals("0") && !branch.equals(v.get("branchId").getAsString())) continue;
            list.add(v);
        }
        return list;
    }

    static JsonObject lastPosition(JsonObject vehicle) {
        JsonArray positions = vehicle.getAsJsonArray("positions");
        return positions.isEmpty() ? null : positions.get(positions.size() - 1).getAsJsonObject();
    }

    static Map<String, Integer> counts(List<JsonObject> vehicles) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String status : STATUSES) counts.put(status, 0);
        for (JsonObject v : vehicles) counts.merge(v.get("status").getAsString(), 1, Integer::sum);
        return counts;
    }

    /**
     * Without a status: the counts of the user's vehicles by status, with their alerts. With one
     * (TOTAL for all): the rows of the vehicle status list.
     */
    static JsonObject getDashboardData(FleetServer s, FleetServer.Req r) {
        JsonObject user = user(s, r.need("UserId"));
        List<JsonObject> vehicles = vehiclesOf(s, user);
        JsonArray data = new JsonArray();
        String status = r.get("status");
        if (status == null) {
            JsonObject row = new JsonObject();
            counts(vehicles).forEach((k, n) -> row.addProperty(k, String.valueOf(n)));
            row.addProperty("TOTAL", String.valueOf(vehicles.size()));
            int alerts = 0;
            for (JsonElement a : s.fleet().getAsJsonArray("alerts")) {
                String id = a.getAsJsonObject().get("vehicleId").getAsString();
                for (JsonObject v : vehicles) if (v.get("id").getAsString().equals(id)) alerts++;
            }
            row.addProperty("ALERTS", String.valueOf(alerts));
            data.add(row);
            return FleetServer.success(data);
        }
        for (JsonObject v : vehicles) {
            if (!status.equalsIgnoreCase("TOTAL") && !status.equalsIgnoreCase(v.get("status").getAsString())) continue;
            JsonObject row = new JsonObject();
            row.add("vehicleId", v.get("id"));
            row.add("vehicleNumber", v.get("number"));
            row.add("vehicletype", v.get("type"));
            row.add("vehiclestatus", v.get("status"));
            row.add("imeino", v.get("imei"));
            JsonObject driver = s.find("drivers", "id", v.get("driverId").getAsString());
            if (driver != null) row.add("driverNo", driver.get("contactNo1"));
            JsonObject last = lastPosition(v);
            if (last != null) {
                row.add("dataReceivedTime", last.get("time"));
                row.addProperty("speed", last.get("speed").getAsString());
                row.addProperty("speedUnit", "km/h");
                row.addProperty("location", last.get("lat").getAsString() + ", " + last.get("lon").getAsString());
                dayTotals(v, last, row);
            }
            data.add(row);
        }
        return FleetServer.success(data);
    }

    /** Distance (km) and moving time (hh:mm) over the positions of the last position's day. */
    private static void dayTotals(JsonObject vehicle, JsonObject last, JsonObject row) {
        String day = last.get("time").getAsString().substring(0, 10);
        double km = 0;
        long movingSeconds = 0;
        JsonObject prev = null;
        for (JsonElement e : vehicle.getAsJsonArray("positions")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("time").getAsString().startsWith(day)) continue;
            if (prev != null) {
                km += distanceKm(prev, p);
                if (p.get("speed").getAsDouble() > 0) movingSeconds += seconds(p) - seconds(prev);
            }
            prev = p;
        }
        row.addProperty("todaysKm", String.format("%.2f", km));
        row.addProperty("duration", String.format("%02d:%02d", movingSeconds / 3600, movingSeconds / 60 % 60));
    }

    private static long seconds(JsonObject p) {
        return java.time.LocalDateTime.parse(p.get("time").getAsString().replace(' ', 'T'))
                .toEpochSecond(java.time.ZoneOffset.UTC);
    }

    static double distanceKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble()), lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.get("lon").getAsDouble() - a.get("lon").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The two numbers of the vehicle's driver; "--" where there is none. */
    static JsonObject getDriverInfoFleetGraud(FleetServer s, FleetServer.Req r) {
        String vehicleId = r.need("vehicleId");
        JsonObject vehicle = null;
        for (JsonObject v : vehiclesOf(s, user(s, r.need("UserId")))) {
            if (v.get("id").getAsString().equals(vehicleId)) vehicle = v;
        }
        if (vehicle == null) throw new FleetServer.Fail("Unknown vehicle " + vehicleId);
        JsonObject driver = s.find("drivers", "id", vehicle.get("driverId").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("contactNo1", driver == null ? "--" : driver.get("contactNo1").getAsString());
        row.addProperty("contactNo2", driver == null ? "--" : driver.get("contactNo2").getAsString());
        JsonArray data = new JsonArray();
        data.add(row);
        return FleetServer.success(data);
    }

    /**
     * The user's vehicles that have reported, where they last were, with the counts by status;
     * company and vehicle, when sent, are comma-separated ids that narrow the list.
     */
    static JsonObject getLiveTrackingData(FleetServer s, FleetServer.Req r) {
        List<JsonObject> vehicles = vehiclesOf(s, user(s, r.need("UserId")));
        vehicles.removeIf(v -> !listed(r.get("company"), v.get("companyId")) || !listed(r.get("vehicle"), v.get("id")));
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(vehicles.size()));
        counts(vehicles).forEach((k, n) -> data.addProperty(k.toLowerCase(), String.valueOf(n)));
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles) {
            JsonObject last = lastPosition(v);
            if (last == null) continue;
            JsonObject row = new JsonObject();
            row.add("vehicleId", v.get("id"));
            row.add("vehicleNumber", v.get("number"));
            row.add("vehiclestatus", v.get("status"));
            row.add("vehicletype", v.get("type"));
            row.add("insertedTime", last.get("time"));
            row.add("lat", last.get("lat"));
            row.add("lon", last.get("lon"));
            row.add("angle", last.get("angle"));
            list.add(row);
        }
        data.add("vehicle_list", list);
        JsonObject ok = FleetServer.envelope("SUCCESS", null);
        ok.add("data", data);
        return ok;
    }

    private static boolean listed(String ids, JsonElement id) {
        if (ids == null || ids.isBlank()) return true;
        for (String one : ids.split(",")) if (one.trim().equals(id.getAsString())) return true;
        return false;
    }

    /** The live map filter's lists: each company of the user with its vehicles. */
    static JsonObject getTrakZeeFilterData(FleetServer s, FleetServer.Req r) {
        Map<String, JsonObject> companies = new LinkedHashMap<>();
        for (JsonObject v : vehiclesOf(s, user(s, r.need("UserId")))) {
            String companyId = v.get("companyId").getAsString();
            JsonObject company = companies.computeIfAbsent(companyId, id -> {
                JsonObject c = new JsonObject();
                JsonObject known = s.find("companies", "id", id);
                c.addProperty("company_id", Integer.parseInt(id));
                c.addProperty("company_name", known == null ? "" : known.get("name").getAsString());
                c.add("vehicle_data", new JsonArray());
                return c;
            });
            JsonObject vehicle = new JsonObject();
            vehicle.add("vehicle_id", v.get("id"));
            vehicle.add("vehicle_no", v.get("number"));
            vehicle.add("status", v.get("status"));
            company.getAsJsonArray("vehicle_data").add(vehicle);
        }
        JsonArray data = new JsonArray();
        companies.values().forEach(data::add);
        return FleetServer.success(data);
    }

    /** The geofences of the user's companies (all for a user of no company). */
    static JsonObject getGeofenceData(FleetServer s, FleetServer.Req r) {
        String company = user(s, r.need("UserId")).get("companyId").getAsString();
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("geofences")) {
            JsonObject g = e.getAsJsonObject();
            if (!company.equals("0") && !company.equals(g.get("companyId").getAsString())) continue;
            JsonObject row = g.deepCopy();
            row.remove("companyId");
            data.add(row);
        }
        return FleetServer.success(data);
    }
}
