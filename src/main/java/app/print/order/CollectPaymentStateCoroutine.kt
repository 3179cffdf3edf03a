/*
 * Suspends while copying each user emitted by the preference store into pendingPaymentState.
 */
package app.print.order

internal suspend fun PaymentConfirmViewModel.collectPaymentState() {
    profileRepository.preferenceStore.userFlow.collect {
        pendingPaymentState.value = it
    }
}
