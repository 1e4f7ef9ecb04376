// Stand-in for the runtime's IntentWrapper (not served by any registry): the intent a service was
// started with, as its service_start sub gets it.
package anywheresoftware.b4a.objects;

import android.content.Intent;

/**
 * Only holds the intent in this stub; B4A's IntentWrapper also reads its action, extras and data.
 */
public class IntentWrapper {
    private final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public Intent getObject() {
        return intent;
    }
}
