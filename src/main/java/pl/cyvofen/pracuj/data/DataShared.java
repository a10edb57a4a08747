/*
 * Base for shared data objects: it carries the immutable id that DataManager uses as its map key
 * and offers readFromFile to load an asset as text.
 */
package pl.cyvofen.pracuj.data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@Deprecated
public class DataShared {

	private final int mId;


	public DataShared(int id) {
		mId = id;
	}

	public int getId() {
		return mId;
	}

	/**
	 * Copies the asset in 8 KB chunks and decodes it as UTF-8; returns null if the asset cannot be
	 * opened or read.
	 */
	public String readFromFile(String filePath, Context context) {

		String content = null;
		try (InputStream is = context.getAssets().open(filePath)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] data = new byte[8192];
			int n;
			while ((n = is.read(data)) != -1) {
				out.write(data, 0, n);
			}
			content = new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// Empty block by design.
		}

		return content;
	}

}
