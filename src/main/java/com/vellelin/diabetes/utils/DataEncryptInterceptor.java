/*
 * Rewrites outgoing GET and POST requests so that their parameters travel as one encoded JSON
 * string, and decodes the data field of successful JSON responses. For GET, every query parameter
 * goes into a map and is removed from the URL; the map is serialised with Gson, passed through
 * DESUtils.utilEncode and added back as the single jsonStr parameter. For POST, the fields of a
 * form body, or the raw text of another body, become one encoded JsonStr form field, while
 * multipart and absent bodies pass through unchanged. After the chain proceeds, the response's
 * data string goes through DESUtils.utilDecode and becomes the new body.
 */
package com.vellelin.diabetes.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class DataEncryptInterceptor implements Interceptor {
 
    private static String METHOD_GET = "GET";
    private static String METHOD_POST = "POST";
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
 
        // The method is compared without regard to case, and any method other than GET or POST is
        // sent as it came.
        if (request.method().equalsIgnoreCase(METHOD_GET)) {
            Map<String,String> jsonMap = new HashMap<>();
            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            HttpUrl getURL = httpBuilder.build();
 
            // getURL is a snapshot built before any removal, so reading names from it while
            // removing them from httpBuilder leaves the iterated set untouched. Example: ?a=1&b=2
            // becomes ?jsonStr= followed by the encoded form of {"a":"1","b":"2"}, where key order
            // follows the HashMap.
            Iterator<String> nameIterable = getURL.queryParameterNames().iterator();
            while (nameIterable.hasNext()){
                String name = nameIterable.next();
                // queryParameter gives only the first value, so a repeated name keeps one value in
                // the map.
                String value = getURL.queryParameter(name);
                jsonMap.put(name,value);
                //final url数据移除
                httpBuilder.removeAllQueryParameters(name);
            }
 
            Gson gson = new Gson();
            String json = gson.toJson(jsonMap);
            try {
                json = DESUtils.utilEncode(json);
            } catch (Exception e) {
                Log.e("DataEncrypt",e.getMessage());
                // Rethrowing stops the request, so it is never sent with its parameters stripped
                // but not yet encoded.
                throw e;
            }
            //处理 加密字段加入到url
            httpBuilder.addQueryParameter("jsonStr",json);
            request = request.newBuilder().url(httpBuilder.build()).build();
        } else if (request.method().equalsIgnoreCase(METHOD_POST)) {
            RequestBody oldBody = request.body();
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
 
            //有可能是FormBody，也有可能是MultipartBody
            if (oldBody != null && !(oldBody instanceof MultipartBody)) {
                Buffer buffer = new Buffer();
                Charset charset = Charset.forName("UTF-8");
                // 写入
                oldBody.writeTo(buffer);
                // Content-Type
                MediaType contentType = oldBody.contentType();
                String bodyStr = "";
                Map<String,String> jsonMap = new HashMap<>();
                if(oldBody instanceof FormBody){
                    try {
                        FormBody formBody = (FormBody) request.body();
                        for(int i=0;i<formBody.size();i++){
                            String name = formBody.name(i);
                            String value = formBody.value(i);
                            // put overwrites, so a repeated form field name keeps its last value.
                            jsonMap.put(name,value);
                        }
                        Gson gson = new Gson();
                        bodyStr = gson.toJson(jsonMap);
                    }catch (Exception e){
                        Log.e("a",e.getMessage());
                    }
                } else if (contentType != null) {
                    //解析body内容
                    bodyStr = buffer.readString(contentType.charset(charset));
                }
 
                // When bodyStr is empty, no field is added and the request below is rebuilt with
                // an empty form body that replaces the original.
                if(!TextUtils.isEmpty(bodyStr)){
                    try {
                        //加密body内容
                        bodyStr = DESUtils.utilEncode(bodyStr);
                    }catch (Exception e){
                        Log.e("a",e.getMessage());
                        throw e;
                    }
                    // The field name here is JsonStr, with a capital J, unlike the GET branch's
                    // jsonStr. addEncoded takes the value as already URL-encoded and does not
                    // escape it again.
                    formBodyBuilder.addEncoded("JsonStr",bodyStr);
                }
                // The method stays the same, but the body and its content type become the new form
                // body.
                request = request.newBuilder().method(request.method(),formBodyBuilder.build()).build();
            }
        }
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // This buffers the whole body so it can be read below. Reading a clone leaves the
                // buffer itself unconsumed.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                String bodyString = buffer.clone().readString(charset);
                Gson gson = new Gson();
                Map<String, Object> resultMap;
                try {
                    // A body that is not valid JSON leaves resultMap null, and the response is
                    // passed on unchanged.
                    resultMap = gson.fromJson(bodyString, Map.class);
                } catch (JsonSyntaxException e) {
                    resultMap = null;
                }

                // A body that is not the envelope with an encoded data string goes on as it came.
                if (resultMap != null && resultMap.get("data") instanceof String) {
                    String data = (String) resultMap.get("data");
                    String json = DESUtils.utilDecode(data);
                    // The new body keeps the original content type and holds only the decoded,
                    // trimmed data text, so any other envelope fields are dropped. The original
                    // response is closed before it is rebuilt.
                    ResponseBody body = ResponseBody.create(contentType, json.trim());
                    response.close();
                    response = response.newBuilder().body(body).build();
                }
            }
        }
        return response;
    }
}
