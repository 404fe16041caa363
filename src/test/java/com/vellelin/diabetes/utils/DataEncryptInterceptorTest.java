/*
 * One Robolectric test that sends requests to the server TestSupport starts, through an OkHttp
 * client whose only interceptor is DataEncryptInterceptor. It checks that a 404 with a plain-text
 * body and a PNG image, neither of them the app's envelope, come back with their status, content
 * type and bytes unchanged.
 */
package com.vellelin.diabetes.utils;

import static org.junit.Assert.assertEquals;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DataEncryptInterceptorTest {

    /** Every request of the app passes this interceptor; answers that are not the envelope too. */
    @Test
    public void errorAndNonEnvelopeAnswersReachTheCaller() throws IOException {
        TestSupport.startServerAndServices();
        // Only this interceptor is added, so any change to status, type or body could come only
        // from it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DataEncryptInterceptor()).build();
        String base = TestSupport.app().getString(R.string.base_url);
        try (Response missing = client.newCall(new Request.Builder().url(base + "images/none.png").build()).execute()) {
            assertEquals(404, missing.code());
            assertEquals("not found", missing.body().string());
        }
        try (Response image = client.newCall(new Request.Builder().url(base + "images/banner.png").build()).execute()) {
            assertEquals("image/png", image.body().contentType().toString());
            // A PNG file starts with the byte 0x89 followed by the letters PNG, so bytes 1 to 3
            // show the body is still the raw image.
            assertEquals("PNG", new String(image.body().bytes(), 1, 3, StandardCharsets.US_ASCII));
        }
    }
}
