package app.ipp

/** One decoded value of an IPP attribute: a number, boolean, text, resolution or raw bytes. */
interface AttributeValue
