/*
 * Video record with path, type, show_videos, url_id and title fields, which Gson fills from
 * matching JSON keys. parse reads the data.videos array of a response.
 */
package com.solvaren.yabantv.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Video {
    public int id;
    public String path;
    public int type;
    public int show_videos;
    public String url_id;
    public String title;

    public Video(){}

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrlId() {
        return url_id;
    }

    /**
     * The TypeToken keeps the element type so Gson builds Video objects rather than maps. On a
     * JSONException the empty list made first is returned.
     */
    public static ArrayList<Video> parse(String response) {
        ArrayList<Video> videos = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(response);
            Gson gson =new Gson();
            videos = gson.fromJson(data.getJSONObject("data").getJSONArray("videos").toString(), new TypeToken<ArrayList<Video>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return videos;
    }
}
