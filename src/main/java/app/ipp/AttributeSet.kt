package app.ipp

/** A decoded IPP response: its status code, request id and attributes by name. */
data class AttributeSet(
    val statusCode: Int,
    val requestId: Int,
    val attributes: Map<String, List<AttributeValue>>,
) {
    /** The first value of [name] as a number, or null. */
    fun intAttribute(name: String): Int? = (attributes[name]?.firstOrNull() as? IntValue)?.value

    /** Every text value of [name]; empty when missing. */
    fun listAttribute(name: String): List<String> =
        attributes[name].orEmpty().filterIsInstance<TextValue>().map { it.value }

    /** Every numeric value of [name]; empty when missing. */
    fun intListAttribute(name: String): List<Int> =
        attributes[name].orEmpty().filterIsInstance<IntValue>().map { it.value }
}
