/*
 * Lists seven control types, each labeled with text equal to its constant name. allEntries keeps
 * them as a Kotlin EnumEntries list in declaration order.
 */
package model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ControlType {

    Button("Button"),
    Checkbox("Checkbox"),
    Switch("Switch"),
    RadioButton("RadioButton"),
    Tab("Tab"),
    Image("Image"),
    DropdownList("DropdownList");

    private final String label;

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    private static final EnumEntries allEntries = EnumEntriesKt.enumEntries(values());

    ControlType(String label) {
        this.label = label;
    }

}
