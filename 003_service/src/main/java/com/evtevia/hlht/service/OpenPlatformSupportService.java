package com.evtevia.hlht.service;

import java.util.List;

/**
 * <p>
 * OpenPlatformSupport 服务类
 * </p>
 *
 */
public interface OpenPlatformSupportService {

	/**
	 * 协议接口名：带访问令牌的方法名的蛇形写法，商户按此授权
	 */
	List<String> INTERFACE_NAMES = List.of("query_stations_info", "query_station_status", "query_station_stats",
			"query_equip_auth", "query_equip_business_policy", "query_start_charge", "query_equip_charge_status",
			"query_stop_charge", "check_charge_orders", "notification_station_status",
			"notification_start_charge_result", "notification_equip_charge_status",
			"notification_stop_charge_result", "notification_charge_order_info");

	/**
	 * @param token
	 * 		令牌
	 * @param key
	 * 		密钥
	 */
	public Integer validateToken(String token,String key);
	
	/**
	 * @param jsonStr
	 * 		请求数据
	 * @param accessToken
	 * 		访问令牌
	 */
	public String queryStationStats(String jsonStr,String accessToken);
	
	/**
	 * 充电启动状态通知接口
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String notificationStartChargeResult(String jsonStr,String accessToken);
	
	/**
	 * 充电桩状态通知接口
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String notificationEquipChargeStatus(String jsonStr,String accessToken);
	
	/**
	 * 充电停止状态通知接口
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String notificationStopChargeResult(String jsonStr,String accessToken);
	
	/**
	 * 充电记录推送通知接口
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String notificationChargeOrderInfo(String jsonStr,String accessToken);
	
	/**
	 * 订单查询接口
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String checkChargeOrders(String jsonStr,String accessToken);
	
	/**
	 * 充电站状态通知接口
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String notificationStationStatus(String jsonStr,String accessToken);
	
	/**
	 * 获取令牌
     * @param jsonStr
     * 		请求数据
     */
	public String queryToken(String jsonStr);
	
	/**
	 * 获取充电站信息
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryStationsInfo(String jsonStr,String accessToken);
	
	/**
	 * 获取充电站状态信息
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryStationStatus(String jsonStr,String accessToken);
	
	/**
	 * 请求设备认证
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryEquipAuth(String jsonStr,String accessToken);
	
	/**
	 * 查询计费策略
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryEquipBusinessPolicy(String jsonStr,String accessToken);
	
	/**
	 * 请求启动充电
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryStartCharge(String jsonStr,String accessToken);
	
	/**
	 * 查询充电桩实时状态
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryEquipChargeStatus(String jsonStr,String accessToken);
	
	/**
	 * 请求停止充电
     * @param jsonStr
     * 		请求数据
     * @param accessToken
     * 		访问令牌
     */
	public String queryStopCharge(String jsonStr,String accessToken);
	
	
}
