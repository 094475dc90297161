/*
 * Holds one request for ICrmService as serializable data: string header fields (process, verify
 * and routing codes, request time and sequence, operator, channel ids), a string parameter map, a
 * sign and a description. The constructors fill the channel fields and resolve the local host's IP
 * text into hostIp. Fields that neither constructor touches stay null until set, except isCommon,
 * which starts true. The three-argument constructor turns a channel name from the ICrmService
 * constants into the channelid and unitid values. Setters do no checks, and none of them
 * re-derives one field from another.
 */
package com.huawei.crm.model;

import com.huawei.crm.service.ICrmService;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

public class CommonReq implements Serializable {

    /**
     * Fixed so that a serialized instance still deserializes after compatible edits to this class;
     * changing the value makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -315868946483129602L;

    private String menuid;

    private String process_code;

    private String verify_code;

    private String req_time;

    private String req_seq;

    private String unicontact;

    private String testflag;

    private String route_type;

    private String route_value;

    private String operatorid;

    private String channelid;

    private String unitid;

    /**
     * Stored by reference as passed, so later changes to the caller's map show in this request.
     */
    private Map<String, String> params;
    
    /**
     * The initializer runs before either constructor body, so every new request starts with true;
     * being a Boolean, it can also be set to null.
     */
    private Boolean isCommon = true;
    
    private String sign;
    
    private String hostIp;

    private String desc;
    
    /**
     * Keeps the channel name as given, while channelid and unitid hold the value derived from it;
     * setChannel later does not update those two.
     */
    private String channel;

    /**
     * Sets every channel field to the Weixin value. If the local host cannot be resolved, only the
     * stack trace is printed, and hostIp stays null.
     */
    public CommonReq() {
        try {
			this.channel = ICrmService.UIP_WEIXIN;
			this.channelid = ICrmService.UIP_WEIXIN;
			this.unitid = ICrmService.UIP_WEIXIN;
			// The host lookup comes after the channel fields, so they are already set when it
			// throws.
			this.hostIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
    }

    /**
     * channel must not be null, since equals is called on it. Matching is exact and
     * case-sensitive, so "wap" falls through to the Weixin default. channelid and unitid always
     * get the same value. If the host lookup fails, only hostIp stays null.
     */
    public CommonReq(String processCode, String channel, Map<String,String> params) {
        try {
			this.process_code = processCode;
			this.channel = channel;
			// For example, channel "Wap" matches UIP_WAP and both ids become "bsacWap"; an unknown
			// name such as "Web" takes the final else branch.
			if (channel.equals(ICrmService.UIP_WEIXIN)) {
				this.channelid = ICrmService.UIP_WEIXIN;
				this.unitid = ICrmService.UIP_WEIXIN;
			}else if (channel.equals(ICrmService.UIP_WAP)) {
				this.channelid = "bsacWap";
				this.unitid = "bsacWap";
			}else if (channel.equals(ICrmService.UIP_NETB)) {
				this.channelid = "bsacNB";
				this.unitid = "bsacNB";
			}else if (channel.equals(ICrmService.UIP_MOBILESHOP)) {
				this.channelid = "bsacMarket";
				this.unitid = "bsacMarket";
			}else if (channel.equals(ICrmService.UIP_ALIPAYWIN)) {
				// The ids here differ from the constant's own value, so channelid cannot be
				// compared against UIP_ALIPAYWIN.
				this.channelid = "AlipayWin";
				this.unitid = "AlipayWin";
			}else if (channel.equals(ICrmService.UIP_TOOLBAR)) {
				// ToolBar gets the same "bsacNB" ids as NetB, so only the channel field tells the
				// two apart.
				this.channelid = "bsacNB";
				this.unitid = "bsacNB";
			}else if (channel.equals(ICrmService.UIP_SMS)) {
				this.channelid = "bsacSms";
				this.unitid = "bsacSms";
			}else{
				//默认为微信
				this.channelid = ICrmService.UIP_WEIXIN;
				this.unitid = ICrmService.UIP_WEIXIN;
			}
			this.params = params;
			this.hostIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
    }

    public String getMenuid() {
		return menuid;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public String getProcess_code() {
		return process_code;
	}

	public void setProcess_code(String process_code) {
		this.process_code = process_code;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public String getReq_time() {
		return req_time;
	}

	public void setReq_time(String req_time) {
		this.req_time = req_time;
	}

	public String getReq_seq() {
		return req_seq;
	}

	public void setReq_seq(String req_seq) {
		this.req_seq = req_seq;
	}

	public String getUnicontact() {
		return unicontact;
	}

	public void setUnicontact(String unicontact) {
		this.unicontact = unicontact;
	}

	public String getTestflag() {
		return testflag;
	}

	public void setTestflag(String testflag) {
		this.testflag = testflag;
	}

	public String getRoute_type() {
		return route_type;
	}

	public void setRoute_type(String route_type) {
		this.route_type = route_type;
	}

	public String getRoute_value() {
		return route_value;
	}

	public void setRoute_value(String route_value) {
		this.route_value = route_value;
	}

	public String getOperatorid() {
		return operatorid;
	}

	public void setOperatorid(String operatorid) {
		this.operatorid = operatorid;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getUnitid() {
		return unitid;
	}

	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public Boolean getIsCommon() {
		return isCommon;
	}

	public String getHostIp() {
		return hostIp;
	}

	public void setHostIp(String hostIp) {
		this.hostIp = hostIp;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * A null set here makes getIsCommon return null, and unboxing that into a boolean throws
	 * NullPointerException.
	 */
	public void setIsCommon(Boolean isCommon) {
		this.isCommon = isCommon;
	}

}
