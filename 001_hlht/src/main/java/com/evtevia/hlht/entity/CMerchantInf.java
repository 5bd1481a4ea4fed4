/*
 * Holds one merchant's record as a plain serializable bean whose fields are set and read through
 * getter and setter pairs. Identity depends only on merchantId: equals and hashCode both read just
 * that field, so two instances with the same id count as the same merchant whatever their other
 * fields hold. toString lists every field but prints fixed asterisks in place of the password, so
 * logging an instance never shows the stored value.
 */
package com.evtevia.hlht.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CMerchantInf implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -5961642285616945092L;

	/**
	 * The only field that equals and hashCode read; changing any other field never affects set or
	 * map membership.
	 */
	private Integer merchantId;
	private String merchantNo;
	private String merchantName;
	private String merchantAbbr;
	private String merchantAdd;
	private BigDecimal carrierid;
	private String carrierName;
	private String contactor;
	private String contactInf;
	private Integer entryType;
	private Integer merchantStatus;
	private Integer merchantLevel;
	/**
	 * Kept in plain form on the object; only toString hides it.
	 */
	private String password;
	private String consID;
	private String merID;
	private String innerMerchantNo;
	private String appId;
	private Integer viaOpenPlatform;
	
	public String getMerID() {
		return merID;
	}
	public void setMerID(String merID) {
		this.merID = merID;
	}
	public String getConsID() {
		return consID;
	}
	public void setConsID(String consID) {
		this.consID = consID;
	}
	/**
	 * Leaves every field null, so such an instance equals nothing but itself until merchantId is
	 * set.
	 */
	public CMerchantInf() {

	}
	/**
	 * Sets just the identity key, which is enough to build a probe object for equals or hashCode
	 * lookups.
	 */
	public CMerchantInf(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}
	

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantAbbr() {
		return merchantAbbr;
	}

	public void setMerchantAbbr(String merchantAbbr) {
		this.merchantAbbr = merchantAbbr;
	}

	public String getMerchantAdd() {
		return merchantAdd;
	}

	public void setMerchantAdd(String merchantAdd) {
		this.merchantAdd = merchantAdd;
	}

	public BigDecimal getCarrierid() {
		return carrierid;
	}

	public void setCarrierid(BigDecimal carrierid) {
		this.carrierid = carrierid;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getContactor() {
		return contactor;
	}

	public void setContactor(String contactor) {
		this.contactor = contactor;
	}

	public String getContactInf() {
		return contactInf;
	}

	public void setContactInf(String contactInf) {
		this.contactInf = contactInf;
	}

	public Integer getEntryType() {
		return entryType;
	}

	public void setEntryType(Integer entryType) {
		this.entryType = entryType;
	}

	public Integer getMerchantStatus() {
		return merchantStatus;
	}

	public void setMerchantStatus(Integer merchantStatus) {
		this.merchantStatus = merchantStatus;
	}

	public Integer getMerchantLevel() {
		return merchantLevel;
	}

	public void setMerchantLevel(Integer merchantLevel) {
		this.merchantLevel = merchantLevel;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getInnerMerchantNo() {
		return innerMerchantNo;
	}

	public void setInnerMerchantNo(String innerMerchantNo) {
		this.innerMerchantNo = innerMerchantNo;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Integer getViaOpenPlatform() {
		return viaOpenPlatform;
	}

	public void setViaOpenPlatform(Integer viaOpenPlatform) {
		this.viaOpenPlatform = viaOpenPlatform;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		// The instanceof test also rejects null, and it lets a subclass instance compare equal by
		// id.
		if ((that == null) || !(that instanceof CMerchantInf)) {
			return false;
		}
		// A null id makes the result false even when the other id is also null, so two new
		// CMerchantInf() objects are unequal and only the identity check above returns true.
		if (this.getMerchantId() == null) {
			return false;
		}
		// EqualsBuilder compares the two Integer values with equals, so ids of 7 held in separate
		// Integer objects still match.
		return new EqualsBuilder().append(this.getMerchantId(), ((CMerchantInf)that).getMerchantId()).isEquals();
	}

	@Override
	public int hashCode() {
		// Built from the id alone, so it stays consistent with equals; every instance with a null
		// id gets the same hash.
		return new HashCodeBuilder().append(getMerchantId()).toHashCode();
	}

	@Override
	public String toString() {
		// The password slot is a literal mask, and null fields print as "null" through string
		// concatenation.
		return "CMerchantInf [merchantId=" + merchantId + ", merchantNo="
				+ merchantNo + ", merchantName=" + merchantName
				+ ", merchantAbbr=" + merchantAbbr + ", merchantAdd="
				+ merchantAdd + ", carrierid=" + carrierid + ", carrierName="
				+ carrierName + ", contactor=" + contactor + ", contactInf="
				+ contactInf + ", entryType=" + entryType + ", merchantStatus="
				+ merchantStatus + ", merchantLevel=" + merchantLevel
				+ ", password=******, consID=" + consID + ", merID="
				+ merID + ", innerMerchantNo=" + innerMerchantNo + ", appId="
				+ appId + ", viaOpenPlatform=" + viaOpenPlatform + "]";
	}
	

}
