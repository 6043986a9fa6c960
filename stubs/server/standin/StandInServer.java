// Stand-in for the app's outside servers (the REST server, Google's web APIs, the URL shortener), for tests and
// the start command. One plain HTTP server on 127.0.0.1 (or standin.ip), and HTTPS for Google's web APIs; the JVM
// hosts file (src/test/resources/hosts) points the names that
// the app's code uses at it.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StandInServer
{
	/** The answer of one REST operation: its ErrorCode and Result, and a session token for the TokenHeader header. */
	public static class Reply
	{
		final String      errorCode;
		final JsonElement result;
		String            token;
		/** An answer that is the bare Result under "<Op>Result", without ErrorCode (GetToken). */
		boolean           bare;

		Reply(String errorCode, JsonElement result)
		{
			this.errorCode = errorCode;
			this.result = result;
		}

		static Reply ok(Object result)
		{
			return new Reply(SUCCESS, result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
		}

		static Reply error(String errorCode)
		{
			return new Reply(errorCode, null);
		}

		/** An error whose Result still carries a value (e.g. the request id of NO_DRIVERS_FOUND). */
		static Reply error(String errorCode, Object result)
		{
			return new Reply(errorCode, GSON.toJsonTree(result));
		}

		Reply withToken(String token)
		{
			this.token = token;
			return this;
		}
	}

	/** One REST operation: the request's JSON body (an empty object when there is none) and its TokenHeader. */
	public interface Operation
	{
		Reply answer(JsonObject body, String token) throws Exception;
	}

	public static final String SUCCESS = "1.000";
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private final Map<String, Operation> operations = new HashMap<>();
	private final Path                   data;
	private State                        state;

	public StandInServer(Path data)
	{
		this.data = data;
	}

	public JsonElement readData(String name) throws IOException
	{
		try (Reader reader = Files.newBufferedReader(data.resolve(name), StandardCharsets.UTF_8))
		{
			return JsonParser.parseReader(reader);
		}
	}

	public Path dataFile(String name)
	{
		return data.resolve(name);
	}

	/** Registers an operation under "Service.svc/Op". */
	public void register(String path, Operation operation)
	{
		operations.put(path, operation);
	}

	/**
	 * Loads the state from the data files and registers every service of the REST server. The keystore file holds
	 * the key and IV that the app's MyKeystoreProvider encrypts with.
	 */
	public State startRest(Path keystoreFile) throws IOException
	{
		state = new State(this, new Keystore(keystoreFile));
		new MainService(this, state).register();
		new SecurityService(this, state).register();
		new ClientService(this, state).register();
		new RideService(this, state).register();
		new DriverService(this, state).register();
		new MyNetTaxiService(this, state).register();
		new TokenService(this, state).register();
		return state;
	}

	/**
	 * Serves the REST server, Google's web APIs, the URL shortener and the control of the drivers' side on
	 * plain HTTP, and Google's web APIs on HTTPS too when a TLS keystore (PKCS12, password "standin") is given.
	 */
	public void start(String ip, int port, int tlsPort, Path tlsKeystore) throws Exception
	{
		GoogleApis google = new GoogleApis(this);
		TinyUrl tinyUrl = new TinyUrl();
		Control control = new Control(state, google);
		HttpServer server = HttpServer.create(new InetSocketAddress(ip, port), 0);
		server.createContext("/WS/Contratos/", this::handleRest);
		server.createContext("/maps/api/", google::handle);
		server.createContext("/control/", control::handle);
		server.createContext("/", tinyUrl::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		if (tlsKeystore != null && Files.exists(tlsKeystore))
		{
			char[] password = "standin".toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(tlsKeystore))
			{
				keyStore.load(in, password);
			}
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(keyStore, password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(keys.getKeyManagers(), null, null);
			HttpsServer secure = HttpsServer.create(new InetSocketAddress(ip, tlsPort), 0);
			secure.setHttpsConfigurator(new HttpsConfigurator(tls));
			secure.createContext("/maps/api/", google::handle);
			secure.setExecutor(Executors.newCachedThreadPool());
			secure.start();
		}
	}

	private void handleRest(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath().substring("/WS/Contratos/".length());
		Operation operation = operations.get(path);
		if (operation == null)
		{
			send(exchange, 404, "{}");
			return;
		}
		String text;
		try (InputStream in = exchange.getRequestBody())
		{
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		JsonObject body = new JsonObject();
		if (!text.trim().isEmpty())
		{
			JsonElement parsed = JsonParser.parseString(text);
			if (parsed.isJsonObject())
			{
				body = parsed.getAsJsonObject();
			}
		}
		Reply reply;
		try
		{
			Object lock = state == null ? this : state;
			synchronized (lock)
			{
				reply = operation.answer(body, exchange.getRequestHeaders().getFirst("TokenHeader"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			send(exchange, 500, "{}");
			return;
		}
		String key = path.substring(path.indexOf('/') + 1) + "Result";
		JsonObject answer = new JsonObject();
		if (reply.bare)
		{
			answer.add(key, reply.result);
		}
		else
		{
			JsonObject wrapper = new JsonObject();
			wrapper.addProperty("ErrorCode", reply.errorCode);
			wrapper.add("Result", reply.result);
			answer.add(key, wrapper);
		}
		if (reply.token != null)
		{
			exchange.getResponseHeaders().add("TokenHeader", reply.token);
		}
		send(exchange, 200, GSON.toJson(answer));
	}

	static void send(HttpExchange exchange, int status, String text) throws IOException
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer(Paths.get(System.getProperty("stubs.data", "stubs/data")));
		server.startRest(Paths.get(System.getProperty("standin.keystore", "src/main/resources/keystore.properties")));
		String tls = System.getProperty("standin.tls");
		server.start(System.getProperty("standin.ip", "127.0.0.1"), Integer.getInteger("standin.http.port", 80),
				Integer.getInteger("standin.https.port", 443), tls == null ? null : Paths.get(tls));
		System.out.println("stand-in servers up");
	}
}
