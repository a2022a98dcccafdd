package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (server.example and stats-server.example): members, widget ids, push requests,
 * flags and trends, kept in memory; the places and their numbers are read from places.csv beside it.
 */
public class StubServer {
    public final Map<Integer, String> memberPlaces = new ConcurrentHashMap<>();
    public final Map<String, String> widgetIdsByToken = new ConcurrentHashMap<>();
    public final List<Integer> pushQueue = new CopyOnWriteArrayList<>();
    private final Map<String, List<String[]>> trends = new LinkedHashMap<>();
    private final AtomicInteger nextMemberId = new AtomicInteger(1);
    public final HttpServer http;

    public StubServer(Path data, int port) throws IOException {
        for (String line : Files.readAllLines(data)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] row = line.split(",");
                trends.computeIfAbsent(row[0], place -> new ArrayList<>()).add(row);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/php/vhope/register.php", exchange -> handle(exchange, this::register));
        http.createContext("/php/vhope/clearids.php", exchange -> handle(exchange, params ->
                memberPlaces.remove(Integer.parseInt(params.get("id"))) != null ? "{}" : null));
        http.createContext("/php/vhope/pushdata.php", exchange -> handle(exchange, params -> {
            int id = Integer.parseInt(params.get("id"));
            return memberPlaces.containsKey(id) && pushQueue.add(id) ? "{}" : null;
        }));
        http.createContext("/php/vhope/trend.php", exchange -> handle(exchange, params -> trend(params.get("place"))));
        http.createContext("/php/rates/flags/", this::flag);
        http.start();
    }

    /** A token with a place makes a new member; a token with data (widget ids) records them for that token. */
    private String register(Map<String, String> params) {
        String token = params.get("token");
        String place = params.get("place");
        if (token == null) {
            return null;
        }
        if (place != null) {
            if (!trends.containsKey(place)) {
                return null;
            }
            int id = nextMemberId.getAndIncrement();
            memberPlaces.put(id, place);
            return "{\"item\": " + id + "}";
        }
        String data = params.get("data");
        if (data == null) {
            return null;
        }
        widgetIdsByToken.put(token, data);
        return "{}";
    }

    private String trend(String place) {
        if (!trends.containsKey(place)) {
            return null;
        }
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (String[] row : trends.get(place)) {
            items.add(String.format("{\"dat\":\"%s\",\"inf\":\"%s\",\"cur\":\"%s\",\"dea\":\"%s\"}", row[1], row[2], row[3], row[4]));
        }
        return items.toString();
    }

    /** A plain one-colour PNG for a known place. */
    private void flag(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/php/rates/flags/".length());
        String place = name.endsWith(".png") ? name.substring(0, name.length() - 4) : "";
        if (!trends.containsKey(place)) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(40, 28, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((place.hashCode() & 0xFF) / 255f, 0.8f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        reply(exchange, 200, "image/png", png.toByteArray());
    }

    interface Endpoint {
        /** The JSON answer, or null for an error status. */
        String answer(Map<String, String> params);
    }

    /** Reads the query and form parameters, answers 200 with the endpoint's JSON, or 404 when it has none. */
    private static void handle(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String answer;
        try {
            answer = endpoint.answer(params);
        } catch (NumberFormatException e) {
            answer = null;
        }
        reply(exchange, answer == null ? 404 : 200, "application/json",
                (answer == null ? "{\"error\":\"unknown\"}" : answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the stand-in alone on port 80, from the project's root. */
    public static void main(String[] args) throws IOException {
        new StubServer(Paths.get("stubs/server/places.csv"), 80);
        System.out.println("server stand-in listening on 127.0.0.1:80");
    }
}
