/*
 * Copies a Reader into a Writer through a fixed buffer, and readText builds on that copy to
 * collect a whole stream as one String.
 */
package app.util.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

object ReaderUtils {

    @JvmStatic
    fun copyTo(reader: Reader, out: Writer, bufSize: Int = 0x2000): Long {
        val buf = CharArray(bufSize)
        var len = reader.read(buf)
        var total = 0L
        // read returns -1 at end of stream, which ends the loop. Neither stream is closed here.
        while (len >= 0) {
            out.write(buf, 0, len)
            total += len
            len = reader.read(buf)
        }
        return total
    }

    @JvmStatic
    fun readText(reader: Reader): String {
        val out = StringWriter()
        copyTo(reader, out)
        return out.toString()
    }

}
