/*
 * Builds the single Retrofit instance that turns API interfaces into callable services, and offers
 * helpers for TLS setup on OkHttp. Retrofit is created lazily from the OkHttpClient and Gson held
 * by SampleApplicationLike, so SampleApplicationLike.getInstance() must already return a live
 * object before the first getInstance or createService call. The base address is taken from
 * Constants.baseUrl when this class loads. setCertificates loads X.509 certificates into an
 * in-memory key store and installs an SSL socket factory on an OkHttpClient.Builder, while
 * createSslSocketFactory and the two nested classes pass certificate and host name checks to the
 * platform defaults.
 */
package com.mibetra.delivery.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeliveryManager {
    //API请求添加版本号参数，key为version
    public static final String apiV2Path        =   "API_NEW/API_V2/";
    /**
     * Relative path with a fixed version query; Retrofit resolves it against baseUrl plus the
     * trailing slash added in createRetrofit. deliveryApiDefault holds the same text.
     */
    public static final String deliveryApiEndpoint  =   apiV2Path + "DeliveryApi.php?version=2.3.3";
    public static final String deliveryApiDefault   =   apiV2Path + "DeliveryApi.php?version=2.3.3";
    public static final String cacheDir             =   "app_cache/";

    /**
     * Copied once at class load, so applyServer must update Constants.baseUrl before this class is
     * first used; any later change is not seen here.
     */
    private static final String baseUrl = Constants.baseUrl;

    private static DeliveryManager instance;
    /**
     * Shared by every DeliveryManager object; createRetrofit fills it on the first call and reuses
     * it afterwards.
     */
    private static Retrofit retrofit;

    /**
     * 设置安全证书
     * @param builder OkHttpClient构建器
     * @param stream 输入流
     */
    public static void setCertificates(OkHttpClient.Builder builder, InputStream stream) throws GeneralSecurityException, IOException{

        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

        char[] clientPassword = "123456".toCharArray();

        KeyStore keyStore = createKeyStore(clientPassword);

        // Reads every certificate in the stream, so a single PEM or DER input holding several
        // certificates yields several entries.
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(stream);

        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        // Aliases are the running index as text: three certificates are stored as "0", "1" and
        // "2", so no entry overwrites another.
        int index = 0;
        for (Certificate certificate : certificates) {
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }

        KeyManagerFactory keyManagerFactory =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // Both factories are initialized from the same store, and the key manager factory is given
        // the same password that created it.
        keyManagerFactory.init(keyStore, clientPassword);

        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // The cast below needs exactly one X509TrustManager, so any other result is rejected
        // before the SSL context is built.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }

        SSLContext sslContext = SSLContext.getInstance("SSL");
        // A null SecureRandom lets the context use its default source of randomness.
        sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);

        // 保留默认的主机名校验
        builder.sslSocketFactory(sslContext.getSocketFactory(),
                (X509TrustManager) trustManagers[0]);

    }

    /**
     * Returns an empty key store of the platform default type, because loading from a null stream
     * creates it with no entries. An IOException is treated as impossible here and rethrown as an
     * AssertionError instead of being declared.
     */
    private static KeyStore createKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, password);
            return keyStore;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each construction makes sure the shared Retrofit exists; the object itself holds no other
     * state.
     */
    public DeliveryManager() {
        createRetrofit();
    }

    /**
     * Double-checked lazy creation under the Retrofit class lock. Retrofit tries converter
     * factories in the order they were added, so the scalars converter handles String and
     * primitive bodies as plain text and every other type goes to Gson.
     */
    private Retrofit createRetrofit() {
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl + "/")
                            .client(SampleApplicationLike.getInstance().getOkHttpClient())
                            .addConverterFactory(ScalarsConverterFactory.create()) //字符串
                            .addConverterFactory(GsonConverterFactory.create(SampleApplicationLike.getInstance().getGson()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();

                }
            }
        }
        return retrofit;
    }

    /**
     * 使用系统默认证书校验的SSLSocketFactory
     * @return
     */
    public static SSLSocketFactory createSslSocketFactory() {
        // Builds an SSL context whose only trust manager is TrustAllManager, which forwards each
        // check to the platform default. Any exception makes this return null, so callers must
        // check the result.
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[] { new TrustAllManager() },
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            return null;
        }

        return ssfFactory;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null key store makes the factory use the system's default trusted
            // certificates; the first X509TrustManager found is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    // 该对象implements X509TrustManager,证书校验交由系统默认的X509TrustManager完成

    public static class TrustAllManager implements X509TrustManager {
        /**
         * Resolved once, when the object is constructed, so a missing default trust manager throws
         * IllegalStateException from the constructor.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] certificates, String authType)
                throws CertificateException {
            delegate.checkClientTrusted(certificates, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certificates, String authType)
                throws CertificateException {
            delegate.checkServerTrusted(certificates, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {

            return delegate.getAcceptedIssuers();
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the global default verifier of HttpsURLConnection, so it accepts
            // exactly the host names that verifier accepts.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Lazy singleton with double-checked locking on the class; the first call also builds the
     * shared Retrofit through the constructor.
     */
    public static DeliveryManager getInstance() {
        if (instance == null){
            synchronized (DeliveryManager.class){
                if (instance == null){
                    instance = new DeliveryManager();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        // Retrofit generates an implementation of the given interface whose methods use the shared
        // base address, client, converters and RxJava call adapter.
        return createRetrofit().create(service);
    }


}
