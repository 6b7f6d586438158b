/*
 * Persists a server-supplied API address. On success it copies the response's "url" string into
 * shared preferences under "api_url" and logs it. On failure it shows a toast asking the user to
 * check the connection.
 */
package app.errors;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

public final class ApiUrlHandler implements c.b.e.b_2 {
    public final SharedPreferences.Editor editor;
    public final Context context;

    public ApiUrlHandler(SharedPreferences.Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void a(c.b.c.a_2 error) {
        Toast.makeText(context, "Hata Oluştu. İnternet Bağlantınızı Kontrol Edip Tekrar Deneyiniz.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(org.json.JSONObject response) {
        // If reading "url" throws JSONException, nothing is stored and only the stack trace is printed.
        try {
            String api_url = response.getString("url");
            Log.e("api_url", api_url);
            editor.putString("api_url", api_url);
            // apply commits asynchronously: readers in this process see the new value at once,
            // while the disk write may finish later.
            editor.apply();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
