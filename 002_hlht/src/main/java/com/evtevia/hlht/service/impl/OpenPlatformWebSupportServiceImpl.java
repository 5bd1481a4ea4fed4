/*
 * Backs the admin endpoints. Merchants and their up to ten work keys are saved, loaded and deleted
 * through MerchManageService plus direct SQL. Interface authorizations are stored in
 * p_tasklist_interface and merged with the fixed interface list for paging. Work keys travel as
 * the properties workeyOne to workeyTen of MerchantWorkeyInfo, which BeanWrapper maps to key_type
 * 1 to 10 through KEY_NUMBERS, so save and load must share that array. Deleting a merchant clears
 * its authorizations as well as its keys and row.
 */
package com.evtevia.hlht.service.impl;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.entity.PTasklistInterface;
import com.evtevia.hlht.entity.PWorkeyInfo;
import com.evtevia.hlht.service.MerchManageService;
import com.evtevia.hlht.service.OpenPlatformSupportService;
import com.evtevia.hlht.service.OpenPlatformWebSupportService;
import com.evtevia.hlht.vo.InterfaceAuthVo;
import com.evtevia.hlht.vo.MerchantWorkeyInfo;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商户后台：商户、工作密钥与接口授权，表 p_tasklist_interface
 */
@Service
public class OpenPlatformWebSupportServiceImpl implements OpenPlatformWebSupportService {

	/** workeyOne..workeyTen 的后缀，下标加一即 keyType */
	private static final String[] KEY_NUMBERS = { "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
			"Nine", "Ten" };

	private static final SecureRandom RANDOM = new SecureRandom();

	@Autowired
	private MerchManageService merchManageService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<CMerchantInf> queryAllMerchants() {
		return jdbcTemplate.query("select * from c_merchant_inf order by merchant_no",
				new BeanPropertyRowMapper<>(CMerchantInf.class));
	}

	/**
	 * 更新时删除旧记录（含密钥）后以原 merchantId 重新写入
	 */
	@Override
	@Transactional
	public boolean saveOrUpdateMerchantAndWorkey(MerchantWorkeyInfo merchantWorkey) {
		CMerchantInf merchant = merchantWorkey.getMerchantInfo();
		// A missing merchant or an empty number returns false without touching the database.
		if (merchant == null || StringUtils.isEmpty(merchant.getMerchantNo())) {
			return false;
		}
		// An existing number is replaced rather than updated. deleteMerchantInfos drops the row
		// and every key, and the row is then re-inserted with the old merchantId. Keys absent from
		// the request are therefore gone afterwards.
		CMerchantInf old = merchManageService.getMerchantByNo(merchant.getMerchantNo());
		SimpleJdbcInsert insert = new SimpleJdbcInsert(jdbcTemplate).withTableName("c_merchant_inf");
		if (old == null) {
			// A new merchant takes the database-generated merchant_id, which the key rows written
			// below need.
			merchant.setMerchantId(insert.usingGeneratedKeyColumns("merchant_id")
					.executeAndReturnKey(new BeanPropertySqlParameterSource(merchant)).intValue());
		} else {
			merchManageService.deleteMerchantInfos(merchant.getMerchantNo());
			merchant.setMerchantId(old.getMerchantId());
			insert.execute(new BeanPropertySqlParameterSource(merchant));
		}
		BeanWrapper keys = new BeanWrapperImpl(merchantWorkey);
		Date now = new Date();
		// Index i maps to key_type i + 1, e.g. workeyThree is KEY_NUMBERS[2] and is stored with
		// key_type 3. Null or empty keys write no row, and all keys written in one save share one
		// key_applytime.
		for (int i = 0; i < KEY_NUMBERS.length; i++) {
			String workKey = (String) keys.getPropertyValue("workey" + KEY_NUMBERS[i]);
			if (StringUtils.isNotEmpty(workKey)) {
				jdbcTemplate.update("insert into p_workey_info (merchant_id, merchant_no, key_type, work_key, key_applytime)"
						+ " values (?, ?, ?, ?, ?)", merchant.getMerchantId(), merchant.getMerchantNo(), i + 1, workKey, now);
			}
		}
		return true;
	}

	@Override
	public String generateSingleWorkey() {
		// 8 random bytes render as 16 uppercase hex characters, matching [0-9A-F]{16}.
		byte[] key = new byte[8];
		RANDOM.nextBytes(key);
		return HexFormat.of().withUpperCase().formatHex(key);
	}

	@Override
	public MerchantWorkeyInfo queryMerchantAndWorkeyByMerchantNo(String merchantNo) {
		CMerchantInf merchant = merchManageService.getMerchantByNo(merchantNo);
		if (merchant == null) {
			return null;
		}
		MerchantWorkeyInfo merchantWorkey = new MerchantWorkeyInfo();
		merchantWorkey.setMerchantInfo(merchant);
		BeanWrapper keys = new BeanWrapperImpl(merchantWorkey);
		// Each stored key_type picks its property, e.g. key_type 10 sets workeyTen. key_type must
		// lie within 1 to 10 for the KEY_NUMBERS index to exist.
		for (PWorkeyInfo workey : merchManageService.merchantWorkey(merchantNo)) {
			keys.setPropertyValue("workey" + KEY_NUMBERS[workey.getKeyType().intValue() - 1], workey.getWorkKey());
		}
		return merchantWorkey;
	}

	@Override
	@Transactional
	public boolean deleteMerchantAndWorkeyByMerchantNo(String merchantNo) {
		// Authorizations are removed first, in the same transaction. The result is that of the
		// merchant delete, which is false when no merchant row existed.
		jdbcTemplate.update("delete from p_tasklist_interface where merchant_no = ?", merchantNo);
		return merchManageService.deleteMerchantInfos(merchantNo);
	}

	@Override
	public List<PTasklistInterface> queryAuthedInterface(String merchantNo) {
		// Returns only authorized rows, ordered by name; any other ifResponse value is left out.
		return jdbcTemplate.query("select * from p_tasklist_interface where merchant_no = ? and if_response = ?"
				+ " order by interface_name", new BeanPropertyRowMapper<>(PTasklistInterface.class), merchantNo, "1");
	}

	@Override
	public List<InterfaceAuthVo> queryAllAuthInterfaceListByPage(String merchantNo, int currentPage, int pageSize) {
		// Authorized names are collected once into a set, so marking each listed interface is a
		// set lookup rather than a query.
		Set<String> authed = queryAuthedInterface(merchantNo).stream().map(PTasklistInterface::getInterfaceName)
				.collect(Collectors.toSet());
		// Pages run over INTERFACE_NAMES in its own iteration order, so interfaces never
		// authorized still appear with "0". For example, currentPage 2 with pageSize 8 skips 8 and
		// takes up to 8. The long cast keeps the skip product in long. A currentPage below 1 gives
		// a negative skip, which Stream.skip rejects with IllegalArgumentException.
		return OpenPlatformSupportService.INTERFACE_NAMES.stream().skip((long) (currentPage - 1) * pageSize)
				.limit(pageSize).map(name -> {
					InterfaceAuthVo auth = new InterfaceAuthVo();
					auth.setMerchantNo(merchantNo);
					auth.setInterfaceName(name);
					auth.setIfResponse(authed.contains(name) ? "1" : "0");
					return auth;
				}).collect(Collectors.toList());
	}

	@Override
	@Transactional
	public boolean interfaceListAuth(String merchantNo, List<InterfaceAuthVo> authList) {
		for (InterfaceAuthVo auth : authList) {
			// Upsert keyed on merchant_no and interface_name, so re-posting a name overwrites its
			// ifResponse instead of adding a row. The merchantNo from the path is used, not any
			// merchantNo inside the items, and interface names are stored as given without
			// checking them against INTERFACE_NAMES.
			jdbcTemplate.update("merge into p_tasklist_interface (merchant_no, interface_name, if_response)"
					+ " key (merchant_no, interface_name) values (?, ?, ?)", merchantNo, auth.getInterfaceName(),
					auth.getIfResponse());
		}
		// True whenever no statement threw, including for an empty list.
		return true;
	}

}
