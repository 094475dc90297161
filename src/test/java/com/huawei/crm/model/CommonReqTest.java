/*
 * Checks how the CommonReq constructor copies its process code and params and derives channelid
 * and unitid from the channel argument.
 */
package com.huawei.crm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.huawei.crm.service.ICrmService;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class CommonReqTest {

    /** The pom runs the tests with no hosts file, so the local host lookup fails here. */
    @Test
    public void channelPicksChannelidAndUnitidExactlyElseWeixin() {
        Map<String, String> params = new HashMap<String, String>();
        CommonReq wap = new CommonReq("P1", ICrmService.UIP_WAP, params);
        assertEquals("P1", wap.getProcess_code());
        assertSame(params, wap.getParams());
        assertEquals("bsacWap", wap.getChannelid());
        assertEquals("bsacWap", wap.getUnitid());
        // A lower-case "wap" is not taken as UIP_WAP, so both channel fields fall back to
        // UIP_WEIXIN. A request with no channel does the same.
        CommonReq lower = new CommonReq("P1", "wap", null);
        assertEquals(ICrmService.UIP_WEIXIN, lower.getChannelid());
        assertEquals(ICrmService.UIP_WEIXIN, lower.getUnitid());
        assertEquals(ICrmService.UIP_WEIXIN, new CommonReq().getChannelid());
    }
}
