package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the login web service of the account screens (RetrofitUtils.LOGIN_URL, POST
 * {url}/login) and the two account pages around it (WebViewActivity.URL_INFO, URL_ACCOUNT).
 * A plain sign-in stand-in on loopback, in-process: it always refuses. It answers each login
 * with the property list that LoginResponse reads, CodeOk false and a message; any other path
 * gets a small HTML page.
 */
public class LoginService {

    public static final String MESSAGE = "Connexion refusée : aucun compte n'est ouvert sur ce service de remplacement.";

    private final HttpServer server;
    /** The forms posted to /login, as received. */
    public final List<String> forms = new ArrayList<>();

    public LoginService() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) {
        try {
            String type, body;
            if (exchange.getRequestURI().getPath().equals("/login")) {
                synchronized (this) {
                    forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
                type = "application/x-plist";
                body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\"><dict>"
                        + "<key>CodeOk</key><false/><key>message</key><string>" + MESSAGE + "</string></dict></plist>";
            } else {
                type = "text/html; charset=utf-8";
                body = "<html><body><h1>Mon compte</h1><p>Page " + exchange.getRequestURI().getPath() + "</p></body></html>";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
