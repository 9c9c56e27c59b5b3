package com.im.tydomain.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.im.tydomain.provider.bean.DomainBean;
import com.im.tydomain.provider.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Domain choice: no domain is chosen before one answered (requests keep the stored domain's host);
 * a domain that answered is chosen, the heavier first, and a failing one is dropped (none, when all failed).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class TYDomainProviderSDKTest {

    @Test
    public void choosesOnlyDomainsThatAnswered() {
        DomainBean a = new DomainBean("https://a.example", "", "A");
        DomainBean b = new DomainBean("https://b.example", "", "A");
        b.setWeight(5);
        Config config = new Config().setContext(RuntimeEnvironment.getApplication());
        config.setHttps(true);
        config.setInitDomainList(Arrays.asList(a, b));
        TYDomainProviderSDK.init(config);
        assertNull(TYDomainProviderSDK.getOptimalDomain());

        // the interceptor reports the origin as "protocol://host/"
        TYDomainProviderSDK.updateDomain(new DomainBean("https://a.example/", "", ""));
        assertEquals("https://a.example", TYDomainProviderSDK.getOptimalDomain().getDomain());
        TYDomainProviderSDK.updateDomain(new DomainBean("https://b.example/", "", ""));
        assertEquals("https://b.example", TYDomainProviderSDK.getOptimalDomain().getDomain());
        TYDomainProviderSDK.lowTestDomain(new DomainBean("https://b.example/", "", ""));
        assertEquals("https://a.example", TYDomainProviderSDK.getOptimalDomain().getDomain());
        // none left (nor for the app in the tests that share this process)
        TYDomainProviderSDK.lowTestDomain(new DomainBean("https://a.example/", "", ""));
        assertNull(TYDomainProviderSDK.getOptimalDomain());

        assertEquals("127.0.0.1:8080", new DomainBean("http://127.0.0.1:8080/", "", "").getDomainNoProtocol());
    }
}
