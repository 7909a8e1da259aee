// Stand-in backend: the sign-in page WebLogin loads (Utils.getLoginUrl); a known user name and password get the mkid cookie (and kid for a user at one dealer); a user without a multi-dealer account (multiDealerAccount false) gets only kid.
package com.belmebex.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public class SignInPage implements Router.Api {
    static final String[] HOSTS = {"app.dealerhub.example", "app.dealerhub-de.example"};

    @Override
    public void register(Router router, Store store) {
        for (String host : HOSTS) {
            router.register("GET", host, "/", req -> Req.html(200, page(req.query("skin"), "")));
            router.register("POST", host, "/login", req -> signIn(store, req));
        }
    }

    private static MockResponse signIn(Store store, Req req) {
        JsonObject user = store.find("users", "userName", req.form("username"));
        String password = req.form("password");
        if (user == null || password == null || !password.equals(SessionApi.str(user, "password"))) {
            return Req.html(401, page(req.query("skin"), "<p class=\"error\">Wrong user name or password.</p>"));
        }
        JsonObject session = SessionApi.newSession(store, user);
        MockResponse reply = Req.html(200, "<!DOCTYPE html><html><head><title>Signed in</title></head><body><p>Signed in as "
                + escape(SessionApi.str(user, "firstName")) + ".</p></body></html>");
        if (session.has("mkid")) reply.addHeader("Set-Cookie", "mkid=" + SessionApi.str(session, "mkid") + "; Path=/; Secure; HttpOnly");
        for (String associate : session.getAsJsonObject("kids").keySet()) {
            reply.addHeader("Set-Cookie", "kid=" + session.getAsJsonObject("kids").get(associate).getAsString() + "; Path=/; Secure; HttpOnly");
        }
        return reply;
    }

    private static String page(String skin, String error) {
        String s = skin == null ? "dealerhub" : escape(skin);
        return "<!DOCTYPE html><html><head><title>Sign in</title></head><body>" + error
                + "<form method=\"post\" action=\"/login?partner=dealerhub&amp;skin=" + s + "\">"
                + "<label>User name <input type=\"text\" name=\"username\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
