/*
 * Holds a comparison of the user with others: the user's answers, aggregated statistics and a
 * quantity range string. Both the answers and the statistics come from JSON through custom
 * deserializers, which build the map-based UserAnswers and UserStatistic objects.
 */
package pl.cyvofen.pracuj.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import pl.cyvofen.pracuj.network.models.UserAnswers;
import pl.cyvofen.pracuj.network.models.UserStatistic;
import pl.cyvofen.pracuj.tools.json.UserAnswerDeserializer;
import pl.cyvofen.pracuj.tools.json.UserStatistictsDeserializer;

@Deprecated
public class UserComparisonResponse {
	/**
	 * The "userAnswers" JSON is parsed by UserAnswerDeserializer, not by default bean mapping.
	 */
	@JsonProperty("userAnswers")
	@JsonDeserialize(using = UserAnswerDeserializer.class)
	public UserAnswers answers;
	/**
	 * The "statistics" JSON is parsed by UserStatistictsDeserializer.
	 */
	@JsonProperty("statistics")
	@JsonDeserialize(using = UserStatistictsDeserializer.class)
	public UserStatistic statistics;
	/**
	 * Defaults to an empty string when the key is absent.
	 */
	@JsonProperty("quantityRange")
	public String quantityRange = "";
}
