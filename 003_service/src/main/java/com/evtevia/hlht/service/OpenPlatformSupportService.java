package com.evtevia.hlht.service;

/**
 * <p>
 * OpenPlatformSupport 服务类
 * </p>
 *
 */
public interface OpenPlatformSupportService {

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
