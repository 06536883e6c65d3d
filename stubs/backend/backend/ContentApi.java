// Stand-in backend: the routes of one area of the app (see Backend).
package backend;

import static backend.Reply.*;

public class ContentApi {

    static void register(Backend b) {
    }
}
