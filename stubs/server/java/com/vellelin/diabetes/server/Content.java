// Part of the stand-in for the app's backend (stubs/server): the content file it ships
// (stub-content.json: articles by category, banners, experts, service contacts, price, pay settings).
package com.vellelin.diabetes.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The read-only content of the stand-in, loaded once from the class path. */
final class Content {
    final List<JsonObject> articles;
    final List<JsonObject> banners;
    final List<JsonObject> experts;
    final List<JsonObject> services;
    final String price;
    final String paySubject;
    final int firstUserNumber;
    final int earlyPlaces;

    private Content(JsonObject root) {
        articles = objects(root, "articles");
        banners = objects(root, "banners");
        experts = objects(root, "experts");
        services = objects(root, "services");
        price = text(root, "price", "0.00");
        paySubject = text(root, "paySubject", "service");
        firstUserNumber = number(root, "firstUserNumber", 1);
        earlyPlaces = number(root, "earlyPlaces", 501);
    }

    static Content load() {
        InputStream in = Content.class.getResourceAsStream("/stub-content.json");
        if (in == null) {
            throw new IllegalStateException("stub-content.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Content(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub-content.json", e);
        }
    }

    /** The article with this id, or null. */
    JsonObject article(String newsId) {
        for (JsonObject a : articles) {
            if (text(a, "newsId", "").equals(newsId)) {
                return a;
            }
        }
        return null;
    }

    /** The articles of a category in file order, all of them or only the recommended ones. */
    List<JsonObject> articles(String typeName, boolean recommendedOnly) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : articles) {
            if (!text(a, "typeName", "").equals(typeName)) {
                continue;
            }
            if (recommendedOnly && !(a.has("recommend") && a.get("recommend").getAsBoolean())) {
                continue;
            }
            out.add(a);
        }
        return out;
    }

    static String text(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static int number(JsonObject o, String name, int fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static List<JsonObject> objects(JsonObject root, String name) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonElement e = root.get(name);
        if (e != null && e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (JsonElement item : array) {
                out.add(item.getAsJsonObject());
            }
        }
        return Collections.unmodifiableList(out);
    }
}
