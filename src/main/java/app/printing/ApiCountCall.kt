/*
 * Exposes the owner api's getScratchCampaign call as an invokable suspend function.
 */
package app.printing

internal class ApiCountCall(private val owner: ScratchCardMapper) {
    suspend operator fun invoke() = owner.api.getScratchCampaign()
}
