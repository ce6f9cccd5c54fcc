/*
 * Serves the corelib actions on a loopback port chosen at start (port 0), which url() reports.
 * handle reads the raw form body, answer checks the signature and dispatches on action, then the
 * action and its response_code are logged and the map is sent as JSON with response_code and
 * response_data. The HTTP status is 200 even when response_code is 401, 404 or 400. answer, the
 * hold methods and the log append all lock this object, so the update, welcome message and links
 * held before a request shape its answer, and device ids count up from device-1.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the corelib web service: the one endpoint (CLConfiguration.URLWS, set with
 * CLMainCoreLManager.setWebServicesUrl) that corelib, cfulib and welcomemessagelib post their
 * actions to. A small working replacement on loopback, in-process. It checks every request's
 * "check" (MD5 of the upper-cased parts joined by "||", ending with its authorization key) and
 * answers "401" when it does not verify or names an unknown device; registers devices and hands
 * out ids; records their information, additional parameters, push tokens and opened campaigns;
 * answers mpGetUpdate from the version it holds and mpGetWelcomeMessage from the message it holds;
 * resolves link codes (mpGetUrl, code=...) to the URLs it holds. Bodies are form pairs that the
 * client does not URL-encode, so they are read as they come.
 */
public class CoreLibWebService {

    private final String authorizationKey;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private int lastDeviceNumber;

    /** Registered devices: mpDeviceIdentifier to the device fields and push_additional_params[k] last sent. */
    public final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    /** mpDeviceIdentifier to its push token and environment. */
    public final Map<String, String> pushTokens = new HashMap<>();
    /** mpDeviceIdentifier to the campaign ids reported opened. */
    public final Map<String, List<String>> openedCampaigns = new HashMap<>();
    /** Each request as "action -> response_code". */
    public final List<String> log = new ArrayList<>();

    private final Map<String, String> update = new HashMap<>();
    private final Map<String, String> welcomeMessage = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();

    public CoreLibWebService(String authorizationKey) throws Exception {
        this.authorizationKey = authorizationKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ws", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ws";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last version of the app, offered to any older app_version. */
    public synchronized void holdUpdate(String version, String url, boolean willBlock, int displayLaunch, int displayEvery) {
        update.put("last_version", version);
        update.put("last_version_url", url);
        update.put("last_version_will_block", willBlock ? "1" : "0");
        update.put("display_launch", String.valueOf(displayLaunch));
        update.put("display_evry", String.valueOf(displayEvery));
    }

    public synchronized void holdWelcomeMessage(String id, String title, String message, int displayLaunch, int displayEvery) {
        welcomeMessage.put("wm_id", id);
        welcomeMessage.put("wm_title", title);
        welcomeMessage.put("wm_message", message);
        welcomeMessage.put("dismiss_btn_text", "Fermer");
        welcomeMessage.put("wm_display_launch", String.valueOf(displayLaunch));
        welcomeMessage.put("wm_display_every", String.valueOf(displayEvery));
    }

    public synchronized void holdLink(String code, String url) {
        links.put(code, url);
    }

    private void handle(HttpExchange exchange) {
        try {
            Map<String, String> request = form(exchange.getRequestBody());
            Map<String, Object> answer = answer(request);
            synchronized (this) {
                log.add(request.get("action") + " -> " + answer.get("response_code"));
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> form(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                pairs.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return pairs;
    }

    private synchronized Map<String, Object> answer(Map<String, String> r) throws Exception {
        String action = String.valueOf(r.get("action"));
        String id = value(r, "mp_device_identifier");
        String timestamp = value(r, "timestamp");
        Map<String, Object> data = new LinkedHashMap<>();
        switch (action) {
            case "mpRegisterDevice": {
                if (!verified(r, value(r, "device_identifier"), value(r, "app_identifier"), timestamp))
                    return response("401", data);
                String newId = "device-" + (++lastDeviceNumber);
                Map<String, String> device = new LinkedHashMap<>(r);
                device.keySet().removeAll(List.of("action", "timestamp", "check"));
                devices.put(newId, device);
                data.put("mpDeviceIdentifier", newId);
                return response("200", data);
            }
            case "mpUpdateDeviceInformation":
                if (!devices.containsKey(id) || !verified(r, id, timestamp))
                    return response("401", data);
                for (Map.Entry<String, String> e : r.entrySet())
                    if (!List.of("action", "timestamp", "check", "mp_device_identifier").contains(e.getKey()))
                        devices.get(id).put(e.getKey(), e.getValue());
                return response("200", data);
            case "mpRegisterPushInformation":
                if (!devices.containsKey(id) || !verified(r, id, value(r, "push_identifier"), timestamp))
                    return response("401", data);
                pushTokens.put(id, value(r, "push_identifier") + " (environment " + value(r, "push_environment") + ")");
                return response("200", data);
            case "mpRegisterOpenedNotifications": {
                if (!devices.containsKey(id) || !verified(r, id, value(r, "push_identifier"), timestamp))
                    return response("401", data);
                Map<String, Integer> status = new LinkedHashMap<>();
                for (int i = 0; r.containsKey("campaigns[" + i + "][campaign_id]"); i++) {
                    String campaign = r.get("campaigns[" + i + "][campaign_id]");
                    openedCampaigns.computeIfAbsent(id, k -> new ArrayList<>()).add(campaign);
                    status.put(campaign, 1);
                }
                data.put("notification_status_data", status);
                return response("200", data);
            }
            case "mpGetUpdate": {
                if (!verified(r, id, timestamp))
                    return response("401", data);
                String last = update.get("last_version");
                boolean newer = last != null && compareVersions(last, value(r, "app_version")) > 0;
                data.put("has_update", newer ? "1" : "0");
                if (last != null) {
                    data.putAll(update);
                    data.put("version_title", "Version " + last + " disponible");
                    data.put("version_description", "Une nouvelle version (" + last + ") remplace la vôtre ("
                            + value(r, "app_version") + ").");
                    data.put("accept_btn_text", "Mettre à jour");
                    data.put("cancel_btn_text", "Plus tard");
                }
                return response("200", data);
            }
            case "mpGetWelcomeMessage":
                if (!verified(r, id, timestamp))
                    return response("401", data);
                data.put("has_wm", welcomeMessage.isEmpty() ? "0" : "1");
                data.putAll(welcomeMessage);
                return response("200", data);
            case "mpGetUrl": {
                if (!verified(r, id, value(r, "code"), timestamp))
                    return response("401", data);
                String url = links.get(value(r, "code"));
                if (url == null)
                    return response("404", data);
                data.put("url", url);
                return response("200", data);
            }
            default:
                return response("400", data);
        }
    }

    private static String value(Map<String, String> r, String key) {
        String v = r.get(key);
        return v != null ? v : "";
    }

    private boolean verified(Map<String, String> r, String... parts) throws Exception {
        String signed = String.join("||", parts) + "||" + authorizationKey;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toUpperCase().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(value(r, "check"));
    }

    private static Map<String, Object> response(String code, Map<String, Object> data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("response_code", code);
        response.put("response_data", data);
        return response;
    }

    /** Dotted versions compared number by number, "1.10" after "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0)
                return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
