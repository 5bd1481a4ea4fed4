/*
 * Holds one work-key record for a merchant, with its key, key type, time bounds and data
 * direction, as a serializable bean. Like the merchant entity, identity rests on merchantId alone:
 * equals and hashCode read only that field. Here the id is a BigDecimal, so equality follows
 * BigDecimal rules and is sensitive to scale.
 */
package com.evtevia.hlht.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class PWorkeyInfo implements Serializable{
	
	/**
	 * Equality and hashing depend only on this value, so records that share a merchantId but hold
	 * different keys compare equal.
	 */
	private BigDecimal merchantId;
	private String merchantNo;
	private BigDecimal keyType;
	private String workKey;
	private Date keyApplytime;
	private BigDecimal keyUsetime;
	private Date beginTime;
	private Date endTime;
	private BigDecimal dataDirection;
	
	public PWorkeyInfo() {

	}

	/**
	 * Sets only the identity key, which is enough to build a probe object for equals or hashCode
	 * lookups.
	 */
	public PWorkeyInfo(BigDecimal merchantId) {
		this.merchantId = merchantId;
	}


	public BigDecimal getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(BigDecimal merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public BigDecimal getKeyType() {
		return keyType;
	}

	public void setKeyType(BigDecimal keyType) {
		this.keyType = keyType;
	}

	public String getWorkKey() {
		return workKey;
	}

	public void setWorkKey(String workKey) {
		this.workKey = workKey;
	}

	public Date getKeyApplytime() {
		return keyApplytime;
	}

	public void setKeyApplytime(Date keyApplytime) {
		this.keyApplytime = keyApplytime;
	}

	public BigDecimal getKeyUsetime() {
		return keyUsetime;
	}

	public void setKeyUsetime(BigDecimal keyUsetime) {
		this.keyUsetime = keyUsetime;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public BigDecimal getDataDirection() {
		return dataDirection;
	}

	public void setDataDirection(BigDecimal dataDirection) {
		this.dataDirection = dataDirection;
	}
	
	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if ((that == null) || !(that instanceof PWorkeyInfo)) {
			return false;
		}
		// A null id gives false even against another record with a null id; only the identity
		// check returns true.
		if (this.getMerchantId() == null) {
			return false;
		}
		// EqualsBuilder delegates to BigDecimal.equals, which compares scale as well as value, so
		// ids 1 and 1.00 are unequal.
		return new EqualsBuilder().append(this.getMerchantId(), ((PWorkeyInfo)that).getMerchantId()).isEquals();
	}

	public String toString() {
		// Labels and values are appended with no separator, giving output such as
		// "merchantId:5merchantNo:null", and null fields print as "null".
		StringBuffer result = new StringBuffer();
		result.append("merchantId:").append(getMerchantId());
		result.append("merchantNo:").append(getMerchantNo());
		result.append("keyType:").append(getKeyType());
		result.append("workKey:").append(getWorkKey());
		result.append("keyApplytime:").append(getKeyApplytime());
		result.append("keyUsetime:").append(getKeyUsetime());
		result.append("beginTime:").append(getBeginTime());
		result.append("endTime:").append(getEndTime());
		result.append("dataDirection:").append(getDataDirection());
		return result.toString();
	}

	public int hashCode() {
		// BigDecimal.hashCode also depends on scale, so this hash agrees with the scale-sensitive
		// equals above.
		return new HashCodeBuilder().append(getMerchantId()).toHashCode();
	}
	

}
