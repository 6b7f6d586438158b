/*
 * Holds one ad's id, image and link fields, which Gson fills by matching JSON key names in the
 * data.ad object of a response.
 */
package com.solvaren.yabantv.Model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Ad {
    public int reklam_id;
    public String resim_orj;
    public String url;

    public static Ad parse(String response){
        Ad ad = new Ad();
        try {
            JSONObject data = new JSONObject(response);
            Gson gson = new Gson();
            // If the text is not JSON, or data or ad is missing, the JSONException leaves the
            // blank Ad from above, with id 0 and null strings.
            ad = gson.fromJson(data.getJSONObject("data").getJSONObject("ad").toString(), Ad.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ad;
    }

    public String getResimOrj() { return resim_orj; }
    public String getUrl() { return url; }
}
