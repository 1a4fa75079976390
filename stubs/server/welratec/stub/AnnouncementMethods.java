/*
 * STAND-IN part of the fleet server (see FleetServer): announcements. setAnnouncementData saves,
 * reschedules and lists the sent ones (multipart: the JSON text part "data", and an optional
 * picture); each is delivered to the app users among its receivers, who read it through
 * getAnnouncementData and mark it read. Kept in the in-memory fleet under "announcements".
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

import static welratec.stub.ConfigMethods.list;
import static welratec.stub.ConfigMethods.num;
import static welratec.stub.ConfigMethods.row;
import static welratec.stub.ConfigMethods.str;

final class AnnouncementMethods {

    /** The receiver kinds, by the ids the app's "announcement for" choice uses. */
    private static final String[] KINDS = {"All", "Admin", "Admin Subaccount", "Reseller", "Reseller Subaccount",
            "Company", "Company Subaccount", "Driver"};

    private AnnouncementMethods() {
    }

    static JsonArray users(FleetServer s, Predicate<JsonObject> which) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("users")) if (which.test(e.getAsJsonObject())) a.add(e);
        return a;
    }

    /** The drivers of the vehicles that match. */
    static JsonArray drivers(FleetServer s, Predicate<JsonObject> vehicle) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("vehicles")) {
            JsonObject d = s.find("drivers", "id", str(e.getAsJsonObject(), "driverId"));
            if (d != null && vehicle.test(e.getAsJsonObject()) && !a.contains(d)) a.add(d);
        }
        return a;
    }

    static JsonArray people(JsonArray from) {
        JsonArray a = new JsonArray();
        for (JsonElement e : from) a.add(row("id", num(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        return a;
    }

    /** Which receiver kinds a sender of this level may address: level 1 all but drivers, 4 its company's sub users and drivers. */
    static JsonObject getAnnouncementFor(FleetServer s, FleetServer.Req r) {
        int level = num(r.need("user_level_id"));
        int[] first = {0, 0, 2, 4, 6};
        if (level < 1 || level > 4) throw new FleetServer.Fail("No announcements for this user level");
        JsonArray data = new JsonArray();
        for (int i = first[level]; i < (level == 1 ? 7 : KINDS.length); i++) data.add(row("id", i, "name", KINDS[i]));
        return FleetServer.success(data);
    }

    /** The receivers as a tree: admins, their sub users and resellers, their sub users and companies, their sub users and drivers. */
    static JsonObject getAnnouncementDropdownData(FleetServer s, FleetServer.Req r) {
        JsonArray resellers = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("resellers")) {
            int id = num(e.getAsJsonObject(), "id");
            JsonArray companies = new JsonArray();
            for (JsonElement c : s.fleet().getAsJsonArray("companies")) {
                int cid = num(c.getAsJsonObject(), "id");
                if (num(c.getAsJsonObject(), "resellerId") != id) continue;
                companies.add(row("id", cid, "name", str(c.getAsJsonObject(), "name"),
                        "subUser", people(users(s, u -> num(u, "companyId") == cid)),
                        "driver", people(drivers(s, v -> num(v, "companyId") == cid))));
            }
            resellers.add(row("id", id, "name", str(e.getAsJsonObject(), "name"),
                    "subUser", people(users(s, u -> num(u, "resellerId") == id && num(u, "companyId") == 0)), "company", companies));
        }
        JsonArray data = new JsonArray();
        for (JsonElement a : users(s, u -> num(u, "userLevel") == 1)) {
            data.add(row("adminId", num(a.getAsJsonObject(), "id"), "adminName", str(a.getAsJsonObject(), "name"),
                    "subUser", people(users(s, u -> num(u, "userLevel") == 2)), "reseller", resellers));
        }
        return FleetServer.success(data);
    }

    /** The admins, the sender's own sub accounts, or the drivers of some branches; with whether each has a phone and an e-mail. */
    static JsonObject getAnnouncementSubLevelData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        String kind = r.need("announcement_for");
        JsonArray found;
        if (kind.equals("admin")) {
            found = users(s, u -> num(u, "userLevel") == 1);
        } else if (kind.equals("driver")) {
            java.util.Set<String> branches = AlertMethods.ids(r.need("branch_id"));
            found = drivers(s, v -> AlertMethods.in(branches, v, "branchId") && ConfigMethods.seesVehicle(s, login, v));
        } else {
            found = users(s, u -> u != login && num(u, "userLevel") > num(login, "userLevel")
                    && ConfigMethods.sees(login, num(u, "resellerId"), num(u, "companyId"), num(u, "branchId")));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : found) {
            JsonObject p = e.getAsJsonObject();
            data.add(row("id", str(p, "id"), "name", str(p, "name"),
                    "isContact", !str(p, "mobile").isBlank() || !str(p, "contactNo1").isBlank(), "isEmail", !str(p, "email").isBlank()));
        }
        return FleetServer.success(data);
    }

    /** The app users a receiver entry reaches, and the names it stands for. */
    static void reach(FleetServer s, JsonObject receiver, JsonArray userIds, JsonArray names) {
        String kind = str(receiver, "receiver");
        for (String id : AlertMethods.ids(str(receiver, "ids"))) {
            JsonArray reached;
            if (kind.equals("Reseller")) {
                names.add(str(s.find("resellers", "id", id), "name"));
                reached = users(s, u -> str(u, "resellerId").equals(id) && num(u, "companyId") == 0);
            } else if (kind.equals("Company")) {
                names.add(str(s.find("companies", "id", id), "name"));
                reached = users(s, u -> str(u, "companyId").equals(id));
            } else if (kind.equals("Driver")) {
                names.add(str(s.find("drivers", "id", id), "name"));
                reached = new JsonArray();
            } else {
                reached = users(s, u -> str(u, "id").equals(id));
                for (JsonElement u : reached) names.add(str(u.getAsJsonObject(), "name"));
            }
            for (JsonElement u : reached) if (!userIds.contains(u.getAsJsonObject().get("id"))) userIds.add(u.getAsJsonObject().get("id"));
        }
    }

    /** Mode 3 lists the announcements senders of this level sent; mode 0 sends one; mode 1 reschedules one. */
    static JsonObject setAnnouncementData(FleetServer s, FleetServer.Req r) {
        JsonObject in = JsonParser.parseString(r.need("data")).getAsJsonObject();
        int mode = num(in, "mode"), level = num(in, "sender_user_structure_level");
        JsonArray all = list(s, "announcements");
        if (mode == 3) {
            JsonArray data = new JsonArray();
            for (JsonElement e : all) if (num(e.getAsJsonObject(), "sender_level") == level) data.add(e);
            return FleetServer.success(data);
        }
        int schedule = num(in, "schedule");
        long start = in.get("start_date").getAsLong(), end = in.get("end_date").getAsLong();
        if (schedule >= 2 && end < start) throw new FleetServer.Fail("The end date is before the start date");
        JsonObject a;
        if (mode == 1) {
            a = s.find("announcements", "announcement_id", str(in, "announcement_id"));
            if (a == null) throw new FleetServer.Fail("Announcement not found");
        } else {
            if (str(in, "message").isBlank() || str(in, "announcement_via").isBlank()) throw new FleetServer.Fail("Message and channel are required");
            JsonArray userIds = new JsonArray(), names = new JsonArray(), kinds = new JsonArray();
            for (JsonElement e : in.getAsJsonArray("receiver_data")) {
                reach(s, e.getAsJsonObject(), userIds, names);
                kinds.add(str(e.getAsJsonObject(), "receiver"));
            }
            if (names.isEmpty()) throw new FleetServer.Fail("Select at least one receiver");
            a = row("announcement_id", all.isEmpty() ? 1 : num(all.get(all.size() - 1).getAsJsonObject(), "announcement_id") + 1, "sender_level", level,
                    "announcement_time", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), "created", System.currentTimeMillis(),
                    "message", str(in, "message"), "announcement_via", str(in, "announcement_via"), "priority", str(in, "priority"),
                    "receiver_user_level", String.join(", ", kinds.asList().stream().map(JsonElement::getAsString).toList()),
                    "receiver", String.valueOf(names.size()), "receiver_names", names, "recipients", userIds, "readBy", new JsonArray());
            for (String name : r.files.keySet()) a.addProperty("attachment", name);
            all.add(a);
        }
        a.addProperty("schedule_type", schedule);
        a.addProperty("days", str(in, "days").isEmpty() ? "1" : str(in, "days"));
        a.addProperty("start_date", start);
        a.addProperty("end_date", end);
        return FleetServer.envelope("SUCCESS", mode == 1 ? "Announcement updated successfully" : "Announcement sent successfully");
    }

    /** The announcements the user received: those meant for the user whose time has come (sent now, or from the start date). */
    static JsonObject getAnnouncementData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "announcements")) {
            JsonObject a = e.getAsJsonObject();
            long at = num(a, "schedule_type") == 0 ? a.get("created").getAsLong() : a.get("start_date").getAsLong();
            if (!a.getAsJsonArray("recipients").contains(login.get("id")) || at > System.currentTimeMillis()) continue;
            data.add(row("announcement_id", num(a, "announcement_id"), "message", str(a, "message"), "millis", at,
                    "isRead", a.getAsJsonArray("readBy").contains(login.get("id"))));
        }
        return FleetServer.success(data);
    }

    static JsonObject updateReadStatusOfAnnouncement(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        JsonObject a = s.find("announcements", "announcement_id", r.need("announcement_id"));
        if (a == null || !a.getAsJsonArray("recipients").contains(login.get("id"))) throw new FleetServer.Fail("Announcement not found");
        if (!a.getAsJsonArray("readBy").contains(login.get("id"))) a.getAsJsonArray("readBy").add(login.get("id"));
        return FleetServer.envelope("SUCCESS", null);
    }
}
