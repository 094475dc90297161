package com.huawei.crm.model;

import static org.junit.Assert.assertEquals;

import com.huawei.crm.service.ICrmService;
import org.junit.Test;

public class CommonReqTest {

    @Test
    public void channelPicksChannelidAndUnitidExactlyElseWeixin() {
        CommonReq wap = new CommonReq("P1", ICrmService.UIP_WAP, null);
        assertEquals("bsacWap", wap.getChannelid());
        assertEquals("bsacWap", wap.getUnitid());
        CommonReq lower = new CommonReq("P1", "wap", null);
        assertEquals(ICrmService.UIP_WEIXIN, lower.getChannelid());
        assertEquals(ICrmService.UIP_WEIXIN, lower.getUnitid());
        assertEquals(ICrmService.UIP_WEIXIN, new CommonReq().getChannelid());
    }
}
