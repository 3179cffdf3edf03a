/*
 * Drives the permission setup wizard by keeping a SetupUiState in a state flow and rebuilding its
 * steps from live permission checks. A request is prepared singly with prepareSingleRequest, or as
 * a queue with startSequentialRequest. The caller launches each request and reports its outcome to
 * onPermissionResult, which returns the next permission until the queue runs out. finish stores a
 * setup version, then calls back.
 */
package com.zaltevik.print.setup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.persistence.InstallIdRepository
import app.persistence.PermissionRequestFlagWriter
import persistence.SetupVersionWriter
import persistence.getInstallDataStore
import androidx.datastore.preferences.core.edit

class SetupViewModel(
    private val context: Context,
    private val installIdentity: InstallIdRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(SetupUiState())
    val state: StateFlow<SetupUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // The install id is fetched or created before the first refresh, so loading stays true
            // until that call returns.
            installIdentity.getOrCreateInstallId()
            refreshSteps()
        }
    }

    fun refreshSteps() {
        viewModelScope.launch {
            val expected = ZaltevikPermission.forThisDevice()
            _state.update { current ->
                val steps = expected.map { permission ->
                    val granted = permission.isGranted(context)
                    // denied / permanentlyDenied are carried over from the previous state
                    val prevDenied = current.steps.find { it.permission == permission }?.denied == true
                    val prevPermanent = current.steps.find { it.permission == permission }?.permanentlyDenied == true
                    // Denial flags survive only while the permission is still ungranted, so a
                    // grant made outside the wizard clears them.
                    SetupStep(
                        permission = permission,
                        granted = granted,
                        denied = prevDenied && !granted,
                        permanentlyDenied = prevPermanent && !granted,
                        isRequesting = current.activeRequestPermission == permission && !granted,
                    )
                }
                // Steps are rebuilt from forThisDevice on every refresh, so a permission that is
                // no longer expected drops out together with its flags.
                current.copy(loading = false, steps = steps)
            }
        }
    }

    /**
     * Clears any queue and coordination, so the later onPermissionResult call takes its final
     * branch and returns null.
     */
    fun prepareSingleRequest(permission: ZaltevikPermission) {
        _state.update { current ->
            current.copy(
                steps = current.steps.map { step ->
                    step.copy(isRequesting = step.permission == permission)
                },
                activeRequestPermission = permission,
                requestQueue = emptyList(),
                isCoordinating = false,
            )
        }
    }

    /** @return first permission to request, or null if none needed. */
    fun startSequentialRequest(): ZaltevikPermission? {
        // The queue follows step order. With A granted and B and C pending, B is returned and C is
        // queued.
        val pending = _state.value.steps.filterNot { it.granted }.map { it.permission }
        if (pending.isEmpty()) return null
        val first = pending.first()
        val rest = pending.drop(1)
        _state.update { current ->
            current.copy(
                steps = current.steps.map { step ->
                    step.copy(isRequesting = step.permission == first)
                },
                activeRequestPermission = first,
                requestQueue = rest,
                isCoordinating = true,
            )
        }
        return first
    }

    /**
     * @return the next permission to request in the sequential queue, or null when done.
     */
    fun onPermissionResult(
        permission: ZaltevikPermission,
        granted: Boolean,
        canAskAgain: Boolean,
    ): ZaltevikPermission? {
        // The flag write is launched without waiting, so it may finish after this method has
        // already returned.
        viewModelScope.launch {
            context.getInstallDataStore().edit(
                PermissionRequestFlagWriter(permission.manifestPermission),
            )
        }

        val queue = _state.value.requestQueue
        // A single request, or the last one in a queue, ends coordination and clears the active
        // permission.
        if (!_state.value.isCoordinating || queue.isEmpty()) {
            _state.update { current ->
                current.copy(
                    activeRequestPermission = null,
                    requestQueue = emptyList(),
                    isCoordinating = false,
                    steps = current.steps.map { step ->
                        when (step.permission) {
                            // canAskAgain splits a refusal: true marks the step denied, false
                            // marks it permanently denied, and a grant clears both.
                            permission -> step.copy(
                                granted = granted,
                                denied = !granted && canAskAgain,
                                permanentlyDenied = !granted && !canAskAgain,
                                isRequesting = false,
                            )
                            else -> step.copy(isRequesting = false)
                        }
                    },
                )
            }
            return null
        }

        // With queue [C, D], C becomes active and D remains queued.
        val next = queue.first()
        val remaining = queue.drop(1)
        _state.update { current ->
            current.copy(
                activeRequestPermission = next,
                requestQueue = remaining,
                steps = current.steps.map { step ->
                    when (step.permission) {
                        permission -> step.copy(
                            granted = granted,
                            denied = !granted && canAskAgain,
                            permanentlyDenied = !granted && !canAskAgain,
                            isRequesting = false,
                        )
                        // Other steps are left as they are, unlike the final branch, which clears
                        // isRequesting on all of them.
                        next -> step.copy(isRequesting = true)
                        else -> step
                    }
                },
            )
        }
        return next
    }

    /** Writes to the install data store, then invokes [onDone]. */
    fun finish(onDone: () -> Unit) {
        viewModelScope.launch {
            context.getInstallDataStore().edit(
                SetupVersionWriter(2),
            )
            // Runs only after the edit completes, and not at all if the scope is cancelled first.
            onDone()
        }
    }
}
