/*
 * Checks the typed coupon code against the current print total through the coupon repository, then
 * writes the result into the shared UI state flow. On success it records the applied coupon and
 * its message. On failure it clears the input and sets an error. Both branches turn the validating
 * flag off.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

class ApplyCouponJob(
    val repository: PrintViewModel2,
    val code: String,
) {
    suspend fun run() {
        val state = repository._uiState
        // The total is read once before the suspending call, so validation uses the value from
        // that moment.
        val printTotal = state.value.totalPrice

        val result = repository.couponRepository.validateCoupon(
            couponCode = code,
            printTotal = printTotal,
        )

        when (result) {
            is ApiSuccess -> {
                state.update { current ->
                    current.copy(
                        appliedCoupon = result.value,
                        couponMessage = result.value.message,
                        validatingCoupon = false,
                        couponInputCode = result.value.couponCode,
                        couponError = null,
                    )
                }
            }

            is Failure -> {
                state.update { current ->
                    current.copy(
                        validatingCoupon = false,
                        couponInputCode = "",
                        couponError = result.error.message.ifBlank { "Invalid coupon code." },
                    )
                }
            }
        }
    }
}
