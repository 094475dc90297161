/*
 * Sends CommonReq objects as JSON to the CRM interface platform and maps each reply to a
 * CommonRes. Every public call ends in send. The plain variants pass the constructor's url, and
 * the WithSign variants first store an MD5 sign in the request. The common and specific families
 * differ only in the isCommon flag they set. Each instance holds just a fixed url and key, and the
 * ObjectMapper is shared by all instances.
 */
package com.huawei.crm.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.crm.model.CommonReq;
import com.huawei.crm.model.CommonRes;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * Sends each CommonReq as JSON by POST to the CRM's interface platform and reads its CommonRes.
 */
public class CrmServiceImpl implements ICrmService {

    /**
     * After configuration an ObjectMapper can be used from many threads, so one static instance
     * serves every call.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String url;

    private final String signKey;

    /**
     * url is the platform's address for the calls without connectUrl; signKey is the secret shared
     * with the platform for the WithSign calls.
     */
    public CrmServiceImpl(String url, String signKey) {
        this.url = url;
        this.signKey = signKey;
    }

    public CommonRes commonReq(CommonReq req, String recommendStaffId, String tacheId) {
        return commonReqWithUrl(req, url, recommendStaffId, tacheId);
    }

    public CommonRes commonReqWithSign(CommonReq req, String recommendStaffId, String tacheId) {
        return commonReqWithSignAndUrl(req, url, recommendStaffId, tacheId);
    }

    public CommonRes commonReqWithUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId) {
        return send(req, connectUrl, recommendStaffId, tacheId, true);
    }

    public CommonRes commonReqWithSignAndUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId) {
        // Signing happens before send adds its params. The sign covers only process_code, req_time
        // and req_seq, so those params never change it.
        req.setSign(sign(req));
        return commonReqWithUrl(req, connectUrl, recommendStaffId, tacheId);
    }

    public CommonRes specificReq(CommonReq req, String recommendStaffId, String tacheId) {
        return specificReqWithUrl(req, url, recommendStaffId, tacheId);
    }

    public CommonRes specificReqWithSign(CommonReq req, String recommendStaffId, String tacheId) {
        return specificReqWithSignAndUrl(req, url, recommendStaffId, tacheId);
    }

    public CommonRes specificReqWithUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId) {
        return send(req, connectUrl, recommendStaffId, tacheId, false);
    }

    public CommonRes specificReqWithSignAndUrl(CommonReq req, String connectUrl, String recommendStaffId, String tacheId) {
        req.setSign(sign(req));
        return specificReqWithUrl(req, connectUrl, recommendStaffId, tacheId);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of process_code + req_time + req_seq + signKey.
     */
    private String sign(CommonReq req) {
        // Null fields are concatenated as the text "null", so a request without req_time still
        // gets a sign. It matches only a peer that builds the text the same way.
        String text = req.getProcess_code() + req.getReq_time() + req.getReq_seq() + signKey;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // signum 1 keeps the digest positive, and %032x pads with leading zeros. A digest
            // whose first byte is 0x0a would otherwise print only 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An unreachable platform or an error status ends in an IllegalStateException with the cause.
     */
    private CommonRes send(CommonReq req, String connectUrl, String recommendStaffId, String tacheId, boolean isCommon) {
        if (req.getParams() == null) {
            req.setParams(new HashMap<String, String>());
        }
        // The request's own params map is changed in place. Any caller entries with these keys are
        // overwritten, and a request that is sent again still carries them.
        req.getParams().put("recommendStaffId", recommendStaffId);
        req.getParams().put("tacheId", tacheId);
        req.setIsCommon(isCommon);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(connectUrl).openConnection();
            conn.setRequestMethod("POST");
            // The connection must allow output before getOutputStream can send the JSON body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            MAPPER.writeValue(conn.getOutputStream(), req);
            // For an error status such as 500, getInputStream throws IOException, which the catch
            // below wraps.
            try (InputStream in = conn.getInputStream()) {
                return MAPPER.readValue(in, CommonRes.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("CRM request to " + connectUrl + " failed", e);
        }
    }

}
