// Stand-in for the runtime's OkHttp wrapper (not served by any registry), handing on to OkHttp:
// calls run off the main thread and their results come back as events on the caller's BA.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only GET requests can be built in this stub, since OkHttpRequest offers just InitializeGet,
 * unlike the runtime's OkHttpRequest, which also has post, put and header methods; replies come
 * back as the responsesuccess and responseerror events.
 */
public class OkHttpClientWrapper {
    private OkHttpClient client;
    private String eventPrefix;

    public void Initialize(String eventPrefix) {
        this.eventPrefix = eventPrefix.toLowerCase();
        client = new OkHttpClient();
    }

    public boolean IsInitialized() {
        return client != null;
    }

    public void Execute(BA ba, OkHttpRequest request, int id) {
        execute(ba, client, request, id);
    }

    /** Like Execute; the server gets the credentials (Basic) when it asks for them. */
    public void ExecuteCredentials(BA ba, OkHttpRequest request, int id, final String user, final String password) {
        execute(ba, client.newBuilder().authenticator((route, response) ->
                response.request().header("Authorization") != null ? null
                        : response.request().newBuilder().header("Authorization", Credentials.basic(user, password)).build())
                .build(), request, id);
    }

    /**
     * Raises prefix_responsesuccess(response, id) for a 2xx reply, else
     * prefix_responseerror(response, reason, status, id) with the error body already read.
     */
    private void execute(final BA ba, OkHttpClient c, OkHttpRequest request, final int id) {
        c.newCall(request.builder.build()).enqueue(new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                OkHttpResponse r = new OkHttpResponse(response);
                if (response.isSuccessful()) {
                    ba.raiseEvent(null, eventPrefix + "_responsesuccess", r, id);
                } else {
                    r.errorResponse = response.body().string();
                    ba.raiseEvent(null, eventPrefix + "_responseerror", r, response.message(), response.code(), id);
                }
            }

            public void onFailure(Call call, IOException e) {
                ba.setLastException(e);
                ba.raiseEvent(null, eventPrefix + "_responseerror", new OkHttpResponse(null), e.toString(), -1, id);
            }
        });
    }

    public static class OkHttpRequest {
        private Request.Builder builder;

        public void InitializeGet(String url) {
            builder = new Request.Builder().url(url).get();
        }
    }

    public static class OkHttpResponse {
        private final Response response;
        private String errorResponse = "";

        OkHttpResponse(Response response) {
            this.response = response;
        }

        public String getErrorResponse() {
            return errorResponse;
        }

        public void Release() {
            if (response != null)
                response.close();
        }

        /**
         * Copies the body to out on another thread, then raises eventName_streamfinish(success, id);
         * a failure is the BA's last exception.
         */
        public void GetAsynchronously(final BA ba, final String eventName, final OutputStream out, final boolean close, final int id) {
            new Thread(() -> {
                boolean success = false;
                try (InputStream in = response.body().byteStream()) {
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; )
                            out.write(buffer, 0, n);
                    } finally {
                        if (close)
                            out.close();
                    }
                    success = true;
                } catch (IOException e) {
                    ba.setLastException(e);
                } finally {
                    response.close();
                }
                ba.raiseEvent(null, eventName.toLowerCase() + "_streamfinish", success, id);
            }).start();
        }
    }
}
