package mailservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vellalor.perrankana.esecretsantapp.model.DataRequest;
import com.vellalor.perrankana.esecretsantapp.model.DataResponse;
import com.vellalor.perrankana.esecretsantapp.model.SecretSanta;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the group's web service, which cannot be had here: a small HTTP server on
 * 127.0.0.1 answering admin-ajax.php?action=ssa_send_emails_v2. It draws who gives to whom and
 * "sends" each e-mail by writing it as a file into its outbox folder.
 */
public class EmailServiceStub {
    private final Gson mGson = new Gson();
    private final HttpServer mServer;
    private final File mOutbox;

    /**
     * Starts on a free port, with a new outbox folder.
     */
    public EmailServiceStub() throws IOException {
        mOutbox = Files.createTempDirectory("essapp-outbox").toFile();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/admin-ajax.php", this::handle);
        mServer.start();
    }

    /**
     * The endpoint that DataMediator takes in the essapp.endpoint system property.
     */
    public String getEndpoint() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public File getOutbox() {
        return mOutbox;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())
                || !"action=ssa_send_emails_v2".equals(exchange.getRequestURI().getQuery())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        DataRequest request = mGson.fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), DataRequest.class);
        DataResponse response = send(request.getSantas(), request.getMessage());
        byte[] body = mGson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Shuffles the santas into a circle: each gives to the next one, so nobody draws himself.
     */
    private DataResponse send(List<SecretSanta> santas, String message) throws IOException {
        if (santas == null || santas.size() < 2) {
            return new DataResponse(false, "A draw needs at least two santas: no e-mail was sent.");
        }
        List<SecretSanta> circle = new ArrayList<>(santas);
        Collections.shuffle(circle);
        for (int i = 0; i < circle.size(); i++) {
            SecretSanta giver = circle.get(i);
            SecretSanta receiver = circle.get((i + 1) % circle.size());
            String mail = "To: " + giver.getEmail() + "\nSubject: Your secret santa\n\n"
                    + "Hello " + giver.getName() + ", you are the secret santa of "
                    + receiver.getName() + ".\n\n" + (message == null ? "" : message) + "\n";
            File file = File.createTempFile("mail-", ".txt", mOutbox);
            Files.write(file.toPath(), mail.getBytes(StandardCharsets.UTF_8));
        }
        return new DataResponse(true, circle.size() + " e-mails sent.");
    }
}
