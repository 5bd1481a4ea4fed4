/*
 * Row of p_tasklist_interface as read by BeanPropertyRowMapper. merchantNo and interfaceName
 * identify the row, and the queries that check authorization count it only when ifResponse is
 * exactly "1".
 */
package com.evtevia.hlht.entity;

import java.io.Serializable;

/**
 * One merchant's authorization of one protocol interface: ifResponse "1" authorized, "0" not.
 */
public class PTasklistInterface implements Serializable{

	private String merchantNo;
	private String interfaceName;
	private String ifResponse;

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getIfResponse() {
		return ifResponse;
	}

	public void setIfResponse(String ifResponse) {
		this.ifResponse = ifResponse;
	}

}
