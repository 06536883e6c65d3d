// Stand-in for the view binding library's ViewBinding, which data binding's ViewDataBinding implements (not served by Maven).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
