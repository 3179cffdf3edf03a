/*
 * Holds one immutable snapshot of the setup wizard: the per-permission steps plus request
 * bookkeeping. Every summary property is computed from steps on each read, so copied states always
 * agree with their steps.
 */
package com.zaltevik.print.setup

/**
 * Setup wizard state.
 */
data class SetupUiState(
    val loading: Boolean = true,
    val steps: List<SetupStep> = emptyList(),
    val activeRequestPermission: ZaltevikPermission? = null,
    val requestQueue: List<ZaltevikPermission> = emptyList(),
    val isCoordinating: Boolean = false,
    val finished: Boolean = false,
) {
    /** Derived from [steps]. */
    val allGranted: Boolean
        get() = steps.isNotEmpty() && steps.all { it.granted }

    /**
     * Empty steps gives false. Steps with no mandatory entries give true, because all over an
     * empty filtered list is vacuously true.
     */
    val allMandatoryGranted: Boolean
        get() = steps.isNotEmpty() &&
            steps.filter { it.permission.requiredForCoreFeature }.all { it.granted }

    val grantedCount: Int
        get() = steps.count { it.granted }

    val totalSteps: Int
        get() = steps.size

    val pending: List<SetupStep>
        get() = steps.filterNot { it.granted }

    val mandatorySteps: List<SetupStep>
        get() = steps.filter { it.permission.requiredForCoreFeature }

    val missingMandatory: List<SetupStep>
        get() = mandatorySteps.filterNot { it.granted }

    /**
     * Only mandatory steps that are still ungranted are checked here.
     */
    val hasPermanentlyDeniedMandatory: Boolean
        get() = missingMandatory.any { it.permanentlyDenied }

    val hasAnyDenied: Boolean
        get() = steps.any { it.denied || it.permanentlyDenied }
}
