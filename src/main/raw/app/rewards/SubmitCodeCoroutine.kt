package app.rewards

import B7.CoroutineScope
import B7.withContext
import model.Coupon
import repository.CouponTask

/**
 * Runs the repository's work for the coupon's code on the repository's dispatcher.
 */
class SubmitCodeCoroutine(
    val model: ReferralViewModel,
    val coupon: Coupon,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The code is read before switching. withContext suspends here until CouponTask finishes
        // and rethrows any failure it raises.
        val code = coupon.code
        val repository = model.pointsRepository
        withContext(repository.dispatcher, CouponTask(repository, code))
    }
}
