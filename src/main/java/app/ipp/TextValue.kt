package app.ipp

/** A decoded IPP text value. */
data class TextValue(val value: String) : AttributeValue {
  override fun toString(): String = "Text(value=$value)"
}
