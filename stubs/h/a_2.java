// Stand-in for the Vimeo extractor's callback (shrunk name kept).
package h;

public interface a_2 {
    void a(e_2 video);

    void a(Throwable t);
}
