// Stand-in for the plugin's backend: a small HTTP server on 127.0.0.1 that answers the app's
// ad-source list (GET adSource/list) from a JSON file, with each network block's lookedNum counted
// from the Impressed statistics received today, and keeps the statistics batches posted to
// statistics/batch/ for a run to read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubBackend {
    /** The network blocks of an AdSource. */
    private static final String[] NETWORKS = {"admob", "applovin", "bigo", "chartboost", "inMobi",
            "ironSource", "meta", "mintegral", "pangle", "unity", "vungle"};

    /** One accepted batch and the (server local) day it came. */
    private record Batch(LocalDate day, List<JsonObject> statistics) {
    }

    private final Path adSourceFile;
    private final List<Batch> batches = new CopyOnWriteArrayList<>();
    private volatile boolean acceptStatistics = true;
    private HttpServer server;

    /** adSourceFile holds the app's AdSourceListResponse JSON ({"list":[AdSource...]}). */
    public StubBackend(Path adSourceFile) {
        this.adSourceFile = adSourceFile;
    }

    /** Binds an ephemeral port on 127.0.0.1 and returns the base URL, "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/adSource/list", this::adSourceList);
        server.createContext("/statistics/batch/", this::statisticsBatch);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** When false, the statistics endpoint answers 500 and keeps nothing. */
    public void setAcceptStatistics(boolean accept) {
        this.acceptStatistics = accept;
    }

    /** Every statistic of the accepted batches, in the order received. */
    public List<JsonObject> received() {
        List<JsonObject> all = new ArrayList<>();
        for (Batch batch : batches) {
            all.addAll(batch.statistics());
        }
        return all;
    }

    /** The number of accepted batches. */
    public int batches() {
        return batches.size();
    }

    // GET adSource/list?appId=X: the file's list, with lookedNum set on every network block.
    private void adSourceList(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        JsonObject response = JsonParser.parseString(Files.readString(adSourceFile, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement list = response.get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement source : list.getAsJsonArray()) {
                if (!source.isJsonObject()) {
                    continue;
                }
                JsonElement placeId = source.getAsJsonObject().get("id");
                for (String network : NETWORKS) {
                    JsonElement adapter = source.getAsJsonObject().get(network);
                    if (adapter != null && adapter.isJsonObject()) {
                        adapter.getAsJsonObject().addProperty("lookedNum",
                                impressedToday(placeId, adapter.getAsJsonObject().get("codePlaceId")));
                    }
                }
            }
        }
        answer(exchange, 200, response.toString());
    }

    // POST statistics/batch/ with a JSON array of AppStatistic objects.
    private void statisticsBatch(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        if (!acceptStatistics) {
            answer(exchange, 500, "{\"code\":500}");
            return;
        }
        JsonArray array;
        try {
            array = JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            answer(exchange, 400, "{\"code\":400}");
            return;
        }
        List<JsonObject> statistics = new ArrayList<>();
        for (JsonElement statistic : array) {
            if (statistic.isJsonObject()) {
                statistics.add(statistic.getAsJsonObject());
            }
        }
        batches.add(new Batch(LocalDate.now(), statistics));
        answer(exchange, 200, "{\"code\":0}");
    }

    /** Impressed statistics received today for this ad place (AdSource id) and network unit. */
    private int impressedToday(JsonElement placeId, JsonElement codePlaceId) {
        if (placeId == null || placeId.isJsonNull() || codePlaceId == null || codePlaceId.isJsonNull()) {
            return 0;
        }
        LocalDate today = LocalDate.now();
        int count = 0;
        for (Batch batch : batches) {
            if (!batch.day().equals(today)) {
                continue;
            }
            for (JsonObject statistic : batch.statistics()) {
                JsonElement status = statistic.get("loadStatus");
                if (status != null && status.isJsonPrimitive() && "Impressed".equals(status.getAsString())
                        && placeId.equals(statistic.get("adPlaceId"))
                        && codePlaceId.equals(statistic.get("sourceAdId"))) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
