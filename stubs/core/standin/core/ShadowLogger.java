/*
 * Stand-in for the native core, written for this project: Logger's nativePrint, which the core
 * writes to the device log; here it goes to standard output.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.tools.Logger")
public class ShadowLogger {
    @Implementation
    protected static void nativePrint(int level, String tag, String msg) {
        String letter = "I";
        if (level == NativeFill.value("pl.cyvofen.pracuj.tools.ELogLevel", "Fatal")) {
            letter = "F";
        } else if (level == NativeFill.value("pl.cyvofen.pracuj.tools.ELogLevel", "Error")) {
            letter = "E";
        } else if (level == NativeFill.value("pl.cyvofen.pracuj.tools.ELogLevel", "Warning")) {
            letter = "W";
        }
        Core.log(letter + "/" + tag + ": " + msg);
    }
}
