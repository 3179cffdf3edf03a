package app.print.order

internal suspend fun PaymentConfirmViewModel.collectPaymentState() {
    // Suspends while the flow runs, copying each emission into pendingPaymentState.
    profileRepository.profilePhotoFlow.collect {
        pendingPaymentState.value = it
    }
}
