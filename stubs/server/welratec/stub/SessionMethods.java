/*
 * Part of the STAND-IN fleet server (see FleetServer): the session methods of the app's drawer and settings
 * (log out, change password, company logo).
 */
package welratec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SessionMethods {
    private SessionMethods() {
    }

    /** Forgets the push key of the device that logged in with this IMEI. */
    static JsonObject doLogout(FleetServer s, FleetServer.Req r) {
        JsonObject user = s.find("users", "imei", r.need("MobileIMEI"));
        if (user == null) throw new FleetServer.Fail("This device is not logged in");
        user.remove("fcmKey");
        user.remove("imei");
        return FleetServer.success(new JsonArray());
    }

    static JsonObject changePassword(FleetServer s, FleetServer.Req r) {
        JsonObject user = s.find("users", "id", r.need("user_id"));
        if (user == null || !user.get("username").getAsString().equals(r.need("user_name"))) {
            throw new FleetServer.Fail("Unknown user");
        }
        if (!user.get("password").getAsString().equals(r.need("old_password"))) {
            throw new FleetServer.Fail("Old password is incorrect");
        }
        user.addProperty("password", r.need("new_password"));
        return FleetServer.success(new JsonArray());
    }

    /** The logo of the user's company: {"status": "url" with an image path, or "db" with an image id}. */
    static JsonObject getCompanyLogo(FleetServer s, FleetServer.Req r) {
        JsonObject user = s.find("users", "id", r.need("UserId"));
        JsonObject company = user == null ? null : s.find("companies", "id", user.get("companyId").getAsString());
        if (company == null || !company.has("logo")) throw new FleetServer.Fail("No logo");
        JsonObject ok = FleetServer.envelope("SUCCESS", null);
        ok.add("data", company.getAsJsonObject("logo").deepCopy());
        return ok;
    }
}
