// Stand-in for the networking library's error type (shrunk name kept).
package c.b.c;

public class a_2 extends Exception {
    public a_2(String message) { super(message); }

    public a_2(Throwable cause) { super(cause); }
}
