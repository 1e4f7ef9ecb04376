/*
 * Starts the app: onCreate makes the activity's BA, sets up process globals, posts the loading of
 * layout indexpage into the content view so it runs once that view has a size, and starts
 * httputils2service. The process globals are set up at most once per process through a static
 * flag, so a recreated activity leaves the service's globals as they are.
 */
package renvirel.cafe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The launcher activity: shows layout indexpage and starts httputils2service. */
public class main extends Activity {
    private static boolean processGlobalsInitialized;
    public BA activityBA;

    /** Sets up the process globals of the modules, once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsInitialized)
            return;
        // The flag is set before the call, so a _process_globals that throws is not run again by a
        // later onCreate.
        processGlobalsInitialized = true;
        try {
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA = new BA(this, null, null, "renvirel.cafe", "renvirel.cafe.main");
        initializeProcessGlobals();
        final ViewGroup content = findViewById(android.R.id.content);
        // The content area has its size once it is laid out.
        content.post(new Runnable() {
            public void run() {
                try {
                    LayoutBuilder.loadLayout("indexpage", activityBA, content, content.getWidth(), content.getHeight());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        startService(new Intent(this, httputils2service.class));
    }
}
