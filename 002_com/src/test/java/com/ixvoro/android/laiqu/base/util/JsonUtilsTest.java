/*
 * Reads server-style site JSON into SiteInfo through JsonUtils and writes it back out.
 */
package com.ixvoro.android.laiqu.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvoro.android.laiqu.base.model.SiteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {
    @Test
    public void serverSiteJsonMapsRenamedFieldsAndSkipsUnknownOnes() {
        // The server key serviceProvideName fills the field serviceProviderName, and the unknown
        // newField is ignored instead of failing the parse.
        SiteInfo site = JsonUtils.fromJson(
                "{\"serviceSiteCode\":\"S1\",\"serviceProvideName\":\"P\",\"newField\":1}", SiteInfo.class);
        assertEquals("S1", site.serviceSiteCode);
        assertEquals("P", site.serviceProviderName);
        // Serialising and reading back keeps the value, so the renamed mapping works in both
        // directions.
        SiteInfo again = JsonUtils.fromJson(JsonUtils.toJson(site), SiteInfo.class);
        assertEquals("P", again.serviceProviderName);
        // Input with no JSON gives null, not an exception.
        assertNull(JsonUtils.fromJson("", SiteInfo.class));
    }
}
