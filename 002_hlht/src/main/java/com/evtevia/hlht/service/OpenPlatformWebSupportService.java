/*
 * Declares the service the web layer calls to manage merchants, their workeys and per-merchant
 * interface authorizations, passing entity and vo types back and forth.
 */
package com.evtevia.hlht.service;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.entity.PTasklistInterface;
import com.evtevia.hlht.vo.InterfaceAuthVo;
import com.evtevia.hlht.vo.MerchantWorkeyInfo;

import java.util.List;

public interface OpenPlatformWebSupportService {
	List<CMerchantInf> queryAllMerchants();
	/**
	 * Save, delete and authorize calls report their outcome only as a boolean, so callers must
	 * check the returned value.
	 */
	boolean saveOrUpdateMerchantAndWorkey(MerchantWorkeyInfo merchantWorkey);
	String generateSingleWorkey();
	MerchantWorkeyInfo queryMerchantAndWorkeyByMerchantNo(String merchantNo);
	boolean deleteMerchantAndWorkeyByMerchantNo(String merchantNo);
	List<PTasklistInterface> queryAuthedInterface(String merchantNo);
	List<InterfaceAuthVo> queryAllAuthInterfaceListByPage(String merchantNo,int currentPage,int pageSize);
	boolean interfaceListAuth(String merchantNo,List<InterfaceAuthVo> authList);
}
