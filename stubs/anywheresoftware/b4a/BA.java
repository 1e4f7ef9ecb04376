// Stand-in for the runtime's BA (not served by any registry): the state of one module and the
// events raised to its subs, written from what this app's code calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    /** The module's subs by name: the method _x is the sub x. */
    public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
    public Object service;
    public final String className;
    private Exception lastException;

    /**
     * The layout, shared process BA and package name are ignored in this stub, unlike B4A's BA,
     * which keeps them.
     */
    public BA(Context context, Object layout, Object sharedProcessBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        Common.Density = applicationContext.getResources().getDisplayMetrics().density;
        this.className = className;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1), m);
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Runs the sub named event with params. An event raised on another thread runs later on the
     * main thread.
     */
    public Object raiseEvent2(final Object sender, final boolean allowDuringPause, final String event,
            final boolean throwIfMissing, final Object... params) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    raiseEvent2(sender, allowDuringPause, event, throwIfMissing, params);
                }
            });
            return null;
        }
        Method sub = htSubs.get(event.toLowerCase());
        if (sub == null) {
            if (throwIfMissing)
                throw new RuntimeException("Sub " + event + " was not found in " + className);
            return null;
        }
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the module's sub of that name, where it has one. */
    public Object runHook(String name, Object target, Object[] args) {
        return htSubs.containsKey(name) ? raiseEvent2(target, true, name, false, args) : null;
    }

    /**
     * A module's subs get its events whether or not it is paused, so a job that completes after its
     * service has stopped still reaches its caller.
     */
    public void setActivityPaused(boolean value) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** There is no debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }
}
