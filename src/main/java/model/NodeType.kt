package model

/**
 * rrweb node types, written as their number.
 */
enum class NodeType(val value: Int) {
    /**
     * Write value, not the ordinal: Element's ordinal is 1 but its value 2.
     */
    Document(0),
    Element(2),
    Text(3),
}
