/*
 * Implements the protocol gateway. queryToken checks an operator's ID and secret against
 * c_merchant_inf and issues a signed token. Each protocol method passes its interface name, body
 * and token to call, which validates the token, checks the merchant's authorization and forwards
 * the body to the configured backend. No token state is stored: a token is checked by recomputing
 * its signature with the merchant's current password, so changing a password invalidates earlier
 * tokens. Failures come back as JSON with Ret and Msg rather than as HTTP error statuses.
 */
package com.evtevia.hlht.service.impl;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.service.MerchManageService;
import com.evtevia.hlht.service.OpenPlatformSupportService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 开放平台协议：令牌为 merchantNo.expiryMillis.signature，签名是以商户密码为密钥的
 * HMAC-MD5（大写十六进制）；协议接口验令牌、查授权后原样转发给 hlht.backend-url
 */
@Service
public class OpenPlatformSupportServiceImpl implements OpenPlatformSupportService {

	/**
	 * Token lifetime in seconds. It is added in milliseconds to the issue time and reported as
	 * TokenAvailableTime.
	 */
	private static final int TOKEN_AVAILABLE_SECONDS = 7200;

	/**
	 * Ret code for any token that is missing, malformed, expired, mis-signed or names an unknown
	 * merchant.
	 */
	private static final int TOKEN_INVALID = 4002;

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static final HttpClient HTTP = HttpClient.newHttpClient();

	@Autowired
	private MerchManageService merchManageService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Value("${hlht.backend-url}")
	private String backendUrl;

	@Override
	public Integer validateToken(String token, String key) {
		try {
			// The expiry is the text between the last two dots, e.g. for P002.1000.ABCD signAt is
			// 9 and expiry is "1000". The signed payload is everything before the last dot,
			// including the merchant number.
			int signAt = token.lastIndexOf('.');
			String expiry = token.substring(token.lastIndexOf('.', signAt - 1) + 1, signAt);
			// Either a past expiry or a different signature gives 4002. The signature must match
			// exactly, including its uppercase hex.
			return Long.parseLong(expiry) > System.currentTimeMillis()
					&& sign(token.substring(0, signAt), key).equals(token.substring(signAt + 1)) ? 0 : TOKEN_INVALID;
		} catch (RuntimeException e) {
			return TOKEN_INVALID;
		}
	}

	@Override
	public String queryToken(String jsonStr) {
		JsonNode request;
		try {
			request = MAPPER.readTree(jsonStr);
		} catch (JsonProcessingException e) {
			// Malformed JSON propagates unchecked to the caller instead of producing a FailReason
			// answer.
			throw new IllegalArgumentException(e);
		}
		// path().asText() turns a missing OperatorID into an empty string rather than null.
		String operatorId = request.path("OperatorID").asText();
		CMerchantInf merchant = merchManageService.getMerchantByNo(operatorId);
		// FailReason 1 means an unknown operator, 2 a wrong secret and 0 success. A stored null
		// password yields 2, because equals(null) is false.
		int failReason = merchant == null ? 1
				: request.path("OperatorSecret").asText().equals(merchant.getPassword()) ? 0 : 2;
		// LinkedHashMap keeps the JSON key order OperatorID, SuccStat, AccessToken,
		// TokenAvailableTime, FailReason, which the tests compare as text.
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("OperatorID", operatorId);
		answer.put("SuccStat", failReason == 0 ? 0 : 1);
		if (failReason == 0) {
			// Issued at t ms, the payload is operatorId.(t + 7200000); the 1000L keeps the product
			// in long.
			String payload = operatorId + "." + (System.currentTimeMillis() + TOKEN_AVAILABLE_SECONDS * 1000L);
			answer.put("AccessToken", payload + "." + sign(payload, merchant.getPassword()));
			answer.put("TokenAvailableTime", TOKEN_AVAILABLE_SECONDS);
		}
		answer.put("FailReason", failReason);
		return json(answer);
	}

	@Override
	public String queryStationStats(String jsonStr, String accessToken) {
		return call("query_station_stats", jsonStr, accessToken);
	}

	@Override
	public String notificationStartChargeResult(String jsonStr, String accessToken) {
		return call("notification_start_charge_result", jsonStr, accessToken);
	}

	@Override
	public String notificationEquipChargeStatus(String jsonStr, String accessToken) {
		return call("notification_equip_charge_status", jsonStr, accessToken);
	}

	@Override
	public String notificationStopChargeResult(String jsonStr, String accessToken) {
		return call("notification_stop_charge_result", jsonStr, accessToken);
	}

	@Override
	public String notificationChargeOrderInfo(String jsonStr, String accessToken) {
		return call("notification_charge_order_info", jsonStr, accessToken);
	}

	@Override
	public String checkChargeOrders(String jsonStr, String accessToken) {
		return call("check_charge_orders", jsonStr, accessToken);
	}

	@Override
	public String notificationStationStatus(String jsonStr, String accessToken) {
		return call("notification_station_status", jsonStr, accessToken);
	}

	@Override
	public String queryStationsInfo(String jsonStr, String accessToken) {
		return call("query_stations_info", jsonStr, accessToken);
	}

	@Override
	public String queryStationStatus(String jsonStr, String accessToken) {
		return call("query_station_status", jsonStr, accessToken);
	}

	@Override
	public String queryEquipAuth(String jsonStr, String accessToken) {
		return call("query_equip_auth", jsonStr, accessToken);
	}

	@Override
	public String queryEquipBusinessPolicy(String jsonStr, String accessToken) {
		return call("query_equip_business_policy", jsonStr, accessToken);
	}

	@Override
	public String queryStartCharge(String jsonStr, String accessToken) {
		return call("query_start_charge", jsonStr, accessToken);
	}

	@Override
	public String queryEquipChargeStatus(String jsonStr, String accessToken) {
		return call("query_equip_charge_status", jsonStr, accessToken);
	}

	@Override
	public String queryStopCharge(String jsonStr, String accessToken) {
		return call("query_stop_charge", jsonStr, accessToken);
	}

	/**
	 * 协议接口的共同路径：令牌所属商户验令牌，查该接口授权，再把请求原样转发给后端平台
	 */
	private String call(String interfaceName, String jsonStr, String accessToken) {
		// Finds the dot before the expiry, so the merchant number is everything before it. With
		// fewer than two dots, including an empty token, this is -1 and the token is rejected.
		int merchantEnd = accessToken.lastIndexOf('.', accessToken.lastIndexOf('.') - 1);
		CMerchantInf merchant = merchantEnd < 0 ? null
				: merchManageService.getMerchantByNo(accessToken.substring(0, merchantEnd));
		// The token is checked against the password of the merchant it names, so only that
		// merchant's password yields a matching signature.
		if (merchant == null || validateToken(accessToken, merchant.getPassword()) != 0) {
			return ret(TOKEN_INVALID, "invalid or expired token");
		}
		// count(*) always returns one row, so queryForObject does not throw here. Rows whose
		// ifResponse is not "1" count as unauthorized.
		Integer authed = jdbcTemplate.queryForObject("select count(*) from p_tasklist_interface"
				+ " where merchant_no = ? and interface_name = ? and if_response = ?", Integer.class,
				merchant.getMerchantNo(), interfaceName, "1");
		if (authed == 0) {
			return ret(4004, "interface not authorized");
		}
		try {
			// The body is forwarded unchanged, and the backend's body is returned as it is,
			// whatever its HTTP status. The token is not sent to the backend.
			return HTTP.send(HttpRequest.newBuilder(URI.create(backendUrl + "/" + interfaceName))
					.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(jsonStr))
					.build(), HttpResponse.BodyHandlers.ofString()).body();
		} catch (IOException | InterruptedException e) {
			// Connection failures become Ret 500 in the same JSON shape as the other errors.
			return ret(500, "backend unreachable");
		}
	}

	private static String sign(String payload, String key) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
			// HMAC-MD5 gives 16 bytes, so signatures are 32 uppercase hex characters.
			return HexFormat.of().withUpperCase().formatHex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String ret(int ret, String msg) {
		// Map.of has no defined iteration order, so Ret and Msg may appear in either order in the
		// JSON.
		return json(Map.of("Ret", ret, "Msg", msg));
	}

	private static String json(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}

}
