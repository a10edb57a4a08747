/*
 * Static logging front that forwards a tag and a message, together with a numeric level, to a
 * native print function.
 */
package pl.cyvofen.pracuj.tools;

public class Logger
{
    private native static void nativePrint(int lvl, String tag, String msg);

    public static void f(String tag, String msg)
    {
        nativePrint(ELogLevel.Fatal, tag, msg);
    }

    public static void e(String tag, String msg)
    {
        nativePrint(ELogLevel.Error, tag, msg);
    }

    public static void w(String tag, String msg)
    {
        nativePrint(ELogLevel.Warning, tag, msg);
    }

    public static void i(String tag, String msg)
    {
        nativePrint(ELogLevel.Info, tag, msg);
    }

    /**
     * Debug and verbose messages are sent at the Info level, the same level that i uses.
     */
    public static void d(String tag, String msg)
    {
        nativePrint(ELogLevel.Info, tag, msg);
    }

    public static void v(String tag, String msg)
    {
        nativePrint(ELogLevel.Info, tag, msg);
    }
}
