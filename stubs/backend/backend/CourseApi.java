// Stand-in backend: the routes of one area of the app (see Backend).
package backend;

import static backend.Reply.*;

public class CourseApi {

    static void register(Backend b) {
    }
}
