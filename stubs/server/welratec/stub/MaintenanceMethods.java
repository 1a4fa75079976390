/*
 * STAND-IN part of the fleet server (see FleetServer): the vehicles' maintenance and the lists of
 * the app-wide company/branch/vehicle filter. A maintenance is kept in the fleet's "maintenances"
 * list (dates in milliseconds); a vehicle is in maintenance while one of its records has no
 * recovery date. The kinds of maintenance are the seed's "maintenanceModes".
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static welratec.stub.ConfigMethods.list;
import static welratec.stub.ConfigMethods.num;
import static welratec.stub.ConfigMethods.row;
import static welratec.stub.ConfigMethods.str;

final class MaintenanceMethods {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private MaintenanceMethods() {
    }

    /** Whether id is in a comma-separated list of ids; blank or "0" is all. */
    private static boolean listed(String ids, String id) {
        if (ids == null || ids.isBlank()) return true;
        for (String one : ids.split(",")) if (one.trim().equals("0") || one.trim().equals(id)) return true;
        return false;
    }

    private static long millis(FleetServer.Req r, String name) {
        String v = r.get(name);
        return v == null || v.isBlank() ? 0 : Long.parseLong(v.trim());
    }

    /** The vehicle's record that has no recovery yet, or null. */
    private static JsonObject open(FleetServer s, String vehicleId) {
        for (JsonElement e : list(s, "maintenances")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "vehicleId").equals(vehicleId) && m.get("recoveryDate").getAsLong() == 0) return m;
        }
        return null;
    }

    /** The vehicles of the comma-separated ids (0 left out) that the user may see; an unknown one fails. */
    private static List<JsonObject> vehicles(FleetServer s, JsonObject login, String ids) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.isBlank() || id.trim().equals("0")) continue;
            JsonObject v = s.find("vehicles", "id", id.trim());
            if (v == null || !ConfigMethods.seesVehicle(s, login, v)) throw new FleetServer.Fail("Unknown vehicle " + id);
            found.add(v);
        }
        if (found.isEmpty()) throw new FleetServer.Fail("vehicle_id is required");
        return found;
    }

    // ---- The filter's lists -----------------------------------------------------------------

    static JsonObject getUserCompany(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (ConfigMethods.seesCompany(s, login, c)) data.add(row("id", num(c, "id"), "name", str(c, "name")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getUserBranch(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (listed(r.get("company_id"), str(b, "companyId")) && ConfigMethods.seesBranch(s, login, b)) {
                data.add(row("id", num(b, "id"), "name", str(b, "name"), "company_id", num(b, "companyId")));
            }
        }
        return FleetServer.success(data);
    }

    static JsonObject getUserVehicle(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (listed(r.get("company_id"), str(v, "companyId")) && listed(r.get("branch_id"), str(v, "branchId"))
                    && ConfigMethods.seesVehicle(s, login, v)) {
                data.add(row("vehicle_id", num(v, "id"), "vehicle_no", str(v, "number"),
                        "company_id", num(v, "companyId"), "branch_id", num(v, "branchId")));
            }
        }
        return FleetServer.success(data);
    }

    // ---- Maintenance ------------------------------------------------------------------------

    /** The maintenance records of the user's vehicles, narrowed to vehicle_id (comma-separated; 0 is all). */
    static JsonObject getMaintenanceData(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "maintenances")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject v = s.find("vehicles", "id", str(m, "vehicleId"));
            if (v == null || !listed(r.get("vehicle_id"), str(v, "id")) || !ConfigMethods.seesVehicle(s, login, v)) continue;
            long start = m.get("maintenanceDate").getAsLong(), end = m.get("recoveryDate").getAsLong();
            data.add(row("maintenanceId", num(m, "id"), "companyId", num(v, "companyId"), "branchId", num(v, "branchId"),
                    "vehicleId", num(v, "id"), "maintenanceTypeId", num(m, "modeId"),
                    "company", ConfigMethods.name(s, "companies", num(v, "companyId")),
                    "branch", ConfigMethods.name(s, "branches", num(v, "branchId")), "vehicle", str(v, "number"),
                    "maintenanceType", ConfigMethods.name(s, "maintenanceModes", num(m, "modeId")),
                    "maintenanceDateMillies", start, "estimateRecoveryMillies", m.get("estimateDate").getAsLong(),
                    "recoveryDateMillies", end, "isVehicleInMaintenance", end == 0,
                    "timeTaken", end == 0 ? "--" : ((end - start) / DAY) + " days", "remark", str(m, "remark")));
        }
        return FleetServer.success(data);
    }

    static JsonObject getMaintenanceMode(FleetServer s, FleetServer.Req r) {
        ConfigMethods.user(s, r.need("user_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : list(s, "maintenanceModes")) {
            data.add(row("modeId", num(e.getAsJsonObject(), "id"), "modeName", str(e.getAsJsonObject(), "name")));
        }
        return FleetServer.success(data);
    }

    /** The vehicles of a company's branch that are (is_vehicle_in_maintenance true) or are not in maintenance. */
    static JsonObject getVehicleByMaintenance(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        boolean inMaintenance = Boolean.parseBoolean(r.get("is_vehicle_in_maintenance"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.fleet().getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "companyId").equals(r.need("company_id")) && str(v, "branchId").equals(r.need("branch_id"))
                    && ConfigMethods.seesVehicle(s, login, v) && (open(s, str(v, "id")) != null) == inMaintenance) {
                data.add(row("vehicle_id", str(v, "id"), "vehicle_no", str(v, "number")));
            }
        }
        return FleetServer.success(data);
    }

    private static JsonObject dateReply(boolean inMaintenance, long date) {
        JsonObject ok = FleetServer.envelope("SUCCESS", null);
        ok.add("data", row("in_maintenance", inMaintenance, "maintenance_date_millis", date));
        return ok;
    }

    /** The latest start among the open maintenances of the vehicles, the least a recovery date may be (0: none open). */
    static JsonObject getVehicleMaintenanceDate(FleetServer s, FleetServer.Req r) {
        long latest = 0;
        for (JsonObject v : vehicles(s, ConfigMethods.user(s, r.need("user_id")), r.need("vehicle_id"))) {
            JsonObject m = open(s, str(v, "id"));
            if (m != null) latest = Math.max(latest, m.get("maintenanceDate").getAsLong());
        }
        return dateReply(latest > 0, latest);
    }

    static JsonObject isVehicleInMaintenance(FleetServer s, FleetServer.Req r) {
        JsonObject v = vehicles(s, ConfigMethods.user(s, r.need("user_id")), r.need("vehicle_id")).get(0);
        JsonObject m = open(s, str(v, "id"));
        return dateReply(m != null, m == null ? 0 : m.get("maintenanceDate").getAsLong());
    }

    /** mode 0 puts the vehicles into maintenance, 1 recovers them, 2 edits and 3 deletes the record maintenance_id. */
    static JsonObject addEditMaintenance(FleetServer s, FleetServer.Req r) {
        JsonObject login = ConfigMethods.user(s, r.need("user_id"));
        int mode = Integer.parseInt(r.need("mode"));
        long start = millis(r, "maintenance_date"), estimate = millis(r, "estimated_recovery_date");
        long recovery = millis(r, "recovery_date");
        JsonArray records = list(s, "maintenances");
        if (mode == 0 || mode == 2) {
            if (s.find("maintenanceModes", "id", r.need("maintenance_for")) == null) throw new FleetServer.Fail("Unknown maintenance type");
            if (start <= 0) throw new FleetServer.Fail("Maintenance date is required");
            if (estimate < start) throw new FleetServer.Fail("Estimated recovery date is before the maintenance date");
        }
        if (mode == 0 || mode == 1) {
            List<JsonObject> vehicles = vehicles(s, login, r.need("vehicle_id"));
            for (JsonObject v : vehicles) {
                JsonObject m = open(s, str(v, "id"));
                if (mode == 0 && m != null) throw new FleetServer.Fail(str(v, "number") + " is already in maintenance");
                if (mode == 1 && m == null) throw new FleetServer.Fail(str(v, "number") + " is not in maintenance");
                if (mode == 1 && recovery < m.get("maintenanceDate").getAsLong()) {
                    throw new FleetServer.Fail("Recovery date is before the maintenance date of " + str(v, "number"));
                }
            }
            for (JsonObject v : vehicles) {
                if (mode == 1) open(s, str(v, "id")).addProperty("recoveryDate", recovery);
                else records.add(row("id", ConfigMethods.nextId(records), "vehicleId", num(v, "id"),
                        "modeId", num(r.get("maintenance_for")), "maintenanceDate", start, "estimateDate", estimate,
                        "recoveryDate", 0L, "remark", String.valueOf(r.get("remark"))));
            }
            return FleetServer.envelope("SUCCESS", mode == 0 ? "Maintenance added" : "Vehicle recovered");
        }
        JsonObject m = s.find("maintenances", "id", r.need("maintenance_id"));
        JsonObject v = m == null ? null : s.find("vehicles", "id", str(m, "vehicleId"));
        if (v == null || !ConfigMethods.seesVehicle(s, login, v)) throw new FleetServer.Fail("Unknown maintenance");
        if (mode == 3) {
            records.remove(m);
            return FleetServer.envelope("SUCCESS", "Maintenance deleted");
        }
        if (mode != 2) throw new FleetServer.Fail("Unknown mode " + mode);
        if (m.get("recoveryDate").getAsLong() > 0) {
            if (recovery < start) throw new FleetServer.Fail("Recovery date is before the maintenance date");
            m.addProperty("recoveryDate", recovery);
        }
        m.addProperty("modeId", num(r.get("maintenance_for")));
        m.addProperty("maintenanceDate", start);
        m.addProperty("estimateDate", estimate);
        m.addProperty("remark", String.valueOf(r.get("remark")));
        return FleetServer.envelope("SUCCESS", "Maintenance updated");
    }
}
