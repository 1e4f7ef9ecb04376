// Stand-in for the runtime's ServiceHelper (not served by any registry): how a service module is
// created and started, written from what httputils2service calls. There is no starter service to
// wait for here, so a service raises service_create as it is created.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    /**
     * The service is ignored in this stub; B4A's ServiceHelper keeps it to start and stop
     * foreground mode.
     */
    public ServiceHelper(Service service) {
    }

    /** Once per process; there is no foreground notification to prepare here. */
    public static void init() {
    }

    public static class StarterHelper {
        public static boolean startFromServiceCreate(BA ba, boolean waitForLayout) {
            return true;
        }

        /** Runs the service's start now and says that it did. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** Runs the service's create and start once the main thread is free. */
        public static void addWaitForLayout(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        /** Nothing stays queued once the runnable has run. */
        public static void removeWaitForLayout() {
        }

        /** The intent that service_start gets: a broadcast that a receiver carried, else the start intent. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return new IntentWrapper(inner != null ? inner : intent);
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
