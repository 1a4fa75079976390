/*
 * STAND-IN (part of the stand-in fleet server, see FleetServer.java): the configuration and GPS
 * device methods: resellers, companies, branches, users and their lookups (user groups, countries
 * and states, languages, time zones, vehicles), and the devices with their models, themes, ports
 * and projects. Each answers from the fleet in memory and the request's fields; saves change it.
 * A login sees what its reseller, company and branch ids allow (0 = all).
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

final class ConfigMethods {
    private ConfigMethods() {}

    /** The fields a record keeps under the app's own names, copied on save and sent back in the lists. */
    private static final String[] DETAILS = {"contact_person", "helpdesk_email", "helpdesk_telephone_no", "max_vehicle",
            "mobile_number", "street_1", "street_2", "city", "country_id", "state_id"};

    // ---- Helpers ----------------------------------------------------------------------------

    static JsonArray list(FleetServer s, String name) {
        JsonArray a = s.fleet().getAsJsonArray(name);
        if (a == null) s.fleet().add(name, a = new JsonArray());
        return a;
    }

    static JsonObject user(FleetServer s, String id) {
        JsonObject u = id == null ? null : s.find("users", "id", id.trim());
        if (u == null) throw new FleetServer.Fail("Unknown user");
        return u;
    }

    static int num(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() || v.getAsString().isBlank() ? 0 : v.getAsInt();
    }

    static int num(String v) {
        try {
            return v == null || v.isBlank() ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Whether a login whose scope is (rid, cid, bid) may see a record of reseller r, company c, branch b. */
    static boolean sees(JsonObject login, int r, int c, int b) {
        int rid = num(login, "resellerId"), cid = num(login, "companyId"), bid = num(login, "branchId");
        return (rid == 0 || rid == r) && (cid == 0 || cid == c) && (bid == 0 || bid == b);
    }

    static int resellerOf(FleetServer s, int companyId) {
        return num(s.find("companies", "id", String.valueOf(companyId)), "resellerId");
    }

    static boolean seesCompany(FleetServer s, JsonObject login, JsonObject company) {
        return num(login, "branchId") == 0 && sees(login, num(company, "resellerId"), num(company, "id"), 0)
                || num(login, "companyId") == num(company, "id");
    }

    static boolean seesBranch(FleetServer s, JsonObject login, JsonObject branch) {
        int c = num(branch, "companyId");
        return sees(login, resellerOf(s, c), c, num(branch, "id"));
    }

    static boolean seesVehicle(FleetServer s, JsonObject login, JsonObject v) {
        int c = num(v, "companyId");
        if (!sees(login, resellerOf(s, c), c, num(v, "branchId"))) return false;
        JsonArray own = login.getAsJsonArray("vehicleIds");
        return own == null || own.isEmpty() || own.contains(v.get("id"));
    }

    static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    static String name(FleetServer s, String collection, int id) {
        return str(s.find(collection, "id", String.valueOf(id)), "name");
    }

    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    static JsonObject saved(String message) {
        return FleetServer.envelope("SUCCESS", message);
    }

    /** The record a save adds (mode 0) or edits (mode 1, found by idKey), with the app's detail fields copied in. */
    static JsonObject upsert(FleetServer s, FleetServer.Req r, String collection, String idKey, String what) {
        JsonObject rec;
        if ("1".equals(r.get("mode"))) {
            rec = s.find(collection, "id", r.need(idKey));
            if (rec == null) throw new FleetServer.Fail(what + " not found");
        } else {
            rec = new JsonObject();
            rec.addProperty("id", nextId(list(s, collection)));
        }
        rec.addProperty("name", r.need("name"));
        for (String key : DETAILS) if (r.get(key) != null) rec.addProperty(key, r.get(key));
        if (!"1".equals(r.get("mode"))) list(s, collection).add(rec);
        return rec;
    }

    static void details(JsonObject from, JsonObject row) {
        for (String key : DETAILS) if (from.has(key)) row.add(key, from.get(key));
    }

    // ---- Resellers, companies, branches -------------------------------------------------------

    /** The list of one configuration screen: 1251 resellers, 1106 companies, 1110 branches. */
    static JsonObject getStartUpOverview(FleetServer s, FleetServer.Req r) {
        JsonObject login = user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        switch (r.need("screen_id")) {
            case "1251":
                for (JsonElement e : list(s, "resellers")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!sees(login, num(o, "id"), num(login, "companyId"), num(login, "branchId"))) continue;
                    JsonObject row = row("id", num(o, "id"), "reseller_id", num(o, "id"), "name", str(o, "name"),
                            "reseller_name", str(o, "name"));
                    details(o, row);
                    data.add(row);
                }
                break;
            case "1106":
                for (JsonElement e : list(s, "companies")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!seesCompany(s, login, o)) continue;
                    JsonObject row = row("id", num(o, "id"), "company_id", num(o, "id"), "name", str(o, "name"),
                            "company_name", str(o, "name"), "reseller_id", num(o, "resellerId"),
                            "reseller_name", name(s, "resellers", num(o, "resellerId")));
                    details(o, row);
                    data.add(row);
                }
                break;
            case "1110":
                for (JsonElement e : list(s, "branches")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!seesBranch(s, login, o)) continue;
                    JsonObject row = row("id", num(o, "id"), "branch_id", num(o, "id"), "name", str(o, "name"),
                            "branch_name", str(o, "name"), "company_id", num(o, "companyId"),
                            "company_name", name(s, "companies", num(o, "companyId")));
                    details(o, row);
                    data.add(row);
                }
                break;
            default:
                throw new FleetServer.Fail("Unknown screen");
        }
        return FleetServer.success(data);
    }

    static JsonObject startUpReseller(FleetServer s, FleetServer.Req r) {
        user(s, r.need("user_id"));
        JsonObject rec = upsert(s, r, "resellers", "reseller_id", "Reseller");
        if (!rec.has("blocked")) rec.addProperty("blocked", false);
        // The help desk that the reseller's users see after login.
        JsonObject support = rec.has("support") ? rec.getAsJsonObject("support") : new JsonObject();
        support.addProperty("name", str(rec, "name"));
        support.addProperty("email", str(rec, "helpdesk_email"));
        support.addProperty("mobile", str(rec, "helpdesk_telephone_no"));
        support.addProperty("whatsapp", str(rec, "helpdesk_telephone_no"));
        if (!support.has("logo")) support.addProperty("logo", 1);
        rec.add("support", support);
        return saved("Reseller saved successfully");
    }

    static JsonObject startUpCompany(FleetServer s, FleetServer.Req r) {
        user(s, r.need("user_id"));
        String reseller = r.need("reseller_id");
        if (s.find("resellers", "id", reseller) == null) throw new FleetServer.Fail("Reseller not found");
        JsonObject rec = upsert(s, r, "companies", "company_id", "Company");
        rec.addProperty("resellerId", num(reseller));
        if (!rec.has("portinfo")) rec.addProperty("portinfo", "IGNITION,POWER,GPS");
        return saved("Company saved successfully");
    }

    static JsonObject startUpBranch(FleetServer s, FleetServer.Req r) {
        user(s, r.need("user_id"));
        String company = r.need("company_id");
        if (s.find("companies", "id", company) == null) throw new FleetServer.Fail("Company not found");
        upsert(s, r, "branches", "branch_id", "Branch").addProperty("companyId", num(company));
        return saved("Branch saved successfully");
    }

    /** Resellers, companies, device and vehicle models in one answer, each as a list. */
    static JsonObject getGpsDeviceResellerDeviceModelVehicleModel(FleetServer s, FleetServer.Req r) {
        JsonObject login = user(s, r.need("user_id"));
        JsonArray resellers = new JsonArray(), companies = new JsonArray();
        for (JsonElement e : list(s, "resellers")) {
            JsonObject o = e.getAsJsonObject();
            if (num(login, "resellerId") == 0 || num(login, "resellerId") == num(o, "id"))
                resellers.add(row("RESELLERID", num(o, "id"), "RESELLERNAME", str(o, "name")));
        }
        for (JsonElement e : list(s, "companies")) {
            JsonObject o = e.getAsJsonObject();
            if (seesCompany(s, login, o)) companies.add(row("COMPANYID", num(o, "id"), "COMPANYNAME", str(o, "name")));
        }
        JsonArray data = new JsonArray();
        data.add(row("RESELLERDATA", resellers, "COMPANYDATA", companies,
                "DEVICEMODELDATA", deviceModels(s, num(r.get("reseller_id"))), "VEHICLEMODELDATA", vehicleModels(s)));
        return FleetServer.success(data);
    }

    static JsonObject getCountryList(FleetServer s, FleetServer.Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "countries"))
            data.add(row("id", num(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        return FleetServer.success(data);
    }

    static JsonObject getStartUpStateList(FleetServer s, FleetServer.Req r) {
        JsonObject country = s.find("countries", "id", r.need("country_id"));
        JsonArray data = new JsonArray();
        if (country != null)
            for (JsonElement e : country.getAsJsonArray("states"))
                data.add(row("id", num(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        return FleetServer.success(data);
    }

    /** A new login gets the rights of its group, as another member of the group holds them. */
    static JsonArray rightsOf(FleetServer s, int group) {
        for (JsonElement e : list(s, "users"))
            if (num(e.getAsJsonObject(), "userGroupId") == group)
                return e.getAsJsonObject().getAsJsonArray("screenRights").deepCopy();
        return new JsonArray();
    }

    // ---- Users ------------------------------------------------------------------------------

    static JsonObject getStartUpUsers(FleetServer s, FleetServer.Req r) {
        JsonObject login = user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "users")) {
            JsonObject u = e.getAsJsonObject();
            int rid = num(u, "resellerId"), cid = num(u, "companyId"), bid = num(u, "branchId");
            if (!sees(login, rid, cid, bid)) continue;
            JsonArray vehicles = new JsonArray();
            JsonArray own = u.getAsJsonArray("vehicleIds");
            if (own == null || own.isEmpty()) vehicles.add(row("vehicle_id", 0, "vehicle_name", "All"));
            else for (JsonElement id : own)
                vehicles.add(row("vehicle_id", id.getAsInt(), "vehicle_name", str(s.find("vehicles", "id", id.getAsString()), "number")));
            JsonObject language = s.find("languages", "lng_code", str(u, "language"));
            data.add(row("vts_user_id", num(u, "id"), "vts_user_name", str(u, "username"), "name", str(u, "name"),
                    "reseller_id", rid, "reseller_name", name(s, "resellers", rid), "company_id", cid,
                    "company_name", name(s, "companies", cid), "branch_id", bid, "branch_name", name(s, "branches", bid),
                    "usergroup_id", num(u, "userGroupId"), "usergroup_name", name(s, "userGroups", num(u, "userGroupId")),
                    "language_id", num(language, "id"), "timezone_id", num(u, "timezoneId"),
                    "mobile_number", str(u, "mobile"), "email", str(u, "email"), "vehicles", vehicles));
        }
        return FleetServer.success(data);
    }

    /** Adds (mode 0) or edits (mode 1) a login. The language chosen applies at the user's next login. */
    static JsonObject addEditUser(FleetServer s, FleetServer.Req r) {
        user(s, r.need("user_id"));
        String userName = r.need("vts_user_name");
        JsonObject same = s.find("users", "username", userName);
        JsonObject u;
        if ("1".equals(r.get("mode"))) {
            u = user(s, r.need("vts_user_id"));
            if (same != null && same != u) throw new FleetServer.Fail("User name already exists");
            String password = r.get("vts_user_password");
            if (password != null && !password.isEmpty()) {
                if (!str(u, "password").equals(r.get("vts_old_user_password")))
                    throw new FleetServer.Fail("Old password is wrong");
                u.addProperty("password", password);
            }
        } else {
            if (same != null) throw new FleetServer.Fail("User name already exists");
            int group = num(r.need("usergroup_id")), company = num(r.need("company_id"));
            u = new JsonObject();
            u.addProperty("id", nextId(list(s, "users")));
            u.addProperty("password", r.need("vts_user_password"));
            u.addProperty("usertype", "companySubuser");
            u.addProperty("userLevel", 5);
            u.addProperty("resellerId", num(r.need("reseller_id")));
            u.addProperty("companyId", company);
            u.addProperty("branchId", num(r.get("branch_id")));
            u.addProperty("userGroupId", group);
            u.addProperty("blocked", false);
            u.addProperty("isSmooth", false);
            u.add("screenRights", rightsOf(s, group));
            list(s, "users").add(u);
        }
        u.addProperty("username", userName);
        if (!u.has("name") || "0".equals(r.get("mode"))) u.addProperty("name", userName);
        u.addProperty("mobile", String.valueOf(r.get("mobile_number")));
        u.addProperty("email", String.valueOf(r.get("email")));
        JsonObject language = s.find("languages", "id", r.need("language_id"));
        if (language == null) throw new FleetServer.Fail("Unknown language");
        u.addProperty("language", str(language, "lng_code"));
        u.addProperty("timezoneId", num(r.get("timezone_id")));
        JsonArray vehicles = new JsonArray();
        for (String id : String.valueOf(r.get("vehicle_id")).split(","))
            if (num(id) > 0) vehicles.add(num(id));
        u.add("vehicleIds", vehicles);
        return saved("User saved successfully");
    }

    static JsonObject getUserGroups(FleetServer s, FleetServer.Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "userGroups"))
            data.add(row("USERGROUPID", str(e.getAsJsonObject(), "id"), "GROUPNAME", str(e.getAsJsonObject(), "name")));
        return FleetServer.success(data);
    }

    static JsonObject getLanguageList(FleetServer s, FleetServer.Req r) {
        return FleetServer.success(list(s, "languages").deepCopy());
    }

    static JsonObject getTimeZone(FleetServer s, FleetServer.Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "timeZones")) {
            JsonObject z = e.getAsJsonObject();
            data.add(row("timezone_id", num(z, "id"), "timezone", str(z, "name"), "zone_offset", str(z, "offset")));
        }
        return FleetServer.success(data);
    }

    /** The device forms' time zones. */
    static JsonObject getTimeZoneData(FleetServer s, FleetServer.Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "timeZones")) {
            JsonObject z = e.getAsJsonObject();
            data.add(row("timezoneValue", num(z, "id"), "timezoneName", str(z, "name") + " (" + str(z, "offset") + ")"));
        }
        return FleetServer.success(data);
    }

    /** The login's vehicles of a company and branch (0 = all). */
    static JsonObject getAllVehicle(FleetServer s, FleetServer.Req r) {
        JsonObject login = user(s, r.need("user_id"));
        int company = num(r.get("company_id")), branch = num(r.get("branch_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (seesVehicle(s, login, v) && (company == 0 || company == num(v, "companyId"))
                    && (branch == 0 || branch == num(v, "branchId")))
                data.add(row("vehicle_id", str(v, "id"), "vehicle_no", str(v, "number")));
        }
        return FleetServer.success(data);
    }

    // ---- Devices ----------------------------------------------------------------------------

    static JsonObject getVTSProjectData(FleetServer s, FleetServer.Req r) {
        user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "projects"))
            data.add(row("projectId", str(e.getAsJsonObject(), "id"), "projectName", str(e.getAsJsonObject(), "name")));
        return FleetServer.success(data);
    }

    static JsonArray deviceModels(FleetServer s, int reseller) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(s, "deviceModels")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "resellerId") == 0 || reseller == 0 || num(m, "resellerId") == reseller)
                a.add(row("DEVICEMODELID", num(m, "id"), "DEVICEMODEL", str(m, "name")));
        }
        return a;
    }

    static JsonArray vehicleModels(FleetServer s) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(s, "vehicleModels"))
            a.add(row("VEHICLEMODELID", num(e.getAsJsonObject(), "id"), "VEHICLEMODEL", str(e.getAsJsonObject(), "name")));
        return a;
    }

    static JsonObject getGPSDeviceModel(FleetServer s, FleetServer.Req r) {
        return FleetServer.success(deviceModels(s, num(r.get("reseller_id"))));
    }

    static JsonObject getVTSTheme(FleetServer s, FleetServer.Req r) {
        int reseller = num(r.get("reseller_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "themes")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "resellerId") == 0 || num(t, "resellerId") == reseller)
                data.add(row("THEMEID", num(t, "id"), "THEMENAME", str(t, "name")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getLocation(FleetServer s, FleetServer.Req r) {
        int company = num(r.need("company_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "branches")) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "companyId") == company) data.add(row("LOCATIONID", num(b, "id"), "LOCATIONNAME", str(b, "name")));
        }
        return FleetServer.success(data);
    }

    /** The logins of a company (and branch, 0 = any) that a new device may be given to. */
    static JsonObject getUsers(FleetServer s, FleetServer.Req r) {
        int company = num(r.get("company_id")), branch = num(r.get("branch_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (company != 0 && num(u, "companyId") == company && (branch == 0 || num(u, "branchId") == branch))
                data.add(row("USERID", num(u, "id"), "USERNAME", str(u, "username")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getPortSpecification(FleetServer s, FleetServer.Req r) {
        JsonObject model = s.find("deviceModels", "id", r.need("device_model_id"));
        JsonArray data = new JsonArray();
        if (model != null)
            for (JsonElement e : model.getAsJsonArray("ports")) {
                JsonObject p = e.getAsJsonObject();
                JsonArray options = new JsonArray();
                for (JsonElement o : p.getAsJsonArray("options"))
                    options.add(row("PORTALLOCATIONID", num(o.getAsJsonObject(), "id"), "PORTNAME", str(o.getAsJsonObject(), "name")));
                data.add(row("MODELPORTSPECIFICATIONID", num(p, "id"), "PROPERTYNAME", str(p, "name"),
                        "PROPERTYCATEGORY", str(p, "category"), "PORTALLOCATIONDATA", options));
            }
        return FleetServer.success(data);
    }

    static JsonObject portOf(JsonObject model, int propertyId) {
        for (JsonElement e : model.getAsJsonArray("ports"))
            if (num(e.getAsJsonObject(), "id") == propertyId) return e.getAsJsonObject();
        throw new FleetServer.Fail("Unknown port specification");
    }

    static String optionName(JsonObject port, int optionId) {
        for (JsonElement o : port.getAsJsonArray("options"))
            if (num(o.getAsJsonObject(), "id") == optionId) return str(o.getAsJsonObject(), "name");
        throw new FleetServer.Fail("Unknown port");
    }

    /** Applies the port changes the forms send: {"port_data":[{MODE I/U/D, MODELPORTSPECIFICATIONID, PORTALLOCATIONID, DEVICEPORTSPECIFICATIONID}]}. */
    static void applyPorts(JsonObject device, JsonObject model, String portData) {
        if (portData == null || portData.isBlank()) return;
        JsonArray ports = device.getAsJsonArray("ports");
        for (JsonElement e : JsonParser.parseString(portData).getAsJsonObject().getAsJsonArray("port_data")) {
            JsonObject change = e.getAsJsonObject();
            String mode = str(change, "MODE");
            JsonObject port = portOf(model, num(change, "MODELPORTSPECIFICATIONID"));
            JsonObject held = null;
            for (JsonElement p : ports)
                if (num(p.getAsJsonObject(), "id") == num(change, "DEVICEPORTSPECIFICATIONID")) held = p.getAsJsonObject();
            if ("D".equals(mode)) {
                if (held != null) ports.remove(held);
                continue;
            }
            optionName(port, num(change, "PORTALLOCATIONID"));
            if (held == null) {
                held = new JsonObject();
                held.addProperty("id", nextId(ports) + 100 * num(device, "id"));
                ports.add(held);
            }
            held.addProperty("propertyId", num(port, "id"));
            held.addProperty("portId", num(change, "PORTALLOCATIONID"));
        }
        for (JsonElement a : ports)
            for (JsonElement b : ports)
                if (a != b && num(a.getAsJsonObject(), "portId") == num(b.getAsJsonObject(), "portId"))
                    throw new FleetServer.Fail("A port can be allocated only once");
    }

    static JsonObject getGpsDeviceData(FleetServer s, FleetServer.Req r) {
        JsonObject login = user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "devices")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject v = s.find("vehicles", "id", str(d, "vehicleId"));
            if (v == null || !seesVehicle(s, login, v)) continue;
            JsonObject model = s.find("deviceModels", "id", str(d, "deviceModelId"));
            JsonArray spec = new JsonArray();
            for (JsonElement p : d.getAsJsonArray("ports")) {
                JsonObject port = portOf(model, num(p.getAsJsonObject(), "propertyId"));
                spec.add(row("DEVICEPORTSPECIFICATIONID", num(p.getAsJsonObject(), "id"), "PROPERTYNAME", str(port, "name"),
                        "PORTALLOCATION", optionName(port, num(p.getAsJsonObject(), "portId"))));
            }
            JsonObject row = row("GPSDEVICEID", str(d, "id"), "DEVICENAME", str(d, "name"),
                    "COMPANYID", str(v, "companyId"), "COMPANY", name(s, "companies", num(v, "companyId")),
                    "LOCATIONID", str(v, "branchId"), "LOCATION", name(s, "branches", num(v, "branchId")),
                    "DEVICEMODEL", str(model, "name"), "DEVICEMODELID", str(model, "id"), "IMEINUMBER", str(v, "imei"),
                    "VEHICLEID", str(v, "id"), "VEHICLENUMBER", str(v, "number"),
                    "VEHICLENAME", v.has("name") ? str(v, "name") : str(v, "number"), "SIMNUMBER", str(d, "sim"),
                    "CREATEDDATE", str(d, "created"), "ACTIVATIONDATE", str(d, "created"), "STATUS", str(d, "active"),
                    "TIMEZONE", str(d, "timeZone"), "TOTALPORT", String.valueOf(model.getAsJsonArray("ports").size()),
                    "PORTSPECIFICATION", spec);
            if (!str(d, "expiryDate").isEmpty()) row.addProperty("EXPIREDATE", str(d, "expiryDate"));
            data.add(row);
        }
        return FleetServer.success(data);
    }

    static void uniqueImei(FleetServer s, String imei, JsonObject own) {
        JsonObject v = s.find("vehicles", "imei", imei);
        if (v != null && v != own) throw new FleetServer.Fail("IMEI number already exists");
    }

    /** Registers a device and its vehicle; a new company, branch or login is made on the way when asked for. */
    static JsonObject setAddDeviceData(FleetServer s, FleetServer.Req r) {
        user(s, r.need("UserId"));
        String imei = r.need("ImeiNo"), number = r.need("VehicleNumber");
        uniqueImei(s, imei, null);
        JsonObject model = s.find("deviceModels", "id", r.need("DeviceModelId"));
        if (model == null) throw new FleetServer.Fail("Unknown device model");
        int reseller = num(r.need("resellerId")), company = num(r.get("companyId")), branch = num(r.get("branchId"));
        String newLogin = String.valueOf(r.get("LoginId")).trim();
        if (num(r.get("SelectedUserId")) == 0 && !newLogin.isEmpty()) {
            if (s.find("users", "username", newLogin) != null) throw new FleetServer.Fail("User name already exists");
            r.need("Pwd");
        }
        if (company == 0) {
            JsonObject c = row("id", nextId(list(s, "companies")), "resellerId", reseller, "name", r.need("companyName"),
                    "portinfo", "IGNITION,POWER,GPS");
            list(s, "companies").add(c);
            company = num(c, "id");
        } else if (s.find("companies", "id", String.valueOf(company)) == null) throw new FleetServer.Fail("Company not found");
        if (branch == 0) {
            JsonObject b = row("id", nextId(list(s, "branches")), "companyId", company, "name", r.need("branchName"));
            list(s, "branches").add(b);
            branch = num(b, "id");
        } else if (num(s.find("branches", "id", String.valueOf(branch)), "companyId") != company)
            throw new FleetServer.Fail("Branch not found");
        JsonObject vehicleModel = s.find("vehicleModels", "id", r.need("VehicleModelId"));
        JsonObject v = row("id", nextId(list(s, "vehicles")) + 100, "number", number, "name", r.need("vehicle_name"),
                "type", str(vehicleModel, "name").toLowerCase(), "companyId", company, "branchId", branch, "imei", imei,
                "driverId", 0, "status", "NODATA", "immobilize", false, "security", false, "positions", new JsonArray());
        list(s, "vehicles").add(v);
        JsonObject d = row("id", nextId(list(s, "devices")), "name", number, "vehicleId", num(v, "id"),
                "deviceModelId", num(model, "id"), "sim", r.need("SimNumber"), "created", LocalDate.now().toString(),
                "active", true, "timeZone", num(r.get("TimeZone")), "themeId", num(r.get("ThemeId")),
                "expiryDate", String.valueOf(r.get("ExpiryDate")), "ports", new JsonArray(), "projectId", num(r.get("ProjectId")));
        applyPorts(d, model, r.get("portdata"));
        list(s, "devices").add(d);
        JsonObject owner = s.find("users", "id", String.valueOf(num(r.get("SelectedUserId"))));
        boolean made = owner == null && !newLogin.isEmpty();
        if (made) {
            int group = num(r.get("UserGroupId")) == 0 ? 3 : num(r.get("UserGroupId"));
            owner = row("id", nextId(list(s, "users")), "username", newLogin, "password", r.need("Pwd"), "name", newLogin,
                    "mobile", String.valueOf(r.get("MobileNumber")), "usertype", "companySubuser", "userLevel", 5,
                    "resellerId", reseller, "companyId", company, "branchId", branch, "userGroupId", group,
                    "language", "en", "blocked", false, "isSmooth", false, "vehicleIds", new JsonArray(),
                    "screenRights", rightsOf(s, group));
            list(s, "users").add(owner);
        }
        // A login limited to some vehicles, or made here for this device, gets the new vehicle.
        if (owner != null && (made || owner.has("vehicleIds") && !owner.getAsJsonArray("vehicleIds").isEmpty()))
            owner.getAsJsonArray("vehicleIds").add(num(v, "id"));
        return saved("Device added successfully");
    }

    static JsonObject editGPSDevice(FleetServer s, FleetServer.Req r) {
        user(s, r.need("userId"));
        JsonObject d = s.find("devices", "id", r.need("gpsDeviceId"));
        if (d == null) throw new FleetServer.Fail("Device not found");
        JsonObject v = s.find("vehicles", "id", str(d, "vehicleId"));
        String imei = r.need("imeiNo");
        uniqueImei(s, imei, v);
        JsonObject model = s.find("deviceModels", "id", str(d, "deviceModelId"));
        JsonObject edited = d.deepCopy();
        applyPorts(edited, model, r.get("port_data"));
        d.add("ports", edited.getAsJsonArray("ports"));
        v.addProperty("number", r.need("vehicle_number"));
        v.addProperty("name", r.need("vehicle_name"));
        v.addProperty("imei", imei);
        d.addProperty("name", String.valueOf(r.get("deviceName")));
        d.addProperty("sim", r.need("simNumber"));
        d.addProperty("timeZone", num(r.get("TimeZone")));
        return saved("Device updated successfully");
    }
}
