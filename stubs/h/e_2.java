// Stand-in for the Vimeo extractor's video result (shrunk name kept): a maps quality ("720p") -> stream URL.
package h;

import java.util.Map;

public class e_2 {
    public Map<String, String> a;
}
