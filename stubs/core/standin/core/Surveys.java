/*
 * Stand-in for the native core, written for this project: the employers' surveys that the core
 * opens after an application (SurveyApplyController), read from stubs/core/data/surveys.json:
 * the questions of an offer's survey by its id, each single, multi or open (with its answer
 * limit), required or not. A survey module ("survey") holds the offer's id and the user's answers;
 * finish checks the required questions and keeps the answers with the application
 * (UserData.applications, under "Survey"), skip keeps none; both then open the thank-you page.
 * An offer listed under "legacy" has the older survey (SurveyApplyLegacyController): the questions,
 * then the same questions to confirm, then the thank-you page.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class Surveys {
    private Surveys() {
    }

    /** One question and the user's answer to it. */
    static final class Question {
        final String type;
        final String text;
        final List<String> answers = new ArrayList<>();
        final int limit;
        final boolean required;
        int chosen = -1;
        final TreeSet<Integer> checked = new TreeSet<>();
        String open = "";

        Question(JsonNode node) {
            type = node.path("type").asText();
            text = node.path("question").asText();
            node.path("answers").forEach(a -> answers.add(a.asText()));
            limit = node.path("limit").asInt(200);
            required = node.path("required").asBoolean();
        }

        boolean answered() {
            return type.equals("single") ? chosen >= 0 : type.equals("multi") ? !checked.isEmpty() : !open.trim().isEmpty();
        }

        Object answer() {
            if (type.equals("single")) {
                return chosen >= 0 ? answers.get(chosen) : "";
            }
            if (type.equals("multi")) {
                List<String> picked = new ArrayList<>();
                checked.forEach(i -> picked.add(answers.get(i)));
                return picked;
            }
            return open.trim();
        }
    }

    private static JsonNode data;

    private static synchronized JsonNode data() {
        if (data == null) {
            try {
                data = new ObjectMapper().readTree(ShadowDataManagerTool.dataDir().resolve("surveys.json").toFile());
            } catch (IOException e) {
                throw new IllegalStateException("surveys file cannot be read", e);
            }
        }
        return data;
    }

    /** Whether the offer's survey is the older one (SurveyApplyLegacyController, in two steps). */
    static boolean legacy(int offerId) {
        for (JsonNode id : data().path("legacy")) {
            if (id.asInt() == offerId) {
                return true;
            }
        }
        return false;
    }

    /** The questions of a survey module, read from the data file on first use. */
    static List<Question> questions(long survey) {
        Core.Module module = Core.module(survey);
        List<Question> questions = module.get("questions", null);
        if (questions == null) {
            questions = new ArrayList<>();
            for (JsonNode node : data().path(String.valueOf(module.get("offerId", 0)))) {
                questions.add(new Question(node));
            }
            module.values.put("questions", questions);
        }
        return questions;
    }

    /** The question a section module stands for. */
    static Question question(long section) {
        Core.Module module = Core.module(section);
        return questions(module.get("survey", 0L)).get(module.get("index", 0));
    }

    /** The positions of the required questions left unanswered. */
    static long[] unanswered(long survey) {
        List<Question> questions = questions(survey);
        return java.util.stream.IntStream.range(0, questions.size())
            .filter(i -> questions.get(i).required && !questions.get(i).answered()).asLongStream().toArray();
    }

    /** Keeps the answers with the user's application for the offer. */
    static void keep(long survey) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(survey);
        Map<String, Object> application = offer != null ? UserData.current().applications.get(offer.id) : null;
        if (application == null) {
            return;
        }
        Map<String, Object> answers = new LinkedHashMap<>();
        questions(survey).forEach(q -> answers.put(q.text, q.answer()));
        application.put("Survey", answers);
    }
}
