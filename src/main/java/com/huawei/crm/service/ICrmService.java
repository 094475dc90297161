/*
 * Declares the CRM request calls and the channel names that CommonReq maps to channelid and
 * unitid. The eight methods cross common versus specific requests with an optional sign and an
 * optional connectUrl. Each takes a CommonReq plus recommendStaffId and tacheId, and returns a
 * CommonRes.
 */
package com.huawei.crm.service;

import com.huawei.crm.model.CommonReq;
import com.huawei.crm.model.CommonRes;

public interface ICrmService {

	/**
	 * Interface fields are implicitly public static final; CommonReq compares its channel against
	 * these with exact, case-sensitive equals.
	 */
	public static final String UIP_WEIXIN = "Weixin";
	public static final String UIP_WAP = "Wap";
	public static final String UIP_NETB = "NetB";
	public static final String UIP_MOBILESHOP = "MobileShop";
	/**
	 * The string value is "Alipay", so callers must pass that, not the constant's name, to select
	 * this branch.
	 */
	public static final String UIP_ALIPAYWIN = "Alipay";
	public static final String UIP_TOOLBAR = "ToolBar";
	public static final String UIP_SMS = "Sms";
	
	/**
     * 通用请求
     * 
     * @param req
     * @return
     */
    public CommonRes commonReq(CommonReq req, String recommendStaffId, String tacheId);
    
    /**
     * 通用请求
     * 
     * @param req
     * @return
     */
    public CommonRes commonReqWithSign(CommonReq req, String recommendStaffId, String tacheId);

    /**
     * 通用请求
     * 
     * @param req
     * @return
     */
    public CommonRes commonReqWithUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId);
    
    /**
     * 通用请求
     * 
     * @param req
     * @return
     */
    public CommonRes commonReqWithSignAndUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId);
    
    
    /**
     * 特定请求
     * 
     * @param req
     * @return
     */
    public CommonRes specificReq(CommonReq req, String recommendStaffId, String tacheId);
    

    /**
     * 特定请求
     * 
     * @param req
     * @return
     */
    public CommonRes specificReqWithSign(CommonReq req, String recommendStaffId, String tacheId);
    

    /**
     * 特定请求
     * 
     * @param req
     * @return
     */
    public CommonRes specificReqWithUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId);
    

    /**
     * 特定请求
     * 
     * @param req
     * @return
     */
    public CommonRes specificReqWithSignAndUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId);

}
