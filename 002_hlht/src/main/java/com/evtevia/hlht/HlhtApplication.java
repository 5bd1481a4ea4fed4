/*
 * Spring Boot entry point that starts the admin and protocol HTTP endpoints in one application
 * context.
 */
package com.evtevia.hlht;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动商户后台与开放平台协议服务
 */
@SpringBootApplication
public class HlhtApplication {

	public static void main(String[] args) {
		SpringApplication.run(HlhtApplication.class, args);
	}

}
