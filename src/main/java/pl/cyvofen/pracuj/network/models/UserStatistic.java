/*
 * Keeps per-key UserSpecificStatus entries in a map for adding and lookup by string key.
 */
package pl.cyvofen.pracuj.network.models;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class UserStatistic {
	private Map<String, UserSpecificStatus> statusMap;

	public UserStatistic() {
		statusMap = new HashMap<>();
	}

	public void addStatus(String key, UserSpecificStatus status) {
		// A repeated key replaces the earlier status.
		statusMap.put(key, status);
	}

	public UserSpecificStatus getStatus(String key) {
		// Returns null when no status was added under the key.
		return statusMap.get(key);
	}

	public boolean isEmpty() {
		return statusMap.isEmpty();
	}
}
