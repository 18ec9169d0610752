// Stand-in for the androidx.viewbinding runtime (not served by any registry here): only what the generated bindings use.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A generated binding class: holds the views of one layout. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
