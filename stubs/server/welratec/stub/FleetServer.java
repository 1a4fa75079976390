/*
 * STAND-IN for the maker's fleet-tracking server (the "mobileservice" endpoint that
 * remote/VtsService.kt calls). The real server holds the fleet and commands the GPS devices; it is
 * not rebuilt. This is a plain local stand-in so that the app's code can run: it listens on
 * 127.0.0.1 only, keeps a small fleet in memory loaded from fleet-seed.json and answers each method
 * from that data and the request's own fields, in the envelopes the app reads
 * (result SUCCESS/FAIL/BLOCK/UPDATE, message, data, lngCode, lngMessage, ...).
 *
 * System properties: fleet.port (main only, default 8089), fleet.seed (path or URL of the seed;
 * default: the class-path resource fleet-seed.json).
 */
package welratec.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FleetServer {

    /** The dispatch table: one entry per `method` the app sends; an area's methods may stand in a class of its own. */
    private static final Map<String, BiFunction<FleetServer, Req, JsonObject>> METHODS = new HashMap<>();

    static {
        METHODS.put("getToConnectStatus", FleetServer::getToConnectStatus);
        METHODS.put("doLogin", FleetServer::doLogin);
        METHODS.put("getStartUpOverview", ConfigMethods::getStartUpOverview);
        METHODS.put("startUpReseller", ConfigMethods::startUpReseller);
        METHODS.put("startUpCompany", ConfigMethods::startUpCompany);
        METHODS.put("startUpBranch", ConfigMethods::startUpBranch);
        METHODS.put("getGpsDeviceResellerDeviceModelVehicleModel", ConfigMethods::getGpsDeviceResellerDeviceModelVehicleModel);
        METHODS.put("getCountryList", ConfigMethods::getCountryList);
        METHODS.put("getStartUpStateList", ConfigMethods::getStartUpStateList);
        METHODS.put("getStartUpUsers", ConfigMethods::getStartUpUsers);
        METHODS.put("addEditUser", ConfigMethods::addEditUser);
        METHODS.put("getUserGroups", ConfigMethods::getUserGroups);
        METHODS.put("getLanguageList", ConfigMethods::getLanguageList);
        METHODS.put("getTimeZone", ConfigMethods::getTimeZone);
        METHODS.put("getTimeZoneData", ConfigMethods::getTimeZoneData);
        METHODS.put("getAllVehicle", ConfigMethods::getAllVehicle);
        METHODS.put("getVTSProjectData", ConfigMethods::getVTSProjectData);
        METHODS.put("getGPSDeviceModel", ConfigMethods::getGPSDeviceModel);
        METHODS.put("getVTSTheme", ConfigMethods::getVTSTheme);
        METHODS.put("getLocation", ConfigMethods::getLocation);
        METHODS.put("getUsers", ConfigMethods::getUsers);
        METHODS.put("getPortSpecification", ConfigMethods::getPortSpecification);
        METHODS.put("getGpsDeviceData", ConfigMethods::getGpsDeviceData);
        METHODS.put("setAddDeviceData", ConfigMethods::setAddDeviceData);
        METHODS.put("editGPSDevice", ConfigMethods::editGPSDevice);
        METHODS.put("doLogout", SessionMethods::doLogout);
        METHODS.put("changePassword", SessionMethods::changePassword);
        METHODS.put("getCompanyLogo", SessionMethods::getCompanyLogo);
        METHODS.put("getToolTipData", VehicleMethods::getToolTipData);
        METHODS.put("getShareLocation", VehicleMethods::getShareLocation);
        METHODS.put("getPlayBackData", VehicleMethods::getPlayBackData);
        METHODS.put("getCommandStatus", VehicleMethods::getCommandStatus);
        METHODS.put("sendCommand", VehicleMethods::sendCommand);
        METHODS.put("getImmobilizeAndSecurityHistory", VehicleMethods::getImmobilizeAndSecurityHistory);
        METHODS.put("getTripSummary", ReportMethods::getTripSummary);
        METHODS.put("getTripDetail", ReportMethods::getTripDetail);
        METHODS.put("getStopPageSummary", ReportMethods::getStopPageSummary);
        METHODS.put("getStopPageDetailSummary", ReportMethods::getStopPageDetailSummary);
        METHODS.put("getTravelSummary", ReportMethods::getTravelSummary);
        METHODS.put("getTravelDetailSummary", ReportMethods::getTravelDetailSummary);
        METHODS.put("getAlertDashBoardData", ReportMethods::getAlertDashBoardData);
        METHODS.put("getCompany", ReportMethods::getCompany);
        METHODS.put("getBranch", ReportMethods::getBranch);
        METHODS.put("getGroup", ReportMethods::getGroup);
        METHODS.put("getDashboardData", FleetMethods::getDashboardData);
        METHODS.put("getDriverInfoFleetGraud", FleetMethods::getDriverInfoFleetGraud);
        METHODS.put("getLiveTrackingData", FleetMethods::getLiveTrackingData);
        METHODS.put("getTrakZeeFilterData", FleetMethods::getTrakZeeFilterData);
        METHODS.put("getGeofenceData", FleetMethods::getGeofenceData);
        METHODS.put("getUserCompany", MaintenanceMethods::getUserCompany);
        METHODS.put("getUserBranch", MaintenanceMethods::getUserBranch);
        METHODS.put("getUserVehicle", MaintenanceMethods::getUserVehicle);
        METHODS.put("getMaintenanceData", MaintenanceMethods::getMaintenanceData);
        METHODS.put("getMaintenanceMode", MaintenanceMethods::getMaintenanceMode);
        METHODS.put("getVehicleByMaintenance", MaintenanceMethods::getVehicleByMaintenance);
        METHODS.put("getVehicleMaintenanceDate", MaintenanceMethods::getVehicleMaintenanceDate);
        METHODS.put("isVehicleInMaintenance", MaintenanceMethods::isVehicleInMaintenance);
        METHODS.put("addEditMaintenance", MaintenanceMethods::addEditMaintenance);
        METHODS.put("getParkingMapObjectData", ParkingMethods::getParkingMapObjectData);
        METHODS.put("setParking", ParkingMethods::setParking);
        METHODS.put("getAddAlertDataOverview", AlertMethods::getAddAlertDataOverview);
        METHODS.put("getAlertFilterData", AlertMethods::getAlertFilterData);
        METHODS.put("getCompanyRights", AlertMethods::getCompanyRights);
        METHODS.put("getBranchData", AlertMethods::getBranchData);
        METHODS.put("getVehicleData", AlertMethods::getVehicleData);
        METHODS.put("getUserData", AlertMethods::getUserData);
        METHODS.put("getAlertTypeData", AlertMethods::getAlertTypeData);
        METHODS.put("getAlertSound", AlertMethods::getAlertSound);
        METHODS.put("getHelpVideo", AlertMethods::getHelpVideo);
        METHODS.put("getAlertGeofenceData", AlertMethods::getAlertGeofenceData);
        METHODS.put("getPOISummaryFilterData", AlertMethods::getPOISummaryFilterData);
        METHODS.put("getAlertPOIData", AlertMethods::getAlertPOIData);
        METHODS.put("getEditAlertData", AlertMethods::getEditAlertData);
        METHODS.put("getDuplicateVehicleAlertType", AlertMethods::getDuplicateVehicleAlertType);
        METHODS.put("getAddAlertData", AlertMethods::getAddAlertData);
        METHODS.put("getAnnouncementFor", AnnouncementMethods::getAnnouncementFor);
        METHODS.put("getAnnouncementDropdownData", AnnouncementMethods::getAnnouncementDropdownData);
        METHODS.put("getAnnouncementSubLevelData", AnnouncementMethods::getAnnouncementSubLevelData);
        METHODS.put("setAnnouncementData", AnnouncementMethods::setAnnouncementData);
        METHODS.put("getAnnouncementData", AnnouncementMethods::getAnnouncementData);
        METHODS.put("updateReadStatusOfAnnouncement", AnnouncementMethods::updateReadStatusOfAnnouncement);
    }

    private final HttpServer http;
    private final JsonObject fleet;

    private FleetServer(HttpServer http, JsonObject fleet) {
        this.http = http;
        this.fleet = fleet;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with a fresh copy of the seed. */
    public static FleetServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FleetServer server = new FleetServer(http, loadSeed());
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        FleetServer server = start(Integer.getInteger("fleet.port", 8089));
        System.out.println("Fleet stand-in listening on " + server.url());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The fleet the server answers from; tests change it to make their own data. */
    public JsonObject fleet() {
        return fleet;
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private static JsonObject loadSeed() throws IOException {
        String seed = System.getProperty("fleet.seed");
        InputStream in;
        if (seed == null) {
            in = FleetServer.class.getClassLoader().getResourceAsStream("fleet-seed.json");
            if (in == null) throw new IOException("fleet-seed.json is not on the class path");
        } else if (seed.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:/.*")) {
            in = URI.create(seed).toURL().openStream();
        } else {
            in = Files.newInputStream(Path.of(seed));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!exchange.getRequestURI().getPath().equals("/mobileservice")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Req req = new Req(exchange);
            JsonObject reply;
            try {
                var method = METHODS.get(req.need("method"));
                if (method == null) throw new Fail("Unknown method " + req.get("method"));
                reply = method.apply(this, req);
            } catch (Fail f) {
                reply = f.envelope;
            }
            byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
    }

    /** The request's fields: query parameters, then form fields, a JSON object body or multipart text parts. */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        /** The file parts of a multipart body, by file name. */
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange exchange) throws IOException {
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json")) {
                for (var e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            }
        }

        private void parseMultipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part.substring(0, Math.max(head, 0)));
                if (head < 0 || !name.find()) continue;
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (file.find()) files.put(file.group(1), value);
                else fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String name) {
            return fields.get(name);
        }

        /** A field that must be present and non-blank, else the failure envelope. */
        String need(String name) {
            String value = fields.get(name);
            if (value == null || value.isBlank()) throw new Fail(name + " is required");
            return value.trim();
        }
    }

    /** Thrown by a method to answer with a failure envelope. */
    static final class Fail extends RuntimeException {
        final JsonObject envelope;

        Fail(String message) {
            this(envelope("FAIL", message));
        }

        Fail(JsonObject envelope) {
            super(envelope.get("message").getAsString());
            this.envelope = envelope;
        }
    }

    // ---- Data helpers -----------------------------------------------------------------------

    static JsonObject envelope(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    static JsonObject success(JsonArray data) {
        JsonObject o = envelope("SUCCESS", null);
        o.add("data", data);
        return o;
    }

    /** The element of a seed collection whose `key` equals `value`, or null. */
    JsonObject find(String collection, String key, String value) {
        for (JsonElement e : fleet.getAsJsonArray(collection)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A text of the seed's messages in English; the user's language, if any, in lngCode/lngMessage. */
    JsonObject message(String result, String key, String language) {
        JsonObject o = envelope(result, text("en", key));
        if (language != null) {
            o.addProperty("lngCode", language);
            String local = text(language, key);
            if (local != null) o.addProperty("lngMessage", local);
        }
        return o;
    }

    String text(String language, String key) {
        JsonObject texts = fleet.getAsJsonObject("messages").getAsJsonObject(language);
        return texts == null || !texts.has(key) ? null : texts.get(key).getAsString();
    }

    // ---- Methods ----------------------------------------------------------------------------

    /** An activation key only chooses the server: a known key answers this stand-in's address. */
    JsonObject getToConnectStatus(Req req) {
        JsonObject server = find("servers", "activationkey", req.need("activationkey"));
        if (server == null) throw new Fail(text("en", "badKey"));
        JsonObject row = new JsonObject();
        row.add("SERVERNAME", server.get("SERVERNAME"));
        row.addProperty("IPADDRESS", "127.0.0.1");
        row.add("SENDERID", server.get("SENDERID"));
        row.addProperty("SERVERURL", url());
        JsonArray data = new JsonArray();
        data.add(row);
        return success(data);
    }

    JsonObject doLogin(Req req) {
        String userName = req.need("UserName");
        String password = req.need("Password");
        String version = req.get("version");
        if (version != null && compareVersions(version, fleet.get("minAppVersion").getAsString()) < 0) {
            JsonObject update = message("UPDATE", "update", null);
            update.addProperty("title", text("en", "updateTitle"));
            update.addProperty("updateBtnText", text("en", "updateBtn"));
            return update;
        }
        JsonObject user = find("users", "username", userName);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new Fail(message("FAIL", "badLogin", user == null ? null : user.get("language").getAsString()));
        }
        String language = user.get("language").getAsString();
        if (user.get("blocked").getAsBoolean()) {
            JsonObject block = message("BLOCK", "blocked", language);
            block.addProperty("title", text("en", "blockedTitle"));
            block.addProperty("exitBtnText", text("en", "exit"));
            return block;
        }
        if ("true".equals(req.get("insert_fcm"))) {
            user.addProperty("fcmKey", req.get("FCMKEY"));
            user.addProperty("imei", req.get("MobileIMEI"));
        }
        String resellerId = user.get("resellerId").getAsString();
        JsonObject reseller = find("resellers", "id", resellerId);
        JsonObject support = reseller != null ? reseller.getAsJsonObject("support") : fleet.getAsJsonObject("support");
        JsonObject company = find("companies", "id", user.get("companyId").getAsString());

        JsonObject bean = new JsonObject();
        bean.add("userid", user.get("id"));
        bean.add("username", user.get("username"));
        bean.add("usertype", user.get("usertype"));
        bean.add("userLevel", user.get("userLevel"));
        bean.addProperty("resellerid", resellerId);
        bean.add("usergroupid", user.get("userGroupId"));
        bean.addProperty("portinfo", company != null ? company.get("portinfo").getAsString()
                : "IGNITION,AC,POWER,GPS,FUEL,DOOR");
        bean.addProperty("privacypolicyurl", url() + "privacy-policy");
        bean.add("supportLogo", support.get("logo"));
        bean.add("supportName", support.get("name"));
        bean.add("supportEmail", support.get("email"));
        bean.add("supportMobile", support.get("mobile"));
        bean.add("supportWhatsapp", support.get("whatsapp"));
        bean.add("isSmooth", user.get("isSmooth"));
        JsonArray screens = new JsonArray();
        for (JsonElement right : user.getAsJsonArray("screenRights")) {
            if (right.getAsJsonObject().get("is_view").getAsBoolean()) {
                screens.add(right.getAsJsonObject().get("screen_id").getAsString());
            }
        }
        bean.add("screeninfo", screens);
        bean.add("screenRights", user.getAsJsonArray("screenRights").deepCopy());

        JsonArray data = new JsonArray();
        data.add(bean);
        JsonObject ok = success(data);
        ok.addProperty("lngCode", language);
        return ok;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0, q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
