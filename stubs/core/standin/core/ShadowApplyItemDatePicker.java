/*
 * Stand-in for the native core, written for this project: the apply form's date item (yyyy-MM-dd as the
 * screen hands it; shown back as dd/MM/yyyy).
 */
package standin.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemDatePicker")
public class ShadowApplyItemDatePicker extends ShadowApplyItem {
    @Implementation
    protected String value() {
        return item.value.isEmpty() ? "" : LocalDate.parse(item.value).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    @Implementation
    protected void value(String value) {
        item.value = value != null ? value : "";
    }
}
