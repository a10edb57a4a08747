/*
 * Builds an uploadable file record by encoding a file's content through FileTool and storing it
 * with the file name and a FileType inherited from FileData.
 */
package pl.cyvofen.pracuj.network.models;

import java.io.File;
import java.io.InputStream;

import pl.cyvofen.pracuj.tools.FileTool;

@Deprecated
public class UserFileData extends FileData {
	public String content;
	public String name;

	public UserFileData(File file, FileType typeId) {
		// The whole file is encoded into a string at construction time, so large files are held in
		// memory as text.
		this.content = FileTool.encodeFile(file);
		this.name = file.getName();
		// typeId is a field of FileData.
		this.typeId = typeId;
	}

	public UserFileData(String fileName, InputStream inputStream, FileType typeId) {
		// Reads the stream through FileTool; the name comes from the caller because a stream has
		// no file name of its own.
		this.content = FileTool.encodeInputStream(inputStream);
		this.name = fileName;
		this.typeId = typeId;
	}
}
