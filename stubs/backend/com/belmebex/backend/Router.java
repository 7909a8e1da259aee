// Stand-in backend: sends each request to the handler an area (an Api class) registered for its verb, host and path.
package com.belmebex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Router extends Dispatcher {

    public interface Handler {
        MockResponse handle(Req req) throws Exception;
    }

    /** One area of the backend. Backend.start() makes one of each class in this package that implements it. */
    public interface Api {
        void register(Router router, Store store);
    }

    private static final class Route {
        final String method;
        final String host;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String host, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.host = host;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /** A route on every host. */
    public void register(String method, String path, Handler handler) {
        register(method, null, path, handler);
    }

    /**
     * path: "/rest03/manage/v2/user/session/{sessionId}"; {name} takes one segment, a trailing "{name*}" the rest
     * of the path. host null means any host.
     */
    public synchronized void register(String method, String host, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start())));
            regex.append(m.group(2).isEmpty() ? "([^/]+)" : "(.*)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, host, Pattern.compile(regex.toString()), names, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(request);
        List<Route> all;
        synchronized (this) {
            all = new ArrayList<>(routes);
        }
        for (Route route : all) {
            if (!route.method.equalsIgnoreCase(req.method)) continue;
            if (route.host != null && !route.host.equalsIgnoreCase(req.host)) continue;
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) req.params.put(route.names.get(i), m.group(i + 1));
            synchronized (store) {
                try {
                    return route.handler.handle(req);
                } catch (Exception e) {
                    return Req.error(500, e.toString());
                }
            }
        }
        return Req.error(404, "No stand-in endpoint for " + req.method + " " + req.host + req.path);
    }
}
