// Stand-in for the runtime's Common keywords (not served by any registry): the members this app's
// code calls, written from their callers.
package anywheresoftware.b4a.keywords;

import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    /** The display density, set when a BA is created. */
    public static float Density = 1;
    public static final FileHelper File = new FileHelper();

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /**
     * id and color are ignored in this stub; B4A uses the color to show the line in the IDE log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /**
     * format is ignored in this stub; B4A's smart strings apply it to the value as number
     * formatting.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    /** Files in the app's folders, each named by folder and file name. */
    public static class FileHelper {
        public String getDirInternal() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }

        public String getDirInternalCache() {
            return BA.applicationContext.getCacheDir().getAbsolutePath();
        }

        public void WriteString(String dir, String name, String text) throws IOException {
            Files.write(Paths.get(dir, name), text.getBytes(StandardCharsets.UTF_8));
        }

        public String ReadString(String dir, String name) throws IOException {
            return new String(Files.readAllBytes(Paths.get(dir, name)), StandardCharsets.UTF_8);
        }

        public boolean Delete(String dir, String name) {
            return new java.io.File(dir, name).delete();
        }

        public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
            return new OutputStreamWrapper(new FileOutputStream(new java.io.File(dir, name), append));
        }
    }

    public static class OutputStreamWrapper {
        private final OutputStream stream;

        OutputStreamWrapper(OutputStream stream) {
            this.stream = stream;
        }

        public OutputStream getObject() {
            return stream;
        }
    }
}
