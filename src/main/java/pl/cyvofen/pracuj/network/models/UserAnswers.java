/*
 * Keeps per-key user answers in a map so callers can add and look them up by string key.
 */
package pl.cyvofen.pracuj.network.models;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class UserAnswers {
	private Map<String, UserSpecificAnswer> statusMap;

	public UserAnswers() {
		statusMap = new HashMap<>();
	}

	public void addAnswer(String key, UserSpecificAnswer status) {
		// A repeated key replaces the earlier answer.
		statusMap.put(key, status);
	}

	public UserSpecificAnswer getAnswer(String key) {
		// Returns null when no answer was added under the key.
		return statusMap.get(key);
	}

	public boolean isEmpty() {
		return statusMap.isEmpty();
	}
}
