/*
 * Stand-in for the native core, written for this project: DataManagerTool.nativeGetDictionary.
 *
 * The core ships the dictionaries; here they are the data files in stubs/core/data, already in the
 * form DataManagerTool parses: "simple" is dictionary-simple.json (a JSON array of
 * {"name", "items": [{"id", "value"}]}), "location" is dictionary-location.txt (the '|'-delimited
 * regions and cities LocationDictionary reads). The folder is the system property
 * standin.core.data, or stubs/core/data under the working directory (the project's base dir
 * under Maven). An unknown dictionary is an empty string.
 */
package standin.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.tools.DataManagerTool")
public class ShadowDataManagerTool {
    @Implementation
    protected static String nativeGetDictionary(String name) {
        Path file;
        if ("simple".equals(name)) {
            file = dataDir().resolve("dictionary-simple.json");
        } else if ("location".equals(name)) {
            file = dataDir().resolve("dictionary-location.txt");
        } else {
            return "";
        }
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            // The location string is one line; a trailing newline from an editor is not part of it.
            return "location".equals(name) ? text.trim() : text;
        } catch (IOException e) {
            throw new IllegalStateException("dictionary file " + file.toAbsolutePath() + " cannot be read", e);
        }
    }

    static Path dataDir() {
        String dir = System.getProperty("standin.core.data");
        return dir != null ? Paths.get(dir) : Paths.get(System.getProperty("user.dir"), "stubs", "core", "data");
    }
}
