/*
 * Holds one image record whose fields Gson fills by matching JSON key names, and parses a list of
 * them from a response. Because it is Serializable, instances can go through Java serialization,
 * for example as Intent extras.
 */
package com.solvaren.yabantv.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Images implements Serializable {
    public int id;
    public String resim_orj;
    public String resim_baslik;
    public String resim_aciklama;
    public String resim_sira;
    public String resim_400;
    public String thump_path;


    public Images () {}

    public String getResim400() {
        return resim_400;
    }

    public String getResimAciklama() {
        return resim_aciklama;
    }

    public String getResimOrj() {
        return resim_orj;
    }

    /**
     * Reads data.images into a list; the TypeToken carries the generic element type so Gson builds
     * Images objects. On a JSONException the empty list made first is returned instead of null.
     */
    public static ArrayList<Images> parse(String response){
        ArrayList<Images> images = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(response);
            Gson gson = new Gson();
            images = gson.fromJson(data.getJSONObject("data").getJSONArray("images").toString(), new TypeToken<ArrayList<Images>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return images;
    }
}
