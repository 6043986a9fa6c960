// Stand-in for the URL shortener: keeps the long URLs it is given and answers a short one as plain text;
// the short one redirects to the long one.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class TinyUrl
{
	static final String BASE = "http://tinyurl.example/";

	/**
	 * Short links exist only in this in-memory list and vanish with the object, unlike TinyURL,
	 * where they persist; the code is the base-36 list position plus one.
	 */
	private final List<String> longUrls = new ArrayList<>();

	synchronized void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/api-create.php"))
		{
			String url = GoogleApis.query(exchange.getRequestURI().getRawQuery()).get("url");
			if (url == null || url.isEmpty())
			{
				answer(exchange, 400, "Error");
				return;
			}
			int index = longUrls.indexOf(url);
			if (index < 0)
			{
				longUrls.add(url);
				index = longUrls.size() - 1;
			}
			answer(exchange, 200, BASE + Integer.toString(index + 1, 36));
			return;
		}
		int index;
		try
		{
			index = Integer.parseInt(path.substring(1), 36) - 1;
		}
		catch (NumberFormatException e)
		{
			index = -1;
		}
		if (index < 0 || index >= longUrls.size())
		{
			answer(exchange, 404, "Not found");
			return;
		}
		exchange.getResponseHeaders().add("Location", longUrls.get(index));
		exchange.sendResponseHeaders(301, -1);
		exchange.close();
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
