// Stands in for the learning portal server (the app's backend at AppUtils.Url), for runs and tests on this machine.
// HTTP side: binds 127.0.0.1, serves every endpoint under /APIs/, parses form and multipart bodies, serves files.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer {

    private static final String ROOT = "/APIs/";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Portal portal;
    private final String url;

    private PortalServer(int port, String seedPath) throws IOException {
        Seed seed = Seed.load(seedPath);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
        portal = new Portal(seed, url);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "portal-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** Starts the stand-in on port (0 picks a free one) with the given seed file (null: stubs/seed.json). */
    public static PortalServer start(int port, String seedPath) throws IOException {
        return new PortalServer(port, seedPath == null ? "stubs/seed.json" : seedPath);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>/APIs/ */
    public String url() {
        return url;
    }

    /** The last OTP the SMS gateway sent to this mobile and not yet used, or null. */
    public String lastOtp(String mobile) {
        return portal.lastOtp(mobile);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        PortalServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Portal stand-in listening on " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonElement answer;
            try {
                Media file = "GET".equals(exchange.getRequestMethod()) ? portal.file(path) : null;
                if (file != null) {
                    send(exchange, 200, file.contentType, file.bytes);
                    return;
                }
                if (path.matches("(images|notes|uploads)/.*")) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String endpoint = path.replaceFirst("/?(index\\.php)?$", "");
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                answer = answer(endpoint, exchange.getRequestURI().getRawQuery(), body, type);
            } catch (RuntimeException e) {
                answer = failure("Malformed request");
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String endpoint, String query, byte[] body, String type) {
        if (endpoint.equals("Imageuploadserver")) {
            return upload(body, type);
        }
        Map<String, String> form = new HashMap<>();
        parseForm(query, form);
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        JsonElement answer = portal.call(endpoint, form);
        return answer != null ? answer : failure("Unknown endpoint " + endpoint);
    }

    private static void parseForm(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // multipart/form-data: text part "auth_token" and file part "image".
    private JsonElement upload(byte[] body, String type) {
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (!boundary.find()) {
            return failure("Expected a multipart body");
        }
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        String token = null;
        byte[] image = null;
        String imageType = null;
        // Prefixing CRLF lets the first delimiter match like the others.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;  // skip the CRLF (or "--" at the end)
            int next = indexOf(data, delimiter, start);
            int split = indexOf(data, blank, start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = new String(data, start, split - start, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(data, split + blank.length, next);
            Matcher name = PART_NAME.matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            if (partName.equals("auth_token")) {
                token = new String(content, StandardCharsets.UTF_8).trim();
            } else if (partName.equals("image")) {
                Matcher partType = PART_TYPE.matcher(headers);
                image = content;
                imageType = partType.find() ? partType.group(1) : null;
            }
            at = next;
        }
        return portal.upload(token == null ? "" : token, image, imageType);
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            int j = 0;
            while (j < target.length && data[i + j] == target[j]) {
                j++;
            }
            if (j == target.length) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
