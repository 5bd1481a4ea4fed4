/*
 * Runs the application end to end on a random port against a named in-memory H2 database, with a
 * local HttpServer on a free port as the backend that protocol calls are forwarded to. The tests
 * drive the admin and protocol endpoints over HTTP through TestRestTemplate and check the database
 * service directly. All tests share one context and one database, so each uses its own merchant
 * numbers (M…, A…, P…). The protocol test stops the backend at its end.
 */
package com.evtevia.hlht;

import static org.junit.jupiter.api.Assertions.*;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.entity.PWorkeyInfo;
import com.evtevia.hlht.service.MerchManageService;
import com.evtevia.hlht.vo.InterfaceAuthVo;
import com.evtevia.hlht.vo.MerchantWorkeyInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.*;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:h2:mem:hlht")
class HlhtApplicationTest {

	/** The platform behind the gateway: answers {"Ret":0,"Msg":<path>,"Data":<body>}. */
	private static HttpServer backend;

	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private MerchManageService merchManageService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Runs before the context starts, so the backend is already listening and hlht.backend-url
	 * carries its actual port when the protocol service reads the property.
	 */
	@DynamicPropertySource
	static void startBackend(DynamicPropertyRegistry registry) throws Exception {
		backend = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		backend.createContext("/", exchange -> {
			// Echoes the request path as Msg and the raw body as Data, so a forwarded call shows
			// which path and body reached the backend. The answer parses as JSON only if the body
			// was JSON.
			byte[] answer = ("{\"Ret\":0,\"Msg\":\"" + exchange.getRequestURI() + "\",\"Data\":"
					+ new String(exchange.getRequestBody().readAllBytes()) + "}").getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		backend.start();
		registry.add("hlht.backend-url", () -> "http://localhost:" + backend.getAddress().getPort());
	}

	@Test
	void merchManageServiceFindsAndDeletes() {
		// Rows are inserted directly, so the service is tested on data it did not write itself.
		jdbcTemplate.update("insert into c_merchant_inf (merchant_no, consid, password) values (?, ?, ?)", "M100", "C9", "pw9");
		jdbcTemplate.update("insert into p_workey_info (merchant_id, merchant_no, key_type, work_key) values (1, ?, 2, ?), (1, ?, 1, ?)",
				"M100", "K2", "M100", "K1");
		CMerchantInf merchant = merchManageService.getMerchantByNo("M100");
		assertEquals("C9", merchant.getConsID());
		// Set.copyOf keeps only one of any equal elements, so size 1 asserts that two separate
		// loads of one row are equal.
		assertEquals(1, Set.copyOf(List.of(merchant, merchManageService.getMerchantByNo("M100"))).size());
		// Checks that toString leaves the password out.
		assertFalse(merchant.toString().contains("pw9"));
		List<PWorkeyInfo> keys = merchManageService.merchantWorkey("M100");
		// Keys come back ordered by key_type, so K1 precedes K2 although it was inserted second.
		assertEquals(List.of("K1", "K2"), keys.stream().map(PWorkeyInfo::getWorkKey).toList());
		assertEquals(1, Set.copyOf(keys).size());
		assertNull(merchManageService.getMerchantByNo("UNKNOWN"));
		assertTrue(merchManageService.deleteMerchantInfos("M100"));
		assertTrue(merchManageService.merchantWorkey("M100").isEmpty());
		// The second delete finds no merchant row and returns false.
		assertFalse(merchManageService.deleteMerchantInfos("M100"));
	}

	@Test
	void adminSavesListsLoadsUpdatesAndDeletes() {
		// The merchants are saved out of order to show the list is sorted by merchant number. The
		// save without a number is refused with false.
		assertTrue(save("A002", "Beta", "workeyTwo", "K2"));
		assertTrue(save("A001", "Alpha", "workeyOne", "K1"));
		assertFalse(save(null, "No number", "workeyOne", "K1"));
		assertEquals(List.of("A001", "A002"), merchantNumbers());
		MerchantWorkeyInfo alpha = load("A001");
		assertEquals("Alpha", alpha.getMerchantInfo().getMerchantName());
		assertEquals("K1", alpha.getWorkeyOne());

		// Re-saving A001 with only workeyTen replaces the whole key set: merchantId survives and
		// workeyOne is gone.
		assertTrue(save("A001", "Alpha 2", "workeyTen", "K10"));
		MerchantWorkeyInfo updated = load("A001");
		assertEquals("Alpha 2", updated.getMerchantInfo().getMerchantName());
		assertEquals(alpha.getMerchantInfo().getMerchantId(), updated.getMerchantInfo().getMerchantId());
		assertNull(updated.getWorkeyOne());
		assertEquals("K10", updated.getWorkeyTen());

		// The first DELETE removes A001 and answers true; the repeat finds nothing and answers
		// false.
		for (boolean deleted : new boolean[] { true, false }) {
			assertEquals(deleted, rest.exchange("/admin/merchants/A001", HttpMethod.DELETE, null, Boolean.class).getBody());
		}
		assertNull(load("A001"));
		assertEquals(List.of("A002"), merchantNumbers());

		String workey = rest.getForObject("/admin/workey", String.class);
		assertTrue(workey.matches("[0-9A-F]{16}"), workey);
		// Two requests are expected to give different random keys.
		assertNotEquals(workey, rest.getForObject("/admin/workey", String.class));
	}

	@Test
	void adminAuthorizesInterfacesAndPagesTheFullList() {
		// A003 is never saved as a merchant, because authorizations are stored without checking
		// that the merchant exists.
		authorize("A003", "query_stations_info", "notification_station_status", "query_stop_charge");
		// Posting ifResponse 0 for a name that is already authorized overwrites that row, so
		// query_stop_charge drops out of the authorized list.
		assertTrue(rest.postForObject("/admin/merchants/A003/interfaces",
				List.of(Map.of("interfaceName", "query_stop_charge", "ifResponse", "0")), Boolean.class));
		// Only ifResponse 1 rows come back, sorted by interface name.
		assertEquals("[{\"merchantNo\":\"A003\",\"interfaceName\":\"notification_station_status\",\"ifResponse\":\"1\"},"
				+ "{\"merchantNo\":\"A003\",\"interfaceName\":\"query_stations_info\",\"ifResponse\":\"1\"}]",
				rest.getForObject("/admin/merchants/A003/interfaces", String.class));
		// Page 1 has eight entries and page 2 the remaining six. The expected strings therefore
		// pin INTERFACE_NAMES to 14 names, with the two authorized ones at positions 1 and 10.
		assertEquals("10000000", page(1));
		assertEquals("010000", page(2));
	}

	@Test
	void protocolGivesTokensThenChecksTokenAndAuthorizationAndForwards() throws Exception {
		save("P002", "Power", "workeyOne", "K1");
		authorize("P002", "notification_station_status");
		// P002's password is "secret" from save(), so this call grants a token valid for 7200
		// seconds.
		JsonNode granted = token("P002", "secret");
		assertEquals("0 0 7200", granted.get("SuccStat") + " " + granted.get("FailReason") + " "
				+ granted.get("TokenAvailableTime"));
		// A wrong secret gives SuccStat 1 and FailReason 2 with no token fields; an unknown
		// operator gives FailReason 1.
		assertEquals("{\"OperatorID\":\"P002\",\"SuccStat\":1,\"FailReason\":2}", token("P002", "nope").toString());
		assertEquals(1, token("NOBODY", "secret").get("FailReason").asInt());
		String token = granted.get("AccessToken").asText();

		// The backend's answer comes back verbatim: Msg shows the forwarded path and Data the
		// original body.
		assertEquals("{\"Ret\":0,\"Msg\":\"/notification_station_status\",\"Data\":{\"StationID\":\"S1\"}}",
				call("notification_station_status", token, "{\"StationID\":\"S1\"}").toString());
		// A valid token on an interface P002 was not authorized for yields 4004.
		assertEquals(4004, call("query_stations_info", token, "{}").get("Ret").asInt());
		// This token is unexpired but carries the signature 00, so the comparison fails and 4002
		// comes back.
		String badSignature = "P002." + (System.currentTimeMillis() + 60000) + ".00";
		assertEquals(4002, call("notification_station_status", badSignature, "{}").get("Ret").asInt());
		// A correctly signed token whose expiry is 1000 ms after the epoch is rejected for its
		// expiry alone.
		Mac mac = Mac.getInstance("HmacMD5");
		mac.init(new SecretKeySpec("secret".getBytes(), "HmacMD5"));
		String expired = "P002.1000." + HexFormat.of().withUpperCase().formatHex(mac.doFinal("P002.1000".getBytes()));
		assertEquals(4002, call("notification_station_status", expired, "{}").get("Ret").asInt());

		// Once the backend is stopped, the send fails with an IOException, which the service turns
		// into Ret 500.
		backend.stop(0);
		assertEquals(500, call("notification_station_status", token, "{}").get("Ret").asInt());
	}

	/** Saves a merchant with password "secret" and one work key. */
	private boolean save(String merchantNo, String merchantName, String workeyProperty, String workey) {
		CMerchantInf merchant = new CMerchantInf();
		merchant.setMerchantNo(merchantNo);
		merchant.setMerchantName(merchantName);
		merchant.setPassword("secret");
		// The work key is sent as a top-level property next to merchantInfo, matching the flat
		// workey properties of MerchantWorkeyInfo.
		return rest.postForObject("/admin/merchants", Map.of("merchantInfo", merchant, workeyProperty, workey), Boolean.class);
	}

	private MerchantWorkeyInfo load(String merchantNo) {
		return rest.getForObject("/admin/merchants/" + merchantNo, MerchantWorkeyInfo.class);
	}

	private List<String> merchantNumbers() {
		// Filters on the A prefix so that merchants saved by other tests in the shared database do
		// not disturb the expected lists.
		return Arrays.stream(rest.getForObject("/admin/merchants", CMerchantInf[].class))
				.map(CMerchantInf::getMerchantNo).filter(no -> no.startsWith("A")).toList();
	}

	private void authorize(String merchantNo, String... interfaceNames) {
		assertTrue(rest.postForObject("/admin/merchants/" + merchantNo + "/interfaces", Arrays.stream(interfaceNames)
				.map(name -> Map.of("interfaceName", name, "ifResponse", "1")).toList(), Boolean.class));
	}

	/** The ifResponse values of one page of eight of A003's full list, joined. */
	private String page(int currentPage) {
		return Arrays.stream(rest.getForObject("/admin/merchants/A003/interfaces/all?currentPage=" + currentPage
				+ "&pageSize=8", InterfaceAuthVo[].class)).map(InterfaceAuthVo::getIfResponse)
				.collect(Collectors.joining());
	}

	private JsonNode token(String operatorId, String secret) {
		return rest.postForObject("/query_token", Map.of("OperatorID", operatorId, "OperatorSecret", secret),
				JsonNode.class);
	}

	private JsonNode call(String interfaceName, String token, String body) {
		HttpHeaders headers = new HttpHeaders();
		// Sends "Authorization: Bearer <token>", which ProtocolController strips back to the raw
		// token.
		headers.setBearerAuth(token);
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject("/" + interfaceName, new HttpEntity<>(body, headers), JsonNode.class);
	}

}
