/*
 * STAND-IN (part of the stand-in fleet server, see FleetServer): the methods of the report screens
 * (trip, stoppage, travel and distance summaries and details, the alert log) and the company,
 * branch and group lists of their filter panel. Trips, stops and the running, idle and stopped
 * times are worked out from the vehicles' stored positions within the dates asked; alerts are the
 * stored alerts. Places are given as "lat, lon": the stand-in has no geocoder.
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ReportMethods {
    private ReportMethods() {
    }

    private static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter SEED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
    private static final String SPEED_UNIT = "km/h";

    // ---- Trips -------------------------------------------------------------------------------

    static JsonObject getTripSummary(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        JsonArray data = new JsonArray();
        for (JsonObject v : chosenVehicles(s, r)) {
            Course c = new Course(v, range[0], range[1]);
            if (c.trips().isEmpty()) continue;
            List<JsonObject> alerts = alerts(s, v, range[0], range[1]);
            JsonObject row = new JsonObject();
            row.addProperty("vehicle_no", v.get("number").getAsString());
            row.addProperty("vehicle_id", v.get("id").getAsString());
            row.addProperty("vehicle_type", v.get("type").getAsString());
            row.addProperty("total_trips", String.valueOf(c.trips().size()));
            row.addProperty("sped_unit", SPEED_UNIT);
            row.addProperty("duration", hm(c.trips().stream().mapToLong(Spell::seconds).sum()));
            row.addProperty("driver", driver(s, v, "name"));
            row.addProperty("running_time", hm(c.running));
            row.addProperty("distance", round2(c.km));
            row.addProperty("alerts", alerts.size());
            row.addProperty("max", Math.round(c.maxSpeed()));
            row.addProperty("avg", Math.round(c.avgSpeed()));
            row.addProperty("overspeed", alerts.stream().filter(a -> a.get("type").getAsString().equals("Overspeed")).count());
            data.add(row);
        }
        return FleetServer.success(data);
    }

    /** The trips of one vehicle, by the day each began. */
    static JsonObject getTripDetail(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        JsonObject v = vehicle(s, r, "vehicle_id");
        Map<LocalDate, JsonObject> days = new LinkedHashMap<>();
        for (Spell trip : new Course(v, range[0], range[1]).trips()) {
            LocalDate day = trip.first().time.toLocalDate();
            JsonObject date = days.computeIfAbsent(day, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", DAY.format(d));
                o.addProperty("m_date", millis(d.atStartOfDay()));
                o.addProperty("total_travel_distance", 0.0);
                o.add("trip_data", new JsonArray());
                return o;
            });
            JsonArray trips = date.getAsJsonArray("trip_data");
            long seconds = trip.seconds();
            JsonObject t = new JsonObject();
            t.addProperty("tripNo", trips.size() + 1);
            t.addProperty("start_mtime", millis(trip.first().time));
            t.addProperty("end_mtime", millis(trip.last().time));
            t.addProperty("playback_start_time", millis(trip.first().time));
            t.addProperty("playback_end_time", millis(trip.last().time));
            t.addProperty("start_time", CLOCK.format(trip.first().time));
            t.addProperty("start_location", place(trip.first()));
            t.addProperty("end_time", CLOCK.format(trip.last().time));
            t.addProperty("end_location", place(trip.last()));
            t.addProperty("driver_name", driver(s, v, "name"));
            t.addProperty("driver_number1", driver(s, v, "contactNo1"));
            t.addProperty("driver_number2", driver(s, v, "contactNo2"));
            t.addProperty("max_speed", String.valueOf(Math.round(trip.maxSpeed())));
            t.addProperty("avrage_speed", String.valueOf(Math.round(seconds == 0 ? 0 : trip.km * 3600 / seconds)));
            t.addProperty("alerts", String.valueOf(alerts(s, v, trip.first().time, trip.last().time).size()));
            t.addProperty("travel_distance", round2(trip.km));
            t.addProperty("travel_duration", hm(seconds));
            t.addProperty("running_time", hm(seconds));
            t.addProperty("idle_time", hm(0));
            trips.add(t);
            date.addProperty("total_travel_distance", round2(date.get("total_travel_distance").getAsDouble() + trip.km));
        }
        JsonArray data = new JsonArray();
        days.values().forEach(data::add);
        return FleetServer.success(data);
    }

    // ---- Stops -------------------------------------------------------------------------------

    static JsonObject getStopPageSummary(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        JsonArray data = new JsonArray();
        for (JsonObject v : chosenVehicles(s, r)) {
            Course c = new Course(v, range[0], range[1]);
            if (c.points.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.add("vehicleId", v.get("id"));
            row.addProperty("vehicle", v.get("number").getAsString());
            row.addProperty("vehicleType", v.get("type").getAsString());
            row.addProperty("company", company(s, v));
            row.addProperty("distance", String.format(Locale.ENGLISH, "%.2f", c.km));
            row.addProperty("running", hm(c.running));
            row.addProperty("idle", hm(c.idle));
            row.addProperty("stop", hm(c.stopped));
            row.addProperty("avg", String.valueOf(Math.round(c.avgSpeed())));
            row.addProperty("max", String.valueOf(Math.round(c.maxSpeed())));
            row.addProperty("alerts", String.valueOf(alerts(s, v, range[0], range[1]).size()));
            row.addProperty("totalstop", String.valueOf(c.stops().size()));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    /** Each stop of one vehicle, with the distance driven since the stop before. */
    static JsonObject getStopPageDetailSummary(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        JsonObject v = vehicle(s, r, "vehicleId");
        JsonArray data = new JsonArray();
        double driven = 0;
        for (Spell spell : new Course(v, range[0], range[1]).spells) {
            if (spell.moving) {
                driven += spell.km;
                continue;
            }
            Pos at = spell.first();
            JsonObject row = new JsonObject();
            row.addProperty("stopno", String.valueOf(data.size() + 1));
            row.addProperty("arrivaldate", DAY.format(at.time));
            row.addProperty("arrivaltime", CLOCK.format(at.time));
            row.addProperty("departuredate", DAY.format(spell.last().time));
            row.addProperty("departuretime", CLOCK.format(spell.last().time));
            row.addProperty("parking", hm(spell.engineOff));
            row.addProperty("duration", hm(spell.seconds()));
            row.addProperty("distance", String.format(Locale.ENGLISH, "%.2f", driven));
            row.addProperty("noofalert", String.valueOf(alerts(s, v, at.time, spell.last().time).size()));
            row.addProperty("location", place(at));
            row.addProperty("lat", String.valueOf(at.lat));
            row.addProperty("lon", String.valueOf(at.lon));
            data.add(row);
            driven = 0;
        }
        return FleetServer.success(data);
    }

    // ---- Travel and distance -----------------------------------------------------------------

    /** One row per vehicle of the user over the whole range. */
    static JsonObject getTravelSummary(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        JsonArray data = new JsonArray();
        for (JsonObject v : vehicles(s, r)) {
            JsonObject row = travel(s, v, range[0], range[1], DAY.format(range[0]) + " - " + DAY.format(range[1]));
            row.add("vehicleId", v.get("id"));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    /** One row per day of the range for one vehicle. */
    static JsonObject getTravelDetailSummary(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        JsonObject v = vehicle(s, r, "vehicleId");
        JsonArray data = new JsonArray();
        for (LocalDate day = range[0].toLocalDate(); !day.isAfter(range[1].toLocalDate()); day = day.plusDays(1)) {
            LocalDateTime from = day.atStartOfDay().isBefore(range[0]) ? range[0] : day.atStartOfDay();
            LocalDateTime to = day.atTime(LocalTime.MAX).isAfter(range[1]) ? range[1] : day.atTime(23, 59, 59);
            data.add(travel(s, v, from, to, DAY.format(day)));
        }
        return FleetServer.success(data);
    }

    private static JsonObject travel(FleetServer s, JsonObject v, LocalDateTime from, LocalDateTime to, String date) {
        Course c = new Course(v, from, to);
        long odometer = Math.round(new Course(v, LocalDateTime.MIN, from).km);
        JsonObject row = new JsonObject();
        row.addProperty("date", date);
        row.addProperty("vehicleNumber", v.get("number").getAsString());
        row.addProperty("vehicleType", v.get("type").getAsString());
        row.addProperty("company", company(s, v));
        row.addProperty("runningdistance", String.format(Locale.ENGLISH, "%.2f", c.km));
        row.addProperty("runningtime", hm(c.running));
        row.addProperty("ideltime", hm(c.idle));
        row.addProperty("stoptime", hm(c.stopped));
        row.addProperty("inactivetime", hm(c.inactive()));
        row.addProperty("avgspeed", String.valueOf(Math.round(c.avgSpeed())));
        row.addProperty("maxspeed", String.valueOf(Math.round(c.maxSpeed())));
        row.addProperty("alert", String.valueOf(alerts(s, v, from, to).size()));
        row.addProperty("startLocation", c.points.isEmpty() ? "" : place(c.points.get(0)));
        row.addProperty("endLocation", c.points.isEmpty() ? "" : place(c.points.get(c.points.size() - 1)));
        row.addProperty("startOdometer", String.valueOf(odometer));
        row.addProperty("endOdometer", String.valueOf(odometer + Math.round(c.km)));
        return row;
    }

    // ---- Alert log ---------------------------------------------------------------------------

    /** The alerts of the user's vehicles within the range, newest first. */
    static JsonObject getAlertDashBoardData(FleetServer s, FleetServer.Req r) {
        LocalDateTime[] range = range(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : vehicles(s, r)) found.addAll(alerts(s, v, range[0], range[1]));
        found.sort(Comparator.comparing((JsonObject a) -> a.get("time").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject a : found) {
            JsonObject row = new JsonObject();
            row.addProperty("vehicleno", s.find("vehicles", "id", a.get("vehicleId").getAsString()).get("number").getAsString());
            row.addProperty("alert", a.get("type").getAsString());
            row.addProperty("category", a.has("category") ? a.get("category").getAsString() : "");
            row.addProperty("alertdate", APP.format(LocalDateTime.parse(a.get("time").getAsString(), SEED)));
            row.addProperty("location", String.format(Locale.ENGLISH, "%.5f, %.5f", a.get("lat").getAsDouble(), a.get("lon").getAsDouble()));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    // ---- Filter panel lists ------------------------------------------------------------------

    static JsonObject getCompany(FleetServer s, FleetServer.Req r) {
        JsonObject user = user(s, r);
        String reseller = r.get("reseller_id");
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (!sees(user, c.get("id").getAsInt(), 0)) continue;
            if (reseller != null && !reseller.isBlank() && !reseller.trim().equals("0")
                    && !reseller.trim().equals(c.get("resellerId").getAsString())) continue;
            JsonObject row = new JsonObject();
            row.add("COMPANYID", c.get("id"));
            row.add("COMPANYNAME", c.get("name"));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    /** The branches of the companies in CompanyId (a list of ids; "0" is all). */
    static JsonObject getBranch(FleetServer s, FleetServer.Req r) {
        JsonObject user = user(s, r);
        String companies = r.need("CompanyId");
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (!listed(companies, b.get("companyId").getAsString())
                    || !sees(user, b.get("companyId").getAsInt(), b.get("id").getAsInt())) continue;
            JsonObject row = new JsonObject();
            row.add("branch_id", b.get("id"));
            row.add("branch_name", b.get("name"));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    /** The vehicle groups of the companies and branches asked (lists of ids; blank or "0" is all). */
    static JsonObject getGroup(FleetServer s, FleetServer.Req r) {
        JsonObject user = user(s, r);
        JsonArray data = new JsonArray();
        for (JsonElement e : groups(s)) {
            JsonObject g = e.getAsJsonObject();
            if (!listed(r.get("companyId"), g.get("companyId").getAsString())
                    || !listed(r.get("branchId"), g.get("branchId").getAsString())
                    || !sees(user, g.get("companyId").getAsInt(), g.get("branchId").getAsInt())) continue;
            JsonObject row = new JsonObject();
            row.add("GROUPID", g.get("id"));
            row.add("GROUPNAME", g.get("name"));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    // ---- The course of a vehicle -------------------------------------------------------------

    /** A stored position. */
    private record Pos(LocalDateTime time, double lat, double lon, double speed, boolean ignition) {
    }

    /** Successive positions, either moving (a trip) or standing at one place (a stop). */
    private static final class Spell {
        final boolean moving;
        final List<Pos> points = new ArrayList<>();
        double km;
        long engineOff;

        Spell(boolean moving) {
            this.moving = moving;
        }

        Pos first() {
            return points.get(0);
        }

        Pos last() {
            return points.get(points.size() - 1);
        }

        long seconds() {
            return Duration.between(first().time, last().time).getSeconds();
        }

        double maxSpeed() {
            return points.stream().mapToDouble(Pos::speed).max().orElse(0);
        }
    }

    /**
     * What a vehicle did between two moments, from its positions there. Between two positions it
     * was running if it changed place, else idle with the engine on or stopped with it off; where
     * there are no positions it was inactive.
     */
    private static final class Course {
        final LocalDateTime from, to;
        final List<Pos> points = new ArrayList<>();
        final List<Spell> spells = new ArrayList<>();
        double km;
        long running, idle, stopped;

        Course(JsonObject vehicle, LocalDateTime from, LocalDateTime to) {
            this.from = from;
            this.to = to;
            for (JsonElement e : vehicle.getAsJsonArray("positions")) {
                JsonObject p = e.getAsJsonObject();
                LocalDateTime time = LocalDateTime.parse(p.get("time").getAsString(), SEED);
                if (time.isBefore(from) || time.isAfter(to)) continue;
                points.add(new Pos(time, p.get("lat").getAsDouble(), p.get("lon").getAsDouble(),
                        p.get("speed").getAsDouble(), p.get("ignition").getAsBoolean()));
            }
            points.sort(Comparator.comparing(Pos::time));
            Spell spell = null;
            for (int i = 1; i < points.size(); i++) {
                Pos a = points.get(i - 1), b = points.get(i);
                double d = distance(a, b);
                long seconds = Duration.between(a.time, b.time).getSeconds();
                boolean moving = d > 0;
                if (moving) running += seconds;
                else if (a.ignition) idle += seconds;
                else stopped += seconds;
                if (spell == null || spell.moving != moving) {
                    spell = new Spell(moving);
                    spell.points.add(a);
                    spells.add(spell);
                }
                spell.points.add(b);
                spell.km += d;
                if (!moving && !a.ignition) spell.engineOff += seconds;
                km += d;
            }
        }

        List<Spell> trips() {
            return spells.stream().filter(sp -> sp.moving).toList();
        }

        List<Spell> stops() {
            return spells.stream().filter(sp -> !sp.moving).toList();
        }

        double maxSpeed() {
            return points.stream().mapToDouble(Pos::speed).max().orElse(0);
        }

        double avgSpeed() {
            return running == 0 ? 0 : km * 3600 / running;
        }

        /** The time of the range, up to now, that no positions cover. */
        long inactive() {
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime end = to.isAfter(now) ? now : to;
            return Math.max(0, Duration.between(from, end).getSeconds() - running - idle - stopped);
        }
    }

    /** Great-circle distance in km. */
    private static double distance(Pos a, Pos b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(h));
    }

    // ---- Request and data helpers ------------------------------------------------------------

    /** fromDate and toDate as the app sends them (dd-MM-yyyy HH:mm:ss); toDate may not be before fromDate. */
    private static LocalDateTime[] range(FleetServer.Req r) {
        LocalDateTime from = date(r, "fromDate"), to = date(r, "toDate");
        if (to.isBefore(from)) throw new FleetServer.Fail("toDate is before fromDate");
        return new LocalDateTime[]{from, to};
    }

    private static LocalDateTime date(FleetServer.Req r, String name) {
        try {
            return LocalDateTime.parse(r.need(name).replaceAll("\\s+", " "), APP);
        } catch (DateTimeParseException e) {
            throw new FleetServer.Fail(name + " is not a date");
        }
    }

    private static JsonObject user(FleetServer s, FleetServer.Req r) {
        return FleetMethods.user(s, r.get("UserId") != null ? r.need("UserId") : r.need("userId"));
    }

    /** Whether the user's company and branch (0: any) reach a thing of this company and branch (0: any). */
    private static boolean sees(JsonObject user, int companyId, int branchId) {
        int uc = user.get("companyId").getAsInt(), ub = user.get("branchId").getAsInt();
        return (uc == 0 || uc == companyId) && (ub == 0 || branchId == 0 || ub == branchId);
    }

    private static List<JsonObject> vehicles(FleetServer s, FleetServer.Req r) {
        return FleetMethods.vehiclesOf(s, user(s, r));
    }

    /** The user's vehicles narrowed by the request's vehicleId, companyId, branchId and groupId. */
    private static List<JsonObject> chosenVehicles(FleetServer s, FleetServer.Req r) {
        String vehicleId = r.get("vehicleId");
        String groups = r.get("groupId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : vehicles(s, r)) {
            String id = v.get("id").getAsString();
            if (vehicleId != null && !vehicleId.isBlank() && !vehicleId.trim().equals(id)) continue;
            if (!listed(r.get("companyId"), v.get("companyId").getAsString())
                    || !listed(r.get("branchId"), v.get("branchId").getAsString())) continue;
            if (!listed(groups, "0")) {
                boolean inGroup = false;
                for (JsonElement g : groups(s)) {
                    JsonObject group = g.getAsJsonObject();
                    if (listed(groups, group.get("id").getAsString())) {
                        for (JsonElement member : group.getAsJsonArray("vehicleIds")) inGroup |= member.getAsString().equals(id);
                    }
                }
                if (!inGroup) continue;
            }
            list.add(v);
        }
        return list;
    }

    /** Whether an id is in a comma-separated list of ids; a blank list, or one holding "0" (All), holds every id. */
    private static boolean listed(String ids, String id) {
        if (ids == null || ids.isBlank()) return true;
        List<String> list = Arrays.stream(ids.split(",")).map(String::trim).toList();
        return list.contains("0") || list.contains(id);
    }

    private static JsonArray groups(FleetServer s) {
        JsonArray groups = s.fleet().getAsJsonArray("vehicleGroups");
        return groups == null ? new JsonArray() : groups;
    }

    /** A vehicle of the user, by the request's field. */
    private static JsonObject vehicle(FleetServer s, FleetServer.Req r, String field) {
        String id = r.need(field);
        for (JsonObject v : vehicles(s, r)) if (v.get("id").getAsString().equals(id)) return v;
        throw new FleetServer.Fail("Unknown vehicle");
    }

    private static List<JsonObject> alerts(FleetServer s, JsonObject vehicle, LocalDateTime from, LocalDateTime to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.fleet().getAsJsonArray("alerts")) {
            JsonObject a = e.getAsJsonObject();
            LocalDateTime time = LocalDateTime.parse(a.get("time").getAsString(), SEED);
            if (a.get("vehicleId").getAsString().equals(vehicle.get("id").getAsString())
                    && !time.isBefore(from) && !time.isAfter(to)) list.add(a);
        }
        return list;
    }

    /** A field of the vehicle's driver; "" where there is none ("--" in the data). */
    private static String driver(FleetServer s, JsonObject vehicle, String field) {
        JsonObject d = s.find("drivers", "id", vehicle.get("driverId").getAsString());
        String value = d == null || !d.has(field) ? "" : d.get(field).getAsString();
        return value.equals("--") ? "" : value;
    }

    private static String company(FleetServer s, JsonObject vehicle) {
        JsonObject c = s.find("companies", "id", vehicle.get("companyId").getAsString());
        return c == null ? "" : c.get("name").getAsString();
    }

    private static String place(Pos p) {
        return String.format(Locale.ENGLISH, "%.5f, %.5f", p.lat, p.lon);
    }

    private static String hm(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 3600, seconds / 60 % 60);
    }

    private static double round2(double km) {
        return Math.round(km * 100) / 100.0;
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
