package model

import com.google.gson.annotations.SerializedName

/**
 * Element record whose id defaults to a fresh IdGenerator value.
 */
class ElementNode(
    id: Int = IdGenerator.next(),
    @SerializedName("tagName") private var tagName: String,
    @SerializedName("attributes") private var attributes: Map<String, Any?> = emptyMap(),
    @SerializedName("childNodes") private val childNodes: List<EventRecord> = emptyList(),
    @SerializedName("isSVG") private var isSVG: Boolean? = null,
    @SerializedName("needBlock") private var needBlock: Boolean? = null,
    @SerializedName("isCustom") private var isCustom: Boolean? = null,

    ) : EventRecord(id, NodeType.Element.value){

    /**
     * rootId and styleId are 0x1 and 0x2; counter2 starts at zero.
     */
    companion object ElementTagCompanion {
        @JvmStatic
        val rootId = 0x1
        @JvmStatic
        var counter2 = 0
        @JvmStatic
        var styleId = 0x2

        /**
         * The fixed ids below IdGenerator's first (10): the capture root and the style element.
         */
        @JvmStatic
        fun nextRootId(): Int = rootId

        @JvmStatic
        fun nextStyleId(): Int = styleId
    }
}
