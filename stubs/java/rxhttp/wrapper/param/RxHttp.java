// Stand-in for RxHttp: POSTs (plain JSON or multipart) whose {code, message, data, pageInfo} reply becomes an Observable.
package rxhttp.wrapper.param;

import com.daldero.library.net.entity.base.ApiEncryptPageResponse;
import com.daldero.library.net.entity.base.PageInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxHttp {
    private static final Gson GSON = new Gson();
    private static final Map<String, String> HEADERS = new ConcurrentHashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl = "";

    private final String url;
    private final boolean form;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    private RxHttp(String url, boolean form) {
        this.url = url;
        this.form = form;
    }

    public static void init(String url) {
        baseUrl = url;
    }

    public static void addGlobalHeader(String name, String value) {
        HEADERS.put(name, value);
    }

    public static RxHttp postEncryptJson(String url) {
        return new RxHttp(url, false);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url, true);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public RxHttp addFiles(String key, List<File> list) {
        for (File file : list) addFile(key, file);
        return this;
    }

    public <T> Observable<T> asEncryptResponse(Class<T> type) {
        return asResponse(type);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> asResponse(Class<T> type) {
        return call(env -> {
            JsonElement data = env.get("data");
            if (type != String.class) return GSON.fromJson(data, type);
            if (data == null || data.isJsonNull()) return (T) "";
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        });
    }

    public <T> Observable<ApiEncryptPageResponse<T>> asEncryptPageResponse(Class<T> type) {
        return call(env -> {
            ApiEncryptPageResponse<T> page = new ApiEncryptPageResponse<>();
            page.setEncryptData(GSON.fromJson(env.get("data"), TypeToken.getParameterized(List.class, type).getType()));
            page.setPageInfo(GSON.fromJson(env.get("pageInfo"), PageInfo.class));
            return page;
        });
    }

    private <R> Observable<R> call(Function<JsonObject, R> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                JsonObject env = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (env.get("code").getAsInt() != 0) {
                    JsonElement message = env.get("message");
                    throw new IOException(message == null || message.isJsonNull() ? null : message.getAsString());
                }
                return parser.apply(env);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request request() {
        String full = url.startsWith("http") ? url
                : baseUrl.endsWith("/") || url.startsWith("/") ? baseUrl + url : baseUrl + "/" + url;
        Request.Builder builder = new Request.Builder().url(full);
        for (Map.Entry<String, String> e : HEADERS.entrySet()) builder.header(e.getKey(), e.getValue());
        RequestBody body;
        if (form) {
            // The body is always multipart, even when no file was added, while RxHttp's postForm
            // sends a url-encoded form unless files are added.
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) multi.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            for (Object[] f : files) {
                File file = (File) f[1];
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                multi.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
            }
            body = multi.build();
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(params));
        }
        return builder.post(body).build();
    }
}
