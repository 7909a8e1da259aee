package com.belmebex.android.dagger.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belmebex.android.model.multiDealerModels.SessionExtendedDTOResponse;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.Utils;
import com.belmebex.backend.Backend;
import com.belmebex.backend.BackendRunner;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** The app's HTTPS clients reach the stand-in backend at the hosts fixed in the code. */
@RunWith(BackendRunner.class)
@Config(application = Application.class)
public class StandInBackendTest {

    private final NetworkModule module = new NetworkModule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** What a WebView does with the sign-in page: load it, fill in the form, post it; returns the reply. */
    private static Response postSignIn(String user, String password) throws Exception {
        OkHttpClient browser = new OkHttpClient();
        HttpUrl page = HttpUrl.get(Utils.getLoginUrl());
        String html;
        try (Response get = browser.newCall(new Request.Builder().url(page).build()).execute()) {
            html = get.body().string();
        }
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        assertTrue(html, action.find());
        FormBody form = new FormBody.Builder().add("username", user).add("password", password).build();
        return browser.newCall(new Request.Builder().url(page.resolve(action.group(1).replace("&amp;", "&")))
                .post(form).build()).execute();
    }

    private static String cookie(Response reply, String name) {
        for (String header : reply.headers("Set-Cookie")) {
            if (header.startsWith(name + "=")) return header.substring(name.length() + 1, header.indexOf(';'));
        }
        return null;
    }

    private Retrofit retrofit() {
        OkHttpClient client = module.okhttpClient(module.httpCache(app), module.loggingInterceptor(), module.cookieManager());
        return module.retrofit(module.gson(), client, app);
    }

    @Test
    public void signedInThroughThePage_theAppGetsItsSession() throws Exception {
        String mkid;
        try (Response reply = postSignIn("avery.lane", "Harbor#2024")) {
            assertEquals(200, reply.code());
            mkid = cookie(reply, "mkid");
        }
        BelmeBexRestService service = module.belmeBexRestService(retrofit());

        retrofit2.Response<SessionExtendedDTOResponse> session = service.getMKSession(mkid).execute();

        assertEquals(200, session.code());
        assertEquals(Backend.records("users").get(0).get("uuid"), session.body().getSession().getUser().getUuid());
    }

    @Test
    public void wrongPassword_isRefusedWithNoCookie() throws Exception {
        int sessions = Backend.records("sessions").size();
        try (Response reply = postSignIn("avery.lane", "harbor#2024")) {
            assertEquals(401, reply.code());
            assertTrue(reply.headers("Set-Cookie").isEmpty());
        }
        assertEquals(sessions, Backend.records("sessions").size());
    }

    @Test
    public void endedSession_isNoLongerServed() throws Exception {
        String mkid;
        try (Response reply = postSignIn("avery.lane", "Harbor#2024")) {
            mkid = cookie(reply, "mkid");
        }
        Retrofit retrofit = retrofit();
        DealerInterface dealers = module.dealerInterface(retrofit);

        assertEquals(200, dealers.endMobileSession("mkid=" + mkid, "android").execute().code());

        assertEquals(401, module.belmeBexRestService(retrofit).getMKSession(mkid).execute().code());
        for (Map<String, Object> session : Backend.records("sessions")) assertNotEquals(mkid, session.get("mkid"));
    }
}
