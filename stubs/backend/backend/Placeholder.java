// Stand-in backend's image: every image URL in the data is served this plain placeholder
// (a light-blue rounded square, 48x48 PNG).
package backend;

import java.util.Base64;

public class Placeholder {

    static byte[] png() {
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAAZUlEQVR42u3asQ3AIBADwN9/BebIaKlDlwakpMRwlr731f6qSdp1PytefWXV4r8gKeWniLTyAyIakFr+RQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAFgq7cRHrPX7PXukvtt0klPI5TjNpP0AAAAASUVORK5CYII=");
    }
}
