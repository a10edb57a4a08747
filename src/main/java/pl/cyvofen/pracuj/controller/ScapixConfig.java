/*
 * Calling the empty Init forces class initialization, which loads the titan_bridge native library.
 */
package pl.cyvofen.pracuj.controller;

public class ScapixConfig 
{
    static 
	{
        System.loadLibrary("titan_bridge");
    }

    public static void Init()
    {

    }
}
