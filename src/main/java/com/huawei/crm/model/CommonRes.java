/*
 * Carries one service reply as serializable strings: header fields named like those of CommonReq
 * (menuid, process_code, verify_code, req_seq), plus response time, operation sequence, return
 * type, code and message, and a body. Accessors are plain, with no checks, and every field is null
 * until set.
 */
package com.huawei.crm.model;

import java.io.Serializable;

public class CommonRes implements Serializable {

    /**
     * Fixed so that serialized replies stay readable across compatible edits to this class.
     */
    private static final long serialVersionUID = -5681961240643767339L;

    private String menuid;

    private String process_code;

    private String verify_code;

    private String resp_time;

    private String req_seq;

    private String operation_seq;

    private String rettype;

    /**
     * A String, so checks on it need equals rather than ==, and a missing code reads as null.
     */
    private String retcode;

    private String retmsg;

    /**
     * The whole payload as one unparsed string; turning it into structured data is left to the
     * caller.
     */
    private String body;

    public String getMenuid() {
        return this.menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getProcess_code() {
        return this.process_code;
    }

    public void setProcess_code(String process_code) {
        this.process_code = process_code;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getResp_time() {
        return this.resp_time;
    }

    public void setResp_time(String resp_time) {
        this.resp_time = resp_time;
    }

    public String getReq_seq() {
        return this.req_seq;
    }

    public void setReq_seq(String req_seq) {
        this.req_seq = req_seq;
    }

    public String getOperation_seq() {
        return this.operation_seq;
    }

    public void setOperation_seq(String operation_seq) {
        this.operation_seq = operation_seq;
    }

    public String getRettype() {
        return this.rettype;
    }

    public void setRettype(String rettype) {
        this.rettype = rettype;
    }

    public String getRetcode() {
        return this.retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return this.retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
