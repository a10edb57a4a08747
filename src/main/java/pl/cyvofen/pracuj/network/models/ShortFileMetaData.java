/*
 * Holds a file's id and numeric type id as a plain value pair.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class ShortFileMetaData {
	public String id = "";
	public int typeId = 0;

	public ShortFileMetaData(String id, int typeId) {
		this.id = id;
		this.typeId = typeId;
	}
}
