/*
 * Exposes the merchant admin service under /admin as JSON: listing, saving and deleting merchants
 * with their work keys, issuing a random key, and reading or setting per-merchant interface
 * authorizations. Each handler passes its arguments straight to the web support service and
 * returns its result unchanged, so validation and transactions happen there.
 */
package com.evtevia.hlht.controller;

import com.evtevia.hlht.entity.CMerchantInf;
import com.evtevia.hlht.entity.PTasklistInterface;
import com.evtevia.hlht.service.OpenPlatformWebSupportService;
import com.evtevia.hlht.vo.InterfaceAuthVo;
import com.evtevia.hlht.vo.MerchantWorkeyInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.*;

/**
 * 商户后台的 HTTP 接口，JSON 进出
 */
@RestController
@RequestMapping("/admin")
public class AdminController {

	@Autowired
	private OpenPlatformWebSupportService webSupportService;

	@GetMapping("/merchants")
	public List<CMerchantInf> queryAllMerchants() {
		return webSupportService.queryAllMerchants();
	}

	/**
	 * Answers false, not an error status, when the body has no merchant or no merchant number. A
	 * known number replaces the stored merchant and all its keys.
	 */
	@PostMapping("/merchants")
	public boolean saveOrUpdateMerchantAndWorkey(@RequestBody MerchantWorkeyInfo merchantWorkey) {
		return webSupportService.saveOrUpdateMerchantAndWorkey(merchantWorkey);
	}

	@GetMapping("/workey")
	public String generateSingleWorkey() {
		return webSupportService.generateSingleWorkey();
	}

	/**
	 * Gives an empty body for an unknown merchant, because the service returns null.
	 */
	@GetMapping("/merchants/{merchantNo}")
	public MerchantWorkeyInfo queryMerchantAndWorkeyByMerchantNo(@PathVariable String merchantNo) {
		return webSupportService.queryMerchantAndWorkeyByMerchantNo(merchantNo);
	}

	@DeleteMapping("/merchants/{merchantNo}")
	public boolean deleteMerchantAndWorkeyByMerchantNo(@PathVariable String merchantNo) {
		return webSupportService.deleteMerchantAndWorkeyByMerchantNo(merchantNo);
	}

	@GetMapping("/merchants/{merchantNo}/interfaces")
	public List<PTasklistInterface> queryAuthedInterface(@PathVariable String merchantNo) {
		return webSupportService.queryAuthedInterface(merchantNo);
	}

	/**
	 * currentPage starts at 1. The page is cut from the fixed interface list rather than from
	 * stored rows.
	 */
	@GetMapping("/merchants/{merchantNo}/interfaces/all")
	public List<InterfaceAuthVo> queryAllAuthInterfaceListByPage(@PathVariable String merchantNo,
			@RequestParam int currentPage, @RequestParam int pageSize) {
		return webSupportService.queryAllAuthInterfaceListByPage(merchantNo, currentPage, pageSize);
	}

	@PostMapping("/merchants/{merchantNo}/interfaces")
	public boolean interfaceListAuth(@PathVariable String merchantNo, @RequestBody List<InterfaceAuthVo> authList) {
		return webSupportService.interfaceListAuth(merchantNo, authList);
	}

}
