/*
 * Checks that Jackson reads a Course's "date" field into dates.from and that getDate() returns
 * that same value.
 */
package pl.cyvofen.pracuj.network.models;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class CourseJsonTest {

    @Test
    public void jsonDateIsReadBackFromTheSameSlotItIsWrittenTo() throws Exception {
        Course course = new ObjectMapper().readValue("{\"date\":\"2019-05-01T00:00:00\"}", Course.class);
        assertEquals("2019-05-01T00:00:00", course.dates.getFrom());
        assertEquals("2019-05-01T00:00:00", course.getDate());
    }
}
