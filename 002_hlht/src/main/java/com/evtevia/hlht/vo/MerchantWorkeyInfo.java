/*
 * Bundles one merchant record with up to ten workey strings so they travel as a single value:
 * saveOrUpdateMerchantAndWorkey takes it as input and queryMerchantAndWorkeyByMerchantNo returns
 * it. Every field is plain mutable state with a getter and setter, and nothing here checks or
 * links the values.
 */
package com.evtevia.hlht.vo;

import com.evtevia.hlht.entity.CMerchantInf;

public class MerchantWorkeyInfo {
	/**
	 * Holds the merchant entity itself; it stays null until setMerchantInfo is called, because
	 * there is no constructor that sets it.
	 */
	private CMerchantInf merchantInfo;
	/**
	 * The ten workey slots are separate named fields, not a list, so each slot is read and written
	 * through its own accessor, and any slot may stay null.
	 */
	private String workeyOne;
	private String workeyTwo;
	private String workeyThree;
	private String workeyFour;
	private String workeyFive;
	private String workeySix;
	private String workeySeven;
	private String workeyEight;
	private String workeyNine;
	private String workeyTen;
	
	public CMerchantInf getMerchantInfo() {
		return merchantInfo;
	}
	public void setMerchantInfo(CMerchantInf merchantInfo) {
		this.merchantInfo = merchantInfo;
	}
	public String getWorkeyOne() {
		return workeyOne;
	}
	public void setWorkeyOne(String workeyOne) {
		this.workeyOne = workeyOne;
	}
	public String getWorkeyTwo() {
		return workeyTwo;
	}
	public void setWorkeyTwo(String workeyTwo) {
		this.workeyTwo = workeyTwo;
	}
	public String getWorkeyThree() {
		return workeyThree;
	}
	public void setWorkeyThree(String workeyThree) {
		this.workeyThree = workeyThree;
	}
	public String getWorkeyFour() {
		return workeyFour;
	}
	public void setWorkeyFour(String workeyFour) {
		this.workeyFour = workeyFour;
	}
	public String getWorkeyFive() {
		return workeyFive;
	}
	public void setWorkeyFive(String workeyFive) {
		this.workeyFive = workeyFive;
	}
	public String getWorkeySix() {
		return workeySix;
	}
	public void setWorkeySix(String workeySix) {
		this.workeySix = workeySix;
	}
	public String getWorkeySeven() {
		return workeySeven;
	}
	public void setWorkeySeven(String workeySeven) {
		this.workeySeven = workeySeven;
	}
	public String getWorkeyEight() {
		return workeyEight;
	}
	public void setWorkeyEight(String workeyEight) {
		this.workeyEight = workeyEight;
	}
	public String getWorkeyNine() {
		return workeyNine;
	}
	public void setWorkeyNine(String workeyNine) {
		this.workeyNine = workeyNine;
	}
	public String getWorkeyTen() {
		return workeyTen;
	}
	public void setWorkeyTen(String workeyTen) {
		this.workeyTen = workeyTen;
	}

	/**
	 * Concatenation renders merchantInfo through its own toString and prints unset fields as null;
	 * all ten workey values appear in the output.
	 */
	@Override
	public String toString() {
		return "MerchantWorkeyInfo [merchantInfo=" + merchantInfo + ", workeyOne=" + workeyOne + ", workeyTwo="
				+ workeyTwo + ", workeyThree=" + workeyThree + ", workeyFour=" + workeyFour + ", workeyFive="
				+ workeyFive + ", workeySix=" + workeySix + ", workeySeven=" + workeySeven + ", workeyEight="
				+ workeyEight + ", workeyNine=" + workeyNine + ", workeyTen=" + workeyTen + "]";
	}
	
}
