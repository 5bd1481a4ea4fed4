// Stand-in for the charging platform behind the gateway, which owns the stations and commands the
// chargers: not that platform, only enough for the gateway to forward to. It answers a POST to
// /<name> with {"Ret":0,"Msg":"","Data":<the body it received>}.
// Start: java stubs/ChargePlatformStub.java 8090
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ChargePlatformStub {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = ("{\"Ret\":0,\"Msg\":\"\",\"Data\":" + body + "}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

}
