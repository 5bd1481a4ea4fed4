/*
 * Mutable holder for one merchant's entry for a named interface, carrying merchantNo,
 * interfaceName and an ifResponse string; the paged query returns lists of it, and
 * interfaceListAuth takes such a list.
 */
package com.evtevia.hlht.vo;

public class InterfaceAuthVo {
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
	@Override
	public String toString() {
		return "InterfaceAuthVo [merchantNo=" + merchantNo + ", interfaceName=" + interfaceName
				+ ", ifResponse=" + ifResponse + "]";
	}
	
	
}
