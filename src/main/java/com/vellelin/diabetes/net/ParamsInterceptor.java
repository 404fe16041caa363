/*
 * Rewrites every outgoing request and every successful reply for the API. Query or form parameters
 * are gathered into a map, written as JSON, passed through DESUtils.utilEncode, and sent as a
 * single JsonStr form field in a POST body. A successful reply whose JSON has a string data field
 * is replaced by DESUtils.utilDecode of that string. Requests with no gathered parameters, and
 * replies of any other shape, go through unchanged.
 */
package com.vellelin.diabetes.net;

import android.util.Log;

import com.vellelin.diabetes.utils.DESUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 参数加密的拦截器
 */
public class ParamsInterceptor implements Interceptor {

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl.Builder httpBuilder = request.url().newBuilder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, String> paramsMap = new HashMap<>();
        // A GET with query parameters is turned into a POST that carries JsonStr, and the original
        // query string stays on the URL.
        if (METHOD_GET.equals(request.method())) {
            //取出原本的GET请求参数
            HttpUrl httpUrl = httpBuilder.build();
            Set<String> parameterNames = httpUrl.queryParameterNames();
            for (String name : parameterNames) {
                paramsMap.put(name, httpUrl.queryParameter(name));
            }
        } else if (METHOD_POST.equals(request.method())) {
            //取出原本的POST请求参数
            try {
                // If the body is not a FormBody (such as the raw RequestBody of uploadAnswerList)
                // or is null, an exception is thrown here and caught below, so the map stays empty
                // and the original body is sent.
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    paramsMap.put(formBody.name(i), formBody.value(i));
                }
            } catch (Exception e) {
                Log.e("a", e.getMessage());
            }
        }
        String noEncodParamsJson = new Gson().toJson(paramsMap);

        String encodedData = DESUtils.utilEncode(noEncodParamsJson);

        // An empty map, as from getServiceTime, skips this step, so such requests keep their
        // original method and body.
        if (paramsMap.size() > 0) {
            formBuilder.addEncoded("JsonStr", encodedData);
            builder.post(formBuilder.build());
        }


        Response response = chain.proceed(builder.build());

        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                //请求全部内容
                source.request(Long.MAX_VALUE);
                // Reading a clone leaves the buffered bytes unconsumed, so a body that is not
                // replaced can still be read further down the chain.
                Buffer buffer = source.buffer();
                // UTF-8 is only a default: a charset in the reply's Content-Type takes its place.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                String bodyString = buffer.clone().readString(charset);
                Map responseInfo;
                try {
                    // A reply that is not valid JSON gives null here instead of failing the call.
                    responseInfo = new Gson().fromJson(bodyString, Map.class);
                } catch (JsonSyntaxException e) {
                    responseInfo = null;
                }
                // A body that is not the envelope with an encoded data string goes on as it came.
                if (responseInfo != null && responseInfo.get("data") instanceof String) {
                    String result = DESUtils.utilDecode(responseInfo.get("data"));

                    // The new body holds only the decoded data text with its whitespace trimmed,
                    // not the surrounding envelope, and keeps the original Content-Type.
                    responseBody = ResponseBody.create(contentType, result.trim());
                    response = response.newBuilder().body(responseBody).build();
                }
            }
        }
        return response;
    }
}
