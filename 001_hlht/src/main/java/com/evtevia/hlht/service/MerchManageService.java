package com.evtevia.hlht.service;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.entity.PWorkeyInfo;

import java.util.List;

/**
 * 商户信息管理接口
 */
public interface MerchManageService {

	/**
	 * 根据商户编号获取商户信息
	 * 
	 * @param merchantNo
	 *            商户编号
	 * @return 根据商户编号查询商户信息
	 */
	public CMerchantInf getMerchantByNo(String merchantNo);

	/**
	 * 根据商户编号查询商户密钥信息
	 * 
	 * @param merchantNo
	 *            商户编号
	 * @return 根据商户编号查询商户密钥信息
	 */
	public List<PWorkeyInfo> merchantWorkey(String merchantNo);

	/**
	 * 删除特定商户号对应记录
	 * 
	 * @param merchantNo
	 *            商户编号
	 * @return 删除特定商户号对应记录，true成功，false失败。
	 */
	public boolean deleteMerchantInfos(String merchantNo);

}
