/*
 * Sets up the app's HTTP layer for Dagger. A logging interceptor, one disk cache and per-call
 * cookie managers feed OkHttp clients. Those clients feed Retrofit instances, each with its own
 * base URL, Gson converter and timeouts. Every service interface is made by calling create on one
 * of those Retrofits. The @Named qualifier on a service provider picks its host, cookie handling
 * and timeouts, and the static cache field, guarded by the class lock, is the only state kept
 * between calls.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belmebex.android.BuildConfig;
import com.belmebex.android.dagger.utils.UnixTimestampDeserializer;
import com.belmebex.android.serviceCart.services.ServiceCartRestService;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.GenericSearchService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.LoanerService;
import com.belmebex.android.services.MapsAPIService;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.UploadFileService;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.multiDealerServices.BelmebexPaymentsServices;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.Constants;
import com.belmebex.android.utils.Utils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every provider here is unscoped, so each injection runs the method again and builds a new
 * client or Retrofit; all of them share one Cache object. AppModule is included to supply the
 * Application used for the cache directory.
 */
@Module(includes = AppModule.class)
public class NetworkModule {

    /**
     * Returns a fresh interceptor on every call; retrofit5, retrofit6, retrofit7 and retrofit9
     * call it directly, so their clients never get the injected instance.
     */
    @Provides
    public HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Debug builds log headers and full request and response bodies on every client that gets
        // this interceptor; release builds log nothing.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    /**
     * Being static, it outlives any one module or component instance, so every client given a
     * cache here writes okhttp.cache through this one Cache object rather than two objects sharing
     * the same files.
     */
    private static Cache sharedCache;

    @Provides
    Cache httpCache(Application application) {
        // The lock is on the class because the field is static; without it two threads injecting
        // at once could both see null and open two caches on one directory.
        synchronized (NetworkModule.class) {
            if (sharedCache == null) {
                // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit; the application argument is
                // read only on this first call, and later calls return the existing cache.
                sharedCache = new Cache(new File(application.getCacheDir(), "okhttp.cache"), 10485760);
            }
            return sharedCache;
        }
    }

    /**
     * Each call yields a new manager with its own in-memory store, so cookies set on one client
     * are not seen by a client built from another call; ACCEPT_ALL stores cookies without checking
     * their domain against the origin host.
     */
    @Provides
    CookieManager cookieManager() {
        CookieManager cookieManager = new java.net.CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        return cookieManager;
    }

    /**
     * Application interceptors run in the order added, so the logging interceptor sees each
     * request before the user-agent header is added, and its log never shows that header.
     */
    @Provides
    OkHttpClient okhttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor, java.net.CookieManager cookieManager) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                // addHeader appends rather than replaces, so a request that already has a
                // user-agent goes out with both values.
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("user-agent", Constants.USER_AGENT);

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        clientBuilder.cache(cache);
        clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        // 15000 ms is 15 seconds for read and connect; the write timeout stays at OkHttp's
        // default.
        clientBuilder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        return clientBuilder.build();
    }

    /**
     * In this module only communicationsAggregatorRetrofit takes this client; it sets the mkid
     * cookie before the cookie jar runs and checks for it again after.
     */
    @Provides
    @Named("okhttpClientWithMkid")
    OkHttpClient okhttpClientWithMkid(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor, java.net.CookieManager cookieManager) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("user-agent", Constants.USER_AGENT)
                        .addHeader("Cookie","mkid=" + Utils.getMkid());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        clientBuilder.cache(cache);
        // Network interceptors see the request after OkHttp has applied the cookie jar, which can
        // put its own Cookie header in place of the one added above; they do not run for responses
        // served from the cache.
        clientBuilder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String mkidCookie = "mkid=" + Utils.getMkid();
                String cookie = request.header("Cookie");
                // A header already holding the exact mkid=<value> text is left alone; otherwise
                // the pair is appended after "; ", so "a=1" with mkid xyz becomes "a=1; mkid=xyz",
                // and with no Cookie header nothing is added.
                if (cookie != null && !cookie.contains(mkidCookie)) {
                    request = request.newBuilder().header("Cookie", cookie + "; " + mkidCookie).build();
                }
                return chain.proceed(request);
            }
        });
        clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        clientBuilder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        return clientBuilder.build();
    }


    /**
     * This method is not a provider. retrofit5 and retrofit9 call it directly, each time building
     * a new client over the shared Cache of the okhttp.cache directory. It has no cookie jar and
     * keeps OkHttp's default timeouts.
     */
    OkHttpClient okHttpCustomClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("user-agent", Constants.USER_AGENT);

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        clientBuilder.cache(cache);
        return clientBuilder.build();
    }

    /**
     * A default Gson, made anew for each injection; every Retrofit here uses it except retrofit9,
     * which builds its own.
     */
    @Provides
    Gson gson() {
        return new GsonBuilder().create();
    }

    /**
     * Retrofit requires a base URL ending in "/"; services with no qualifier land here and get the
     * 15-second cookie-jar client.
     */
    @Provides
    Retrofit retrofit(Gson gson, OkHttpClient okhttpClient, Application application) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://app.service-portal.example/")
                .client(okhttpClient)
                .build();
    }

    /**
     * Its client is built by direct calls, not injection; httpCache still returns the static
     * shared Cache, while loggingInterceptor gives a new interceptor.
     */
    @Named("customkidRetrofit")
    @Provides
    Retrofit retrofit5(Gson gson, Application application) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://app.service-portal.example/")
                .client(okHttpCustomClient(httpCache(application), loggingInterceptor()))
                .build();
    }

    /**
     * Same 15-second cookie-jar client as the unqualified Retrofit, aimed at the api host;
     * VehicleInspectionServiceV2, PdoUploadSignatureService and LoanerService use it.
     */
    @Named("kaarmaApiRetrofit")
    @Provides
    Retrofit retrofit4(Gson gson, OkHttpClient okhttpClient, Application application) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://api.service-portal.example/")
                .client(okhttpClient)
                .build();
    }

    /**
     * The base URL carries a path, so an endpoint "inbox" resolves to .../viewapi/inbox, while
     * "/inbox" would drop viewapi and resolve from the host root.
     */
    @Named("mvcRetrofit")
    @Provides
    Retrofit retrofit2(Gson gson, OkHttpClient okhttpClient, Application application) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://app.service-portal.example/viewapi/")
                .client(okhttpClient)
                .build();
    }

    /**
     * This outside host still uses the default client, so it gets the app's user-agent header, the
     * shared cache and the cookie jar.
     */
    @Named("mapsRetrofit")
    @Provides
    Retrofit retrofit3(Gson gson, OkHttpClient okhttpClient, Application application) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://maps.googleapis.com/")
                .client(okhttpClient)
                .build();
    }

    /**
     * 180000 ms is 3 minutes for read and connect; this inline client has only the logging
     * interceptor, with no user-agent header, cache or cookie jar, and a new one is made per call.
     */
    @Named("paymentsRetrofit")
    @Provides
    Retrofit retrofit6(Gson gson, Application application) {
        OkHttpClient okhttpPaymentsClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor())
                .readTimeout(180000L, TimeUnit.MILLISECONDS)
                .connectTimeout(180000L, TimeUnit.MILLISECONDS)
                .build();

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://pay.service-portal.example/payment-api/v1/")
                .client(okhttpPaymentsClient)
                .build();
    }

    /**
     * Same 3-minute client setup as paymentsRetrofit, aimed at the payment path on the api host.
     */
    @Named("paymentApiRetrofit")
    @Provides
    Retrofit retrofit7(Gson gson, Application application) {
        OkHttpClient okHttpPaymentsClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor())
                .readTimeout(180000L, TimeUnit.MILLISECONDS)
                .connectTimeout(180000L, TimeUnit.MILLISECONDS)
                .build();

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://api.service-portal.example/payment/")
                .client(okHttpPaymentsClient)
                .build();
    }

    /**
     * The qualifier on the client parameter is required; without it Dagger would inject the plain
     * client, which never adds the mkid cookie.
     */
    @Named("communicationsAggregatorRetrofit")
    @Provides
    Retrofit communicationsAggregatorRetrofit(Gson gson, @Named("okhttpClientWithMkid") OkHttpClient okhttpClientWithMkid){
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://app.service-portal.example/kcommunications-aggregator/webservice/")
                .client(okhttpClientWithMkid)
                .build();
    }

    @Provides
    MultiDealerCustomServices multiDealerCustomServices(@Named("customkidRetrofit") Retrofit retrofit) {
        return retrofit.create(MultiDealerCustomServices.class);
    }

    @Provides
    VehicleInspectionServiceV2 vehicleInspectionServiceV2(@Named("kaarmaApiRetrofit") Retrofit retrofit) {
        return retrofit.create(VehicleInspectionServiceV2.class);
    }

    /**
     * create returns a proxy whose calls run through the given Retrofit; with no qualifier that is
     * the default Retrofit on the app host.
     */
    @Provides
    BelmeBexRestService belmeBexRestService(Retrofit retrofit) {
        return retrofit.create(BelmeBexRestService.class);
    }

    @Provides
    GenericSearchService genericSearchService(Retrofit retrofit) {
        return retrofit.create(GenericSearchService.class);
    }

    @Provides
    Inbox2Service inbox2Service(@Named("mvcRetrofit") Retrofit retrofit) {
        return retrofit.create(Inbox2Service.class);
    }

    @Provides
    VehiclePickUpDropOffService vehiclePickUpDropOffService(Retrofit retrofit) {
        return retrofit.create(VehiclePickUpDropOffService.class);
    }

    @Provides
    CustomerInterface customerInterface(Retrofit retrofit) {
        return retrofit.create(CustomerInterface.class);
    }

    @Provides
    DealerInterface dealerInterface(Retrofit retrofit) {
        return retrofit.create(DealerInterface.class);
    }

    @Provides
    AppointmentInterface appointmentInterface(Retrofit retrofit) {
        return retrofit.create(AppointmentInterface.class);
    }

    @Provides
    MapsAPIService mapsAPIService(@Named("mapsRetrofit") Retrofit retrofit) {
        return retrofit.create(MapsAPIService.class);
    }

    @Provides
    PdoUploadSignatureService pdoUploadSignatureService(@Named("kaarmaApiRetrofit") Retrofit retrofit) {
        return retrofit.create(PdoUploadSignatureService.class);
    }

    @Provides
    UploadFileService uploadFileService(Retrofit retrofit) {
        return retrofit.create(UploadFileService.class);
    }

    @Provides
    VehicleInspectionService vehicleInspectionService(Retrofit retrofit) {
        return retrofit.create(VehicleInspectionService.class);
    }

    /**
     * Unlike BelmebexPaymentsServices, this goes through the unqualified Retrofit with 15-second
     * timeouts, not the 3-minute payments client.
     */
    @Provides
    MultiDealerPaymentServices multiDealerPaymentServices(Retrofit retrofit) {
        return retrofit.create(MultiDealerPaymentServices.class);
    }

    /**
     * The qualifier is what gives these calls 3-minute timeouts; dropping it would fall back to
     * the 15-second default Retrofit.
     */
    @Provides
    BelmebexPaymentsServices belmebexPaymentsServices(@Named("paymentsRetrofit") Retrofit retrofit) {
        return retrofit.create(BelmebexPaymentsServices.class);
    }

    @Provides
    CommunicationAggregatorService communicationAggregatorService(@Named("communicationsAggregatorRetrofit") Retrofit retrofit) {
        return retrofit.create(CommunicationAggregatorService.class);
    }

    @Provides
    LoanerService loanerService(@Named("kaarmaApiRetrofit") Retrofit retrofit) {
        return retrofit.create(LoanerService.class);
    }

    /**
     * Date fields in ServiceCartRestService responses go through UnixTimestampDeserializer instead
     * of Gson's default date handling; other Retrofits keep the plain Gson.
     */
    @Named("customScRetrofit")
    @Provides
    Retrofit retrofit9(Application application) {

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new UnixTimestampDeserializer())
                .create();

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://app.service-portal.example/")
                .client(okHttpCustomClient(httpCache(application), loggingInterceptor()))
                .build();
    }

    @Provides
    ServiceCartRestService serviceCartRestService(@Named("customScRetrofit") Retrofit retrofit) {
        return retrofit.create(ServiceCartRestService.class);
    }
}
