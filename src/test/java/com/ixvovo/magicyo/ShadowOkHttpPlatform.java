package com.ixvovo.magicyo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 3.2 reads the trust manager out of Android's own TLS classes by reflection, and a client
 * that allows TLS can't be built without it. Under Robolectric the TLS classes are the JVM's, so the
 * default trust manager is handed over instead (the Qiniu SDK builds such clients).
 */
@Implements(className = "okhttp3.internal.Platform$Android", isInAndroidSdk = false)
public class ShadowOkHttpPlatform {

    @Implementation
    public X509TrustManager trustManager(SSLSocketFactory factory) {
        try {
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init((KeyStore) null);
            for (TrustManager manager : trustManagers.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }
}
