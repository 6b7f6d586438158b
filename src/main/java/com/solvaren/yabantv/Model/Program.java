/*
 * Program record holding name, text, status, image paths, slug and keywords, which Gson fills from
 * JSON keys with the same names. parse turns the data.programs array of a response into a list.
 */
package com.solvaren.yabantv.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Program {
    public int id;
    public String name;
    public String description;
    public int status;
    public String resim_isim;
    public String resim_orj;
    public String resim_400;
    public String content;
    public String slug;
    public String thump_path;
    public String keywords;


    public Program () {}

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResim400() {
        return resim_400;
    }

    public String getResimIsim(){
        return resim_isim;
    }

    public String getResimOrj() {
        return resim_orj;
    }

    /**
     * For {"data":{"programs":[{"id":3}]}} this yields one Program with id 3 and null strings. Any
     * JSONException, such as a missing programs key, returns the empty list.
     */
    public static ArrayList<Program> parse(String response){
        ArrayList<Program> programs = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(response);
            Gson gson = new Gson();
            programs = gson.fromJson(data.getJSONObject("data").getJSONArray("programs").toString(), new TypeToken<ArrayList<Program>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return programs;
    }
}
