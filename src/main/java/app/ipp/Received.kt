/*
 * Carries a successful IPP outcome holding the response's attribute set.
 */
package app.ipp

data class Received(val response: AttributeSet) : IppResult
