/*
 * Process-wide map of DataShared objects keyed by getId, whose single instance the holder class
 * builds lazily on the first getInstance call.
 */
package pl.cyvofen.pracuj.data;

import java.util.HashMap;

@Deprecated
public class DataManager {
	private final HashMap<Integer, DataShared> mData;


	// Singleton
	private DataManager() {
		mData = new HashMap<>();
	}

	public static DataManager getInstance() {
		return DataManager.InstanceHolder.mInstance;
	}

	private static class InstanceHolder {
		private static final DataManager mInstance = new DataManager();
	}


	/**
	 * An object with an id already present replaces the earlier one; null is rejected with false.
	 */
	public boolean add(DataShared data) {
		if (data != null) {
			mData.put(data.getId(), data);

			return true;
		}

		return false;
	}

	public int count() {
		return mData.size();
	}

	public DataShared get(int id) {
		return mData.get(id);
	}
}
