// Stand-in backend: serves the app's hosts on 127.0.0.1:443 (HTTPS, certificate made at start and trusted by this JVM) and :80.
package com.belmebex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Protocol;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.conscrypt.Conscrypt;

/**
 * The JVM must be started with -Djdk.net.hosts.file=<file> (the pom passes target/hosts); start() writes
 * stubs/backend/hosts there. Start it before app code builds an HTTP client (a client built earlier keeps the
 * old trust), and once per JVM; BackendRunner does both and keeps these classes out of Robolectric's sandboxes.
 */
public final class Backend {
    static final String TRUST_PASSWORD = "backend";

    private static MockWebServer https;
    private static MockWebServer http;
    private static Store store;
    private static String seed;

    private Backend() {
    }

    /** Starts the servers once per JVM (later calls do nothing) and makes this JVM trust their certificate. */
    public static synchronized void start() {
        if (https != null) return;
        // The hosts file is read through a channel that an interrupt closes, so a lookup made by an interrupted
        // thread (a paused upload) fails; the JVM would then refuse that host for 10 s. Failed lookups are not kept.
        Security.setProperty("networkaddress.cache.negative.ttl", "0");
        try {
            File dir = dir();
            // -Dbackend.ip=127.0.0.N lets two runs on one machine each have their own loopback address
            String ip = System.getProperty("backend.ip", "127.0.0.1");
            String hostsText = new String(Files.readAllBytes(new File(dir, "hosts").toPath()), StandardCharsets.UTF_8)
                    .replace("127.0.0.1 ", ip + " ");
            File hostsFile = writeHostsFile(hostsText);
            seed = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8);
            store = new Store(seed);
            Router router = new Router(store);
            for (Router.Api api : apis()) api.register(router, store);

            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                    .commonName("Stand-in backend CA").build();
            HeldCertificate.Builder cert = new HeldCertificate.Builder().signedBy(ca).commonName("stand-in backend");
            for (String host : hostNames(hostsText)) cert.addSubjectAlternativeName(host);
            HandshakeCertificates serverCerts = new HandshakeCertificates.Builder()
                    .heldCertificate(cert.build(), ca.certificate()).build();
            SSLContext serverContext = SSLContext.getInstance("TLS", tlsProvider());
            serverContext.init(new KeyManager[]{serverCerts.keyManager()}, null, null);
            trust(ca, new File(hostsFile.getAbsoluteFile().getParentFile(), "backend-trust.p12"));

            InetAddress loopback = InetAddress.getByName(ip);
            https = new MockWebServer();
            https.setProtocols(List.of(Protocol.HTTP_1_1));
            https.useHttps(serverContext.getSocketFactory(), false);
            https.setDispatcher(router);
            https.start(loopback, 443);
            http = new MockWebServer();
            http.setProtocols(List.of(Protocol.HTTP_1_1));
            http.setDispatcher(router);
            http.start(loopback, 80);
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("The stand-in backend did not start: " + e, e);
        }
    }

    public static synchronized void stop() {
        for (MockWebServer server : new MockWebServer[]{https, http}) {
            try {
                if (server != null) server.shutdown();
            } catch (Exception ignored) {
            }
        }
        https = null;
        http = null;
    }

    /** Back to the seed records only (for a test that needs a known start). */
    public static void reset() {
        start();
        synchronized (store) {
            store.load(seed);
        }
    }

    /** The records of a kind as plain maps and lists (JSON numbers are Doubles), for tests' assertions. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> records(String kind) {
        start();
        synchronized (store) {
            return new Gson().fromJson(new Gson().toJson(store.all(kind)), List.class);
        }
    }

    /** Adds a record (JSON object text) as a client would have made it. */
    public static void add(String kind, String json) {
        start();
        synchronized (store) {
            store.add(kind, JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** stubs/backend: -Dbackend.dir, else found from the working directory upwards. */
    static File dir() {
        String set = System.getProperty("backend.dir");
        if (set != null) return new File(set);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/backend");
            if (new File(candidate, "seed.json").isFile()) return candidate;
        }
        throw new IllegalStateException("stubs/backend not found from " + System.getProperty("user.dir"));
    }

    private static File writeHostsFile(String hostsText) throws Exception {
        String path = System.getProperty("jdk.net.hosts.file");
        if (path == null) {
            throw new IllegalStateException("start the JVM with -Djdk.net.hosts.file=<file> to point the app's hosts here");
        }
        File file = new File(path);
        if (!file.isFile() || !new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).equals(hostsText)) {
            if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), hostsText.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    static List<String> hostNames(String hostsText) {
        List<String> names = new ArrayList<>();
        for (String line : hostsText.split("\n")) {
            String[] words = line.replaceFirst("#.*", "").trim().split("\\s+");
            for (int i = 1; i < words.length; i++) names.add(words[i]);
        }
        return names;
    }

    /** A trust store with the CA for the JVM's default trust (OkHttp, Conscrypt) and HttpsURLConnection's factory. */
    private static void trust(HeldCertificate ca, File trustFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("stand-in-backend-ca", ca.certificate());
        try (OutputStream out = new FileOutputStream(trustFile)) {
            keyStore.store(out, TRUST_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", tlsProvider());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS", tlsProvider());
        context.init(null, trust.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /**
     * TLS is done by Conscrypt: Robolectric makes it the first provider, and the JDK's own TLS then fails to
     * initialise (NamedGroup), so the server and HttpsURLConnection must not use the JDK's.
     */
    private static Provider tlsProvider() {
        Provider installed = Security.getProvider("Conscrypt");
        return installed != null ? installed : Conscrypt.newProvider();
    }

    /** Every class of this package that implements Router.Api (one per area of the backend). */
    private static List<Router.Api> apis() throws Exception {
        URL self = Backend.class.getResource("Backend.class");
        String[] files = new File(self.toURI()).getParentFile().list();
        Arrays.sort(files);
        List<Router.Api> apis = new ArrayList<>();
        for (String file : files) {
            if (!file.endsWith(".class") || file.contains("$")) continue;
            Class<?> c = Class.forName(Backend.class.getPackage().getName() + "." + file.substring(0, file.length() - 6));
            if (Router.Api.class.isAssignableFrom(c) && !c.isInterface()) {
                apis.add((Router.Api) c.getDeclaredConstructor().newInstance());
            }
        }
        return apis;
    }
}
