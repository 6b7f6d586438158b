// Stand-in for the networking library's JSON-object listener (shrunk name kept): one call per request.
package c.b.e;

public interface b_2 {
    void a(c.b.c.a_2 error);

    void a(org.json.JSONObject response);
}
