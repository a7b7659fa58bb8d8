/*
 * Lists three node kinds, each with a lowercase label that differs from its constant name.
 * Matching by label must therefore use getLabel, not name().
 */
package model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum NodeKind {

    ImageButton("imageButton"),
    ImageNode("imageNode"),
    ButtonNode("buttionNode");

    private final String label;

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    private static final EnumEntries allEntries = EnumEntriesKt.enumEntries(values());

    NodeKind(String label) {
        this.label = label;
    }


}
