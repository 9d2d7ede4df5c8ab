/*
 * Checks how the car service turns allowlist entries into a HostValidator. Each entry is a
 * certificate value and a package separated by a comma. One malformed entry disables the validator
 * altogether, and a debuggable app allows every host.
 */
package com.norvatec.norvatec_navi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.car.app.HostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import unnamed.CarTestSupport;
import unnamed.HostValidator;

@RunWith(RobolectricTestRunner.class)
public class NorvatecCarAppServiceTest {

    @Test
    public void allowlistPairsBecomeTheValidatorAndOtherHostsAreRefused() throws Exception {
        // Flags 0 means the app is not debuggable. Entries are normalized by dropping spaces and
        // lowercasing, so AB CD becomes abcd, and both entries for com.example are collected under
        // one key.
        NorvatecCarAppService service = CarTestSupport.service(0, "AB CD,Com.Example", "ef, com.example", "12,other.host");
        HostValidator validator = service.createHostValidator();
        assertFalse(validator.allowAll);
        assertEquals(Arrays.asList("abcd", "ef"), validator.allowedHosts.get("com.example"));
        assertEquals(Arrays.asList("12"), validator.allowedHosts.get("other.host"));
        assertEquals(2, validator.allowedHosts.size());
        // A package that is absent from the allowlist is refused at bind.
        assertFalse(new HostStandIn().bind(RuntimeEnvironment.getApplication(), service, "unknown.host"));
    }

    @Test
    public void malformedEntryGivesNoValidatorAndALogLine() throws Exception {
        NorvatecCarAppService service = CarTestSupport.service(0, "ab,com.example", "x");
        // The entry x has no comma, so no validator is built even though the other entry is valid,
        // and com.example is refused as well.
        assertNull(service.createHostValidator());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                l -> l.type == Log.ERROR && l.msg.equals("Invalid allowed host entry: 'x'")));
        assertFalse(new HostStandIn().bind(RuntimeEnvironment.getApplication(), service, "com.example"));
    }

    @Test
    public void debuggableBuildAllowsEveryHost() throws Exception {
        NorvatecCarAppService service = CarTestSupport.service(ApplicationInfo.FLAG_DEBUGGABLE, "x");
        // With FLAG_DEBUGGABLE the allow-all validator is returned even though the only entry is
        // malformed.
        assertSame(HostValidator.ALLOW_ALL_HOSTS_VALIDATOR, service.createHostValidator());
    }
}
