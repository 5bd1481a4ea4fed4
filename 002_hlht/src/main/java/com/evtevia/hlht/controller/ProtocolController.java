/*
 * Serves the charging protocol. /query_token issues tokens, and any other POST path that names a
 * known interface is turned from snake_case into a service method name. That method is then
 * invoked reflectively with the raw body and the bearer token.
 */
package com.evtevia.hlht.controller;

import com.evtevia.hlht.service.OpenPlatformSupportService;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.*;

/**
 * 开放平台协议的 HTTP 接口：POST /query_token 与 POST /&lt;协议接口名&gt;
 */
@RestController
@RequestMapping(produces = MediaType.APPLICATION_JSON_VALUE)
public class ProtocolController {

	private static final Pattern SNAKE = Pattern.compile("_(.)");

	@Autowired
	private OpenPlatformSupportService supportService;

	@PostMapping("/query_token")
	public String queryToken(@RequestBody String jsonStr) {
		return supportService.queryToken(jsonStr);
	}

	/**
	 * 调用协议接口名对应的方法，如 query_stations_info 调 queryStationsInfo
	 */
	@PostMapping("/{name}")
	public ResponseEntity<String> call(@PathVariable String name, @RequestBody String jsonStr,
			@RequestHeader(name = "Authorization", defaultValue = "") String authorization) throws Exception {
		// Unknown names get 404 before reflection, so only names in INTERFACE_NAMES can reach
		// getMethod.
		if (!OpenPlatformSupportService.INTERFACE_NAMES.contains(name)) {
			return ResponseEntity.notFound().build();
		}
		// Uppercases the character after each underscore and drops the underscore, e.g.
		// notification_station_status becomes notificationStationStatus.
		String method = SNAKE.matcher(name).replaceAll(m -> m.group(1).toUpperCase());
		// A missing Authorization header defaults to empty, and removeStart leaves a header
		// without the "Bearer " prefix unchanged. Exceptions thrown inside the service method come
		// out wrapped by invoke.
		return ResponseEntity.ok((String) OpenPlatformSupportService.class.getMethod(method, String.class, String.class)
				.invoke(supportService, jsonStr, StringUtils.removeStart(authorization, "Bearer ")));
	}

}
