package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the translation web service, on loopback only. A GET of /translate?sl=..&tl=..&q=..
 * answers an HTML page whose result div holds the text translated word by word through the
 * glossary (unknown words kept as they are); a language pair the glossary lacks gets a page
 * without the result div.
 */
public class TranslationServer {
	/** "sl tl word" to translation, from lines "sl tl word translation". */
	final Map<String, String> glossary = new HashMap<String, String>();
	final HttpServer http;

	public TranslationServer(Path glossaryFile) throws IOException {
		for (String line : Files.readAllLines(glossaryFile, StandardCharsets.UTF_8)) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length == 4) glossary.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/translate", this::answer);
		http.start();
	}

	/** The base address for the app's translation-server setting. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/translate";
	}

	public void stop() {
		http.stop(0);
	}

	String translate(String from, String to, String text) {
		String pair = from + " " + to + " ";
		boolean known = false;
		for (String key : glossary.keySet()) known |= key.startsWith(pair);
		if (!known) return null;
		StringBuilder result = new StringBuilder();
		for (String word : text.trim().split("\\s+")) {
			String translated = glossary.get(pair + word.toLowerCase());
			result.append(result.length() > 0 ? " " : "").append(translated != null ? translated : word);
		}
		return result.toString();
	}

	void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String param : (raw == null ? "" : raw).split("&")) {
			int eq = param.indexOf('=');
			if (eq > 0) query.put(param.substring(0, eq), URLDecoder.decode(param.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String translated = translate(query.get("sl"), query.get("tl"), query.getOrDefault("q", ""));
		String page = "<html><body>" + (translated == null ? "<div>Language not supported</div>"
				: "<div id=\"translation\">" + translated + "</div>") + "</body></html>";
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
