/*
 * News item record whose fields Gson fills by matching JSON key names. The static parse builds a
 * list from the data.news array of a response.
 */
package com.solvaren.yabantv.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class News {
    public int id;
    public String resim_isim;
    public String resim_orj;
    public String name;
    public String description;
    public String resim_400;
    public String resim_100;
    public String thump_path;
    public String slug;
    public String created_at;


    public News () {}

    public String getDescription() {
        return description;
    }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getName, so title and name are always equal.
     */
    public String getTitle() { return name; }

    public String getResim400() {
        return resim_400;
    }

    public String getResimOrj() {
        return resim_orj;
    }

    /**
     * Returns an empty list rather than null when the text is not JSON or data.news is missing, so
     * callers can iterate without a null check.
     */
    public static ArrayList<News> parse(String response){
        ArrayList<News> news = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(response);
            Gson gson = new Gson();
            news = gson.fromJson(data.getJSONObject("data").getJSONArray("news").toString(), new TypeToken<ArrayList<News>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return news;
    }
}
