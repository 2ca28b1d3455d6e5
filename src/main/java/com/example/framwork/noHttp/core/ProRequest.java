/*
 * RequestBuilder collects the context, the url, the ordered parameters and the files of each
 * field, and build wraps it. Each send path turns it into a body and hands it to the shared
 * CallServer queue. A reply is read twice: once into the envelope for CustomRequest's filter and
 * success check, then whole into the type argument found by reflection on the callback's class.
 * Transport, HTTP and parse failures all reach onFail with -1, and an envelope failure reaches it
 * with the server's code; a filtered response reaches neither callback method.
 */
package com.example.framwork.noHttp.core;

import android.content.Context;

import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.CallServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST request built with ProRequest.get(context).setUrl(..).addParam(..)...build().
 * postAsync sends a form, uploadFiles/uploadFiles1 send multipart/form-data with the files.
 * The whole response body is parsed with Gson into the callback's type argument; success only
 * for a success envelope (code 200), else onFail with the server's message.
 */
public class ProRequest {

    /**
     * One Gson serves every request; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();
    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder get(Context context) {
        return new RequestBuilder(context);
    }

    public <T> void postAsync(ICallback<T> callback) {
        // Only the parameters are sent; files added to the builder are not part of a form body.
        send(CallServer.formBody(builder.params), callback);
    }

    /**
     * Sends the images given to upLoadImages, under their map keys, with the parameters.
     */
    public <T> void uploadFiles(ICallback2<T> callback) {
        // Builds the same body as uploadFiles1: every parameter and every collected file,
        // whichever builder method added them.
        send(multipartBody(), callback);
    }

    /**
     * Sends the file given to addFile, under "file", with the parameters.
     */
    public <T> void uploadFiles1(ICallback2<T> callback) {
        send(multipartBody(), callback);
    }

    private RequestBody multipartBody() {
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : builder.params.entrySet()) {
            // As in CallServer.formBody, a null value becomes "".
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        for (Map.Entry<String, List<File>> entry : builder.files.entrySet()) {
            for (File file : entry.getValue()) {
                // The type is guessed from the extension, so "a.png" gives image/png; an unknown
                // or missing extension gives null, which falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // The file is read when the body is written, so it must still exist when the
                // request is sent, not only when it is built.
                body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
        }
        return body.build();
    }

    private <T> void send(RequestBody body, final ICallback<T> callback) {
        // Resolved once, before sending, from the callback's class; see typeOf.
        final Type type = typeOf(callback);
        CallServer.getRequestInstance().add(builder.url, body, new CallServer.HttpListener() {
            @Override
            public void onSucceed(int what, String text) {
                JsonObject json;
                BaseResponseBean bean;
                try {
                    // Malformed JSON, a body that is not an object, or a non-numeric code throws a
                    // RuntimeException here, and each such case becomes onFail(-1).
                    json = CustomRequest.parseBody(text);
                    bean = CustomRequest.parseEnvelope(json);
                } catch (RuntimeException e) {
                    callback.onFail(-1, "数据解析失败");
                    return;
                }
                // The filter sees every parsed envelope first; when it returns true, the callback
                // gets neither onSuccess nor onFail.
                if (CustomRequest.filter(builder.context, bean, false, what)) {
                    return;
                }
                // For example {"code":401,"msg":"x"} gives onFail(401, "x"); a missing code is -1
                // after parseEnvelope, so it fails too.
                if (!bean.isSuccess()) {
                    callback.onFail(bean.getCode(), bean.getMsg());
                    return;
                }
                T data;
                try {
                    // The whole envelope is parsed, not only data, so T must model code, msg and
                    // data itself.
                    data = GSON.fromJson(json, type);
                } catch (JsonParseException e) {
                    // data of another shape than the caller declared (e.g. an object for a
                    // String): the caller still gets the envelope, without data
                    json.remove("data");
                    // Second try on the same object with data removed; only if this fails too does
                    // the caller get onFail.
                    try {
                        data = GSON.fromJson(json, type);
                    } catch (JsonParseException e1) {
                        callback.onFail(-1, "数据解析失败");
                        return;
                    }
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int what, Exception e, String message) {
                // HTTP and transport failures all use -1; the message comes from CallServer.
                callback.onFail(-1, message);
            }
        });
    }

    /**
     * The type argument the anonymous callback class gives ICallback or ICallback2.
     */
    private static Type typeOf(Object callback) {
        // Only interfaces declared by the callback's own class are searched; a class that gets
        // ICallback through a superclass falls through to Object.class.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) type).getRawType();
                if (raw == ICallback.class || raw == ICallback2.class) {
                    // new ICallback<UserBean>() {...} yields UserBean.class; ICallback<List<X>>
                    // yields a ParameterizedType, which Gson can also fill.
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        // With Object.class, Gson returns the envelope as a generic map.
        return Object.class;
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        /**
         * LinkedHashMap sends parameters in the order they were added; adding a key again replaces
         * its value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * The order of the fields is not fixed across keys, but the files under one key keep the
         * order they were added in.
         */
        private final Map<String, List<File>> files = new HashMap<>();

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * @param images field name -> local file paths
         */
        public RequestBuilder upLoadImages(HashMap<String, List<String>> images) {
            for (Map.Entry<String, List<String>> entry : images.entrySet()) {
                for (String path : entry.getValue()) {
                    fileList(entry.getKey()).add(new File(path));
                }
            }
            return this;
        }

        public RequestBuilder addFile(File file) {
            fileList("file").add(file);
            return this;
        }

        /**
         * Creates the list on first use, so repeated addFile calls gather under "file" and several
         * paths for one key gather under that key.
         */
        private List<File> fileList(String key) {
            List<File> list = files.get(key);
            if (list == null) {
                list = new ArrayList<>();
                files.put(key, list);
            }
            return list;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }

        /**
         * Returns the same kind of request as build.
         */
        public ProRequest build1() {
            return new ProRequest(this);
        }
    }
}
