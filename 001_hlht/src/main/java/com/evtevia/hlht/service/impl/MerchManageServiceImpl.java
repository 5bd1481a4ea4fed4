/*
 * Reads and removes merchants and their work keys with plain SQL over c_merchant_inf and
 * p_workey_info, both filtered by merchant_no. The admin service uses these calls to rebuild a
 * merchant on update, and the protocol service uses the lookup to find the merchant behind an
 * operator ID or token.
 */
package com.evtevia.hlht.service.impl;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.entity.PWorkeyInfo;
import com.evtevia.hlht.service.MerchManageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商户信息管理，表 c_merchant_inf 与 p_workey_info
 */
@Service
public class MerchManageServiceImpl implements MerchManageService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public CMerchantInf getMerchantByNo(String merchantNo) {
		// query is used rather than queryForObject, so an unknown number gives an empty list and a
		// null result instead of an exception.
		List<CMerchantInf> merchants = jdbcTemplate.query("select * from c_merchant_inf where merchant_no = ?",
				new BeanPropertyRowMapper<>(CMerchantInf.class), merchantNo);
		return merchants.isEmpty() ? null : merchants.get(0);
	}

	@Override
	public List<PWorkeyInfo> merchantWorkey(String merchantNo) {
		return jdbcTemplate.query("select * from p_workey_info where merchant_no = ? order by key_type",
				new BeanPropertyRowMapper<>(PWorkeyInfo.class), merchantNo);
	}

	@Override
	@Transactional
	public boolean deleteMerchantInfos(String merchantNo) {
		jdbcTemplate.update("delete from p_workey_info where merchant_no = ?", merchantNo);
		// Keys go first, in the same transaction. The result reflects only whether a merchant row
		// existed, so a repeated delete returns false.
		return jdbcTemplate.update("delete from c_merchant_inf where merchant_no = ?", merchantNo) > 0;
	}

}
