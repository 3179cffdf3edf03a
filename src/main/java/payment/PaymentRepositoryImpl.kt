package payment

import app.printing.TopUpRepository

/**
 * Pays for a print order from the points wallet, through [topUpRepository].
 */
class PaymentRepositoryImpl(val topUpRepository: TopUpRepository)
