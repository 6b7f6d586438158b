/*
 * Category record that adds a parser for the data.categories array of a JSON response.
 */
package com.solvaren.yabantv.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ProgramCategory extends Category {
    /**
     * Gson fills only the Category fields present in each element. On a JSONException the stack
     * trace is printed and an empty list, not null, is returned.
     */
    public static ArrayList<ProgramCategory> parse(String response){
        ArrayList<ProgramCategory> categories = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(response);
            Gson gson = new Gson();
            categories = gson.fromJson(data.getJSONObject("data").getJSONArray("categories").toString(), new TypeToken<ArrayList<ProgramCategory>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return categories;
    }

    public ProgramCategory () {}
}
