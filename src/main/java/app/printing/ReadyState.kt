/*
 * Grant state that holds the grant token of a ready grant.
 */
package app.printing

data class Ready(val grantToken: String) : GrantState
