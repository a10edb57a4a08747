/*
 * Keeps a tag and a logDebug method whose body produces no output.
 */
package pl.cyvofen.pracuj.tools;

public class Loghelper {
    private static String tag = "logHelper";

    public static void logDebug(String message) {
    }
}
