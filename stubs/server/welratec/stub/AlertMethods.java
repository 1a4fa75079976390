/*
 * STAND-IN part of the fleet server (see FleetServer): the alert rules of the add-alert screens,
 * their overview and filter, and the lists the rule form picks from (companies, branches,
 * vehicles, users, alert types, sounds, geofences, POIs, help video). Rules are kept in the
 * in-memory fleet under "alertRules", in the fields addAlertData sends.
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static welratec.stub.ConfigMethods.list;
import static welratec.stub.ConfigMethods.num;
import static welratec.stub.ConfigMethods.row;
import static welratec.stub.ConfigMethods.str;

final class AlertMethods {

    /** The fields of a rule, as addAlertData sends them and getEditAlertData gives them back. */
    private static final String[] RULE = {"CompanyId", "BranchId", "VehicleId", "AlarmCategoryId", "GeofenceDataId",
            "AddressBookId", "DigitalType", "LimitType", "MinLimit", "LimitType2", "MinLimit2", "DeviationBasedOn",
            "MaxLimit", "AlertAction", "MobileNo", "Email", "Alertpertrip", "LimitValue", "SpecificationName",
            "notification_userId", "AlarmContent", "SubCategoryId", "valid_day", "valid_start_time", "valid_end_time",
            "notification_sound_id"};

    private AlertMethods() {
    }

    static JsonObject company(FleetServer s, JsonObject login, String id) {
        JsonObject c = s.find("companies", "id", id == null ? "" : id.trim());
        if (c == null || !ConfigMethods.seesCompany(s, login, c)) throw new FleetServer.Fail("Unknown company");
        return c;
    }

    /** A comma-separated id list; empty, or one holding "0", means all. */
    static Set<String> ids(String csv) {
        Set<String> set = new HashSet<>();
        if (csv != null) for (String id : csv.split(",")) if (!id.isBlank()) set.add(id.trim());
        return set.contains("0") ? new HashSet<>() : set;
    }

    static boolean in(Set<String> ids, JsonObject o, String key) {
        return ids.isEmpty() || ids.contains(str(o, key));
    }

    static JsonObject rule(FleetServer s, JsonObject login, String id) {
        JsonObject rule = s.find("alertRules", "id", id);
        if (rule == null || !ConfigMethods.seesCompany(s, login, company(s, login, str(rule, "CompanyId")))) {
            throw new FleetServer.Fail("Alert not found");
        }
        return rule;
    }

    /** The ids of the vehicles a rule watches: its list, or every vehicle of its company and branch. */
    static Set<String> vehiclesOf(FleetServer s, JsonObject rule) {
        Set<String> chosen = ids(str(rule, "VehicleId")), all = new HashSet<>();
        Set<String> branch = ids(str(rule, "BranchId"));
        for (JsonElement e : s.fleet().getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "companyId").equals(str(rule, "CompanyId")) && in(branch, v, "branchId") && in(chosen, v, "id")) {
                all.add(str(v, "id"));
            }
        }
        return all;
    }

    static String typeName(FleetServer s, String id) {
        return str(s.find("alertTypes", "id", id), "name");
    }

    static JsonObject object(JsonObject data) {
        JsonObject o = FleetServer.envelope("SUCCESS", null);
        o.add("data", data);
        return o;
    }

    // ---- Overview and filter ----------------------------------------------------------------

    /** The user's rules, narrowed to the companies, branches and alert types of the filter; sms, email and notification tell the rule's actions. */
    static JsonObject getAddAlertDataOverview(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        Set<String> companies = ids(r.get("company_id")), branches = ids(r.get("branch_id")), types = ids(r.get("AlertId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "alertRules")) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject c = s.find("companies", "id", str(rule, "CompanyId"));
            if (c == null || !ConfigMethods.seesCompany(s, login, c) || !in(companies, rule, "CompanyId")
                    || !(in(branches, rule, "BranchId") || num(rule, "BranchId") == 0) || !in(types, rule, "AlarmCategoryId")) {
                continue;
            }
            List<String> actions = Arrays.asList(str(rule, "AlertAction").split(","));
            data.add(row("alert_id", str(rule, "id"), "alert_name", str(rule, "SpecificationName"),
                    "alert_type", typeName(s, str(rule, "AlarmCategoryId")), "sms", actions.contains("SMS"),
                    "email", actions.contains("EMAIL"), "notification", actions.contains("NOTIFICATION")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getAlertFilterData(FleetServer s, FleetServer.Req r) {
        ConfigMethods.user(s, r.need("userId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "alertTypes")) {
            data.add(row("alertId", num(e.getAsJsonObject(), "id"), "typeName", str(e.getAsJsonObject(), "name")));
        }
        return FleetServer.success(data);
    }

    // ---- The rule form's lists --------------------------------------------------------------

    /** The companies the user may give rules to. */
    static JsonObject getCompanyRights(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (ConfigMethods.seesCompany(s, login, c)) data.add(row("company_id", str(c, "id"), "company_name", str(c, "name")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getBranchData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        String company = str(company(s, login, r.need("CompanyId")), "id");
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "companyId").equals(company) && ConfigMethods.seesBranch(s, login, b)) {
                data.add(row("branch_id", str(b, "id"), "branch_name", str(b, "name")));
            }
        }
        return FleetServer.success(data);
    }

    /** The vehicles of a company, of one branch unless BranchId is 0. */
    static JsonObject getVehicleData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        String company = str(company(s, login, r.need("CompanyId")), "id");
        Set<String> branch = ids(r.get("BranchId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "companyId").equals(company) && in(branch, v, "branchId") && ConfigMethods.seesVehicle(s, login, v)) {
                data.add(row("vehicle_id", str(v, "id"), "vehicle_no", str(v, "number")));
            }
        }
        return FleetServer.success(data);
    }

    /** The users who may be notified: those who see the company (and the branch, unless 0). */
    static JsonObject getUserData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        JsonObject company = company(s, login, r.need("CompanyId"));
        int branch = ConfigMethods.num(r.get("BranchId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (ConfigMethods.seesCompany(s, u, company) && (branch == 0 || num(u, "branchId") == 0 || num(u, "branchId") == branch)) {
                data.add(row("userid", str(u, "id"), "username", str(u, "name")));
            }
        }
        return FleetServer.success(data);
    }

    static JsonObject getAlertTypeData(FleetServer s, FleetServer.Req r) {
        company(s, ConfigMethods.user(s, r.need("UserId")), r.need("CompanyId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "alertTypes")) {
            data.add(row("alarm_category_id", num(e.getAsJsonObject(), "id"), "connected_entity", str(e.getAsJsonObject(), "name")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getAlertSound(FleetServer s, FleetServer.Req r) {
        ConfigMethods.user(s, r.need("user_id"));
        return FleetServer.success(list(s, "alertSounds").deepCopy());
    }

    /** The help video of a screen in the user's language, else in English; an empty address when there is none. */
    static JsonObject getHelpVideo(FleetServer s, FleetServer.Req r) {
        String screen = r.need("screen_id"), url = "";
        for (String language : new String[]{"en", r.get("language_code")}) {
            for (JsonElement e : list(s, "helpVideos")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "screenId").equals(screen) && str(v, "language").equals(language)) url = str(v, "url");
            }
        }
        return object(row("video_url", url));
    }

    static JsonObject getAlertGeofenceData(FleetServer s, FleetServer.Req r) {
        String company = str(company(s, ConfigMethods.user(s, r.need("UserId")), r.need("CompanyId")), "id");
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "geofences")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "companyId").equals(company)) data.add(row("geofence_data_id", num(g, "geofenceId"), "name", str(g, "geoname")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getPOISummaryFilterData(FleetServer s, FleetServer.Req r) {
        ConfigMethods.user(s, r.need("UserId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "poiTypes")) {
            data.add(row("poi_type_id", num(e.getAsJsonObject(), "id"), "poi_type_name", str(e.getAsJsonObject(), "name")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getAlertPOIData(FleetServer s, FleetServer.Req r) {
        String company = str(company(s, ConfigMethods.user(s, r.need("UserId")), r.need("CompanyId")), "id");
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "pois")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "companyId").equals(company)) {
                data.add(row("address_book_id", num(p, "id"), "name", str(p, "name"), "poi_type_id", num(p, "typeId")));
            }
        }
        return FleetServer.success(data);
    }

    // ---- One rule: load, duplicate check, save, delete ---------------------------------------

    static JsonObject getEditAlertData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        JsonObject rule = rule(s, login, r.need("AlarmSpecificationId")), bean = new JsonObject();
        bean.addProperty("AlarmSpecificationId", str(rule, "id"));
        for (String key : RULE) bean.addProperty(key, str(rule, key));
        bean.addProperty("CompanyName", str(s.find("companies", "id", str(rule, "CompanyId")), "name"));
        bean.addProperty("BranchName", num(rule, "BranchId") == 0 ? "All" : str(s.find("branches", "id", str(rule, "BranchId")), "name"));
        bean.addProperty("AlarmCategoryName", typeName(s, str(rule, "AlarmCategoryId")));
        bean.addProperty("notification_sound_name", str(s.find("alertSounds", "soundId", str(rule, "notification_sound_id")), "soundName"));
        return object(bean);
    }

    /** Refuses a second rule of one alert type for a vehicle that another rule of that type watches. */
    static JsonObject getDuplicateVehicleAlertType(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserId"));
        JsonObject form = row("CompanyId", str(company(s, login, r.need("CompanyId")), "id"), "VehicleId", r.need("VehicleId"),
                "BranchId", "0");
        Set<String> vehicles = vehiclesOf(s, form);
        String type = r.need("AlarmCategoryId"), self = "update".equals(r.get("Mode")) ? r.get("AlarmSpecificationId") : null;
        for (JsonElement e : list(s, "alertRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (!str(rule, "AlarmCategoryId").equals(type) || str(rule, "id").equals(self)) continue;
            for (String v : vehiclesOf(s, rule)) {
                if (vehicles.contains(v)) {
                    throw new FleetServer.Fail("A " + typeName(s, type) + " alert already exists for vehicle "
                            + str(s.find("vehicles", "id", v), "number") + " (" + str(rule, "SpecificationName") + ")");
                }
            }
        }
        return FleetServer.envelope("SUCCESS", null);
    }

    /** Mode insert adds a rule, update replaces the fields of one, delete removes it. */
    static JsonObject getAddAlertData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("UserLoginId"));
        String mode = r.need("Mode");
        JsonArray rules = list(s, "alertRules");
        if (mode.equals("delete")) {
            rules.remove(rule(s, login, r.need("AlarmSpecificationId")));
            return FleetServer.envelope("SUCCESS", "Alert deleted successfully");
        }
        JsonObject rule = mode.equals("update") ? rule(s, login, r.need("AlarmSpecificationId")) : new JsonObject();
        r.need("SpecificationName");
        r.need("VehicleId");
        company(s, login, r.need("CompanyId"));
        if (s.find("alertTypes", "id", r.need("AlarmCategoryId")) == null) throw new FleetServer.Fail("Unknown alert type");
        for (String key : RULE) rule.addProperty(key, r.get(key) == null ? "" : r.get(key).trim());
        if (mode.equals("update")) return FleetServer.envelope("SUCCESS", "Alert updated successfully");
        if (!mode.equals("insert")) throw new FleetServer.Fail("Unknown mode " + mode);
        rule.addProperty("id", ConfigMethods.nextId(rules));
        rules.add(rule);
        return FleetServer.envelope("SUCCESS", "Alert saved successfully");
    }
}
