/*
 * STAND-IN for the fleet server's one-vehicle methods (part of the stand-in FleetServer): the
 * vehicle's tooltip (single-vehicle view, floating window, lock pre-check), the share link, route
 * playback and the immobilize / security commands. Answers come from the vehicles' positions over
 * time and from what earlier requests recorded (shares, commands). A command changes only the
 * vehicle's state in this fleet: no device is commanded.
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class VehicleMethods {
    private static final DateTimeFormatter SEED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final String UNIT = "km/h";

    private VehicleMethods() {
    }

    /** The vehicle as the user may see it: a user without a company sees all, others their company's. */
    private static JsonObject vehicle(FleetServer s, String userId, String vehicleId) {
        JsonObject user = s.find("users", "id", userId);
        JsonObject v = s.find("vehicles", "id", vehicleId);
        if (user == null || v == null) throw new FleetServer.Fail("No such vehicle");
        int company = user.get("companyId").getAsInt();
        if (company != 0 && company != v.get("companyId").getAsInt()) throw new FleetServer.Fail("No such vehicle");
        return v;
    }

    private static LocalDateTime time(JsonObject position) {
        return LocalDateTime.parse(position.get("time").getAsString(), SEED);
    }

    private static double km(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), la2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(b.get("lon").getAsDouble() - a.get("lon").getAsDouble());
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String one(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static String hhmm(long minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String place(JsonObject p) {
        return String.format(Locale.ROOT, "%.4f, %.4f", p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
    }

    private static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }

    /** Current state of a port, "on" or "off"; type I is immobilize, S security. */
    private static String state(JsonObject v, String type) {
        String key = "I".equals(type) ? "immobilizeState" : "securityState";
        return v.has(key) ? v.get(key).getAsString() : "off";
    }

    private static JsonArray commands(FleetServer s) {
        if (!s.fleet().has("commands")) s.fleet().add("commands", new JsonArray());
        return s.fleet().getAsJsonArray("commands");
    }

    private static JsonObject successObject(JsonObject data) {
        JsonObject o = FleetServer.envelope("SUCCESS", null);
        o.add("data", data);
        return o;
    }

    /** The last fix with today's summary (the day of that fix), ports, driver and lock ports. */
    static JsonObject getToolTipData(FleetServer s, FleetServer.Req r) {
        JsonObject v = vehicle(s, r.need("userid"), r.need("vehicleId"));
        JsonArray positions = v.getAsJsonArray("positions");
        JsonArray data = new JsonArray();
        if (positions.isEmpty()) return FleetServer.success(data);
        JsonObject last = positions.get(positions.size() - 1).getAsJsonObject();
        JsonObject t = new JsonObject();
        t.add("VEHICLE_ID", v.get("id"));
        t.add("VEHICLE_NUMBER", v.get("number"));
        t.add("VEHICLETYPE", v.get("type"));
        t.add("VEHICLESTATUS", v.get("status"));
        t.add("IMEINO", v.get("imei"));
        t.add("LAT", last.get("lat"));
        t.add("LON", last.get("lon"));
        t.addProperty("SPEED", last.get("speed").getAsString());
        t.addProperty("SPEEDUNIT", UNIT);
        t.addProperty("ANGLE", last.get("angle").getAsString());
        t.addProperty("LOCATION", place(last));
        t.addProperty("DATA_RECEIVED_TIME", time(last).format(APP));
        t.addProperty("data_received_millis", time(last).toInstant(ZoneOffset.UTC).toEpochMilli());
        t.addProperty("IGNITIONPORT", last.get("ignition").getAsBoolean() ? "on" : "off");
        t.addProperty("GPSPORT", "on");

        double odometer = 0, today = 0;
        long running = 0, stopped = 0;
        for (int i = 1; i < positions.size(); i++) {
            JsonObject a = positions.get(i - 1).getAsJsonObject(), b = positions.get(i).getAsJsonObject();
            odometer += km(a, b);
            if (!time(a).toLocalDate().equals(time(last).toLocalDate())) continue;
            today += km(a, b);
            long minutes = Duration.between(time(a), time(b)).toMinutes();
            if (a.get("speed").getAsInt() > 0) running += minutes; else stopped += minutes;
        }
        t.addProperty("ODOMETER", one(odometer));
        t.addProperty("TRAVELDISTANCE", one(today));
        t.addProperty("TRAVELDURATION", hhmm(running));
        t.addProperty("STOPDURATION", hhmm(stopped));
        int alerts = 0;
        for (JsonElement a : s.fleet().getAsJsonArray("alerts")) {
            if (a.getAsJsonObject().get("vehicleId").equals(v.get("id"))) alerts++;
        }
        t.addProperty("ALERT", String.valueOf(alerts));

        JsonArray drivers = new JsonArray();
        JsonObject driver = s.find("drivers", "id", v.get("driverId").getAsString());
        if (driver != null) {
            JsonObject d = new JsonObject();
            d.add("DRIVER_NAME", driver.get("name"));
            // "--" is the fleet's "no number"; the tooltip leaves it out.
            if (!"--".equals(driver.get("contactNo1").getAsString())) d.add("DRIVER_NO", driver.get("contactNo1"));
            if (!"--".equals(driver.get("contactNo2").getAsString())) d.add("DRIVER_NO2", driver.get("contactNo2"));
            drivers.add(d);
        }
        t.add("DRIVER_INFO", drivers);

        t.addProperty("ISIMMOBILIZE", v.get("immobilize").getAsBoolean());
        t.addProperty("ISSECURITY", v.get("security").getAsBoolean());
        t.addProperty("IMMOBILIZE", state(v, "I"));
        t.addProperty("SECURITY", state(v, "S"));
        JsonObject company = s.find("companies", "id", v.get("companyId").getAsString());
        t.addProperty("is_sms_configured", flag(company, "smsConfigured"));
        t.addProperty("is_email_configured", flag(company, "emailConfigured"));
        if (v.has("licenceExpireOn")) t.add("licence_expire_on", v.get("licenceExpireOn"));
        // The device's sensor readings, by the app's names; a sensor the device lacks is absent or "na".
        if (v.has("sensors")) t.add("sensor_data", v.get("sensors"));
        data.add(t);
        return FleetServer.success(data);
    }

    /** Records a share of the vehicle's location for `validity` hours; SMS / e-mail go to the given receivers. */
    static JsonObject getShareLocation(FleetServer s, FleetServer.Req r) {
        JsonObject v = vehicle(s, r.need("userId"), r.need("vehicleId"));
        int hours;
        try {
            hours = Integer.parseInt(r.need("validity"));
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours <= 0) throw new FleetServer.Fail("Invalid validity");
        String mobile = r.get("mobile") == null ? "" : r.get("mobile").trim();
        String email = r.get("email") == null ? "" : r.get("email").trim();
        JsonObject share = new JsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        share.addProperty("token", token);
        share.add("vehicleId", v.get("id"));
        share.addProperty("location", r.need("location"));
        share.addProperty("validUntil", LocalDateTime.now().plusHours(hours).format(SEED));
        share.addProperty("mobile", mobile);
        share.addProperty("email", email);
        share.addProperty("emailBody", r.get("email_body"));
        if (!s.fleet().has("shares")) s.fleet().add("shares", new JsonArray());
        s.fleet().getAsJsonArray("shares").add(share);

        JsonObject data = new JsonObject();
        data.addProperty("SMS", mobile.isEmpty() ? "--" : "Sent to " + mobile);
        data.addProperty("EMAIL", email.isEmpty() ? "--" : "Sent to " + email);
        data.addProperty("share_link", s.url() + "share/" + token);
        return successObject(data);
    }

    /** The vehicle's path between two dates, with its stops (Start, numbered stops, End). */
    static JsonObject getPlayBackData(FleetServer s, FleetServer.Req r) {
        JsonObject v = vehicle(s, r.need("UserId"), r.need("vehicleId"));
        LocalDateTime from, to;
        try {
            from = LocalDateTime.parse(r.need("fromDate"), APP);
            to = LocalDateTime.parse(r.need("toDate"), APP);
        } catch (DateTimeParseException e) {
            throw new FleetServer.Fail("Invalid date");
        }
        if (to.isBefore(from)) throw new FleetServer.Fail("To date must be after from date");
        List<JsonObject> in = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("positions")) {
            LocalDateTime t = time(e.getAsJsonObject());
            if (!t.isBefore(from) && !t.isAfter(to)) in.add(e.getAsJsonObject());
        }
        JsonArray path = new JsonArray(), stops = new JsonArray();
        double km = 0;
        for (int i = 0; i < in.size(); i++) {
            JsonObject p = in.get(i);
            if (i > 0) km += km(in.get(i - 1), p);
            JsonObject point = new JsonObject();
            point.add("lat", p.get("lat"));
            point.add("lng", p.get("lon"));
            point.addProperty("tm", time(p).format(APP));
            point.addProperty("spd", p.get("speed").getAsString());
            point.addProperty("spdUnit", UNIT);
            point.addProperty("agl", p.get("angle").getAsString());
            point.addProperty("km", one(km));
            point.addProperty("sts", p.get("speed").getAsInt() > 0 ? "RUNNING"
                    : p.get("ignition").getAsBoolean() ? "IDLE" : "STOP");
            path.add(point);
        }
        if (!in.isEmpty()) {
            stops.add(stop("Start", in.get(0), in.get(0)));
            int number = 0;
            // A stop is a run of fixes at speed 0 after the start, ended by the next fix that moves.
            for (int i = 1; i < in.size(); i++) {
                if (in.get(i).get("speed").getAsInt() > 0 || in.get(i - 1).get("speed").getAsInt() == 0) continue;
                int end = i;
                while (end < in.size() && in.get(end).get("speed").getAsInt() == 0) end++;
                if (end < in.size()) stops.add(stop(String.valueOf(++number), in.get(i), in.get(end)));
            }
            JsonObject last = in.get(in.size() - 1);
            stops.add(stop("End", last, last));
        }
        JsonObject info = new JsonObject();
        info.add("VehicleNumber", v.get("number"));
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject row = new JsonObject();
        row.add("PATH", path);
        row.add("STOPPAGE", stops);
        row.add("VECHICLEINFO", infos);
        if (v.has("speedLimit")) row.add("speed_limit", v.get("speedLimit"));
        row.add("vehicle_type", v.get("type"));
        row.addProperty("speed_unit", UNIT);
        JsonArray data = new JsonArray();
        data.add(row);
        return FleetServer.success(data);
    }

    private static JsonObject stop(String number, JsonObject arrival, JsonObject departure) {
        JsonObject o = new JsonObject();
        long minutes = Duration.between(time(arrival), time(departure)).toMinutes();
        o.addProperty("STOPNO", number);
        o.add("LAT", arrival.get("lat"));
        o.add("LON", arrival.get("lon"));
        o.addProperty("LOCATION", place(arrival));
        o.addProperty("ARRIVAL", time(arrival).format(APP));
        o.addProperty("DEPARTURE", time(departure).format(APP));
        o.addProperty("DURATION", hhmm(minutes));
        o.addProperty("PARKING", hhmm(minutes));
        o.addProperty("millis", String.valueOf(time(arrival).toInstant(ZoneOffset.UTC).toEpochMilli()));
        o.addProperty("spdUnit", UNIT);
        return o;
    }

    /** The state of each lock port the vehicle has, with its last command. */
    static JsonObject getCommandStatus(FleetServer s, FleetServer.Req r) {
        JsonObject v = vehicle(s, r.need("UserId"), r.need("VehicleId"));
        JsonObject data = new JsonObject();
        if (v.get("immobilize").getAsBoolean()) data.add("immobilize", status(s, v, "I"));
        if (v.get("security").getAsBoolean()) data.add("security", status(s, v, "S"));
        return successObject(data);
    }

    private static JsonObject status(FleetServer s, JsonObject v, String type) {
        JsonObject last = null;
        for (JsonElement e : commands(s)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("vehicleId").equals(v.get("id")) && c.get("type").getAsString().equals(type)) last = c;
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_status", state(v, type));
        o.addProperty("last_action", last == null ? "--" : last.get("command").getAsString());
        if ("INACTIVE".equals(v.get("status").getAsString())) {
            o.addProperty("status", "inactive");
            o.addProperty("message", "Vehicle is inactive");
        } else if (last == null) {
            o.addProperty("status", "--");
            o.addProperty("message", "No command sent");
        } else {
            o.addProperty("status", last.get("status").getAsString().toLowerCase(Locale.ROOT));
            o.addProperty("message", "Command " + last.get("command").getAsString() + " done at " + last.get("time").getAsString());
        }
        return o;
    }

    /** Records an on/off command for the immobilize (I) or security (S) port and sets the vehicle's state. */
    static JsonObject sendCommand(FleetServer s, FleetServer.Req r) {
        JsonObject user = s.find("users", "id", r.need("user_id"));
        JsonObject v = vehicle(s, r.need("user_id"), r.need("vehicle_id"));
        String type = r.need("type").toUpperCase(Locale.ROOT);
        String command = r.need("status").toLowerCase(Locale.ROOT);
        if (!v.get("imei").getAsString().equals(r.get("imei_no"))) throw new FleetServer.Fail("Device does not match the vehicle");
        if (!("I".equals(type) && v.get("immobilize").getAsBoolean()) && !("S".equals(type) && v.get("security").getAsBoolean())) {
            throw new FleetServer.Fail("Port not attached");
        }
        if (!"on".equals(command) && !"off".equals(command)) throw new FleetServer.Fail("Invalid command");
        if ("INACTIVE".equals(v.get("status").getAsString())) throw new FleetServer.Fail("Vehicle is inactive");
        JsonObject c = new JsonObject();
        c.add("vehicleId", v.get("id"));
        c.addProperty("type", type);
        c.addProperty("command", command);
        c.addProperty("time", LocalDateTime.now().format(APP));
        c.add("userName", user.get("username"));
        c.addProperty("status", "SUCCESS");
        c.addProperty("remark", "M");
        commands(s).add(c);
        v.addProperty("I".equals(type) ? "immobilizeState" : "securityState", command);
        return successObject(new JsonObject());
    }

    /** The vehicle's commands for one port, newest first. */
    static JsonObject getImmobilizeAndSecurityHistory(FleetServer s, FleetServer.Req r) {
        JsonObject v = vehicle(s, r.need("UserId"), r.need("VehicleId"));
        String type = r.need("For").toUpperCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonElement e : commands(s)) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("vehicleId").equals(v.get("id")) || !c.get("type").getAsString().equals(type)) continue;
            JsonObject h = new JsonObject();
            for (String key : new String[]{"command", "time", "userName", "status", "remark"}) h.add(key, c.get(key));
            data.add(h);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = data.size() - 1; i >= 0; i--) newestFirst.add(data.get(i));
        return FleetServer.success(newestFirst);
    }
}
