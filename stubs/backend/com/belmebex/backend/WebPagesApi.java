// Stand-in backend: the web pages the drawer shows in a WebView (help centre, support ticket form, demo playground).
package com.belmebex.backend;

import com.google.gson.JsonObject;

/** A support ticket posted from the form is kept as a record of kind "supportTickets". */
public class WebPagesApi implements Router.Api {
    static final String HELP = "help.dealerhub.example";

    @Override
    public void register(Router router, Store store) {
        router.register("GET", HELP, "/hc/en-us", req -> Req.html(200, page("Help Center",
                "<ul><li><a href=\"/hc/en-us/requests/new\">Submit a support ticket</a></li></ul>")));
        router.register("GET", HELP, "/hc/en-us/requests/new", req -> Req.html(200, page("Submit a request",
                "<form method=\"post\" action=\"/hc/en-us/requests\"><input name=\"email\"><input name=\"subject\">"
                        + "<textarea name=\"description\"></textarea><button type=\"submit\">Submit</button></form>")));
        router.register("POST", HELP, "/hc/en-us/requests", req -> {
            JsonObject ticket = new JsonObject();
            for (String field : new String[]{"email", "subject", "description"}) ticket.addProperty(field, req.form(field));
            store.add("supportTickets", ticket);
            return Req.html(200, page("Request received", "<p>Ticket " + ticket.get("id") + " was received.</p>"));
        });
        router.register("GET", "play.demo.example", "/kqna/home", req -> Req.html(200, page("Demo Play",
                "<p>Try the app's features with demo data.</p>")));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
