// Stand-in backend: the speed test page SpeedTest shows (Utils.getSpeedTestUrl) and the upload it times.
package com.belmebex.backend;

import com.google.gson.JsonObject;

/**
 * The page's Start button (id startStopBtn, which SpeedTest clicks once the page has loaded) posts 4 MB to /upload,
 * times it and reports the upload speed in Mbps and a status to the app's bridge (window.Android). Each upload is
 * kept as a record of kind "speedTestUploads".
 */
public class SpeedTestApi implements Router.Api {
    static final String HOST = "speedtest.dealerhub.example";

    static final String PAGE = """
            <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"><title>Speed test</title></head>
            <body><h1>Upload speed</h1><p id="result">Press Start.</p><button id="startStopBtn" onclick="run()">Start</button>
            <script>
            var SIZE = 4 * 1024 * 1024;
            function report(mbps, status) {
              document.getElementById('result').textContent = mbps + ' Mbps: ' + status;
              if (window.Android) Android.logSpeedTestDetails(mbps, status);
            }
            function run() {
              var xhr = new XMLHttpRequest(), t0 = Date.now();
              xhr.open('POST', '/upload?network_type=NETWORK_TYPE');
              xhr.onload = function () {
                var mbps = (SIZE * 8 / 1e6 / Math.max((Date.now() - t0) / 1000, 0.001)).toFixed(2);
                report(xhr.status == 200 ? mbps : '0', xhr.status != 200 ? 'Failed' : mbps >= 5 ? 'Good' : 'Poor');
              };
              xhr.onerror = function () { report('0', 'Failed'); };
              xhr.send(new Uint8Array(SIZE));
            }
            </script></body></html>
            """;

    @Override
    public void register(Router router, Store store) {
        router.register("GET", HOST, "/mobile.html", req -> Req.html(200,
                PAGE.replace("NETWORK_TYPE", String.valueOf(req.query("network_type")))));
        router.register("POST", HOST, "/upload", req -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("bytes", req.raw.getBodySize());
            upload.addProperty("networkType", req.query("network_type"));
            return Req.ok(store.add("speedTestUploads", upload));
        });
    }
}
